/*
 * Binds the registration fragment's layout to its fields and click handlers. The constructor finds
 * each required view by id, assigns it to the fragment, and attaches a debouncing listener that
 * calls the matching fragment method. unbind clears those fields and listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisRegistroFragment_ViewBinding implements Unbinder {
  private ClubCinepolisRegistroFragment target;

  /**
   * Views are kept here so unbind can detach their listeners; tv_login_option has no field on the
   * fragment and is held only in this class.
   */
  private View viewBtnContinue;

  private View viewBtnFacebook;

  private View viewBtnGoogle;

  private View viewTvLoginOption;

  public ClubCinepolisRegistroFragment_ViewBinding(final ClubCinepolisRegistroFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_continuar_registro, "field 'btnContinue' and method 'showDialogVerifyEmail'");
    target.btnContinue = Utils.castView(view, R.id.btn_continuar_registro, "field 'btnContinue'", Button.class);
    viewBtnContinue = view;
    // The debouncing listener filters rapid repeated taps, so one press does not validate the
    // email twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDialogVerifyEmail();
      }
    });
    // The email field gets no click binding; the fragment adds its text watcher after binding.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_google, "field 'btnGoogle' and method 'showWebViewGoogle'");
    target.btnGoogle = Utils.castView(view, R.id.btn_google, "field 'btnGoogle'", LinearLayout.class);
    viewBtnGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showWebViewGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'showWebViewFaceebok'");
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", LinearLayout.class);
    viewBtnFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showWebViewFaceebok();
      }
    });
    // This view is bound only for its click, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_login_option, "method 'goToLoginScreen'");
    viewTvLoginOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToLoginScreen();
      }
    });
  }

  @Override
  public void unbind() {
    ClubCinepolisRegistroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.btnContinue = null;
    target.etEmail = null;
    target.btnGoogle = null;
    target.btnFacebook = null;

    // Removing the listeners stops the views from calling into the fragment after it is unbound.
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
    viewBtnGoogle.setOnClickListener(null);
    viewBtnGoogle = null;
    viewBtnFacebook.setOnClickListener(null);
    viewBtnFacebook = null;
    viewTvLoginOption.setOnClickListener(null);
    viewTvLoginOption = null;
  }
}
