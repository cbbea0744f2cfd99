/*
 * Connects ClubCinepolisVinculacionStepTwoFragment to its layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and routes taps on the continue button
 * to goToVinculacionStepThree. unbind may run only once: it drops the fragment reference, nulls
 * every field the constructor set and removes the click listener, leaving the fragment with no
 * view references.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion;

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

/**
 * Binds the views and click handlers of ClubCinepolisVinculacionStepTwoFragment; unbind clears them again.
 */
public class ClubCinepolisVinculacionStepTwoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ClubCinepolisVinculacionStepTwoFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it; the fragment's btnNext field is
   * cleared separately.
   */
  private View viewBtnContinueStepThree;

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view has another type. A
   * layout lacking any of these ids therefore fails here, at bind time, rather than later through
   * a null field.
   */
  public ClubCinepolisVinculacionStepTwoFragment_ViewBinding(final ClubCinepolisVinculacionStepTwoFragment target, View source) {
    this.target = target;

    View view;
    target.edFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'edFullName'", EditText.class);
    target.edLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'edLastName'", EditText.class);
    target.spnGender = Utils.findRequiredViewAsType(source, R.id.spn_gender, "field 'spnGender'", Spinner.class);
    target.edPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'edPostalCode'", EditText.class);
    target.edPassOne = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edPassOne'", EditText.class);
    target.edPassTwo = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'edPassTwo'", EditText.class);
    target.edBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'edBirth'", EditText.class);
    // The button is fetched untyped first because the same view is both cast into btnNext and
    // given the click handler; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_continue_step_three, "field 'btnNext' and method 'goToVinculacionStepThree'");
    target.btnNext = Utils.castView(view, R.id.btn_continue_step_three, "field 'btnNext'", Button.class);
    viewBtnContinueStepThree = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not call goToVinculacionStepThree twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVinculacionStepThree();
      }
    });
    target.viewStepsOne = Utils.findRequiredViewAsType(source, R.id.view_separator_step_one, "field 'viewStepsOne'", View.class);
    target.viewStepsTwo = Utils.findRequiredViewAsType(source, R.id.view_separator_step_two, "field 'viewStepsTwo'", View.class);
    target.viewStepsThree = Utils.findRequiredViewAsType(source, R.id.view_separator_step_three, "field 'viewStepsThree'", View.class);
    target.boxData = Utils.findRequiredViewAsType(source, R.id.box_data, "field 'boxData'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvNumberCard = Utils.findRequiredViewAsType(source, R.id.tv_number_card, "field 'tvNumberCard'", TextView.class);
    target.tvPassInstructions = Utils.findRequiredViewAsType(source, R.id.tv_password_instructions, "field 'tvPassInstructions'", TextView.class);
    target.headerStepTwo = Utils.findRequiredViewAsType(source, R.id.header_vinculacion_step_two, "field 'headerStepTwo'", View.class);
    target.tvPassInstructionsTwo = Utils.findRequiredViewAsType(source, R.id.tv_password_instructions_two, "field 'tvPassInstructionsTwo'", TextView.class);
    target.tvErrorCP = Utils.findRequiredViewAsType(source, R.id.tv_error_cp, "field 'tvErrorCP'", TextView.class);
    target.tvBirthInstructions = Utils.findRequiredViewAsType(source, R.id.tv_birth_instructions, "field 'tvBirthInstructions'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.boxPassword = Utils.findRequiredViewAsType(source, R.id.box_password_vinculation, "field 'boxPassword'", LinearLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The view with this id has to be a SwitchCompat, or the cast fails while binding.
    target.swBoxTYC = Utils.findRequiredViewAsType(source, R.id.switch_terms_conditions, "field 'swBoxTYC'", SwitchCompat.class);
    target.tvTyc = Utils.findRequiredViewAsType(source, R.id.tv_tyc, "field 'tvTyc'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubCinepolisVinculacionStepTwoFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.edFullName = null;
    target.edLastName = null;
    target.spnGender = null;
    target.edPostalCode = null;
    target.edPassOne = null;
    target.edPassTwo = null;
    target.edBirth = null;
    target.btnNext = null;
    target.viewStepsOne = null;
    target.viewStepsTwo = null;
    target.viewStepsThree = null;
    target.boxData = null;
    target.tvEmail = null;
    target.tvNumberCard = null;
    target.tvPassInstructions = null;
    target.headerStepTwo = null;
    target.tvPassInstructionsTwo = null;
    target.tvErrorCP = null;
    target.tvBirthInstructions = null;
    target.rootView = null;
    target.boxPassword = null;
    target.tvCountry = null;
    target.tvCity = null;
    target.swBoxTYC = null;
    target.tvTyc = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the fragment.
    viewBtnContinueStepThree.setOnClickListener(null);
    viewBtnContinueStepThree = null;
  }
}
