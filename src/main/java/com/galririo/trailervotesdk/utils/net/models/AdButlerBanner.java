/*
 * Holds one banner record for Jackson to fill. Every setter is bound by @JsonProperty to a
 * snake_case JSON key and stores its argument unchanged, and the getters return those fields under
 * camelCase names. Nothing is parsed, validated or derived here. A key absent from the JSON leaves
 * its field at the Java default, so missing numbers read as 0 and missing strings as null. A
 * caller therefore cannot tell an absent number from a real 0.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdButlerBanner {

    /**
     * Timestamps here and in lastModified stay raw strings with no date parsing, so their format
     * is whatever the JSON supplies.
     */
    private String createdDate;
    private int creative;
    /**
     * Plain string from creative_url, separate from the numeric creative field that setCreative
     * fills from the creative key.
     */
    private String creativeUrl;
    private int flexibleType;
    /**
     * Filled from the height key and, like width below, reads 0 when that key is absent.
     */
    private int height;
    private String htmlAltText;
    private String htmlContentBelow;
    private String htmlTarget;
    private int id;
    private String lastModified;
    private String location;
    private String name;
    private String object;
    private String self;
    private int trackingPixel;
    private int width;

    public String getCreatedDate() {
        return createdDate;
    }

    public int getCreative() {
        return creative;
    }

    public String getCreativeUrl() {
        return creativeUrl;
    }

    public int getFlexibleType() {
        return flexibleType;
    }

    public int getHeight() {
        return height;
    }

    public String getHtmlAltText() {
        return htmlAltText;
    }

    public String getHtmlContentBelow() {
        return htmlContentBelow;
    }

    public String getHtmlTarget() {
        return htmlTarget;
    }

    public int getId() {
        return id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getObject() {
        return object;
    }

    public String getSelf() {
        return self;
    }

    public int getTrackingPixel() {
        return trackingPixel;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Jackson binds through these annotated setters; the private fields themselves carry no
     * annotation.
     */
    @JsonProperty("created_date")
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @JsonProperty("creative")
    public void setCreative(int creative) {
        this.creative = creative;
    }

    @JsonProperty("creative_url")
    public void setCreativeUrl(String creativeUrl) {
        this.creativeUrl = creativeUrl;
    }

    @JsonProperty("flexible_type")
    public void setFlexibleType(int flexibleType) {
        this.flexibleType = flexibleType;
    }

    @JsonProperty("height")
    public void setHeight(int height) {
        this.height = height;
    }

    @JsonProperty("html_alt_text")
    public void setHtmlAltText(String htmlAltText) {
        this.htmlAltText = htmlAltText;
    }

    @JsonProperty("html_content_below")
    public void setHtmlContentBelow(String htmlContentBelow) {
        this.htmlContentBelow = htmlContentBelow;
    }

    @JsonProperty("html_target")
    public void setHtmlTarget(String htmlTarget) {
        this.htmlTarget = htmlTarget;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("last_modified")
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @JsonProperty("location")
    public void setLocation(String location) {
        this.location = location;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The object key is bound to a plain string, not a nested type, so a JSON object under that
     * key fails to bind.
     */
    @JsonProperty("object")
    public void setObject(String object) {
        this.object = object;
    }

    @JsonProperty("self")
    public void setSelf(String self) {
        this.self = self;
    }

    @JsonProperty("tracking_pixel")
    public void setTrackingPixel(int trackingPixel) {
        this.trackingPixel = trackingPixel;
    }

    @JsonProperty("width")
    public void setWidth(int width) {
        this.width = width;
    }
}
