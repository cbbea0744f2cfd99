/*
 * Shows the detail of one food purchase, or of a combined tickets-and-food purchase: a QR code,
 * show and ticket data, the product list, totals, transaction and payment data, an order-status
 * tracker and a Google Wallet button. The purchase model comes either from the fragment arguments
 * or, if that is absent, from the presenter by order code. onCreate reads the arguments and
 * registers the wallet listeners, initView fills the screen through initComponents, and onResume
 * plus swipe-to-refresh ask the presenter for tracker status, which comes back through
 * showTrackerStatus or showStatusError. Nearly every rendering method reads the shared myPurchases
 * field, so it must be set before initComponents runs.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.R2;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.miscompras.adapter.FoodsDetailsAdapter;
import com.ia.alimentoscinepolis.ui.miscompras.adapter.MyPurchasesStatusAdapter;
import com.ia.alimentoscinepolis.utils.ExpandLayoutAnimationUtils;
import com.ia.alimentoscinepolis.utils.PaymentMethodUtils;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.DialogWithList;
import mx.com.ia.cinepolis.core.models.WalletApiInterface;
import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.StatusModel;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.realm.DeliveryTypeRealm;
import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.ui.miscompras.CallbackWalletAPI;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis.core.widgets.CustomTypefaceSpan;

/**
 * Acts as the presenter's OrderTrackerView and also receives wallet availability callbacks and
 * add/cancel results from the host activity.
 */
