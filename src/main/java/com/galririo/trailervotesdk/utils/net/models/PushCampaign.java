/*
 * Reads one push campaign's "_links" object and keeps only two href strings, the audio fragment
 * URL and the campaign URL. The nested Links and Link types exist for Jackson to bind into.
 * setLinks unpacks them at once and does not keep them.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PushCampaign
{
    private String audioFragmentUrl;

    private String campaignUrl;

    public String getAudioFragmentUrl()
    {
        return this.audioFragmentUrl;
    }

    public String getCampaignUrl()
    {
        return this.campaignUrl;
    }

    @JsonProperty("_links")
    public void setLinks(PushCampaign.Links links)
    {
        // A JSON null for "_links", or a missing link entry, sets the URL to an empty string
        // rather than null. If "_links" never appears, the fields keep their null default.
        if (links == null)
        {
            this.audioFragmentUrl = "";
            this.campaignUrl = "";
        }
        else
        {
            // A link that is present but lacks an href still yields null here.
            this.audioFragmentUrl = links.getAudioFragment() == null ? "" : links.getAudioFragment().getHref();
            this.campaignUrl = links.getCampaign() == null ? "" : links.getCampaign().getHref();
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

    public static class Links
    {
        private PushCampaign.Link audioFragment;

        private PushCampaign.Link campaign;

        @JsonProperty("audio_fragment")
        public void setAudioFragment(PushCampaign.Link audioFragment)
        {
            this.audioFragment = audioFragment;
        }

        @JsonProperty("campaign")
        public void setCampaign(PushCampaign.Link campaign)
        {
            this.campaign = campaign;
        }

        public PushCampaign.Link getAudioFragment()
        {
            return this.audioFragment;
        }

        public PushCampaign.Link getCampaign()
        {
            return this.campaign;
        }
    }
}
