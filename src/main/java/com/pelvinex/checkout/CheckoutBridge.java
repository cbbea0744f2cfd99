package com.pelvinex.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stringcipher.keys.KeySchedule;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

abstract class CheckoutBridge {
    // Control-flow counters
    static int flowState = 1;
    private static char mask = '\u3567';
    static int flowCounter;

    private final String sessionId = UUID.randomUUID().toString();

    private Map<String, MessageHandler> handlers = new HashMap<>();

    private BroadcastReceiver resultReceiver = new JsResultReceiver(this);

    static void deliverResult(CheckoutBridge bridge, String callbackId, JsonEnvelope envelope) {
        int next = flowCounter + 73;
        flowState = next % 128;
        int trap = next % 2 == 0 ? 42 : 70;
        bridge.sendResult(callbackId, envelope);
        if (trap != 70) {
            ((CheckoutBridge) null).superHashCode();
        }
        int after = flowState + 99;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public CheckoutBridge() {
        handlers.put(decode(1176671728, "", "\u0000\u0000\u0000\u0000", '\0', "").intern(), new MessageHandler() {
            @Override
            public final void handle(JsRequest jsRequest, ResponseCallback responseCallback) throws Exception {
                broadcastRequest(CheckoutBridge.this, jsRequest);
            }
        });
    }

    public final String getSessionId() {
        int state = flowState;
        int next = state + 77;
        flowCounter = next % 128;
        String id;
        if (next % 2 == 0) {
            id = sessionId;
        } else {
            id = sessionId;
            int trap = 18 / 0;
        }
        state += 117;
        flowCounter = state % 128;
        int parity = state % 2;
        return id;
    }

    @JavascriptInterface
    public void visaMessage(final String message) {
        final JsRequest jsRequest;
        try {
            jsRequest = new JsRequest(message);
        } catch (JSONException e) {
            return;
        }
        int next = flowState + 15;
        flowCounter = next % 128;
        int parity = next % 2;
        try {
            decode(0, "", "\u0000\u0000\u0000\u0000", '\0', "").intern();
            decode(0, "", "\u0000\u0000\u0000\u0000", '\u9dde', "").intern();
            dispatchMessage(jsRequest);
        } catch (Exception e2) {
            sendResult(jsRequest.getCallbackId(), JsonEnvelope.ofText(e2.getMessage()));
            return;
        }
        int after = flowState + 1;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public Activity getActivity() {
        int next = flowState + 93;
        flowCounter = next % 128;
        int parity = next % 2;
        Activity activity = CheckoutUtils.getActivity(getWebView());
        int after = flowState + 43;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return activity;
    }

    private synchronized void dispatchMessage(final JsRequest jsRequest) throws Exception {

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public final void onSuccess(Object response) {
                deliverResult(CheckoutBridge.this, jsRequest.getCallbackId(), JsonEnvelope.ofPayload(response));
            }

            @Override
            public final void onError(String error) {
                deliverResult(CheckoutBridge.this, jsRequest.getCallbackId(), JsonEnvelope.ofText(error));
            }
        };
        String operation = jsRequest.getOperation();
        MessageHandler handler = handlers.get(operation);
        if (handler == null) {
            MessageHandler fallback = (MessageHandler) getHandlers().get(operation);
            if (fallback != null) {
                int next = flowState + 71;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    fallback.handle(jsRequest, responseCallback);
                    return;
                }
                fallback.handle(jsRequest, responseCallback);
                int length = ((Object[]) null).length;
                return;
            }
            return;
        }
        handler.handle(jsRequest, responseCallback);
        int after = flowCounter + 75;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    private void sendResult(String callbackId, JsonEnvelope jsonEnvelope) {
        Activity activity = getActivity();
        final String format = String.format(decode(-1874366223, "", "\u0000\u0000\u0000\u0000", '\uf41f', "").intern(),
                getJsCallbackName(), jsonEnvelope.toJson(callbackId));
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                getWebView().evaluateJavascript(format, null);
            }
        });
        int next = flowCounter + 105;
        flowState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((CheckoutBridge) null).superHashCode();
    }

    final void registerResultReceiver(String actionId) {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(resultReceiver);
        IntentFilter intentFilter = new IntentFilter(new StringBuilder()
                .append(decode(0, "", "\u0000\u0000\u0000\u0000", '\0', "").intern()).append(actionId).toString());
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(resultReceiver, intentFilter);
        int next = flowState + 81;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    void unregisterResultReceiver() {
        int next = flowState + 121;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(resultReceiver);
            ((CheckoutBridge) null).superHashCode();
        } else {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(resultReceiver);
        }
    }

    protected final void destroyWebView() {
        int next = flowState + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        if (getWebView() == null)
            return;
        if ((getWebView().getParent() instanceof ViewGroup)) {
            ((ViewGroup) (getWebView().getParent())).removeView(getWebView());
            int after = flowCounter + 73;
            flowState = after % 128;
            int afterParity = after % 2;
        }
        getWebView().destroy();
    }

    static void broadcastRequest(CheckoutBridge bridge, JsRequest jsRequest) {
        Intent intent = new Intent(new StringBuilder()
                .append(decode(0, "", "\u0000\u0000\u0000\u0000", '\0', "").intern()).append(bridge.sessionId).toString());
        intent.putExtra(decode(0, "", "\u0000\u0000\u0000\u0000", '\ua9fd', "").intern(),
                jsRequest.getPayload());
        LocalBroadcastManager.getInstance(bridge.getActivity()).sendBroadcast(intent);
        int next = flowCounter + 27;
        flowState = next % 128;
        int parity = next % 2;
    }

    static void forwardResult(final CheckoutBridge bridge, String result) {
        Activity activity = bridge.getActivity();
        final String format = String.format(decode(-1874366223, "", "\u0000\u0000\u0000\u0000", '\uf41f', "").intern(),
                bridge.getJsCallbackName(), result);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bridge.getWebView().evaluateJavascript(format, null);
            }
        });
        int next = flowCounter + 115;
        flowState = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string constant using the key schedule
    static String decode(int id, String encodedSecretMsk, String encodedSecretMud0,
            char key, String data) {
        int next = flowState + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        char[] encryptedData = data != null ? data.toCharArray() : null;
        char[] encodedSecretMud0CharArray = null;
        if (encodedSecretMud0 != null) {
            int step = flowCounter + 125;
            flowState = step % 128;
            if (step % 2 == 0) {
                encodedSecretMud0CharArray = encodedSecretMud0.toCharArray();
                ((CheckoutBridge) null).superHashCode();
            } else {
                encodedSecretMud0CharArray = encodedSecretMud0.toCharArray();
            }
        }
        char[] encodedSecretMskCharArray = null;
        if (encodedSecretMsk != null) {
            int step = flowCounter + 81;
            flowState = step % 128;
            if (step % 2 == 0) {
                encodedSecretMskCharArray = encodedSecretMsk.toCharArray();
                ((CheckoutBridge) null).superHashCode();
            } else {
                encodedSecretMskCharArray = encodedSecretMsk.toCharArray();
            }
        }
        char[] secretMskCharArray = encodedSecretMskCharArray.clone();
        char[] secretMud1CharArray = encodedSecretMud0CharArray.clone();

        secretMskCharArray[0] = (char) (key ^ secretMskCharArray[0]);
        secretMud1CharArray[2] += (char) id;

        int length = encryptedData.length;
        char[] decryptedData = new char[length];
        int loopStep = flowState + 47;
        flowCounter = loopStep % 128;
        int loopParity = loopStep % 2;
        for (int i = 0; i < length; i++) {
            KeySchedule.advance(secretMskCharArray, secretMud1CharArray, i);

            decryptedData[i] = (char) (int) ((long) (encryptedData[i]
                    ^ secretMskCharArray[(i + 3) % 4]) ^ mask);
        }

        return new String(decryptedData);
    }

    protected abstract Map<String, MessageHandler> getHandlers();

    protected abstract WebView getWebView();

    protected abstract Context getContext();

    protected abstract String getJsCallbackName();

    interface ResponseCallback {
        void onSuccess(Object obj);

        void onError(String str);
    }

    interface MessageHandler {
        void handle(JsRequest jsRequest, ResponseCallback responseCallback) throws Exception;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
