/*
 * Deserialises an advert for an audio fragment. The action and adbutler objects are kept as nested
 * types, while sentiment_feedback is flattened into four plain strings as soon as Jackson supplies
 * it. The image URL is reached through Image, Embedded and EmbeddedLinks, where getImageLink picks
 * one rendition by a fixed size order. The feedback URL is reached through SentimentFeedbackLinks.
 * isAction and isAdButler report whether those optional parts were present, and the nested static
 * classes mirror JSON objects that keep links under _links and embedded resources under _embedded.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AudioFragmentAdvert {

    private Action action;
    private AdButler adButler;
    /**
     * These four fields have no setter of their own; only setSentimentFeedback fills them, so they
     * stay null when sentiment_feedback is absent.
     */
    private String description;
    private String feedbackUrl;
    private String imageUrl;
    private String title;

    public Action getAction() {
        return action;
    }

    public AdButler getAdButler() {
        return adButler;
    }

    public String getDescription() {
        return description;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Presence test only; an action object whose message and url are both null still counts as
     * present.
     */
    public boolean isAction() {
        return (action != null);
    }

    public boolean isAdButler() {
        return (adButler != null);
    }

    @JsonProperty("action")
    public void setAction(Action action) {
        this.action = action;
    }

    @JsonProperty("adbutler")
    public void setAdButler(AdButler adButler) {
        this.adButler = adButler;
    }

    /**
     * Requires image, _links and _links.feedback in the payload, because each is dereferenced
     * without a check and a missing one throws NullPointerException. A missing image rendition
     * only leaves imageUrl null.
     */
    @JsonProperty("sentiment_feedback")
    public void setSentimentFeedback(SentimentFeedback sentimentFeedback) {
        this.title = sentimentFeedback.getTitle();
        this.description = sentimentFeedback.getDescription();
        // May set null without error, since Image.get tolerates a missing _embedded or _links
        // level.
        this.imageUrl = sentimentFeedback.getImage().get();
        this.feedbackUrl = sentimentFeedback.getLinks().getFeedback().getHref();
    }

    /**
     * Call-to-action pair from the action key: message text and a url, both stored unchanged.
     */
    public static class Action {

        private String message;
        private String url;

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }

        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }

        @JsonProperty("url")
        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Banner reference that can be filled from its own top-level keys or from a nested campaign
     * object of the same shape.
     */
    public static class AdButler {

        private int advertiserId;
        private int bannerId;
        private int id;
        /**
         * Set either from _links directly or from the campaign copy, whichever Jackson applied
         * last.
         */
        private AdButlerLinks links;
        private String object;

        public int getAdvertiserId() {
            return advertiserId;
        }

        public int getBannerId() {
            return bannerId;
        }

        public int getId() {
            return id;
        }

        public AdButlerLinks getLinks() {
            return links;
        }

        public String getObject() {
            return object;
        }

        @JsonProperty("advertiser_id")
        public void setAdvertiserId(int advertiserId) {
            this.advertiserId = advertiserId;
        }

        @JsonProperty("banner_id")
        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        /**
         * Copies all five fields from the nested campaign and overwrites anything set from
         * top-level keys, even with null links or zeros. Jackson applies keys in JSON order, so
         * {"id":1,"campaign":{"id":7}} ends with id 7, while the reverse order ends with id 1.
         */
        @JsonProperty("campaign")
        public void setCampaign(AdButler adButler) {
            this.object = adButler.object;
            this.id = adButler.id;
            this.advertiserId = adButler.advertiserId;
            this.bannerId = adButler.bannerId;
            this.links = adButler.links;
        }

        @JsonProperty("id")
        public void setId(int id) {
            this.id = id;
        }

        @JsonProperty("_links")
        public void setLinks(AdButlerLinks links) {
            this.links = links;
        }

        @JsonProperty("object")
        public void setObject(String object) {
            this.object = object;
        }

    }

    /**
     * Two link strings from an adbutler _links object, kept as plain strings rather than href
     * objects.
     */
    public static class AdButlerLinks {

        private String imageBanner;
        private String self;

        public String getImageBanner() {
            return imageBanner;
        }

        public String getSelf() {
            return self;
        }

        @JsonProperty("image_banner")
        public void setImageBanner(String imageBanner) {
            this.imageBanner = imageBanner;
        }

        @JsonProperty("self")
        public void setSelf(String self) {
            this.self = self;
        }

    }

    /**
     * Embedded image resource: identifier, type and updated_at are raw strings, and links holds
     * the size renditions.
     */
    public static class Embedded {

        private String identifier;
        private EmbeddedLinks links;
        private String type;
        private String updatedAt;

        public String getIdentifier() {
            return identifier;
        }

        public EmbeddedLinks getLinks() {
            return links;
        }

        public String getType() {
            return type;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        @JsonProperty("identifier")
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        @JsonProperty("_links")
        public void setLinks(EmbeddedLinks links) {
            this.links = links;
        }

        @JsonProperty("type")
        public void setType(String type) {
            this.type = type;
        }

        @JsonProperty("updated_at")
        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

    }

    /**
     * Up to seven renditions of one image, each a separate href object; any absent size stays
     * null.
     */
    public static class EmbeddedLinks {

        private EmbeddedLinksHref large;
        private EmbeddedLinksHref medium;
        private EmbeddedLinksHref original;
        private EmbeddedLinksHref small;
        private EmbeddedLinksHref thumbnail;
        private EmbeddedLinksHref xlarge;
        private EmbeddedLinksHref xsmall;

        /**
         * Returns the href of the first non-null rendition in the order medium, large, xlarge,
         * original, small, xsmall, thumbnail, or null if none exist. With only small and thumbnail
         * present it returns small's href. A present rendition whose href is null still wins and
         * yields null.
         */
        public String getImageLink() {
            if (medium != null)
                return medium.getHref();
            else if (large != null)
                return large.getHref();
            else if (xlarge != null)
                return xlarge.getHref();
            else if (original != null)
                return original.getHref();
            else if (small != null)
                return small.getHref();
            else if (xsmall != null)
                return xsmall.getHref();
            else if (thumbnail != null)
                return thumbnail.getHref();
            else
                return null;
        }

        public EmbeddedLinksHref getLarge() {
            return large;
        }

        public EmbeddedLinksHref getMedium() {
            return medium;
        }

        public EmbeddedLinksHref getOriginal() {
            return original;
        }

        public EmbeddedLinksHref getSmall() {
            return small;
        }

        public EmbeddedLinksHref getThumbnail() {
            return thumbnail;
        }

        public EmbeddedLinksHref getXlarge() {
            return xlarge;
        }

        public EmbeddedLinksHref getXsmall() {
            return xsmall;
        }

        @JsonProperty("large")
        public void setLarge(EmbeddedLinksHref large) {
            this.large = large;
        }

        @JsonProperty("medium")
        public void setMedium(EmbeddedLinksHref medium) {
            this.medium = medium;
        }

        @JsonProperty("original")
        public void setOriginal(EmbeddedLinksHref original) {
            this.original = original;
        }

        @JsonProperty("small")
        public void setSmall(EmbeddedLinksHref small) {
            this.small = small;
        }

        @JsonProperty("thumbnail")
        public void setThumbnail(EmbeddedLinksHref thumbnail) {
            this.thumbnail = thumbnail;
        }

        @JsonProperty("xlarge")
        public void setXlarge(EmbeddedLinksHref xlarge) {
            this.xlarge = xlarge;
        }

        @JsonProperty("xsmall")
        public void setXsmall(EmbeddedLinksHref xsmall) {
            this.xsmall = xsmall;
        }

    }

    /**
     * One rendition: href plus width, height and content_digest; width and height read 0 when
     * absent.
     */
    public static class EmbeddedLinksHref {

        private String contentDigest;
        private int height;
        private String href;
        private int width;

        public String getContentDigest() {
            return contentDigest;
        }

        public int getHeight() {
            return height;
        }

        public String getHref() {
            return href;
        }

        public int getWidth() {
            return width;
        }

        @JsonProperty("content_digest")
        public void setContentDigest(String contentDigest) {
            this.contentDigest = contentDigest;
        }

        @JsonProperty("height")
        public void setHeight(int height) {
            this.height = height;
        }

        @JsonProperty("href")
        public void setHref(String href) {
            this.href = href;
        }

        @JsonProperty("width")
        public void setWidth(int width) {
            this.width = width;
        }

    }

    /**
     * Holds only the _embedded object; get() reduces it to one URL or null.
     */
    public static class Image {

        private Embedded embedded;

        /**
         * Returns null if _embedded or its _links is missing, otherwise the rendition chosen by
         * getImageLink.
         */
        public String get() {
            Embedded e = embedded;
            if (e != null) {
                EmbeddedLinks el = e.getLinks();
                if (el != null)
                    return el.getImageLink();
            }
            return null;
        }

        public Embedded getEmbedded() {
            return embedded;
        }

        @JsonProperty("_embedded")
        public void setEmbedded(Embedded embedded) {
            this.embedded = embedded;
        }

    }

    /**
     * Single href string with no scheme rewriting, unlike the Link type in CarouselWrapper.
     */
    public static class Link {

        private String href;

        public String getHref() {
            return href;
        }

        @JsonProperty("href")
        public void setHref(String href) {
            this.href = href;
        }

    }

    /**
     * Feedback prompt object: title, description and image are read by setSentimentFeedback, and
     * links carries the feedback and self relations.
     */
    public static class SentimentFeedback {

        private String description;
        private Image image;
        private SentimentFeedbackLinks links;
        private String title;

        public String getDescription() {
            return description;
        }

        public Image getImage() {
            return image;
        }

        public SentimentFeedbackLinks getLinks() {
            return links;
        }

        public String getTitle() {
            return title;
        }

        @JsonProperty("description")
        public void setDescription(String description) {
            this.description = description;
        }

        @JsonProperty("image")
        public void setImage(Image image) {
            this.image = image;
        }

        @JsonProperty("_links")
        public void setLinks(SentimentFeedbackLinks links) {
            this.links = links;
        }

        @JsonProperty("title")
        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Each relation is a Link object, so the feedback URL sits two levels down, at
     * _links.feedback.href.
     */
    public static class SentimentFeedbackLinks {

        private Link feedback;
        private Link self;

        public Link getFeedback() {
            return feedback;
        }

        public Link getSelf() {
            return self;
        }

        @JsonProperty("feedback")
        public void setFeedback(Link feedback) {
            this.feedback = feedback;
        }

        @JsonProperty("self")
        public void setSelf(Link self) {
            this.self = self;
        }

    }

}
