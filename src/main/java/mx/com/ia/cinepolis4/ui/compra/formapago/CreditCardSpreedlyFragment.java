/*
 * Runs the card-payment step of a ticket purchase. It takes the payment page URL for the current
 * payment method from the stored settings and fills a summary of movie, showtime, seats and
 * amounts from the hosting CompraActivity. It then hands a WebView to SpreadlyWebviewManager. When
 * the manager reports a loaded card response, the fragment stores it and passes it to the activity
 * to generate the purchase, first setting the MasterCard animation flag when the settings enable
 * it. Page errors become an alert whose accept action depends on the payment method. Every step
 * casts the host activity to CompraActivity, so the fragment only works inside that activity.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;

import java.util.List;

import mx.com.ia.cinepolis.core.models.RedirectAppType;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand.MastercardBrandResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.SpreedlyResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.PurchaseWebViewData;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.purchase.SpreadlyWebviewManager;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DensityUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethodObject;
import mx.com.ia.cinepolis4.ui.compra.formapago.presenter.MasterCardBrandPresenter;
import mx.com.ia.cinepolis4.utils.PaymentUtils;

/**
 * The presentation model is a fresh MastercardBrandResponse, and the presenter type comes from the
 * generic parameters. The payment flow itself runs through the WebView manager callbacks and the
 * host activity.
 */
public class CreditCardSpreedlyFragment  extends BaseFragment<MastercardBrandResponse, MasterCardBrandView, MasterCardBrandPresenter> {

    @BindView(R.id.tv_subtotal)
    TextView tvInfoSubtotal;
    @BindView(R.id.tv_service_charge)
    TextView tvInfoServiceCharge;
    @BindView(R.id.tv_total)
    TextView tvInfoTotal;

    @BindView(R.id.img_poster_movie)
    ImageView ivPoster;
    @BindView(R.id.tv_header_movie_name)
    TextView tvHeaderMovieName;
    @BindView(R.id.tv_header_cinema_name)
    TextView tvHeaderCinemaName;
    @BindView(R.id.tv_header_datetime)
    TextView tvHeaderDateTime;
    @BindView(R.id.tv_header_showtime)
    TextView tvHeaderShowTime;
    @BindView(R.id.tv_header_screen)
    TextView tvHeaderScreen;
    @BindView(R.id.tv_seats_selected)
    TextView tvHeaderSeatsSelected;
    @BindView(R.id.tv_header_boletos)
    CinepolisTextView tvHeaderBoletos;
    @BindView(R.id.box_subtotal)
    LinearLayout boxSubtotal;
    @BindView(R.id.box_service)
    LinearLayout boxService;


    /**
     * Found by id in onViewCreated rather than through the bound fields, so unbind leaves it
     * untouched.
     */
    private WebView spreedlyWebView;
    /**
     * Holds the last response reported by onSprealyLoaded. goToConfirmationFragment and
     * onShowMasterCardSonicBrand read it, so it must be set before either runs.
     */
    private SpreedlyResponse spreedlyResponse;
    private String urlSpreedly;
    /**
     * Rebuilt on each call to getPurchaseWebViewData, and the same object is handed to the
     * manager.
     */
    private PurchaseWebViewData purchaseWebViewData;
    private PaymentMethodObject paymentMethod;
    private ConfigurationResponse configuration;
    private boolean isWebviewLoaded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void performFieldInjection() {
        // Sets the presenter and preferencesHelper. onViewCreated reads settings through
        // preferencesHelper, so this injection has to happen before the view is created.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.credit_card_spreedly_fragment;
    }

