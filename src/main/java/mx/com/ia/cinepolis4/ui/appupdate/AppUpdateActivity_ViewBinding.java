/*
 * Looks up the download button and skip text in a view tree and assigns them to the activity's
 * fields, then clears them on unbind.
 */
package mx.com.ia.cinepolis4.ui.appupdate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
  private AppUpdateActivity target;

  public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
    // With no view given, the window's decor view is the search root, so both ids must be present
    // in the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdateActivity_ViewBinding(AppUpdateActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has another type, and it names
    // the field in the message.
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'downloadBtn'", Button.class);
    target.avoidDownloadTxt = Utils.findRequiredViewAsType(source, R.id.txt_avoid_download, "field 'avoidDownloadTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadBtn = null;
    target.avoidDownloadTxt = null;
  }
}
