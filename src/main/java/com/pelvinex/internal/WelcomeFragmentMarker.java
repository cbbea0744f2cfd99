package com.pelvinex.internal;

/**
 * Marks the welcome screen, which starts a fresh back stack. NAME is its back-stack tag.
 */
public interface WelcomeFragmentMarker {
    String NAME = "welcome";
}
