/*
 * Loads a provider's payment page into a WebView and turns what that page does into calls on the
 * hosting CompraActivity. newInstance stores the page address and the return address as arguments,
 * onCreateView reads them back, and onViewCreated sets up the WebView and starts the load. The
 * WebViewClient watches each navigation: an address starting with the return address fires
 * onApproved once, while a finished page or a load error hides the activity's loading indicator. A
 * token sent by page script reaches onVisanetToken on the UI thread only while the current page's
 * host matches the host of the loaded address. The host activity must be a CompraActivity, since
 * the callbacks cast getActivity() to it.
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

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Payment page of a provider that is paid on its own site (Kueski, Visanet) shown in a WebView.
 * Reaching the return address (Kueski) means the buyer approved the payment. The Visanet page
 * hands back its transaction token through the "MobileFunctions" JavaScript interface; like in
 * PayPalFragment, calls are honoured only while the page is on the host of the loaded address.
 */
public class WebviewPurchaseFragment extends BaseFragmentNoVMP {

    private static final String ARG_URL = "url_purchase";
    private static final String ARG_REDIRECT_URL = "url_redirect";

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Starts as "" so that, with no arguments set, isFromLoadedOrigin sees an empty address and
     * returns false.
     */
    private String url = "";
    private String redirectUrl;
    /**
     * Lets onApproved reach the activity at most once, even when both shouldOverrideUrlLoading and
     * onPageStarted see the return address for the same navigation.
     */
    private boolean approved;
    /**
     * Marked volatile because onPageStarted writes it on the UI thread, while resultVisanet reads
     * it on the thread that serves JavaScript interface calls.
     */
    private volatile String currentPageUrl;

    public static WebviewPurchaseFragment newInstance(String url, String redirectUrl) {
        WebviewPurchaseFragment fragment = new WebviewPurchaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_REDIRECT_URL, redirectUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_purchase, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL, "");
            // A missing return address stays null, and isRedirect then never matches, so approval
            // can't fire.
            redirectUrl = getArguments().getString(ARG_REDIRECT_URL);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CompraActivity) getActivity()).showLoading();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Registered before loadUrl so the first page loaded can already call
        // MobileFunctions.resultVisanet.
        mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), "MobileFunctions");
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) getActivity()).setTitle(getString(R.string.label_metodo_pago));
    }

    private boolean isRedirect(String pageUrl) {
        // A prefix match, so the return address followed by a query string or a deeper path also
        // counts as approval.
        return !TextUtils.isEmpty(redirectUrl) && pageUrl != null && pageUrl.startsWith(redirectUrl);
    }

    private boolean isFromLoadedOrigin() {
        String page = currentPageUrl;
        if (TextUtils.isEmpty(page) || TextUtils.isEmpty(url)) {
            return false;
        }
        // Only the hosts are compared, ignoring case; scheme, port and path may differ. A loaded
        // address without a host rejects every call.
        String expectedHost = Uri.parse(url).getHost();
        String actualHost = Uri.parse(page).getHost();
        return expectedHost != null && expectedHost.equalsIgnoreCase(actualHost);
    }

    private void onApproved() {
        // getActivity() is null once the fragment is detached, and the approval is then dropped
        // without setting the flag.
        if (!approved && getActivity() != null) {
            approved = true;
            ((CompraActivity) getActivity()).hideLoading();
            ((CompraActivity) getActivity()).onKueskiApproved();
        }
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
            if (isRedirect(pageUrl)) {
                onApproved();
                // Returning true keeps the WebView from loading the return address itself.
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            // Stored before the redirect check so the origin check in resultVisanet always refers
            // to the page now starting.
            currentPageUrl = pageUrl;
            super.onPageStarted(view, pageUrl, favicon);
            if (isRedirect(pageUrl)) {
                // The return address is also caught here, for a load that reached onPageStarted
                // without being overridden; stopLoading stops fetching it, and onApproved's flag
                // keeps the approval from repeating.
                view.stopLoading();
                onApproved();
            }
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);
            if (getActivity() != null) {
                ((CompraActivity) getActivity()).hideLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // An error on the return address is not shown, since approval was already signalled
            // for it; for any other error, accepting the dialog removes this fragment.
            if (getActivity() != null && !isRedirect(failingUrl)) {
                ((CompraActivity) getActivity()).hideLoading();
                DialogBuilder.showAlertDialog(getString(R.string.network_error), getString(R.string.accept), getActivity(), false,
                        (dialogInterface, i) -> ((CompraActivity) getActivity()).removeFragment());
            }
        }
    };

    public class WebViewJavaScriptInterface {

        @JavascriptInterface
        public void resultVisanet(String transactionToken) {
            // Calls made from a page on another host, calls with an empty token and calls after
            // the fragment is detached are all dropped silently.
            if (!isFromLoadedOrigin() || TextUtils.isEmpty(transactionToken) || getActivity() == null) {
                return;
            }
            // JavaScript interface methods run off the UI thread, so the token is posted to it;
            // getActivity() is read again inside the lambda when it runs.
            getActivity().runOnUiThread(() -> ((CompraActivity) getActivity()).onVisanetToken(transactionToken));
        }
    }
}
