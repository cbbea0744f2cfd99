/*
 * Shows a PayPal payment page in a WebView and passes the outcome to the hosting
 * CompraAlimentosActivity. newInstance stores the page URL in the arguments, and onCreateView
 * reads it back. onActivityCreated shows the loading indicator, turns on JavaScript and popup
 * windows, loads the URL, and registers the "MobileFunctions" bridge and a WebViewClient. The
 * client hides the loading indicator when a page finishes and shows a network error dialog on a
 * load failure. The page reports back through resultPayPal, whose JSON is parsed and handed to the
 * activity, or through errorPayPal, whose message is shown before going back; empty or unparseable
 * payloads end in showError.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import mx.com.ia.cinepolis.core.models.Error;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;

/**
 * Every cast of context or getActivity() to CompraAlimentosActivity throws ClassCastException if
 * the fragment is hosted by any other activity.
 */
public class PayPalFragment extends BaseFragmentNoVMP {
    @BindView(R.id.container_main)
    WebView mWebView;
    /**
     * Starts as "" from the constructor and is replaced by the argument value in onCreateView.
     */
    private String url;
    /**
     * The same key is used to write the URL in newInstance and to read it in onCreateView.
     */
    private static String ARG_URL = "url_paypal";


    /**
     * The URL goes into the arguments Bundle so the framework keeps it when it recreates the
     * fragment.
     */
    public static PayPalFragment newInstance(String url) {
        PayPalFragment fragment = new PayPalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public PayPalFragment() {
        url = "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, rootView);

        // recuperar los parametros que se usaron para crear el fragment
        if (getArguments() != null) {
            // If the key is missing, the default "" is kept, so onActivityCreated loads an empty
            // URL. Right after this, null is passed to the activity's confirmationRequestPayPal
            // before any result has arrived.
            url = getArguments().getString(ARG_URL, "");
        }
        ((CompraAlimentosActivity) context).confirmationRequestPayPal(null);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CompraAlimentosActivity) getActivity()).showLoading();
        WebSettings webSettings = mWebView.getSettings();
        // Lets the page open extra windows, including windows opened from script without a user
        // gesture.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on for the page to run at all and to reach the MobileFunctions
        // bridge.
        webSettings.setJavaScriptEnabled(true);

        // Reports the upcoming load to the AppDynamics runtime just before loadUrl is called.
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);
        // Page script reaches this object as MobileFunctions, for example
        // MobileFunctions.resultPayPal(json). Its methods run on a WebView background thread, not
        // the UI thread.
        mWebView.addJavascriptInterface(new webViewJavaScriptInterface(), "MobileFunctions");
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraAlimentosActivity) context).setTitle(getString(R.string.payment_method_label_paypal));
    }

    /**
     * Built when the fragment is constructed, so the anonymous class can use the fragment's
     * getActivity and getString.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error can arrive after the fragment has detached, so the dialog is skipped
            // when there is no activity.
            if (getActivity() != null) {
                DialogBuilder
                        .showAlertDialog(getString(R.string.network_error), getString(R.string.accept), getActivity(),
                                false, (dialog, which) -> {
                                    // Accepting the dialog finishes the whole activity, not just
                                    // this fragment.
                                    getActivity().finish();
                                });
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Reports the finished page to the instrumentation runtime before normal handling.
            InstrumentationCallbacks.onPageFinishedCalled(this, webView, s);
            super.onPageFinished(webView, s);
            // Hides the loading indicator that onActivityCreated showed, but only while still
            // attached.
            if (getActivity() != null) ((CompraAlimentosActivity) getActivity()).hideLoading();
        }
    };

    /**
     * Called from the bridge thread, so the dialog work is posted to the UI thread. It passes null
     * to confirmationRequestPayPal again and then shows the unknown-error message.
     */
    private void showError() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Checked again inside the posted task because the fragment can detach between
                // posting and running.
                if (getActivity() == null) return;
                ((CompraAlimentosActivity) context).confirmationRequestPayPal(null);
                DialogBuilder
                        .showAlertDialogMessage(getString(R.string.unknown_error), getString(R.string.accept), getActivity(),
                                true);
            });
        }

    }

    /**
     * Declared as an inner class, not static, so its methods can use the fragment's context,
     * getActivity and getString.
     */
    public class webViewJavaScriptInterface {
        @JavascriptInterface
        public void resultPayPal(String stringPayPal) {
            try {
                // A null or empty payload is treated as a failure and never reaches the activity.
                if (!TextUtils.isEmpty(stringPayPal)) {
                    // Malformed JSON makes Gson throw, and the catch below sends that case to
                    // showError.
                    CompraPayPalRequest payPalResponse = new Gson().fromJson(stringPayPal, CompraPayPalRequest.class);
                    ((CompraAlimentosActivity) context).confirmationRequestPayPal(payPalResponse);
                } else {
                    showError();
                }
            } catch (Exception e) {
                // Any exception in this method ends in the generic error, including one thrown by
                // the activity's handler.
                showError();
            }
        }

        @JavascriptInterface
        public void errorPayPal(String stringPayPal) {
            try {
                if (!TextUtils.isEmpty(stringPayPal)) {
                    // The error payload is parsed as Error so that its message can be shown to the
                    // user.
                    Error payPalResponse = new Gson().fromJson(stringPayPal, Error.class);
                    Log.d("TAG", "cancelado::::" + stringPayPal);
                    // A null parse result, for example from the JSON text "null", skips the dialog
                    // without showing an error.
                    if (payPalResponse != null) {
                        // Posted to the UI thread because bridge calls arrive on a background
                        // thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogBuilder.showAlertDialog(payPalResponse.getMessage(), getString(R.string.accept),
                                        getActivity(), false, (dialog, which) -> {
                                            // Accepting the dialog calls onBackPressed to leave
                                            // the PayPal screen instead of closing the activity.
                                            getActivity().onBackPressed();
                                        });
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
