/*
 * Reads an audio_fragment JSON object whose _links map holds self, product, feedback, advert and
 * direct entries, each with an href. The nested AudioFragment pulls those five hrefs out of the
 * map as Jackson binds it. The outer setter then copies them onto the wrapper, which is the only
 * one of the two types with getters. content_addressable and deleted_at are bound but stay inside
 * the nested object.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class AudioFragmentWrapper {

    private String advert;
    private String direct;
    private String feedback;
    private String product;
    private String self;

    public String getAdvert() {
        return advert;
    }

    public String getDirect() {
        return direct;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getProduct() {
        return product;
    }

    public String getSelf() {
        return self;
    }

    /**
     * Runs after Jackson has fully built the nested object, so all five links are already
     * resolved; a JSON null for audio_fragment would make these reads throw.
     */
    @JsonProperty("audio_fragment")
    public void setAudioFragment(AudioFragment audioFragment) {
        this.self = audioFragment.self;
        this.product = audioFragment.product;
        this.feedback = audioFragment.feedback;
        this.advert = audioFragment.advert;
        this.direct = audioFragment.direct;
    }

    @Override
    public String toString() {
        return "AudioFragmentWrapper{" +
                "self='" + self + '\'' +
                ", product='" + product + '\'' +
                ", feedback='" + feedback + '\'' +
                ", advert='" + advert + '\'' +
                ", direct='" + direct + '\'' +
                '}';
    }

    public static class AudioFragment {

        private String advert;
        private String contentAddressable;
        private String deletedAt;
        private String direct;
        private String feedback;
        private String product;
        private String self;

        @JsonProperty("content_addressable")
        public void setContentAddressable(String contentAddressable) {
            this.contentAddressable = contentAddressable;
        }

        @JsonProperty("deleted_at")
        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        /**
         * A relation key absent from the map gives null for that field, as does a present entry
         * without an href. If the whole _links value is null, the fields keep their prior values.
         */
        @JsonProperty("_links")
        public void setLinks(Map<String, Map<String, String>> links) {
            if (links != null) {
                this.self = links.containsKey("self") ? links.get("self").get("href") : null;
                this.product = links.containsKey("product") ? links.get("product").get("href") : null;
                this.feedback = links.containsKey("feedback") ? links.get("feedback").get("href") : null;
                this.advert = links.containsKey("advert") ? links.get("advert").get("href") : null;
                this.direct = links.containsKey("direct") ? links.get("direct").get("href") : null;
            }
        }

    }

}
