/*
 * Wires the close and container views of a DialogTutorialCinemas layout to its close() and next()
 * methods through debouncing listeners. It binds no fields, so unbind only detaches the two
 * listeners and drops the views.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/** This is the class about dialog tutorial cinemas view binding.
 *
 */
public class DialogTutorialCinemas_ViewBinding implements Unbinder {
  private DialogTutorialCinemas target;

  private View view2131361854;

  private View view2131361871;

  public DialogTutorialCinemas_ViewBinding(final DialogTutorialCinemas target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    DialogTutorialCinemas target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
