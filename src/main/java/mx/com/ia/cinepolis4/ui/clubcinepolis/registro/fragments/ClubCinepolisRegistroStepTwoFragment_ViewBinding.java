/*
 * Binds the phone step's header, continue button, number field, skip button and prefix label to
 * the fragment. It wires the continue button to validatePhone and the prefix label to onClickLada;
 * unbind clears all of this, and may run only once.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisRegistroStepTwoFragment_ViewBinding implements Unbinder {
  private ClubCinepolisRegistroStepTwoFragment target;

  /**
   * Continue button, kept so unbind can remove its listener.
   */
  private View view7f0a02e2;

  /**
   * Prefix label, kept for the same reason.
   */
  private View view7f0a097b;

  public ClubCinepolisRegistroStepTwoFragment_ViewBinding(
      ClubCinepolisRegistroStepTwoFragment target, View source) {
    this.target = target;

    View view;
    target.headerStepTwo = Utils.findRequiredView(source, R.id.header_registro_step_two, "field 'headerStepTwo'");
    view = Utils.findRequiredView(source, R.id.btn_continue_step_two, "field 'btnContinueStepTwo' and method 'validatePhone'");
    target.btnContinueStepTwo = Utils.castView(view, R.id.btn_continue_step_two, "field 'btnContinueStepTwo'", Button.class);
    view7f0a02e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validatePhone();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The skip button gets no listener here; the fragment sets its own in initListeners.
    target.btDoLater = Utils.findRequiredViewAsType(source, R.id.bt_do_later, "field 'btDoLater'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_lada, "field 'tvLada' and method 'onClickLada'");
    target.tvLada = Utils.castView(view, R.id.tv_lada, "field 'tvLada'", TextView.class);
    view7f0a097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLada();
      }
    });
  }

  @Override
  public void unbind() {
    ClubCinepolisRegistroStepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.headerStepTwo = null;
    target.btnContinueStepTwo = null;
    target.etPhone = null;
    target.btDoLater = null;
    target.tvLada = null;

    // Removing the listeners ends their hold on the fragment before the references are cleared.
    view7f0a02e2.setOnClickListener(null);
    view7f0a02e2 = null;
    view7f0a097b.setOnClickListener(null);
    view7f0a097b = null;
  }
}
