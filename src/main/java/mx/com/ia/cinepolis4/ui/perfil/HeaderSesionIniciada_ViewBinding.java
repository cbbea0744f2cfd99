/*
 * Looks up the signed-in header's views by id and stores them in HeaderSesionIniciada's fields:
 * name, level, points and balance texts, the profile image, the horizontal progress bar and its
 * container, and the points and visits containers. unbind sets all nine fields back to null.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of HeaderSesionIniciada; unbind clears them again.
 */
public class HeaderSesionIniciada_ViewBinding implements Unbinder {
  private HeaderSesionIniciada target;

  /**
   * The source view must contain every id below, or the first missing one makes the constructor
   * throw.
   */
  public HeaderSesionIniciada_ViewBinding(final HeaderSesionIniciada target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // pmPintsContainer is bound to R.id.points_container as a LinearLayout.
    target.pmPintsContainer = Utils.findRequiredViewAsType(source, R.id.points_container, "field 'pmPintsContainer'", LinearLayout.class);
    // mProfileImg must be a CircleImageView; a plain ImageView under profile_img fails the type
    // check.
    target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'mProfileImg'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    // mCustomProgressHorizontal is a ProgressBar, and mPprogressBarContainer below is the
    // LinearLayout with id progress_bar_container.
    target.mCustomProgressHorizontal = Utils.findRequiredViewAsType(source, R.id.custom_progress_horizontal, "field 'mCustomProgressHorizontal'", ProgressBar.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPoints'", TextView.class);
    target.mVisitsContainer = Utils.findRequiredViewAsType(source, R.id.visits_container, "field 'mVisitsContainer'", LinearLayout.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mPprogressBarContainer = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'mPprogressBarContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaderSesionIniciada target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the header keeps no references to its views.
    target.mName = null;
    target.pmPintsContainer = null;
    target.mProfileImg = null;
    target.mLevel = null;
    target.mCustomProgressHorizontal = null;
    target.mPoints = null;
    target.mVisitsContainer = null;
    target.mBalance = null;
    target.mPprogressBarContainer = null;
  }
}
