/*
 * Runs after the bridge has finished any earlier flow. It builds session info from the start
 * request's JSON, stores a new checkout web view as the bridge's current session, gives it the
 * stored session id and starts that session.
 */
package com.pelvinex.checkout;

import org.json.JSONObject;

final class StartCheckoutCallback
        implements CheckoutBridge2.Callback
{
    private StartCheckoutHandler startCheckoutHandler;
    private JSONObject response;
    private String payload;
    private String label;
    private CheckoutBridge.ResponseCallback callback;

    StartCheckoutCallback(StartCheckoutHandler startCheckoutHandler, JSONObject response, String payload, String label, CheckoutBridge.ResponseCallback callback)
    {
        this.startCheckoutHandler = startCheckoutHandler;
        this.response = response;
        this.payload = payload;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final void onReady() {
        try {
            SessionInfo sessionInfo = startCheckoutHandler.outer.buildSession(response);
            startCheckoutHandler.outer.checkoutSession = new CheckoutWebView(startCheckoutHandler.outer.getContext2(), sessionInfo, payload, label, callback);
            startCheckoutHandler.outer.checkoutSession.setToken(startCheckoutHandler.outer.sessionId2);
            startCheckoutHandler.outer.startSession(startCheckoutHandler.outer.checkoutSession.getSessionId());
        } catch (Exception exception) {
            // Failures from buildSession, such as a required JSON key being absent, are sent to
            // the callback as an error message instead of escaping the runnable.
            callback.onError(exception.getMessage());
        }
    }
}
