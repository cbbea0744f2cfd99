/*
 * Fills the activity's view fields from one root view: the parent binding runs first for the base
 * activity's views, then each field here is found by id and cast to the class named in the call.
 * The binding keeps the activity as target so that unbind can null every field it set and then let
 * the parent clear its own. Every id must be in the layout; a missing view or a wrong type stops
 * construction with an exception naming the field.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.view.View;

import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * TicketsSelectActivity. unbind clears them.
 */
public class TicketsSelectActivity_ViewBinding extends mx.com.ia.cinepolis4.ui.base.BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private TicketsSelectActivity target;

  public TicketsSelectActivity_ViewBinding(TicketsSelectActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public TicketsSelectActivity_ViewBinding(final TicketsSelectActivity target, View source) {
    // The parent constructor binds the base activity's views before any field of this screen is
    // looked up.
    super(target, source);

    // Stored after super, so the reference is set only once the parent's lookups have succeeded.
    this.target = target;

    // Each lookup throws, with the quoted field text in the message, when the id is absent from
    // source or the view cannot be cast to the class given; a new field needs its lookup here and
    // its null assignment in unbind.
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", androidx.recyclerview.widget.RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", android.widget.TextView.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", android.widget.Button.class);
    target.btnPromotions = Utils.findRequiredViewAsType(source, R.id.btn_promotion, "field 'btnPromotions'", android.widget.Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", android.widget.LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", androidx.coordinatorlayout.widget.CoordinatorLayout.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", android.widget.TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", android.widget.TextView.class);
    target.imgPosterMovie = Utils.findRequiredViewAsType(source, R.id.poster_movie_detail, "field 'imgPosterMovie'", android.widget.ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", android.widget.TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvShowTime'", android.widget.TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", android.widget.TextView.class);
    // The cast follows the class passed here, LinearLayout, so the field must be declared as that
    // type or a supertype of it.
    target.ivHaveCardPromotion = Utils.findRequiredViewAsType(source, R.id.iv_have_card_promotion, "field 'ivHaveCardPromotion'", android.widget.LinearLayout.class);
    target.llComeBack = Utils.findRequiredViewAsType(source, R.id.ll_come_back, "field 'llComeBack'", android.widget.LinearLayout.class);
    target.rlDataCard = Utils.findRequiredViewAsType(source, R.id.rl_data_card, "field 'rlDataCard'", android.widget.RelativeLayout.class);
    target.llDeleteFolioCard = Utils.findRequiredViewAsType(source, R.id.ll_delete_folio_card, "field 'llDeleteFolioCard'", android.widget.LinearLayout.class);
    target.ivDeleteCardFolio = Utils.findRequiredViewAsType(source, R.id.iv_delete_card_folio, "field 'ivDeleteCardFolio'", android.widget.ImageView.class);
    target.rlDataCardFolio = Utils.findRequiredViewAsType(source, R.id.rl_data_card_folio, "field 'rlDataCardFolio'", android.widget.RelativeLayout.class);
    // Bound as the custom text view class from the core widgets package, so the field must be
    // declared with that class or a supertype.
    target.tvChangeCardFolio = Utils.findRequiredViewAsType(source, R.id.tv_change_card_folio, "field 'tvChangeCardFolio'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.rlDataFolioAddedHelp = Utils.findRequiredViewAsType(source, R.id.rl_data_folio_added_help, "field 'rlDataFolioAddedHelp'", android.widget.RelativeLayout.class);
    target.rlDataFolioAdded = Utils.findRequiredViewAsType(source, R.id.rl_data_folio_added, "field 'rlDataFolioAdded'", android.widget.RelativeLayout.class);
    target.rlBgCollapse = Utils.findRequiredViewAsType(source, R.id.rl_bg_collapse, "field 'rlBgCollapse'", android.widget.RelativeLayout.class);
    target.ivSlideUpOpen = Utils.findRequiredViewAsType(source, R.id.iv_slide_up, "field 'ivSlideUpOpen'", android.widget.ImageView.class);
    target.tvDeleteTypeCardFolio = Utils.findRequiredViewAsType(source, R.id.tv_delete_type_card_folio, "field 'tvDeleteTypeCardFolio'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.tvNumberFolio = Utils.findRequiredViewAsType(source, R.id.tv_number_folio, "field 'tvNumberFolio'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.ivBgOther = Utils.findRequiredViewAsType(source, R.id.iv_bg_other, "field 'ivBgOther'", android.widget.ImageView.class);
    target.tvTypeCArd = Utils.findRequiredViewAsType(source, R.id.tv_type_card, "field 'tvTypeCArd'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    // The AndroidX CardView, the only card container in this binding.
    target.cvClubCinepolis = Utils.findRequiredViewAsType(source, R.id.have_club_cinepolis, "field 'cvClubCinepolis'", androidx.cardview.widget.CardView.class);
    target.tvUseClub = Utils.findRequiredViewAsType(source, R.id.tv_use_club, "field 'tvUseClub'", mx.com.ia.cinepolis.core.widgets.CinepolisTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", android.widget.Button.class);
    target.tvCambiarFolio = Utils.findRequiredViewAsType(source, R.id.tv_cambiar_folio_cc, "field 'tvCambiarFolio'", android.widget.TextView.class);
    target.tvMaximoTickets = Utils.findRequiredViewAsType(source, R.id.tv_maximo_tickets, "field 'tvMaximoTickets'", android.widget.TextView.class);
    target.llBookingFeeContent = Utils.findRequiredViewAsType(source, R.id.booking_fee_content, "field 'llBookingFeeContent'", android.widget.LinearLayout.class);
    target.tvBookingFeeMessage = Utils.findRequiredViewAsType(source, R.id.tv_booking_fee_message, "field 'tvBookingFeeMessage'", android.widget.TextView.class);
    target.llTicketsContainer = Utils.findRequiredViewAsType(source, R.id.tickets_container, "field 'llTicketsContainer'", android.widget.LinearLayout.class);
    target.llLoginPromotions = Utils.findRequiredViewAsType(source, R.id.ll_login_promotions, "field 'llLoginPromotions'", android.widget.LinearLayout.class);
  }

  /**
   * Clears in a fixed order: target is taken and nulled first so that a repeated call throws, then
   * every field set in the constructor is nulled, then the parent clears its fields.
   */
  @Override
  public void unbind() {
    TicketsSelectActivity target = this.target;
    // Thrown on the second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the views be collected even while the activity object lives
    // on; a field left out here would keep its view reachable.
    target.tickets = null;
    target.total = null;
    target.btnAdelante = null;
    target.btnPromotions = null;
    target.loading = null;
    target.layoutMain = null;
    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.imgPosterMovie = null;
    target.tvDate = null;
    target.tvShowTime = null;
    target.tvScreen = null;
    target.ivHaveCardPromotion = null;
    target.llComeBack = null;
    target.rlDataCard = null;
    target.llDeleteFolioCard = null;
    target.ivDeleteCardFolio = null;
    target.rlDataCardFolio = null;
    target.tvChangeCardFolio = null;
    target.rlDataFolioAddedHelp = null;
    target.rlDataFolioAdded = null;
    target.rlBgCollapse = null;
    target.ivSlideUpOpen = null;
    target.tvDeleteTypeCardFolio = null;
    target.tvNumberFolio = null;
    target.ivBgOther = null;
    target.tvTypeCArd = null;
    target.cvClubCinepolis = null;
    target.tvUseClub = null;
    target.btnLogin = null;
    target.tvCambiarFolio = null;
    target.tvMaximoTickets = null;
    target.llBookingFeeContent = null;
    target.tvBookingFeeMessage = null;
    target.llTicketsContainer = null;
    target.llLoginPromotions = null;

    // The parent is cleared last, after this screen's fields, mirroring the constructor where it
    // was bound first.
    super.unbind();
  }
}
