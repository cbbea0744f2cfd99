/*
 * Binds the views of CompraFinalizadaFragment's layout to the fragment's fields and sends clicks
 * on the Google Wallet image button to onClickWallet. unbind undoes both. The constructor needs an
 * inflated layout that holds every id it looks up. unbind may be called only once per binding,
 * because a second call throws.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class CompraFinalizadaFragment_ViewBinding implements Unbinder {
  private CompraFinalizadaFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the fragment's own
   * imgBtnGoogleWallet field is cleared separately.
   */
  private View viewImgGoogleWalletPurchaseDetails;

  /**
   * Each required lookup throws an exception naming the field when the id is missing or the view
   * has another type. So a layout change that drops or retypes any of these ids fails as soon as
   * the fragment binds, not later when the field is used.
   */
  public CompraFinalizadaFragment_ViewBinding(CompraFinalizadaFragment target, View source) {
    this.target = target;

    // Used only for the wallet button, which needs both a typed field and a click listener.
    View view;
    // The quoted description appears only in the exception message when this lookup fails.
    target.tvCinema = Utils.findRequiredViewAsType(source, R.id.tv_my_purchases_cinema_name, "field 'tvCinema'", TextView.class);
    target.tvSubtotalValue = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_value_compra_finalizada, "field 'tvSubtotalValue'", TextView.class);
    target.tvServiceChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_value_compra_finalizada, "field 'tvServiceChargeValue'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_val_compra_finalizada, "field 'tvTotal'", TextView.class);
    target.tvCinemaId = Utils.findRequiredViewAsType(source, R.id.tv_cinema_id_compra_finalizada_value, "field 'tvCinemaId'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction_compra_finalizada_value, "field 'tvTransaction'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_compra_finalizada_value, "field 'tvPaymentMethod'", TextView.class);
    // Only the view reference is set here; this binding gives the recycler no adapter or layout
    // manager.
    target.rvFoodsData = Utils.findRequiredViewAsType(source, R.id.rv_details_foods_pedidos, "field 'rvFoodsData'", RecyclerView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code_pedido, "field 'tvCode'", TextView.class);
    target.imgQR = Utils.findRequiredViewAsType(source, R.id.img_qr_pedido, "field 'imgQR'", ImageView.class);
    target.btnFinishPurchase = Utils.findRequiredViewAsType(source, R.id.btn_finish_purchase_compra_finalizada, "field 'btnFinishPurchase'", Button.class);
    target.btnInvoicing = Utils.findRequiredViewAsType(source, R.id.btn_invoicing_compra_finalizada_new, "field 'btnInvoicing'", Button.class);
    target.clBillingDetailContainer = Utils.findRequiredViewAsType(source, R.id.cl_billing_detail, "field 'clBillingDetailContainer'", ConstraintLayout.class);
    target.imgShowBillingDetail = Utils.findRequiredViewAsType(source, R.id.img_show_billing_detail, "field 'imgShowBillingDetail'", ImageView.class);
    target.imgShowDetail = Utils.findRequiredViewAsType(source, R.id.img_show_details, "field 'imgShowDetail'", ImageView.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_details, "field 'tvShowDetail'", TextView.class);
    target.tvShowBillingDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_billing_details, "field 'tvShowBillingDetail'", TextView.class);
    target.lblSubtotal = Utils.findRequiredViewAsType(source, R.id.lbl_subtotal, "field 'lblSubtotal'", TextView.class);
    target.lblServiceCharge = Utils.findRequiredViewAsType(source, R.id.lbl_service_charge, "field 'lblServiceCharge'", TextView.class);
    target.lblClubCinepolis = Utils.findRequiredViewAsType(source, R.id.lbl_club_cinepolis, "field 'lblClubCinepolis'", TextView.class);
    target.tvPelicula = Utils.findRequiredViewAsType(source, R.id.tv_pelicula, "field 'tvPelicula'", TextView.class);
    target.tvScreenDetail = Utils.findRequiredViewAsType(source, R.id.tv_screen_detail, "field 'tvScreenDetail'", TextView.class);
    target.lblScreenDetail = Utils.findRequiredViewAsType(source, R.id.lbl_screen_detail, "field 'lblScreenDetail'", TextView.class);
    target.tvSeatsDetailLbl = Utils.findRequiredViewAsType(source, R.id.tv_seats_detail_lbl, "field 'tvSeatsDetailLbl'", TextView.class);
    target.tvSeatsDetail = Utils.findRequiredViewAsType(source, R.id.tv_seats_detail, "field 'tvSeatsDetail'", TextView.class);
    target.ticketsDetail = Utils.findRequiredViewAsType(source, R.id.tv_tickets_detail, "field 'ticketsDetail'", TextView.class);
    target.ticketsDetailLbl = Utils.findRequiredViewAsType(source, R.id.tv_tickets_detail_lbl, "field 'ticketsDetailLbl'", TextView.class);
    target.tvPuntosCinepolis = Utils.findRequiredViewAsType(source, R.id.tv_puntos_cinepolis, "field 'tvPuntosCinepolis'", TextView.class);
    target.ivTraditional = Utils.findRequiredViewAsType(source, R.id.iv_traditional, "field 'ivTraditional'", ImageView.class);
    target.boxTradicional = Utils.findRequiredViewAsType(source, R.id.box_tradicional, "field 'boxTradicional'", RelativeLayout.class);
    target.tvTradCinema = Utils.findRequiredViewAsType(source, R.id.tv_tradicional_cinema, "field 'tvTradCinema'", TextView.class);
    target.boxAtmosfera = Utils.findRequiredViewAsType(source, R.id.box_atmosfera, "field 'boxAtmosfera'", RelativeLayout.class);
    target.tvAtmosferaCinema = Utils.findRequiredViewAsType(source, R.id.tv_atmosfera_cinema, "field 'tvAtmosferaCinema'", TextView.class);
    target.boxAlertOrder = Utils.findRequiredViewAsType(source, R.id.box_alert_order_new, "field 'boxAlertOrder'", RelativeLayout.class);
    target.tvAlertOrder = Utils.findRequiredViewAsType(source, R.id.tv_alert_order_new_alert, "field 'tvAlertOrder'", TextView.class);
    target.ivPosterMovieDetail = Utils.findRequiredViewAsType(source, R.id.iv_poster_movie_compraFinalizada, "field 'ivPosterMovieDetail'", ImageView.class);
    target.tvDateTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_date_time_detail, "field 'tvDateTimeDetail'", TextView.class);
    target.tvShowtimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_showtime_detail, "field 'tvShowtimeDetail'", TextView.class);
    // The wallet view is first found as a plain View so the same object can take the click
    // listener. It is then cast to ImageButton for the field, and castView throws if the layout
    // declares another type.
    view = Utils.findRequiredView(source, R.id.img_google_wallet_purchase_details, "field 'imgBtnGoogleWallet' and method 'onClickWallet'");
    target.imgBtnGoogleWallet = Utils.castView(view, R.id.img_google_wallet_purchase_details, "field 'imgBtnGoogleWallet'", ImageButton.class);
    viewImgGoogleWalletPurchaseDetails = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap reaches onClickWallet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not the field that unbind clears.
        // unbind removes this listener, so no click reaches the fragment after that.
        target.onClickWallet(v);
      }
    });
    target.imgAnimation = Utils.findRequiredViewAsType(source, R.id.imgAnimation, "field 'imgAnimation'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below can
    // still reach it. A later unbind then finds null and throws.
    CompraFinalizadaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set back to null, so the fragment keeps no references to these
    // views after unbind; any later use of them in the fragment meets null.
    target.tvCinema = null;
    target.tvSubtotalValue = null;
    target.tvServiceChargeValue = null;
    target.tvTotal = null;
    target.tvCinemaId = null;
    target.tvTransaction = null;
    target.tvPaymentMethod = null;
    target.rvFoodsData = null;
    target.tvCode = null;
    target.imgQR = null;
    target.btnFinishPurchase = null;
    target.btnInvoicing = null;
    target.clBillingDetailContainer = null;
    target.imgShowBillingDetail = null;
    target.imgShowDetail = null;
    target.tvShowDetail = null;
    target.tvShowBillingDetail = null;
    target.lblSubtotal = null;
    target.lblServiceCharge = null;
    target.lblClubCinepolis = null;
    target.tvPelicula = null;
    target.tvScreenDetail = null;
    target.lblScreenDetail = null;
    target.tvSeatsDetailLbl = null;
    target.tvSeatsDetail = null;
    target.ticketsDetail = null;
    target.ticketsDetailLbl = null;
    target.tvPuntosCinepolis = null;
    target.ivTraditional = null;
    target.boxTradicional = null;
    target.tvTradCinema = null;
    target.boxAtmosfera = null;
    target.tvAtmosferaCinema = null;
    target.boxAlertOrder = null;
    target.tvAlertOrder = null;
    target.ivPosterMovieDetail = null;
    target.tvDateTimeDetail = null;
    target.tvShowtimeDetail = null;
    target.imgBtnGoogleWallet = null;
    target.imgAnimation = null;

    // Removing the listener drops the anonymous class, which holds the fragment, from the wallet
    // view.
    viewImgGoogleWalletPurchaseDetails.setOnClickListener(null);
    viewImgGoogleWalletPurchaseDetails = null;
  }
}
