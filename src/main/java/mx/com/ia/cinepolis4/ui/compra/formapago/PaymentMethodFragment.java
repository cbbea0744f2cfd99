/*
 * Shows the booking summary (movie, showtime, seats, totals) and the payment methods offered for
 * the current booking, then routes the user's choice to the matching next step in the hosting
 * CompraActivity. When the view is created it asks the presenter for payment methods.
 * onSuccessMethods filters them with getPaymentMethods, moves the bank-card entry into its own
 * row, and splits the rest across two adapters at that entry's position. Choices come back through
 * OnPaymentMethodSelected, which either opens a following fragment or calls into the activity.
 * Fields such as token, isLoginStarted, card and showWalletSpreedly carry state between these
 * callbacks and across onResume.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.metododepago.ConfigureVisaPaymentInfo;
import com.ia.alimentoscinepolis.utils.PaymentMethodUtils;
import com.pelvinex.checkout.VisaPaymentSummary;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.PaymentMethodSpreedlyResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.SpreedlyResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.PaymentMethodView;
import mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.presenter.PaymentMethodPresenter;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CineCashPurchaseActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraModel;
import mx.com.ia.cinepolis4.ui.compra.formapago.adapters.PaymentMethodAdapter;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethodObject;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Acts as the presenter's view, the adapters' click listener, the activity's purchase-service
 * callback and the checkout wrapper's result listener, so most entry points are callbacks from
 * those sources. Nearly every path casts getActivity() or getContext() to CompraActivity, so the
 * fragment must be hosted by that activity.
 */
