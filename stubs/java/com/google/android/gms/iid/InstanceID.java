package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

/**
 * Stand-in for Play services' (GCM) InstanceID: tokens come from Google Play services, which this
 * device lacks, so getToken fails with SERVICE_NOT_AVAILABLE.
 */
public class InstanceID {

    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