    @Override
    protected MastercardBrandResponse createPresentationModel() {
        return new MastercardBrandResponse();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored "Settings" object and its getOthers() are used below without null checks, so
        // they must be present before this screen opens.
        configuration = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
        spreedlyWebView = view.findViewById(R.id.web_view);
        // This is a static WebView switch, so it affects every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(AppUtils.getInstance().isDebugEnabled(getContext()));
        WebSettings settings = spreedlyWebView.getSettings();
        // JavaScript must be on for the payment page and for the padding script that
        // onPageFinished injects.
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE makes every load fetch the form fresh instead of reusing a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        paymentMethod = ((CompraActivity) getActivity()).getPaymentMethod();
        urlSpreedly = PaymentUtils.getUrlSpreedlyByMethodPay(configuration.getOthers(), paymentMethod.getPaymentMethod());

        // Only the exact text "?cards_quantity=0" is removed, so "form?cards_quantity=0" becomes
        // "form". A URL with any other value, or with the parameter after "&", stays unchanged.
        String url = urlSpreedly != null ? urlSpreedly.replace("?cards_quantity=0", "") : null;

        // Without a URL for this payment method the session is cancelled, and neither the header
        // nor the web form is set up.
        if (url == null) {
            ((CompraActivity) getActivity()).cancelSession();
        } else {
            // The header runs before the manager is built. getPurchaseWebViewData reuses getTotal,
            // so the displayed total and the amount sent to the page come from the same activity
            // value.
            setTicketsInfo();
            initwWebviewManager(url);
        }
    }

