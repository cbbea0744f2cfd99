/*
 * Butter Knife binding for PayPalFragment: the constructor looks up the view with id
 * container_main in the given layout and stores it as the fragment's WebView, and unbind clears
 * that reference once.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class PayPalFragment_ViewBinding implements Unbinder {
  private PayPalFragment target;

  public PayPalFragment_ViewBinding(PayPalFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayPalFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
