/*
 * Connects a DialogTutorialPeliculas to its inflated layout. The constructor fills the panel,
 * button, hand and box fields and attaches debouncing listeners that call start(), close() and
 * next(). Three views are kept so unbind can detach their listeners after clearing every bound
 * field. unbind may run only once.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/** This is the class about dialog tutorial peliculas view binding.
 *
 */
public class DialogTutorialPeliculas_ViewBinding implements Unbinder {
  private DialogTutorialPeliculas target;

  /**
   * Kept so unbind can detach the listener from the close view.
   */
  private View view2131361854;

  /**
   * Kept so unbind can detach the listener from the container view.
   */
  private View view2131361871;

  /**
   * Kept so unbind can detach the listener from the start button.
   */
  private View view2131362021;

  public DialogTutorialPeliculas_ViewBinding(final DialogTutorialPeliculas target, View source) {
    this.target = target;

    View view;
    target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rlStep1'", RelativeLayout.class);
    target.rlStep2 = Utils.findRequiredViewAsType(source, R.id.rl_step_2, "field 'rlStep2'", RelativeLayout.class);
    target.rlStep3 = Utils.findRequiredViewAsType(source, R.id.rl_step_3, "field 'rlStep3'", RelativeLayout.class);
    target.rlStep4 = Utils.findRequiredViewAsType(source, R.id.rl_step_4, "field 'rlStep4'", RelativeLayout.class);
    // The start button is both a bound field and a click target. It is looked up once and then
    // cast, and both uses are named in the error text.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'start'");
    // castView throws if the view found is not a Button.
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.handMovie = Utils.findRequiredViewAsType(source, R.id.img_hand_movie, "field 'handMovie'", ImageView.class);
    target.handList = Utils.findRequiredViewAsType(source, R.id.img_hand_list, "field 'handList'", ImageView.class);
    target.handMovieFilter = Utils.findRequiredViewAsType(source, R.id.img_hand_movie_filter, "field 'handMovieFilter'", ImageView.class);
    target.handClub = Utils.findRequiredViewAsType(source, R.id.iv_hand_purchases, "field 'handClub'", ImageView.class);
    target.boxClub = Utils.findRequiredViewAsType(source, R.id.box_club, "field 'boxClub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131361854 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // cannot report the tutorial as finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    DialogTutorialPeliculas target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStep1 = null;
    target.rlStep2 = null;
    target.rlStep3 = null;
    target.rlStep4 = null;
    target.btStart = null;
    target.handMovie = null;
    target.handList = null;
    target.handMovieFilter = null;
    target.handClub = null;
    target.boxClub = null;

    // Detaching the listeners stops a later click from calling a dialog that is no longer bound.
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
