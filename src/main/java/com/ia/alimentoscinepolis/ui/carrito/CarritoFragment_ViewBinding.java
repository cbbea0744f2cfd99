/*
 * Binds CarritoFragment's view fields to the views of its layout, and later releases them. The
 * constructor looks up each id under the given root view and assigns the view, typed, to the
 * matching fragment field. unbind nulls the same fields and clears the target, so it can run only
 * once per binding. The fragment's view fields are usable only between the constructor and unbind.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.ia.alimentoscinepolis.R;

import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;

public class CarritoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private CarritoFragment target;

  /**
   * source must be the fragment's inflated root view. Every lookup below is required: a missing id
   * or a view of the wrong class throws, and no field after the failing line is assigned.
   */
  public CarritoFragment_ViewBinding(CarritoFragment target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when a lookup fails; the binding itself
    // goes by the R.id value.
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
    target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", TextView.class);
    target.btnRealizarCompra = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnRealizarCompra'", Button.class);
    target.rvProductos = Utils.findRequiredViewAsType(source, R.id.rv_productos, "field 'rvProductos'", RecyclerView.class);
    target.tvTypeSeatDescription = Utils.findRequiredViewAsType(source, R.id.tv_type_seat_description, "field 'tvTypeSeatDescription'", TextView.class);
    target.tvPriceSeatDescription = Utils.findRequiredViewAsType(source, R.id.tv_price_seat_description, "field 'tvPriceSeatDescription'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.rlCarritoVacio = Utils.findRequiredViewAsType(source, R.id.rl_carrito_vacio, "field 'rlCarritoVacio'", RelativeLayout.class);
    target.tvSubtotalValue = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_value, "field 'tvSubtotalValue'", TextView.class);
    target.tvBookingFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_booking_fee_value, "field 'tvBookingFeeValue'", TextView.class);
    target.rlHeaderBoletos = Utils.findRequiredViewAsType(source, R.id.rl_header_boletos, "field 'rlHeaderBoletos'", RelativeLayout.class);
    // This lookup casts to CinepolisTextView, so the layout must declare that class or a subclass
    // at tv_header_boletos; a plain TextView there would fail.
    target.tvHeaderBoletos = Utils.findRequiredViewAsType(source, R.id.tv_header_boletos, "field 'tvHeaderBoletos'", CinepolisTextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvHeaderMovieName = Utils.findRequiredViewAsType(source, R.id.tv_header_movie_name, "field 'tvHeaderMovieName'", TextView.class);
    target.tvHeaderCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_header_cinema_name, "field 'tvHeaderCinemaName'", TextView.class);
    target.tvHeaderDateTime = Utils.findRequiredViewAsType(source, R.id.tv_header_datetime, "field 'tvHeaderDateTime'", TextView.class);
    target.tvHeaderShowTime = Utils.findRequiredViewAsType(source, R.id.tv_header_show_time, "field 'tvHeaderShowTime'", TextView.class);
    target.tvHeaderScreen = Utils.findRequiredViewAsType(source, R.id.tv_header_screen, "field 'tvHeaderScreen'", TextView.class);
    target.tvHeaderSeatsSelected = Utils.findRequiredViewAsType(source, R.id.tv_header_seats_selected, "field 'tvHeaderSeatsSelected'", TextView.class);
    target.llSubtotalContent = Utils.findRequiredViewAsType(source, R.id.ll_subtotal_content, "field 'llSubtotalContent'", LinearLayout.class);
    target.llServiceChargeContent = Utils.findRequiredViewAsType(source, R.id.ll_service_charge_content, "field 'llServiceChargeContent'", LinearLayout.class);
    // The field name and the id differ here (cvAlertLegal against card_view_alert_legal). The
    // binding uses the id, so renaming either one means editing this line.
    target.cvAlertLegal = Utils.findRequiredViewAsType(source, R.id.card_view_alert_legal, "field 'cvAlertLegal'", CardView.class);
    target.flDetalleBoletos = Utils.findRequiredViewAsType(source, R.id.fl_detalle_boletos, "field 'flDetalleBoletos'", FrameLayout.class);
    // The view at the expandableLayout id must be an ExpandableRelativeLayout from the expandable
    // layout library, whatever the field is called.
    target.expandableLinearLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLinearLayout'", ExpandableRelativeLayout.class);
    target.imgExpandCollapse = Utils.findRequiredViewAsType(source, R.id.img_expand_collapse, "field 'imgExpandCollapse'", ImageView.class);
    target.rlExpandCollapse = Utils.findRequiredViewAsType(source, R.id.rl_expand_collapse, "field 'rlExpandCollapse'", RelativeLayout.class);
    target.tvLabelExpandColapse = Utils.findRequiredViewAsType(source, R.id.tv_label_expand_colapse, "field 'tvLabelExpandColapse'", TextView.class);
    target.lnExpandable = Utils.findRequiredViewAsType(source, R.id.ln_expandable, "field 'lnExpandable'", LinearLayout.class);
    // Last lookup: a view added to the fragment needs a line here and a matching null assignment
    // in unbind.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CarritoFragment target = this.target;
    // A second call fails fast with IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used up; the check above relies on
    // it.
    this.target = null;

    // From here on the fragment's view fields are null. Code that can run after unbind, such as a
    // late callback, must check them before use.
    target.tvBoletos = null;
    target.tvPrecios = null;
    target.btnRealizarCompra = null;
    target.rvProductos = null;
    target.tvTypeSeatDescription = null;
    target.tvPriceSeatDescription = null;
    target.tvTotal = null;
    target.tvLegal = null;
    target.rlCarritoVacio = null;
    target.tvSubtotalValue = null;
    target.tvBookingFeeValue = null;
    target.rlHeaderBoletos = null;
    target.tvHeaderBoletos = null;
    target.ivPoster = null;
    target.tvHeaderMovieName = null;
    target.tvHeaderCinemaName = null;
    target.tvHeaderDateTime = null;
    target.tvHeaderShowTime = null;
    target.tvHeaderScreen = null;
    target.tvHeaderSeatsSelected = null;
    target.llSubtotalContent = null;
    target.llServiceChargeContent = null;
    target.cvAlertLegal = null;
    target.flDetalleBoletos = null;
    target.expandableLinearLayout = null;
    target.imgExpandCollapse = null;
    target.rlExpandCollapse = null;
    target.tvLabelExpandColapse = null;
    target.lnExpandable = null;
    // Every field assigned in the constructor is nulled here, so the two lists must be kept in
    // step when views are added or removed.
    target.mainContent = null;
  }
}
