package com.google.android.gms.maps.model;

/**
 * Stand-in for Play services' maps BitmapDescriptor: a marker icon, here the default marker's hue.
 */
public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
