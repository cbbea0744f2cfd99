/*
 * Connects a DialogTutorialPerfilConLogin to its inflated layout. The constructor fills its four
 * section fields and four hand fields and wires the close and container views to close() and
 * next() through debouncing listeners. unbind clears those fields, detaches both listeners and
 * throws if it is called a second time.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/** This is the class about dialog tutorial perfil con login view binding.
 *
 */
public class DialogTutorialPerfilConLogin_ViewBinding implements Unbinder {
  private DialogTutorialPerfilConLogin target;

  /**
   * Kept so unbind can detach the listener from the close view.
   */
  private View view2131361854;

  /**
   * Kept so unbind can detach the listener from the container view.
   */
  private View view2131361871;

  public DialogTutorialPerfilConLogin_ViewBinding(final DialogTutorialPerfilConLogin target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RelativeLayout,
    // naming the quoted field.
    target.rlPersonalData = Utils.findRequiredViewAsType(source, R.id.rl_personal_data, "field 'rlPersonalData'", RelativeLayout.class);
    target.rlPurchases = Utils.findRequiredViewAsType(source, R.id.rl_my_purchases, "field 'rlPurchases'", RelativeLayout.class);
    target.rlNotifications = Utils.findRequiredViewAsType(source, R.id.rl_my_notifications, "field 'rlNotifications'", RelativeLayout.class);
    target.rlCards = Utils.findRequiredViewAsType(source, R.id.rl_my_cards, "field 'rlCards'", RelativeLayout.class);
    target.handPersonalData = Utils.findRequiredViewAsType(source, R.id.iv_hand_personal_data, "field 'handPersonalData'", ImageView.class);
    target.handPurchases = Utils.findRequiredViewAsType(source, R.id.iv_hand_purchases, "field 'handPurchases'", ImageView.class);
    target.handNotifications = Utils.findRequiredViewAsType(source, R.id.iv_hand_notifications, "field 'handNotifications'", ImageView.class);
    target.handCards = Utils.findRequiredViewAsType(source, R.id.iv_hand_cards, "field 'handCards'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131361854 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not run close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    view2131361871 = view;
    // Each tap that gets through the debounce advances the tutorial by exactly one step through
    // next().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    DialogTutorialPerfilConLogin target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPersonalData = null;
    target.rlPurchases = null;
    target.rlNotifications = null;
    target.rlCards = null;
    target.handPersonalData = null;
    target.handPurchases = null;
    target.handNotifications = null;
    target.handCards = null;

    // Detaching the listeners keeps a later click from reaching a dialog that is no longer bound.
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
