/*
 * Looks up each view of the ticket detail layout inside the given root view and stores it in the
 * matching field of a MisBoletosDetailFragment, then sets those same fields back to null on
 * unbind. The constructor does every lookup at once, so the layout must contain each listed id
 * with a compatible view type before the fragment can use any of them. The object keeps the
 * fragment in target until unbind, and unbind works only once per binding.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisBoletosDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private MisBoletosDetailFragment target;

  /**
   * source must be the inflated root that contains all the ids below; the quoted field description
   * is passed to ButterKnife so a missing or mistyped view fails with a message naming the field.
   */
  public MisBoletosDetailFragment_ViewBinding(MisBoletosDetailFragment target, View source) {
    this.target = target;

    target.mMovieCoverImageView = Utils.findRequiredViewAsType(source, R.id.poster_movie_detail, "field 'mMovieCoverImageView'", ImageView.class);
    target.mMovieTitleTextView = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'mMovieTitleTextView'", TextView.class);
    target.mComplexNameTextView = Utils.findRequiredViewAsType(source, R.id.cinema_name, "field 'mComplexNameTextView'", TextView.class);
    target.mCinemaLabel = Utils.findRequiredViewAsType(source, R.id.cinema_label, "field 'mCinemaLabel'", TextView.class);
    // The date field is read from the view with id cinema_name_detail, so look for that id in the
    // layout when changing how the date is shown.
    target.mDateValueTextView = Utils.findRequiredViewAsType(source, R.id.cinema_name_detail, "field 'mDateValueTextView'", TextView.class);
    target.mFunctionTimeTextView = Utils.findRequiredViewAsType(source, R.id.showtime_detail, "field 'mFunctionTimeTextView'", TextView.class);
    target.mTicketsValueTextView = Utils.findRequiredViewAsType(source, R.id.tickets_detail, "field 'mTicketsValueTextView'", TextView.class);
    target.tvSeatsLabel = Utils.findRequiredViewAsType(source, R.id.label_seats_detail, "field 'tvSeatsLabel'", TextView.class);
    target.mSeatsValueTextView = Utils.findRequiredViewAsType(source, R.id.seats_detail, "field 'mSeatsValueTextView'", TextView.class);
    target.mScreenValueTextView = Utils.findRequiredViewAsType(source, R.id.screen_detail, "field 'mScreenValueTextView'", TextView.class);
    // llQrBoletos is bound as a ConstraintLayout, so the qr_content view in the layout must be a
    // ConstraintLayout for the type check to pass.
    target.llQrBoletos = Utils.findRequiredViewAsType(source, R.id.qr_content, "field 'llQrBoletos'", ConstraintLayout.class);
    target.mImgQRBoletos = Utils.findRequiredViewAsType(source, R.id.qr_purchases_detail_tickets, "field 'mImgQRBoletos'", ImageView.class);
    target.tvCodeBoletos = Utils.findRequiredViewAsType(source, R.id.transaction_number_qr, "field 'tvCodeBoletos'", TextView.class);
    target.tvLabelSubtotal = Utils.findRequiredViewAsType(source, R.id.label_subtotal, "field 'tvLabelSubtotal'", TextView.class);
    target.tvSubtotalPurchases = Utils.findRequiredViewAsType(source, R.id.subtotal_purchases, "field 'tvSubtotalPurchases'", TextView.class);
    target.tvLabelServiceCharge = Utils.findRequiredViewAsType(source, R.id.label_service_charge, "field 'tvLabelServiceCharge'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.total_purchases, "field 'tvTransactionTotal'", TextView.class);
    // mInformationContainer is the LinearLayout with id invoice_content that holds the invoice and
    // payment views bound after it.
    target.mInformationContainer = Utils.findRequiredViewAsType(source, R.id.invoice_content, "field 'mInformationContainer'", LinearLayout.class);
    target.mCine = Utils.findRequiredViewAsType(source, R.id.cinema_id, "field 'mCine'", TextView.class);
    target.mTransaction = Utils.findRequiredViewAsType(source, R.id.transaction_number, "field 'mTransaction'", TextView.class);
    target.tvLabelPaymentMethod = Utils.findRequiredViewAsType(source, R.id.label_payment_method, "field 'tvLabelPaymentMethod'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.ivPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ico_payment_method, "field 'ivPaymentMethod'", ImageView.class);
    target.tvInvoiceGT = Utils.findRequiredViewAsType(source, R.id.label_invoicing_send, "field 'tvInvoiceGT'", TextView.class);
    target.tvLabelDetail = Utils.findRequiredViewAsType(source, R.id.label_detail, "field 'tvLabelDetail'", TextView.class);
    // clShowDetail and ivIconExpandDetail are the expandable detail section and its expand icon.
    target.clShowDetail = Utils.findRequiredViewAsType(source, R.id.show_detail_content, "field 'clShowDetail'", ConstraintLayout.class);
    target.ivIconExpandDetail = Utils.findRequiredViewAsType(source, R.id.icon_expand_detail, "field 'ivIconExpandDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the field can be set to null before the fragment's
    // references are cleared.
    MisBoletosDetailFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference in the fragment is dropped so it no longer holds the old view hierarchy;
    // this list must match the fields set in the constructor.
    target.mMovieCoverImageView = null;
    target.mMovieTitleTextView = null;
    target.mComplexNameTextView = null;
    target.mCinemaLabel = null;
    target.mDateValueTextView = null;
    target.mFunctionTimeTextView = null;
    target.mTicketsValueTextView = null;
    target.tvSeatsLabel = null;
    target.mSeatsValueTextView = null;
    target.mScreenValueTextView = null;
    target.llQrBoletos = null;
    target.mImgQRBoletos = null;
    target.tvCodeBoletos = null;
    target.tvLabelSubtotal = null;
    target.tvSubtotalPurchases = null;
    target.tvLabelServiceCharge = null;
    target.tvServiceCharge = null;
    target.tvTransactionTotal = null;
    target.mInformationContainer = null;
    target.mCine = null;
    target.mTransaction = null;
    target.tvLabelPaymentMethod = null;
    target.tvPaymentMethod = null;
    target.ivPaymentMethod = null;
    target.tvInvoiceGT = null;
    target.tvLabelDetail = null;
    target.clShowDetail = null;
    target.ivIconExpandDetail = null;
  }
}
