/*
 * Connects a ticket purchase detail fragment to the views of its layout. The constructor looks up
 * each view by id under the given root, stores it in a field of the fragment, and sends clicks on
 * the wallet button to the fragment's onClickWallet. unbind reverses this by clearing each field
 * and the click listener, so the fragment no longer holds the views. The constructor must run
 * after the layout is inflated, and unbind may run only once per binding.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

/**
 * Implements Unbinder so its owner can hold it by that interface and call unbind later.
 */
public class MyPurchasesDetailTicketsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private MyPurchasesDetailTicketsFragment target;

  /**
   * Kept apart from the fragment's field because unbind still needs the view to remove its click
   * listener after it has nulled imgBtnGoogleWallet.
   */
  private View viewImgbtnwallet;

  public MyPurchasesDetailTicketsFragment_ViewBinding(MyPurchasesDetailTicketsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is missing under
    // source or the view is not of the requested class. A layout change that drops or retypes one
    // of these views therefore fails here, not later.
    target.ivPosterMovieDetail = Utils.findRequiredViewAsType(source, R.id.iv_poster_movie_detail, "field 'ivPosterMovieDetail'", ImageView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvShowTimeDetail = Utils.findRequiredViewAsType(source, R.id.show_time_detail, "field 'tvShowTimeDetail'", TextView.class);
    target.tvScreenDetail = Utils.findRequiredViewAsType(source, R.id.screen_detail, "field 'tvScreenDetail'", TextView.class);
    target.tvSeatsDetail = Utils.findRequiredViewAsType(source, R.id.seats_detail, "field 'tvSeatsDetail'", TextView.class);
    // transaction_number_qr and transaction_number are separate views bound to separate fields;
    // filling one does not fill the other.
    target.tvTransactionNumberQr = Utils.findRequiredViewAsType(source, R.id.transaction_number_qr, "field 'tvTransactionNumberQr'", TextView.class);
    target.tvLabelDetail = Utils.findRequiredViewAsType(source, R.id.tv_label_detail, "field 'tvLabelDetail'", TextView.class);
    // cl_show_detail is the only view here bound as a ConstraintLayout; the layout must keep it
    // that class.
    target.clShowDetail = Utils.findRequiredViewAsType(source, R.id.cl_show_detail, "field 'clShowDetail'", ConstraintLayout.class);
    target.ivIconExpandDetail = Utils.findRequiredViewAsType(source, R.id.iv_icon_expand_detail, "field 'ivIconExpandDetail'", ImageView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.tvLabelPoints = Utils.findRequiredViewAsType(source, R.id.label_total_points, "field 'tvLabelPoints'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'tvTotalPoints'", TextView.class);
    target.tvSubtotalPurchases = Utils.findRequiredViewAsType(source, R.id.subtotal_purchases, "field 'tvSubtotalPurchases'", TextView.class);
    target.tvLabelSubtotal = Utils.findRequiredViewAsType(source, R.id.label_subtotal, "field 'tvLabelSubtotal'", TextView.class);
    target.tvLabelServiceCharge = Utils.findRequiredViewAsType(source, R.id.label_service_charge, "field 'tvLabelServiceCharge'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvTotalPurchases = Utils.findRequiredViewAsType(source, R.id.total_purchases, "field 'tvTotalPurchases'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'tvPaymentMethod'", TextView.class);
    // The id iv_payment_method_icon and the field ivPaymentMethod differ, so renaming either side
    // needs a change on this line.
    target.ivPaymentMethod = Utils.findRequiredViewAsType(source, R.id.iv_payment_method_icon, "field 'ivPaymentMethod'", ImageView.class);
    target.tvLabelPaymentMethod = Utils.findRequiredViewAsType(source, R.id.label_payment_method, "field 'tvLabelPaymentMethod'", TextView.class);
    // The requested class for invoice_data_content is LinearLayout; if the layout makes it any
    // other class, binding fails here.
    target.clInvoiceDataContent = Utils.findRequiredViewAsType(source, R.id.invoice_data_content, "field 'clInvoiceDataContent'", LinearLayout.class);
    target.tvInvoiceGT = Utils.findRequiredViewAsType(source, R.id.invoice_gt_text, "field 'tvInvoiceGT'", TextView.class);
    target.tvLabelDetailInvoice = Utils.findRequiredViewAsType(source, R.id.label_detail_invoice, "field 'tvLabelDetailInvoice'", TextView.class);
    target.ivIconExpandDetailInvoice = Utils.findRequiredViewAsType(source, R.id.iv_icon_expand_detail_invoice, "field 'ivIconExpandDetailInvoice'", ImageView.class);
    target.llInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_invoice_layout, "field 'llInvoiceLayout'", LinearLayout.class);
    target.ivHelpInvoicing = Utils.findRequiredViewAsType(source, R.id.iv_help_invoicing, "field 'ivHelpInvoicing'", ImageView.class);
    target.tvHelpCineticket = Utils.findRequiredViewAsType(source, R.id.tv_help_cineticket, "field 'tvHelpCineticket'", TextView.class);
    target.tvQrDescriptionReserve = Utils.findRequiredViewAsType(source, R.id.tv_qr_description_reserva, "field 'tvQrDescriptionReserve'", TextView.class);
    target.ivQrPurchasesDetail = Utils.findRequiredViewAsType(source, R.id.qr_img_purchases_detail, "field 'ivQrPurchasesDetail'", ImageView.class);
    target.tvCinemaId = Utils.findRequiredViewAsType(source, R.id.cinema_id, "field 'tvCinemaId'", TextView.class);
    target.tvPurchasesReservationQr = Utils.findRequiredViewAsType(source, R.id.tv_purchases_reservation_qr, "field 'tvPurchasesReservationQr'", TextView.class);
    target.tvCinemaLabel = Utils.findRequiredViewAsType(source, R.id.cinema_label, "field 'tvCinemaLabel'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'tvMovieName'", TextView.class);
    target.tvCinemaNameDetail = Utils.findRequiredViewAsType(source, R.id.cinema_name_detail, "field 'tvCinemaNameDetail'", TextView.class);
    target.tvLabelScreenDetail = Utils.findRequiredViewAsType(source, R.id.tv_label_screen_detail, "field 'tvLabelScreenDetail'", TextView.class);
    target.tvLabelSeatsDetail = Utils.findRequiredViewAsType(source, R.id.tv_label_seats_detail, "field 'tvLabelSeatsDetail'", TextView.class);
    target.tvLabelTicketsDetail = Utils.findRequiredViewAsType(source, R.id.tv_label_tickets_detail, "field 'tvLabelTicketsDetail'", TextView.class);
    target.tvTicketsDetail = Utils.findRequiredViewAsType(source, R.id.tv_tickets_detail, "field 'tvTicketsDetail'", TextView.class);
    // Looked up untyped first because this one view serves both a field and a click handler, and
    // the message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.imgBtnWallet, "field 'imgBtnGoogleWallet' and method 'onClickWallet'");
    // castView checks the type separately; an imgBtnWallet that is not an ImageButton fails here.
    target.imgBtnGoogleWallet = Utils.castView(view, R.id.imgBtnWallet, "field 'imgBtnGoogleWallet'", ImageButton.class);
    viewImgbtnwallet = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClickWallet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor's parameter, not the field that unbind clears; unbind
        // removes this listener instead.
        target.onClickWallet(v);
      }
    });
    target.tvFormatName = Utils.findRequiredViewAsType(source, R.id.tv_format_name, "field 'tvFormatName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first while the views stay reachable through
    // the local.
    MyPurchasesDetailTicketsFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; fragment code that
    // reads these fields after unbind gets null.
    target.ivPosterMovieDetail = null;
    target.tvCinemaName = null;
    target.tvShowTimeDetail = null;
    target.tvScreenDetail = null;
    target.tvSeatsDetail = null;
    target.tvTransactionNumberQr = null;
    target.tvLabelDetail = null;
    target.clShowDetail = null;
    target.ivIconExpandDetail = null;
    target.tvTransactionNumber = null;
    target.tvLabelPoints = null;
    target.tvTotalPoints = null;
    target.tvSubtotalPurchases = null;
    target.tvLabelSubtotal = null;
    target.tvLabelServiceCharge = null;
    target.tvServiceCharge = null;
    target.tvTotalPurchases = null;
    target.tvPaymentMethod = null;
    target.ivPaymentMethod = null;
    target.tvLabelPaymentMethod = null;
    target.clInvoiceDataContent = null;
    target.tvInvoiceGT = null;
    target.tvLabelDetailInvoice = null;
    target.ivIconExpandDetailInvoice = null;
    target.llInvoiceLayout = null;
    target.ivHelpInvoicing = null;
    target.tvHelpCineticket = null;
    target.tvQrDescriptionReserve = null;
    target.ivQrPurchasesDetail = null;
    target.tvCinemaId = null;
    target.tvPurchasesReservationQr = null;
    target.tvCinemaLabel = null;
    target.tvMovieName = null;
    target.tvCinemaNameDetail = null;
    target.tvLabelScreenDetail = null;
    target.tvLabelSeatsDetail = null;
    target.tvLabelTicketsDetail = null;
    target.tvTicketsDetail = null;
    target.imgBtnGoogleWallet = null;
    target.tvFormatName = null;

    // The wallet button is the only view given a listener here, so it is the only one whose
    // listener is removed. This cuts the view's path back to the fragment through the listener.
    viewImgbtnwallet.setOnClickListener(null);
    viewImgbtnwallet = null;
  }
}
