/*
 * Connects a DialogTutorialAlimentos to its inflated layout. The constructor puts the title and
 * hand views into the dialog's fields and wires the close and container views to close() and
 * next() through debouncing listeners. unbind undoes all of this and may run only once.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/** This is the class about dialog tutorial alimentos view binding.
 *
 */
public class DialogTutorialAlimentos_ViewBinding implements Unbinder {
  private DialogTutorialAlimentos target;

  /**
   * Kept so unbind can detach the listener from the close view.
   */
  private View view2131361854;

  /**
   * Kept so unbind can detach the listener from the container view.
   */
  private View view2131361871;

  public DialogTutorialAlimentos_ViewBinding(final DialogTutorialAlimentos target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.handFoodFilter = Utils.findRequiredViewAsType(source, R.id.img_hand_food_filter, "field 'handFoodFilter'",
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131361854 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap does not call close twice.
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
    DialogTutorialAlimentos target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.handFoodFilter = null;

    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
