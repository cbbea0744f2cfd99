/*
 * Wires thirteen views of the payment-method fragment from the inflated layout into its fields,
 * and unbind clears them once. Lookups run in declaration order, and the first missing or mistyped
 * view aborts the constructor with IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * PaymentMethodFragment. unbind clears them.
 */
public class PaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * Its null state after unbind is what makes a second unbind throw.
   */
  private PaymentMethodFragment target;

  public PaymentMethodFragment_ViewBinding(final PaymentMethodFragment target, View source) {
    this.target = target;

    // Every lookup is required, so each id must exist in source even for a view that is not shown.
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", android.widget.TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvShowTime'", android.widget.TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDateTime'", android.widget.TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", android.widget.TextView.class);
    // imgPoster comes from img_poster_movie, not img_poster as in the finished-purchase binding.
    // Check the R.id, not the field name, when editing layouts.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'imgPoster'", android.widget.ImageView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", android.widget.TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", android.widget.TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", android.widget.TextView.class);
    // tvTickets is typed as the core module's CinepolisTextView, unlike the other text fields, so
    // the layout must declare that widget or a subclass at tv_tickets.
    target.tvTickets = Utils.findRequiredViewAsType(source, R.id.tv_tickets, "field 'tvTickets'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.boxSubtotal = Utils.findRequiredViewAsType(source, R.id.box_subtotal, "field 'boxSubtotal'", android.widget.LinearLayout.class);
    target.boxService = Utils.findRequiredViewAsType(source, R.id.box_service, "field 'boxService'", android.widget.LinearLayout.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", android.widget.TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", android.widget.TextView.class);
  }

  /**
   * Nulls the same thirteen fields, so the fragment holds none of these views once unbound.
   */
  @Override
  public void unbind() {
    PaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieName = null;
    target.tvShowTime = null;
    target.tvDateTime = null;
    target.tvScreen = null;
    target.imgPoster = null;
    target.tvCinemaName = null;
    target.tvSeats = null;
    target.tvTotal = null;
    target.tvTickets = null;
    target.boxSubtotal = null;
    target.boxService = null;
    target.tvSubtotal = null;
    target.tvServiceCharge = null;
  }
}
