package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * PayPalFragment. unbind clears them.
 */
public class PayPalFragment_ViewBinding implements Unbinder {
  private PayPalFragment target;

  public PayPalFragment_ViewBinding(final PayPalFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", android.webkit.WebView.class);
  }

  @Override
  public void unbind() {
    PayPalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
