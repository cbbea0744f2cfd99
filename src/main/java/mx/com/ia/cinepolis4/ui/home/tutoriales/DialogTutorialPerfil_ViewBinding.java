/*
 * Connects DialogTutorialPerfil's annotated fields and click methods to the views of an inflated
 * layout, and undoes that link in unbind. The constructor looks up each required view by id and
 * type and fails if one is missing or of the wrong type. It keeps the two clickable views so their
 * listeners can be removed later, and wires close and next through debouncing click listeners
 * registered via the instrumentation callbacks. unbind may run only once.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialPerfil_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DialogTutorialPerfil target;

  /**
   * Held only so unbind can remove the close view's listener.
   */
  private View view7f0900e0;

  /**
   * Held only so unbind can remove the container's listener.
   */
  private View view7f0900fa;

  @UiThread
  public DialogTutorialPerfil_ViewBinding(DialogTutorialPerfil target, View source) {
    this.target = target;

    View view;
    target.layoutHistorialBoletos = Utils.findRequiredViewAsType(source, R.id.layout_historial_boletos, "field 'layoutHistorialBoletos'", RelativeLayout.class);
    target.layoutClubCinepolis = Utils.findRequiredViewAsType(source, R.id.layout_club_cinepolis, "field 'layoutClubCinepolis'", RelativeLayout.class);
    target.layoutMyCards = Utils.findRequiredViewAsType(source, R.id.layout_my_cards, "field 'layoutMyCards'", RelativeLayout.class);
    target.layoutCineTicket = Utils.findRequiredViewAsType(source, R.id.layout_cineticket, "field 'layoutCineTicket'", RelativeLayout.class);
    target.layoutNotification = Utils.findRequiredViewAsType(source, R.id.layout_notificacion, "field 'layoutNotification'", RelativeLayout.class);
    target.layoutOrderTracker = Utils.findRequiredViewAsType(source, R.id.layout_order_tracker, "field 'layoutOrderTracker'", RelativeLayout.class);
    target.layoutTickets = Utils.findRequiredViewAsType(source, R.id.layout_tickets, "field 'layoutTickets'", RelativeLayout.class);
    target.handHistorialBoletos = Utils.findRequiredViewAsType(source, R.id.img_hand_food, "field 'handHistorialBoletos'", ImageView.class);
    target.handClubCineplis = Utils.findRequiredViewAsType(source, R.id.img_hand_club, "field 'handClubCineplis'", ImageView.class);
    target.handMyCards = Utils.findRequiredViewAsType(source, R.id.img_hand_cards, "field 'handMyCards'", ImageView.class);
    target.handCineTicket = Utils.findRequiredViewAsType(source, R.id.img_cine_ticket, "field 'handCineTicket'", ImageView.class);
    target.handNotification = Utils.findRequiredViewAsType(source, R.id.img_hand_notification, "field 'handNotification'", ImageView.class);
    target.handOrderTracker = Utils.findRequiredViewAsType(source, R.id.img_hand_order_tracker, "field 'handOrderTracker'", ImageView.class);
    target.handTickets = Utils.findRequiredViewAsType(source, R.id.img_hand_tickets, "field 'handTickets'", ImageView.class);
    // The close view has no field on the target and is used only for its click.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view7f0900e0 = view;
    // The debouncing listener drops rapid repeat clicks, so quick taps on the container cannot
    // skip several tutorial steps at once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    view7f0900fa = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first so that a second call throws. Every bound field is then set to
    // null, so the dialog's view fields must not be used after unbinding.
    DialogTutorialPerfil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHistorialBoletos = null;
    target.layoutClubCinepolis = null;
    target.layoutMyCards = null;
    target.layoutCineTicket = null;
    target.layoutNotification = null;
    target.layoutOrderTracker = null;
    target.layoutTickets = null;
    target.handHistorialBoletos = null;
    target.handClubCineplis = null;
    target.handMyCards = null;
    target.handCineTicket = null;
    target.handNotification = null;
    target.handOrderTracker = null;
    target.handTickets = null;

    // Passing null removes the listener through the same instrumentation path that set it.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900e0, null);
    view7f0900e0 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900fa, null);
    view7f0900fa = null;
  }
}
