/*
 * Deserializes one feedback object into flat URL strings. Instead of keeping nested link objects,
 * setLinks pulls the href out of three named entries of the "_links" map and stores the strings
 * directly. The outer class has no fields; only its nested Feedback and Link types are used.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class FeedbackWrapper
{
    public static class Feedback
    {
        private String audioFragmentUrl;

        private String personaUrl;

        private String productUrl;

        private String updatedAt;

        private String value;

        public String getAudioFragmentUrl()
        {
            return this.audioFragmentUrl;
        }

        public String getPersonaUrl()
        {
            return this.personaUrl;
        }

        public String getProductUrl()
        {
            return this.productUrl;
        }

        public String getUpdatedAt()
        {
            return this.updatedAt;
        }

        public String getValue()
        {
            return this.value;
        }

        @JsonProperty("_links")
        public void setLinks(Map<String, FeedbackWrapper.Link> links)
        {
            // A JSON null for "_links" clears all three URLs. When the key is absent the setter is
            // not called, and the fields keep their null default anyway.
            if (links == null)
            {
                this.audioFragmentUrl = null;
                this.productUrl = null;
                this.personaUrl = null;
            }
            else
            {
                // Each entry is looked up separately. A map holding only "product", for example,
                // gives a product URL and null for the other two. Other keys in the map are
                // ignored.
                FeedbackWrapper.Link audioFragment = links.get("audio_fragment");
                this.audioFragmentUrl = (audioFragment == null ? null : audioFragment.href);
                FeedbackWrapper.Link product = links.get("product");
                this.productUrl = (product == null ? null : product.href);
                FeedbackWrapper.Link persona = links.get("persona");
                this.personaUrl = (persona == null ? null : persona.href);
            }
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
    }

    public static class Link
    {
        private String contentDigest;

        private String href;

        @JsonProperty("content_digest")
        public void setContentDigest(String contentDigest)
        {
            this.contentDigest = contentDigest;
        }

        @JsonProperty("href")
        public void setHref(String href)
        {
            this.href = href;
        }
    }
}
