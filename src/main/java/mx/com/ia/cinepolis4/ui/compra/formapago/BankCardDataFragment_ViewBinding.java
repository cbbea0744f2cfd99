/*
 * Binds eight views of the card-entry fragment's layout onto its fields. The constructor looks up
 * each view by id in the source view, casts it and assigns it to the fragment. unbind nulls the
 * same fields and may run only once per binding.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * BankCardDataFragment. unbind clears them.
 */
public class BankCardDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is how unbind detects a
   * second call.
   */
  private BankCardDataFragment target;

  public BankCardDataFragment_ViewBinding(final BankCardDataFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view is not of the given class. A layout change therefore fails here rather
    // than later.
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", android.widget.EditText.class);
    target.etExpiryMonth = Utils.findRequiredViewAsType(source, R.id.et_expiry_month, "field 'etExpiryMonth'", android.widget.EditText.class);
    target.etExpiryYear = Utils.findRequiredViewAsType(source, R.id.et_expiry_year, "field 'etExpiryYear'", android.widget.EditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", android.widget.EditText.class);
    target.imgScanCard = Utils.findRequiredViewAsType(source, R.id.img_scan_card, "field 'imgScanCard'", android.widget.ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", android.widget.TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", android.widget.Button.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", android.widget.Button.class);
  }

  @Override
  public void unbind() {
    BankCardDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etExpiryMonth = null;
    target.etExpiryYear = null;
    target.etCvv = null;
    target.imgScanCard = null;
    target.tvTotal = null;
    target.btnNext = null;
    target.btnPrevious = null;
  }
}
