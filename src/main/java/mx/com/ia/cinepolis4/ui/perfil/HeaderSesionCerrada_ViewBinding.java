/*
 * ButterKnife binding for HeaderSesionCerrada. The constructor looks up the two required views in
 * the inflated layout and assigns them to the fragment's fields. It also routes debounced clicks
 * on the create-profile button to crearCuenta. unbind reverses this by clearing both fields and
 * the listener, and it may run only once.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class HeaderSesionCerrada_ViewBinding implements Unbinder {
  private HeaderSesionCerrada target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View crearPerfilView;

  public HeaderSesionCerrada_ViewBinding(HeaderSesionCerrada target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.crear_perfil, "field 'mCrearPerfil' and method 'crearCuenta'");
    target.mCrearPerfil = Utils.castView(view, R.id.crear_perfil, "field 'mCrearPerfil'", Button.class);
    crearPerfilView = view;
    // The debouncing listener ignores taps that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crearCuenta();
      }
    });
    target.mYaTengoCuenta = Utils.findRequiredViewAsType(source, R.id.ya_tengo_cuenta, "field 'mYaTengoCuenta'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderSesionCerrada target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrearPerfil = null;
    target.mYaTengoCuenta = null;

    crearPerfilView.setOnClickListener(null);
    crearPerfilView = null;
  }
}
