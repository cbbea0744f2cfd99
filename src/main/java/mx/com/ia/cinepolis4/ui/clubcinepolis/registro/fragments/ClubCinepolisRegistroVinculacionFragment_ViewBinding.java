/*
 * Connects the registration/linking fragment's two buttons to its click methods, and undoes that
 * wiring when released. The constructor runs on the UI thread with the inflated layout as source,
 * and unbind may run only once.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisRegistroVinculacionFragment_ViewBinding implements Unbinder {
  private ClubCinepolisRegistroVinculacionFragment target;

  private View registroView;
  private View vincularView;

  @UiThread
  public ClubCinepolisRegistroVinculacionFragment_ViewBinding(
      final ClubCinepolisRegistroVinculacionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, using the description to name the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.btn_vincular_cc, "method 'goToVinculacion'");
    vincularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVinculacion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registro_cc, "method 'goToRegister'");
    registroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegister();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners lets the views stop referencing the fragment through the anonymous
    // classes.
    vincularView.setOnClickListener(null);
    vincularView = null;
    registroView.setOnClickListener(null);
    registroView = null;
  }
}
