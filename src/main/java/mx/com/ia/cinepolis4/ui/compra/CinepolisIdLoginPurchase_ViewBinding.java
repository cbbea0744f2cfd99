/*
 * The CinepolisIdLogin base binding runs first; then the email and password fields are looked up
 * by id and stored on the purchase fragment.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.view.View;

import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * CinepolisIdLoginPurchase. unbind clears them.
 */
public class CinepolisIdLoginPurchase_ViewBinding extends mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin_ViewBinding {
  private CinepolisIdLoginPurchase target;

  public CinepolisIdLoginPurchase_ViewBinding(final CinepolisIdLoginPurchase target, View source) {
    super(target, source);

    this.target = target;

    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", android.widget.EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", android.widget.EditText.class);
  }

  /**
   * Clears this class's two fields, then lets the base binding clear its own; a second call throws
   * here before the base is reached.
   */
  @Override
  public void unbind() {
    CinepolisIdLoginPurchase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;

    super.unbind();
  }
}
