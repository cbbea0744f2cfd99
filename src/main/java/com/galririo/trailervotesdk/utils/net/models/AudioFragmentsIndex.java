/*
 * Turns an audio_fragments JSON object into a flat list of href strings taken from its _index
 * array. Jackson builds AudioFragments and AudioFragmentLinks first, then setAudioFragments copies
 * each non-null href in array order. content_digest is bound but not kept.
 */
package com.galririo.trailervotesdk.utils.net.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AudioFragmentsIndex {

    private List<String> audioFragmentsIndex;

    /**
     * Package-private no-arg constructors let Jackson create these types by reflection while code
     * outside the package cannot.
     */
    AudioFragmentsIndex() {
        super();
    }

    public List<String> getAudioFragmentsIndex() {
        return audioFragmentsIndex;
    }

    @JsonProperty("audio_fragments")
    public void setAudioFragments(AudioFragments audioFragments) {
        // A null object or a missing _index gives an immutable empty list; if the audio_fragments
        // key never appears, the field stays null. For example, three entries with one lacking
        // href give a two-string list.
        if ((audioFragments == null) || (audioFragments.links == null)) {
            audioFragmentsIndex = Collections.emptyList();
        } else {
            audioFragmentsIndex = new ArrayList<>(audioFragments.links.size());
            for (AudioFragmentLinks links : audioFragments.links) {
                if (links.href != null) {
                    audioFragmentsIndex.add(links.href);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "AudioFragmentsIndex{" +
                "audioFragmentsIndex=" + TextUtils.join(",", audioFragmentsIndex)  +
                '}';
    }

    public static final class AudioFragments {

        private List<AudioFragmentLinks> links;

        AudioFragments() {
            super();
        }

        @JsonProperty("_index")
        public void setLinks(List<AudioFragmentLinks> links) {
            this.links = links;
        }

    }

    public static final class AudioFragmentLinks {

        private String contentDigest;
        private String href;

        AudioFragmentLinks() {
            super();
        }

        @JsonProperty("content_digest")
        public void setContentDigest(String contentDigest) {
            this.contentDigest = contentDigest;
        }

        @JsonProperty("href")
        public void setHref(String href) {
            this.href = href;
        }

    }

}
