/*
 * Binds BaseActivityNoMVP's toolbar and title views from a view tree and nulls them again on
 * unbind.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class BaseActivityNoMVP_ViewBinding implements Unbinder {
  private BaseActivityNoMVP target;

  public BaseActivityNoMVP_ViewBinding(BaseActivityNoMVP target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivityNoMVP_ViewBinding(BaseActivityNoMVP target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout lacks the id, which is why the
    // activity's setVisibleToolbar checks toolbar for null before using it.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTextTitle = Utils.findOptionalViewAsType(source, R.id.viewTitle, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivityNoMVP target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTextTitle = null;
  }
}
