/*
 * Holds the campaign list of a push manifest.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class PushManifest
{
    private List<PushCampaign> campaigns;

    @JsonProperty("campaigns")
    public void setCampaigns(List<PushCampaign> campaigns)
    {
        // A JSON null becomes an empty list. An absent "campaigns" key means this setter never
        // runs, so the getter returns null.
        this.campaigns = (campaigns == null) ? new ArrayList<PushCampaign>() : campaigns;
    }

    public List<PushCampaign> getCampaigns()
    {
        return this.campaigns;
    }
}
