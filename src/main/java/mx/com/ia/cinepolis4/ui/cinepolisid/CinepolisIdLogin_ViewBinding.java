/*
 * Butter Knife binding for CinepolisIdLogin. The constructor finds the email, password and button
 * views in the inflated layout and stores them in the fragment's fields. It also routes button
 * clicks to login() through a debouncing listener. unbind reverses this by clearing those fields
 * and the click listener, and it may be called only once.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the login form and its button to the fragment; unbind clears them. A subclass binding
 * extends this one and binds its own fields after calling the constructor.
 */
public class CinepolisIdLogin_ViewBinding implements Unbinder {
  private CinepolisIdLogin target;

  private View viewLogin;

  @UiThread
  public CinepolisIdLogin_ViewBinding(final CinepolisIdLogin target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cinepolis_id_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_cinepolis_id_login, "field 'btnLogin'", Button.class);
    // The button is also kept here so unbind can still remove its listener after the fragment's
    // field has been cleared.
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CinepolisIdLogin target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