public class MyPurchasesDetailFoodsFragment
        extends BaseFragment<OrderTrackerResponse, OrderTrackerView,
        MyPurchasesDetailPresenter>
        implements OrderTrackerView,WalletApiInterface, CallbackWalletAPI {

    @BindView(R2.id.ll_box_boleto)
    LinearLayout llBoxBoleto;

    @BindView(R2.id.rl_view_detail)
    RelativeLayout rlViewDetail;

    @BindView(R2.id.tv_date_time_detail)
    TextView tvDateTimeDetail;

    @BindView(R2.id.tv_screen_detail)
    TextView tvScreenDetail;

    @BindView(R2.id.tv_tickets_detail)
    TextView tvTicketsDetail;

    @BindView(R2.id.tv_seats_detail)
    TextView tvSeatsDetail;

    @BindView(R2.id.tv_expan_details)
    TextView tvExpanDetails;

    @BindView(R2.id.iv_icon_expand_detail)
    ImageView ivIconExpandDetail;

    @BindView(R2.id.rv_foods_data)
    RecyclerView rvFoodsData;

    @BindView(R2.id.tv_label_subtotal)
    TextView tvLabelSubtotal;

    @BindView(R2.id.tv_label_points)
    TextView tvLabelPoints;

    @BindView(R2.id.tv_total_points)
    TextView tvTotalPoints;

    @BindView(R2.id.tv_subtotal_purchases)
    TextView tvSubtotalPurchases;

    @BindView(R2.id.tv_service_charge)
    TextView tvServiceCharge;

    @BindView(R2.id.tv_total_purchases)
    TextView tvTotalPurchases;

    @BindView(R2.id.tv_label_service_charge)
    TextView tvLabelServiceCharge;

    @BindView(R2.id.tv_code_qr)
    TextView tvCodeQR;

    @BindView(R2.id.tv_cinema_name)
    TextView tvCinemaName;

    @BindView(R2.id.tv_cinema_id)
    TextView tvCinemaId;

    @BindView(R2.id.tv_transaction_number)
    TextView tvTransactionNumber;

    @BindView(R2.id.tv_label_booking_id)
    TextView tvLabelBookingId;

    @BindView(R2.id.tv_payment_method)
    TextView tvPaymentMethod;

    @BindView(R2.id.tv_label_payment_method)
    TextView tvLabelPaymentMethod;

    @BindView(R2.id.iv_qr_purchases_detail)
    ImageView ivQrPurchasesDetail;

    @BindView(R2.id.iv_poster_movie_detail)
    ImageView ivPosterMovieDetail;

    @BindView(R2.id.iv_payment_method)
    ImageView ivPaymentMethod;

    @BindView(R2.id.tv_movie_name_qr_detail)
    TextView tvMovieNameQrDetail;

    @BindView(R2.id.tv_qr_transaction_number)
    TextView tvQrTransactionNumber;

    /**
     * Collapsible panel holding the product list; its visibility is the only state expandDetails
     * and onPause use to decide whether it is open.
     */
    @BindView(R2.id.cl_show_detail)
    LinearLayout clShowDetail;

    @BindView(R2.id.rv_status_purchases)
    RecyclerView rvStatusPurchases;

    /**
     * Tracker section, hidden when the tracker is not requested or the status call fails.
     */
    @BindView(R2.id.order_tracket_content)
    ConstraintLayout orderTracketContent;

    @BindView(R2.id.cl_main_content_purchases)
    LinearLayout clMainContentPurchases;

    /**
     * Its spinner is turned on and off by the loading callbacks as well as by the user's pull
     * gesture.
     */
    @BindView(R2.id.sfl_detail_content)
    SwipeRefreshLayout srlDetailContent;

    @BindView(R2.id.boxInstructions)
    RelativeLayout boxInstructions;

    @BindView(R2.id.tvPurchaseInstructions)
    TextView tvPurchaseInstructions;

    @BindView(R2.id.tvValidateDateOrder)
    TextView tvValidateDateOrder;

    @BindView(R2.id.tvHelpCineticket)
    TextView tvHelpCineticket;

    /**
     * Bound to the ivPayment id but used as the invoicing-help trigger.
     */
    @BindView(R2.id.ivPayment)
    ImageView ivHelpInvoicing;

    /**
     * Hidden by default through onGoogleWalletApiDisabled and shown only when every condition in
     * onGoogleWalletApiEnable holds.
     */
    @BindView(R2.id.ivPayImageButton)
    ImageButton imgBtnGoogleWallet;

    @BindView(R2.id.lblValidateDateOrder)
    TextView lblValidateDateOrder;

    @BindView(R2.id.txtValidateDateOrder)
    TextView txtValidateDateOrder;

    @BindView(R2.id.tvAsientosLabel )
    TextView tvAsientosLabel;

    @BindView(R2.id.tvSalaLabel )
    TextView tvSalaLabel;

    @BindView(R2.id.lbBoletos )
    TextView lbBoletos;

    private FoodsDetailsAdapter foodsAdapter;
    private MyPurchasesStatusAdapter statusAdapter;

    /**
     * Shared purchase model read by most rendering methods; showDeliveryDetail also writes format
     * fields into it when tickets are present.
     */
    private MyPurchasesModelFoods myPurchases;
    /**
     * Order code from the "Codigo" argument, used only when no model was passed in.
     */
    private String orderID;
    private String bookingId;
    /**
     * When non-null it takes precedence over the model's own order type in getTypeShopping.
     */
    private TipoCompra tipoCompra;
    /**
     * Optional ticket breakdown; when present it drives the ticket text and the fallback subtotal
     * and booking fee.
     */
    private Boletos tickets;

    private String idNotification = "";
    /**
     * Stays empty unless the "BookingNumber" argument exists; it is passed to the presenter when
     * the order is fetched by code.
     */
    private String bookingNumber = "";
    private WalletApiInterface walletApiListeners;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every purchase field stays at its default, and no wallet or
        // notification setup happens.
        if (getArguments() != null) {
            myPurchases = (MyPurchasesModelFoods) getArguments().getSerializable("MyPurchases");
            orderID = getArguments().getString("Codigo");
            tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
            bookingId = getArguments().getString("BookingId");
            tickets = (Boletos) getArguments().getSerializable("Boletos");
            // The listener is registered before the availability check so that the resulting
            // enable or disable callback reaches this fragment.
            App.getInstance().setGoogleWalletApilistener(this); // Asignamos Listener de Google Wallet
            App.getInstance().isGoogleWalletApiAvailable(getActivity());
            // If the screen was opened from a notification, the presenter marks that notification
            // as read here, before any view exists.
            configureNotification(getArguments());
            obtenerBookingNumber(getArguments());

            // Host-specific wiring: the detail activity reports wallet add/cancel results back to
            // this fragment, and the purchase-flow activity receives the booking id.
            if (getActivity() instanceof MyPurchasesDetailActivity)
                ((MyPurchasesDetailActivity) getContext()).setCallbackGoogleWalletAPI(this);

            if (getActivity() instanceof CompraAlimentosActivity)
                ((CompraAlimentosActivity)getContext()).setBookingId(bookingId);
        }

    }

    /**
     * Purchases with neither an "atmosfera" nor a "dulceria" delivery type get the phone-help
     * dialog; the rest get the step-by-step list dialog.
     */
    private View.OnClickListener helpCineticket = view -> {
        if (!isAtmosfera() && !isDulceria()) {
            openDialogHelpCinetickt();
        } else {
            openDialogAtmosferaOrTradicional();
        }
    };

    /**
     * Asks for confirmation, then opens the external invoicing portal in a browser through
     * ACTION_VIEW; cancelling only closes the dialog.
     */
    private View.OnClickListener helpInvoicing = view ->
    {
        DialogBuilder.showQuestionDialogOption(getString(R.string.message_help_invoicing),
                getString(R.string.access),
                getString(R.string.cancel),
                getActivity(),true,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://webportal.edicomgroup.com/customers/cinepolis/search.htm")));

                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }

                    @Override
                    public void onCancel() {
                        // Sin implementar
                    }
                });
    };

    /**
     * Overwrites the empty default only when the key is present, so a missing argument still
     * leaves a non-null value for the presenter.
     */
    private void obtenerBookingNumber(Bundle bundle) {
        if(bundle.containsKey("BookingNumber")) {
            bookingNumber = bundle.getString("BookingNumber");
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // Hidden by default; showDeliveryDetail shows it again only for counter ("dulceria")
        // purchases.
        boxInstructions.setVisibility(View.GONE);

        if (myPurchases != null) {
            initComponents();
        } else {
            // The presenter's return value is used immediately, so the order is fetched
            // synchronously by code, type, booking id and booking number.
            if (!orderID.isEmpty()) {
                myPurchases = getPresenter().getPedido(orderID, tipoCompra, bookingId, bookingNumber);
                // A fetched order with no food lines counts as not found; accepting the alert
                // closes the host activity.
                if (myPurchases.getFoodsDetail() != null && !myPurchases.getFoodsDetail().isEmpty())
                    initComponents();
                else
                    DialogBuilder.showAlertDialog(getString(R.string.notificacion_pedido_no_encontrado), getString(R.string.accept),
                            getActivity(), false, (dialog, i) -> getActivity().finish());

            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        // Runs before the view exists, so it relies only on fields set in onCreate. For example,
        // tipoCompra BOLETOS_ALIMENTOS selects the combined layout, while a type of "" (no type
        // and no model) falls to the food-only layout.
        return getTypeShopping().equals(TipoCompra.BOLETOS_ALIMENTOS.toString()) ?
                R.layout.fragment_my_purchases_detail_tickets_and_foods : R.layout.fragment_my_purchases_detail_foods;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof CompraAlimentosActivity) {
            ((CompraAlimentosActivity) getActivity()).setTitle(getString(R.string.purchase_detail));
            // Rebuilds the options menu so the purchase-flow activity can adjust it for the detail
            // screen.
            getActivity().invalidateOptionsMenu();
        }

        // The tracker is re-requested each time the fragment resumes, not only on first display.
        getOrderTracker();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Collapses an open product panel and rotates the arrow back, so the panel and icon are in
        // the closed state after the fragment returns.
        if (rlViewDetail.getVisibility() == View.VISIBLE) {

            if (clShowDetail.getVisibility() == View.VISIBLE) {
                ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                        180.0F, 0.0F).start();
                ExpandLayoutAnimationUtils.collapse(clShowDetail);
            }

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to the inflated view.
        ButterKnife.bind(this, view);
    }

    @OnClick(R2.id.ivPayImageButton)
    public void onClickWallet(View view) {getPresenter().getGoogleWallet(myPurchases); }

    @Override
    public void showTrackerStatus(OrderTrackerResponse response) {
        // A new adapter is created on each response, so a refresh replaces the previous list
        // rather than adding to it.
        initTrackerAdapter();
        // Statuses are rewritten by getInProgressStatus before display; the purchase-record flag
        // goes to the adapter with them.
        statusAdapter.setOrderTrackerResponses(getInProgressStatus(response), myPurchases.isPurchasesRecord());

    }

    @Override
    public void showStatusError(String error) {
        orderTracketContent.setVisibility(View.GONE);
    }

    // región Google Wallet
    @Override
    public void onGetGoogleWalletJwt(GoogleWalletResponse response) {
        // Hands the signed token to the App singleton, which starts the save-pass flow from the
        // current activity.
        App.getInstance().startGoogleWalletPass(response.getJwt(), getActivity());
    }

    @Override
    public void onErrorGoogleWalletJwt(String messageError) {
         DialogBuilder.showAlertDialogMessage(messageError, getString(R.string.accept), getActivity(), true);
     }

    @Override
    public void showStatusLoading() {
        srlDetailContent.setRefreshing(true);
        // Calling hideStatusLoading here dismisses any earlier progress dialog before a new one is
        // created, and it also turns the swipe spinner off again, so the non-cancelable dialog is
        // what stays visible.
        hideStatusLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait),
                null, getActivity(), false);
    }

    @Override
    public void hideStatusLoading() {
        srlDetailContent.setRefreshing(false);
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected OrderTrackerResponse createPresentationModel() {
        return new OrderTrackerResponse();
    }

    private String getTypeShopping() {
        // Precedence: explicit tipoCompra, then the model's order type, then "" when both are
        // null. For example, tipoCompra null with an order type of "ALIMENTOS" returns
        // "ALIMENTOS".
        return tipoCompra == null && myPurchases == null? "" :
                tipoCompra == null ? myPurchases.getOrderType() : tipoCompra.toString();
    }

    /**
     * Order matters: myPurchases must be non-null, and showDeliveryDetail fills the model's format
     * fields before later steps read them.
     */
    private void initComponents() {
        clMainContentPurchases.setVisibility(View.VISIBLE);
        initQRValues();
        initExpandableDetail();
        showDeliveryDetail();
        setupProductList();
        setTransactionData();
        setTotalPurchases();
        setFormatInfo();

        tvHelpCineticket.setOnClickListener(helpCineticket);
        ivHelpInvoicing.setOnClickListener(helpInvoicing);
        // Pull-to-refresh re-runs the same tracker request that onResume makes.
        srlDetailContent.setOnRefreshListener(this::getOrderTracker);
    }

    /**
     * Establecer valores del código QR
     */
    private void initQRValues() {
        // An empty movie name means a food-only purchase, so a fixed label takes its place.
        tvMovieNameQrDetail.setText(myPurchases.getMovieName().isEmpty() ? getString(R.string.dulceria_online) : myPurchases.getMovieName());
        tvValidateDateOrder.setText(DateUtil.getDateComingSoonComplete(getDate()));
        // Both QR labels show only the last four characters of the transaction number (see
        // getTransactionNumber).
        tvCodeQR.setText(getString(R.string.transaction_number_qr_foods, getTransactionNumber(myPurchases.getTransactionNumber())));
        tvQrTransactionNumber.setText(getString(R.string.transaction_number_qr_foods, getTransactionNumber(myPurchases.getTransactionNumber())));
        // The VIP check is a case-insensitive substring match on the cinema type. VIP or combined
        // orders show the cinema name and hide the validity-date row; other orders show the date
        // instead.
        if(myPurchases.getCinemaType().toLowerCase().contains("VIP".toLowerCase()) || myPurchases.getOrderType().equalsIgnoreCase("BOLETOS_ALIMENTOS")) {
            tvCinemaName.setText(myPurchases.getCinemaName());
            tvCinemaName.setVisibility(View.VISIBLE);
            lblValidateDateOrder.setVisibility(View.GONE);
            txtValidateDateOrder.setVisibility(View.GONE);
        } else {
            txtValidateDateOrder.setText(DateUtil.getDateComingSoonComplete(getDate()));
            tvCinemaName.setVisibility(View.GONE);
            lblValidateDateOrder.setVisibility(View.VISIBLE);
            txtValidateDateOrder.setVisibility(View.VISIBLE);
        }

        // En caso de que sea una compra para la Dulcería Tradicional
        String formatValue = myPurchases.getOrderType().equals(TipoCompra.ALIMENTOS.toString()) &&
                myPurchases.getCinemaType().toLowerCase().contains("VIP".toLowerCase()) ||
                myPurchases.getBookingId() == null ? // Obtenemos el número de transacción normalmente
                myPurchases.getTransactionNumber() :
                myPurchases.getBookingId(); // Obtenemos el número de Booking Id para la Dulcería

        // Without a movie there is no ticket or show data, so both the ticket box and the
        // show-detail row are removed.
        if (myPurchases.getMovieName() == null || myPurchases.getMovieName().isEmpty()) {
            llBoxBoleto.setVisibility(View.GONE);
            rlViewDetail.setVisibility(View.GONE);
        }

        generateCodeQr(formatValue, ivQrPurchasesDetail);
    }

    /**
     * Genera un bitmap para el código QR
     * @param textQR texto para el QR
     * @param imageView vista donde se muestra el código QR
     */
    private void generateCodeQr(String textQR, ImageView imageView) {
        // The image is cleared first so that a failed encoding leaves it blank rather than showing
        // an earlier code.
        imageView.setImageBitmap(null);
        try {
            // 200 dp is converted to pixels; on a screen with density 3 the QR bitmap is 600 x 600
            // px.
            int measureView = (int) (getResources().getDisplayMetrics().density * 200);

            imageView.setImageBitmap(BitmapUtils.encodeAsBitmap(textQR,
                    BarcodeFormat.QR_CODE, Color.BLACK, measureView, measureView));

        } catch (WriterException e) {
            // Encoding errors are only logged; the view stays empty.
            e.printStackTrace();
        }

    }

    /**
     * Prepara la interfaz con los datos correspondientes para el detalle de la compra.
     */
    private void showDeliveryDetail() {
        myPurchases.getSubTotal();

        // The poster is decoded as a bitmap limited to 225 x 328 px, with the same generic image
        // shown while loading and on failure.
        Glide.with(getActivity())
                .load(myPurchases.getPoster())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.img_generico_individual)
                .override(225, 328)
                .error(R.drawable.img_generico_individual)
                .into(ivPosterMovieDetail);

        tvDateTimeDetail.setText(DateUtil.getShowTime(getDate()));
        tvScreenDetail.setText(String.valueOf(myPurchases.getScreen()));
        String ticketsWithSeats;
        // With no ticket descriptions and no ticket object, the ticket and seat rows become
        // INVISIBLE, which keeps their space in the layout.
        if (getSeatsFunction().isEmpty() && tickets == null ) {
            lbBoletos.setVisibility(View.INVISIBLE);
            tvTicketsDetail.setVisibility(View.INVISIBLE);
            tvSeatsDetail.setVisibility(View.INVISIBLE);
            tvAsientosLabel.setVisibility(View.INVISIBLE);
            tvTicketsDetail.setText(String.valueOf(myPurchases.getScreen()));
        } else {
            if (tickets != null) {
                // The format of the first ticket type is copied into the shared model for every
                // ticket type.
                myPurchases.setFormatName(tickets.getTiposBoletos().get(0).getFormatName());
                myPurchases.setFullFormatName(tickets.getTiposBoletos().get(0).getFullFormatName());
                myPurchases.setIconFormat(tickets.getTiposBoletos().get(0).getIconFormat());

                ticketsWithSeats = "";
                // Each type adds "Tipo (n), ", and the seat type also gets the two-person-seat
                // label. For example, types "Adulto" x2 and "Niño" x1 give "Adulto (2), Niño (1),
                // ".
                for (TipoBoleto boleto : tickets.getTiposBoletos()) {
                    if (boleto.getTipo().equalsIgnoreCase(getString(R.string.seat_type))) {
                        ticketsWithSeats = ticketsWithSeats.concat(boleto.getTipo() + " " + getString(R.string.two_person_seats)+
                                " (" + boleto.getCantidad() + "), ");
                    } else {
                        ticketsWithSeats = ticketsWithSeats.concat(boleto.getTipo() + " (" + boleto.getCantidad() + "), ");
                    }
                }
            } else
                ticketsWithSeats = getSeatsFunction();

            // Trimming and cutting at the last comma drop the trailing separator, giving "adulto
            // (2), niño (1)" after lower-casing, and Utils.uppercaseFirstWord is then applied.
            ticketsWithSeats = Utils.uppercaseFirstWord(ticketsWithSeats.trim().substring(0,ticketsWithSeats.lastIndexOf(',')).toLowerCase());
            tvTicketsDetail.setText(ticketsWithSeats);
            // The seat row is hidden when the model has no seat text, even if tickets exist.
            if (!myPurchases.getSeats().isEmpty())
                tvSeatsDetail.setText(myPurchases.getSeats());
            else
                tvSeatsDetail.setVisibility(View.GONE);
        }
        if (isDulceria()) {
            if (tipoCompra != null)
                tipoCompra.name();
            else
                myPurchases.getOrderType();
            boxInstructions.setVisibility(View.VISIBLE);
            tvPurchaseInstructions.setVisibility(View.VISIBLE);
            // changeText styles the parenthesised part of the instructions and removes the
            // parentheses.
            changeText(getString(R.string.instrucciones_tradicional_dulceria_foods), tvPurchaseInstructions);
        }
    }

    /**
     * Returns each ticket description followed by ", ", or "" when the list is null or empty;
     * showDeliveryDetail uses "" to mean no ticket data.
     */
    private String getSeatsFunction(){
        String seatsWithTickets = "";
        List <Boleto> tikets = myPurchases.getTickets();
        if (tikets != null && myPurchases.getTickets().size() > 0) {
            for (Boleto boleto : myPurchases.getTickets()) {
                seatsWithTickets = seatsWithTickets.concat(boleto.getDescription() + ", ");
            }
        }
        return seatsWithTickets;
    }

    /**
     * Inicializa el comportamiento del detalle para Expand/Colapse la lista de productos.
     */
    private void initExpandableDetail() {
        // The label and the arrow icon both toggle the same panel.
        tvExpanDetails.setOnClickListener(v -> expandDetails());
        ivIconExpandDetail.setOnClickListener(v -> expandDetails());
    }

    private void expandDetails() {
        // A GONE panel expands while the arrow rotates 0→180°; any other visibility collapses it
        // and rotates the arrow back.
        if (clShowDetail.getVisibility() == View.GONE) {
            ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                    0.0F, 180.0F).start();
            ExpandLayoutAnimationUtils.expand(clShowDetail);
        } else {
            ExpandLayoutAnimationUtils.createRotateAnimator(ivIconExpandDetail,
                    180.0F, 0.0F).start();
            ExpandLayoutAnimationUtils.collapse(clShowDetail);
        }

    }

    /**
     * Prepara la lista de productos con sus correspondientes precios, cantidad, etc.
     */
    private void setupProductList() {
        // The cents flag is passed along so the adapter formats each price the same way the totals
        // are formatted.
        foodsAdapter = new FoodsDetailsAdapter(
                myPurchases.getFoodsDetail(), myPurchases.isBuyWithCents());

        rvFoodsData.setAdapter(foodsAdapter);
        rvFoodsData.setLayoutManager( new LinearLayoutManager(getActivity()));
        rvFoodsData.setHasFixedSize(true);
    }

    private void setTotalPurchases() {
        // Cents-based totals go through CurrencyUtils.getTotalFloat before formatting; other
        // totals are formatted directly.
        if (myPurchases.isBuyWithCents())
            tvTotalPurchases.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat( myPurchases.getTotal()) ));
        else
            tvTotalPurchases.setText(CurrencyUtils.floatToMoney(getActivity(), (float) myPurchases.getTotal() ));

        // Subtotal and service-charge rows appear only when the model has both values above zero.
        // Otherwise, the ticket subtotal and booking fee are used, and the rows appear only if
        // that fee is above zero.
        if(myPurchases.getSubTotal() > 0 && myPurchases.getServiceCharge() > 0) {
            setVisibilityTotalPurchases(CurrencyUtils.floatToMoney(getActivity(), getSubtotal((float) myPurchases.getSubTotal())),
                    CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(myPurchases.getServiceCharge())));
        } else if(tickets != null && tickets.getSubTotal() > 0) {
            String subtotalComboTicket = CurrencyUtils.floatToMoney(getActivity(), getSubtotal(tickets.getSubTotal()));
            if(tickets.getBookingFeeValue() > 0) {
                setVisibilityTotalPurchases(subtotalComboTicket,
                        CurrencyUtils.floatToMoney(getActivity(), tickets.getBookingFeeValue()));
            }

        }

        setInfoPoints();
    }

    private void setInfoPoints() {
        // A positive balance shows a deduction line; for example, 150 points shows "- 150 pts.".
        if (myPurchases.getTotalPoints() > 0) {
            tvLabelPoints.setVisibility(View.VISIBLE);
            tvTotalPoints.setVisibility(View.VISIBLE);
            tvTotalPoints.setText("- ".concat(String.valueOf(myPurchases.getTotalPoints()).concat(" pts.")));
        }
    }

    /**
     * Makes the subtotal and service-charge labels and values visible together so they never
     * appear half-filled.
     */
    private void setVisibilityTotalPurchases(String subtotal, String serviceCharge) {
        tvLabelSubtotal.setVisibility(View.VISIBLE);
        tvSubtotalPurchases.setVisibility(View.VISIBLE);
        tvSubtotalPurchases.setText(subtotal);

        tvLabelServiceCharge.setVisibility(View.VISIBLE);
        tvServiceCharge.setVisibility(View.VISIBLE);
        tvServiceCharge.setText(serviceCharge);
    }

    /**
     * Establece los datos correspondientes para cada transacción
     */
    private void setTransactionData() {
        tvCinemaId.setText(myPurchases.getIdCinema());
        tvTransactionNumber.setText(myPurchases.getTransactionNumber());

        // En caso de que sea una compra para la Dulcería Tradicional
        String format = myPurchases.getOrderType().equals(TipoCompra.ALIMENTOS.toString()) &&
                myPurchases.getCinemaType().toLowerCase().contains("VIP".toLowerCase()) ||
                myPurchases.getBookingId() == null ? // Obtenemos el número de transacción normalmente
                myPurchases.getTransactionNumber() :
                myPurchases.getBookingId(); // Obtenemos el número de Booking Id para la Dulcería

        tvLabelBookingId.setText(format);

        // Obtener y setear datos del método de pago.
        if (myPurchases.getPaymentMethod() != null &&
                !myPurchases.getPaymentMethod().isEmpty()) {
            String paymentMethod;

            // Food-only orders show the stored payment text as is; other order types are mapped to
            // display text by PaymentMethodUtils.
            if (myPurchases.getOrderType().equalsIgnoreCase(TipoCompra.ALIMENTOS.toString())) {
                paymentMethod = myPurchases.getPaymentMethod();
                tvPaymentMethod.setText(paymentMethod);
            } else {
                paymentMethod = PaymentMethodUtils.getPaymentMethod(
                        myPurchases.getPaymentMethod(), getActivity());
                tvPaymentMethod.setText(paymentMethod);
            }

            // The icon is chosen from the displayed text, not from the raw stored value.
            setPaymentIcon(paymentMethod);
        } else {
            // Without payment data, the label, value and icon are all removed.
            tvLabelPaymentMethod.setVisibility(View.GONE);
            tvPaymentMethod.setVisibility(View.GONE);
            ivPaymentMethod.setVisibility(View.GONE);
        }

    }

    private void setPaymentIcon(String metodo_pago) {
        // Matches on the lower-cased, trimmed text; any text with no case leaves the layout's
        // existing icon unchanged.
        switch (metodo_pago.toLowerCase().trim()) {
            case "tarjeta bancaria":
                ivPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                break;
            case "paypal":
                ivPaymentMethod.setImageResource(R.drawable.ico_paypal);
                break;
            case "citibanamex":
                ivPaymentMethod.setImageResource(R.drawable.ico_citi);
                break;
            case "club cinépolis":
            case "club cinépolis®":
                ivPaymentMethod.setImageResource(R.drawable.ico_club);
                break;
            case "visa checkout":
                ivPaymentMethod.setImageResource(R.drawable.ico_visa);
                break;
            case "Kueski":
            case "kueski":
            case "kueski_tickets":
            case "kueski pay":
                ivPaymentMethod.setImageResource(R.drawable.ico_kueski_pay);
                break;
            case "c2p":
            case "c2p_tickets":
            case "click to pay":
                ivPaymentMethod.setImageResource(R.drawable.ico_c2p);
                break;
        }
    }

    /**
     * @return La fecha de la compra formateada.
     */
    private String getDate() {
        return DateUtil.getDateString(myPurchases.getDateTime());
    }

    /**
     * @param transactionNumber: Número de transacción.
     * @return formatea el número de la transacción.
     */
    private String getTransactionNumber(String transactionNumber) {
        // Keeps only the last four characters; for example, "123456789" becomes "6789", and
        // strings of four or fewer characters are returned unchanged.
        return transactionNumber.length() > 4 ? transactionNumber.substring(transactionNumber.length() - 4)
         : transactionNumber;
    }

    /**
     * Iniciliza el adaptador para rellenar el tracker con el estatus de compra.
     */
    private void initTrackerAdapter() {
        // The tracker section becomes visible only once a status response has arrived.
        orderTracketContent.setVisibility(View.VISIBLE);

        statusAdapter = new MyPurchasesStatusAdapter();
        rvStatusPurchases.setAdapter(statusAdapter);
        rvStatusPurchases.setLayoutManager( new LinearLayoutManager(getActivity()));
        rvStatusPurchases.setHasFixedSize(true);
    }

    /**
     * Cambiar el último status de tipo "Enviado" con etiqueta "barra de progreso".
     * @param orderTrackerResponse: respuesta de la lista de status de compra.
     * @return OrderTrackerResponse: lista cambiada de status de compra.
     */
    private OrderTrackerResponse getInProgressStatus(OrderTrackerResponse orderTrackerResponse) {
        // Mutates the response in place. It finds the last "sent" entry scanning from the end,
        // relabels it "in progress", then relabels every earlier entry "sent". For example, [sent,
        // sent, sent, pending] becomes [sent, sent, in progress, pending]. If no entry matches,
        // lastIndex stays 0 and nothing else changes.
        int lastIndex = 0;

        for (int i = orderTrackerResponse.getStatusTracker().size() - 1; i >= 0; i--) {
            if (orderTrackerResponse.getStatusTracker().get(i).getStatus()
                    .equalsIgnoreCase(getString(R.string.status_tracker_send))) {
                orderTrackerResponse.getStatusTracker().get(i)
                        .setStatus(getString(R.string.status_tracker_in_progress));
                lastIndex = i;
                break;
            }
        }

        for (int i = 0; i < lastIndex; i++) {
            orderTrackerResponse.getStatusTracker().get(i)
                    .setStatus(getString(R.string.status_tracker_send));
        }

        return orderTrackerResponse;
    }

    private void openDialogAtmosferaOrTradicional(){
        List<DialogWithList>  options = new ArrayList<>();
        DialogWithList dialogWithList;
        String title;
        // Counter ("dulceria") purchases get the traditional three-step help; any other delivery
        // type gets the general three steps. Each step carries the numbers and flag given to
        // DialogWithList.
        if (isDulceria()){
            title = getString(R.string.trad_dialog_help_title);

            dialogWithList = new DialogWithList(getString(R.string.trad_dialog_help_step_one), 4, 27,true);
            options.add(dialogWithList);
            dialogWithList = new DialogWithList(getString(R.string.trad_dialog_help_step_two), 26, 42,true);
            options.add(dialogWithList);
            dialogWithList = new DialogWithList(getString(R.string.trad_dialog_help_step_three), 4, 21,true);
            options.add(dialogWithList);
        } else {
            title = getString(R.string.dialog_help_title);

            dialogWithList = new DialogWithList(getString(R.string.dialog_help_step_one), 4, 24,true);
            options.add(dialogWithList);
            dialogWithList = new DialogWithList(getString(R.string.dialog_help_step_two), 4, 30,true);
            options.add(dialogWithList);
            dialogWithList = new DialogWithList(getString(R.string.dialog_help_step_three), 4, 19,true);
            options.add(dialogWithList);
        }
        // The popcorn icon heads the dialog, and accepting only dismisses it.
        DialogBuilder.showAlertDialogWithList(title,
                getString(R.string.accept),
                options,
                getActivity().getDrawable(R.drawable.ic_emoji_palomitas),
                getActivity(), true, (dialog, which) -> dialog.dismiss());
    };

    /**
     * Abre un diálogo para generar la llamada al telefóno de Cineticket.
     */
    private void openDialogHelpCinetickt() {
        DialogBuilder.showQuestionDialog(getString(R.string.title_help_cineticket_purchases),
                getString(R.string.message_help_cineticket_purchases),
                getString(R.string.call),
                getString(R.string.cancel),
                getActivity(),true,
                new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        // ACTION_DIAL only pre-fills the dialer with the configured number; the
                        // user still places the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse(String.format("tel:%s",
                                getString(R.string.setting_phone_cineticket))));
                        startActivity(callIntent);
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        // Sin implementar
                    }
                });
    }

    /**
     * Si es notificación asigna el valor del id de notificación a leer.
     * @param bundle argumentos pasados al Fragment.
     */
    private void configureNotification(Bundle bundle) {
        // Only a bundle that carries an idNotification triggers the presenter's mark-as-read call.
        if (bundle.containsKey("idNotification")) {
            idNotification = bundle.getString("idNotification");
            getPresenter().configureNotificationRead(idNotification);
        }
    }

    public String getLastTitle(OrderTrackerResponse myRequest){
        String currentTitle = "";
        // Returns the copy text of the last entry whose status exactly equals "sent" (later
        // matches overwrite earlier ones), or "" if there is none. Unlike getInProgressStatus,
        // this comparison is case-sensitive.
        if(!myRequest.getStatusTracker().isEmpty()) {
            for (StatusModel model: myRequest.getStatusTracker()) {
                if (model.getStatus().equals(getString(R.string.status_tracker_send)))
                    currentTitle = model.getCopy();
            }
        }

        return  currentTitle;
    }

    private float getSubtotal(float subtotalComboTicket) {
        float subtotal = 0f;
        // Food prices are summed first. With cents, (sum + argument) / 100 is returned; otherwise
        // sum + argument / 100. For example, cents with foods 5000 + 3000 and argument 0 gives
        // 80.0, and non-cents with foods 50 + 30 and argument 12000 gives 200.0.
        for (DetalleAlimentos detalleAlimentos: myPurchases.getFoodsDetail()) {
            subtotal += detalleAlimentos.getFoodPrice();
        }

        return myPurchases.isBuyWithCents() ? (subtotal + subtotalComboTicket) / 100 : subtotal + ((subtotalComboTicket) / 100 );
    }

    private void setFormatInfo() {
        if(myPurchases.getFormatName() != null) {
            myPurchases.getFormatName().isEmpty();
        }
    }

    // Obtener el estado actual de la orden del detalle de la orden
    public void getOrderTracker() {

        // Tracker status is requested only when the tracker profile is enabled, food lines exist,
        // and the cinema type is non-null without "VIP" (a case-sensitive check here). Otherwise,
        // the section is hidden.
        if (isOrderTracker() && myPurchases.getFoodsDetail() != null && myPurchases.getCinemaType() != null && !myPurchases.getCinemaType().contains("VIP")) {
            // Crear el key de llegado al servicio, a partir de la concatenación del identificador único
            // transactionID y el identificador de la función (showtimeID).
            String key = myPurchases.getTransactionNumber() +
                    myPurchases.getShowtimeID();

            // The country is read from the preference stored under "MX", with "MX" as the default.
            String country = preferencesHelper.getString("MX", "MX");

            getPresenter().getStatusTracker(key, myPurchases.getIdCinema(),country);

        } else
            orderTracketContent.setVisibility(View.GONE);
    }

    private boolean isOrderTracker() {
        boolean isOrderTracker = false;
        // The tracker is enabled when any profile in the stored settings matches the tracker
        // profile string, ignoring case.
        ConfigurationResponse configurationResponse =
                preferencesHelper.getObject("Settings", ConfigurationResponse.class);

        for (String profile : configurationResponse.profile) {
            if (profile.equalsIgnoreCase(getContext().getString(R.string.setting_profile_my_order_tracker))) {
                isOrderTracker = true;
                break;
            }

        }

        return isOrderTracker;
    }

    private boolean isAtmosfera() {
        // True when any delivery type is named "atmosfera", ignoring case; an empty list gives
        // false.
        for(DeliveryTypeRealm deliveryTypeRealm : myPurchases.getDeliveryTypes()) {
            if(deliveryTypeRealm.getName().equalsIgnoreCase("atmosfera"))
                return true;
        }
        return false;
    }

    private boolean isDulceria() {
        // True when any delivery type is named "dulceria", ignoring case; with no match the
        // purchase uses the default help and no instructions box.
        for(DeliveryTypeRealm deliveryTypeRealm : myPurchases.getDeliveryTypes()) {
            if(deliveryTypeRealm.getName().equalsIgnoreCase("dulceria"))
                return true;
        }
        return false;
    }

    public void changeText(String text, TextView textView, int textSize) {
        // Converts the sp size to pixels, then styles only the first "(...)" pair. For example,
        // "Go to (counter 3) now" has posini 6 and posfin 16, becomes "Go to counter 3 now", and
        // the span 6..15 (exclusive) covers "counter 3" in bold, colored and sized text.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        int posini = text.indexOf("(");
        int posfin = text.indexOf(")");
        if(posini > -1 && posfin > posini) {
            Typeface myFont = ResourcesCompat.getFont(getActivity(), R.font.montserrat_bold);
            String valor = text.substring(0, posini) +
                    text.substring(posini + 1, posfin) + text.substring(posfin + 1);

            // Any later parentheses are removed without styling. Removing them does not move the
            // first span, because they come after it.
            valor = valor.replace("(", "");
            valor = valor.replace(")", "");

            SpannableStringBuilder str = new SpannableStringBuilder(valor);
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_date_movie)),
                    posini,posfin-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            str.setSpan(new CustomTypefaceSpan(myFont), posini,posfin-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new AbsoluteSizeSpan(size), posini, posfin - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(str);
        } else {
            // Text without a valid "(" before ")" pair is shown unchanged.
            textView.setText(text);
        }
    }

    public void changeText(String text, TextView textView) {
        // Uses 12 sp as the size of the highlighted part.
        changeText(text, textView, 12);
    }

    // Region WalletApiInterface
    @Override
    public void onGoogleWalletApiEnable() {
        // The button is hidden first, so every early return below leaves it hidden.
        onGoogleWalletApiDisabled();

        if (myPurchases == null)
            return;

        // The wallet state is read from the locally stored transaction for the booking id; with no
        // such record the button stays hidden.
        Transaction currentTransaction = App.getInstance().realmHelper.getTransactionObject(myPurchases.getBookingId());

        if(currentTransaction == null)
            return;

        // The button appears only for non-food orders that pass DateUtil.isPurchasesOn, are not
        // already saved to the wallet, and are shown inside the detail activity.
        if (!myPurchases.getOrderType().toLowerCase().equals("Alimentos".toLowerCase()) &&
                DateUtil.isPurchasesOn(myPurchases.getDateTime())
                && !currentTransaction.isGoogleWalletSaved() &&
                getActivity() instanceof MyPurchasesDetailActivity)
            imgBtnGoogleWallet.setVisibility(View.VISIBLE);

    }

    @Override
    public void onGoogleWalletApiDisabled() {
        imgBtnGoogleWallet.setVisibility(View.GONE);
    }
    // endregion

    // Region CallbackWalletAPI
    @Override
    public void onAddWalletAPI() {
        // After a pass is added, the button is hidden so the same purchase cannot be offered again
        // on this screen.
        onGoogleWalletApiDisabled();
    }

    @Override
    public void onCancelWalletAPI() {
        // A cancelled save also hides the button until the availability check runs again.
        onGoogleWalletApiDisabled();
    }
    // endregion
}
