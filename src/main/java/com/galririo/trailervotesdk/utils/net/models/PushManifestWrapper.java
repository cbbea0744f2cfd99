/*
 * Top-level holder for a "push_manifest" JSON response. getPushManifest returns null when that key
 * is absent.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PushManifestWrapper
{
    private PushManifest pushManifest;

    @JsonProperty("push_manifest")
    public void setPushManifest(PushManifest pushManifest)
    {
        this.pushManifest = pushManifest;
    }

    public PushManifest getPushManifest()
    {
        return this.pushManifest;
    }
}
