/*
 * Binds the views of the step-one registration form to the fragment's fields and releases them in
 * unbind. The constructor looks up each view by id, checks its type and stores it on the target.
 * It also gives the continue button a click listener that calls goToRegisterStepTwo. unbind may
 * run only once; after it, every view field on the fragment is null and the button no longer
 * points at the fragment.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisRegistroStepOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ClubCinepolisRegistroStepOneFragment target;

  /**
   * Kept only so unbind can remove the click listener from the continue button.
   */
  private View view7f0a02e1;

  public ClubCinepolisRegistroStepOneFragment_ViewBinding(ClubCinepolisRegistroStepOneFragment target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the lookup throws with a message naming both the
    // field and the method, so a missing button fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_continue_step_one, "field 'btnContinueStepOne' and method 'goToRegisterStepTwo'");
    target.btnContinueStepOne = Utils.castView(view, R.id.btn_continue_step_one, "field 'btnContinueStepOne'", Button.class);
    view7f0a02e1 = view;
    // The debouncing listener drops a click that arrives before the previous one has cleared, so a
    // double tap calls goToRegisterStepTwo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegisterStepTwo();
      }
    });
    // Each remaining lookup requires the view and checks that it is of the given class; a layout
    // that does not match throws here, with the quoted field name in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.spnGender = Utils.findRequiredViewAsType(source, R.id.spn_gender, "field 'spnGender'", Spinner.class);
    target.etBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'etBirth'", EditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.swBoxTYC = Utils.findRequiredViewAsType(source, R.id.switch_terms_conditions_register, "field 'swBoxTYC'", SwitchCompat.class);
    target.tvPasswordInstructions = Utils.findRequiredViewAsType(source, R.id.tv_password_instructions, "field 'tvPasswordInstructions'", TextView.class);
    target.tvBirthInstructions = Utils.findRequiredViewAsType(source, R.id.tv_birth_instructions, "field 'tvBirthInstructions'", TextView.class);
    target.tvTyc = Utils.findRequiredViewAsType(source, R.id.tv_tyc, "field 'tvTyc'", TextView.class);
    target.tvPassInstructionsTwo = Utils.findRequiredViewAsType(source, R.id.tv_registro_password_instructions_two, "field 'tvPassInstructionsTwo'", TextView.class);
    target.tvErrorCP = Utils.findRequiredViewAsType(source, R.id.tv_error_cp, "field 'tvErrorCP'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    // The three step separators are bound as plain views because the fragment only needs their
    // background.
    target.viewStepsOne = Utils.findRequiredView(source, R.id.view_separator_step_one, "field 'viewStepsOne'");
    target.viewStepsTwo = Utils.findRequiredView(source, R.id.view_separator_step_two, "field 'viewStepsTwo'");
    target.viewStepsThree = Utils.findRequiredView(source, R.id.view_separator_step_three, "field 'viewStepsThree'");
    target.boxPassword = Utils.findRequiredViewAsType(source, R.id.box_password, "field 'boxPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClubCinepolisRegistroStepOneFragment target = this.target;
    // target is cleared before anything else, so any later call fails at this check instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinueStepOne = null;
    target.etName = null;
    target.etLastName = null;
    target.spnGender = null;
    target.etBirth = null;
    target.etPostalCode = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.swBoxTYC = null;
    target.tvPasswordInstructions = null;
    target.tvBirthInstructions = null;
    target.tvTyc = null;
    target.tvPassInstructionsTwo = null;
    target.tvErrorCP = null;
    target.rootView = null;
    target.viewStepsOne = null;
    target.viewStepsTwo = null;
    target.viewStepsThree = null;
    target.boxPassword = null;

    // The anonymous listener holds the fragment, so it is removed before the view reference is
    // dropped; otherwise the button would keep the fragment reachable.
    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
  }
}
