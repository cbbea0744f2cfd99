/*
 * Shows the final summary of a food order, or of a tickets-plus-food order, and starts payment
 * with the method chosen earlier in the host CompraAlimentosActivity. onCreate reads the payment
 * method and purchase type from the activity. initView wires the buttons and the product list, and
 * onResume asks the presenter for the purchase details. Those details come back through
 * showDetalle, which fills the ticket, delivery, total and payer rows and stores the request
 * objects that the pay button later sends. The pay button validates the CVV and calls one
 * presenter method per payment method. Results return through onCompraFinalizada,
 * onOrderTypeResponse, the profiler callbacks or the show* error dialogs.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.confirmar.adapter.AlimentosTotalAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.utils.PaymentMethodUtils;
import com.ia.alimentoscinepolis.utils.purchase.TrustDefenderProfiler;
import com.ia.alimentoscinepolis.widgets.CinepolisEditText;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.FoodDetails;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.IOnBackPressed;
import mx.com.ia.cinepolis.core.utils.ProductosUtils;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis.core.utils.Utils;

/**
 * Implements the profiler listener so that obtenerFingerprintCybersource reports to onProfilerOk
 * or onProfilerError. It implements IOnBackPressed because onCreate registers it with the activity
 * as its back-press handler.
 */
public class ConfirmarCompraFragment extends BaseFragment<ConfirmarCompraModel, ConfirmarCompraView, ConfirmarCompraPresenter>
        implements ConfirmarCompraView, TrustDefenderProfiler.TrustDefenderProfilerListener, IOnBackPressed {
    private final String TAG = "ConfirmarCompraFragment";
    @BindView(R.id.tv_nombre)
    TextView tvNombre;
    @BindView(R.id.tv_metodo_pago)
    TextView tvMetodoPago;
    @BindView(R.id.tv_detalle_pago)
    TextView tvDetallePago;
    @BindView(R.id.rv_products_list)
    RecyclerView rvProductsList;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_pagar)
    Button btnPagar;
    @BindView(R.id.btn_cancelar)
    Button btnCancelar;

    @BindView(R.id.tv_preciosBoletos)
    TextView tvPreciosBoletos;
    @BindView(R.id.tv_funcionBoletos)
    TextView tvFuncionBoletos;
    @BindView(R.id.tv_movieNameBoletos)
    TextView tvMovieNameBoletos;
    @BindView(R.id.tv_cinemaNameBoletos)
    TextView tvCinemaNameBoletos;
    @BindView(R.id.tv_boletos_boletos)
    TextView tvBoletosBoletos;
    @BindView(R.id.box_boletos)
    LinearLayout boxBoletos;
    @BindView(R.id.tv_fecha_boletos)
    TextView tvFechaBoletos;
    @BindView(R.id.box_tickets)
    LinearLayout boxTickets;
    @BindView(R.id.tv_salaBoletos)
    TextView tvSalaBoletos;
    @BindView(R.id.tv_seatsBoletos)
    TextView tvSeatsBoletos;

    @BindView(R.id.tv_precios)
    TextView tvPrecios;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_boletos)
    TextView tvBoletos;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_Funcion)
    TextView tvFuncion;
    @BindView(R.id.tv_fecha)
    TextView tvFecha;
    /**
     * Amount charged in money, recomputed by setTotal from the activity's food total. With partial
     * points it becomes the additional payment amount, and with full Club Cinepolis payment it
     * becomes 0. It is passed to the activity's finalizarCompra and to the payment analytics.
     */
    private Double total = 0D;
    private AlimentosTotalAdapter productsAdapter;
    @BindView(R.id.tb_tickets)
    LinearLayout llTickets;
    @BindView(R.id.ll_tickets_boletos)
    LinearLayout llTicketsBoletos;
    @BindView(R.id.tb_seats)
    LinearLayout llSeats;
    @BindView(R.id.textCvv)
    CinepolisEditText textCvv;
    @BindView(R.id.linearLayoutCvv)
    LinearLayout linearLayoutCvv;
    @BindView(R.id.tv_puntosCinepolisValue)
    TextView tvPuntosCinepolisValue;
    @BindView(R.id.tv_clubCinepolis)
    TextView tvClubCinepolis;
    @BindView(R.id.tv_subtotals)
    TextView tvSubtotals;
    @BindView(R.id.tv_subtotalValue)
    TextView tvSubtotalValue;
    @BindView(R.id.tv_serviceCharges)
    TextView tvServiceCharges;
    @BindView(R.id.tv_serviceChargeValue)
    TextView tvServiceChargeValue;
    private boolean isBackPressedActivate = false;
    /**
     * Request received in showDetalle. The bank card, Amex, Citibanamex, PayPal, Kueski and Visa
     * Checkout setups read the payer name, email or card number from it.
     */
    private CompraConTarjetaRequest dataUserRequest;
    /**
     * Filled from the delivery in showData. It stays empty when there is no delivery, and it is
     * sent with the payment analytics.
     */
    private String movieId = "";
    private MetodoPago metodoPago;
    private TipoCompra tipoCompra;
    /**
     * Points shown as deducted and passed to finalizarCompra. Only setTotal sets it, and only when
     * paying with Club Cinepolis or with partial points.
     */
    private float totalPoints;
    /**
     * Loyalty request taken from the activity by setupLoyalty or setupPagoPuntosParcial and handed
     * to the presenter's points calls. For CLUB_CINEPOLIS it is filled only after showDetalle has
     * run setupRequestDetails, so the pay button relies on that having happened.
     */
    private CompraClubCinepolisRequest clubCinepolisRequest;
    /**
     * Taken from the activity by setupc2p, setupSpreedly and setupCitibanamexSpreedly; the first
     * two also set its payment provider string.
     */
    private PaymentSpreedlyRequest paymentSpreedlyRequest;
    /**
     * Host activity captured in onCreate. Most calls cast it to CompraAlimentosActivity.
     */
    private Activity context;

    /**
     * Registers this fragment as the activity's back-press handler and copies the payment method
     * and purchase type from the host. It then logs one analytics event: the food step for
     * ALIMENTOS, or the mix step for any other non-null type. A null type logs nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        ((CompraAlimentosActivity) context).setiOnBackPressed(this);
        if (getActivity() instanceof CompraAlimentosActivity) {
            metodoPago = ((CompraAlimentosActivity) getActivity()).getMedioPago();
            tipoCompra = ((CompraAlimentosActivity) getActivity()).getTipoCompra();

            if (tipoCompra != null) {
                if (tipoCompra == TipoCompra.ALIMENTOS) {
                    sendStepFour();
                } else {
                    sendStepFiveMix();
                }
            }
        }
    }

    private void sendStepFour() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_analytics));
    }

    private void sendStepFiveMix() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_mix_analytics));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_confirmar_compra_new;
    }

    /**
     * Both listeners are attached here. The pay button label depends on whether the method is
     * KUESKI. The CVV row is shown only when the activity reports that a CVV is required, and
     * realizarPago and the pay listener check the same flag again.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnCancelar.setOnClickListener(cancelarClickListener);
        if (metodoPago.equals(MetodoPago.KUESKI)) {
            btnPagar.setText(R.string.kueskei_end);
        } else {
            btnPagar.setText(R.string.pay);
        }
        btnPagar.setOnClickListener(pagarClickListener);
        if (getActivity() != null) {
            if (!((CompraAlimentosActivity) getActivity()).isRequiereCVV()) {
                linearLayoutCvv.setVisibility(View.GONE);
            } else {
                linearLayoutCvv.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is created here because showData passes the products to it, so this must run
        // before any showDetalle call.
        setupProductList();
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_data_analytics));
        // Mixed purchases hide these two text rows. Ticket types and prices then appear only as
        // the rows that showDetalle adds to boxTickets and boxBoletos.
        if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            tvBoletos.setVisibility(View.GONE);
            tvPrecios.setVisibility(View.GONE);
        }
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    /**
     * The purchase type from the "TipoCompra" argument takes precedence. The activity's type is
     * used only when that argument is missing or holds null.
     */
    @Override
    protected ConfirmarCompraModel createPresentationModel() {
        ConfirmarCompraModel model = new ConfirmarCompraModel();
        TipoCompra tipoCompraSeleccionado = null;
        if (getArguments() != null && getArguments().containsKey("TipoCompra")) {
            tipoCompraSeleccionado = (TipoCompra) getArguments().getSerializable("TipoCompra");
        }
        if (tipoCompraSeleccionado == null) {
            tipoCompraSeleccionado = ((CompraAlimentosActivity) getContext()).getTipoCompra();
        }
        model.setTipoCompra(tipoCompraSeleccionado);
        return model;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detail loading is requested on every resume. The toolbar title, back icon and centered
        // title are set again each time this fragment returns to the front.
        getPresenter().getDetalleCompra(getActivity());
        ((CompraAlimentosActivity) getActivity()).changeTitleToolbar(getString(R.string.title_confirmar_compra));
        ((CompraAlimentosActivity) getActivity()).changeNavigationIcon(R.drawable.ic_arrow_backward);
        ((CompraAlimentosActivity) getActivity()).setGravityTitle(Gravity.CENTER);
        // Posted: a parked purchase result changes the fragments, which can't be done while they resume.
        getView().post(() -> getPresenter().showResult());
    }

    /**
     * Cancels the dialog but keeps its reference. A later showLoading then finds a dialog that is
     * not showing and opens a new one with the purchase-specific title and message.
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Handles three cases. With no dialog yet, it opens a generic wait dialog. With a dialog that
     * is not showing, it replaces it with one carrying the purchase-specific texts. With a dialog
     * already showing, it does nothing, so repeated calls never stack dialogs.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog = DialogBuilder.showProgressDialog(getString(R.string.alert_loading_compra),
                        getString(R.string.alert_loading_wait_compra), getActivity(), false);
            }
        } else {
            progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), null, getActivity(), false);
        }
    }

    /**
     * Stores the card request, builds the ticket rows when tickets exist, and then sets the
     * totals, delivery data and payer rows in that order. setupRequestDetails runs last because
     * several payer setups read dataUserRequest, which is assigned at the top.
     */
    @Override
    public void showDetalle(List<Producto> productos, CompraConTarjetaRequest request, Boletos boletos, Delivery delivery) {
        dataUserRequest = request;
        if (boletos != null) {
            // Both boxes are emptied first, so a repeated call does not duplicate the ticket rows.
            boxTickets.removeAllViews();
            boxBoletos.removeAllViews();
            String tipoTexto = "";
            String precioTexto = "";
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                tipoTexto = tipoTexto.concat(tipoBoleto.getTipo() + " (" + tipoBoleto.getCantidad() + ") \n");
                precioTexto = precioTexto.concat((CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(tipoBoleto.getPrecio()))) + "\n");
                String tipo = tipoBoleto.getTipo() + " (" + tipoBoleto.getCantidad() + ")";
                String precio = CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(tipoBoleto.getPrecio()));
                // Each ticket type adds one row to each of the two layouts. The label is the type
                // plus its quantity in parentheses, lower-cased and passed through
                // Utils.uppercaseFirstWord, and the price is shown next to it.
                boxTickets.addView(getDynamicDataTicket(Utils.uppercaseFirstWord(tipo.toLowerCase()), precio, boxTickets));
                boxBoletos.addView(getDynamicDataTicket(Utils.uppercaseFirstWord(tipo.toLowerCase()), precio, boxBoletos));
            }

            // The show date from the tickets is written here, but showData overwrites both date
            // fields with the delivery time whenever a delivery is present.
            tvFecha.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
            tvFechaBoletos.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
        } else {
            // Without tickets, the ticket and seat sections are hidden entirely.
            llTicketsBoletos.setVisibility(View.GONE);
            llSeats.setVisibility(View.GONE);
        }
        setTotal(boletos);
        showData(productos, delivery);
        setupRequestDetails();
    }

    /**
     * Inflates one confirmation row without attaching it; the caller adds it to its parent. The
     * label is rewritten only when it contains the seat-type text, compared without regard to
     * case.
     */
    private View getDynamicDataTicket(String label, String price, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.item_purchase_confirmation, viewGroup, false);
        TextView tipo = rowView.findViewById(R.id.tv_item_ticket_descriptio);
        TextView precio = rowView.findViewById(R.id.tv_item_price_descriptio);
        // The label is split on spaces, and the two-person-seats text is inserted between the
        // second and third words. For example, "a b (2)" becomes "a b <two_person_seats> (2)"
        // before capitalization. The label needs at least three words, and any words after the
        // third are dropped.
        if (label.toLowerCase().contains(getString(R.string.seat_type).toLowerCase())) {
            String[] separado = label.split(" ");
            label = Utils.uppercaseFirstWord(""
                    .concat(separado[0] + " " + separado[1] + " " + getString(R.string.two_person_seats) + " " + separado[2])
                    .toLowerCase());
        }
        tipo.setText(label);
        precio.setText(price);
        return rowView;
    }

    /**
     * Food order total that the host activity keeps from the service response. setTotal starts
     * from this value.
     */
    private double getFoodTotalFormService() {
        return ((CompraAlimentosActivity) getActivity()).getFoodTotalOrderResponse();
    }

    /**
     * Always hands the products to the adapter. The delivery block fills the movie, cinema, date,
     * showtime, seats and room in both the ticket and the ticket-plus-food sections, and records
     * movieId for analytics.
     */
    private void showData(List<Producto> productos, Delivery delivery) {
        productsAdapter.setProductos(productos);
        if (delivery != null) {
            movieId = delivery.getIdPelicula();
            llTickets.setVisibility(View.VISIBLE);
            tvMovieName.setText(delivery.getNombrePelicula());
            tvMovieNameBoletos.setText(delivery.getNombrePelicula());
            tvCinemaName.setText(delivery.getNombreCinema());
            tvCinemaNameBoletos.setText(delivery.getNombreCinema());
            tvFecha.setText(DateUtil.getDateComingSoonComplete(delivery.getHoraEntregaOriginalFormat()));
            tvFechaBoletos.setText(DateUtil.getDateComingSoonComplete(delivery.getHoraEntregaOriginalFormat()));
            tvFuncion.setText(delivery.getHoraFuncion());
            tvFuncionBoletos.setText(delivery.getHoraFuncion());
            // Uses the seat list string when it is not empty and falls back to the single seat
            // otherwise. getAsientos must not return null.
            tvSeats.setText(delivery.getAsientos().isEmpty() ? delivery.getAsiento() : delivery.getAsientos());
            tvSeatsBoletos.setText(delivery.getAsientos().isEmpty() ? delivery.getAsiento() : delivery.getAsientos());
            tvSala.setText(delivery.getNumeroSala());
            tvSalaBoletos.setText(delivery.getNumeroSala());
        }
    }

    /**
     * Converts the cart products into FoodDetails for the activity's finish screen. Each product
     * becomes one entry in the same order.
     */
    private List<FoodDetails> getAlimentos(List<Producto> productos) {
        List<FoodDetails> foodDetails = new ArrayList<>();
        String size = "";
        for (Producto producto : productos) {
            String ingredientes = ProductosUtils.getNameIngredietesString(producto);
            String complementos = ProductosUtils.getComplementosString(producto);
            String extras = ProductosUtils.getExtrasString(producto);
            String description = producto.getDescripcion();
            // Cuts everything from the last newline onward, so "Queso\nSalsa\n" becomes
            // "Queso\nSalsa". A non-empty string must contain a newline, or lastIndexOf returns -1
            // and substring throws.
            if (!extras.isEmpty()) {
                extras = extras.substring(0, extras.lastIndexOf("\n")).concat("");
            }
            if (!complementos.isEmpty()) {
                complementos = complementos.substring(0, complementos.lastIndexOf("\n")).concat("");
            }
            if (producto.getTamanioSeleccionado() != null) {
                size = producto.getTamanioSeleccionado().getNombre();
            }
            FoodDetails foodDetail = new FoodDetails();
            foodDetail.setId(producto.getId());
            // A deal with no discount type shows the deal description, or the plain description
            // when that is empty. Every other product shows its full name.
            foodDetail.setFoodNameDetail(
                    (producto.hasDeal() && (producto.getTypeDiscount() == null || producto.getTypeDiscount().isEmpty())) ?
                            producto.getDealDescription().isEmpty() ? producto.getDescripcion() : producto.getDealDescription()
                            : producto.getNombreCompleto());
            // Deal products report their deal subtotal as price and the number of promotions
            // applied as quantity. Other products use their unit price and cart quantity.
            foodDetail.setFoodPrice(producto.hasDeal() ? producto.getSubtotalDeal() : producto.getPrecio());
            foodDetail.setIngredients(ingredientes);
            foodDetail.setComplements(complementos);
            foodDetail.setExtras(extras);
            foodDetail.setDescription(description);
            foodDetail.setQuantity(producto.hasDeal() ? producto.getPromotionsApplied() : producto.getCantidad());
            foodDetail.setSize(size);
            foodDetails.add(foodDetail);
        }
        return foodDetails;
    }

    /**
     * Stops the session timer first. When the cinema's business type equals "NEON", ignoring case,
     * the order type is fetched before finishing, and the result arrives in onOrderTypeResponse,
     * which calls finalizarCompra. Every other case finishes immediately with whatever order type
     * the model already holds.
     */
    @Override
    public void onCompraFinalizada(CompraResponse response) {
        App.getInstance().interruptSessionTimer();
        CinemaDataResponse cinemaDataResponse = ((CompraAlimentosActivity) getActivity()).getModel().getCinemaDataResponse();
        if (cinemaDataResponse != null
                && cinemaDataResponse.getData() != null
                && cinemaDataResponse.getData().getGetIdCinema() != null
                && cinemaDataResponse.getData().getGetIdCinema().getBusinessType() != null
                && cinemaDataResponse.getData().getGetIdCinema().getBusinessType().equalsIgnoreCase("NEON")) {
            // The country comes from the "current.country" preference, defaulting to "MX" when
            // unset.
            getPresenter().getOrderType(App.getInstance().getPrefs().getString("current.country", "MX"));
        } else {
            finalizarCompra();
        }
    }

    /**
     * Reads the response, order type, purchase type and products from the presentation model, so
     * the presenter must have stored the response before this is called. Status 0 leads to the
     * success paths, and any other value goes to processStatusError.
     */
    public void finalizarCompra() {
        CompraResponse response = getPresenter().getPresentationModel().getResponse();
        OrderTypeResponse orderTypeResponse = getPresenter().getPresentationModel().getOrderTypeResponse();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        String tipoCompraString = tipoCompra.name();
        List<Producto> productos = getPresenter().getPresentationModel().getProductos();
        // For a mixed purchase, only the ticket status is checked here. The food status is
        // examined separately in onMixPurchaseSuccess, so a ticket success with a food failure
        // still reaches that method.
        if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            if (response.getTicketsConfirmation().getStatus() == 0) {
                onMixPurchaseSuccess(response, orderTypeResponse, tipoCompraString, productos);
            } else {
                getPresenter().processStatusError(response);
            }
        } else if (response.getFoodsConfirmation().getStatus() == 0) {
            onFoodPurchaseSuccess(response, orderTypeResponse, productos);
        } else {
            getPresenter().processStatusError(response);
        }
    }

    /**
     * Stores the order type before finishing so that finalizarCompra reads it from the model. The
     * loading dialog is hidden after the hand-off.
     */
    @Override
    public void onOrderTypeResponse(OrderTypeResponse response) {
        getPresenter().getPresentationModel().setOrderTypeResponse(response);
        finalizarCompra();
        hideLoading();
    }

    /**
     * Hands the purchase to the activity together with total and totalPoints as computed by
     * setTotal.
     */
    private void onFoodPurchaseSuccess(CompraResponse response, OrderTypeResponse orderTypeResponse, List<Producto> productos) {
        ((CompraAlimentosActivity) getActivity()).finalizarCompra(response, orderTypeResponse, getAlimentos(productos), total, totalPoints);
    }

    /**
     * Runs when the tickets succeeded. If the food part also returned status 0, the transaction is
     * saved through App with the payment label from getTypePaymentMethod before the activity
     * finishes the purchase.
     */
    private void onMixPurchaseSuccess(final CompraResponse response, OrderTypeResponse orderTypeResponse,
                                      String tipoCompraString, List<Producto> productos) {
        if (response.getFoodsConfirmation() != null && response.getFoodsConfirmation().getStatus() == 0) {
            App.getInstance().saveTransaction(response, getTypePaymentMethod(), productos, tipoCompraString);
            ((CompraAlimentosActivity) getActivity()).finalizarCompra(response, orderTypeResponse,
                    getAlimentos(productos), total, totalPoints);
        } else {
            // If the food part failed, its message is shown, and the purchase ends with tickets
            // only once the dialog is dismissed.
            DialogBuilder.showAlertDialogTitleMessage(null,
                    response.getFoodsConfirmation().getMessage(),
                    getString(R.string.accept),
                    getActivity(), true).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((CompraAlimentosActivity) getActivity()).finalizarCompraSoloBoletos(response);
                }
            });
        }
    }

    private String getTransactionAffiliation(List<Producto> productosPedido) {
        String affiliation = App.getInstance().getString(R.string.ga_dulceria);
        for (Producto producto : productosPedido) {
            if (producto.isSuggestion()) {
                affiliation = affiliation.concat(getString(R.string.ga_recomendacion));
            }
            if (producto.isUpSale()) {
                affiliation = affiliation.concat(getString(R.string.ga_maximizacion));
            }
        }
        return affiliation;
    }

    private String getGoogleAnalyticsTransaction(CompraResponse response) {
        return getPresenter().getPresentationModel().getRequest().getCinema().getVistaId() + "-" + response.getFoodsConfirmation().getTransactionNumber();
    }

    /**
     * The dialog always shows the message. Only when isScreenBlock is true does dismissal end the
     * flow: the activity finishes with RESULT_CANCELED and "EndSession" set to true.
     */
    @Override
    public void showError(String mensaje, boolean isScreenBlock) {
        DialogBuilder.showAlertDialogTitleMessage(null, mensaje,
                getString(R.string.accept), getActivity(), true).setOnDismissListener(dialog -> {
            if (isScreenBlock) {
                // Stored products are deleted here only when the "KEY_IS_COMBO_LUNES" preference
                // is true.
                if (preferencesHelper.getBoolean("KEY_IS_COMBO_LUNES", false)) {
                    App.getInstance().getRealmHelper().deleteProducts();
                }
                Intent intent = new Intent();
                intent.putExtra("EndSession", true);
                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void showErrorBack(String mensaje) {
        DialogBuilder.showAlertDialogTitleMessage(getString(R.string.title_information), mensaje,
                getString(R.string.accept), getActivity(), true).setOnDismissListener(dialog -> getActivity().onBackPressed());
    }

    /**
     * Offers two choices. The positive button returns to the payment methods screen. The negative
     * button cancels the food order and opens the dialer with the support number.
     */
    @Override
    public void showErrorQuestion(String mensaje) {
        DialogBuilder.showQuestionDialogOption(mensaje, getString(R.string.change_payment_method),
                getString(R.string.cancel_buy), getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        // Flag 0 pops everything above the "FRAGMENT_PAYMENT_METHODS" entry and
                        // keeps that entry on screen. If no such entry exists in the back stack,
                        // nothing is popped.
                        getActivity().getSupportFragmentManager().popBackStack("FRAGMENT_PAYMENT_METHODS", 0);
                        dialog.cancel();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        ((CompraAlimentosActivity) getActivity()).cancelFoodsOrder();
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(String.format("tel:%s", getString(R.string.support_cineticket_mx))));
                        startActivity(intent);
                        // The activity stays open only when the "KEY_IS_COMBO_LUNES" preference is
                        // true.
                        if (!preferencesHelper.getBoolean("KEY_IS_COMBO_LUNES", false)) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * After the message is dismissed, the session is cancelled through CoreApplication.
     */
    @Override
    public void showErrorPurchaseEndSession(String mensaje) {
        DialogBuilder.showAlertDialogTitleMessage(null, mensaje,
                getString(R.string.accept), getActivity(), true).setOnDismissListener(dialog -> {
            CoreApplication.getInstance().cancelSessionOnPurchaseError();
        });
    }

    /**
     * Dismissing the dialog returns the user to the payment methods screen with the same
     * back-stack pop used by showErrorQuestion.
     */
    @Override
    public void showErrorPurchases(String mensaje) {
        DialogBuilder.showAlertDialogTitleMessage(getString(R.string.title_information), mensaje,
                getString(R.string.accept), getActivity(), true).setOnDismissListener(dialog -> getActivity().getSupportFragmentManager().popBackStack("FRAGMENT_PAYMENT_METHODS", 0));

    }

    /**
     * Recomputes total on every call, starting from the activity's food total, and sets which fee
     * and points rows are visible. showFeeBilling runs before showLabelsPoints, so the second call
     * can keep the subtotal rows that the fee branch made visible.
     */
    private void setTotal(Boletos boletos){
        total = 0D;
        total = getFoodTotalFormService();
        boolean mostrarServiceCharge = false;
        if (boletos != null) {
            // A booking fee greater than 0 shows the service charge and subtotal rows, and
            // mostrarServiceCharge tells showLabelsPoints not to hide the subtotal afterwards.
            if (boletos.getBookingFeeValue() > 0) {
                showFeeBilling(true);
                mostrarServiceCharge = true;
                Integer subtotal = calculateSubtotal(getFoodTotalFormService(), boletos.getBookingFeeValue());
                tvServiceChargeValue.setText(formatPrice(boletos.getBookingFeeValue()));
                tvSubtotalValue.setText(formatPrice(subtotal));
            } else {
                showFeeBilling(false);
            }
        } else {
            showFeeBilling(false);
        }
        // This branch covers paying fully with Club Cinepolis and paying with partial points. Both
        // read the activity's model, not the metodoPago field.
        if (getActivity() != null && (((CompraAlimentosActivity) getActivity()).getModel().getMedioPago().equals(MetodoPago.CLUB_CINEPOLIS) || ((CompraAlimentosActivity) getActivity()).getModel().isPagoPuntosParcial())) {
            if (((CompraAlimentosActivity) getActivity()).getModel().isPagoPuntosParcial()) {
                showLabelsPoints(true, mostrarServiceCharge);
                // With partial points, the money charged becomes the model's additional-payment
                // amount. The points come from the loyalty balance rounded down by Math.floor, and
                // the subtotal row shows the full food total.
                total = ((CompraAlimentosActivity) getActivity()).getModel().getTotalOrdenPuntosAdditionalPayment();
                totalPoints = CurrencyUtils.getTotalFloatOutDivision(Math.floor(((CompraAlimentosActivity) getActivity()).getUserLoyaltyBalance()));
                tvPuntosCinepolisValue.setText("- ".concat(String.valueOf(totalPoints).concat(" pts.")));
                tvSubtotalValue.setText(formatPrice(getFoodTotalFormService()));
                tvTotal.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(total)));
            } else{
                showLabelsPoints(true, mostrarServiceCharge);
                // With full Club Cinepolis payment, the whole food total is shown as points. The
                // displayed total is zero money.
                totalPoints = CurrencyUtils.getTotalFloat(total);
                tvSubtotalValue.setText(formatPrice(CurrencyUtils.getTotalFloat(getFoodTotalFormService())));
                tvPuntosCinepolisValue.setText("- ".concat(Double.toString(totalPoints).concat(" pts.")));
                tvTotal.setText(CurrencyUtils.floatToMoney(getActivity(),CurrencyUtils.getTotalFloatOutDivision(0.0)));
                // total is reset to 0 after being used for the points, so finalizarCompra and the
                // payment analytics receive 0.
                total = 0D;
            }
        } else {
            // Any other method shows the food total as the amount to pay and hides the points
            // rows.
            tvTotal.setText(formatPrice(total));
            showLabelsPoints(false, mostrarServiceCharge);
        }
    }

    /**
     * Showing turns on the subtotal and points rows. Hiding always removes the points rows, but it
     * removes the subtotal rows only when no service charge is displayed.
     */
    private void showLabelsPoints(boolean show, boolean mostrarServiceCharge) {
        if (show) {
            tvSubtotals.setVisibility(View.VISIBLE);
            tvSubtotalValue.setVisibility(View.VISIBLE);
            tvPuntosCinepolisValue.setVisibility(View.VISIBLE);
            tvClubCinepolis.setVisibility(View.VISIBLE);
        } else {
            if (!mostrarServiceCharge) {
                tvSubtotals.setVisibility(View.GONE);
                tvSubtotalValue.setVisibility(View.GONE);
            }
            tvPuntosCinepolisValue.setVisibility(View.GONE);
            tvClubCinepolis.setVisibility(View.GONE);
        }
    }

    private Integer calculateSubtotal(double subtotal, double serviceCharge) {
        return Math.round((convertDoubleToFloat(subtotal) - convertDoubleToFloat(serviceCharge) * 100) / 100);
    }

    private float convertDoubleToFloat(double number) {
        return (float) number;
    }

    /**
     * Formats the float directly into the carrito_total template. It returns "$0" when the
     * fragment is detached, because getString and the currency formatter need the activity.
     */
    private String formatPrice(float precio) {
        if (getActivity() != null) {
            return String.format(getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(), precio));
        } else {
            return "$0";
        }
    }

    /**
     * The double overload first converts through CurrencyUtils.getTotalFloat, then formats the
     * same way, with the same "$0" fallback when detached.
     */
    private String formatPrice(double precio) {
        if (getActivity() != null) {
            return String.format(getString(R.string.carrito_total),
                    CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(precio)));
        } else {
            return "$0";
        }
    }

    /**
     * Fills the payer name, method label and payment detail rows for the selected method. A method
     * with no case here leaves those rows as the layout defines them. The CLUB_CINEPOLIS case also
     * prepares clubCinepolisRequest, which the pay button sends.
     */
    private void setupRequestDetails() {
        switch (metodoPago) {
            case CITIBANAMEX:
                setupCitibanamex();
                break;
            case CREDIT_CARD:
                setupCardBank();
                break;
            case AMEX_CARD:
                setupAmexCard();
                break;
            case CITIBANAMEX_SPREEDLY:
                setupCitibanamexSpreedly();
                break;
            case CREDIT_CARD_SPREEDLY:
                setupSpreedly();
                break;
            case C2P:
                setupc2p();
                break;
            case PAYPAL:
                setupPayPal();
                break;
            case KUESKI:
                setupZip();
                break;
            case VISA_CHECKOUT:
                setupVisaCheckout();
                break;
            case CLUB_CINEPOLIS:
                setupLoyalty();
                break;
        }
    }

    /**
     * Takes the activity's Spreedly request, marks its provider as "c2p", and shows the payer name
     * and a masked card built from the activity's purchase detail string.
     */
    private void setupc2p() {
        paymentSpreedlyRequest = ((CompraAlimentosActivity) context).getSpreedlyRequest();
        paymentSpreedlyRequest.setPaymentProvider("c2p");
        String lastFourDigits = ((CompraAlimentosActivity) context).getDetailBuy();
        tvNombre.setText(paymentSpreedlyRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_c2p));
        // The detail string must have at least four characters; only its last four are put into
        // the masked_card format.
        tvDetallePago.setText(String.format(getString(R.string.masked_card), lastFourDigits.substring(lastFourDigits.length() - 4)));
    }

    private String getOptionGA() {
        switch (metodoPago) {
            case CITIBANAMEX:
                return getString(R.string.payment_method_label_citibanamex);
            case CREDIT_CARD:
                return getString(R.string.payment_method_label_bank_card);
            case AMEX_CARD:
                return getString(R.string.payment_method_label_amex_card);
            case CREDIT_CARD_SPREEDLY:
                return getString(R.string.payment_method_label_bank_card_spreedly);
            case C2P:
                return getString(R.string.payment_method_label_c2p);
            case PAYPAL:
                return getString(R.string.payment_method_label_paypal);
            case KUESKI:
                return getString(R.string.payment_method_label_kueski);
            case VISA_CHECKOUT:
                return getString(R.string.payment_method_label_visa_checkout);
            default:
                return "";
        }
    }

    /**
     * Builds the payment label saved with a mixed transaction. For most methods, ALIMENTOS picks
     * the food label and any other type picks the mix label. C2P always uses its food label, and
     * methods without a case return an empty string.
     */
    private String getTypePaymentMethod() {
        TipoCompra tipoCompraSeleccionado = ((CompraAlimentosActivity) getActivity()).getTipoCompra();
        switch (metodoPago) {
            case CITIBANAMEX:
                return getString(tipoCompraSeleccionado == TipoCompra.ALIMENTOS ? R.string.payment_method_citibanamex_bank_card : R.string.payment_method_label_citibanamex);
            case CREDIT_CARD:
                return getString(tipoCompraSeleccionado == TipoCompra.ALIMENTOS ? R.string.payment_method_bank_card_foods : R.string.payment_method_bank_card_mix);
            case AMEX_CARD:
                return getString(tipoCompraSeleccionado == TipoCompra.ALIMENTOS ? R.string.payment_method_amex_card_foods : R.string.payment_method_label_amex_card);
            case CREDIT_CARD_SPREEDLY:
                return getString(tipoCompraSeleccionado == TipoCompra.ALIMENTOS ? R.string.payment_method_spreedly_foods : R.string.payment_method_spreedly_mix);
            case C2P:
                return getString(R.string.payment_method_c2p_foods);
            case PAYPAL:
                return getString(tipoCompraSeleccionado == TipoCompra.ALIMENTOS ? R.string.payment_method_paypal_foods : R.string.payment_method_paypal_mix);
            case KUESKI:
                return getString(tipoCompraSeleccionado == TipoCompra.ALIMENTOS ? R.string.payment_method_kueski_foods : R.string.payment_method_kueski_mix);
            case VISA_CHECKOUT:
                return getString(tipoCompraSeleccionado == TipoCompra.ALIMENTOS ? R.string.payment_method_visa_checkout_foods : R.string.payment_method_visa_checkout_mix);
            default:
                return "";
        }
    }

    /**
     * Prepares the full-points payment. It shows the formatted loyalty card and sets the order
     * type on the shared loyalty request, which the pay button later sends unchanged.
     */
    private void setupLoyalty() {
        String numeroTarjeta = getTCC();
        String saldo = "" + ((CompraAlimentosActivity) getContext()).getUserLoyaltyBalance();
        // The order type is "foods" for ALIMENTOS and "mix" for every other type.
        String tipoCompra = ((CompraAlimentosActivity) getContext()).getTipoCompra().equals(TipoCompra.ALIMENTOS) ? "foods" : "mix";
        String text = String.format(getContext().getString(R.string.points_format2), saldo);
        clubCinepolisRequest = ((CompraAlimentosActivity) getContext()).getCompraClubCinepolisRequest();
        clubCinepolisRequest.setOrderType(tipoCompra);
        tvNombre.setText(clubCinepolisRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_loyalty_points));
        String n = numeroTarjeta;
        int tamanoTarjeta = 12;
        // Numbers longer than 12 characters are grouped in fours, with the remainder in a final
        // group. For example, "1234567890123456" becomes "1234 5678 9012 3456", and a 13-character
        // number ends with a single-character group. Numbers of 12 characters or fewer are shown
        // as they are.
        if (n.length() > tamanoTarjeta) {
            numeroTarjeta = n.substring(0, 4) + " " + n.substring(4, 8) + " " + n.substring(8, 12) + " " + n.substring(12);
        }
        tvDetallePago.setText(numeroTarjeta);
    }

    /**
     * When Club Cinepolis is enabled and a session token is present, the card comes from the
     * universal login user. Otherwise it is the card stored in the activity, with surrounding and
     * inner spaces removed.
     */
    private String getTCC() {
        String numeroTarjeta;
        if (AppUtils.getInstance().isClubCinepolisEnabled()
                && !AppUtils.getInstance().getTokenSesion(getActivity()).isEmpty()) {
            numeroTarjeta = UniversalLoginRCC.getInstance().getInfoUser().getTarjeta();
        } else {
            numeroTarjeta = ((CompraAlimentosActivity) getContext()).getTccClubCinepolis().trim().replace(" ", "");
        }
        return numeroTarjeta;
    }

    /**
     * Prepares the loyalty request for a partial-points payment by setting its order type to
     * "foods" or "mix". The pay button calls this immediately before each points-plus-other-method
     * presenter call.
     */
    private void setupPagoPuntosParcial() {
        String numeroTarjeta = ((CompraAlimentosActivity) getContext()).getTccClubCinepolis();
        String saldo = "" + ((CompraAlimentosActivity) getContext()).getUserLoyaltyBalance();
        String tipoCompra = ((CompraAlimentosActivity) getContext()).getTipoCompra().equals(TipoCompra.ALIMENTOS) ? "foods" : "mix";
        String text = String.format(getContext().getString(R.string.points_format2), saldo);
        clubCinepolisRequest = ((CompraAlimentosActivity) getContext()).getCompraClubCinepolisRequest();
        clubCinepolisRequest.setOrderType(tipoCompra);
    }

    /**
     * Shows the payer name and the last four characters of the card number from the stored card
     * request. The number must have at least four characters.
     */
    private void setupCardBank() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card));
        String ccNumber = dataUserRequest.getCard().getNumber();
        tvDetallePago.setText(String.format(getString(R.string.masked_card), ccNumber.substring(ccNumber.length() - 4)));
    }

    /**
     * Works like setupc2p but marks the Spreedly request's provider as "spreedly" and shows the
     * Spreedly card label.
     */
    private void setupSpreedly() {
        paymentSpreedlyRequest = ((CompraAlimentosActivity) context).getSpreedlyRequest();
        paymentSpreedlyRequest.setPaymentProvider("spreedly");
        String lastFourDigits = ((CompraAlimentosActivity) context).getDetailBuy();
        tvNombre.setText(paymentSpreedlyRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card_spreedly));
        tvDetallePago.setText(String.format(getString(R.string.masked_card), lastFourDigits.substring(lastFourDigits.length() - 4)));
    }

    /**
     * Takes the activity's Spreedly request without changing its provider, and shows the
     * Citibanamex label and the last four characters of the purchase detail string.
     */
    private void setupCitibanamexSpreedly() {
        paymentSpreedlyRequest = ((CompraAlimentosActivity) context).getSpreedlyRequest();
        String lastFourDigits = ((CompraAlimentosActivity) context).getDetailBuy();
        tvNombre.setText(paymentSpreedlyRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_citibanamex));
        tvDetallePago.setText(String.format(getString(R.string.masked_card), lastFourDigits.substring(lastFourDigits.length() - 4)));
    }

    /**
     * PayPal shows the payer's email instead of a card number.
     */
    private void setupPayPal() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_paypal));
        tvDetallePago.setText(dataUserRequest.getBillTo().getEmail());
    }

    /**
     * The Kueski method shows the payer name and email from the stored card request.
     */
    private void setupZip() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_kueski));
        tvDetallePago.setText(dataUserRequest.getBillTo().getEmail());
    }

    /**
     * Same masking as setupCardBank, but with the Amex label.
     */
    private void setupAmexCard() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_amex_card));
        String ccNumber = dataUserRequest.getCard().getNumber();
        tvDetallePago.setText(String.format(getString(R.string.masked_card), ccNumber.substring(ccNumber.length() - 4)));
    }

    /**
     * Sets the provider on the held Spreedly request and shows the payer and masked card taken
     * from the stored card request.
     */
    private void setupCitibanamex() {
        paymentSpreedlyRequest.setPaymentProvider("spreedly");
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_citibanamex));
        String ccNumber = dataUserRequest.getCard().getNumber();
        tvDetallePago.setText(String.format(getString(R.string.masked_card), ccNumber.substring(ccNumber.length() - 4)));
    }

    /**
     * Visa Checkout shows the card number string from the request as it is, with no masking
     * applied here.
     */
    private void setupVisaCheckout() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_visa_checkout));
        tvDetallePago.setText(dataUserRequest.getCard().getNumber());
    }

    /**
     * Cancelling always deletes the stored products, then finishes the activity with
     * RESULT_CANCELED and "EndSession" set to true.
     */
    private final View.OnClickListener cancelarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            App.getInstance().getRealmHelper().deleteProducts();
            Intent intent = new Intent();
            intent.putExtra("EndSession", true);
            getActivity().setResult(Activity.RESULT_CANCELED, intent);
            getActivity().finish();
        }
    };

    /**
     * Metodo pagarClickListener de clase ConfirmarCompraFragment para realizar el pago con el metodo seleccionado
     */
    private final View.OnClickListener pagarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing is sent, including analytics, when realizarPago rejects the CVV or the
            // fragment is detached.
            if (realizarPago()) {
                switch (metodoPago) {
                    case CITIBANAMEX:
                    case CREDIT_CARD:
                    case AMEX_CARD:
                        // Card methods with partial points first prepare the loyalty request and
                        // send a combined points-and-card payment. Otherwise a plain card payment
                        // is processed.
                        if (((CompraAlimentosActivity) getActivity()).getModel().isPagoPuntosParcial()) {
                            setupPagoPuntosParcial();
                            getPresenter().pagoPuntosTarjeta(clubCinepolisRequest);
                        } else {
                            getPresenter().procesarPagoTarjeta();
                        }
                        break;
                    case CITIBANAMEX_SPREEDLY:
                    case CREDIT_CARD_SPREEDLY:
                    case C2P:
                        // The typed CVV is copied into the activity's Spreedly request only when a
                        // CVV is required.
                        if (getActivity() != null && ((CompraAlimentosActivity) getActivity()).isRequiereCVV()) {
                            ((CompraAlimentosActivity) getActivity()).getSpreedlyRequest().setCvv(textCvv.getText().toString());
                        }
                        // When the cybersource feature is listed in the stored settings, a device
                        // fingerprint is collected asynchronously first, and the payment continues
                        // in onProfilerOk.
                        if (SettingsUtils.isPropertySettingsEnabled(
                                preferencesHelper.getObject("Settings", ConfigurationResponse.class).features,
                                getString(R.string.feature_cybersource))) {
                            obtenerFingerprintCybersource();
                        } else {
                            // Without that feature, the Spreedly payment proceeds at once with an
                            // empty fingerprint.
                            onProfilerOk("");
                        }
                        break;
                    case PAYPAL:
                        if (((CompraAlimentosActivity) getActivity()).getModel().isPagoPuntosParcial()) {
                            setupPagoPuntosParcial();
                            getPresenter().pagoPuntosPaypal(clubCinepolisRequest);
                        } else {
                            getPresenter().procesarPagoPayPal();
                        }
                        break;
                    case KUESKI:
                        getPresenter().procesarKueski();
                        break;
                    case VISA_CHECKOUT:
                        if (((CompraAlimentosActivity) getActivity()).getModel().isPagoPuntosParcial()) {
                            setupPagoPuntosParcial();
                            getPresenter().pagoPuntosVisaCheckout(clubCinepolisRequest);
                        } else {
                            getPresenter().procesarPagoVisaCheckOut();
                        }
                        break;
                    case CLUB_CINEPOLIS:
                        // Sends the loyalty request that setupLoyalty prepared when showDetalle
                        // ran.
                        getPresenter().pagoConClubCinepolis(clubCinepolisRequest);
                        break;
                }
                // Payment analytics are sent as soon as the payment is dispatched, before any
                // result arrives. They use total as setTotal left it, so full-points payment
                // reports 0, and ticket types are null when there are no tickets.
                App.getInstance().getGaController().sendPaymentData(
                        AnalyticsUtils.getPaymentData(
                            movieId,
                            total,
                            PaymentMethodUtils.getPaymentMethodAnalyticsValue(metodoPago.toString(), getContext()),
                            getPresenter().getPresentationModel().getBoletos() != null ? getPresenter().getPresentationModel().getBoletos().getTiposBoletos() : null,
                            getPresenter().getPresentationModel().getProductos()
                        )
                );
            }
        }
    };

    /**
     * Shows loading, then configures the profiler with the activity's session id, the cinema's
     * vista id and merchant id, and the app's org id. doProfile reports through onProfilerOk or
     * onProfilerError.
     */
    private void obtenerFingerprintCybersource() {
        showLoading();

        String idSesion = ((CompraAlimentosActivity) context).getSessionId();
        Cinema cinema = ((CompraAlimentosActivity) context).getCinema();

        String orgId = App.getInstance().getTdcOrgId();

        TrustDefenderProfiler profiler = new TrustDefenderProfiler(context, this);
        profiler.setIdSesion(idSesion);
        profiler.setCinemaIdVista(cinema.getVistaId());
        profiler.setMerchantId(cinema.getSettings().getCsMerchantId());
        profiler.setOrgId(orgId);
        profiler.doProfile();
    }

    /**
     * Continues the Spreedly payment with the profiler's fingerprint data, which is an empty
     * string when profiling was skipped.
     */
    @Override
    public void onProfilerOk(String data) {
        getPresenter().procesarPagoSpreedly(data);
    }

    /**
     * A profiling failure stops the payment. The activity hides its loading and shows the
     * cybersource error.
     */
    @Override
    public void onProfilerError() {
        ((CompraAlimentosActivity) context).hideLoading();
        ((CompraAlimentosActivity) context).showError(getString(R.string.error_cybersource));
    }

    /**
     * Returns false when the fragment is detached. When a CVV is required, only the length of the
     * text is checked: "12" is rejected with a dialog, while "123" and "1234" pass.
     */
    private boolean realizarPago() {
        if (getActivity() != null) {
            // El CVV debe tener 3 o 4 digitos
            if (((CompraAlimentosActivity) getActivity()).isRequiereCVV()
                    && (textCvv.getText().length() != 3 && textCvv.getText().length() != 4)) {
                DialogBuilder.showAlertDialogMessage(getString(R.string.ingresa_el_cvv_de_tu_tarjeta_bancaria),
                        getString(R.string.accept), getActivity(), false);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Metodo setupProductList de clase ConfirmarCompraFragment para configurar los productos
     */
    private void setupProductList() {
        productsAdapter = new AlimentosTotalAdapter();
        rvProductsList.setAdapter(productsAdapter);
        rvProductsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Fixed size lets the RecyclerView skip measuring itself again when the adapter's items
        // change.
        rvProductsList.setHasFixedSize(true);
    }

    /**
     * Shows or hides the service charge rows and the subtotal rows together.
     */
    private void showFeeBilling(Boolean showServiceFee) {
        if (showServiceFee) {
            tvServiceCharges.setVisibility(View.VISIBLE);
            tvServiceChargeValue.setVisibility(View.VISIBLE);
            tvSubtotals.setVisibility(View.VISIBLE);
            tvSubtotalValue.setVisibility(View.VISIBLE);
        } else {
            tvServiceCharges.setVisibility(View.GONE);
            tvServiceChargeValue.setVisibility(View.GONE);
            tvSubtotals.setVisibility(View.GONE);
            tvSubtotalValue.setVisibility(View.GONE);
        }
    }

    /**
     * Metodo isTermsEnable de clase ConfirmarCompraFragment para determinar si la funcionalidad de terminos esta habilitada
     */
    private boolean isTermsEnable(ConfigurationResponse settings) {
        boolean terms = false;
        for (String feature : settings.features) {
            if (feature.equalsIgnoreCase(getString(R.string.feature_terms))) {
                terms = true;
            }
        }

        return terms;
    }

    private boolean isErrorWithBackActionCode(int code) {
        return code == 1000;
    }

    /**
     * For KUESKI, the user must confirm before leaving. Accepting removes the Kueski fragments and
     * calls aplyRefound, and declining only closes the dialog. Any other method removes this
     * fragment through the activity. Every branch returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (metodoPago.equals(MetodoPago.KUESKI)) {
            DialogBuilder.showQuestionDialog(getString(R.string.confirm_exit_kueski),
                    getString(R.string.advertencia_kueski_complete_order), getString(R.string.accept),
                    getString(R.string.cancel), context, false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            ((CompraAlimentosActivity) context).removeKueskiFragments();
                            App.getInstance().aplyRefound();
                            dialog.dismiss();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            ((CompraAlimentosActivity) context).removeFragment();
        }
        return false;
    }
}
