/*
 * Shows the order confirmation screen after a food-only or tickets-plus-food purchase. onCreate
 * reads the serialized purchase response, order type, tickets, purchase type and order from the
 * arguments, and passes the booking id to the host activity. onViewCreated binds the views and
 * loads the stored food order through the presenter. It then fills the details, QR code, totals
 * and billing data, logs analytics and may start the sonic brand animation. onResume sets up the
 * toolbar and registers for wallet availability callbacks, which show or hide the wallet button.
 * The host must be a CompraAlimentosActivity, since it is cast without checks throughout.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.R2;
import com.ia.alimentoscinepolis.ui.miscompras.adapter.FoodsDetailsAdapter;
import com.ia.alimentoscinepolis.utils.ExpandLayoutAnimationUtils;
import com.mastercard.sonic.widget.SonicView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import mx.com.ia.cinepolis.core.models.WalletApiInterface;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.FoodDeliveries;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.purchase.SonicBrandManager;
import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.miscompras.CallbackWalletAPI;
import mx.com.ia.cinepolis.core.ui.miscompras.PurchaseDetailView;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.NotificationsAlarms.AlarmBuilder;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis.core.widgets.CustomTypefaceSpan;

/**
 * Serves as the presenter's view, with a GoogleWalletResponse model. It also receives the sonic
 * brand animation callbacks and the wallet availability and add or cancel callbacks.
 */
