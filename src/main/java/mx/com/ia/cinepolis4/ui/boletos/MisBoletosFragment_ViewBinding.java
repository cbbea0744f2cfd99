/*
 * Follows ButterKnife's Unbinder contract for MisBoletosFragment. The constructor looks up the
 * list, progress bar, empty-tickets message and main layout in the given view and stores them on
 * the fragment, and unbind nulls the same fields.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of MisBoletosFragment; unbind clears them again.
 */
public class MisBoletosFragment_ViewBinding implements Unbinder {
  private MisBoletosFragment target;

  public MisBoletosFragment_ViewBinding(final MisBoletosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or has another type, so the
    // layout must hold all four views.
    target.mRecyclerBoletos = Utils.findRequiredViewAsType(source, R.id.rv_mis_boletos, "field 'mRecyclerBoletos'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mis_boletos_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mMsgBoletos = Utils.findRequiredViewAsType(source, R.id.ll_no_hay_boletos, "field 'mMsgBoletos'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MisBoletosFragment target = this.target;
    // Because target is nulled on the first call, a second unbind fails at once rather than acting
    // on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerBoletos = null;
    target.mProgressBar = null;
    target.mMsgBoletos = null;
    target.mainContent = null;
  }
}
