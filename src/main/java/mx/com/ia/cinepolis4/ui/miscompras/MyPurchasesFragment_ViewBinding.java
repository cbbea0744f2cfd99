/*
 * Looks up the fragment's in-progress purchases list by its id and stores it in the fragment's
 * field. findRequiredViewAsType fails when the view is missing or has another type. unbind sets
 * that field back to null and may run only once.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of MyPurchasesFragment; unbind clears them again.
 */
public class MyPurchasesFragment_ViewBinding implements Unbinder {
  private MyPurchasesFragment target;

  public MyPurchasesFragment_ViewBinding(final MyPurchasesFragment target, View source) {
    this.target = target;

    target.rvMyPurchasesInProgress = Utils.findRequiredViewAsType(source, R.id.my_purchases_in_progress, "field 'rvMyPurchasesInProgress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPurchasesFragment target = this.target;
    // Clearing target before the field means a second unbind finds null and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyPurchasesInProgress = null;
  }
}
