/*
 * Looks up the annual pass number field, PIN field and next button in the fragment's view, by id,
 * and stores them in PaseAnualFragment's fields. unbind clears those fields again.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * PaseAnualFragment. unbind clears them.
 */
public class PaseAnualFragment_ViewBinding implements Unbinder {
  private PaseAnualFragment target;

  public PaseAnualFragment_ViewBinding(final PaseAnualFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_annual_pass_number, "field 'etNumber'", android.widget.EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_annual_pass_pin, "field 'etPin'", android.widget.EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", android.widget.Button.class);
  }

  @Override
  public void unbind() {
    PaseAnualFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etPin = null;
    target.btnNext = null;
  }
}
