package com.galririo.trailervotesdk.network.api;

/**
 * The vote service as the screens see it: they follow how many requests it has sent.
 */
public interface ApiClient {

    interface Listener {
        /**
         * Called on the main thread each time a request is sent, with the number sent so far.
         */
        void onRequestCountChanged(int requestCount);
    }

    void setListener(Listener listener);
}
