/*
 * Binds the step-four fragment's views into its fields and connects the finish and benefits
 * buttons to goToMovies and goToProfile, each through a debouncing listener. unbind reverses this:
 * it nulls every bound field, removes both listeners and refuses a second call.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisVinculacionStepFourFragment_ViewBinding implements Unbinder {
  private ClubCinepolisVinculacionStepFourFragment target;

  private View btnFinishView;
  private View conocerBeneficiosView;

  @UiThread
  public ClubCinepolisVinculacionStepFourFragment_ViewBinding(
      final ClubCinepolisVinculacionStepFourFragment target, View source) {
    this.target = target;

    View view;
    target.headerRegisterStepThree =
        Utils.findRequiredView(source, R.id.header_registro_step_three, "field 'headerRegisterStepThree'");
    // The finish button is looked up once as a plain View, kept for unbinding, and cast to Button
    // for the field; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'goToMovies'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMovies();
      }
    });
    // findRequiredViewAsType both requires the id to exist and checks the view's class, throwing
    // with the field's description otherwise.
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'ivQR'", ImageView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'txTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTcc = Utils.findRequiredViewAsType(source, R.id.tv_club_cinepolis, "field 'tvTcc'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_type_card, "field 'tvLevel'", TextView.class);
    // The step separators are bound as plain Views since the fragment only changes their
    // background colour.
    target.viewStepsOne = Utils.findRequiredView(source, R.id.view_separator_step_one, "field 'viewStepsOne'");
    target.viewStepsTwo = Utils.findRequiredView(source, R.id.view_separator_step_two, "field 'viewStepsTwo'");
    target.viewStepsThree = Utils.findRequiredView(source, R.id.view_separator_step_three, "field 'viewStepsThree'");
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_cc, "field 'imgLogo'", ImageView.class);
    target.boxTCC = Utils.findRequiredViewAsType(source, R.id.ct_cc_info, "field 'boxTCC'", RelativeLayout.class);
    // The benefits button has only a click handler and no field, so only its listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.bt_conocer_beneficios, "method 'goToProfile'");
    conocerBeneficiosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfile();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // A local copy is taken so the fields can still be cleared after this.target is nulled, which
    // marks the binding as released.
    ClubCinepolisVinculacionStepFourFragment target = this.target;
    this.target = null;

    target.headerRegisterStepThree = null;
    target.btnFinish = null;
    target.ivQR = null;
    target.txTitle = null;
    target.tvUserName = null;
    target.tvTcc = null;
    target.tvLevel = null;
    target.viewStepsOne = null;
    target.viewStepsTwo = null;
    target.viewStepsThree = null;
    target.imgLogo = null;
    target.boxTCC = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    conocerBeneficiosView.setOnClickListener(null);
    conocerBeneficiosView = null;
  }
}
