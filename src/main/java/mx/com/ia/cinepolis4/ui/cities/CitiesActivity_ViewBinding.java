/*
 * Ties CitiesActivity's fields to views looked up by id in the given root view, and sends taps on
 * the country, city, next, retry and complex views to target.onClick. Those taps go through
 * DebouncingOnClickListener, which drops rapid repeated taps. Each clickable view is also kept in
 * its own view field so unbind can detach its listener. unbind clears every field, and a second
 * call throws.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity_ViewBinding;

public class CitiesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CitiesActivity target;

  private View view7f0a020c;

  private View view7f0a0209;

  private View view7f0a041b;

  private View view7f0a047f;

  private View view7f0a020b;

  public CitiesActivity_ViewBinding(CitiesActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CitiesActivity_ViewBinding(final CitiesActivity target, View source) {
    // The base binding runs first, so base fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // A missing required view makes the lookup throw with this description naming the field, and
    // castView does the same when the type differs.
    view = Utils.findRequiredView(source, R.id.et_country, "field 'country' and method 'onClick'");
    target.country = Utils.castView(view, R.id.et_country, "field 'country'", EditText.class);
    view7f0a020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.et_city, "field 'city'", EditText.class);
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Next also gets an onClick listener here, but onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f0a041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast; no view field is kept for them.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", Button.class);
    view7f0a047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", RelativeLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.ilCountry = Utils.findRequiredViewAsType(source, R.id.input_layout_country, "field 'ilCountry'", TextInputLayout.class);
    target.ilCity = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'ilCity'", TextInputLayout.class);
    target.ilComplex = Utils.findRequiredViewAsType(source, R.id.input_layout_complex, "field 'ilComplex'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_complex, "field 'complex' and method 'onClick'");
    target.complex = Utils.castView(view, R.id.et_complex, "field 'complex'", EditText.class);
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CitiesActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country = null;
    target.city = null;
    target.next = null;
    target.progressBar = null;
    target.retry = null;
    target.errorContainer = null;
    target.errorText = null;
    target.ilCountry = null;
    target.ilCity = null;
    target.ilComplex = null;
    target.complex = null;

    // Detaching listeners drops the anonymous listeners that hold the activity, after which the
    // view references are released.
    view7f0a020c.setOnClickListener(null);
    view7f0a020c = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
    view7f0a047f.setOnClickListener(null);
    view7f0a047f = null;
    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;

    // The base class unbinds last, after this class's own fields.
    super.unbind();
  }
}
