/*
 * Connects the finished-purchase fragment to its layout. The constructor finds thirty-two views by
 * id and casts each into a fragment field. It then binds the Google Wallet image button
 * separately, so the button can also carry a click listener that forwards to the fragment's
 * onClickWallet. unbind reverses this: it nulls every field, detaches that listener and drops the
 * saved button view, and it can run only once.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * CompraFinalizadaFragment. unbind clears them.
 */
public class CompraFinalizadaFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the binding as already
   * released.
   */
  private CompraFinalizadaFragment target;

  /**
   * The raw wallet button view, kept only so unbind can remove the listener it was given. It is
   * the same object stored in the fragment's imgBtnGoogleWallet.
   */
  private View viewimgbtngooglewallet;

  /**
   * target is final because the anonymous click listener below captures it. Through that listener,
   * the button keeps the fragment reachable until unbind clears it.
   */
  public CompraFinalizadaFragment_ViewBinding(final CompraFinalizadaFragment target, View source) {
    this.target = target;

    View view;
    // Field names do not always follow the ids. imgQR comes from qr_code_imageview, tvCode from
    // code_qr and tvHoraFuncion from tv_hora, so when a layout changes, match fields by their R.id
    // reference, not by name.
    target.imgQR = Utils.findRequiredViewAsType(source, R.id.qr_code_imageview, "field 'imgQR'", android.widget.ImageView.class);
    target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_cinema, "field 'tvCinema'", android.widget.TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction, "field 'tvTransaction'", android.widget.TextView.class);
    target.tvCinemaId = Utils.findRequiredViewAsType(source, R.id.tv_cinema_id, "field 'tvCinemaId'", android.widget.TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", android.widget.TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", android.widget.TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", android.widget.TextView.class);
    target.tvHoraFuncion = Utils.findRequiredViewAsType(source, R.id.tv_hora, "field 'tvHoraFuncion'", android.widget.TextView.class);
    target.tvFechaFuncion = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFechaFuncion'", android.widget.TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", android.widget.TextView.class);
    target.tvLabelAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos_label, "field 'tvLabelAsientos'", android.widget.TextView.class);
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", android.widget.TextView.class);
    target.tvPelicula = Utils.findRequiredViewAsType(source, R.id.tv_pelicula, "field 'tvPelicula'", android.widget.TextView.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", android.widget.ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.code_qr, "field 'tvCode'", android.widget.TextView.class);
    target.imgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.img_payment_method, "field 'imgPaymentMethod'", android.widget.ImageView.class);
    // These are containers typed as LinearLayout or RelativeLayout. Each cast must match the
    // element class at that id in the layout, or the lookup throws IllegalStateException.
    target.boxDetailsBilling = Utils.findRequiredViewAsType(source, R.id.box_details_billing, "field 'boxDetailsBilling'", android.widget.LinearLayout.class);
    target.imgShowDetailTop = Utils.findRequiredViewAsType(source, R.id.img_show_detail_top, "field 'imgShowDetailTop'", android.widget.ImageView.class);
    target.boxViewDetailLayout = Utils.findRequiredViewAsType(source, R.id.box_view_detail_layout, "field 'boxViewDetailLayout'", android.widget.RelativeLayout.class);
    target.lyBoxBoleto = Utils.findRequiredViewAsType(source, R.id.box_boleto, "field 'lyBoxBoleto'", android.widget.LinearLayout.class);
    target.btnTaxInvoicing = Utils.findRequiredViewAsType(source, R.id.btn_tax_invoicing, "field 'btnTaxInvoicing'", android.widget.Button.class);
    target.btnFinishPurchase = Utils.findRequiredViewAsType(source, R.id.btn_finish_purchase, "field 'btnFinishPurchase'", android.widget.Button.class);
    // Every lookup here is required, so each of these ids must exist in the layout even when its
    // view is not shown.
    target.tvPuntosCinepolis = Utils.findRequiredViewAsType(source, R.id.puntos_cinepolis_value, "field 'tvPuntosCinepolis'", android.widget.TextView.class);
    target.lblClubCinepolis = Utils.findRequiredViewAsType(source, R.id.lbl_club_cinepolis, "field 'lblClubCinepolis'", android.widget.TextView.class);
    target.lblServiceCharge = Utils.findRequiredViewAsType(source, R.id.lbl_service_charge, "field 'lblServiceCharge'", android.widget.TextView.class);
    target.tvServiceChargeValue = Utils.findRequiredViewAsType(source, R.id.service_charge_value, "field 'tvServiceChargeValue'", android.widget.TextView.class);
    target.lblSubtotal = Utils.findRequiredViewAsType(source, R.id.lbl_subtotal, "field 'lblSubtotal'", android.widget.TextView.class);
    target.tvSubtotalValue = Utils.findRequiredViewAsType(source, R.id.subtotal_value, "field 'tvSubtotalValue'", android.widget.TextView.class);
    target.tvShowDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_label_top, "field 'tvShowDetailTop'", android.widget.TextView.class);
    target.tvCodeQrReservation = Utils.findRequiredViewAsType(source, R.id.code_qr_reservation, "field 'tvCodeQrReservation'", android.widget.TextView.class);
    target.tvDescripcionZonaEntrega = Utils.findRequiredViewAsType(source, R.id.description_zona_entrega, "field 'tvDescripcionZonaEntrega'", android.widget.TextView.class);
    target.tvHelpCineticket = Utils.findRequiredViewAsType(source, R.id.tv_help_cineticket, "field 'tvHelpCineticket'", android.widget.TextView.class);
    // Plain findRequiredView comes first because the same view is needed untyped for the listener.
    // The description names both the field and the method, so an error for a missing id mentions
    // both.
    view = Utils.findRequiredView(source, R.id.imgbtn_google_wallet, "field 'imgBtnGoogleWallet' and method 'onClickWallet'");
    // castView throws IllegalStateException unless the view is an ImageButton. The id is passed
    // only to build that error message.
    target.imgBtnGoogleWallet = Utils.castView(view, R.id.imgbtn_google_wallet, "field 'imgBtnGoogleWallet'", android.widget.ImageButton.class);
    viewimgbtngooglewallet = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable runs
    // on the main thread, so a quick double tap calls onClickWallet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWallet(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below still be cleared after the binding is marked released.
    CompraFinalizadaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQR = null;
    target.tvCinema = null;
    target.tvTransaction = null;
    target.tvCinemaId = null;
    target.tvPaymentMethod = null;
    target.tvTotal = null;
    target.tvSala = null;
    target.tvHoraFuncion = null;
    target.tvFechaFuncion = null;
    target.tvAsientos = null;
    target.tvLabelAsientos = null;
    target.tvBoletos = null;
    target.tvPelicula = null;
    target.imgPoster = null;
    target.tvCode = null;
    target.imgPaymentMethod = null;
    target.boxDetailsBilling = null;
    target.imgShowDetailTop = null;
    target.boxViewDetailLayout = null;
    target.lyBoxBoleto = null;
    target.btnTaxInvoicing = null;
    target.btnFinishPurchase = null;
    target.tvPuntosCinepolis = null;
    target.lblClubCinepolis = null;
    target.lblServiceCharge = null;
    target.tvServiceChargeValue = null;
    target.lblSubtotal = null;
    target.tvSubtotalValue = null;
    target.tvShowDetailTop = null;
    target.tvCodeQrReservation = null;
    target.tvDescripcionZonaEntrega = null;
    target.tvHelpCineticket = null;
    target.imgBtnGoogleWallet = null;

    // Removing the listener drops the button's path back to the captured fragment. The saved view
    // is released right after.
    viewimgbtngooglewallet.setOnClickListener(null);
    viewimgbtngooglewallet = null;
  }
}
