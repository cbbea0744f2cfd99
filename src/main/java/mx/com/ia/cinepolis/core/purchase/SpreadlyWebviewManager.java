package mx.com.ia.cinepolis.core.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import mx.com.ia.cinepolis.core.models.RedirectAppType;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.SpreedlyResponse;
import mx.com.ia.cinepolis.core.models.compra.PurchaseWebViewData;

/**
 * Shows the card form page of the payment gateway in a WebView. The page gets the purchase data
 * (payer, amount, wallet, frame size) as query parameters and answers through the JavaScript
 * interface {@value #JS_INTERFACE}: the tokenized card (as JSON) or an error message with the
 * screen to go back to. Answers reach the events listener on the main thread.
 */
public class SpreadlyWebviewManager {

    public static final String JS_INTERFACE = "AndroidSpreedly";

    public interface SpreadlyWebViewEvents {
        void onSprealyLoaded(SpreedlyResponse spreedlyResponse);

        void onSpreadlyError(String message, RedirectAppType redirectAppType);

        void onSpreadlyConsoleMessage(String message);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private String spreadlyURL;
    private WebView spreedlyWebView;
    private PurchaseWebViewData purchaseWebViewData;
    private SpreadlyWebViewEvents spreadlyWebViewEvents;

    public SpreadlyWebviewManager(Context context) {
        this.context = context;
    }

    public void setSpreadlyURL(String spreadlyURL) {
        this.spreadlyURL = spreadlyURL;
    }

    public void setSpreedlyWebView(WebView spreedlyWebView) {
        this.spreedlyWebView = spreedlyWebView;
    }

    public void setPurchaseWebViewData(PurchaseWebViewData purchaseWebViewData) {
        this.purchaseWebViewData = purchaseWebViewData;
    }

    public void setSpreadlyWebViewEvents(SpreadlyWebViewEvents spreadlyWebViewEvents) {
        this.spreadlyWebViewEvents = spreadlyWebViewEvents;
    }

    /**
     * Sets the WebView up (JavaScript, bridge, console) and loads the form. The WebView client
     * the caller set stays in place.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initializate() {
        if (spreedlyWebView == null || spreadlyURL == null) {
            return;
        }
        WebSettings settings = spreedlyWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        spreedlyWebView.addJavascriptInterface(new SpreedlyBridge(), JS_INTERFACE);
        spreedlyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                final String message = consoleMessage.message();
                handler.post(() -> {
                    if (spreadlyWebViewEvents != null) {
                        spreadlyWebViewEvents.onSpreadlyConsoleMessage(message);
                    }
                });
                return super.onConsoleMessage(consoleMessage);
            }
        });
        spreedlyWebView.loadUrl(buildUrl());
    }

    /**
     * The form URL with every purchase data field that has a value as a query parameter.
     */
    String buildUrl() {
        Uri.Builder builder = Uri.parse(spreadlyURL).buildUpon();
        if (purchaseWebViewData != null) {
            JsonObject data = gson.toJsonTree(purchaseWebViewData).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isJsonNull()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        return builder.build().toString();
    }

    private class SpreedlyBridge {

        @JavascriptInterface
        public void onPaymentMethod(String paymentMethodJson) {
            final SpreedlyResponse response;
            try {
                response = gson.fromJson(paymentMethodJson, SpreedlyResponse.class);
            } catch (RuntimeException e) {
                onError(e.getMessage(), RedirectAppType.DEFAULT.name());
                return;
            }
            handler.post(() -> {
                if (spreadlyWebViewEvents != null) {
                    spreadlyWebViewEvents.onSprealyLoaded(response);
                }
            });
        }

        @JavascriptInterface
        public void onError(String message, String redirect) {
            RedirectAppType redirectAppType = RedirectAppType.DEFAULT;
            if (redirect != null) {
                try {
                    redirectAppType = RedirectAppType.valueOf(redirect);
                } catch (IllegalArgumentException ignored) {
                    // unknown screen: stay on the default
                }
            }
            final RedirectAppType redirectTo = redirectAppType;
            handler.post(() -> {
                if (spreadlyWebViewEvents != null) {
                    spreadlyWebViewEvents.onSpreadlyError(message, redirectTo);
                }
            });
        }
    }
}
