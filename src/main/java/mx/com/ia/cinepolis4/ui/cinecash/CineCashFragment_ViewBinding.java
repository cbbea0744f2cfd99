/*
 * Binds CineCashFragment's balance text, message text and progress bar from the given root view,
 * and unbind nulls those fields again.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * CineCashFragment. unbind clears them.
 */
public class CineCashFragment_ViewBinding implements Unbinder {
  private CineCashFragment target;

  public CineCashFragment_ViewBinding(final CineCashFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_cinecash_balance, "field 'tvBalance'", android.widget.TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_cinecash_message, "field 'tvMessage'", android.widget.TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_cinecash, "field 'progress'", android.widget.ProgressBar.class);
  }

  @Override
  public void unbind() {
    CineCashFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvMessage = null;
    target.progress = null;
  }
}
