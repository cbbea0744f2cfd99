package com.pelvinex.internal;

/**
 * The checkout service's session for one payment. The call id names the payment in the result
 * handed back to the merchant.
 */
public final class PaymentSession {

    public static final class CallInfo {
        private final String callId;

        public CallInfo(String callId) {
            this.callId = callId;
        }

        public String getCallId() {
            return callId;
        }
    }

    private final CallInfo callInfo;

    public PaymentSession(CallInfo callInfo) {
        this.callInfo = callInfo;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }
}
