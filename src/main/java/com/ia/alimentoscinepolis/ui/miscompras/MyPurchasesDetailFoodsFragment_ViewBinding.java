/*
 * Connects MyPurchasesDetailFoodsFragment's view fields to the views of its inflated layout and
 * wires the Google Wallet button to the fragment's onClickWallet handler. The constructor looks up
 * every view by id in the given source view, failing if any is missing or of the wrong type, and
 * keeps the fragment as target. unbind reverses this by clearing every field and the click
 * listener. It can succeed only once, since a second call finds no target and throws.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class MyPurchasesDetailFoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private MyPurchasesDetailFoodsFragment target;

  /**
   * Holds the Wallet button view so unbind can detach its click listener later.
   */
  private View view87b;

  /**
   * source is the root of the fragment's inflated layout, and every id looked up below must exist
   * inside it.
   */
  public MyPurchasesDetailFoodsFragment_ViewBinding(final MyPurchasesDetailFoodsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.srlDetailContent = Utils.findRequiredViewAsType(source, R.id.swipe_detail_content, "field 'srlDetailContent'", SwipeRefreshLayout.class);
    target.clMainContentPurchases = Utils.findRequiredViewAsType(source, R.id.main_content_purchases, "field 'clMainContentPurchases'", LinearLayout.class);
    target.tvMovieNameQrDetail = Utils.findRequiredViewAsType(source, R.id.movie_name_qr_detail, "field 'tvMovieNameQrDetail'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.cinema_name, "field 'tvCinemaName'", TextView.class);
    target.lblValidateDateOrder = Utils.findRequiredViewAsType(source, R.id.label_validate_date_order, "field 'lblValidateDateOrder'", TextView.class);
    target.txtValidateDateOrder = Utils.findRequiredViewAsType(source, R.id.txt_validate_date_order, "field 'txtValidateDateOrder'", TextView.class);
    target.tvQrTransactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_number_qr_detail, "field 'tvQrTransactionNumber'", TextView.class);
    target.tvCodeQR = Utils.findRequiredViewAsType(source, R.id.code_qr, "field 'tvCodeQR'", TextView.class);
    target.tvValidateDateOrder = Utils.findRequiredViewAsType(source, R.id.validate_date_order, "field 'tvValidateDateOrder'", TextView.class);
    target.ivQrPurchasesDetail = Utils.findRequiredViewAsType(source, R.id.qr_purchases_detail_tickets, "field 'ivQrPurchasesDetail'", ImageView.class);
    target.orderTracketContent = Utils.findRequiredViewAsType(source, R.id.order_tracker_content, "field 'orderTracketContent'", ConstraintLayout.class);
    target.rvStatusPurchases = Utils.findRequiredViewAsType(source, R.id.rv_status_purchases, "field 'rvStatusPurchases'", RecyclerView.class);
    target.clShowDetail = Utils.findRequiredViewAsType(source, R.id.show_detail_content, "field 'clShowDetail'", LinearLayout.class);
    target.rlViewDetail = Utils.findRequiredViewAsType(source, R.id.rl_view_detail, "field 'rlViewDetail'", RelativeLayout.class);
    target.tvExpanDetails = Utils.findRequiredViewAsType(source, R.id.label_detail, "field 'tvExpanDetails'", TextView.class);
    target.ivIconExpandDetail = Utils.findRequiredViewAsType(source, R.id.icon_expand_detail, "field 'ivIconExpandDetail'", ImageView.class);
    // Each lookup is independent of the others, so the order of these bindings does not matter.
    target.llBoxBoleto = Utils.findRequiredViewAsType(source, R.id.box_boleto, "field 'llBoxBoleto'", LinearLayout.class);
    target.ivPosterMovieDetail = Utils.findRequiredViewAsType(source, R.id.poster_movie_detail, "field 'ivPosterMovieDetail'", ImageView.class);
    target.tvDateTimeDetail = Utils.findRequiredViewAsType(source, R.id.datetime_detail, "field 'tvDateTimeDetail'", TextView.class);
    target.lbBoletos = Utils.findRequiredViewAsType(source, R.id.tv_label_boletos, "field 'lbBoletos'", TextView.class);
    target.tvTicketsDetail = Utils.findRequiredViewAsType(source, R.id.tickets_detail, "field 'tvTicketsDetail'", TextView.class);
    target.tvSeatsDetail = Utils.findRequiredViewAsType(source, R.id.seats_detail, "field 'tvSeatsDetail'", TextView.class);
    target.tvAsientosLabel = Utils.findRequiredViewAsType(source, R.id.tv_asientos_label, "field 'tvAsientosLabel'", TextView.class);
    target.tvScreenDetail = Utils.findRequiredViewAsType(source, R.id.screen_detail, "field 'tvScreenDetail'", TextView.class);
    target.tvSalaLabel = Utils.findRequiredViewAsType(source, R.id.tv_sala_label, "field 'tvSalaLabel'", TextView.class);
    target.rvFoodsData = Utils.findRequiredViewAsType(source, R.id.foods_data, "field 'rvFoodsData'", RecyclerView.class);
    target.tvLabelSubtotal = Utils.findRequiredViewAsType(source, R.id.label_subtotal, "field 'tvLabelSubtotal'", TextView.class);
    target.tvSubtotalPurchases = Utils.findRequiredViewAsType(source, R.id.subtotal_purchases, "field 'tvSubtotalPurchases'", TextView.class);
    target.tvLabelServiceCharge = Utils.findRequiredViewAsType(source, R.id.label_service_charge, "field 'tvLabelServiceCharge'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvTotalPurchases = Utils.findRequiredViewAsType(source, R.id.total_purchases, "field 'tvTotalPurchases'", TextView.class);
    target.tvLabelPoints = Utils.findRequiredViewAsType(source, R.id.label_points, "field 'tvLabelPoints'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'tvTotalPoints'", TextView.class);
    target.tvCinemaId = Utils.findRequiredViewAsType(source, R.id.cinema_id, "field 'tvCinemaId'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.tvLabelPaymentMethod = Utils.findRequiredViewAsType(source, R.id.label_payment_method, "field 'tvLabelPaymentMethod'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.ivPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ico_payment_method, "field 'ivPaymentMethod'", ImageView.class);
    target.ivHelpInvoicing = Utils.findRequiredViewAsType(source, R.id.help_invoicing, "field 'ivHelpInvoicing'", ImageView.class);
    target.tvHelpCineticket = Utils.findRequiredViewAsType(source, R.id.help, "field 'tvHelpCineticket'", TextView.class);
    target.tvLabelBookingId = Utils.findRequiredViewAsType(source, R.id.label_booking_id, "field 'tvLabelBookingId'", TextView.class);
    target.tvPurchaseInstructions = Utils.findRequiredViewAsType(source, R.id.purchase_instructions, "field 'tvPurchaseInstructions'", TextView.class);
    target.boxInstructions = Utils.findRequiredViewAsType(source, R.id.box_instructions, "field 'boxInstructions'", RelativeLayout.class);
    // The Wallet button is first looked up without a type because the same view serves two
    // bindings: the typed field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_google_wallet, "field 'imgBtnGoogleWallet' and method 'onClickWallet'");
    // castView checks the type separately, so a wrong class is reported against the field name.
    target.imgBtnGoogleWallet = Utils.castView(view, R.id.btn_google_wallet, "field 'imgBtnGoogleWallet'", ImageButton.class);
    // Kept only so unbind can remove the listener.
    view87b = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a fast double tap reaches onClickWallet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWallet(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local variable so the fields can still be cleared after this.target is nulled.
    MyPurchasesDetailFoodsFragment target = this.target;
    // A second call to unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    // Nulling each view field lets the old views be released while the fragment instance outlives
    // its view, for example on the back stack.
    target.srlDetailContent = null;
    target.clMainContentPurchases = null;
    target.tvMovieNameQrDetail = null;
    target.tvCinemaName = null;
    target.lblValidateDateOrder = null;
    target.txtValidateDateOrder = null;
    target.tvQrTransactionNumber = null;
    target.tvCodeQR = null;
    target.tvValidateDateOrder = null;
    target.ivQrPurchasesDetail = null;
    target.orderTracketContent = null;
    target.rvStatusPurchases = null;
    target.clShowDetail = null;
    target.rlViewDetail = null;
    target.tvExpanDetails = null;
    target.ivIconExpandDetail = null;
    target.llBoxBoleto = null;
    target.ivPosterMovieDetail = null;
    target.tvDateTimeDetail = null;
    target.lbBoletos = null;
    target.tvTicketsDetail = null;
    target.tvSeatsDetail = null;
    target.tvAsientosLabel = null;
    target.tvScreenDetail = null;
    target.tvSalaLabel = null;
    target.rvFoodsData = null;
    target.tvLabelSubtotal = null;
    target.tvSubtotalPurchases = null;
    target.tvLabelServiceCharge = null;
    target.tvServiceCharge = null;
    target.tvTotalPurchases = null;
    target.tvLabelPoints = null;
    target.tvTotalPoints = null;
    target.tvCinemaId = null;
    target.tvTransactionNumber = null;
    target.tvLabelPaymentMethod = null;
    target.tvPaymentMethod = null;
    target.ivPaymentMethod = null;
    target.ivHelpInvoicing = null;
    target.tvHelpCineticket = null;
    target.tvLabelBookingId = null;
    target.tvPurchaseInstructions = null;
    target.boxInstructions = null;
    target.imgBtnGoogleWallet = null;

    // The anonymous listener holds target. Without detaching it, the button would keep the
    // fragment reachable, and a late click could reach a fragment whose fields are already
    // cleared.
    view87b.setOnClickListener(null);
    view87b = null;
  }
}
