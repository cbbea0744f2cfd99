/*
 * Drives one payment step through the fragment's WebView, choosing the mode from the arguments
 * that onCreateView reads back. onViewCreated loads the saved Settings, turns on scripts and DOM
 * storage for both modes, fills the header, and then either builds a SpreadlyWebviewManager with
 * the payer data or loads the provider page under pageClient. In card mode the results reach the
 * host through the form's event callbacks. In page mode the WebViewClient watches each address for
 * the return address and calls onApproved. Every outcome goes to the host activity, which must be
 * a CompraAlimentosActivity because getCompraActivity casts to it.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.utils.PaymentMethodUtils;

import java.util.List;

import mx.com.ia.cinepolis.core.models.RedirectAppType;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.SpreedlyResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.PurchaseWebViewData;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.purchase.SpreadlyWebviewManager;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DensityUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

/**
 * Payment step shown in a WebView, in one of two modes. Card mode (newCardInstance) loads the
 * Spreedly card form of the chosen method and hands the tokenised card to
 * CompraAlimentosActivity.generarCompraSpreedly. Page mode (newUrlInstance) loads the page of a
 * provider that is paid on its own site (Kueski); reaching its return address means the buyer
 * approved the payment. Above the page, the ticket header of a mixed purchase and the totals.
 */
public class WebViewPaymentFragment extends BaseFragmentNoVMP {

    /**
     * newCardInstance fills only ARG_METODO_PAGO and newUrlInstance fills only the two URL keys,
     * so whether metodoPago comes back non-null is what picks the mode in onViewCreated.
     */
    private static final String ARG_METODO_PAGO = "metodo_pago";
    private static final String ARG_URL = "url_payment";
    private static final String ARG_REDIRECT_URL = "url_redirect";

    /**
     * Set by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView, so these
     * views can only be used between those two calls.
     */
    WebView mWebView;
    RelativeLayout rlHeaderBoletos;
    TextView tvInfoSubtotal;
    TextView tvInfoServiceCharge;
    TextView tvInfoTotal;
    ImageView ivPoster;
    TextView tvHeaderMovieName;
    TextView tvHeaderCinemaName;
    TextView tvHeaderDateTime;
    TextView tvHeaderShowTime;
    TextView tvHeaderScreen;
    TextView tvHeaderSeatsSelected;
    CinepolisTextView tvHeaderBoletos;
    LinearLayout boxSubtotal;
    LinearLayout boxService;

    private Unbinder unbinder;
    /**
     * Null in page mode; a non-null value selects card mode and the toolbar title.
     */
    private MetodoPago metodoPago;
    /**
     * getString with a default of "" keeps this non-null even when the key is missing or holds
     * null, so loadUrl never gets null.
     */
    private String url = "";
    /**
     * May be null or empty, and then isRedirect is always false, so the page can never count as
     * approved.
     */
    private String redirectUrl;
    /**
     * Lets onApproved report approval only once, even though both shouldOverrideUrlLoading and
     * onPageStarted can see the same return address.
     */
    private boolean approved;
    /**
     * May be null if no Settings object is stored. Card mode only reaches initSpreedlyForm when it
     * is non-null, because urlSpreedly stays null otherwise, and the card code relies on that.
     */
    private ConfigurationResponse configuration;

