/*
 * Connects each view field of ItemTicketAdapter.itemViewHolder to its view in a ticket row and
 * clears those fields again on unbind. The constructor looks up all seven views in the given row
 * view, and unbind nulls them along with the held holder, so it can succeed only once.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ItemTicketAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private ItemTicketAdapter.itemViewHolder target;

  public ItemTicketAdapter$itemViewHolder_ViewBinding(ItemTicketAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row with the given type; the quoted field name
    // is used in the error raised when it does not.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'mCantidad'", TextView.class);
    target.mMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'mMenos'", Button.class);
    target.mMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'mMas'", Button.class);
    target.imgSuperTicket = Utils.findRequiredViewAsType(source, R.id.img_superticket, "field 'imgSuperTicket'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemTicketAdapter.itemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mType = null;
    target.mMessage = null;
    target.mPrice = null;
    target.mCantidad = null;
    target.mMenos = null;
    target.mMas = null;
    target.imgSuperTicket = null;
  }
}
