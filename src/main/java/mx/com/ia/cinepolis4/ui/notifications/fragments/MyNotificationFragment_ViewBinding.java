/*
 * Binds the notifications list and its empty-state layout into MyNotificationFragment by resource
 * id. Either lookup throws if its view is missing or is of another class.
 */
package mx.com.ia.cinepolis4.ui.notifications.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of MyNotificationFragment; unbind clears them again.
 */
public class MyNotificationFragment_ViewBinding implements Unbinder {
  private MyNotificationFragment target;

  public MyNotificationFragment_ViewBinding(final MyNotificationFragment target, View source) {
    this.target = target;

    target.recyclerViewNotificaciones = Utils.findRequiredViewAsType(source, R.id.my_notifications, "field 'recyclerViewNotificaciones'", RecyclerView.class);
    target.viewNotificationEmpty = Utils.findRequiredViewAsType(source, R.id.viewNotificationEmpty, "field 'viewNotificationEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyNotificationFragment target = this.target;
    // Calling unbind twice throws. Clearing this.target first means the binding stops referencing
    // the fragment before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNotificaciones = null;
    target.viewNotificationEmpty = null;
  }
}
