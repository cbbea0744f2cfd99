package com.pelvinex.internal;

/**
 * Releases what the checkout screen held in memory, such as the merchant header bitmap.
 */
public final class ResourceReleaser {

    private static final ResourceReleaser INSTANCE = new ResourceReleaser();

    private ResourceReleaser() {
    }

    public static ResourceReleaser getInstance() {
        return INSTANCE;
    }

    public void release() {
        HeaderImageProvider.clear();
    }
}
