/*
 * Shows the payment-method step of a food purchase: it renders the order summary, loads the
 * available payment methods and sends the buyer's choice back to the host CompraAlimentosActivity.
 * On each resume it asks the presenter for methods, and onSuccessMethods or allMethods then splits
 * the result into two lists around the bank-card row. When the saved-card wallet applies, the
 * presenter returns those cards through onAddWalletcardList, and tapping the bank-card row shows
 * or hides them. A saved card with a CVV is first re-cached through the presenter, and
 * onSuccessReCachingCVV then starts the purchase. Visa Checkout is set up only when the fetched
 * methods include it.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosModel;
import com.ia.alimentoscinepolis.ui.compra.metododepago.adapters.MetodoPagoAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.pelvinex.checkout.VisaPaymentSummary;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.PaymentMethodSpreedlyResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.SpreedlyResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.PaymentMethodView;
import mx.com.ia.cinepolis.core.ui.purchase.paymentmethods.presenter.PaymentMethodPresenter;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.purchase.PurchaseUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

/**
 * Fragment that acts as the presenter's view, the adapters' selection listener and the Visa
 * Checkout callback target. Every step casts the host activity to CompraAlimentosActivity, so the
 * fragment only works inside that activity.
 */
public class MetodoPagoFragment extends BaseFragment<PaymentMethodResponse,
        PaymentMethodView,
        PaymentMethodPresenter>
        implements
        PaymentMethodView,
        MetodoPagoAdapter.PaymentMethodListener,
        ConfigureVisaPaymentInfo.VisaCheckoutResult {


    /**
     * Kind value sent with the saved card's token and CVV when the token is re-cached.
     */
    public static final String KIND_CVV_RE_CACHING = "credit_card";
    @BindView(R.id.tv_cinema_name) TextView tvCinemaName;
    @BindView(R.id.tv_movie_name) TextView tvMovieName;
    @BindView(R.id.tv_bankcard) TextView tvBankcard;
    @BindView(R.id.img_seperador) ImageView imgSeparador;
    @BindView(R.id.imp_bankCard) ImageView imgBankCard;
    @BindView(R.id.tv_service) TextView tvService;
    @BindView(R.id.box_service) LinearLayout boxService;
    @BindView(R.id.recycler_view_1) RecyclerView recyclerView1;
    @BindView(R.id.recycler_view_2) RecyclerView recyclerView2;
    @BindView(R.id.recycler_view_wallet) RecyclerView recyclerViewWallet;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.bankCardsLayout) RelativeLayout bankCardsLayout;
    @BindView(R.id.tv_seats_label) TextView tvSeatsLabel;
    @BindView(R.id.tv_tickets_label) TextView tvTicketsLabel;
    @BindView(R.id.layer_boleto_principal) RelativeLayout rvHeaderBoleto;
    @BindView(R.id.tv_subtotal) TextView tvSubtotal;
    @BindView(R.id.box_subtotal) LinearLayout boxSubtotal;
    @BindView(R.id.img_poster) ImageView imgPoster;
    @BindView(R.id.tv_show_time) TextView tvShowTime;
    @BindView(R.id.tv_date) TextView tvDateTime;
    @BindView(R.id.tv_sala) TextView tvScreen;
    @BindView(R.id.tv_tickets) CinepolisTextView tvTickets;
    @BindView(R.id.tv_seats) TextView tvSeats;

    /**
     * Purchase type and shared purchase model, read from the host activity in onCreate and used
     * when building the header and the payment-method request.
     */
    private  TipoCompra tipoCompra;
    private MetodoPagoAdapter adapter1;
    private MetodoPagoAdapter adapter2;
    private ConfigureVisaPaymentInfo visaChekout;
    private CompraAlimentosModel compraAlimentosModel;
    /**
     * Methods gathered from the presenter. getPaymentMethodService empties it before each request
     * so a retry or resume does not duplicate entries.
     */
    private PaymentMethodResponse paymentMethods;
    public MetodoPagoAdapter adapterWallet;
    /**
     * Saved wallet cards plus a trailing "add new card" entry, filled by onAddWalletcardList. It
     * stays null until the presenter delivers the wallet.
     */
    private PaymentMethodResponse walletSpreedlyCards;
    /**
     * Next visibility to apply to the wallet list when the bank-card row is tapped. onResume sets
     * it back to true, so the first tap after a resume shows the list.
     */
    private Boolean showWalletSpreedly = true;
    /**
     * Card waiting for its CVV re-cache to finish. onSuccessReCachingCVV reads it and clears it.
     */
    private Card card = null;

    /**
     * App settings stored under "Settings"; they say whether the saved-card wallet is enabled.
     */
    private ConfigurationResponse configuration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before any payment result arrives, because onSuccessMethods and
        // hasWalletSpreedlyCardsSaved read its "others" block.
        configuration = preferencesHelper.getObject("Settings", ConfigurationResponse.class);

        tipoCompra=((CompraAlimentosActivity) getActivity()).getTipoCompra();
        compraAlimentosModel=((CompraAlimentosActivity)getActivity()).getModel();

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_food_payment_methods;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected PaymentMethodResponse createPresentationModel() {
        return new PaymentMethodResponse();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        if (getActivity() instanceof CompraAlimentosActivity) {

            ((CompraAlimentosActivity) getActivity()).showToolbar();
            // Order total from the host activity, used first for the total line and, for ticket
            // purchases, reused below to hold the subtotal.
            double Total = ((CompraAlimentosActivity) getActivity()).getFoodTotalOrderResponse();
            tvTotal.setText(String.format(App.getInstance().getApplicationContext().getString(R.string.carrito_total),
                    CurrencyUtils.floatToMoney(getActivity(),  CurrencyUtils.getTotalFloat(Total))));

            // Only a combined tickets-and-food purchase with Boletos data shows the movie header,
            // separator, service fee and subtotal. Other purchases keep those views in their
            // layout state.
            if (tipoCompra.name().equals(TipoCompra.BOLETOS_ALIMENTOS.toString())){
                Boletos boletos = ((CompraAlimentosActivity) getActivity()).getBoletos();
                List<Producto> productos = ((CompraAlimentosActivity) getActivity()).getProducts();
                if(boletos != null) {
                    rvHeaderBoleto.setVisibility(View.VISIBLE);
                    imgSeparador.setVisibility(View.VISIBLE);
                    boxService.setVisibility(View.VISIBLE);
                    boxSubtotal.setVisibility(View.VISIBLE);
                    boletos.getSubTotal();
                    // Ticket details and concessions come from the host activity's launching
                    // intent and are combined into the ticket line further down.
                    List ticketsDetails = (List) getActivity().getIntent().getSerializableExtra("tickets_details");
                    ConcessionDataResponse concessionDataResponse = (ConcessionDataResponse) getActivity().getIntent().getSerializableExtra("Concessions");
                    String concessions = PurchaseUtils.getConcessionsString(concessionDataResponse);
                    for (Producto producto : productos) {
                        producto.getPrecio().doubleValue();
                    }
                    // The subtotal is the order total minus the booking fee. For example, a total
                    // of 250.00 with a fee of 20.00 shows a subtotal of 230.00, a service line of
                    // 20.00 and a total of 250.00.
                    Total = ((CompraAlimentosActivity) getActivity()).getFoodTotalOrderResponse() - boletos.getRawBookingFeeValue();
                    tvSubtotal.setText( String.format(App.getInstance().getApplicationContext().getString(R.string.carrito_total),
                            CurrencyUtils.floatToMoney(getActivity(),  CurrencyUtils.getTotalFloat(Total))));
                    tvService.setText(String.format(App.getInstance().getApplicationContext().getString(R.string.carrito_total),
                            CurrencyUtils.floatToMoney(getActivity(),  CurrencyUtils.getTotalFloat(boletos.getRawBookingFeeValue()))));
                    // Only a non-null poster is loaded. The placeholder stays visible while it
                    // loads and is used again if the load fails.
                    if (boletos.getPelicula().getPoster() != null) {
                        Glide.with(getContext())
                                .load(boletos.getPelicula().getPoster())
                                .asBitmap()
                                .placeholder(R.drawable.img_generico_individual)
                                .error(R.drawable.img_generico_individual)
                                .into(new BitmapImageViewTarget(imgPoster));
                    }

                    tvCinemaName.setText(boletos.getComplejo());
                    tvMovieName.setText(boletos.getPelicula().getNombrePelicula());
                    tvShowTime.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
                    tvDateTime.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
                    tvScreen.setText(String.valueOf(boletos.getDetalleFuncion().getSala()));
                    tvTickets.setTextCapSentences(PurchaseUtils.getTicketString(ticketsDetails,concessions,getContext()));
                    tvSeats.setText(boletos.getAsientos());
                }
            }
        }

        // The two normal lists start empty and are filled in onSuccessMethods or allMethods.
        // adapter1 holds the methods above the bank-card row and adapter2 holds those below it.
        adapter1 = new MetodoPagoAdapter(getContext(),
                new ArrayList<PaymentMethodResponse.Methods>(),
                this,
                new ArrayList<String>(),
                MetodoPagoAdapter.TYPE_VIEW.PAGO_NORMAL);

        adapter2 = new MetodoPagoAdapter(getContext(),
                new ArrayList<PaymentMethodResponse.Methods>(),
                this,
                new ArrayList<String>(),
                MetodoPagoAdapter.TYPE_VIEW.PAGO_NORMAL);

        /*Inicializacion de lista de spreedly*/
        adapterWallet = new MetodoPagoAdapter(getContext(),
                new ArrayList<PaymentMethodResponse.Methods>(),
                this,
                new ArrayList<String>(),
                MetodoPagoAdapter.TYPE_VIEW.PAGO_NORMAL);

        configureRecyclerView(adapter1, recyclerView1);
        configureRecyclerView(adapter2, recyclerView2);
        configureRecyclerView(adapterWallet, recyclerViewWallet);
        // This label is also the text that onSuccessMethods and allMethods search for in method
        // names to find where the bank-card row goes.
        tvBankcard.setText(getString(R.string.payment_method_label_bank_card_spreedly));
        imgBankCard.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_new_tarjeta));
        // Tapping the bank-card row either toggles the saved-card list or selects the Spreedly
        // card payment directly.
        bankCardsLayout.setOnClickListener(v -> manageWalletSpreedly());

    }


    /**
     * Gives each list a vertical layout with nested scrolling turned off, so it scrolls together
     * with the surrounding screen instead of on its own.
     */
    private void configureRecyclerView(MetodoPagoAdapter adapter, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraAlimentosActivity)getActivity()).changeTitleToolbar(getString(R.string.title_payment_metjod));
        ((CompraAlimentosActivity) getActivity()).changeNavigationIcon(R.drawable.ic_arrow_backward);
        ((CompraAlimentosActivity) getActivity()).setGravityTitle(Gravity.LEFT);

        // Methods are fetched again on every resume, and the CVV requirement and wallet toggle are
        // reset below, so returning to this screen starts from a fresh selection state.
        getPaymentMethodService();

        ((CompraAlimentosActivity) getActivity()).setRequiereCVV(false);

        /*Inicializacion inicial para ocultar y mostrar metodos de pago spreedly*/
        showWalletSpreedly = true;

    }

    /**
     * Resets the accumulated methods, shows loading and asks the presenter for the methods of the
     * current cinema and showtime. The order type and the request built below are sent along.
     */
    private void getPaymentMethodService() {
        paymentMethods = new PaymentMethodResponse(new ArrayList<>(), new ArrayList<>());

        if (tipoCompra != null || compraAlimentosModel != null) {
            if (getActivity() != null) {
                ((CompraAlimentosActivity) getActivity()).showLoading();

            }

            // Delivery data, when present, supplies the cinema and showtime ids. Otherwise the
            // model's cinema id and the order's showtime id are used.
            if (compraAlimentosModel.getDatosEntrega() != null) {
                getPresenter().getPaymenMethod(compraAlimentosModel.getDatosEntrega().getIdCinema(),
                        compraAlimentosModel.getDatosEntrega().getIdFuncion(),
                        ((CompraAlimentosActivity) getActivity()).getOrderType(),
                        getPaymentMethodsRequest());
            } else {
                getPresenter().getPaymenMethod(compraAlimentosModel.getIdCinema(),
                        compraAlimentosModel.getOrderResponse().getShowtimeVistaId(),
                        ((CompraAlimentosActivity) getActivity()).getOrderType(),
                        getPaymentMethodsRequest());
            }
        }
    }

    /**
     * The request carries the selected seats' identifiers and the promotion folio from the
     * purchase model.
     */
    private PaymentMethodsRequest getPaymentMethodsRequest() {
        PaymentMethodsRequest request;
        request = new PaymentMethodsRequest(((CompraAlimentosActivity)getActivity()).getSeatsSelectedHopks());
        request.setFolio(((CompraAlimentosActivity) getActivity()).getModel().getFolioPromocion());
        return request;
    }

    /**
     * Saved cards are offered only when the wallet is usable and no configured ticket promotion is
     * selected.
     */
    private boolean isWalletSpreedlyEnabled() {
        return hasWalletSpreedlyCardsSaved() && !isPromotionEnabled();
    }

    /**
     * All four conditions must hold: a wallet object exists, the settings enable the wallet, the
     * country is allowed and the wallet has an email list.
     */
    private boolean hasWalletSpreedlyCardsSaved() {
        WalletSpreedly walletSpreedly = App.getInstance().getWalletSpreedly();
        boolean spreedlyWalletEnabled = configuration.others.isSpreedlyWalletEnabled();
        return walletSpreedly != null && spreedlyWalletEnabled && walletSpreedly.isAllowedCountry()
                && walletSpreedly.getEmails() != null;
    }

    /**
     * A promotion counts only when benefits are enabled, the model's folio is non-empty and that
     * folio matches a configured ticket promotion. getContext returns the activity, so the cast
     * holds.
     */
    private boolean isPromotionEnabled() {
        return SettingsUtils.isBenefitsEnabled()
                && !((CompraAlimentosActivity) getContext()).getModel().getFolioPromocion().isEmpty()
                && isSelectedPromotion(SettingsUtils.getTicektsPromotions());
    }

    /**
     * Exact string match of each configured promotion code against the folio. An empty list gives
     * false.
     */
    private boolean isSelectedPromotion(List<ConfigurationResponse.TicketsPromotions> promotionsList) {
        for (ConfigurationResponse.TicketsPromotions promotion : promotionsList) {
            if (promotion.getPromotion().equals(((CompraAlimentosActivity) getContext()).getModel().getFolioPromocion())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Choosing a method clears the partial points-payment flag before the host activity records
     * the chosen method.
     */
    @Override
    public void OnPaymentMethodSelected(MetodoPago metodoPago, String key) {
        ((CompraAlimentosActivity) getActivity()).getModel().setPagoPuntosParcial(false);
        ((CompraAlimentosActivity) getActivity()).setMedioPago(metodoPago);
    }

    /**
     * Muestra u oculta la lista de tarjetas spreedly del wallet cuando hay mas de un elemento;
     * en caso contrario selecciona el pago spreedly directamente.
     */
    private void manageWalletSpreedly() {
        // The wallet list always ends with the "add new card" entry, so a size above one means at
        // least one saved card exists. A list is toggled only in that case.
        if (walletSpreedlyCards != null && walletSpreedlyCards.methods.size() > 1) {
            // Uses the flag before flipping it. With the flag true, the list is shown and the row
            // gets the selected background, and the flag turns false so the next tap hides the
            // list again.
            recyclerViewWallet.setVisibility(showWalletSpreedly ? View.VISIBLE : View.GONE);
            bankCardsLayout.setBackground(ContextCompat.getDrawable(getContext(), showWalletSpreedly ? R.drawable.bg_item_metodo_pago_parcial_selected : R.drawable.bg_item_metodo_pago_parcial));
            showWalletSpreedly = !showWalletSpreedly;
        } else {
            // With no wallet loaded, or only the "add new card" entry, the tap selects Spreedly
            // card payment as if chosen from a list.
            OnPaymentMethodSelected(MetodoPago.CREDIT_CARD_SPREEDLY, "spreedly");
        }
    }

    /**
     * Card chosen from the wallet list. A card with a CVV goes through token re-caching, and a
     * card without one starts the Spreedly purchase right away.
     */
    @Override
    public void onPaymentMethodSpreedly(Card card) {

        if (getContext() != null && getActivity() != null) {
            if (!card.getCVV().isEmpty()) {
                // The card is cleared before the request and stored after it.
                // onSuccessReCachingCVV finishes the purchase only when a card is stored, then
                // clears it.
                this.card  = null;
                getReCacheSpreedlyToken(card);
                this.card = card;
            } else {
                // The purchase payload reuses the card's token, does not ask for the card to be
                // retained, and turns on the Mastercard animation when the brand is "master".
                SpreedlyResponse spreedlyResponse = new SpreedlyResponse();
                spreedlyResponse.setNumber(card.getCardNumber());
                spreedlyResponse.setToken(card.getPaymentMethodToken());
                spreedlyResponse.setRetain(false);
                spreedlyResponse.setShowMasterCardAnimation(spreedlyResponse.isShowMasterCardAnimation() || card.getBrand().equals("master"));
                spreedlyResponse.setEmail(card.getEmail());
                spreedlyResponse.setCardType(card.getCardType());
                ((CompraAlimentosActivity) getActivity()).setCardSpreedly(card);
                ((CompraAlimentosActivity) getActivity()).setRequiereCVV(false);
                ((CompraAlimentosActivity) getActivity()).setPaymentMethod(MetodoPago.CREDIT_CARD_SPREEDLY);
                ((CompraAlimentosActivity) getActivity()).generarCompraSpreedly(spreedlyResponse);
            }
        }
    }

    /**
     * Reads the settings again for the environment key. When that key is empty no re-cache request
     * is sent, so no purchase follows.
     */
    private void getReCacheSpreedlyToken(Card card){
        ConfigurationResponse configurationResponse = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
        if(!configurationResponse.others.spEnvironmentKey.isEmpty()){
            getPresenter().getReCachingTokenCVV(card.getPaymentMethodToken(),configurationResponse.others.spEnvironmentKey,KIND_CVV_RE_CACHING,card.getCVV());
        }
    }

    /**
     * Creates the Visa Checkout helper for the first "visa_checkout" method found. The null check
     * stops later matches or later calls from creating it again.
     */
    private void validateVisaCheckout(PaymentMethodResponse metodosPago) {
        for (PaymentMethodResponse.Methods method : metodosPago.methods) {
            if (visaChekout == null && method.key.equals("visa_checkout")) {
                this.initializateVisaCheckout();
            }
        }
    }

    /**
     * Has no effect until validateVisaCheckout has created the helper.
     */
    public void startVisaCheckout() {
        if (visaChekout != null) {
            visaChekout.startVisaCheckout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Context
     *
     * @return Contexto de la activity relacionada al metodo.
     */
    @Override
    public Context getContext() {
        // Returns the host activity, which is why the casts of getContext() to
        // CompraAlimentosActivity elsewhere in this class work.
        return getActivity();
    }

    @Override
    public void onSuccessMethods(PaymentMethodResponse metodosPago) {
        // Loading is hidden at once when the wallet is disabled. In every case it is hidden again
        // at the end of this method.
        if(!configuration.others.isSpreedlyWalletEnabled()){
            ((CompraAlimentosActivity) getActivity()).hideLoading();
        }
        validateVisaCheckout(metodosPago);

        // The presenter turns the raw response into the list shown to the buyer, and the host
        // activity keeps a copy of it.
        PaymentMethodResponse metodos = getPresenter().obtenerMetodosPago(metodosPago);

        for (PaymentMethodResponse.Methods methodEvaluation : metodos.getMethods()) {
            if (methodEvaluation.getKey().compareTo("spreedly") == 0) {
                break;
            }
        }

        ((CompraAlimentosActivity) getActivity()).setPaymentMethodResponse(metodos);

        // Results are appended to the list that getPaymentMethodService emptied before this
        // request.
        paymentMethods.methods.addAll(metodos.methods);
        paymentMethods.routes.addAll(metodos.routes);

        // Finds the first method whose name contains the bank-card label, removes it and shows the
        // fixed bank-card row in its place. For example, [A, B, card, C] gives i = 2, adapter1
        // shows [A, B] and adapter2 shows [C]. If no name matches, i stays 0, adapter1 is empty
        // and adapter2 shows everything.
        int i = 0;
        for (PaymentMethodResponse.Methods methods : paymentMethods.getMethods()) {
            if (methods.getName().contains(getString(R.string.payment_method_label_bank_card_spreedly))) {
                i = paymentMethods.methods.indexOf(methods);
                paymentMethods.methods.remove(i);
                bankCardsLayout.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Both adapters receive subList views of the same list rather than copies. An empty routes
        // list is replaced with a new empty list.
        adapter1.setMetodosDePago(paymentMethods.methods.subList(0, i), paymentMethods.routes.isEmpty() ? new ArrayList<>() : paymentMethods.routes);
        adapter2.setMetodosDePago(paymentMethods.methods.subList(i, paymentMethods.methods.size()), paymentMethods.routes.isEmpty() ? new ArrayList<>() : paymentMethods.routes);

        // The wallet request is sent only after the normal lists are set, and its result arrives
        // in onAddWalletcardList.
        if (isWalletSpreedlyEnabled()) {
            getPresenter().addWalletSpreedly(App.getInstance().getWalletSpreedly());
        }
        ((CompraAlimentosActivity) getActivity()).hideLoading();
    }

    /**
     * Finishes a re-cached card payment with the card stored by onPaymentMethodSpreedly. It builds
     * the same payload as the no-CVV path, and clearing the card afterwards keeps a repeated
     * callback from starting a second purchase.
     */
    @Override
    public void onSuccessReCachingCVV(ReCachingResponse reCachingResponse) {
        if (getContext() != null && getActivity() != null) {
            if(card != null){
                SpreedlyResponse spreedlyResponse = new SpreedlyResponse();
                spreedlyResponse.setNumber(card.getCardNumber());
                spreedlyResponse.setToken(card.getPaymentMethodToken());
                spreedlyResponse.setRetain(false);
                spreedlyResponse.setShowMasterCardAnimation(spreedlyResponse.isShowMasterCardAnimation() || card.getBrand().equals("master"));
                spreedlyResponse.setEmail(card.getEmail());
                spreedlyResponse.setCardType(card.getCardType());

                ((CompraAlimentosActivity) getActivity()).setCardSpreedly(card);
                ((CompraAlimentosActivity) getActivity()).setRequiereCVV(false);
                ((CompraAlimentosActivity) getActivity()).setPaymentMethod(MetodoPago.CREDIT_CARD_SPREEDLY);
                ((CompraAlimentosActivity) getActivity()).generarCompraSpreedly(spreedlyResponse);
                card = null;
            }
        }
    }

    /**
     * A failed re-cache hides loading and shows an alert. The stored card is not cleared here.
     */
    @Override
    public void onErrorReCachingCVV(String error) {
        ((CompraAlimentosActivity) getActivity()).hideLoading();
        DialogBuilder.showAlertDialogTitleMessage(getString(R.string.we_sorry), getString(R.string.we_sorry_re_caching), getString(R.string.accept), getContext(), true);
    }

    /**
     * Metodo que carga lista de metodos de pago spreedly al wallet.
     */
    @Override
    public void onAddWalletcardList(PaymentMethodResponse methods) {
        // Rebuilds the wallet list on every call, so earlier wallet entries are dropped instead of
        // added to.
        walletSpreedlyCards = new PaymentMethodResponse(new ArrayList<>(), new ArrayList<>());
        walletSpreedlyCards.methods.addAll(0, methods.methods);
        walletSpreedlyCards.routes.addAll(methods.routes);

        // The synthetic "add new card" entry with id "0" always goes last, after the saved cards.
        PaymentMethodResponse.Methods newMethod = new PaymentMethodResponse.Methods("0",
                getString(R.string.spreedly_new),
                getString(R.string.add_new_card),
                getString(R.string.add_new_card),
                "");

        walletSpreedlyCards.methods.add(newMethod);
        adapterWallet.setMetodosDePago(walletSpreedlyCards.methods, walletSpreedlyCards.routes);
        ((CompraAlimentosActivity) getActivity()).hideLoading();
    }

    /**
     * Hides loading and asks whether to retry or cancel. Retry runs the full fetch again, and
     * cancel ends the host activity.
     */
    @Override
    public void onErrorMethods(String error) {
        ((CompraAlimentosActivity) getActivity()).hideLoading();
        DialogBuilder.showQuestionDialogOption(getString(R.string.error_metodos_pago), getString(R.string.retry), getString(R.string.cancel_purchase), this.getContext(), true, new DialogBuilder.AlertAction() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
                getPaymentMethodService();
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                dialog.dismiss();

                if (getActivity() != null) {
                    // Cancelling returns RESULT_CANCELED with "EndSession" set to true before the
                    // activity finishes.
                    Intent result = new Intent();
                    result.putExtra("EndSession", true);
                    getActivity().setResult(Activity.RESULT_CANCELED, result);
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Agrega los metodos de pago recibidos y reestructura las listas.
     *
     * @param metodosPago metodos de pago recibidos.
     */
    @Override
    public void allMethods(PaymentMethodResponse metodosPago) {
        ((CompraAlimentosActivity) getActivity()).hideLoading();
        // Appends without clearing first, then applies the same bank-card split as
        // onSuccessMethods. Routes are passed as they are, even when empty.
        paymentMethods.methods.addAll(metodosPago.methods);
        paymentMethods.routes.addAll(metodosPago.routes);

        int i = 0;
        for (PaymentMethodResponse.Methods methods : paymentMethods.getMethods()) {
            if (methods.getName().contains(getString(R.string.payment_method_label_bank_card_spreedly))) {
                i = paymentMethods.methods.indexOf(methods);
                paymentMethods.methods.remove(i);
                bankCardsLayout.setVisibility(View.VISIBLE);
                break;
            }
        }

        adapter1.setMetodosDePago(paymentMethods.methods.subList(0, i), paymentMethods.routes);
        adapter2.setMetodosDePago(paymentMethods.methods.subList(i, paymentMethods.methods.size()), paymentMethods.routes);
    }

    /**
     * Passes the Spreedly payment-method result on to the host activity when the fragment is still
     * attached.
     */
    @Override
    public void onSuccessSpreedly(PaymentMethodSpreedlyResponse paymentMethodSpreedlyResponse) {

        if (getActivity() != null) {
            ((CompraAlimentosActivity) getActivity()).setPaymentMethodSpreddlyResponse(paymentMethodSpreedlyResponse);
        }
    }

    @Override
    public void onDetach() {
        // Cancels any pending Visa Checkout profile work before the fragment leaves its activity.
        if (visaChekout != null) {
            visaChekout.cancelProfileVisaCheckout();
        }
        super.onDetach();
    }

    /**
     * Sets up the Visa Checkout SDK with the activity's total payment, converted by getTotalFloat,
     * and with the session id as the profile id.
     */
    private void initializateVisaCheckout() {
        CompraAlimentosActivity activity = (CompraAlimentosActivity) getActivity();
        Float total;


        total = CurrencyUtils.getTotalFloat(activity.getTotalPayment().floatValue());

        String profileId = activity.getSessionId();
        visaChekout = new ConfigureVisaPaymentInfo(this, activity, total, profileId);
        visaChekout.initializeVisaCheckoutSdk();
    }

    @Override
    public void onVisaCheckoutSuccess(VisaPaymentSummary visaPaymentSummary) {
        ((CompraAlimentosActivity) getActivity()).startDecryptVisaCheckout(visaPaymentSummary);
    }

    /**
     * Result codes are handled as the existing comment describes. Code 6 shows nothing, code 1
     * shows an SDK message and any other code shows a validation message in a long toast.
     */
    @Override
    public void onVisaCheckoutError(VisaPaymentSummary visaPaymentSummary, int result) {
        String errorMessage = "";
        // 6: sin mensaje; 1: SDK no inicializado
        if (result != 6) {
            if (result == 1) {
                errorMessage = "Sdk not initialized  failed, Result Code : " + result;
            } else {
                errorMessage = "VisaPaymentInfo validation failed, Result Code : " + result;
            }

            if (errorMessage.length() > 0) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Valid only after the Visa Checkout helper has been created by validateVisaCheckout.
     */
    public void doProfileVisaCheckout(String address, String phone, String email) {
        visaChekout.doProfileVisaCheckout(address, phone, email);
    }

    /**
     * On profile success, loading is hidden and the host activity builds the Visa Checkout request
     * from the returned profile.
     */
    @Override
    public void onVisaCheckoutProfileSuccess(String profile) {
        if (getContext() != null) {
            ((CompraAlimentosActivity) getContext()).hideLoading();
            ((CompraAlimentosActivity) getContext()).createVisaCheckoutRequest(profile);
        }
    }

    /**
     * On profile failure, loading is hidden and the buyer is told the service is unavailable and
     * asked to try again.
     */
    @Override
    public void onVisaCheckoutProfileError() {
        if (getActivity() != null) {
            ((CompraAlimentosActivity) getActivity()).hideLoading();
            DialogBuilder.showAlertDialogMessage(getString(R.string.servicio_no_disponible_intenta_nuevamente), getString(R.string.accept), getActivity(), true);
        }
    }
}