    /**
     * Spreedly card form of the given method (card, Citibanamex or Click to Pay).
     */
    public static WebViewPaymentFragment newCardInstance(MetodoPago metodoPago) {
        WebViewPaymentFragment fragment = new WebViewPaymentFragment();
        Bundle args = new Bundle();
        // The method travels as a Serializable argument, so it is restored with the fragment's
        // arguments when the fragment is recreated.
        args.putSerializable(ARG_METODO_PAGO, metodoPago);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page of a provider paid on its own site; redirectUrl is the address it returns to once the
     * payment is approved.
     */
    public static WebViewPaymentFragment newUrlInstance(String url, String redirectUrl) {
        WebViewPaymentFragment fragment = new WebViewPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_REDIRECT_URL, redirectUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_payment_methods, container, false);
        // Binding has to happen before onViewCreated, which configures mWebView and fills the
        // header views.
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, metodoPago stays null and url stays "", so the fragment falls into
        // page mode and loads an empty address.
        if (getArguments() != null) {
            metodoPago = (MetodoPago) getArguments().getSerializable(ARG_METODO_PAGO);
            url = getArguments().getString(ARG_URL, "");
            redirectUrl = getArguments().getString(ARG_REDIRECT_URL);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configuration = App.getInstance().getPrefs().getObject("Settings", ConfigurationResponse.class);
        // These settings are applied before the mode branch, so the card form and the provider
        // page both run with scripts and DOM storage on.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // The header is filled before either mode starts loading, and it depends only on the
        // host's purchase data.
        setHeader();
        if (metodoPago != null) {
            // A null configuration also leads to cancelSession, because urlSpreedly stays null and
            // the empty check below catches it.
            String urlSpreedly = configuration != null
                    ? PaymentMethodUtils.getUrlSpreedlyByMethodPago(metodoPago, configuration.getOthers()) : null;
            if (TextUtils.isEmpty(urlSpreedly)) {
                // No form is configured for this method: the purchase can not go on.
                getCompraActivity().cancelSession();
            } else {
                initSpreedlyForm(urlSpreedly);
            }
        } else {
            // The loading indicator stays up until onPageFinished, onApproved or onReceivedError
            // hides it.
            getCompraActivity().showLoading();
            // The client is attached before loadUrl, so the very first navigation is already
            // checked for the return address.
            mWebView.setWebViewClient(pageClient);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The card method's own name is used when there is one; otherwise page mode is assumed
            // and the Kueski label is shown.
            String title = metodoPago != null ? PaymentMethodUtils.getPaymentMethod(metodoPago, getContext())
                    : getString(R.string.payment_method_label_kueski);
            getCompraActivity().changeTitleToolbar(title);
            getCompraActivity().setGravityTitle(Gravity.CENTER);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clearing the bound views here means code running after this point must not touch
            // them.
            unbinder.unbind();
            unbinder = null;
        }
    }

    private CompraAlimentosActivity getCompraActivity() {
        // Returns null once the fragment is detached, which is why the callbacks check getActivity
        // before calling into the host.
        return (CompraAlimentosActivity) getActivity();
    }

    // ---------------------------------------------------------------------------------------------
    // Card form

    private void initSpreedlyForm(String urlSpreedly) {
        SpreadlyWebviewManager spreadlyWebviewManager = new SpreadlyWebviewManager(getContext());
        spreadlyWebviewManager.setSpreadlyURL(urlSpreedly);
        spreadlyWebviewManager.setSpreedlyWebView(mWebView);
        // The payer data and amount are read at this moment, so later changes to the host's total
        // do not reach a form that is already running.
        spreadlyWebviewManager.setPurchaseWebViewData(getPurchaseWebViewData());
        spreadlyWebviewManager.initializate();
        // The listener is attached after initializate. Its callbacks arrive later, when the
        // fragment may already be detached, so each one returns early without an activity.
        spreadlyWebviewManager.setSpreadlyWebViewEvents(new SpreadlyWebviewManager.SpreadlyWebViewEvents() {
            @Override
            public void onSprealyLoaded(SpreedlyResponse spreedlyResponse) {
                if (getActivity() == null) {
                    return;
                }
                // The Mastercard animation plays only for that brand and when it is switched on.
                spreedlyResponse.setShowMasterCardAnimation(configuration.getOthers().activeSonicBrandMasterCard
                        && "master".equals(spreedlyResponse.getCardType()));
                // The CVV requirement is cleared before the tokenised response goes to the host,
                // which carries on with the purchase.
                getCompraActivity().setRequiereCVV(false);
                getCompraActivity().generarCompraSpreedly(spreedlyResponse);
            }

            @Override
            public void onSpreadlyError(String message, RedirectAppType redirectAppType) {
                if (getActivity() == null) {
                    return;
                }
                // On accept, redirectAppType picks where to go: HOME_TRANSACCTION ends the
                // session, PAYMENT_METHODS removes this fragment, and any other value only closes
                // the dialog and leaves the form in place.
                DialogBuilder.showAlertDialogMessageWithActionAccept(message, getString(R.string.accept), getContext(), false,
                        (dialog, which) -> {
                            dialog.dismiss();
                            if (redirectAppType == RedirectAppType.HOME_TRANSACCTION) {
                                getCompraActivity().cancelSession();
                            } else if (redirectAppType == RedirectAppType.PAYMENT_METHODS) {
                                getCompraActivity().removeFragment();
                            }
                        });
            }

            @Override
            public void onSpreadlyConsoleMessage(String message) {
            }
        });
    }

    /**
     * Payer, amount and wallet handed to the card form. The wallet is offered only when one exists
     * and the wallet setting is on.
     */
    private PurchaseWebViewData getPurchaseWebViewData() {
        PurchaseWebViewData data = new PurchaseWebViewData();
        DatosUsuarioNew datosUsuario = getCompraActivity().getDatosUsuario();
        // A null user or a null field becomes "", so the form never receives null for the payer's
        // email or names.
        data.setEmail(datosUsuario != null && datosUsuario.getEmail() != null ? datosUsuario.getEmail() : "");
        data.setFirstName(datosUsuario != null && datosUsuario.getFirstName() != null ? datosUsuario.getFirstName() : "");
        data.setLastName(datosUsuario != null && datosUsuario.getLastName() != null ? datosUsuario.getLastName() : "");
        WalletSpreedly walletSpreedly = App.getInstance().getWalletSpreedly();
        // The wallet id is sent only when the app holds a wallet and the setting enables it.
        // Otherwise allocated_cards is forced to true and no wallet id is set.
        if (walletSpreedly != null && configuration.getOthers().isSpreedlyWalletEnabled()) {
            data.setWalletId(walletSpreedly.getWalletID());
            data.setAllocated_cards(walletSpreedly.isAllocated_cards());
        } else {
            data.setAllocated_cards(true);
        }
        // The frame is sized to the screen in pixels, as DensityUtils reports it.
        data.setMcFrameHeight(DensityUtils.getPixelsHeight(getActivity()));
        data.setMcFrameWidth(DensityUtils.getPixelsWidht(getActivity()));
        // Without a country currency, the currency is left at whatever PurchaseWebViewData holds
        // by default.
        if (configuration.getCurrencyCountry() != null) {
            data.setCurrency(configuration.getCurrencyCountry().getCurrencyCode());
        }
        data.setAmount(getTotal());
        // Falls back to "MX" when no current country is stored.
        data.setCountry(App.getInstance().getPrefs().getString("current.country", "MX"));
        return data;
    }

    private float getTotal() {
        // A null total from the host is sent as 0, after passing through
        // CurrencyUtils.getTotalFloat like any other amount.
        Double total = getCompraActivity().getTotalPayment();
        return CurrencyUtils.getTotalFloat(total != null ? total : 0d);
    }

    // ---------------------------------------------------------------------------------------------
    // Provider page

    private boolean isRedirect(String pageUrl) {
        // This is a prefix match: with redirectUrl "app/return", the address "app/return?id=5"
        // counts as the return address, but "other/app/return" does not.
        return !TextUtils.isEmpty(redirectUrl) && pageUrl != null && pageUrl.startsWith(redirectUrl);
    }

    private void onApproved() {
        // The activity check means approval reached after the fragment is detached is dropped
        // without setting approved.
        if (!approved && getActivity() != null) {
            approved = true;
            getCompraActivity().hideLoading();
            getCompraActivity().onKueskiApproved();
        }
    }

    private final WebViewClient pageClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
            // Returning true keeps the WebView from loading the return address once it is
            // recognised.
            if (isRedirect(pageUrl)) {
                onApproved();
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            super.onPageStarted(view, pageUrl, favicon);
            // Checked here as well, so the return address still counts when a load starts without
            // shouldOverrideUrlLoading being asked. stopLoading then keeps its content from
            // loading, and the approved flag prevents a second report.
            if (isRedirect(pageUrl)) {
                view.stopLoading();
                onApproved();
            }
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);
            // This runs for every finished page, including intermediate ones, so the indicator can
            // hide before approval.
            if (getActivity() != null) {
                getCompraActivity().hideLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // An error on the return address itself is ignored, because reaching it already means
            // approval. Any other error shows a dialog whose accept removes this fragment.
            if (getActivity() != null && !isRedirect(failingUrl)) {
                getCompraActivity().hideLoading();
                DialogBuilder.showAlertDialog(getString(R.string.unknown_error), getString(R.string.accept), getActivity(), false,
                        (dialogInterface, i) -> getCompraActivity().removeFragment());
            }
        }
    };

