/*
 * Connects the walkthrough dialog to its inflated layout and later undoes that connection. The
 * constructor finds each required view by id, casts it and stores it in the dialog's fields. It
 * also attaches debounced click listeners that call close on the close view and next on the
 * container. unbind clears those fields and listeners and can run only once.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialPerfilSinLogin_ViewBinding implements Unbinder {
  private DialogTutorialPerfilSinLogin target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0174;

  private View view7f0a0188;

  public DialogTutorialPerfilSinLogin_ViewBinding(DialogTutorialPerfilSinLogin target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is not in the
    // layout or the view has another type.
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.rlPurchases = Utils.findRequiredViewAsType(source, R.id.rl_my_purchases, "field 'rlPurchases'", RelativeLayout.class);
    target.rlNotifications = Utils.findRequiredViewAsType(source, R.id.rl_my_notifications, "field 'rlNotifications'", RelativeLayout.class);
    target.handLogin = Utils.findRequiredViewAsType(source, R.id.iv_hand_login, "field 'handLogin'", ImageView.class);
    target.handPurchases = Utils.findRequiredViewAsType(source, R.id.iv_hand_purchases, "field 'handPurchases'", ImageView.class);
    target.handNotifications = Utils.findRequiredViewAsType(source, R.id.iv_hand_notifications, "field 'handNotifications'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view7f0a0174 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // the container does not skip a walkthrough step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    DialogTutorialPerfilSinLogin target = this.target;
    // A null target means unbind has already run, so a second call throws here instead of failing
    // on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLogin = null;
    target.rlPurchases = null;
    target.rlNotifications = null;
    target.handLogin = null;
    target.handPurchases = null;
    target.handNotifications = null;

    view7f0a0174.setOnClickListener(null);
    view7f0a0174 = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
  }
}
