/*
 * Connects the fragment's annotated view fields to the views of its inflated layout and later
 * clears them. The constructor looks up each id in the source view and casts the result to the
 * field's declared type. unbind nulls every field and drops the target, so the bindings can be
 * released only once.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.R;

public class CreditCardSpreedlyFragment_ViewBinding implements Unbinder {
  private CreditCardSpreedlyFragment target;

  /**
   * Runs once the layout is inflated. Until then the fragment's view fields stay null, which is
   * what setTicketsInfo checks on tvHeaderCinemaName.
   */
  public CreditCardSpreedlyFragment_ViewBinding(CreditCardSpreedlyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    // The quoted field name is only used in that error message.
    target.tvInfoSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvInfoSubtotal'", TextView.class);
    target.tvInfoServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvInfoServiceCharge'", TextView.class);
    target.tvInfoTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvInfoTotal'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'ivPoster'", ImageView.class);
    target.tvHeaderMovieName = Utils.findRequiredViewAsType(source, R.id.tv_header_movie_name, "field 'tvHeaderMovieName'", TextView.class);
    target.tvHeaderCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_header_cinema_name, "field 'tvHeaderCinemaName'", TextView.class);
    target.tvHeaderDateTime = Utils.findRequiredViewAsType(source, R.id.tv_header_datetime, "field 'tvHeaderDateTime'", TextView.class);
    target.tvHeaderShowTime = Utils.findRequiredViewAsType(source, R.id.tv_header_showtime, "field 'tvHeaderShowTime'", TextView.class);
    target.tvHeaderScreen = Utils.findRequiredViewAsType(source, R.id.tv_header_screen, "field 'tvHeaderScreen'", TextView.class);
    target.tvHeaderSeatsSelected = Utils.findRequiredViewAsType(source, R.id.tv_seats_selected, "field 'tvHeaderSeatsSelected'", TextView.class);
    target.tvHeaderBoletos = Utils.findRequiredViewAsType(source, R.id.tv_header_boletos, "field 'tvHeaderBoletos'", CinepolisTextView.class);
    target.boxSubtotal = Utils.findRequiredViewAsType(source, R.id.box_subtotal, "field 'boxSubtotal'", LinearLayout.class);
    target.boxService = Utils.findRequiredViewAsType(source, R.id.box_service, "field 'boxService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreditCardSpreedlyFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound views are null. Any later call that touches them, such as
    // setTotal or setSubtotal, would fail until a new binding is made.
    target.tvInfoSubtotal = null;
    target.tvInfoServiceCharge = null;
    target.tvInfoTotal = null;
    target.ivPoster = null;
    target.tvHeaderMovieName = null;
    target.tvHeaderCinemaName = null;
    target.tvHeaderDateTime = null;
    target.tvHeaderShowTime = null;
    target.tvHeaderScreen = null;
    target.tvHeaderSeatsSelected = null;
    target.tvHeaderBoletos = null;
    target.boxSubtotal = null;
    target.boxService = null;
  }
}
