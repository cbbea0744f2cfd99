/*
 * Attaches the confirmation fragment's twenty-three views to its fields. The constructor resolves
 * each id in the source view and casts it, and unbind nulls the same set after marking the binding
 * released. No listeners are attached here, so unbind has nothing to detach.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * ConfirmacionFragment. unbind clears them.
 */
public class ConfirmacionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind relies on that to reject a second call.
   */
  private ConfirmacionFragment target;

  /**
   * source must be the inflated root containing every id below. A failed lookup throws
   * IllegalStateException naming the quoted field, and fields after it stay unassigned.
   */
  public ConfirmacionFragment_ViewBinding(final ConfirmacionFragment target, View source) {
    this.target = target;

    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", android.widget.TextView.class);
    target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", android.widget.TextView.class);
    // tvNameUser is read from tv_name and tvFuncion from tv_showtime. The field names are not
    // derived from the ids, so match them by the R.id reference.
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameUser'", android.widget.TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", android.widget.TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", android.widget.TextView.class);
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", android.widget.TextView.class);
    target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvFuncion'", android.widget.TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", android.widget.TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", android.widget.TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", android.widget.TextView.class);
    // The quoted name serves only in error messages, while the assignment is what the compiler
    // checks. Renaming tvServiceChargeValueTictets therefore means changing the field, this string
    // and the unbind line.
    target.tvServiceChargeValueTictets = Utils.findRequiredViewAsType(source, R.id.service_charge_value_tickets, "field 'tvServiceChargeValueTictets'", android.widget.TextView.class);
    target.tvSubtotalValueTickets = Utils.findRequiredViewAsType(source, R.id.subtotal_value_tickets, "field 'tvSubtotalValueTickets'", android.widget.TextView.class);
    target.lblServiceChargeTickets = Utils.findRequiredViewAsType(source, R.id.lbl_service_charge_tickets, "field 'lblServiceChargeTickets'", android.widget.TextView.class);
    target.lblSubtotalTickets = Utils.findRequiredViewAsType(source, R.id.lbl_subtotal_tickets, "field 'lblSubtotalTickets'", android.widget.TextView.class);
    target.lblClubCinepolis = Utils.findRequiredViewAsType(source, R.id.lbl_club_cinepolis, "field 'lblClubCinepolis'", android.widget.TextView.class);
    target.tvTotalPuntosCinepolis = Utils.findRequiredViewAsType(source, R.id.tv_total_puntos_cinepolis, "field 'tvTotalPuntosCinepolis'", android.widget.TextView.class);
    // btnCancelar and btnPagar are bound as plain fields, and this binding sets no click handling
    // for them.
    target.btnCancelar = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancelar'", android.widget.Button.class);
    target.btnPagar = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnPagar'", android.widget.Button.class);
    target.tvMetodoPago = Utils.findRequiredViewAsType(source, R.id.tv_metodo_pago, "field 'tvMetodoPago'", android.widget.TextView.class);
    target.tvDetallePago = Utils.findRequiredViewAsType(source, R.id.tv_detalle_pago, "field 'tvDetallePago'", android.widget.TextView.class);
    target.boxTickets = Utils.findRequiredViewAsType(source, R.id.box_boletos, "field 'boxTickets'", android.widget.LinearLayout.class);
    target.linearLayoutCvv = Utils.findRequiredViewAsType(source, R.id.item_cvv, "field 'linearLayoutCvv'", android.widget.LinearLayout.class);
    // textCvv is cast to the app's CinepolisEditText, so the element at tv_cvv must be that class
    // or a subclass, or the cast check throws.
    target.textCvv = Utils.findRequiredViewAsType(source, R.id.tv_cvv, "field 'textCvv'", mx.com.ia.cinepolis4.widgets.CinepolisEditText.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the fields be cleared after this.target is nulled. That null is what
    // makes a repeated unbind throw.
    ConfirmacionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoletos = null;
    target.tvPrecios = null;
    target.tvNameUser = null;
    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.tvFecha = null;
    target.tvFuncion = null;
    target.tvSeats = null;
    target.tvSala = null;
    target.tvTotal = null;
    target.tvServiceChargeValueTictets = null;
    target.tvSubtotalValueTickets = null;
    target.lblServiceChargeTickets = null;
    target.lblSubtotalTickets = null;
    target.lblClubCinepolis = null;
    target.tvTotalPuntosCinepolis = null;
    target.btnCancelar = null;
    target.btnPagar = null;
    target.tvMetodoPago = null;
    target.tvDetallePago = null;
    target.boxTickets = null;
    target.linearLayoutCvv = null;
    target.textCvv = null;
  }
}
