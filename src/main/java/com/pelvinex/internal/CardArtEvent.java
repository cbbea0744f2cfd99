package com.pelvinex.internal;

import android.graphics.Bitmap;

/**
 * Posted (sticky) when the SDK has finished starting, with the card art of the user's card when
 * there is one. The payment button enables itself on it and draws the card art if present.
 */
public final class CardArtEvent {

    private final Bitmap cardArt;

    public CardArtEvent(Bitmap cardArt) {
        this.cardArt = cardArt;
    }

    /**
     * Null when no card art is available.
     */
    public Bitmap getCardArt() {
        return cardArt;
    }
}