    private void initwWebviewManager(String url) {


        spreedlyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Adds 200px of bottom padding to the page body after every finished load,
                // including redirects and reloads. It depends on JavaScript being enabled in
                // onViewCreated.
                spreedlyWebView.loadUrl("javascript:(function() { " +
                        "document.body.style.paddingBottom = '200px'; " +
                        "})()");
            }
        });

        SpreadlyWebviewManager spreadlyWebviewManager = new SpreadlyWebviewManager(getContext());
        spreadlyWebviewManager.setSpreadlyURL(url);
        spreadlyWebviewManager.setSpreedlyWebView(spreedlyWebView);
        spreadlyWebviewManager.setPurchaseWebViewData(getPurchaseWebViewData());
        // URL, WebView and purchase data are all set on the manager before initializate() is
        // called; the event listener is attached only afterwards.
        spreadlyWebviewManager.initializate();
        spreadlyWebviewManager.setSpreadlyWebViewEvents(new SpreadlyWebviewManager.SpreadlyWebViewEvents() {
            @Override
            public void onSprealyLoaded(SpreedlyResponse spreedlyResponse) {
                CreditCardSpreedlyFragment.this.spreedlyResponse = spreedlyResponse;
                // With activeSonicBrandMasterCard off, the response goes straight to the purchase
                // and the animation flag is never set here.
                if (configuration.getOthers().activeSonicBrandMasterCard)
                    onShowMasterCardSonicBrand();
                else
                    goToConfirmationFragment();
            }

            @Override
            public void onSpreadlyError(String message, RedirectAppType redirectAppType) {
                // While attached, the generic localized message is used. When detached,
                // showMessage returns without showing anything, so the manager's own text never
                // reaches a dialog.
                String messageError = getActivity()!=null ? getString(R.string.error_generico_spreedly) : message;
                showMessage(messageError,redirectAppType);
            }

            // Console output from the page is ignored.
            @Override
            public void onSpreadlyConsoleMessage(String message) {

            }
        });
    }


    private void setTicketsInfo() {
        Boletos datosBoletos = ((CompraActivity) getActivity()).getDatosBoletos();
        List<TicketSelected> ticketSelected = ((CompraActivity) getActivity()).getTicketsSelected();
        String concessionsString = PurchaseUtils.getConcessionsString(((CompraActivity) getActivity()).getConcessionData());

        // Header texts are set only when the views are bound and ticket data exists. The totals
        // below are filled either way.
        if (tvHeaderCinemaName != null && datosBoletos != null) {
            tvHeaderMovieName.setText((datosBoletos.getPelicula().getNombrePelicula()));
            tvHeaderCinemaName.setText((datosBoletos.getComplejo()));
            tvHeaderDateTime.setText(DateUtil.getDateComingSoonComplete(datosBoletos.getDetalleFuncion().getFechaHora()));
            tvHeaderShowTime.setText(DateUtil.getShowTime(datosBoletos.getDetalleFuncion().getFechaHora()));
            tvHeaderScreen.setText((Integer.toString(datosBoletos.getDetalleFuncion().getSala())));
            // The ticket and concessions text is lowercased before being passed to
            // setTextCapSentences.
            tvHeaderBoletos.setTextCapSentences(PurchaseUtils.getTicketString(ticketSelected, concessionsString, getContext()).toLowerCase());
            tvHeaderSeatsSelected.setText((datosBoletos.getAsientos()));
            // The poster loads only when a poster value exists. The same generic drawable serves
            // as both placeholder and error image, so a failed load looks the same as a pending
            // one.
            if (datosBoletos.getPelicula().getPoster() != null) {
                Glide.with(getActivity())
                        .load(datosBoletos.getPelicula().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(ivPoster));
            }

        }
        setTotal();
        setSubtotal();
    }


    /**
     * Converts the activity's total payment through CurrencyUtils.getTotalFloat. setTotal and
     * getPurchaseWebViewData both use this value.
     */
    private float getTotal() {
        return CurrencyUtils.getTotalFloat(((CompraActivity) getActivity()).getTotalPayment());
    }

    private void setTotal() {
        tvInfoTotal.setText(String.format(getString(R.string.label_total_compra), (CurrencyUtils.floatToMoney(getContext(), getTotal()))));
    }

    private void setSubtotal() {
        SeatsSelectResponse seatsSelectResposne = ((CompraActivity) getActivity()).getSeatSelectRespose();
        // Both the subtotal and service-charge rows appear only when a seat response exists with a
        // booking fee above zero. A missing response or a fee of 0 hides both rows.
        if (seatsSelectResposne != null && seatsSelectResposne.getBookingFeeValue() > 0) {
            boxSubtotal.setVisibility(View.VISIBLE);
            boxService.setVisibility(View.VISIBLE);
            Integer bookingFeeValue = seatsSelectResposne.getBookingFeeValue();
            Integer subtotalValue = seatsSelectResposne.getSubtotalValue();
            tvInfoServiceCharge.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(bookingFeeValue)));
            tvInfoSubtotal.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(subtotalValue)));
        } else {
            boxSubtotal.setVisibility(View.GONE);
            boxService.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The payment method is re-read on every resume, so getPaymentMessageNavigation sees
            // the activity's current choice.
            paymentMethod = ((CompraActivity) getActivity()).getPaymentMethod();
            switch (paymentMethod.getPaymentMethod()) {
                case CITIBANAMEX_SPREEDLY:
                    ((CompraActivity) getActivity()).setTitle(getString(R.string.payment_method_label_citibanamex));
                    break;
                case CREDIT_CARD_SPREEDLY:
                    ((CompraActivity) getActivity()).setTitle(getString(R.string.payment_method_label_bank_card_spreedly));
                    break;
                case C2P:
                    ((CompraActivity) getActivity()).setTitle(getString(R.string.payment_method_label_c2p));
                    break;
                // Any other payment method leaves the activity title as it was; only the centering
                // below still applies.
                default:
                    break;
            }
            ((CompraActivity) getContext()).setGravityTitle(Gravity.CENTER);
        }
    }

    /**
     * On accept, PAYMENT_METHODS removes this fragment and HOME_TRANSACCTION cancels the session.
     * Any other type only dismisses the dialog. Nothing is shown once the fragment has left its
     * activity.
     */
    private void showMessage(String message,RedirectAppType redirectAppType) {
        if (getActivity() == null) return;
        // The redirect target is worked out once, before the dialog opens, and the accept callback
        // uses that captured value.
        RedirectAppType redirectAppTypeEvaluate = getPaymentMessageNavigation(redirectAppType);
        DialogBuilder.showAlertDialogMessageWithActionAccept(message, getString(R.string.accept), getContext(), false, new DialogBuilder.AlertActionOk() {
            @Override
            public void OnAccept(DialogInterface dialog, int which) {
                dialog.dismiss();

                switch (redirectAppTypeEvaluate){
                    case PAYMENT_METHODS:
                        ((CompraActivity) getActivity()).removeFragment();
                        break;
                    case HOME_TRANSACCTION:
                        ((CompraActivity) getContext()).cancelSession();
                        break;
                    default:
                        break;

                }


            }
        });
    }


    private void goToConfirmationFragment() {
        // Skipped when detached. Otherwise it clears the CVV requirement and hands the stored
        // response to the activity to generate the purchase.
        if (getActivity() != null) {
            ((CompraActivity) getActivity()).setRequiereCVV(false);
            ((CompraActivity) getActivity()).generarCompraSpreedly(spreedlyResponse);
        }
    }

    private void onShowMasterCardSonicBrand() {
        // A case-sensitive comparison with "master": "master" sets the flag true, while "visa" or
        // "Master" set it false. The flag is always written, and the purchase continues in both
        // cases.
        spreedlyResponse.setShowMasterCardAnimation(spreedlyResponse.getCardType().equals("master"));
        goToConfirmationFragment();
    }


    /**
     * The wallet id is sent only when a wallet exists and wallet use is enabled, with
     * allocated_cards copied from the wallet. Otherwise no wallet id is set and allocated_cards is
     * true. The frame size uses the screen's pixel height and width, and the country falls back to
     * "MX" when no current country is stored.
     */
    private PurchaseWebViewData getPurchaseWebViewData() {
        WalletSpreedly walletSpreedly = App.getInstance().getWalletSpreedly();
        boolean isWalletUseEnable = configuration.getOthers().isSpreedlyWalletEnabled();
        purchaseWebViewData = new PurchaseWebViewData();
        purchaseWebViewData.setEmail(getEmail());
        if (walletSpreedly != null && isWalletUseEnable) {
            purchaseWebViewData.setWalletId(walletSpreedly.getWalletID());
            purchaseWebViewData.setAllocated_cards(walletSpreedly.isAllocated_cards());
        } else
            purchaseWebViewData.setAllocated_cards(true);

        purchaseWebViewData.setFirstName(getName());
        purchaseWebViewData.setLastName(getLastName());
        purchaseWebViewData.setMcFrameHeight(DensityUtils.getPixelsHeight(getActivity()));
        purchaseWebViewData.setMcFrameWidth(DensityUtils.getPixelsWidht(getActivity()));
        purchaseWebViewData.setCurrency(configuration.getCurrencyCountry().getCurrencyCode());
        purchaseWebViewData.setAmount(getTotal());
        purchaseWebViewData.setCountry(preferencesHelper.getString("current.country", "MX"));

        return this.purchaseWebViewData;
    }

    /**
     * getEmail, getName and getLastName each return "" when the fragment is detached, the activity
     * has no bill-to data, or that field is null. This way the purchase data never receives null
     * names or email.
     */
    private String getEmail() {
        return getActivity() != null && ((CompraActivity) getActivity()).getBillTo() != null && ((CompraActivity) getActivity()).getBillTo().getEmail() != null ? ((CompraActivity) getActivity()).getBillTo().getEmail() : "";
    }

    private String getName() {
        return getActivity() != null && ((CompraActivity) getActivity()).getBillTo() != null && ((CompraActivity) getActivity()).getBillTo().getFirstName() != null ? ((CompraActivity) getActivity()).getBillTo().getFirstName() : "";
    }

    private String getLastName() {
        return getActivity() != null && ((CompraActivity) getActivity()).getBillTo() != null && ((CompraActivity) getActivity()).getBillTo().getLastName() != null ? ((CompraActivity) getActivity()).getBillTo().getLastName() : "";
    }


    /**
     * Credit card and Citibanamex Spreedly payments only show the message without navigating;
     * other payment methods follow the given redirect type.
     */
    private RedirectAppType getPaymentMessageNavigation(RedirectAppType redirectAppType){
        // For example, C2P with PAYMENT_METHODS keeps PAYMENT_METHODS, so accepting the dialog
        // removes this fragment. CREDIT_CARD_SPREEDLY with HOME_TRANSACCTION becomes DEFAULT, so
        // accepting only dismisses the dialog.
        return paymentMethod.getPaymentMethod().equals(PaymentMethod.CREDIT_CARD_SPREEDLY) ||
                paymentMethod.getPaymentMethod().equals(PaymentMethod.CITIBANAMEX_SPREEDLY ) ?
                RedirectAppType.DEFAULT : redirectAppType;
    }


}
