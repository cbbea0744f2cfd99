/*
 * Binds a carousel JSON object into a list of items plus the carousel's own self link, flattening
 * nested _links and _embedded maps as Jackson fills them. Each CarouselItem picks named relations
 * out of its _links map. Its image URL comes from Image, Embedded and ImageLinks, which yields
 * only the medium rendition. Every href passes through Link.setHref, which upgrades a leading
 * http: to https:, and ImageLinks stores those rewritten strings rather than Link objects.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarouselWrapper {

    private List<CarouselItem> carouselItems;

    private Link self;

    public List<CarouselItem> getCarouselItems() {
        return carouselItems;
    }

    /**
     * Needs setCarousel to have run with a carousel that had a self link; otherwise self is null
     * and this call throws NullPointerException.
     */
    public String getSelf() {
        return self.getHref();
    }

    /**
     * Missing items become a fresh mutable empty list, never null; a JSON null for carousel itself
     * makes the first read throw.
     */
    @JsonProperty("carousel")
    public void setCarousel(Carousel carousel) {
        this.carouselItems = (carousel.items == null) ? new ArrayList<CarouselItem>() : carousel.items;
        this.self = carousel.self;
    }

    public static class Carousel {

        private List<CarouselItem> items;
        private Link self;

        @JsonProperty("items")
        public void setItems(List<CarouselItem> items) {
            this.items = items;
        }

        /**
         * Only the self relation is kept and other relations are dropped; a map without self
         * leaves self null.
         */
        @JsonProperty("_links")
        public void setLinks(Map<String, Link> links) {
            this.self = links.get("self");
        }

    }

    public static class CarouselItem {

        private Image image;
        private Link interactivePlayer;
        private Link product;
        private String title;
        private Link video;
        private Link videoFile;

        public Image getImage() {
            return image;
        }

        /**
         * Returns null when the image, its embedded object or its links are missing, so a partial
         * image gives null rather than an exception.
         */
        public String getImageUrl() {
            return (image == null ? null : image.getImageUrl());
        }

        public Link getInteractivePlayer() {
            return interactivePlayer;
        }

        public String getInteractivePlayerUrl() {
            return (interactivePlayer == null ? null : interactivePlayer.getHref());
        }

        public Link getProduct() {
            return product;
        }

        public String getTitle() {
            return title;
        }

        public Link getVideo() {
            return video;
        }

        public Link getVideoFile() {
            return videoFile;
        }

        public String getVideoUrl() {
            return (videoFile == null ? null : videoFile.getHref());
        }

        @JsonProperty("image")
        public void setImage(Image image) {
            this.image = image;
        }

        /**
         * The JSON key direct fills videoFile, which getVideoUrl reads, while video holds a
         * separate relation; any relation absent from the map stays null.
         */
        @JsonProperty("_links")
        public void setLinks(Map<String, Link> links) {
            this.product = links.get("product");
            this.video = links.get("video");
            this.videoFile = links.get("direct");
            this.interactivePlayer = links.get("interactive_player");
        }

        @JsonProperty("title")
        public void setTitle(String title) {
            this.title = title;
        }

    }

    public static class Image {

        private Embedded embedded;

        public Embedded getEmbedded() {
            return embedded;
        }

        public String getImageUrl() {
            return (embedded == null ? null : embedded.getImageUrl());
        }

        @JsonProperty("_embedded")
        public void setEmbedded(Embedded embedded) {
            this.embedded = embedded;
        }

    }

    public static class Embedded {

        private ImageLinks imageLinks;

        public ImageLinks getImageLinks() {
            return imageLinks;
        }

        /**
         * Only the medium size is returned; if medium is absent this gives null even when other
         * sizes were present.
         */
        public String getImageUrl() {
            return (imageLinks == null ? null : imageLinks.getMedium());
        }

        @JsonProperty("_links")
        public void setImageLinks(ImageLinks imageLinks) {
            this.imageLinks = imageLinks;
        }

    }

    /**
     * Each setter receives a Link but keeps only its href, already upgraded to https by
     * Link.setHref; a size given as JSON null would make link.href throw.
     */
    public static class ImageLinks {

        private String large;
        private String medium;
        private String original;
        private String self;
        private String small;
        private String thumbnail;
        private String xlarge;
        private String xsmall;

        public String getLarge() {
            return large;
        }

        public String getMedium() {
            return medium;
        }

        public String getOriginal() {
            return original;
        }

        public String getSelf() {
            return self;
        }

        public String getSmall() {
            return small;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getXlarge() {
            return xlarge;
        }

        public String getXsmall() {
            return xsmall;
        }

        @JsonProperty("large")
        public void setLarge(Link link) {
            this.large = link.href;
        }

        @JsonProperty("medium")
        public void setMedium(Link link) {
            this.medium = link.href;
        }

        @JsonProperty("original")
        public void setOriginal(Link link) {
            this.original = link.href;
        }

        @JsonProperty("self")
        public void setSelf(Link link) {
            this.self = link.href;
        }

        @JsonProperty("small")
        public void setSmall(Link link) {
            this.small = link.href;
        }

        @JsonProperty("thumbnail")
        public void setThumbnail(Link link) {
            this.thumbnail = link.href;
        }

        @JsonProperty("xlarge")
        public void setXlarge(Link link) {
            this.xlarge = link.href;
        }

        @JsonProperty("xsmall")
        public void setXsmall(Link link) {
            this.xsmall = link.href;
        }

    }

    public static class Link {

        private String href;

        public String getHref() {
            return href;
        }

        @JsonProperty("href")
        public void setHref(String href) {
            this.href = href;
            if ((this.href != null) && (this.href.startsWith("http:")))
                this.href = this.href.replaceFirst("http:", "https:");
        }

    }

}