public class CompraFinalizadaFragment extends
        BaseFragment<GoogleWalletResponse, PurchaseDetailView, CompraFinalizadaPresenter> implements SonicBrandManager.SonicBrandListener,
        PurchaseDetailView, WalletApiInterface, CallbackWalletAPI {

    /**
     * Default sp size for the highlighted part in the two-argument changeText overload.
     */
    private static final int SIZE_SP_TEXT_BLUE = 18;
    private FoodsDetailsAdapter foodsAdapter;
    /**
     * Built only for BOLETOS_ALIMENTOS in onViewCreated. While it is null, the wallet button stays
     * hidden and a click on it only hides it.
     */
    private MyPurchasesModelFoods purchase;
    @BindView(R2.id.tv_my_purchases_cinema_name)
    TextView tvCinema;
    @BindView(R2.id.tv_subtotal_value_compra_finalizada)
    TextView tvSubtotalValue;
    @BindView(R2.id.tv_service_charge_value_compra_finalizada)
    TextView tvServiceChargeValue;
    @BindView(R2.id.tv_total_val_compra_finalizada)
    TextView tvTotal;
    @BindView(R2.id.tv_cinema_id_compra_finalizada_value)
    TextView tvCinemaId;
    @BindView(R2.id.tv_transaction_compra_finalizada_value)
    TextView tvTransaction;
    @BindView(R2.id.tv_payment_method_compra_finalizada_value)
    TextView tvPaymentMethod;
    @BindView(R2.id.rv_details_foods_pedidos)
    RecyclerView rvFoodsData;
    @BindView(R2.id.tv_code_pedido)
    TextView tvCode;
    @BindView(R2.id.img_qr_pedido)
    ImageView imgQR;
    @BindView(R2.id.btn_finish_purchase_compra_finalizada)
    Button btnFinishPurchase;
    @BindView(R2.id.btn_invoicing_compra_finalizada_new)
    Button btnInvoicing;
    @BindView(R2.id.cl_billing_detail)
    ConstraintLayout clBillingDetailContainer;
    @BindView(R2.id.img_show_billing_detail)
    ImageView imgShowBillingDetail;
    @BindView(R2.id.img_show_details)
    ImageView imgShowDetail;
    @BindView(R2.id.tv_show_details)
    TextView tvShowDetail;
    @BindView(R2.id.tv_show_billing_details)
    TextView tvShowBillingDetail;
    @BindView(R2.id.lbl_subtotal)
    TextView lblSubtotal;
    @BindView(R2.id.lbl_service_charge)
    TextView lblServiceCharge;
    @BindView(R2.id.lbl_club_cinepolis)
    TextView lblClubCinepolis;
    @BindView(R2.id.tv_pelicula)
    TextView tvPelicula;
    @BindView(R2.id.tv_screen_detail)
    TextView tvScreenDetail;
    @BindView(R2.id.lbl_screen_detail)
    TextView lblScreenDetail;
    @BindView(R2.id.tv_seats_detail_lbl)
    TextView tvSeatsDetailLbl;
    @BindView(R2.id.tv_seats_detail)
    TextView tvSeatsDetail;
    @BindView(R2.id.tv_tickets_detail)
    TextView ticketsDetail;
    @BindView(R2.id.tv_tickets_detail_lbl)
    TextView ticketsDetailLbl;
    @BindView(R2.id.tv_puntos_cinepolis)
    TextView tvPuntosCinepolis;
    @BindView(R2.id.iv_traditional)
    ImageView ivTraditional;
    @BindView(R2.id.box_tradicional)
    RelativeLayout boxTradicional;
    @BindView(R2.id.tv_tradicional_cinema)
    TextView tvTradCinema;
    @BindView(R2.id.box_atmosfera)
    RelativeLayout boxAtmosfera;
    @BindView(R2.id.tv_atmosfera_cinema)
    TextView tvAtmosferaCinema;
    @BindView(R2.id.box_alert_order_new)
    RelativeLayout boxAlertOrder;
    @BindView(R2.id.tv_alert_order_new_alert)
    TextView tvAlertOrder;
    @BindView(R2.id.iv_poster_movie_compraFinalizada)
    ImageView ivPosterMovieDetail;
    @BindView(R2.id.tv_date_time_detail)
    TextView tvDateTimeDetail;
    @BindView(R2.id.tv_showtime_detail)
    TextView tvShowtimeDetail;
    /**
     * Hidden by every wallet callback except onGoogleWalletApiEnable, which shows it only when all
     * of its checks pass.
     */
    @BindView(R2.id.img_google_wallet_purchase_details)
    ImageButton imgBtnGoogleWallet;

    /**
     * Holds both the tickets and the foods confirmation. Its foods confirmation is read for every
     * purchase type, so it must be present.
     */
    private CompraResponse compraResponse;
    private OrderTypeResponse orderTypeResponse;
    /**
     * Null when the purchase has no tickets; setFormatInfo, showContentsDetails and
     * getFormatAndIcon all branch on that.
     */
    private Boletos boletos;
    private TipoCompra tipoCompra;
    private boolean isCheckIn;
    private boolean isShowVIP;
    /**
     * Its delivery types drive isAtmosfera, isDulceria and the foodDeliveries matching, so it must
     * not be null once the view is built.
     */
    private OrderResponse orderResponse;
    private SonicBrandManager sonicBrandManager;
    private SonicView sonicViewFoods;
    private RealmHelper realmHelper;
    /**
     * Set only on the tickets-plus-food path in onViewCreated; otherwise it stays an empty string.
     */
    private String bookingID="";
    private boolean showMasterCardAnimation;

    /**
     * App settings stored under "Settings"; their food deliveries give the alarm messages.
     */
    private ConfigurationResponse configuration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once for setAlarm. showContentsDetails and fillPedido read the same "Settings"
        // object from preferences again on their own.
        configuration = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
        // Each key must match the one the caller put in the bundle, and getArguments must not be
        // null. A missing entry gives null, and compraResponse, tipoCompra and orderResponse are
        // later used without null checks.
        compraResponse = (CompraResponse) getArguments().getSerializable("CompraResponse");
        orderTypeResponse = (OrderTypeResponse) getArguments().getSerializable("OrderTypeResponse");
        boletos = (Boletos) getArguments().getSerializable("Boletos");
        tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        isCheckIn = getArguments().getBoolean("IsCheckIn", false);
        orderResponse = (OrderResponse) getArguments().getSerializable("OrdenResponse");
        realmHelper = App.getInstance().getRealmHelper();
        // The activity goes in through a weak reference, so the rating helper does not keep it
        // strongly reachable.
        Utils.inviteToRate(new WeakReference<>(getActivity()), false);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        showMasterCardAnimation = ((CompraAlimentosActivity)getContext()).showMasterCardAnimation();
        // Runs before any view exists, so it touches only the activity.
        setBookingId();
    }

    /**
     * BOLETOS and BOLETOS_ALIMENTOS take the booking id from the tickets confirmation, and only
     * ALIMENTOS takes it from the foods confirmation. For example, a tickets-plus-food purchase
     * gives the activity the ticket booking id.
     */
    private void setBookingId() {
        String bookingIdResult = "";
        if(tipoCompra != TipoCompra.ALIMENTOS){
            bookingIdResult = compraResponse.getTicketsConfirmation().getBooking_id();
        }else{
            bookingIdResult = compraResponse.getFoodsConfirmation().getBooking_id();
        }
        ((CompraAlimentosActivity)getContext()).setBookingId(bookingIdResult);
    }

    /**
     * Schedules a local reminder for a VIP food order, and only when the stored country is "MX".
     * The showtime is parsed from the order; requireNonNull throws if it cannot be parsed. The
     * messages come from a "vip_advance" foodDeliveries entry whose limitBefore range matches how
     * far off the show is.
     */
    private void setAlarm(PedidoAlimentos pedidoAlimentos, String foodOrder) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(Objects.requireNonNull(DateUtil.toDateShowTime(pedidoAlimentos.getDatetime())));

        String messageAdvancePurchase = "";
        String messageSessionStarted = "";

        // With no stored country, the empty default fails the check and no alarm is set.
        if (preferencesHelper.getString("current.country", "").equals("MX")) {
            // 1,200,000 ms is 20 minutes. With the show at 19:00 and the time now 18:30, the
            // 30-minute gap passes and the alarm is set for 18:40. At 18:50 the gap is 10 minutes,
            // so the else branch sets the alarm for now.
            if (cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis() >= 1200000L) {
                cal.add(Calendar.MINUTE, -20);
                if (configuration.foodDeliveries == null) {
                    messageAdvancePurchase = "";
                } else {
                    // Each entry's deliveyTypes must be non-null. When several entries qualify,
                    // findAny does not promise which one is used.
                    FoodDeliveries foodDeliveriesMessageAdvance = configuration.foodDeliveries.stream().filter(foodDeliveries -> foodDeliveries.deliveyTypes.contains("vip_advance") && foodDeliveries.limitBefore >= 20).findAny().orElse(null);
                    // The title goes into the session-started slot. Any missing entry or field
                    // falls back to an empty string.
                    messageSessionStarted = foodDeliveriesMessageAdvance != null && foodDeliveriesMessageAdvance.getMessageTitle() != null ? foodDeliveriesMessageAdvance.getMessageTitle() : "";
                    messageAdvancePurchase = foodDeliveriesMessageAdvance != null && foodDeliveriesMessageAdvance.getMessageAdvancePurchase() != null ? foodDeliveriesMessageAdvance.getMessageAdvancePurchase() : "";
                }

            } else {
                // Too close to the show for a 20-minute advance, so the alarm fires right away.
                cal.setTime(new Date());
                if (configuration.foodDeliveries == null) {
                    messageSessionStarted = "";
                } else {
                    // This is the mirror of the advance case: it takes an entry with limitBefore
                    // under 20 for a show less than 20 minutes away.
                    FoodDeliveries foodDeliveries = configuration.foodDeliveries.stream().filter(foodDeliveries1 -> foodDeliveries1.deliveyTypes.contains("vip_advance") && foodDeliveries1.limitBefore < 20).findAny().orElse(null);
                    messageSessionStarted = foodDeliveries != null && foodDeliveries.getMessageTitle() != null ? foodDeliveries.getMessageTitle() : "";
                    messageAdvancePurchase = foodDeliveries != null && foodDeliveries.getMessageAdvancePurchase() != null ? foodDeliveries.getMessageAdvancePurchase() : "";
                }
            }

            // foodOrder serves both as the alarm's numeric id and as its payload. It must parse as
            // an int, or parseInt throws NumberFormatException.
            AlarmBuilder.setFoodsPurchaseAlarm(Integer.parseInt(foodOrder), cal.getTimeInMillis(), getContext(), foodOrder, tipoCompra, messageSessionStarted, messageAdvancePurchase);
        }
    }

    /**
     * Copies the format name, full format name and icon of the first ticket type into purchase,
     * for the wallet pass. When boletos is present, purchase must be non-null and the ticket type
     * list non-empty. Without boletos, the wallet button is hidden.
     */
    private void getFormatAndIcon() {

        if (boletos != null) {
            purchase.setFormatName(boletos.getTiposBoletos().get(0).getFormatName());
            purchase.setFullFormatName(boletos.getTiposBoletos().get(0).getFullFormatName());
            purchase.setIconFormat(boletos.getTiposBoletos().get(0).getIconFormat());

        } else {
            onGoogleWalletApiDisabled();
        }

    }

    /**
     * The presenter fetches the pass token, and the answer comes back through onGetGoogleWalletJwt
     * or onErrorGoogleWalletJwt.
     */
    @OnClick(R2.id.img_google_wallet_purchase_details)
    public void onClickWallet(View v) {
        if (purchase != null) {
            getPresenter().getGoogleWallet(purchase);
        } else {
            onGoogleWalletApiDisabled();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout that getFragmentLayout reports.
        return inflater.inflate(R.layout.fragment_compra_finalizada_alimentos_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Loads the locally stored order by its foods transaction number. showDetail uses the
        // result without a null check, so the order must already be saved.
        PedidoAlimentos pedidoAlimentos = getPresenter().getPedido(compraResponse.getFoodsConfirmation().getTransactionNumber());
        // tipoCompra must be non-null here, because equals is called on it.
        if(tipoCompra.equals(TipoCompra.BOLETOS_ALIMENTOS)){
            String bookingNumber = compraResponse.getTicketsConfirmation().getBooking_number();
            bookingID=compraResponse.getTicketsConfirmation().getBooking_id();
            String foodOrder = compraResponse.getFoodsConfirmation().getTransactionNumber();
            // The purchase model is built from the food order, booking id and booking number, and
            // getFormatAndIcon then adds the format data.
            purchase = getPresenter().getMyPurchasesModel(foodOrder, bookingID, bookingNumber);
            getFormatAndIcon();
        }

        btnFinishPurchase.setOnClickListener(finishPurchase);
        btnInvoicing.setOnClickListener(showInvoicingListener);
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.successful_purchase_analytics));

        // Both boxes start hidden. showDetail reveals at most one of them, and showContentsDetails
        // hides both again for VIP sales.
        boxAtmosfera.setVisibility(View.GONE);
        boxTradicional.setVisibility(View.GONE);

        showDetail(pedidoAlimentos);
        // The combined purchase logs the step-six mix event, and any other type logs step five.
        if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            sendStepSixMix();
        } else {
            sendStepFive();
        }
        App.getInstance().clearSessionID();
        // Looked up with findViewById rather than bound. It must be assigned before
        // initMasterCardAnimation uses it.
        sonicViewFoods = view.findViewById(R.id.sonic_view_foods);
        initMasterCardAnimation();

        // Only purchases that include tickets send purchase analytics. With no purchase model, as
        // for BOLETOS, the booking id comes from the foods confirmation.
        if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS || tipoCompra == TipoCompra.BOLETOS) {
            RealmHelper realmHelper = App.getInstance().realmHelper;
            Transaction transaction = realmHelper.getTransactionObject(purchase != null ? purchase.getBookingId() : compraResponse.getFoodsConfirmation().getBooking_id());
            App.getInstance().getGaController().sendPurchase(AnalyticsUtils.getSendTicketsPurchaseData(transaction));
        }
    }

    @Override
    protected void performFieldInjection() {
        // Injects this fragment's dependencies from the application component.
        App.getAppComponent().inject(this);
    }

    @Override
    protected GoogleWalletResponse createPresentationModel() {
        // The wallet presentation model starts out empty.
        return new GoogleWalletResponse();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_compra_finalizada_alimentos_new;
    }

    /**
     * Hands the confirmation back to the activity to show the order screen.
     */
    private final View.OnClickListener finishPurchase = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CompraAlimentosActivity) getActivity()).showPedido(compraResponse);
        }
    };

    /**
     * Skipped while the fragment is detached, because getActivity would then be null.
     */
    public View.OnClickListener showInvoicingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {
                ((CompraAlimentosActivity) getActivity()).showInvocing(compraResponse);
            }
        }
    };

    /**
     * Only ever makes the button visible. When the invoicing feature is off, the button keeps the
     * visibility it has in the layout.
     */
    private void btnInvoicingVisibility(List<String> feature) {
        if (SettingsUtils.isPropertySettingsEnabled(feature, getString(R.string.feature_invoicing))) {
            btnInvoicing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only when the activity asked for it and the fragment is attached. It hides the toolbar
     * and shows the sonic view, then starts with a start delay of 1500 and a close delay of 1000.
     * The completion and error callbacks bring the toolbar back and show the finish button.
     */
    private void initMasterCardAnimation(){
        if(showMasterCardAnimation && getActivity()!=null){
            ((CompraAlimentosActivity) getActivity()).hideToolbar();
            sonicViewFoods.setVisibility(View.VISIBLE);
            sonicBrandManager = new SonicBrandManager(sonicViewFoods, getContext(),this);
            sonicBrandManager.setDelayStart(1500);
            sonicBrandManager.setDelayClose(1000);
            sonicBrandManager.startSonicBrand();
        }
    }

    /**
     * Analytics event for a food-only confirmation.
     */
    private void sendStepFive() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_analytics));
    }

    /**
     * Analytics event for a tickets-plus-food confirmation.
     */
    private void sendStepSixMix() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_mix_analytics));
    }

    /**
     * Runs on every resume, so the toolbar title, icon and centred gravity are restored after
     * returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((CompraAlimentosActivity) getActivity()).changeTitleToolbar(getString(R.string.new_confirmacion_compra));
            ((CompraAlimentosActivity) getActivity()).changeNavigationIcon(R.drawable.ic_arrow_backward);
            ((CompraAlimentosActivity) getActivity()).setGravityTitle(Gravity.CENTER);
            getActivity().invalidateOptionsMenu();
            // The listener is registered before the availability check, so any callback from that
            // check reaches this fragment.
            App.getInstance().setGoogleWalletApilistener(this);
            App.getInstance().isGoogleWalletApiAvailable(getActivity());
            ((CompraAlimentosActivity) getContext()).setCallbackWalletAPI(this);
        }
        // Runs on every resume, even when the fragment is detached.
        showNotificationPermisson();
    }


    /**
     * Picks the header by order type. A VIP cinema type fills the details, ticket info and alarm.
     * Other cinemas, except the two listed ids, show the atmosphere box or the traditional box by
     * delivery type. The two listed ids always show the atmosphere box with its own animation.
     * Every branch then fills the shared details, QR code, totals and billing, and wires the
     * expand toggles.
     */
    private void showDetail(PedidoAlimentos pedidoAlimentos) {
        //is vip sale
        if (pedidoAlimentos.getTipoCinema().contains("vip")) {
            showContentsDetails(pedidoAlimentos);
            setFormatInfo(pedidoAlimentos);
            setAlarm(pedidoAlimentos, compraResponse.getFoodsConfirmation().getTransactionNumber());

        } else if (!pedidoAlimentos.getCinemaId().equalsIgnoreCase("305") && !pedidoAlimentos.getCinemaId().equalsIgnoreCase("458")) {
            if (isAtmosfera()) {
                // Prefers the cinema name from the delivery data and falls back to the order's
                // cinema name.
                tvAtmosferaCinema.setText(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getNombreCinema() : pedidoAlimentos.getCinemaName());
                boxAtmosfera.setVisibility(View.VISIBLE);
                // A confirmation image from the ticket settings takes priority. Without one, the
                // bundled animated drawable plays through a GlideDrawableImageViewTarget.
                TicketsSettingsResponse settings = ((CompraAlimentosActivity) getActivity()).getModel().getTicketsSettings();
                TicketAlert alert = settings == null ? null : settings.filterPurchasesConfirmationImage();
                if (alert == null) {
                    Typeface typefaceBold = ResourcesCompat.getFont(getContext(), R.font.montserrat_bold);
                    String notification = getString(R.string.des_atmosfera);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(notification);
                    ssb.setSpan(new CustomTypefaceSpan(typefaceBold), 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imgAnimation);
                    Glide.with(getContext())
                            .load(R.drawable.atmosfera_animation)
                            .into(imageViewTarget);
                } else {
                    // The remote image has the food placeholder as both placeholder and error
                    // image.
                    Glide.with(getContext()).load(alert.getImage()).asBitmap().placeholder(R.drawable.placeholder_alimento)
                            .error(R.drawable.placeholder_alimento).fitCenter().into(imgAnimation);
                }
            } else {
                tvTradCinema.setText(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getNombreCinema() : pedidoAlimentos.getCinemaName());
                boxTradicional.setVisibility(View.VISIBLE);
            }
        } else {
            tvAtmosferaCinema.setText(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getNombreCinema() : pedidoAlimentos.getCinemaName());
            boxAtmosfera.setVisibility(View.VISIBLE);
            //Animación atmosferización
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imgAnimation);
            Glide.with(getContext())
                    .load(R.drawable.atmosferizacion_animation)
                    .into(imageViewTarget);

        }
        // Runs for every branch, so for VIP orders it is a second call that rebuilds the adapter
        // and recomputes the VIP message.
        showContentsDetails(pedidoAlimentos);
        setFormatInfo(pedidoAlimentos);
        tvPelicula.setText(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getNombrePelicula() : "");
        tvCinema.setText(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getNombreCinema() : pedidoAlimentos.getCinemaName());
        // The atmosphere flag tells fillPedido to leave the traditional image alone for atmosphere
        // orders.
        fillPedido(isAtmosfera());
        // The same confirmation code is shown as text, encoded as a QR image and listed as the
        // transaction in the billing data.
        generarCodeQR(pedidoAlimentos.getCodigoConfirmacion());
        showTotalData(pedidoAlimentos);
        setBillingData(pedidoAlimentos);

        // The icon and the label share one listener, so tapping either toggles the product list.
        imgShowDetail.setOnClickListener(viewProductsDetailClickListener);
        tvShowDetail.setOnClickListener(viewProductsDetailClickListener);
        imgShowBillingDetail.setOnClickListener(viewBillingDetailClickListener);
        tvShowBillingDetail.setOnClickListener(viewBillingDetailClickListener);

    }

    /**
     * The subtotal adds each detail row's getFoodPrice. For example, rows of 50 and 35.5 give
     * 85.5. The total shown comes from the order's own total, not from this sum. The service
     * charge and points rows are hidden and cleared.
     */
    private void showTotalData(PedidoAlimentos pedido) {
        double subtTotal = 0;
        for (DetalleAlimentos alimentos : pedido.getDetalleAlimentos()) {
            subtTotal += alimentos.getFoodPrice();
        }

        lblSubtotal.setVisibility(View.VISIBLE);
        tvSubtotalValue.setVisibility(View.VISIBLE);
        tvSubtotalValue.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(subtTotal)));
        lblServiceCharge.setVisibility(View.GONE);
        tvServiceChargeValue.setVisibility(View.GONE);
        tvServiceChargeValue.setText("");
        lblClubCinepolis.setVisibility(View.GONE);
        tvPuntosCinepolis.setVisibility(View.GONE);
        tvPuntosCinepolis.setText("");

        tvTotal.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(pedido.getTotal())));
    }

    /**
     * The cinema id comes from the delivery data when present, or else from the order.
     */
    private void setBillingData(PedidoAlimentos pedido) {
        tvCinemaId.setText(pedido.getDatosEntrega() != null ? pedido.getDatosEntrega().getIdCinema() : pedido.getCinemaId());
        tvTransaction.setText(pedido.getCodigoConfirmacion());
        tvPaymentMethod.setText(pedido.getPaymentMethod());
    }

    /**
     * Collapsing rotates the arrow from 180 to 0, and expanding rotates it from 0 to 180.
     * beginDelayedTransition is called before the visibility change, so AutoTransition animates
     * it.
     */
    private final View.OnClickListener viewBillingDetailClickListener = view -> {
        if (clBillingDetailContainer.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(clBillingDetailContainer, new AutoTransition());
            clBillingDetailContainer.setVisibility(View.GONE);
            ExpandLayoutAnimationUtils.createRotateAnimator(imgShowBillingDetail, 180.0f, 0f).start();
        } else {
            TransitionManager.beginDelayedTransition(clBillingDetailContainer, new AutoTransition());
            clBillingDetailContainer.setVisibility(View.VISIBLE);
            ExpandLayoutAnimationUtils.createRotateAnimator(imgShowBillingDetail, 0f, 180.0f).start();
        }
    };

    /**
     * Same toggle as the billing one, applied to the product list and its arrow.
     */
    private final View.OnClickListener viewProductsDetailClickListener = view -> {
        if (rvFoodsData.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(rvFoodsData, new AutoTransition());
            rvFoodsData.setVisibility(View.GONE);
            ExpandLayoutAnimationUtils.createRotateAnimator(imgShowDetail, 180.0f, 0f).start();
        } else {
            TransitionManager.beginDelayedTransition(rvFoodsData, new AutoTransition());
            rvFoodsData.setVisibility(View.VISIBLE);
            ExpandLayoutAnimationUtils.createRotateAnimator(imgShowDetail, 0f, 180.0f).start();
        }
    };


    /**
     * ButterKnife binds this field like the ones above it, whatever its position in the class.
     */
    @BindView(R2.id.imgAnimation)
    ImageView imgAnimation;

    /**
     * Builds the ticket summary from every ticket type. The seat type adds the two-person label
     * and no trailing space. Other types give, for example, "ADULTO (2) NIÑO (1) ", which is
     * lowercased and passed to Utils.uppercaseFirstWord. A null or empty list, or no boletos at
     * all, falls back to hideDetailTickets. A null list also hides the ticket and seat rows.
     */
    private void setFormatInfo(PedidoAlimentos pedido) {
        String tickets = "";
        StringBuilder sbTickets;

        if (boletos != null) {
            if (boletos.getTiposBoletos() != null) {
                if (boletos.getTiposBoletos().size() > 0) {
                    if (boletos.getTiposBoletos().size() > 0) {
                        TipoBoleto boletoSala = boletos.getTiposBoletos().get(0);
                        sbTickets = new StringBuilder();
                        for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                            // The type is compared case-insensitively with the seat type string
                            // from resources.
                            if (tipoBoleto.getTipo().equalsIgnoreCase(getString(R.string.seat_type))) {
                                sbTickets.append(tipoBoleto.getTipo()).append(" ").append(getString(R.string.two_person_seats)).append(" (").append(tipoBoleto.getCantidad()).append(")");
                            } else {
                                sbTickets.append(tipoBoleto.getTipo()).append(" (").append(tipoBoleto.getCantidad()).append(") ");
                            }
                        }
                        tickets = sbTickets.toString();
                        tickets = Utils.uppercaseFirstWord(tickets.toLowerCase());
                        ticketsDetail.setText(tickets);
                        // The seats row shows the seats from the tickets object, replacing
                        // whatever showContentsDetails wrote there.
                        tvSeatsDetail.setText(boletos.getAsientos());
                    }
                } else {
                    hideDetailTickets(pedido);
                }
            } else {
                hideDetailTickets(pedido);
                ticketsDetail.setVisibility(View.GONE);
                ticketsDetailLbl.setVisibility(View.GONE);
                tvSeatsDetail.setVisibility(View.GONE);
                tvSeatsDetailLbl.setVisibility(View.GONE);
            }
        } else {
            hideDetailTickets(pedido);
        }
    }


    /**
     * For non-VIP orders the screen value becomes INVISIBLE, so it keeps its layout space. The
     * seats row shows the room from the delivery data, or an empty string without it.
     */
    private void hideDetailTickets(PedidoAlimentos pedido) {
        if (!pedido.getTipoCinema().contains("vip")) {
            tvScreenDetail.setVisibility(View.INVISIBLE);
        }
        tvSeatsDetail.setText(pedido.getDatosEntrega() != null ? pedido.getDatosEntrega().getSala() : "");
    }

    /**
     * Builds the product list adapter from the order's detail rows and its buy-with-cents flag.
     * The delivery data, when present, fills the date, showtime, room, movie, seat and poster,
     * with the poster resized to 225 by 328. VIP sales then show a delivery message in the alert
     * box.
     */
    private void showContentsDetails(PedidoAlimentos pedidoAlimentos) {
        // Reset first, because this method can run twice for the same order.
        isShowVIP = false;
        foodsAdapter = new FoodsDetailsAdapter(pedidoAlimentos.getDetalleAlimentos(), pedidoAlimentos.isBuyWithCents());
        rvFoodsData.setAdapter(foodsAdapter);
        rvFoodsData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFoodsData.setHasFixedSize(true);
        if (pedidoAlimentos.getDatosEntrega() != null) {
            tvDateTimeDetail.setText(DateUtil.getDateComingSoonComplete(pedidoAlimentos.getDatosEntrega().getHoraFuncionOriginalFormat()));
            tvShowtimeDetail.setText(DateUtil.getShowTime(pedidoAlimentos.getDatosEntrega().getHoraFuncionOriginalFormat()));
            tvScreenDetail.setText(pedidoAlimentos.getDatosEntrega().getSala());
            tvPelicula.setText(pedidoAlimentos.getDatosEntrega().getNombrePelicula());
            tvSeatsDetail.setText(pedidoAlimentos.getDatosEntrega().getAsiento());
            Glide.with(getActivity()).load(pedidoAlimentos.getDatosEntrega().getPosterMovie())
                    .asBitmap().fitCenter()
                    .placeholder(R.drawable.img_generico_individual).override(225, 328)
                    .error(R.drawable.img_generico_individual).into(ivPosterMovieDetail);

        }

        // Without tickets, the ticket and seat rows are hidden. The screen label is hidden too,
        // except for VIP orders.
        if (boletos == null) {
            ticketsDetail.setVisibility(View.GONE);
            ticketsDetailLbl.setVisibility(View.GONE);
            tvSeatsDetail.setVisibility(View.GONE);
            tvSeatsDetailLbl.setVisibility(View.GONE);

            if (!pedidoAlimentos.getTipoCinema().contains("vip")) {
                lblScreenDetail.setVisibility(View.GONE);
            }
        }
        ConfigurationResponse settings = preferencesHelper.getObject("Settings", ConfigurationResponse.class);

        // VIP handling needs the activity's cinema to list "vip" in its food sale types. Only
        // BOLETOS_ALIMENTOS and ALIMENTOS then turn it on, so BOLETOS never does.
        if (((CompraAlimentosActivity) getActivity()).getCinema().getSettings().getTypeFoodSales().contains("vip")) {
            if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
                isShowVIP = true;
            } else if (tipoCompra == TipoCompra.ALIMENTOS) {
                isShowVIP = true;
            }
        }

        if (isShowVIP) {
            boxTradicional.setVisibility(View.GONE);
            boxAtmosfera.setVisibility(View.GONE);
            Typeface typefaceBold = ResourcesCompat.getFont(getActivity(), R.font.montserrat_bold);
            String message = "";
            if (settings.foodDeliveries != null) {
                for (FoodDeliveries foodDeliveries : settings.foodDeliveries) {
                    // Requires orderResponse to be non-null. Each entry whose delivery types match
                    // the order's replaces the message, so the last match wins.
                    if (compareList(foodDeliveries.deliveyTypes, orderResponse.getDeliveryTypes())) {
                        // A non-negative minute difference picks the advance-purchase message; a
                        // negative one picks the session-started message. The parentheses are then
                        // removed.
                        message = DateUtil.getDifferenceInMinuts(pedidoAlimentos.getDatetime()) >= 0 ? foodDeliveries.getMessageAdvancePurchase() : foodDeliveries.getMessageSessionStarted();
                        message = message.replace("(", "").replace(")", "");
                    }
                }
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(message);
            // The bold span runs from index 35 to the first '.', and is applied only when that
            // '.' comes after index 35.
            // SpannableStringBuilder rejects any other range.
            if (message.indexOf('.') > 35) {
                ssb.setSpan(new CustomTypefaceSpan(typefaceBold), 35, message.indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAlertOrder.setText(ssb);
            boxAlertOrder.setVisibility(View.VISIBLE);
        } else {
            btnFinishPurchase.setText(getString(R.string.view_purchase_detail));
        }
        btnFinishPurchase.setText(getString(R.string.view_details_shopping));
    }

    /**
     * Picks the order image and sets the invoicing button. urlImage comes from the last
     * foodDeliveries entry whose delivery types match the order's. The choice goes in order: a
     * COFFEE_TREE order type uses the bundled image; a dulceria delivery uses the settings alert
     * image or a bundled one; any other non-atmosphere order loads urlImage. Atmosphere orders
     * leave the image unchanged.
     */
    private void fillPedido(boolean isAtmosfera) {
        ConfigurationResponse settings = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
        String urlImage = "";
        if (settings.foodDeliveries != null) {
            for (FoodDeliveries foodDeliveries : settings.foodDeliveries) {
                if (compareList(foodDeliveries.deliveyTypes, orderResponse.getDeliveryTypes())) {
                    urlImage = foodDeliveries.getUrlImage();
                }
            }
        }
        // The null and empty checks run first, so equalsIgnoreCase is reached only with a value
        // present.
        if (orderTypeResponse != null && orderTypeResponse.data != null && orderTypeResponse.data.validateOrderType != null && !orderTypeResponse.data.validateOrderType.isEmpty()
                && orderTypeResponse.data.validateOrderType.equalsIgnoreCase("COFFEE_TREE")) {
            ivTraditional.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_coffee_tree));
        } else if (isDulceria()) {
            TicketsSettingsResponse ticketsSettings = ((CompraAlimentosActivity) getActivity()).getModel().getTicketsSettings();
            TicketAlert alert = ticketsSettings == null ? null : ticketsSettings.filterPurchasesConfirmationImage();
            if (alert == null) {
                ivTraditional.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_dulceria_purchase));
            } else {
                Glide.with(getContext()).load(alert.getImage()).asBitmap().placeholder(R.drawable.placeholder_alimento)
                        .error(R.drawable.placeholder_alimento).fitCenter().into(ivTraditional);
            }
        } else if (!isAtmosfera) {
            Glide.with(getContext()).load(urlImage)
                    .asBitmap()
                    .placeholder(R.drawable.placeholder_alimento).error(R.drawable.placeholder_alimento).fitCenter().into(ivTraditional);
        }

        // Invoicing visibility is set only when the settings list features.
        if (settings.features != null) {
            btnInvoicingVisibility(settings.features);
        }
    }

    /**
     * The previous bitmap is cleared first, so a failed encode leaves an empty image rather than
     * an old one. The side is 220 dp in pixels; at density 2.0 it is 440 px square. A
     * WriterException is only logged.
     */
    private void generarCodeQR(String code) {
        tvCode.setText(code);

        imgQR.setImageBitmap(null);

        Bitmap bitmap;
        try {
            int size = (int) (getResources().getDisplayMetrics().density * 220);
            bitmap = BitmapUtils.encodeAsBitmap(code, BarcodeFormat.QR_CODE, Color.BLACK, size, size);
            imgQR.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first pair of parentheses and styles the text between them in the accent colour,
     * bold, at textSize sp converted to pixels. For example, "Pick at (Counter 3) now" gives
     * posIni 8 and posFin 18 and becomes "Pick at Counter 3 now", with the span from 8 to 17
     * covering "Counter 3". Without a well-ordered pair, the text is set unchanged.
     */
    public void changeText(String sText, TextView tvTextView, @SuppressWarnings("SameParameterValue") int textSize) {
        int sizeUnidades = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());

        int posIni = sText.indexOf("(");
        int posFin = sText.indexOf(")");

        if (posIni > -1 && posFin > posIni) {
            String sTexto = sText.substring(0, posIni) + sText.substring(posIni + 1, posFin) + sText.substring(posFin + 1);
            // Any later parentheses are also stripped. The first "(" and ")" come before them, so
            // the span indices stay correct.
            sTexto = sTexto.replace("(", "");
            sTexto = sTexto.replace(")", "");

            SpannableStringBuilder ssbBuilder = new SpannableStringBuilder(sTexto);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
            ssbBuilder.setSpan(foregroundColorSpan, posIni, posFin - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbBuilder.setSpan(new StyleSpan(Typeface.BOLD), posIni, posFin - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbBuilder.setSpan(new AbsoluteSizeSpan(sizeUnidades), posIni, posFin - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTextView.setText(ssbBuilder);
        } else {
            tvTextView.setText(sText);
        }
    }

    /**
     * Uses the default highlighted size of 18 sp.
     */
    public void changeText(String sText, TextView tvTextView) {
        changeText(sText, tvTextView, SIZE_SP_TEXT_BLUE);
    }

    /**
     * True when both lists have the same size and every element of ls1 appears in ls2, so [a, b]
     * matches [b, a]. Duplicates are not counted, so [a, a] also matches [a, b]. A null list
     * throws.
     */
    private boolean compareList(List<String> ls1, List<String> ls2) {
        if (ls1.size() == ls2.size()) {
            boolean ret = true;
            for (String str : ls1) {
                if (!ls2.contains(str)) {
                    ret = false;
                }
            }
            return ret;
        } else {
            return false;
        }
    }

    /**
     * The dialog shows only when notifications are not enabled and the asked flag is set; each
     * button saves its choice. The asked flag is then cleared on every call, so the dialog shows
     * at most once each time that flag becomes true.
     */
    private void showNotificationPermisson() {
        boolean isPermisionNotificationEnable = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        boolean hasAskedForNotifications = App.getInstance().getPrefs().getBoolean("HAS_ASKED_FOR_NOTIFICATIONS", false);
        if (!isPermisionNotificationEnable && hasAskedForNotifications) {
            DialogBuilder.showQuestionDialogOption(
                    getString(R.string.asked_for_notifications),
                    getString(R.string.permitir),
                    getString(R.string.denegar),
                    getActivity(),
                    false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int which) {
                            App.getInstance().getPrefs().saveBoolean("KEY_PERMISSION_NOTIFICATIONS", true);
                            dialog.dismiss();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int which) {
                            App.getInstance().getPrefs().saveBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
        App.getInstance().getPrefs().saveBoolean("HAS_ASKED_FOR_NOTIFICATIONS", false);

    }

    /**
     * True when any delivery type equals "atmosfera", ignoring case. orderResponse must be
     * non-null.
     */
    private boolean isAtmosfera() {
        for (String delivery : orderResponse.getDeliveryTypes()) {
            if (delivery.equalsIgnoreCase("atmosfera")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any delivery type equals "dulceria", ignoring case. orderResponse must be
     * non-null.
     */
    private boolean isDulceria() {
        for (String delivery : orderResponse.getDeliveryTypes()) {
            if (delivery.equalsIgnoreCase("dulceria")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The toolbar comes back and the finish button appears only while the fragment is attached.
     */
    @Override
    public void onCompleteSonicBrandAnimation() {
        if (getActivity() != null) {
            ((CompraAlimentosActivity) getActivity()).showToolbar();
            btnFinishPurchase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toolbar comes back only while attached, but the finish button is shown either way.
     */
    @Override
    public void onSonicBrandError() {
        if (getActivity() != null) {
            ((CompraAlimentosActivity) getActivity()).showToolbar();
        }
        btnFinishPurchase.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetGoogleWalletJwt(GoogleWalletResponse goodWalletResponse) {
        // Passes the token from the presenter's response to the app, which starts adding the pass.
        App.getInstance().startGoogleWalletPass(goodWalletResponse.getJwt(), getActivity());
    }

    @Override
    public void onErrorGoogleWalletJwt(String error) {
        // Shows the error text in an alert with a single accept button.
        DialogBuilder.showAlertDialogMessage(error, getString(R.string.accept), getActivity(), true);
    }

    /**
     * Any open dialog is dismissed first, so only one progress dialog is tracked in
     * progressDialog.
     */
    @Override
    public void showStatusLoading() {
        hideStatusLoading();
        progressDialog = DialogBuilder.showProgressDialog(
                getString(R.string.wait),
                null, getActivity(), false);
    }

    @Override
    public void hideStatusLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the button first, then shows it only when all of these hold: a purchase model exists,
     * a stored transaction matches its booking id, the order type is not "Alimentos",
     * DateUtil.isPurchasesOn accepts its date, and the pass is not yet saved. Every early return
     * leaves the button hidden.
     */
    @Override
    public void onGoogleWalletApiEnable() {
        onGoogleWalletApiDisabled();
        if (purchase == null) {
            return;
        }
        RealmHelper realmHelper = App.getInstance().realmHelper;
        Transaction transaction = realmHelper.getTransactionObject(purchase.getBookingId());
        if (transaction == null) return;
        if (purchase.getOrderType().equalsIgnoreCase("Alimentos")) {
            return;
        }

        if (DateUtil.isPurchasesOn(purchase.getDateTime()) && !transaction.isGoogleWalletSaved()) {
            imgBtnGoogleWallet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every path that hides the wallet button goes through here.
     */
    @Override
    public void onGoogleWalletApiDisabled() {
        imgBtnGoogleWallet.setVisibility(View.GONE);
    }

    /**
     * Once the pass has been added, the button is hidden, so it cannot be added a second time.
     */
    @Override
    public void onAddWalletAPI() {
        onGoogleWalletApiDisabled();
    }

    /**
     * A cancelled add also hides the button; it comes back only through onGoogleWalletApiEnable.
     */
    @Override
    public void onCancelWalletAPI() {
        onGoogleWalletApiDisabled();
    }
}
