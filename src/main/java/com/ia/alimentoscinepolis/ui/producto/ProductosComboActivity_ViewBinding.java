/*
 * Binds the toolbar and app bar of the combo product activity into its fields and nulls both on
 * unbind. By default it searches the window's decor view, and unbind can run only once.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ia.alimentoscinepolis.R;

public class ProductosComboActivity_ViewBinding implements Unbinder {
  private ProductosComboActivity target;

  @UiThread
  public ProductosComboActivity_ViewBinding(ProductosComboActivity target) {
    // The decor view includes the content set by setContentView, so this must run after that call;
    // if either id is missing, binding throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProductosComboActivity_ViewBinding(ProductosComboActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // app_bar_layout must be an AppBarLayout from the material library, or binding fails here.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ProductosComboActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.appBarLayout = null;
  }
}