public class PaymentMethodFragment
        extends BaseFragment<PaymentMethodResponse, PaymentMethodView, PaymentMethodPresenter>
        implements PaymentMethodView,
        PaymentMethodAdapter.PaymentMethodListener,
        CompraActivity.CinepolisActivityPurchaseService,
        ConfigureVisaPaymentInfo.VisaCheckoutResult {

    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;

    @BindView(R.id.tv_showtime)
    TextView tvShowTime;

    @BindView(R.id.tv_datetime)
    TextView tvDateTime;

    @BindView(R.id.tv_screen)
    TextView tvScreen;

    @BindView(R.id.img_poster_movie)
    ImageView imgPoster;

    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;

    @BindView(R.id.tv_seats)
    TextView tvSeats;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_tickets)
    CinepolisTextView tvTickets;

    @BindView(R.id.box_subtotal)
    LinearLayout boxSubtotal;

    @BindView(R.id.box_service)
    LinearLayout boxService;

    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;

    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;

    /**
     * recyclerView1 holds the methods listed before the bank-card entry, recyclerView2 those after
     * it, and recyclerViewWallet the stored cards plus an add-new entry.
     */
    private RecyclerView recyclerView1, recyclerView2,recyclerViewWallet;
    private PaymentMethodAdapter adapter1, adapter2,adapterWallet;
    /**
     * Accumulates methods and routes across responses. It is reset to empty lists only in
     * getPaymentMethodsService, so onSuccessMethods and allMethods append to whatever it already
     * holds.
     */
    private PaymentMethodResponse paymentMethods;
    private Button btnBack;
    private CompraModel compraModel;

    /**
     * Kind value sent together with the CVV when a stored card token is re-cached.
     */
    public static final String KIND_CVV_RE_CACHING = "credit_card";

    /**
     * Stored cards from onAddWalletcardList followed by an appended add-new entry; stays null
     * until that callback runs.
     */
    private PaymentMethodResponse walletSpreedlyCards;
    /**
     * Toggle for the wallet list: true means the next tap on the bank-card row expands it. It is
     * set back to true on every onResume.
     */
    private Boolean showWalletSpreedly = true;
    /**
     * Created in onViewCreated; its pending profile request is cancelled in onDetach.
     */
    private ConfigureVisaPaymentInfo visaChekout;
    /**
     * Supplies the list of disabled payment methods; it is restored from saved state or taken from
     * the activity.
     */
    private TicketsSettingsResponse ticketsSettings;

    private ConfigurationResponse configuration;
    private DatosUsuarioNew billTo;

    RelativeLayout bankCardsLayout;
    ImageView imgBankCard;
    TextView tvBankcard;

    /**
     * Loyalty session token read from preferences, an empty string when absent. It is reloaded in
     * onViewCreated and, after a login was started, in onResume.
     */
    private String token;
    /**
     * Set when validateCinecash opens the login screen, so the next onResume can retry the
     * CINECASH choice once a token exists.
     */
    private Boolean isLoginStarted;

    /**
     * Card whose CVV is being re-cached; it is read and then cleared by onSuccessReCachingCVV.
     */
    private Card card = null;
    public static final String KEY_EMAIL = "emailPurchase";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        // The layout is inflated here and bound with ButterKnife; the views without @BindView are
        // looked up by id just after.
        View view = inflater.inflate(R.layout.fragment_medio_pago, container, false);
        ButterKnife.bind(this, view);

        recyclerView1 = view.findViewById(R.id.rv_medios_pago_1);
        recyclerView2 = view.findViewById(R.id.rv_medios_pago_2);
        recyclerViewWallet = view.findViewById(R.id.rv_wallet_spreedly);
        bankCardsLayout = view.findViewById(R.id.bank_cards_layout);
        imgBankCard = view.findViewById(R.id.img_bank_card);
        tvBankcard = view.findViewById(R.id.tv_bank_card);
        btnBack = view.findViewById(R.id.btn_previous);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 24 and later the incoming bundle is replaced with the one held by the app's
        // save-state utility under this class name. This matches onSaveInstanceState, which writes
        // there instead of to the framework bundle.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(this.getClass().getName());
        }
        super.onCreate(savedInstanceState);
        // Saved settings take priority; on a fresh start they are taken from the activity.
        if(savedInstanceState!=null){
            ticketsSettings = (TicketsSettingsResponse)savedInstanceState.getSerializable("ticketsSettings");
        }else {
            ticketsSettings = ((CompraActivity) getActivity()).getTicketSettings();
        }
        compraModel = ((CompraActivity) getActivity()).getModel();
        // Configuration comes from preferences under "Settings". hasWalletSpreedlyCardsSaved,
        // getReCacheSpreedlyToken and onSuccessMethods all read its others section.
        configuration = App.getInstance().getPrefs().getObject("Settings", ConfigurationResponse.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared before the token is loaded so a fresh view does not replay a pending cinecash
        // choice.
        isLoginStarted = false;
        loadToken();

        // The adapters start empty and are filled when the presenter's results arrive.
        adapter1 = new PaymentMethodAdapter(getContext(), new ArrayList<>(), this, new ArrayList<>());
        adapter2 = new PaymentMethodAdapter(getContext(), new ArrayList<>(), this, new ArrayList<>());
        adapterWallet = new PaymentMethodAdapter(getContext(), new ArrayList<>(), this, new ArrayList<>());
        configureRecyclerView(adapter1, recyclerView1);
        configureRecyclerView(adapter2, recyclerView2);
        configureRecyclerView(adapterWallet,recyclerViewWallet);
        btnBack.setOnClickListener(clickListener);
        ((CompraActivity) getContext()).setCinepolisActivityPurchaseService(this);
        // Both rows stay hidden unless setSubtotal finds a positive booking fee.
        boxSubtotal.setVisibility(View.GONE);
        boxService.setVisibility(View.GONE);
        setTicketsInfo();
        // Visa checkout is set up before the methods request because it needs the activity's total
        // and session id, and it must exist before VISA_CHECKOUT can be chosen.
        initializateVisaCheckout();
        getPaymentMethodsService();

        tvBankcard.setText(getString(R.string.payment_method_label_bank_card_spreedly));
        imgBankCard.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_payment_tarjeta));
        // Tapping the bank-card row either toggles the wallet list or goes straight to entering a
        // new card; see manageWalletSpreedly.
        bankCardsLayout.setOnClickListener(v ->{
            manageWalletSpreedly();
        });
    }

    /**
     * Nested scrolling is turned off so the list does not scroll on its own, and a fixed size
     * keeps item changes from resizing the view.
     */
    private void configureRecyclerView(PaymentMethodAdapter adapter, RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) getContext()).setTitle(getString(R.string.label_metodo_pago));
        ((CompraActivity) getContext()).setGravityTitle(Gravity.LEFT);
        // Runs after a return from the login screen opened by validateCinecash. A non-empty token
        // means the login worked, so bill-to data is refreshed and the CINECASH flow runs again.
        // isLoginStarted is left as is here; validateCinecash clears it.
        if(isLoginStarted) {
            loadToken();
            if (!token.isEmpty()) {
                refreshBillTo();
                OnPaymentMethodSelected(new PaymentMethodObject(PaymentMethod.CINECASH));
            }
        }
        ((CompraActivity) getActivity()).setRequiereCVV(false);
        // Re-armed so that the next tap on the bank-card row expands the wallet list.
        showWalletSpreedly = true;
    }

    @Override
    protected int getFragmentLayout() {
        return 0;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected PaymentMethodResponse createPresentationModel() {
        return new PaymentMethodResponse();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Settings are always written, but on API 24 and later the bundle goes to the app's
        // save-state utility rather than to the superclass, mirroring onCreate.
        outState.putSerializable("ticketsSettings",ticketsSettings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(this.getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Only the back button uses this listener; it delegates to the activity's back handling.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_previous: {
                    getActivity().onBackPressed();
                }
            }
        }
    };

    /**
     * Fills the summary from the activity's showtime details. When the details or bound views are
     * missing, only the total and subtotal are set.
     */
    private void setTicketsInfo() {
        ShowtimeDetails showtimeDetails = ((CompraActivity) getActivity()).getShowtimeDetails();
        String concesiones = PurchaseUtils.getConcessionsString(((CompraActivity) getActivity()).getConcessionData());

        if (tvCinemaName != null && showtimeDetails != null) {
            this.tvCinemaName.setText(showtimeDetails.getCinema().getName());
            this.tvMovieName.setText(showtimeDetails.getMovie().getName());
            this.tvShowTime.setText(DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime(), getContext()));
            this.tvDateTime.setText(DateUtil.getDateComingSoonComplete(showtimeDetails.getShowtime().getDatetime()));
            this.tvScreen.setText(Integer.toString(showtimeDetails.getShowtime().getScreen()));
            // The poster loads only when a URL exists; the generic image serves as both
            // placeholder and error image.
            if(showtimeDetails.getMovie().getPoster()!=null){
                Glide.with(getContext())
                        .load(showtimeDetails.getMovie().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(imgPoster));
            }
            // Falls back to an empty ticket list when the fragment has no context.
            List boletos = getContext() != null ? ((CompraActivity) getContext()).getTicketsSelected() : new ArrayList<>();
            this.tvTickets.setTextCapSentences(PurchaseUtils.getTicketString(boletos, concesiones, getContext()));
            this.tvSeats.setText(((CompraActivity) getActivity()).getDatosBoletos().getAsientos());
        }
        setTotal();
        setSubtotal();
    }

    /**
     * The activity's int total is turned into a float by CurrencyUtils.getTotalFloat before it is
     * formatted into the total label.
     */
    private void setTotal(){
        final int total = ((CompraActivity) getActivity()).getTotalPayment();
        this.tvTotal.setText(String.format(getString(R.string.label_total_compra), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(total))));
    }

    private void setSubtotal() {
        SeatsSelectResponse seatSelectRespose = ((CompraActivity) getActivity()).getSeatSelectRespose();
        // The subtotal and service rows appear only for a positive booking fee; a zero fee or a
        // missing seat response leaves both hidden.
        if (seatSelectRespose != null && seatSelectRespose.getBookingFeeValue() > 0) {
            boxSubtotal.setVisibility(View.VISIBLE);
            boxService.setVisibility(View.VISIBLE);
            final int bookingFee = seatSelectRespose.getBookingFeeValue();
            final int subtotal = seatSelectRespose.getSubtotalValue();
            this.tvServiceCharge.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(bookingFee)));
            this.tvSubtotal.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(subtotal)));
        }
    }

    /**
     * Resets paymentMethods before each request, so a retry from onErrorMethods starts from empty
     * lists instead of duplicating entries. Without a model no request is made and no loading
     * indicator is shown.
     */
    private void getPaymentMethodsService() {
        paymentMethods = new PaymentMethodResponse(new ArrayList<PaymentMethodResponse.Methods>(),  new ArrayList<String>());
        if(compraModel== null)
            return;
        if(getActivity()!=null)
            ((CompraActivity)getActivity()).showLoading();
        getPresenter().getPaymenMethod(compraModel.getSeatsResponse().getCinemaId(), compraModel.getSeatsResponse().getShowtimeId(), "tickets", getPaymentMethodsRequest());
    }

    /**
     * The request carries the selected seats plus the promotion folio from the activity's model.
     */
    private PaymentMethodsRequest getPaymentMethodsRequest() {
        PaymentMethodsRequest request = new PaymentMethodsRequest(((CompraActivity) getActivity()).getSeatsSelectedHopks());
        request.setFolio(((CompraActivity) getActivity()).getModel().getFolioPromocion());
        return request;
    }

    /**
     * The wallet is used only when stored cards are available and no configured ticket promotion
     * is active.
     */
    private boolean isWalletSpreedlyEnabled(){
        return hasWalletSpreedlyCardsSaved() && !isPromotionEnabled();
    }

    /**
     * All four conditions must hold: a wallet object, the configuration switch, an allowed country
     * and a non-null email list.
     */
    private boolean hasWalletSpreedlyCardsSaved(){
        WalletSpreedly walletSpreedly = App.getInstance().getWalletSpreedly();
        boolean isWalletSpreedlyEnabled = configuration.others.isSpreedlyWalletEnabled();
        return walletSpreedly != null
                && isWalletSpreedlyEnabled
                && walletSpreedly.isAllowedCountry()
                && walletSpreedly.getEmails()!= null;
    }

    /**
     * True only when benefits are enabled, the folio is non-empty and it matches one of the
     * configured ticket promotions; an empty folio ends the check before the list is scanned.
     */
    private boolean isPromotionEnabled(){
        return SettingsUtils.isBenefitsEnabled() && !((CompraActivity)getContext()).getModel().getFolioPromocion().isEmpty() && isSelectedPromotion(SettingsUtils.getTicektsPromotions());
    }

    /**
     * Matching is exact string equality between each promotion code and the model's folio; an
     * empty list gives false.
     */
    private boolean isSelectedPromotion(List<ConfigurationResponse.TicketsPromotions> promotions){
        for (ConfigurationResponse.TicketsPromotions promotion:promotions) {
            if(promotion.getPromotion().equals(((CompraActivity)getContext()).getModel().getFolioPromocion()))
                return true;
        }
            return false;
    }

    /**
     * Central dispatcher for adapter taps and for internal re-entries from onResume,
     * onLoyaltyResponse, onCinecashBalanceResponse and manageWalletSpreedly. The choice is stored
     * on the activity before the switch. The analytics event is sent after it for every method
     * that passes the webview check, NOT_FOUND included.
     */
    @Override
    public void OnPaymentMethodSelected(PaymentMethodObject data) {
        // Methods that need the activity's webview are dropped when its check fails. In that case
        // the stored method is not changed and no analytics event is sent.
        if(!validateWebviewControl(data.getPaymentMethod()))
            return;
        ((CompraActivity) getContext()).setPaymentMethod(data);
        switch (data.getPaymentMethod()) {
            case CREDIT_CARD:
                ((CompraActivity) getContext()).startNextFragment(new BankCardDataFragment());
                break;
            case CREDIT_CARD_SPREEDLY:
                ((CompraActivity) getContext()).startNextFragment(new CreditCardSpreedlyFragment());
                break;
            case CITIBANAMEX_SPREEDLY:
                ((CompraActivity) getContext()).startNextFragment(new CreditCardSpreedlyFragment());
                break;
            case AMEX_CARD:
                ((CompraActivity) getContext()).startNextFragment(new BankCardDataFragment(),true);
                break;
            // Builds the reservation request from the activity's bill-to data and moves straight
            // to confirmation.
            case RESERVE:
                billTo = ((CompraActivity) getContext()).getBillTo();
                ((CompraActivity)getContext()).generarReservaRequest(billTo);
                ((CompraActivity) getContext()).startNextFragment(new ConfirmacionFragment());
                break;
            case CLUB_CINEPOLIS:
                loginCC();
                break;
            // Bill-to data prefers the user data saved in preferences over the activity's copy.
            // The balance and purchase value are then compared in validateCinecash.
            case CINECASH:
                float saldo = ((CompraActivity) getContext()).getUserCinecashBalance();
                float totalPurchase = ((CompraActivity) getContext()).getCurrentPurchaseValue();
                if(preferencesHelper.contains("KEY_USER_DATA"))
                    this.billTo =  preferencesHelper.getObject("KEY_USER_DATA",DatosUsuarioNew.class);
                else
                    this.billTo = ((CompraActivity) getContext()).getBillTo();
                 validateCinecash(billTo, saldo, totalPurchase);
                break;
            case VISA_CHECKOUT:
                visaChekout.startVisaCheckout();
                break;
            case PAYPAL:
                if (getActivity() instanceof CompraActivity)
                    ((CompraActivity) getContext()).getUrlPayPal();
                break;
            case VISA_NET:
                if (getActivity() instanceof CompraActivity) {
                    ((CompraActivity) getContext()).startNextFragment(new ConfirmacionFragment());
                }
                break;
            case C2P:
                ((CompraActivity) getContext()).startNextFragment(new CreditCardSpreedlyFragment());
                break;
            // The minimum amount is checked against getTotalPayment; below it, an alert is shown
            // and no payment page is requested.
            case KUESKI:
                boolean isValid = AppUtils.getInstance().getPreferences().validMinimalKueskyAmount(((CompraActivity) getActivity()).getTotalPayment());
                if(isValid) {
                    if (getActivity() instanceof CompraActivity)
                        ((CompraActivity) getContext()).getUrlPayKueski();
                }else DialogBuilder.showAlertDialogMessage(
                        AppUtils.getInstance().getPreferences().getAlertMinimalKueskyAmountMessage(getContext()),
                        getString(R.string.accept),
                        getContext(),
                        true);
                break;
            // Fallback for methods this screen cannot handle.
            case NOT_FOUND:
                Toast.makeText(getContext(), "Metodo de pago no disponible", Toast.LENGTH_LONG).show();
                break;
        }

        // Sends the chosen method's analytics value, which PaymentMethodUtils derives from the
        // enum name.
        App.getInstance().getGaController().sendPaymentMethodSelected(AnalyticsUtils.getPaymentMethodSelectedData(PaymentMethodUtils.getPaymentMethodAnalyticsValue(data.getPaymentMethod().toString(),getContext())));
    }

    /**
     * Without a session token the user must confirm before login starts; with one, login starts at
     * once. Declining or cancelling the dialog only closes it.
     */
    private void loginCC() {
        if(AppUtils.getInstance().getTokenSesion(getContext()).isEmpty()) {
            DialogBuilder.showQuestionDialogTCC(
                    null,
                    getString(R.string.club_cinepoli_UL_purchased_procces),
                    getString(R.string.club_cinepoli_UL_accept_purchased_procces),
                    getString(R.string.club_cinepoli_UL_cancel_purchased_procces),
                    getActivity(),
                    false,
                    new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            beginLoyaltyPurchase();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }else{
            beginLoyaltyPurchase();
        }
    }

    /**
     * Marks on the activity that the login came from this screen, then starts the activity's login
     * flow.
     */
    private void beginLoyaltyPurchase(){
        ((CompraActivity) getContext()).setFromPaymentMethod(true);
        ((CompraActivity) getContext()).loginUniversalLoginRCC();
    }

    /**
     * With more than one wallet entry (at least one stored card plus the add-new entry), a tap
     * toggles the list and the row background. Otherwise, including before the wallet has loaded,
     * it goes straight to CREDIT_CARD_SPREEDLY. Example: the first tap, with the flag true, shows
     * the list with the selected background and sets the flag to false; the second tap hides it.
     */
    private void manageWalletSpreedly(){
        if(walletSpreedlyCards != null && walletSpreedlyCards.methods.size() > 1) {
            recyclerViewWallet.setVisibility(showWalletSpreedly ? View.VISIBLE : View.GONE);
            bankCardsLayout.setBackground(showWalletSpreedly ? ContextCompat.getDrawable(getContext(), R.drawable.bg_item_metodo_pago_parcial_selected):ContextCompat.getDrawable(getContext(), R.drawable.bg_item_metodo_pago_parcial));
            showWalletSpreedly = !showWalletSpreedly;
        }else{
            OnPaymentMethodSelected(new PaymentMethodObject(PaymentMethod.CREDIT_CARD_SPREEDLY));
        }
    }

    /**
     * Only the five methods listed here depend on the activity's webview check; every other method
     * passes.
     */
    private boolean validateWebviewControl(PaymentMethod paymentMethod){
        switch (paymentMethod){
            case CREDIT_CARD_SPREEDLY:
            case CITIBANAMEX_SPREEDLY:
            case PAYPAL:
            case C2P:
            case KUESKI:
                return ((CompraActivity)getActivity()).validateWebView(getActivity());
            default:return true;
        }
    }

    /**
     * Called when a stored wallet card is picked. With a CVV, the token is re-cached first and the
     * purchase finishes in onSuccessReCachingCVV. Without one, the purchase request is built and
     * sent right away.
     */
    @Override
    public void onPaymentMethodSpreedly(Card card) {
        if(getContext() == null || getActivity()==null)
            return;
        if(!card.getCVV().isEmpty()) {
            // The card is stored only after the re-cache request has been issued;
            // onSuccessReCachingCVV reads it from this field.
            this.card = null;
            getReCacheSpreedlyToken(card);
            this.card = card;
        }else{
            SpreedlyResponse spreedlyResponse = new SpreedlyResponse();
            spreedlyResponse.setNumber(card.getCardNumber());
            spreedlyResponse.setToken(card.getPaymentMethodToken());
            spreedlyResponse.setRetain(false);
            spreedlyResponse.setEmail(card.getEmail());
            spreedlyResponse.setCardType(card.getCardType());
            // The card-brand animation flag is turned on when the brand string is exactly
            // "master".
            spreedlyResponse.setShowMasterCardAnimation(spreedlyResponse.isShowMasterCardAnimation() || card.getBrand().equals("master"));
            ((CompraActivity) getActivity()).setCardSpreedly(card);
            ((CompraActivity) getActivity()).setRequiereCVV(false);
            ((CompraActivity) getActivity()).setPaymentMethod(new PaymentMethodObject(PaymentMethod.CREDIT_CARD_SPREEDLY));
            ((CompraActivity) getActivity()).generarCompraSpreedly(spreedlyResponse);
        }
    }

    /**
     * When no environment key is configured, no re-cache request is made.
     */
    private void getReCacheSpreedlyToken(Card card){
        if(!configuration.others.spEnvironmentKey.isEmpty()) {
            getPresenter().getReCachingTokenCVV(card.getPaymentMethodToken(), configuration.others.spEnvironmentKey,KIND_CVV_RE_CACHING, card.getCVV());
        }
    }

    /**
     * Builds the same purchase request as the no-CVV path in onPaymentMethodSpreedly. It returns
     * without action when detached or when no card is pending.
     */
    @Override
    public void onSuccessReCachingCVV(ReCachingResponse reCachingResponse) {
        if(getContext() == null || getActivity()==null || card == null)
            return;
        SpreedlyResponse spreedlyResponse = new SpreedlyResponse();
        spreedlyResponse.setNumber(card.getCardNumber());
        spreedlyResponse.setToken(card.getPaymentMethodToken());
        spreedlyResponse.setRetain(false);
        spreedlyResponse.setEmail(card.getEmail());
        spreedlyResponse.setCardType(card.getCardType());
        spreedlyResponse.setShowMasterCardAnimation(spreedlyResponse.isShowMasterCardAnimation() || card.getBrand().equals("master"));
        ((CompraActivity) getActivity()).setCardSpreedly(card);
        ((CompraActivity) getActivity()).setRequiereCVV(false);
        ((CompraActivity) getActivity()).setPaymentMethod(new PaymentMethodObject(PaymentMethod.CREDIT_CARD_SPREEDLY));
        ((CompraActivity) getActivity()).generarCompraSpreedly(spreedlyResponse);
        // Cleared so that a repeated success callback cannot send the purchase twice.
        card = null;
    }

    /**
     * Builds a filtered copy that shares its routes with the input. A method is dropped when it is
     * in the disabled list. When the KEY_FOLIO_PROMOTION preference is true, only the seven keys
     * listed below survive, and this decision overrides the disabled list. Finally, only the
     * twelve known keys are kept, in server order. Example: with the promotion flag set,
     * [cinecash, spreedly, loyalty] becomes [spreedly].
     */
    private PaymentMethodResponse getPaymentMethods(PaymentMethodResponse paymentMethodResponse) {
        PaymentMethodResponse paymentMethod = new PaymentMethodResponse();
        paymentMethod.routes = paymentMethodResponse.getRoutes();
        List<PaymentMethodResponse.Methods> methods = new ArrayList<>();
        for (PaymentMethodResponse.Methods item : paymentMethodResponse.getMethods()) {
            boolean showMethod = true;
            if (ticketsSettings != null &&
                    ticketsSettings.getPaymentMethodsDisabled() != null
                    && ticketsSettings.getPaymentMethodsDisabled().contains(item)
                    ) {
                showMethod = false;
            }
            if(preferencesHelper.getBoolean("KEY_FOLIO_PROMOTION",false)){
                showMethod = false;
                switch (item.getKey()){
                    case "bank_card":
                    case "spreedly":
                    case "kueski":
                    case "paypal":
                    case "visa_checkout":
                    case "c2p":
                    case "citibanamex-spreedly": showMethod = true;break;
                }
            }
            if (showMethod) {
                switch (item.getKey()) {
                    case "unpaid_booking":
                    case "cinecash":
                    case "loyalty":
                    case "bank_card":
                    case "spreedly":
                    case "amex":
                    case "kueski":
                    case "paypal":
                    case "visa_checkout":
                    case "visanet":
                    case "c2p":
                    case "citibanamex-spreedly":
                        methods.add(item);
                        break;
                }
            }
        }
            paymentMethod.setMethods(methods);
        return paymentMethod;
    }

    /**
     * Uses the activity's total, converted to a float, and its session id. The wrapper receives
     * this fragment as its result listener.
     */
    private void initializateVisaCheckout() {
        CompraActivity ac = (CompraActivity) getActivity();
        Float totalfloat = CurrencyUtils.getTotalFloat(ac.getTotalPayment());
        String sessionId = ac.getSessionId();
        visaChekout = new ConfigureVisaPaymentInfo(this, ac, totalfloat, sessionId);
        visaChekout.initializeVisaCheckoutSdk();
    }

    /**
     * Re-runs the loyalty choice when the activity reports back through the purchase-service
     * interface.
     */
    @Override
    public void onLoyaltyResponse() {
        OnPaymentMethodSelected(new PaymentMethodObject(PaymentMethod.CLUB_CINEPOLIS));
    }

    /**
     * Re-runs the CINECASH choice so validateCinecash can compare the activity's updated balance
     * with the total.
     */
    @Override
    public void onCinecashBalanceResponse() {
        OnPaymentMethodSelected(new PaymentMethodObject(PaymentMethod.CINECASH));
    }

    /**
     * Outcomes are checked in order. With no token, the login screen opens with the email and
     * isLoginStarted is set. With a balance of exactly 0, the activity is asked for the balance.
     * With balance at least the total, the purchase is created and confirmation follows. Otherwise
     * an insufficient-funds alert is shown. Example: balance 150, total 120 leads to a purchase;
     * balance 100, total 120 leads to the alert.
     */
    private void validateCinecash(DatosUsuarioNew billTo,float saldo, float totalCompra){
        String loyaltyCard = ((CompraActivity) getContext()).getLoyaltyCard();
        isLoginStarted = false;
        if(token.isEmpty()) {
            isLoginStarted = true;
            Intent cineCashPurchaseActivity = new Intent(getActivity(), CineCashPurchaseActivity.class);
            cineCashPurchaseActivity.putExtra(KEY_EMAIL,billTo.getEmail());
            startActivity(cineCashPurchaseActivity);
        }else if(!token.isEmpty() && saldo == 0){
            ((CompraActivity) getContext()).getCinecashBalance(billTo, token, loyaltyCard);
        }else if(saldo >= totalCompra ){
            ((CompraActivity) getContext()).createCinecashPurchse(billTo, loyaltyCard);
            ((CompraActivity)getContext()).startNextFragment(new ConfirmacionFragment());
        }else{
            DialogBuilder.showAlertDialogMessage(getString(R.string.cinecash_insuficient_credits), getString(R.string.accept), getContext(), true);
        }
    }

    /**
     * The empty default lets callers test token.isEmpty() without a null check.
     */
    private void loadToken() {
        token = preferencesHelper.getString("clubcinepolisid.token", "");
    }

    /**
     * When no user data is saved, null is stored both on the activity and in this field.
     */
    private void refreshBillTo(){
        DatosUsuarioNew billTo  = null;
        if(preferencesHelper.contains("KEY_USER_DATA"))
            billTo =  preferencesHelper.getObject("KEY_USER_DATA",DatosUsuarioNew.class);

        ((CompraActivity)getContext()).setBillTo(billTo);
        this.billTo = billTo;
    }

    /**
     * Returns the host activity so the many CompraActivity casts on getContext() work; it is null
     * once detached, which the null guards in the callbacks test for.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Hides loading and hands the summary to the activity for decryption, only while attached.
     */
    @Override
    public void onVisaCheckoutSuccess(VisaPaymentSummary summary) {
        if(getContext()!=null) {
            ((CompraActivity) getContext()).hideLoading();
            ((CompraActivity) getContext()).startDecryptVisaCheckout(summary);
        }
    }

    @Override
    public void onVisaCheckoutError(VisaPaymentSummary summary, int e) {
        // Error code 6 and a detached fragment return without hiding loading or showing an alert;
        // any other code shows the retry message.
        if(e==6 || getContext()==null)
            return;
        ((CompraActivity)getContext()).hideLoading();
        DialogBuilder.showAlertDialogMessage(
                getString(R.string.servicio_no_disponible_intenta_nuevamente),
                getString(R.string.accept),
                getContext(),
                true);
    }

    /**
     * Lets the activity continue the checkout with profile data. visaChekout is created in
     * onViewCreated, so this must be called after that.
     */
    public void doProfileVisaCheckout(String id, String secretKey, String cypher) {
        visaChekout.doProfileVisaCheckout(id, secretKey, cypher);
    }

    @Override
    public void onVisaCheckoutProfileSuccess(String response) {
        if(getContext()==null)
            return;
        ((CompraActivity) getContext()).hideLoading();
        ((CompraActivity)getContext()).createVisaCheckoutRequest(response);
    }

    @Override
    public void onVisaCheckoutProfileError() {
        if(getContext()==null)
            return;
        ((CompraActivity)getContext()).hideLoading();
        DialogBuilder.showAlertDialogMessage(
                getString(R.string.servicio_no_disponible_intenta_nuevamente),
                getString(R.string.accept),
                getContext(),
                true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancels any pending profile request before the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        if(visaChekout != null){
            visaChekout.cancelProfileVisaCheckout();
        }
        super.onDetach();
    }

    /**
     * When the wallet is disabled in configuration, loading is hidden first; it is hidden again at
     * the end in either case.
     */
    @Override
    public void onSuccessMethods(PaymentMethodResponse paymentMethod) {
        if(!configuration.others.isSpreedlyWalletEnabled()) {
            ((CompraActivity) getActivity()).hideLoading();
        }
        PaymentMethodResponse paymentMethodResponse = getPaymentMethods(paymentMethod);
        for (PaymentMethodResponse.Methods methods: paymentMethodResponse.getMethods()) {
            if(methods.getKey().compareTo("spreedly")==0) {
                break;
            }
        }
        // Filtered results are appended to the list reset in getPaymentMethodsService.
        this.paymentMethods.methods.addAll(paymentMethodResponse.methods);
        this.paymentMethods.routes.addAll(paymentMethodResponse.routes);
        int index = 0;
        // The first entry whose name contains the bank-card label is removed from the list and
        // shown as bankCardsLayout instead, and its old position becomes the split point. Example:
        // [A, B, Card, C] gives adapter1 [A, B] and adapter2 [C]. With no such entry, index stays
        // 0, adapter1 is empty and adapter2 gets everything.
        for (PaymentMethodResponse.Methods methods: this.paymentMethods.getMethods()) {
            if (methods.getName().contains(getString(R.string.payment_method_label_bank_card_spreedly))) {
                index = this.paymentMethods.methods.indexOf(methods);
                this.paymentMethods.methods.remove(index);//La tarjeta spreedly no se muestra en la lista
                bankCardsLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
        // subList returns views backed by paymentMethods.methods, not copies; an empty routes list
        // is replaced by a new empty list.
        adapter1.setPaymentMethods(this.paymentMethods.methods.subList(0, index), this.paymentMethods.routes.isEmpty() ? new ArrayList<>() : this.paymentMethods.routes);
        adapter2.setPaymentMethods(this.paymentMethods.methods.subList(index, this.paymentMethods.methods.size()), this.paymentMethods.routes.isEmpty() ? new ArrayList<>() : this.paymentMethods.routes);

        // The wallet is requested only after the main lists are filled; its result arrives in
        // onAddWalletcardList.
        if(isWalletSpreedlyEnabled()){
            getPresenter().addWalletSpreedly(App.getInstance().getWalletSpreedly());
        }
        ((CompraActivity) getActivity()).hideLoading();
    }

    /**
     * Rebuilds the wallet from scratch on each call: stored cards first, then a synthetic add-new
     * entry. One stored card therefore gives a size of 2, which is what enables the toggle in
     * manageWalletSpreedly.
     */
    @Override
    public void onAddWalletcardList(PaymentMethodResponse paymentMethodResponse) {
        walletSpreedlyCards = new PaymentMethodResponse(new ArrayList<PaymentMethodResponse.Methods>(),  new ArrayList<String>());
        walletSpreedlyCards.methods.addAll(0,paymentMethodResponse.methods);
        walletSpreedlyCards.routes.addAll(paymentMethodResponse.routes);
        PaymentMethodResponse.Methods newCard = new PaymentMethodResponse.Methods("0",getString(R.string.spreedly_new), getString(R.string.add_new_card), getString(R.string.add_new_card),"");
        walletSpreedlyCards.methods.add(newCard);
        adapterWallet.setPaymentMethods(walletSpreedlyCards.methods, walletSpreedlyCards.routes);
        ((CompraActivity) getActivity()).hideLoading();
    }

    /**
     * Retry sends the methods request again, which resets the list first. Cancel finishes the
     * activity with RESULT_CANCELED and an EndSession extra, but only while it is still attached.
     */
    @Override
    public void onErrorMethods(String message) {
        ((CompraActivity) getActivity()).hideLoading();
        mx.com.ia.cinepolis.core.utils.DialogBuilder.showQuestionDialogOption(getString(R.string.error_metodos_pago), getString(R.string.retry), getString(R.string.cancel_purchase), getContext(), true, new mx.com.ia.cinepolis.core.utils.DialogBuilder.AlertAction() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
                getPaymentMethodsService();
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("EndSession", true);
                    getActivity().setResult(Activity.RESULT_CANCELED, intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel() {}
        });
    }

    /**
     * Shows a fixed apology alert; the server's message is not displayed.
     */
    @Override
    public void onErrorReCachingCVV(String errorReCachingCVV) {
        ((CompraActivity) getActivity()).hideLoading();
        mx.com.ia.cinepolis.core.utils.DialogBuilder.showAlertDialogTitleMessage(getString(R.string.we_sorry),getString(R.string.we_sorry_re_caching), getString(R.string.accept),getContext(), true);
    }

    /**
     * Works like onSuccessMethods but skips getPaymentMethods filtering, passes routes through
     * unchanged and hides loading up front. It uses the same bank-card split, so [A, Card, B]
     * gives adapter1 [A] and adapter2 [B].
     */
    @Override
    public void allMethods(PaymentMethodResponse paymentMethods) {
        ((CompraActivity) getActivity()).hideLoading();
        this.paymentMethods.methods.addAll(paymentMethods.methods);
        this.paymentMethods.routes.addAll(paymentMethods.routes);
        int index = 0;
        for (PaymentMethodResponse.Methods methods: this.paymentMethods.getMethods()) {
            if (methods.getName().contains(getString(R.string.payment_method_label_bank_card_spreedly))) {
                index = this.paymentMethods.methods.indexOf(methods);
                this.paymentMethods.methods.remove(index);//La tarjeta spreedly no se muestra en la lista
                bankCardsLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
        adapter1.setPaymentMethods(this.paymentMethods.methods.subList(0, index), this.paymentMethods.routes);
        adapter2.setPaymentMethods(this.paymentMethods.methods.subList(index, this.paymentMethods.methods.size()), this.paymentMethods.routes);
    }

    /**
     * Stores the response on the activity only while attached; nothing is shown here.
     */
    @Override
    public void onSuccessSpreedly(PaymentMethodSpreedlyResponse spreedlyResponse) {
        if(getActivity() != null)
            ((CompraActivity) getActivity()).setPaymentMethodSpreddlyResponse(spreedlyResponse);
    }
}
