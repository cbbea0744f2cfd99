package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.codec.cipher.CharGrid;

import java.util.HashMap;
import java.util.Map;

final class CheckoutWebView extends CheckoutBridge {
    /** Source characters of the encoded literals. */
    private static char[] literalChars = {};
    /** Alphabet grid and key of the pair-encoded literals. */
    private static char[] pairAlphabet = {};
    private static char pairKey = '\u0002';

    private Context context;
    SecureStore bridge;
    private String apiKey;

    private Map<String, MessageHandler> handlers2 = new HashMap<String, MessageHandler>();
    private WebView webView;
    private String token;
    private ResultCallback resultCallback;
    private ResultCallback launchCallback = new ResultCallback() {
        @Override
        public final void onResult(Object result) {
            final Activity a = (Activity) result;

            ((MutableContextWrapper) webView.getContext()).setBaseContext(a);
            a.setContentView(webView);
            context = a;
            bridge.setActivity(a);
        }
    };

    CheckoutWebView(Context context, CheckoutRequest request,
                    String apiKey, String sessionId,
                    final ResponseCallback callback) throws Exception {
        this.context = context;
        bridge = new SecureStore(context, decodeLiteral(new int[]{}, false, "").intern());
        this.apiKey = apiKey;
        new SecureStoreLoader(this.context, this.bridge).start();
        handlers2.put(decodeLiteral(new int[]{}, true, "").intern(), new MessageHandler() {
            @Override
            public final void handle(JsRequest jsRequest, final ResponseCallback callback) throws Exception {
                String key = jsRequest.getParam(decodePairs((byte) 13, "", 4).intern());
                bridge.get(key, new SecureStore.ValueCallback() {
                    @Override
                    public final void onValue(Object value) {
                        if (value instanceof SecureStore.JsonObjectHolder) {
                            callback.onSuccess(((SecureStore.JsonObjectHolder) value).getObject());
                        } else if (value instanceof SecureStore.JsonArrayHolder) {
                            callback.onSuccess(((SecureStore.JsonArrayHolder) value).getArray());
                        } else {
                            callback.onSuccess(value);
                        }
                    }
                });
            }
        });
        handlers2.put(decodeLiteral(new int[]{}, false, "").intern(), new StoreValueHandler(this));

        handlers2.put(decodeLiteral(new int[]{}, false, "").intern(), new MessageHandler() {
            @Override
            public final void handle(JsRequest jsRequest,
                                     final ResponseCallback callback) throws Exception {
                resultCallback = new ResultCallback() {
                    @Override
                    public final void onResult(Object result) {
                        callback.onSuccess(null);
                    }
                };

                CallbackRegistry.unregister(buildLoadUrl(), resultCallback);
                CallbackRegistry.register(buildLoadUrl(), resultCallback);
            }
        });
        handlers2.put(decodeLiteral(new int[]{}, true, "").intern(), new CardArtHandler(this));

        MutableContextWrapper contextWrapper =
                new MutableContextWrapper(context);
        webView = new WebView(contextWrapper);
        webView.addJavascriptInterface(this, decodeLiteral(new int[]{}, false, "").intern());
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(request.getUserAgent());
        webView.setBackgroundColor(Color.WHITE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView view, String url) {
                callback.onSuccess(VisaCheckoutSdk.isAlreadyLaunched(token));
            }

            @Override
            public final void onReceivedError(WebView view,
                                              WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    callback.onError(error.getDescription().toString());
                }
            }

            @SuppressWarnings("deprecation") // We are targeting below API 23 here via the if statement.
            @Override
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    callback.onError(description);
                }
            }

            @Override
            public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new ExternalLinkChromeClient(this));

        if (request.getMethod().equals(decodeLiteral(new int[]{}, false, "").intern())) {
            webView.postUrl(request.getUrl(), request.getPostData());
        } else {
            webView.loadUrl(request.getUrl(), request.getHeaders());
        }

        setSessionId(sessionId);
        CallbackRegistry.unregister(buildPostUrl(), launchCallback);
        CallbackRegistry.register(buildPostUrl(), launchCallback);
    }

    @Override
    final void unregisterResultReceiver() {
        super.unregisterResultReceiver();
        CallbackRegistry.unregister(buildPostUrl(), launchCallback);
        CallbackRegistry.unregister(buildLoadUrl(), resultCallback);
        bridge.clearActivity();
        destroyWebView();
    }
    
    @Override
    protected final String getJsCallbackName() {
        return apiKey;
    }
    
    @Override
    protected final WebView getWebView() {
        return webView;
    }
    
    @Override
    public final Context getContext2() {
        return context;
    }
    
    @Override
    protected final Map<String, MessageHandler> getHandlers() {
        return handlers2;
    }

    final String buildPostUrl() {
        return decodeLiteral(new int[]{}, true, "").intern() + getSessionId();
    }

    final String buildLoadUrl() {
        return decodeLiteral(new int[]{}, true, "").intern() + getSessionId();
    }

    final void setToken(final String token) {
        this.token = token;
    }

    /**
     * Decodes a literal encoded as pairs of characters placed in a key-dependent grid.
     */
    private static String decodePairs(byte shift, String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] alphabet = pairAlphabet;
        char key = pairKey;
        char[] decoded = new char[length];
        // An odd trailing character is only shifted.
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = chars[i];
                char second = chars[i + 1];
                if (first == second) {
                    decoded[i] = (char) (first - shift);
                    decoded[i + 1] = (char) (second - shift);
                } else {
                    int firstRow = CharGrid.row(first, key);
                    int firstColumn = CharGrid.column(first, key);
                    int secondRow = CharGrid.row(second, key);
                    int secondColumn = CharGrid.column(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CharGrid.shift(firstRow, key);
                        int shiftedSecondRow = CharGrid.shift(secondRow, key);
                        decoded[i] = alphabet[CharGrid.cellIndex(shiftedFirstRow, firstColumn, key)];
                        decoded[i + 1] = alphabet[CharGrid.cellIndex(shiftedSecondRow, secondColumn, key)];
                    } else if (firstRow != secondRow) {
                        decoded[i] = alphabet[CharGrid.cellIndex(firstRow, secondColumn, key)];
                        decoded[i + 1] = alphabet[CharGrid.cellIndex(secondRow, firstColumn, key)];
                    } else {
                        int shiftedFirstColumn = CharGrid.shift(firstColumn, key);
                        int shiftedSecondColumn = CharGrid.shift(secondColumn, key);
                        decoded[i] = alphabet[CharGrid.cellIndex(firstRow, shiftedFirstColumn, key)];
                        decoded[i + 1] = alphabet[CharGrid.cellIndex(secondRow, shiftedSecondColumn, key)];
                    }
                }
            }
        }
        return new String(decoded);
    }

    /**
     * Decodes a literal taken from {@link #literalChars}; key holds offset, length, shift and rotation.
     */
    private static String decodeLiteral(int[] key, boolean reverse, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            int offset = key[0];
            int length = key[1];
            int shift = key[2];
            int rotation = key[3];
            char[] chars = new char[length];
            System.arraycopy(literalChars, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] unmasked = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (maskBytes[i] != 1) {
                        unmasked[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        unmasked[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = unmasked[i];
                }
                chars = unmasked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= key[2];
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
