/*
 * Connects SeatLockAlertDialog's annotated fields and click methods to views found inside a given
 * source view, and unbind reverses that. The constructor looks up each required view by id and
 * fails with a message naming the field or method if it is missing or of the wrong type. It then
 * sets the four fields and attaches click listeners for next and close. unbind clears those fields
 * and listeners exactly once.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.tutorial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis.core.widgets.CinepolisButton;
import mx.com.ia.cinepolis4.R;

public class SeatLockAlertDialog_ViewBinding implements Unbinder {
  private SeatLockAlertDialog target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View btnNextView;

  private View closeView;

  public SeatLockAlertDialog_ViewBinding(SeatLockAlertDialog target, View source) {
    this.target = target;

    target.vpSlider = Utils.findRequiredViewAsType(source, R.id.vpSlider, "field 'vpSlider'", ViewPager.class);
    target.llCustomIndicator = Utils.findRequiredViewAsType(source, R.id.llCustomIndicator, "field 'llCustomIndicator'", LinearLayout.class);
    View view;
    // btn_next is both a field and the onNext target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CinepolisButton.class);
    btnNextView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling onNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvTitleHeader'", TextView.class);
    // ivClose has no field; only its click listener is wired, to close.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SeatLockAlertDialog target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSlider = null;
    target.llCustomIndicator = null;
    target.btnNext = null;
    target.tvTitleHeader = null;

    // Clearing the listeners means the views no longer hold references back to the dialog.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
