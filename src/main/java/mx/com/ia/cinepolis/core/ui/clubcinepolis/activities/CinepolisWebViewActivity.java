/*
 * Hosts a WebView that loads a social login or signup page and turns the page's JavaScript
 * callback into an activity result. onCreate binds the view, builds the URL from the "view" and
 * "social" intent extras, exposes a WebAppInterface to page scripts and then tints the status bar.
 * The page ends the flow by calling token(), which parses a JSON payload, fills a result Intent
 * with either session data or an error code and message, and closes the activity. Pressing back
 * asks for confirmation and returns RESULT_CANCELED with a cancel flag. Both exits clear all
 * WebView cookies before finishing.
 */
package mx.com.ia.cinepolis.core.ui.clubcinepolis.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WebviewClubCinepolisResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CinepolisWebViewActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView mWebView;

    private String mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_login);

        // Binding must follow setContentView so R.id.webview exists, and it must precede
        // initWebView, which dereferences mWebView.
        ButterKnife.bind(this);
        initWebView();
        setupToolbar();
    }

    private void initWebView() {
        // The platform parameter is fixed to "0". The "view" extra must be present because
        // getOptimizeURL calls equals on it, and "social" becomes the connection query value.
        String url = getOptimizeURL(
            this.getIntent().getStringExtra("view"),
            this.getIntent().getStringExtra("social"),
            "0");

        boolean debuggingEnabled = AppUtils.getInstance().isDebugEnabled(getApplicationContext());
        // The call is static, so the app's debug setting governs remote debugging for every
        // WebView in the process.
        WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be enabled for the page to reach the bridge's token method at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString("Mobile");

        // A plain WebViewClient keeps link navigations inside this WebView instead of handing them
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Page scripts see the bridge as window.Android. The "type" extra decides whether
        // signup-only steps run on success.
        mWebView.addJavascriptInterface(
            new WebAppInterface(this, this.getIntent().getStringExtra("type")), "Android");
        mWebView.loadUrl(url);
    }

    private WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                return super.onCreateWindow(view, dialog, userGesture, resultMsg);
            }
        };
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return getNewResponse(url);
            }

            private WebResourceResponse getNewResponse(String url) {
                try {
                    OkHttpClient httpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                        .url(url.trim())
                        .addHeader("Host", "stage-api-containers.cinema.example")
                        .addHeader("Connection", "keep-Alive")
                        .addHeader("Upgrade-Insecure-Requests", "1")
                        .addHeader("User-Agent", "Mobile")
                        .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                        .addHeader("X-Requested-With", "air.Cinepolis")
                        .addHeader("Sec-Fetch-Site", "none")
                        .addHeader("Sec-Fetch-Mode", "navigate")
                        .addHeader("Sec-Fetch-User", "?1")
                        .addHeader("Sec-Fetch-Dest", "document")
                        .addHeader("Accept-Encoding", "gzip, deflate")
                        .addHeader("Accept-Language", "en-US,en;q=0.9,es-US;q=0.8,es;q=0.7")
                        .build();

                    Response okHttpResponse = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                    return new WebResourceResponse(
                        null,
                        okHttpResponse.header("content-encoding", "utf-8"),
                        okHttpResponse.body().byteStream()
                    );
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }

    /**
     * Permite remover las cookies y flush de la instancia de WebView
     */
    private void closeWebView() {
        // Clears every cookie in the shared CookieManager, not only this page's, so the next visit
        // starts without a session. flush then writes the cookie store to persistent storage
        // before finish.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back never walks the WebView's page history. It always asks whether to leave the whole
        // flow.
        DialogBuilder.showQuestionDialog(
            null,
            getString(R.string.club_confirm_exit),
            getString(R.string.exit),
            getString(R.string.continue_btn),
            this,
            true,
            new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialogInterface, int i) {
                    Intent resultIntent = new Intent();
                    // This flag lets the caller tell a user-chosen exit from a failed token call,
                    // since both return RESULT_CANCELED.
                    resultIntent.putExtra("clubcinepolis.user.isCancelling", true);
                    setResult(RESULT_CANCELED, resultIntent);
                    // The result was set just above, so it is still delivered after closeWebView
                    // finishes the activity.
                    closeWebView();
                    dialogInterface.dismiss();
                }

                @Override
                public void NegativeMethod(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }

                @Override
                public void onCancel() {}
            }
        );
    }

    /**
     * Genera la url a la cual se va a consultar el web view, para evitar el uso constante de los &
     * @param view tipo de vista ({@code social.login} u otra)
     * @param connection proveedor de conexión social
     * @param platform plataforma
     * @return String de la URL optimizada para hacer la llamada a los containers
     */
    private String getOptimizeURL(String view, String connection, String platform) {
        this.mView = view;

        StringBuffer url = new StringBuffer();

        // "social.login" selects the login endpoint and any other value the social endpoint. For
        // example, view "social.login", connection "abc" and platform "0" give the login path
        // followed by ?connection=abc&platform=0.
        if (view.equals("social.login")) {
            url.append("https://api-containers.cinema.example/v1/members/cc/user/login/social");
        } else {
            url.append("https://api-containers.cinema.example/v1/members/cc/user/social/");
        }

        url.append("?connection=" + connection);
        url.append("&platform=" + platform);

        return url.toString();
    }

    private void setupToolbar() {
        Window window = getWindow();
        // Clearing translucency and enabling system bar backgrounds is what lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
    }

    public class WebAppInterface {
        private final Context mContext;
        private final String type;
        /**
         * Holds the last parsed payload so the success helpers can read it without it being passed
         * along.
         */
        private WebviewClubCinepolisResponse webViewClubCinepolisResponse;

        /**
         * @param context que envia el WebView
         * @param type tipo de sesión ({@code login} ó {@code signup})
         */
        WebAppInterface(Context context, String type) {
            this.mContext = context;
            this.type = type;
        }

        @JavascriptInterface
        public void token(String data) {
            Intent resultIntent = new Intent();
            // Starts as cancelled and is raised to RESULT_OK only after a zero status code and a
            // completed success path, so server errors and parse failures both come back
            // cancelled.
            int resultCode = RESULT_CANCELED;

            try {
                // Entities are decoded first, so HTML-escaped quotes in the payload become plain
                // characters before Gson parses it.
                String json = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                webViewClubCinepolisResponse = new Gson().fromJson(json, WebviewClubCinepolisResponse.class);

                // A zero status code inside the error object means success. A missing error object
                // throws and ends in the catch below.
                if (webViewClubCinepolisResponse.getError().getStatusCode() == 0) {
                    onGetTokenSuccess(resultIntent);
                    resultCode = RESULT_OK;
                } else {
                    onGetTokenError(
                        resultIntent,
                        webViewClubCinepolisResponse.getError().getMessage(),
                        webViewClubCinepolisResponse.getError().getStatusCode() -1  //-1 queda para el error desconocido de Android
                    );
                }

            } catch (Exception e) {
                // Any exception, such as malformed JSON or a null field, reports the localized
                // unknown-error text with status code -1.
                onGetTokenError(
                    resultIntent,
                    getString(R.string.unknown_error),
                    -1
                );
            }

            // Every token call ends the activity, whether it succeeded or not, and the result is
            // set before closeWebView calls finish.
            setResult(resultCode, resultIntent);
            closeWebView();
        }

        /**
         * Puts the token, email and MFA flag extras on the result. Signup sessions additionally
         * save profile data and may attach link-up data.
         */
        private void onGetTokenSuccess(Intent resultIntent) {
            resultIntent.putExtra("clubcinepolis.token", webViewClubCinepolisResponse.getToken());
            resultIntent.putExtra("clubcinepolis.email", webViewClubCinepolisResponse.getEmail());
            resultIntent.putExtra("clubcinepolis.user.requireMfa", webViewClubCinepolisResponse.getRequireMFA());

            // The type is compared ignoring case, so "SignUp" also counts. Login sessions return
            // only the three extras above.
            if (this.type.equalsIgnoreCase("signup")) {
                configSignup();
                setLinkupData(resultIntent, webViewClubCinepolisResponse.getToken());
            }
        }

        private void onGetTokenError(Intent resultIntent, String message, int statusCode) {
            resultIntent.putExtra("clubcinepolis.status.code", statusCode);
            resultIntent.putExtra("clubcinepolis.error.message", message);
        }

        private void configSignup() {
            // Only the given and family names are set on this object. It is stored under the same
            // preferences key that PaymentMethodPresenter.getCurrentEmail reads as its fallback
            // source.
            UserInfoResponse userInfoResponse = new UserInfoResponse();
            userInfoResponse.setGivenName(webViewClubCinepolisResponse.getUserData().getGivenName());
            userInfoResponse.setApellidos(webViewClubCinepolisResponse.getUserData().getFamilyName());

            //Solo se guarda el nombre del usuario
            AppUtils.getInstance().getPreferences().saveSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", webViewClubCinepolisResponse.getUserData().getGivenName());

            AppUtils.getInstance().getPreferences().saveObject("clubcinepolis.user.response", userInfoResponse);
        }

        private void setLinkupData(Intent resultIntent, String token) {
            // No link-up extra is added when the raw link-up text is empty, so the caller must
            // treat the extra as optional.
            if (webViewClubCinepolisResponse.getRawLinkup().isEmpty()) {
                return;
            }

            Gson gson = new Gson();
            VinculacionEmailOtpResponse linkupData = new VinculacionEmailOtpResponse();

            // The parsed link-up data and the session token travel together as one JSON string
            // extra, which the caller decodes back into VinculacionEmailOtpResponse.
            linkupData.setLinkupData(webViewClubCinepolisResponse.getLinkup());
            linkupData.setToken(token);

            resultIntent.putExtra("clubcinepolis.data.vinculacion", gson.toJson(linkupData));
        }
    }
}
