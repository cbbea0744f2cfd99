/*
 * Binds the activity's toolbar into mToolbar and clears it on unbind. The one-argument constructor
 * searches the whole window from its decor view.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ProductoActivity_ViewBinding implements Unbinder {
  private ProductoActivity target;

  @UiThread
  public ProductoActivity_ViewBinding(ProductoActivity target) {
    // Must run after setContentView so the decor view already holds the toolbar; otherwise the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProductoActivity_ViewBinding(ProductoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProductoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
