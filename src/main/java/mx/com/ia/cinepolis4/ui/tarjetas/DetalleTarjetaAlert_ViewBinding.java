/*
 * Wires the dialog's two text views and its close click by resource id, throwing at once if a view
 * is missing; unbind releases all of them.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class DetalleTarjetaAlert_ViewBinding implements Unbinder {
  private DetalleTarjetaAlert target;

  private View viewCerrar;

  @UiThread
  public DetalleTarjetaAlert_ViewBinding(DetalleTarjetaAlert target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetalleTarjetaAlert_ViewBinding(final DetalleTarjetaAlert target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type; the quoted string names the field
    // in that error.
    target.textFechaVencimiento = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textFechaVencimiento'", TextView.class);
    target.textPositionCuatro = Utils.findRequiredViewAsType(source, R.id.text_position_cuatro, "field 'textPositionCuatro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cerrar, "method 'closeAlert'");
    viewCerrar = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so closeAlert does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAlert();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DetalleTarjetaAlert target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFechaVencimiento = null;
    target.textPositionCuatro = null;

    // Clearing the listener drops the anonymous class's reference to the dialog.
    viewCerrar.setOnClickListener(null);
    viewCerrar = null;
  }
}
