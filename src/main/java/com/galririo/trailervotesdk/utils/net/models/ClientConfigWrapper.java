/*
 * Maps a JSON client-configuration document onto Java objects through Jackson setter annotations.
 * The root holds one configuration object. Its "_links" map is unpacked into seven named Link
 * fields, each carrying only an href. Callers read the resolved links through the getters after
 * deserialization, and any link the JSON omits stays null.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class ClientConfigWrapper
{
    private Configuration configuration;

    @JsonProperty("configuration")
    public void setConfiguration(Configuration configuration)
    {
        this.configuration = configuration;
    }

    public Configuration getConfiguration()
    {
        return this.configuration;
    }

    public static class Configuration
    {
        private Link carousel;

        private Link feedback;

        private Link feedbackListing;

        private Link persona;

        private Link place;

        private Link productsArchive;

        private Link productsListing;

        @JsonProperty("_links")
        public void setLinks(Map<String, Link> links)
        {
            // Jackson passes the whole "_links" object in as a map keyed by link name. A key
            // missing from the map comes back null from get, so the matching getter returns null.
            // Keys not listed here are dropped.
            this.feedback = links.get("feedback");
            this.persona = links.get("persona");
            this.place = links.get("place");
            this.productsArchive = links.get("products_archive");
            this.productsListing = links.get("products_listing");
            this.carousel = links.get("carousel");
            this.feedbackListing = links.get("feedback_listing");
        }

        public Link getCarousel()
        {
            return this.carousel;
        }

        public Link getFeedback()
        {
            return this.feedback;
        }

        public Link getFeedbackListing()
        {
            return this.feedbackListing;
        }

        public Link getPersona()
        {
            return this.persona;
        }

        public Link getPlace()
        {
            return this.place;
        }

        public Link getProductsArchive()
        {
            return this.productsArchive;
        }

        public Link getProductsListing()
        {
            return this.productsListing;
        }
    }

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
}