    // ---------------------------------------------------------------------------------------------
    // Header and totals

    /**
     * The ticket header and the subtotal/service rows appear only in a mixed purchase (tickets
     * bought with the food); the total is always shown.
     */
    private void setHeader() {
        CompraAlimentosActivity activity = getCompraActivity();
        Boletos boletos = activity.getBoletos();
        // The food order total; in a mixed purchase it already includes the ticket booking fee, as
        // the subtraction below shows.
        double total = activity.getFoodTotalOrderResponse();
        if (boletos != null) {
            rlHeaderBoletos.setVisibility(View.VISIBLE);
            boxSubtotal.setVisibility(View.VISIBLE);
            boxService.setVisibility(View.VISIBLE);
            // The ticket details and concessions come from the host activity's intent extras,
            // which were set when the purchase screen was opened.
            List ticketsDetails = (List) activity.getIntent().getSerializableExtra("tickets_details");
            ConcessionDataResponse concessionDataResponse = (ConcessionDataResponse) activity.getIntent().getSerializableExtra("Concessions");
            String concessions = PurchaseUtils.getConcessionsString(concessionDataResponse);
            // The subtotal is the total minus the booking fee: a total of 250.0 with a fee of 20.0
            // shows 230.0 as subtotal, 20.0 as service and 250.0 as total.
            tvInfoSubtotal.setText(formatMoney(total - boletos.getRawBookingFeeValue()));
            tvInfoServiceCharge.setText(formatMoney(boletos.getRawBookingFeeValue()));
            // With no poster, the image view keeps whatever it had before; the placeholder also
            // covers load failures.
            if (boletos.getPelicula().getPoster() != null) {
                Glide.with(getContext())
                        .load(boletos.getPelicula().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(ivPoster));
            }
            tvHeaderMovieName.setText(boletos.getPelicula().getNombrePelicula());
            tvHeaderCinemaName.setText(boletos.getComplejo());
            tvHeaderDateTime.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
            tvHeaderShowTime.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            tvHeaderScreen.setText(String.valueOf(boletos.getDetalleFuncion().getSala()));
            tvHeaderBoletos.setTextCapSentences(PurchaseUtils.getTicketString(ticketsDetails, concessions, getContext()));
            tvHeaderSeatsSelected.setText(boletos.getAsientos());
        } else {
            rlHeaderBoletos.setVisibility(View.GONE);
            boxSubtotal.setVisibility(View.GONE);
            boxService.setVisibility(View.GONE);
        }
        // Shown in both branches, so the total appears even when there are no tickets.
        tvInfoTotal.setText(formatMoney(total));
    }

    private String formatMoney(double amount) {
        // The amount is rounded through CurrencyUtils.getTotalFloat, formatted as money for the
        // activity, and then placed into the carrito_total string template.
        return String.format(getString(R.string.carrito_total),
                CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(amount)));
    }
}
