/*
 * Binds the seat step's views into the fields of SeatSelectionFragment and clears them again. The
 * constructor looks up each view by id in the inflated layout and casts it to the field's type.
 * unbind sets the same fields to null and drops the target reference. A second call to unbind
 * throws, so the Unbinder must be released exactly once.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * SeatSelectionFragment. unbind clears them.
 */
public class SeatSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SeatSelectionFragment target;

  public SeatSelectionFragment_ViewBinding(final SeatSelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'imgPoster'", android.widget.ImageView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", android.widget.TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", android.widget.TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvShowTime'", android.widget.TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", android.widget.TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", android.widget.TextView.class);
    target.seatsView = Utils.findRequiredViewAsType(source, R.id.seats_view, "field 'seatsView'", android.widget.LinearLayout.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", android.widget.Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", android.widget.Button.class);
    // The layout must declare this id with the CinepolisTextView class, or the type check fails at
    // bind time.
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", android.widget.TextView.class);
    target.tvSeatsSelects = Utils.findRequiredViewAsType(source, R.id.tv_seats_selects, "field 'tvSeatsSelects'", android.widget.TextView.class);
    target.seatStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_seat_status, "field 'seatStatus'", androidx.recyclerview.widget.RecyclerView.class);
    target.seatLabel = Utils.findRequiredViewAsType(source, R.id.seat_label, "field 'seatLabel'", android.widget.TextView.class);
    target.tvSeatsMessage = Utils.findRequiredViewAsType(source, R.id.tv_seats_message, "field 'tvSeatsMessage'", android.widget.TextView.class);
    target.llSeatsAlertContent = Utils.findRequiredViewAsType(source, R.id.seats_alert_content, "field 'llSeatsAlertContent'", android.widget.LinearLayout.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDateTime'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    SeatSelectionFragment target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards the binding holds no reference to the fragment.
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment instance
    // itself is still alive, for example on the back stack.
    target.imgPoster = null;
    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.tvShowTime = null;
    target.tvScreen = null;
    target.tvSeats = null;
    target.seatsView = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.tvBoletos = null;
    target.tvTotal = null;
    target.tvSeatsSelects = null;
    target.seatStatus = null;
    target.seatLabel = null;
    target.tvSeatsMessage = null;
    target.llSeatsAlertContent = null;
    target.tvDateTime = null;
  }
}
