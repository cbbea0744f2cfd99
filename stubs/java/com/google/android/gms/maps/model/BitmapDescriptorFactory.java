package com.google.android.gms.maps.model;

/**
 * Stand-in for Play services' maps BitmapDescriptorFactory: default marker icons by hue.
 */
public final class BitmapDescriptorFactory {

    public static final float HUE_AZURE = 210.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
