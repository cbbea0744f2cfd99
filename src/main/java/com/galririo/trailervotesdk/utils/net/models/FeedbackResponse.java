/*
 * Models a single-feedback JSON response for Jackson: a "feedback" root object holding a value, an
 * update time and three named links, each carrying an href. No getter here flattens a link to a
 * URL string, unlike the listing models. Callers therefore walk getFeedback, getLinks, the link
 * getter and getHref themselves, checking each step for null.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FeedbackResponse
{
    private FeedbackResponse.Feedback feedback;

    @JsonProperty("feedback")
    public void setFeedback(FeedbackResponse.Feedback feedback)
    {
        this.feedback = feedback;
    }

    public FeedbackResponse.Feedback getFeedback()
    {
        return this.feedback;
    }

    public static class Feedback
    {
        /**
         * These fields are package-private rather than private, so other classes in this package
         * can read or set them without going through the setters.
         */
        FeedbackResponse.Feedback.Links links;

        /**
         * Kept as the raw "updated_at" string, with no date parsing.
         */
        String updatedAt;

        String value;

        @JsonProperty("_links")
        public void setLinks(FeedbackResponse.Feedback.Links links)
        {
            this.links = links;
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

        public FeedbackResponse.Feedback.Links getLinks()
        {
            return this.links;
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
         * Only the "audio_fragment", "persona" and "product" keys have setters. Each field stays
         * null when its key is absent.
         */
        public static class Links
        {
            FeedbackResponse.Feedback.Links.Link audioFragment;

            FeedbackResponse.Feedback.Links.Link persona;

            FeedbackResponse.Feedback.Links.Link product;

            @JsonProperty("audio_fragment")
            public void setAudioFragment(FeedbackResponse.Feedback.Links.Link audioFragment)
            {
                this.audioFragment = audioFragment;
            }

            @JsonProperty("persona")
            public void setPersona(FeedbackResponse.Feedback.Links.Link persona)
            {
                this.persona = persona;
            }

            @JsonProperty("product")
            public void setProduct(FeedbackResponse.Feedback.Links.Link product)
            {
                this.product = product;
            }

            public FeedbackResponse.Feedback.Links.Link getAudioFragment()
            {
                return this.audioFragment;
            }

            public FeedbackResponse.Feedback.Links.Link getPersona()
            {
                return this.persona;
            }

            public FeedbackResponse.Feedback.Links.Link getProduct()
            {
                return this.product;
            }

            /**
             * A Link type of its own, separate from the Link classes in the other model files,
             * though it has the same single href field.
             */
            public static class Link
            {
                String href;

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
    }
}
