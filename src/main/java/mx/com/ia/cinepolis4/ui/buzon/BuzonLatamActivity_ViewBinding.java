/*
 * Binds BuzonLatamActivity's contact form after the base activity's own bindings. Each field box,
 * its input or picker text, the alert banner and the send button are looked up in the root view
 * and written onto the activity, and the send button is wired to enviar. unbind undoes this by
 * clearing the fields, detaching the click listener, then letting the base binding clear its part.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity_ViewBinding;

/**
 * Binds the views and click handlers of BuzonLatamActivity; unbind clears them again.
 */
public class BuzonLatamActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind knows which activity to clear; it is null once unbound.
   */
  private BuzonLatamActivity target;

  /**
   * The send button is kept separately so unbind can remove its click listener after
   * target.mEnviar has been nulled.
   */
  private View viewEnviar;

  public BuzonLatamActivity_ViewBinding(BuzonLatamActivity target) {
    // With no root given, the window's decor view is used, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuzonLatamActivity_ViewBinding(final BuzonLatamActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before these.
    super(target, source);

    this.target = target;

    View view;
    target.spTypeMessage = Utils.findRequiredViewAsType(source, R.id.tv_type_message, "field 'spTypeMessage'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.spCities = Utils.findRequiredViewAsType(source, R.id.tv_cities, "field 'spCities'", TextView.class);
    target.spComplex = Utils.findRequiredViewAsType(source, R.id.tv_complex, "field 'spComplex'", TextView.class);
    target.spServices = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'spServices'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", EditText.class);
    // The send button is looked up as a plain View first because the same view is both cast into
    // mEnviar and given the click handler. The description names both uses, so an error for a
    // missing view reports either one.
    view = Utils.findRequiredView(source, R.id.enviar, "field 'mEnviar' and method 'enviar'");
    target.mEnviar = Utils.castView(view, R.id.enviar, "field 'mEnviar'", Button.class);
    viewEnviar = view;
    // A debouncing listener ignores clicks that follow one another too quickly, so a double tap
    // calls enviar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enviar();
      }
    });
    target.mBuzonContainer = Utils.findRequiredViewAsType(source, R.id.buzon_container, "field 'mBuzonContainer'", LinearLayout.class);
    target.tvAlertMessage = Utils.findRequiredViewAsType(source, R.id.tv_alert_message, "field 'tvAlertMessage'", TextView.class);
    target.alertSendData = Utils.findRequiredViewAsType(source, R.id.alert_product_add, "field 'alertSendData'", RelativeLayout.class);
    target.boxTypeMessage = Utils.findRequiredViewAsType(source, R.id.box_type_message, "field 'boxTypeMessage'", RelativeLayout.class);
    target.boxName = Utils.findRequiredViewAsType(source, R.id.box_name, "field 'boxName'", RelativeLayout.class);
    target.boxEmail = Utils.findRequiredViewAsType(source, R.id.box_email, "field 'boxEmail'", RelativeLayout.class);
    target.boxPhone = Utils.findRequiredViewAsType(source, R.id.box_phone, "field 'boxPhone'", RelativeLayout.class);
    target.boxCities = Utils.findRequiredViewAsType(source, R.id.box_cities, "field 'boxCities'", RelativeLayout.class);
    target.boxComplex = Utils.findRequiredViewAsType(source, R.id.box_complex, "field 'boxComplex'", RelativeLayout.class);
    target.boxServices = Utils.findRequiredViewAsType(source, R.id.box_services, "field 'boxServices'", RelativeLayout.class);
    target.boxMessage = Utils.findRequiredViewAsType(source, R.id.box_message, "field 'boxMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuzonLatamActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spTypeMessage = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.spCities = null;
    target.spComplex = null;
    target.spServices = null;
    target.mMessage = null;
    target.mEnviar = null;
    target.mBuzonContainer = null;
    target.tvAlertMessage = null;
    target.alertSendData = null;
    target.boxTypeMessage = null;
    target.boxName = null;
    target.boxEmail = null;
    target.boxPhone = null;
    target.boxCities = null;
    target.boxComplex = null;
    target.boxServices = null;
    target.boxMessage = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous handler.
    viewEnviar.setOnClickListener(null);
    viewEnviar = null;

    // @CallSuper makes the base unbind mandatory; it runs last, so the base clears its fields
    // after this class clears its own.
    super.unbind();
  }
}
