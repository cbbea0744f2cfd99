/*
 * Binds the step-three header, labels, QR image and logo to the fragment, and wires the finish and
 * benefits buttons to goToMovies and goToProfile. unbind reverses this, and may run only once.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisRegistroStepThreeFragment_ViewBinding implements Unbinder {
  private ClubCinepolisRegistroStepThreeFragment target;

  /**
   * Holds the finish button so unbind can remove its listener.
   */
  private View view7f0a02e3;

  /**
   * Holds the benefits button. That button gets a listener but no field on the fragment, so this
   * is the only reference unbind can use to clear it.
   */
  private View view7f0a00e1;

  public ClubCinepolisRegistroStepThreeFragment_ViewBinding(
      ClubCinepolisRegistroStepThreeFragment target, View source) {
    this.target = target;

    View view;
    target.headerStepThree = Utils.findRequiredView(source, R.id.header_registro_step_three, "field 'headerStepThree'");
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'goToMovies'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f0a02e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMovies();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvClubCinepolis = Utils.findRequiredViewAsType(source, R.id.tv_club_cinepolis, "field 'tvClubCinepolis'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_type_card, "field 'tvLevel'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'ivQR'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_cc, "field 'imgLogo'", ImageView.class);
    // Only the click method is bound here, but the lookup still throws if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.bt_conocer_beneficios, "method 'goToProfile'");
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfile();
      }
    });
  }

  @Override
  public void unbind() {
    ClubCinepolisRegistroStepThreeFragment target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerStepThree = null;
    target.btnFinish = null;
    target.tvUserName = null;
    target.tvClubCinepolis = null;
    target.tvLevel = null;
    target.ivQR = null;
    target.imgLogo = null;

    // Both listeners capture the fragment, so both are removed before their references are
    // dropped.
    view7f0a02e3.setOnClickListener(null);
    view7f0a02e3 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
  }
}
