package com.pelvinex.checkout;

import android.content.Intent;
import android.webkit.WebView;

import com.cipher.grid.PairGrid;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

abstract class CheckoutBridge2 extends CheckoutBridge
{
    WebView webView;
    Flow flow;
    String sessionId2;
    private Map<String, MessageHandler> handlers;
    protected String requestId;
    CheckoutWebView checkoutSession;
    boolean activityLaunched;
    ActivityHolder activityHolder;



    CheckoutBridge2(WebView view)
    {
        handlers = new HashMap();
        webView = view;
        this.handlers.put(decodeString(9, 11, '\uba19').intern(), new StartCheckoutHandler(this));
        this.handlers.put(decodeString(6, 20, '\0').intern(), new LaunchCheckoutHandler(this));
        this.handlers.put(decodeString(7, 26, '\u226b').intern(), new SessionEventHandler(this));
        this.handlers.put(decodeString(5, 33, '\u6d57').intern(), new BridgeEventHandler(this));
        this.handlers.put(decodeString(11, 38, '\0').intern(), new MessageHandler()
        {
            @Override
            public final void handle(JsRequest request, CheckoutBridge.ResponseCallback callback) throws Exception
            {
                String data = (String) request.getData();
                data = data + DeviceInfoBuilder.getLabel();
                String sessionId = UUID.randomUUID().toString();
                Intent intent = new Intent(getActivity(), CheckoutWebActivity.class);
                intent.putExtra(decodeKey((byte) 1, "", 14).intern(), data);
                intent.putExtra(decodeKey((byte) 95, "", 15).intern(), sessionId);
                setSessionId(sessionId);
                getActivity().startActivity(intent);
                callback.onSuccess(null);
            }
        });
        view.addJavascriptInterface(this, decodeString(11, 0, '\0').intern());
    }

    @Override
    protected final String getJsCallbackName()
    {
        return requestId;
    }

    @Override
    protected final WebView getWebView() {
        return webView;
    }

    @Override
    protected final Map<String, MessageHandler> getHandlers() {
        return handlers;
    }

    protected abstract String getReturnUrl();

    protected final void setActivityHolder(ActivityHolder holder) {
        activityHolder = holder;
    }

    protected final void setFlow(Flow newFlow)
    {
        flow = newFlow;
    }

    synchronized void finishFlow(final Callback callback)
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public final void run() {
                if (checkoutSession != null) {
                    checkoutSession.unregisterResultReceiver();
                }
                if ((activityLaunched) && (checkoutSession != null)) {
                    try
                    {
                        checkoutSession.getActivity().finish();
                    }
                    catch (Exception ignored)
                    {
                    }

                    activityLaunched = false;
                    checkoutSession = null;
                    callback.onReady();
                }
                else {
                    callback.onReady();
                }
            }
        });
    }

    final SessionInfo buildSession(JSONObject json) throws Exception
    {
        JSONObject extraObject = json.optJSONObject(decodeString(7, 49, '\0').intern());
        Map<String, String> extras = new HashMap<>();
        extras.put(decodeString(10, 56, '\0').intern(), decodeString(21, 66, '\0').intern());

        if (extraObject != null) {
            Iterator<String> keys = extraObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, extraObject.getString(key));
            }
        }
        String jsonValue = null;

        try {
            jsonValue = json.get(decodeString(4, 87, '\0').intern())
                    .toString();
        }
        catch (JSONException ignored)
        {
        }

        return new SessionInfo(json.getString(decodeString(3, 91, '\u25da').intern()), json.optString(decodeString(6, 94, '\u4152').intern()), extras, jsonValue, getReturnUrl());
    }

    final void setSessionId(String sessionId)
    {
        sessionId2 = sessionId;
        if ((checkoutSession != null))
            checkoutSession.setToken(sessionId);
    }

    @Override
    void unregisterResultReceiver()
    {
        super.unregisterResultReceiver();
        if (checkoutSession != null) {
            checkoutSession.unregisterResultReceiver();
            checkoutSession = null;
        }
    }
    private static long stringKey = -5182263666681798391L;
    private static char[] stringTable = {};

    // Decodes a string from the shared table by XOR with its position, the key and the seed.
    private static String decodeString(int length, int offset, char seed)
    {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
        {
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ seed);
        }
        return new String(chars);
    }

    private static char[] keyTable = {};
    private static char keyGrid = '\u0004';

    // Decodes a string pair by pair with a grid cipher; an odd last character is only shifted.
    private static String decodeKey(byte shift, String encoded, int length)
    {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] table = keyTable;
        char grid = keyGrid;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = source[i];
                char second = source[i + 1];
                if (first == second) {
                    result[i] = (char) (first - shift);
                    result[i + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = PairGrid.rowOf(first, grid);
                int firstColumn = PairGrid.columnOf(first, grid);
                int secondRow = PairGrid.rowOf(second, grid);
                int secondColumn = PairGrid.columnOf(second, grid);
                if (firstColumn == secondColumn) {
                    int nextFirstRow = PairGrid.next(firstRow, grid);
                    int nextSecondRow = PairGrid.next(secondRow, grid);
                    result[i] = table[PairGrid.indexOf(nextFirstRow, firstColumn, grid)];
                    result[i + 1] = table[PairGrid.indexOf(nextSecondRow, secondColumn, grid)];
                } else if (firstRow == secondRow) {
                    int nextFirstColumn = PairGrid.next(firstColumn, grid);
                    int nextSecondColumn = PairGrid.next(secondColumn, grid);
                    result[i] = table[PairGrid.indexOf(firstRow, nextFirstColumn, grid)];
                    result[i + 1] = table[PairGrid.indexOf(secondRow, nextSecondColumn, grid)];
                } else {
                    result[i] = table[PairGrid.indexOf(firstRow, secondColumn, grid)];
                    result[i + 1] = table[PairGrid.indexOf(secondRow, firstColumn, grid)];
                }
            }
        }
        return new String(result);
    }




    interface Callback
    {
        void onReady();
    }
}
