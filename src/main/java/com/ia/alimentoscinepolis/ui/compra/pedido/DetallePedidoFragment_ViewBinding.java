/*
 * Binds the order detail fragment's view fields to views in an inflated layout and later releases
 * them. The constructor looks up each view by resource id inside the given root view and assigns
 * it to the matching field on the fragment. unbind then nulls those same fields and drops the
 * fragment reference. Construction must come first, and unbind works only once, because a second
 * call finds no target and throws. Fields are written from this class, so the fragment cannot
 * declare them private.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

/**
 * Implements the Butter Knife Unbinder contract, so the creator can keep the instance and later
 * call unbind to clear the fields it filled.
 */
public class DetallePedidoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DetallePedidoFragment target;

  /**
   * Every lookup is required. findRequiredViewAsType throws if source holds no view with that id
   * or if the view is not of the given class, and the quoted field description goes into that
   * error. A layout change that removes or retypes any of these ids therefore fails here, at bind
   * time, rather than later when the field is used.
   */
  public DetallePedidoFragment_ViewBinding(DetallePedidoFragment target, View source) {
    this.target = target;

    target.llDetallePedido = Utils.findRequiredViewAsType(source, R.id.ll_detalle_pedido, "field 'llDetallePedido'", LinearLayout.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    // The field names and resource ids differ here and on the next line (fecha_entrega,
    // tv_showtime). The id, not the field name, decides which view is found.
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.fecha_entrega, "field 'tvFecha'", TextView.class);
    target.tvHoraEntrega = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvHoraEntrega'", TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
    target.llAsientosEntrega = Utils.findRequiredViewAsType(source, R.id.ll_asientos_entrega, "field 'llAsientosEntrega'", LinearLayout.class);
    target.llSalaEntrega = Utils.findRequiredViewAsType(source, R.id.ll_sala_entrega, "field 'llSalaEntrega'", LinearLayout.class);
    target.cvDatosEntrega = Utils.findRequiredViewAsType(source, R.id.cv_datos_entrega, "field 'cvDatosEntrega'", CardView.class);
    target.cvDetalleAlimentos = Utils.findRequiredViewAsType(source, R.id.cv_detalle_alimentos, "field 'cvDetalleAlimentos'", CardView.class);
    target.llDetalleBoleto = Utils.findRequiredViewAsType(source, R.id.ll_detalle_boleto, "field 'llDetalleBoleto'", LinearLayout.class);
    // From here through the screen value, a second set of movie, complex, date, time, ticket and
    // seat views is bound alongside the delivery ones above. Both sets must exist in the same
    // layout.
    target.mMovieCoverImageView = Utils.findRequiredViewAsType(source, R.id.movie_cover, "field 'mMovieCoverImageView'", ImageView.class);
    target.mMovieTitleTextView = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'mMovieTitleTextView'", TextView.class);
    target.mComplexNameTextView = Utils.findRequiredViewAsType(source, R.id.complex_name, "field 'mComplexNameTextView'", TextView.class);
    target.mDateValueTextView = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'mDateValueTextView'", TextView.class);
    target.mFunctionTimeTextView = Utils.findRequiredViewAsType(source, R.id.function_time, "field 'mFunctionTimeTextView'", TextView.class);
    target.mTicketsValueTextView = Utils.findRequiredViewAsType(source, R.id.tickets_value, "field 'mTicketsValueTextView'", TextView.class);
    target.tvSeatsLabel = Utils.findRequiredViewAsType(source, R.id.seats, "field 'tvSeatsLabel'", TextView.class);
    target.mSeatsValueTextView = Utils.findRequiredViewAsType(source, R.id.seats_value, "field 'mSeatsValueTextView'", TextView.class);
    target.mScreenValueTextView = Utils.findRequiredViewAsType(source, R.id.screen_value, "field 'mScreenValueTextView'", TextView.class);
    target.llQrBoletos = Utils.findRequiredViewAsType(source, R.id.ll_qr_boletos, "field 'llQrBoletos'", LinearLayout.class);
    target.tvLabelBoletos = Utils.findRequiredViewAsType(source, R.id.tv_label_boletos, "field 'tvLabelBoletos'", TextView.class);
    target.mImgQRBoletos = Utils.findRequiredViewAsType(source, R.id.img_qr_boletos, "field 'mImgQRBoletos'", ImageView.class);
    target.tvCodeBoletos = Utils.findRequiredViewAsType(source, R.id.tv_code_boletos, "field 'tvCodeBoletos'", TextView.class);
    target.llQrAlimentos = Utils.findRequiredViewAsType(source, R.id.ll_qr_alimentos, "field 'llQrAlimentos'", LinearLayout.class);
    target.imgQRAlimentos = Utils.findRequiredViewAsType(source, R.id.img_qr_alimentos, "field 'imgQRAlimentos'", ImageView.class);
    target.tvCodeAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_code_alimentos, "field 'tvCodeAlimentos'", TextView.class);
    target.tvDescripcionZonaEntrega = Utils.findRequiredViewAsType(source, R.id.description_zona_entrega, "field 'tvDescripcionZonaEntrega'", TextView.class);
    // This container field is backed by the ll_datos_facturacion layout id, not an id named after
    // the field.
    target.mInformationContainer = Utils.findRequiredViewAsType(source, R.id.ll_datos_facturacion, "field 'mInformationContainer'", LinearLayout.class);
    target.mCine = Utils.findRequiredViewAsType(source, R.id.cine, "field 'mCine'", TextView.class);
    // These two ids are spelled label_transactio_ exactly as in the layout resources. They must
    // stay identical to the XML ids, or the generated R.id constants will not resolve.
    target.llTransactionBoletos = Utils.findRequiredViewAsType(source, R.id.label_transactio_transaction_boletos, "field 'llTransactionBoletos'", LinearLayout.class);
    target.llTransactionAlimentos = Utils.findRequiredViewAsType(source, R.id.label_transactio_transaction_alimentos, "field 'llTransactionAlimentos'", LinearLayout.class);
    target.llTransactionTotal = Utils.findRequiredViewAsType(source, R.id.label_transaction_total, "field 'llTransactionTotal'", LinearLayout.class);
    target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.transaction_total, "field 'tvTransactionTotal'", TextView.class);
    target.tvLabelTransactionAlimentos = Utils.findRequiredViewAsType(source, R.id.label_transaction_alimentos, "field 'tvLabelTransactionAlimentos'", TextView.class);
    target.mTransactionBoletos = Utils.findRequiredViewAsType(source, R.id.transaction_boletos, "field 'mTransactionBoletos'", TextView.class);
    target.mTransactionAlimentos = Utils.findRequiredViewAsType(source, R.id.transaction_alimentos, "field 'mTransactionAlimentos'", TextView.class);
    target.cvPagoVisanet = Utils.findRequiredViewAsType(source, R.id.cv_pago_visanet, "field 'cvPagoVisanet'", CardView.class);
    target.llDetalleVisanet = Utils.findRequiredViewAsType(source, R.id.ll_detalle_visanet, "field 'llDetalleVisanet'", LinearLayout.class);
    target.llVisanet = Utils.findRequiredViewAsType(source, R.id.ll_pago_visanet, "field 'llVisanet'", LinearLayout.class);
    target.tvNumeroPedido = Utils.findRequiredViewAsType(source, R.id.tv_numero_pedido, "field 'tvNumeroPedido'", TextView.class);
    target.tvTarjetahabiente = Utils.findRequiredViewAsType(source, R.id.tv_tarjetahabiente, "field 'tvTarjetahabiente'", TextView.class);
    target.tvTarjetaBancaria = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta_bancaria, "field 'tvTarjetaBancaria'", TextView.class);
    target.tvFechaHora = Utils.findRequiredViewAsType(source, R.id.tv_fecha_hora, "field 'tvFechaHora'", TextView.class);
    target.tvImporte = Utils.findRequiredViewAsType(source, R.id.tv_importe, "field 'tvImporte'", TextView.class);
    target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tv_tyc, "field 'tvTYC'", TextView.class);
    target.llQRContainer = Utils.findRequiredViewAsType(source, R.id.ll_qr_container, "field 'llQRContainer'", LinearLayout.class);
    // Typed as ScrollView, so swapping it for another scroll container in XML also requires
    // changing the class passed here.
    target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detalle_pedido_scroll_view_contenido, "field 'scrollViewContainer'", ScrollView.class);
    // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set by
    // this class.
    target.rvProductosListDetail = Utils.findRequiredViewAsType(source, R.id.products_list_detail, "field 'rvProductosListDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetallePedidoFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    // Each nulling mirrors one lookup in the constructor. A field added there must also be cleared
    // here, or the fragment keeps a view reference after unbind.
    target.llDetallePedido = null;
    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.tvFecha = null;
    target.tvHoraEntrega = null;
    target.tvAsientos = null;
    target.tvSala = null;
    target.llAsientosEntrega = null;
    target.llSalaEntrega = null;
    target.cvDatosEntrega = null;
    target.cvDetalleAlimentos = null;
    target.llDetalleBoleto = null;
    target.mMovieCoverImageView = null;
    target.mMovieTitleTextView = null;
    target.mComplexNameTextView = null;
    target.mDateValueTextView = null;
    target.mFunctionTimeTextView = null;
    target.mTicketsValueTextView = null;
    target.tvSeatsLabel = null;
    target.mSeatsValueTextView = null;
    target.mScreenValueTextView = null;
    target.llQrBoletos = null;
    target.tvLabelBoletos = null;
    target.mImgQRBoletos = null;
    target.tvCodeBoletos = null;
    target.llQrAlimentos = null;
    target.imgQRAlimentos = null;
    target.tvCodeAlimentos = null;
    target.tvDescripcionZonaEntrega = null;
    target.mInformationContainer = null;
    target.mCine = null;
    target.llTransactionBoletos = null;
    target.llTransactionAlimentos = null;
    target.llTransactionTotal = null;
    target.tvTransactionTotal = null;
    target.tvLabelTransactionAlimentos = null;
    target.mTransactionBoletos = null;
    target.mTransactionAlimentos = null;
    target.cvPagoVisanet = null;
    target.llDetalleVisanet = null;
    target.llVisanet = null;
    target.tvNumeroPedido = null;
    target.tvTarjetahabiente = null;
    target.tvTarjetaBancaria = null;
    target.tvFechaHora = null;
    target.tvImporte = null;
    target.tvTYC = null;
    target.llQRContainer = null;
    target.scrollViewContainer = null;
    target.rvProductosListDetail = null;
  }
}
