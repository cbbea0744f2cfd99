/*
 * Hosts a payment web page in a WebView and turns JavaScript calls from that page into
 * confirmations or error dialogs on the owning CompraActivity. The URL arrives through the
 * fragment arguments and is read in onCreateView. onActivityCreated loads it with JavaScript and
 * popup windows enabled and a bridge named MobileFunctions. The WebViewClient records each page
 * that starts loading, and the bridge ignores calls unless that page's host matches the argument
 * URL's host. The activity's loading indicator is shown before the load and hidden when a page
 * finishes.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class PayPalFragment extends BaseFragmentNoVMP {

    private static final String ARG_URL = "url_paypal";
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Stays empty when no arguments are set; isFromLoadedOrigin then always returns false, so no
     * bridge call is acted on.
     */
    private String url = "";
    /**
     * Written by onPageStarted and read by bridge methods, which run on a background thread.
     * volatile makes the latest page visible to those reads.
     */
    private volatile String currentPageUrl;

    /**
     * Keeps the URL in the arguments bundle, so it comes back with the fragment's arguments when
     * the fragment is recreated.
     */
    public static PayPalFragment newInstance(String url) {
        PayPalFragment fragment = new PayPalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this,view);

        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL,"");
        }
        ((CompraActivity) context).confirmationRequestPayPal(null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CompraActivity) getActivity()).showLoading();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);
        mWebView.addJavascriptInterface(new webViewJavaScriptInterface(), "MobileFunctions");
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_paypal));
    }

    /**
     * Compares only hosts, ignoring case, scheme, port, path and query. A page on the same host
     * with another path or letter case matches, while a subdomain of that host does not. Returns
     * false when either URL is empty or the argument URL has no host.
     */
    private boolean isFromLoadedOrigin() {
        // Reads the volatile field once, so the empty check and the parse see the same page even
        // if a new one starts in between.
        String page = currentPageUrl;
        if (TextUtils.isEmpty(page) || TextUtils.isEmpty(url)) {
            return false;
        }
        String expectedHost = Uri.parse(url).getHost();
        String actualHost = Uri.parse(page).getHost();
        return expectedHost != null && expectedHost.equalsIgnoreCase(actualHost);
    }

    private void showError(){
        // getString and the dialog need an attached activity, so a bridge call that arrives after
        // detach does nothing.
        if(getActivity() != null) {
            ((CompraActivity) context).confirmationRequestPayPal(null);
            DialogBuilder.showAlertDialog(getString(R.string.unknown_error),getString(R.string.accept),getActivity(),true);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded when loading starts, not when it finishes, so calls made during a new
            // page's load are checked against that page's host.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            if (getActivity() != null) {
                // Once the user accepts, a network error finishes the whole activity, not just
                // this fragment.
                DialogBuilder.showAlertDialog(getString(R.string.network_error),getString(R.string.accept),getActivity(),false,(dialogInterface, i) -> getActivity().finish());
            }
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            super.onPageFinished(view, url);
            // The page can finish after the fragment has detached, so the activity is checked
            // before hiding the indicator.
            if (getActivity() != null) {
                ((CompraActivity) getActivity()).hideLoading();
            }
        }

    };

    public class webViewJavaScriptInterface {

        @JavascriptInterface
        public void resultPayPal(String json) {

            if (!isFromLoadedOrigin()) {
                return;
            }
            try {
                if (!TextUtils.isEmpty(json)) {
                    CompraPayPalRequest payPalResponse = new Gson().fromJson(json, CompraPayPalRequest.class);
                    ((CompraActivity) context).confirmationRequestPayPal(payPalResponse);

                } else {
                    showError();
                }
            } catch (Exception e) {
                showError();
            }

        }

        @JavascriptInterface
        public void errorPayPal(String json) {

            if (!isFromLoadedOrigin()) {
                return;
            }
            try {
                if (!TextUtils.isEmpty(json)) {
                    mx.com.ia.cinepolis.core.models.Error payPalResponse = new Gson().fromJson(json, mx.com.ia.cinepolis.core.models.Error.class);

                    if(payPalResponse != null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogBuilder.showAlertDialog(payPalResponse.getMessage(), getString(R.string.accept), getActivity(), false,(dialogInterface, i) -> getActivity().onBackPressed());
                            }
                        });
                    }
                } else {
                    showError();
                }
            } catch (Exception e) {
                showError();
            }

        }
    }
}
