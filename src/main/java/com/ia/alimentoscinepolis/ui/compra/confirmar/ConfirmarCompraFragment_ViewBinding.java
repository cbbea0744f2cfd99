/*
 * Connects the confirmation fragment's view fields to its layout with Butter Knife. The
 * constructor looks up each of 36 views by id in the given root and stores it in the fragment's
 * matching field, and unbind clears every one of those fields again. The fields are assigned
 * directly, so they must not be private in the fragment. A field added or renamed there needs a
 * matching lookup here and a matching clear in unbind. Construction must follow layout inflation,
 * since every lookup searches the source view, and unbind may run only once per binding.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.widgets.CinepolisEditText;

public class ConfirmarCompraFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is kept only so unbind can reach it, and it is set to null there,
   * which is how a second unbind is detected.
   */
  private ConfirmarCompraFragment target;

  /**
   * source is the root view searched. Lookups run in the order written, so the first missing id
   * stops the binding and the fields after it stay unset.
   */
  public ConfirmarCompraFragment_ViewBinding(ConfirmarCompraFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the class given. The quoted field text only names the field in that message.
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvMetodoPago = Utils.findRequiredViewAsType(source, R.id.tv_metodo_pago, "field 'tvMetodoPago'", TextView.class);
    target.tvDetallePago = Utils.findRequiredViewAsType(source, R.id.tv_detalle_pago, "field 'tvDetallePago'", TextView.class);
    target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.rv_products_list, "field 'rvProductsList'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.btnPagar = Utils.findRequiredViewAsType(source, R.id.btn_pagar, "field 'btnPagar'", Button.class);
    target.btnCancelar = Utils.findRequiredViewAsType(source, R.id.btn_cancelar, "field 'btnCancelar'", Button.class);
    target.tvPreciosBoletos = Utils.findRequiredViewAsType(source, R.id.tv_preciosBoletos, "field 'tvPreciosBoletos'", TextView.class);
    target.tvFuncionBoletos = Utils.findRequiredViewAsType(source, R.id.tv_funcionBoletos, "field 'tvFuncionBoletos'", TextView.class);
    target.tvMovieNameBoletos = Utils.findRequiredViewAsType(source, R.id.tv_movieNameBoletos, "field 'tvMovieNameBoletos'", TextView.class);
    target.tvCinemaNameBoletos = Utils.findRequiredViewAsType(source, R.id.tv_cinemaNameBoletos, "field 'tvCinemaNameBoletos'", TextView.class);
    target.tvBoletosBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos_boletos, "field 'tvBoletosBoletos'", TextView.class);
    target.boxBoletos = Utils.findRequiredViewAsType(source, R.id.box_boletos, "field 'boxBoletos'", LinearLayout.class);
    target.tvFechaBoletos = Utils.findRequiredViewAsType(source, R.id.tv_fecha_boletos, "field 'tvFechaBoletos'", TextView.class);
    target.boxTickets = Utils.findRequiredViewAsType(source, R.id.box_tickets, "field 'boxTickets'", LinearLayout.class);
    target.tvSalaBoletos = Utils.findRequiredViewAsType(source, R.id.tv_salaBoletos, "field 'tvSalaBoletos'", TextView.class);
    target.tvSeatsBoletos = Utils.findRequiredViewAsType(source, R.id.tv_seatsBoletos, "field 'tvSeatsBoletos'", TextView.class);
    target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
    // This id is tv_Funcion, with a capital F unlike its neighbours; the layout must use exactly
    // that spelling.
    target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_Funcion, "field 'tvFuncion'", TextView.class);
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", TextView.class);
    // Field names and ids differ here: llTickets is found at tb_tickets, and below, llSeats at
    // tb_seats, so renaming either side means editing the pair.
    target.llTickets = Utils.findRequiredViewAsType(source, R.id.tb_tickets, "field 'llTickets'", LinearLayout.class);
    target.llTicketsBoletos = Utils.findRequiredViewAsType(source, R.id.ll_tickets_boletos, "field 'llTicketsBoletos'", LinearLayout.class);
    target.llSeats = Utils.findRequiredViewAsType(source, R.id.tb_seats, "field 'llSeats'", LinearLayout.class);
    // The CVV input is a CinepolisEditText, so the view at textCvv must be that class or a
    // subclass for the type check to pass.
    target.textCvv = Utils.findRequiredViewAsType(source, R.id.textCvv, "field 'textCvv'", CinepolisEditText.class);
    target.linearLayoutCvv = Utils.findRequiredViewAsType(source, R.id.linearLayoutCvv, "field 'linearLayoutCvv'", LinearLayout.class);
    target.tvPuntosCinepolisValue = Utils.findRequiredViewAsType(source, R.id.tv_puntosCinepolisValue, "field 'tvPuntosCinepolisValue'", TextView.class);
    target.tvClubCinepolis = Utils.findRequiredViewAsType(source, R.id.tv_clubCinepolis, "field 'tvClubCinepolis'", TextView.class);
    target.tvSubtotals = Utils.findRequiredViewAsType(source, R.id.tv_subtotals, "field 'tvSubtotals'", TextView.class);
    target.tvSubtotalValue = Utils.findRequiredViewAsType(source, R.id.tv_subtotalValue, "field 'tvSubtotalValue'", TextView.class);
    target.tvServiceCharges = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharges, "field 'tvServiceCharges'", TextView.class);
    target.tvServiceChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_serviceChargeValue, "field 'tvServiceChargeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call fails fast
    // with the exception below instead of clearing a fragment again.
    ConfirmarCompraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be released while the fragment object lives on. Any
    // use of these fields after unbind sees null.
    target.tvNombre = null;
    target.tvMetodoPago = null;
    target.tvDetallePago = null;
    target.rvProductsList = null;
    target.tvTotal = null;
    target.btnPagar = null;
    target.btnCancelar = null;
    target.tvPreciosBoletos = null;
    target.tvFuncionBoletos = null;
    target.tvMovieNameBoletos = null;
    target.tvCinemaNameBoletos = null;
    target.tvBoletosBoletos = null;
    target.boxBoletos = null;
    target.tvFechaBoletos = null;
    target.boxTickets = null;
    target.tvSalaBoletos = null;
    target.tvSeatsBoletos = null;
    target.tvPrecios = null;
    target.tvCinemaName = null;
    target.tvBoletos = null;
    target.tvMovieName = null;
    target.tvSeats = null;
    target.tvSala = null;
    target.tvFuncion = null;
    target.tvFecha = null;
    target.llTickets = null;
    target.llTicketsBoletos = null;
    target.llSeats = null;
    target.textCvv = null;
    target.linearLayoutCvv = null;
    target.tvPuntosCinepolisValue = null;
    target.tvClubCinepolis = null;
    target.tvSubtotals = null;
    target.tvSubtotalValue = null;
    target.tvServiceCharges = null;
    target.tvServiceChargeValue = null;
  }
}
