/*
 * Top-level holder for a "push_campaign_trivial" JSON response. The inner campaign stays null when
 * that key is absent.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PushCampaignTrivialWrapper
{
    private PushCampaignTrivial pushCampaignTrivial;

    public PushCampaignTrivial getPushCampaignTrivial()
    {
        return this.pushCampaignTrivial;
    }

    @JsonProperty("push_campaign_trivial")
    public void setPushCampaignTrivial(PushCampaignTrivial pushCampaignTrivial)
    {
        this.pushCampaignTrivial = pushCampaignTrivial;
    }
}
