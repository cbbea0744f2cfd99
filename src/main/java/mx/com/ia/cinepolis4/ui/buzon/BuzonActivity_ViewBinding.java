/*
 * Binds views of the BuzonActivity layout to the activity's fields, wires the send button, and
 * undoes both on unbind. The two-argument constructor does the work: after the base class binds
 * its own views, each view is found in the source by resource id and cast to the widget type its
 * field expects. The send button gets a debounced click listener that calls the activity's enviar
 * method. unbind clears the fields, detaches that listener and then lets the base class clean up;
 * it works once per binding.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity_ViewBinding;

public class BuzonActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private BuzonActivity target;

  /**
   * Keeps the send button so unbind can remove the click listener set on it.
   */
  private View view7f0a01ff;

  /**
   * Searches from the window's decor view, so every id must already be in the activity's window,
   * meaning its content view has been set before this runs.
   */
  public BuzonActivity_ViewBinding(BuzonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuzonActivity_ViewBinding(final BuzonActivity target, View source) {
    // The base class binds first, so its views exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class, and the quoted description goes into the error. A layout change that drops or retypes
    // one of these views therefore fails here, not later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.mBuzonContainer = Utils.findRequiredViewAsType(source, R.id.buzon_container, "field 'mBuzonContainer'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", EditText.class);
    target.spTypeMessage = Utils.findRequiredViewAsType(source, R.id.tv_type_message, "field 'spTypeMessage'", TextView.class);
    target.spPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'spPaymentMethod'", TextView.class);
    target.spPaymentMethodDataOptions = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_data_options, "field 'spPaymentMethodDataOptions'", TextView.class);
    target.mPaymentData = Utils.findRequiredViewAsType(source, R.id.payment_data, "field 'mPaymentData'", EditText.class);
    target.spServices = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'spServices'", TextView.class);
    target.spCities = Utils.findRequiredViewAsType(source, R.id.tv_cities, "field 'spCities'", TextView.class);
    target.spComplex = Utils.findRequiredViewAsType(source, R.id.tv_complex, "field 'spComplex'", TextView.class);
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    // The send view is looked up once and serves as both the mEnviar field and the click target.
    // Its description names both, so a missing id reports both the field and the method.
    view = Utils.findRequiredView(source, R.id.enviar, "field 'mEnviar' and method 'enviar'");
    target.mEnviar = Utils.castView(view, R.id.enviar, "field 'mEnviar'", Button.class);
    view7f0a01ff = view;
    // The debouncing listener skips clicks that arrive before the previous one has been handled,
    // so a quick double tap does not call enviar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enviar();
      }
    });
    target.tvAlertMessage = Utils.findRequiredViewAsType(source, R.id.tv_alert_message, "field 'tvAlertMessage'", TextView.class);
    target.boxName = Utils.findRequiredViewAsType(source, R.id.box_name, "field 'boxName'", RelativeLayout.class);
    target.boxEmail = Utils.findRequiredViewAsType(source, R.id.box_email, "field 'boxEmail'", RelativeLayout.class);
    target.boxPhone = Utils.findRequiredViewAsType(source, R.id.box_phone, "field 'boxPhone'", RelativeLayout.class);
    target.boxCities = Utils.findRequiredViewAsType(source, R.id.box_cities, "field 'boxCities'", RelativeLayout.class);
    target.boxComplex = Utils.findRequiredViewAsType(source, R.id.box_complex, "field 'boxComplex'", RelativeLayout.class);
    target.boxTypeMessage = Utils.findRequiredViewAsType(source, R.id.box_type_message, "field 'boxTypeMessage'", RelativeLayout.class);
    target.boxPaymentMethod = Utils.findRequiredViewAsType(source, R.id.box_payment_method, "field 'boxPaymentMethod'", RelativeLayout.class);
    target.boxPaymentMethodDataOptions = Utils.findRequiredViewAsType(source, R.id.box_payment_method_data_options, "field 'boxPaymentMethodDataOptions'", RelativeLayout.class);
    target.boxPaymentData = Utils.findRequiredViewAsType(source, R.id.box_payment_data, "field 'boxPaymentData'", RelativeLayout.class);
    target.boxServices = Utils.findRequiredViewAsType(source, R.id.box_services, "field 'boxServices'", RelativeLayout.class);
    target.boxMessage = Utils.findRequiredViewAsType(source, R.id.box_message, "field 'boxMessage'", RelativeLayout.class);
    target.boxAddImage = Utils.findRequiredViewAsType(source, R.id.box_add_image, "field 'boxAddImage'", LinearLayout.class);
    target.alertSendData = Utils.findRequiredViewAsType(source, R.id.alert_product_add, "field 'alertSendData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a repeated call
    // throws IllegalStateException instead of running twice.
    BuzonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view hierarchy; any later use of
    // these fields in the activity hits a NullPointerException.
    target.rootView = null;
    target.mBuzonContainer = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mMessage = null;
    target.spTypeMessage = null;
    target.spPaymentMethod = null;
    target.spPaymentMethodDataOptions = null;
    target.mPaymentData = null;
    target.spServices = null;
    target.spCities = null;
    target.spComplex = null;
    target.tvAddImage = null;
    target.imgDelete = null;
    target.imgPhoto = null;
    target.mEnviar = null;
    target.tvAlertMessage = null;
    target.boxName = null;
    target.boxEmail = null;
    target.boxPhone = null;
    target.boxCities = null;
    target.boxComplex = null;
    target.boxTypeMessage = null;
    target.boxPaymentMethod = null;
    target.boxPaymentMethodDataOptions = null;
    target.boxPaymentData = null;
    target.boxServices = null;
    target.boxMessage = null;
    target.boxAddImage = null;
    target.alertSendData = null;

    // The anonymous listener captures target, so removing it stops the button from calling into an
    // unbound activity.
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;

    // The base class unbinds last, after this class has cleared its own state.
    super.unbind();
  }
}
