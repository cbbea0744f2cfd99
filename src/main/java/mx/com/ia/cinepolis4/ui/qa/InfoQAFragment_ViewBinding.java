/*
 * Binds the QA screen's list, labels, radio group and pinning button to the fragment's fields,
 * sends two buttons' clicks to its handlers, and unbind undoes this once. The pinning button is
 * looked up once and used both as a field, after a checked cast to Button, and as a click target.
 */
package mx.com.ia.cinepolis4.ui.qa;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class InfoQAFragment_ViewBinding implements Unbinder {
  private InfoQAFragment target;

  /**
   * Held so that unbind can remove the two click listeners: the first is on the pinning toggle,
   * the second on the clipboard button.
   */
  private View view2131230819;
  private View view2131230816;

  public InfoQAFragment_ViewBinding(final InfoQAFragment target, View source) {
    this.target = target;

    View view;
    target.rvEndpoints = Utils.findRequiredViewAsType(source, R.id.info_qa_endpoints, "field 'rvEndpoints'", RecyclerView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.info_qa_version_name_value, "field 'tvVersionName'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.info_qa_version_code_value, "field 'tvVersionCode'", TextView.class);
    target.tvPinningStatus = Utils.findRequiredViewAsType(source, R.id.info_qa_pinning_value, "field 'tvPinningStatus'", TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.info_qa_environment_value, "field 'tvEnvironment'", TextView.class);
    target.rbEndpoints = Utils.findRequiredViewAsType(source, R.id.info_qa_endpoints_selection_container, "field 'rbEndpoints'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.info_qa_toggle_pinning, "field 'btnTogglePinning' and method 'togglePinning'");
    // castView fails if the view with that id is not a Button, naming the field in its message.
    target.btnTogglePinning = Utils.castView(view, R.id.info_qa_toggle_pinning, "field 'btnTogglePinning'", Button.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePinning();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_qa_clipboard, "method 'copyToClipboard'");
    view2131230816 = view;
    // Debounced like the toggle, so a quick second tap does not start a second copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyToClipboard();
      }
    });
  }

  @Override
  public void unbind() {
    InfoQAFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEndpoints = null;
    target.tvVersionName = null;
    target.tvVersionCode = null;
    target.tvPinningStatus = null;
    target.tvEnvironment = null;
    target.rbEndpoints = null;
    target.btnTogglePinning = null;

    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
