/*
 * Shows a finished purchase read back from the presentation model. newInstance stores the purchase
 * data as arguments, and createPresentationModel copies them into a DetallePedidoModel. onStart
 * asks the presenter for the order every time the fragment starts, and the presenter answers
 * through one of the three DetallePedidoView methods. Each of those first sets the food and ticket
 * sections with setPedidoVisible and setBoletosVisible, then fills them with bindPedido,
 * bindBoletos and bindPago. Because the two visibility helpers also switch the transaction rows,
 * any row that must show regardless is set visible only after those helpers have run.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.ui.miscompras.adapter.FoodsDetailsAdapter;

import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.realm.DatosEntregaRealm;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.utils.BitmapUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;

/**
 * Detail of a finished purchase. The presenter decides from the purchase type what is shown: the
 * stored food order (delivery data, products, food QR), the tickets (function, seats, ticket QR
 * and the card payment data), or both. The arguments set by newInstance fill the presentation
 * model.
 */
public class DetallePedidoFragment extends BaseFragment<DetallePedidoModel, DetallePedidoView, DetallePedidoPresenter>
        implements DetallePedidoView {

    /**
     * These keys are shared by newInstance and createPresentationModel, so both sides must use the
     * same key.
     */
    private static final String ARG_TIPO_COMPRA = "TipoCompra";
    private static final String ARG_BOLETOS = "Boletos";
    private static final String ARG_COMPRA_RESPONSE = "CompraResponse";
    private static final String ARG_CODIGO = "Codigo";
    private static final String ARG_BOOKING_ID = "BookingId";
    private static final String ARG_TRANSACTION_NUMBER = "TransactionNumber";
    private static final String ARG_PAYMENT_METHOD = "PaymentMethod";

    LinearLayout llDetallePedido;
    TextView tvMovieName;
    TextView tvCinemaName;
    TextView tvFecha;
    TextView tvHoraEntrega;
    TextView tvAsientos;
    TextView tvSala;
    LinearLayout llAsientosEntrega;
    LinearLayout llSalaEntrega;
    CardView cvDatosEntrega;
    CardView cvDetalleAlimentos;
    LinearLayout llDetalleBoleto;
    ImageView mMovieCoverImageView;
    TextView mMovieTitleTextView;
    TextView mComplexNameTextView;
    TextView mDateValueTextView;
    TextView mFunctionTimeTextView;
    TextView mTicketsValueTextView;
    TextView tvSeatsLabel;
    TextView mSeatsValueTextView;
    TextView mScreenValueTextView;
    LinearLayout llQrBoletos;
    TextView tvLabelBoletos;
    ImageView mImgQRBoletos;
    TextView tvCodeBoletos;
    LinearLayout llQrAlimentos;
    ImageView imgQRAlimentos;
    TextView tvCodeAlimentos;
    TextView tvDescripcionZonaEntrega;
    LinearLayout mInformationContainer;
    TextView mCine;
    LinearLayout llTransactionBoletos;
    LinearLayout llTransactionAlimentos;
    LinearLayout llTransactionTotal;
    TextView tvTransactionTotal;
    TextView tvLabelTransactionAlimentos;
    TextView mTransactionBoletos;
    TextView mTransactionAlimentos;
    CardView cvPagoVisanet;
    LinearLayout llDetalleVisanet;
    LinearLayout llVisanet;
    TextView tvNumeroPedido;
    TextView tvTarjetahabiente;
    TextView tvTarjetaBancaria;
    TextView tvFechaHora;
    TextView tvImporte;
    TextView tvTYC;
    LinearLayout llQRContainer;
    ScrollView scrollViewContainer;
    RecyclerView rvProductosListDetail;

    public static DetallePedidoFragment newInstance(TipoCompra tipoCompra, Boletos boletos, CompraResponse compraResponse,
                                                    String codigoConfirmacion, String bookingId,
                                                    String transactionNumber, String paymentMethod) {
        // Any of these values may be null; the show methods decide what appears based on which of
        // them are present.
        DetallePedidoFragment fragment = new DetallePedidoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TIPO_COMPRA, tipoCompra);
        args.putSerializable(ARG_BOLETOS, boletos);
        args.putSerializable(ARG_COMPRA_RESPONSE, compraResponse);
        args.putString(ARG_CODIGO, codigoConfirmacion);
        args.putString(ARG_BOOKING_ID, bookingId);
        args.putString(ARG_TRANSACTION_NUMBER, transactionNumber);
        args.putString(ARG_PAYMENT_METHOD, paymentMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_pedido;
    }

    /**
     * Without arguments the model keeps its default values, and the presenter works from those.
     */
    @Override
    protected DetallePedidoModel createPresentationModel() {
        DetallePedidoModel model = new DetallePedidoModel();
        Bundle args = getArguments();
        if (args != null) {
            model.setTipoCompra((TipoCompra) args.getSerializable(ARG_TIPO_COMPRA));
            model.setBoletos((Boletos) args.getSerializable(ARG_BOLETOS));
            model.setCompraResponse((CompraResponse) args.getSerializable(ARG_COMPRA_RESPONSE));
            model.setCodigoConfirmacion(args.getString(ARG_CODIGO));
            // The booking id goes into the model through setBockingID, under that name.
            model.setBockingID(args.getString(ARG_BOOKING_ID));
            model.setTransactionNumber(args.getString(ARG_TRANSACTION_NUMBER));
            model.setPaymentMethod(args.getString(ARG_PAYMENT_METHOD));
        }
        return model;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rvProductosListDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the product list scrolls together with the enclosing
        // screen instead of scrolling on its own.
        rvProductosListDetail.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so coming back to this screen reads the order again and redraws
        // every section.
        getPresenter().getPedido();
    }

    // ---------------------------------------------------------------------------------------------
    // DetallePedidoView

    @Override
    public void showPedido(PedidoAlimentos pedidoAlimentos) {
        // A food-only purchase hides the ticket section and the card payment data. The food
        // section appears only when a stored order was found.
        setBoletosVisible(false);
        setPedidoVisible(pedidoAlimentos != null);
        llTransactionBoletos.setVisibility(View.GONE);
        cvPagoVisanet.setVisibility(View.GONE);
        if (pedidoAlimentos != null) {
            bindPedido(pedidoAlimentos);
            // The order total fills the total row, which this method leaves visible.
            tvTransactionTotal.setText(formatMoney(pedidoAlimentos.getTotal()));
        }
    }

    @Override
    public void showBoletos(Boletos boletos, String bookingId, String transactionNumber, ExtraCompras extraCompras) {
        // Hiding the food section also hides the food transaction row, and the total row is hidden
        // because a ticket-only purchase shows no food total.
        setPedidoVisible(false);
        llTransactionAlimentos.setVisibility(View.GONE);
        llTransactionTotal.setVisibility(View.GONE);
        setBoletosVisible(boletos != null);
        if (boletos != null) {
            bindBoletos(boletos, bookingId, transactionNumber);
        }
        // Runs even when boletos is null, so card data can appear without a ticket section.
        bindPago(extraCompras);
    }

    @Override
    public void showPedidoConBoletos(PedidoAlimentos pedidoAlimentos, Boletos boletos, CompraResponse compraResponse,
                                     ExtraCompras extraCompras, String bookingId, String transactionNumber) {
        setPedidoVisible(pedidoAlimentos != null);
        setBoletosVisible(boletos != null);
        if (pedidoAlimentos != null) {
            bindPedido(pedidoAlimentos);
            tvTransactionTotal.setText(formatMoney(pedidoAlimentos.getTotal()));
        } else {
            // Without a stored order there is no food total to show.
            llTransactionTotal.setVisibility(View.GONE);
        }
        if (boletos != null) {
            bindBoletos(boletos, bookingId, transactionNumber);
        }
        if (compraResponse != null && compraResponse.getFoodsConfirmation() != null
                && pedidoAlimentos == null) {
            // The order is not stored (yet): the food transaction still identifies it.
            mTransactionAlimentos.setText(compraResponse.getFoodsConfirmation().getTransactionNumber());
            // This must stay after setPedidoVisible(false), which hid this row; it shows the row
            // again holding only the food transaction number.
            llTransactionAlimentos.setVisibility(View.VISIBLE);
        }
        bindPago(extraCompras);
    }

    // ---------------------------------------------------------------------------------------------

    private void setPedidoVisible(boolean visible) {
        // Besides the food cards and QR, this switches llTransactionAlimentos, so it overrides any
        // earlier setting of that row.
        int visibility = visible ? View.VISIBLE : View.GONE;
        cvDatosEntrega.setVisibility(visibility);
        cvDetalleAlimentos.setVisibility(visibility);
        llQrAlimentos.setVisibility(visibility);
        llTransactionAlimentos.setVisibility(visibility);
    }

    private void setBoletosVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // This also switches the ticket transaction row.
        llDetalleBoleto.setVisibility(visibility);
        llQrBoletos.setVisibility(visibility);
        llTransactionBoletos.setVisibility(visibility);
    }

    private void bindPedido(PedidoAlimentos pedido) {
        DatosEntregaRealm entrega = pedido.getDatosEntrega();
        // Uses the order's cinema name first, then the delivery data's, and "" when neither is
        // available.
        String cinemaName = !TextUtils.isEmpty(pedido.getCinemaName()) ? pedido.getCinemaName()
                : entrega != null ? entrega.getNombreCinema() : "";
        mCine.setText(cinemaName);
        tvCinemaName.setText(cinemaName);
        tvFecha.setText(pedido.getFecha());
        if (entrega != null) {
            tvMovieName.setText(entrega.getNombrePelicula());
            tvHoraEntrega.setText(entrega.getHoraEntrega());
            tvAsientos.setText(entrega.getAsiento());
            tvSala.setText(entrega.getSala());
            // Delivery to the seat shows where; pick-up at the counter has no seat or screen.
            llAsientosEntrega.setVisibility(TextUtils.isEmpty(entrega.getAsiento()) ? View.GONE : View.VISIBLE);
            llSalaEntrega.setVisibility(TextUtils.isEmpty(entrega.getSala()) ? View.GONE : View.VISIBLE);
        } else {
            llAsientosEntrega.setVisibility(View.GONE);
            llSalaEntrega.setVisibility(View.GONE);
        }
        // The delivery zone text comes from the order's cinema type.
        tvDescripcionZonaEntrega.setText(pedido.getTipoCinema());
        tvCodeAlimentos.setText(pedido.getCodigoConfirmacion());
        // The food QR encodes the order's confirmation code, which also fills the code text, the
        // transaction label and the transaction row.
        setQR(imgQRAlimentos, pedido.getCodigoConfirmacion());
        tvLabelTransactionAlimentos.setText(getString(R.string.transaction_number_qr_foods, pedido.getCodigoConfirmacion()));
        mTransactionAlimentos.setText(pedido.getCodigoConfirmacion());
        // The adapter gets the order's products and whether it was bought with cents.
        rvProductosListDetail.setAdapter(new FoodsDetailsAdapter(pedido.getDetalleAlimentos(), pedido.isBuyWithCents()));
    }

    private void bindBoletos(Boletos boletos, String bookingId, String transactionNumber) {
        // Without a movie, the title and poster keep their previous content.
        if (boletos.getPelicula() != null) {
            mMovieTitleTextView.setText(boletos.getPelicula().getNombrePelicula());
            if (boletos.getPelicula().getPoster() != null) {
                Glide.with(getActivity())
                        .load(boletos.getPelicula().getPoster())
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(mMovieCoverImageView);
            }
        }
        mComplexNameTextView.setText(boletos.getComplejo());
        if (boletos.getDetalleFuncion() != null) {
            mDateValueTextView.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
            mFunctionTimeTextView.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            mScreenValueTextView.setText(String.valueOf(boletos.getDetalleFuncion().getSala()));
        }
        // Ticket types are joined one per line, so entries of 2 "Adulto" and 1 "Niño" give "2
        // Adulto\n1 Niño". A null or empty list gives "".
        StringBuilder tickets = new StringBuilder();
        if (boletos.getTiposBoletos() != null) {
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                if (tickets.length() > 0) {
                    tickets.append("\n");
                }
                tickets.append(tipoBoleto.getCantidad()).append(" ").append(tipoBoleto.getTipo());
            }
        }
        mTicketsValueTextView.setText(tickets.toString());
        // Purchases without seats hide both the label and the value.
        boolean withSeats = !TextUtils.isEmpty(boletos.getAsientos());
        tvSeatsLabel.setVisibility(withSeats ? View.VISIBLE : View.GONE);
        mSeatsValueTextView.setVisibility(withSeats ? View.VISIBLE : View.GONE);
        mSeatsValueTextView.setText(boletos.getAsientos());
        tvCodeBoletos.setText(bookingId);
        // The ticket QR encodes the booking id, and an empty id leaves the QR blank.
        setQR(mImgQRBoletos, bookingId);
        mTransactionBoletos.setText(transactionNumber);
    }

    /**
     * Card payment data kept for the purchase (VisaNet receipt); hidden when there is none.
     */
    private void bindPago(ExtraCompras extraCompras) {
        if (extraCompras == null) {
            cvPagoVisanet.setVisibility(View.GONE);
            return;
        }
        cvPagoVisanet.setVisibility(View.VISIBLE);
        // Each text is the raw value from ExtraCompras, shown without any formatting here.
        tvNumeroPedido.setText(extraCompras.getNumeroOrden());
        tvTarjetahabiente.setText(extraCompras.getNombreUsuario());
        tvTarjetaBancaria.setText(extraCompras.getPan());
        tvFechaHora.setText(extraCompras.getFechaYHora());
        tvImporte.setText(extraCompras.getImporteAutorizado());
    }

    private void setQR(ImageView imageView, String code) {
        // The image is cleared first so that an empty code or a failed encoding never leaves an
        // older QR in place.
        imageView.setImageBitmap(null);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        try {
            // The QR is a 220 dp square converted to pixels: at a density of 2.0 that gives 440 by
            // 440 pixels.
            int size = (int) (getResources().getDisplayMetrics().density * 220);
            imageView.setImageBitmap(BitmapUtils.encodeAsBitmap(code, BarcodeFormat.QR_CODE, Color.BLACK, size, size));
        } catch (Exception e) {
            // If encoding fails, the trace is printed and the image stays empty.
            e.printStackTrace();
        }
    }

    private String formatMoney(double amount) {
        // The amount is rounded through CurrencyUtils.getTotalFloat, formatted as money and then
        // placed into the carrito_total template.
        return String.format(getString(R.string.carrito_total),
                CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(amount)));
    }
}
