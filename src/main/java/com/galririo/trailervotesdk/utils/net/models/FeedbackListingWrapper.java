/*
 * Models a JSON feedback listing for Jackson: a "feedback_listing" root wraps a list of items plus
 * a self link. Each item carries a title, a value, an update time, a set of named links and an
 * image. The image's size variants sit two levels deeper, under "_embedded" and then "_links".
 * Convenience getters on an item walk these nested objects and return a plain URL string. They
 * stop with null at the first missing level, so callers need not null-check each layer.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListingWrapper
{
    private FeedbackListing listing;

    @JsonProperty("feedback_listing")
    public void setListing(FeedbackListing listing)
    {
        this.listing = listing;
    }

    /**
     * Returns null when the JSON has no "feedback_listing" key, so callers must check before
     * reading items.
     */
    public FeedbackListing getListing()
    {
        return this.listing;
    }

    public static class FeedbackListing
    {
        /**
         * The simple name Links here resolves to the outer FeedbackListingWrapper.Links, which
         * holds only a self link. The per-item links use the separately nested
         * FeedbackListingItem.Links.
         */
        private Links links;

        /**
         * Starts as an empty list so that getItems returns a list rather than null when the JSON
         * has no "items" key. When the key is present, setItems replaces this list outright with
         * whatever Jackson passes.
         */
        private List<FeedbackListingItem> items = new ArrayList<>();

        @JsonProperty("items")
        public void setItems(List<FeedbackListingItem> items)
        {
            this.items = items;
        }

        @JsonProperty("_links")
        public void setLinks(Links listingLinks)
        {
            this.links = listingLinks;
        }

        public List<FeedbackListingItem> getItems()
        {
            return this.items;
        }

        public Links getLinks()
        {
            return this.links;
        }
    }

    /**
     * Links of the listing as a whole. Only "self" has a setter, so it is the only entry of the
     * listing's "_links" that this class keeps.
     */
    public static class Links
    {
        private Link self;

        @JsonProperty("self")
        public void setSelf(Link self)
        {
            this.self = self;
        }

        public Link getSelf()
        {
            return this.self;
        }
    }

    /**
     * Shared by every links holder in this file. The listing's self link, the item links and the
     * image size links all resolve the simple name Link to this class.
     */
    public static class Link
    {
        private String href;

        @JsonProperty("href")
        public void setHref(String href)
        {
            this.href = href;
        }

        public String getHref()
        {
            return this.href;
        }
    }

    /**
     * One entry of the listing. Every field is optional and stays null when its JSON key is
     * absent, because Jackson calls each annotated setter only for keys it sees.
     */
    public static class FeedbackListingItem
    {
        /**
         * Bound to the single JSON key "image" despite the plural field name.
         */
        private FeedbackListingWrapper.FeedbackListingItem.Image images;

        private FeedbackListingWrapper.FeedbackListingItem.Links links;

        private String title;

        /**
         * Kept as the raw JSON string, with no parsing into a date.
         */
        private String updatedAt;

        private String value;

        @JsonProperty("image")
        public void setImages(FeedbackListingWrapper.FeedbackListingItem.Image images)
        {
            this.images = images;
        }

        @JsonProperty("_links")
        public void setLinks(FeedbackListingWrapper.FeedbackListingItem.Links links)
        {
            this.links = links;
        }

        @JsonProperty("title")
        public void setTitle(String title)
        {
            this.title = title;
        }

        @JsonProperty("updated_at")
        public void setUpdatedAt(String updatedAt)
        {
            this.updatedAt = updatedAt;
        }

        @JsonProperty("value")
        public void setValue(String value)
        {
            this.value = value;
        }

        public FeedbackListingWrapper.FeedbackListingItem.Image getImages()
        {
            return this.images;
        }

        /**
         * Each of these URL getters returns null when the item has no "_links" object. Otherwise
         * it delegates to the matching getter on the item's Links, which in turn returns null when
         * that particular link is absent.
         */
        public String getAudioFragmentUrl()
        {
            return this.links == null ? null : this.links.getAudioFragmentUrl();
        }

        public String getFeedbackUrl()
        {
            return this.links == null ? null : this.links.getFeedbackUrl();
        }

        public String getInteractivePlayerUrl()
        {
            return this.links == null ? null : this.links.getInteractivePlayerUrl();
        }

        /**
         * Exposes the raw Links object. The string getters on this item are the null-safe way to
         * read a single URL.
         */
        public FeedbackListingWrapper.FeedbackListingItem.Links getLinks()
        {
            return this.links;
        }

        public String getProductUrl()
        {
            return this.links == null ? null : this.links.getProductUrl();
        }

        public String getTitle()
        {
            return this.title;
        }

        public String getUpdatedAt()
        {
            return this.updatedAt;
        }

        public String getValue()
        {
            return this.value;
        }

        /**
         * Follows the item, its Image, the Embedded object and that object's Links down to the
         * medium-size href. For example, an item with "image" but no "_embedded" yields null here.
         */
        public String getImageUrl()
        {
            return this.images == null ? null : this.images.getImageUrl();
        }

        /**
         * Item-level links keyed by JSON name. Persona has a Link getter but no string URL
         * shortcut, unlike the other four.
         */
        public static class Links
        {
            private Link audioFragment;

            private Link feedback;

            private Link interactivePlayer;

            private Link persona;

            private Link product;

            @JsonProperty("audio_fragment")
            public void setAudioFragment(Link audioFragment)
            {
                this.audioFragment = audioFragment;
            }

            @JsonProperty("feedback")
            public void setFeedback(Link feedback)
            {
                this.feedback = feedback;
            }

            @JsonProperty("interactive_player")
            public void setInteractivePlayer(Link interactivePlayer)
            {
                this.interactivePlayer = interactivePlayer;
            }

            @JsonProperty("persona")
            public void setPersona(Link persona)
            {
                this.persona = persona;
            }

            @JsonProperty("product")
            public void setProduct(Link product)
            {
                this.product = product;
            }

            public Link getAudioFragment()
            {
                return this.audioFragment;
            }

            public String getAudioFragmentUrl()
            {
                return this.audioFragment == null ? null : this.audioFragment.getHref();
            }

            public Link getFeedback()
            {
                return this.feedback;
            }

            public String getFeedbackUrl()
            {
                return this.feedback == null ? null : this.feedback.getHref();
            }

            public Link getInteractivePlayer()
            {
                return this.interactivePlayer;
            }

            public String getInteractivePlayerUrl()
            {
                return this.interactivePlayer == null ? null : this.interactivePlayer.getHref();
            }

            public Link getPersona()
            {
                return this.persona;
            }

            public Link getProduct()
            {
                return this.product;
            }

            public String getProductUrl()
            {
                return this.product == null ? null : this.product.getHref();
            }
        }

        /**
         * Holds the item's "image" object. Its getImageUrl passes through to Embedded and returns
         * null when "_embedded" is missing.
         */
        public static class Image
        {
            private FeedbackListingWrapper.FeedbackListingItem.Image.Embedded embedded;

            @JsonProperty("_embedded")
            public void setEmbedded(FeedbackListingWrapper.FeedbackListingItem.Image.Embedded embedded)
            {
                this.embedded = embedded;
            }

            public FeedbackListingWrapper.FeedbackListingItem.Image.Embedded getEmbedded()
            {
                return this.embedded;
            }

            public String getImageUrl()
            {
                return this.embedded == null ? null : this.embedded.getImageUrl();
            }

            /**
             * Sits under the image's "_embedded" key and carries the size-variant links under its
             * own "_links" key.
             */
            public static class Embedded
            {
                private FeedbackListingWrapper.FeedbackListingItem.Image.Embedded.Links links;

                @JsonProperty("_links")
                public void setLinks(FeedbackListingWrapper.FeedbackListingItem.Image.Embedded.Links links)
                {
                    this.links = links;
                }

                public FeedbackListingWrapper.FeedbackListingItem.Image.Embedded.Links getLinks()
                {
                    return this.links;
                }

                public String getImageUrl()
                {
                    return this.links == null ? null : this.links.getImageUrl();
                }

                /**
                 * Holds one Link per size name plus self. Every size is stored, but only medium
                 * feeds the URL shortcut chain.
                 */
                public static class Links
                {
                    /**
                     * Each size field stays null unless its key appears under the embedded
                     * "_links" object.
                     */
                    private Link large;

                    private Link medium;

                    private Link original;

                    private Link self;

                    private Link small;

                    private Link thumbnail;

                    private Link xlarge;

                    private Link xsmall;

                    @JsonProperty("large")
                    public void setLarge(Link large)
                    {
                        this.large = large;
                    }

                    @JsonProperty("medium")
                    public void setMedium(Link medium)
                    {
                        this.medium = medium;
                    }

                    @JsonProperty("original")
                    public void setOriginal(Link original)
                    {
                        this.original = original;
                    }

                    @JsonProperty("self")
                    public void setSelf(Link self)
                    {
                        this.self = self;
                    }

                    @JsonProperty("small")
                    public void setSmall(Link small)
                    {
                        this.small = small;
                    }

                    @JsonProperty("thumbnail")
                    public void setThumbnail(Link thumbnail)
                    {
                        this.thumbnail = thumbnail;
                    }

                    @JsonProperty("xlarge")
                    public void setXlarge(Link xlarge)
                    {
                        this.xlarge = xlarge;
                    }

                    @JsonProperty("xsmall")
                    public void setXsmall(Link xsmall)
                    {
                        this.xsmall = xsmall;
                    }

                    public Link getLarge()
                    {
                        return this.large;
                    }

                    public Link getMedium()
                    {
                        return this.medium;
                    }

                    public Link getOriginal()
                    {
                        return this.original;
                    }

                    public Link getSelf()
                    {
                        return this.self;
                    }

                    public Link getSmall()
                    {
                        return this.small;
                    }

                    public Link getThumbnail()
                    {
                        return this.thumbnail;
                    }

                    public Link getXlarge()
                    {
                        return this.xlarge;
                    }

                    public Link getXsmall()
                    {
                        return this.xsmall;
                    }

                    /**
                     * Medium is the only size the image URL chain uses. When medium is missing
                     * this returns null, even if other sizes such as original or large are
                     * present.
                     */
                    public String getImageUrl()
                    {
                        return this.medium == null ? null : this.medium.getHref();
                    }
                }
            }
        }
    }
}
