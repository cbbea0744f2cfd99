/*
 * Looks up the fragment's single RecyclerView by id in the given root view and stores it on the
 * fragment's field, keeping the fragment as target until unbind nulls both.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of MisTarjetasFragment; unbind clears them again.
 */
public class MisTarjetasFragment_ViewBinding implements Unbinder {
  private MisTarjetasFragment target;

  public MisTarjetasFragment_ViewBinding(final MisTarjetasFragment target, View source) {
    this.target = target;

    target.rvTarjetas = Utils.findRequiredViewAsType(source, R.id.rv_mis_tarjetas, "field 'rvTarjetas'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MisTarjetasFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTarjetas = null;
  }
}
