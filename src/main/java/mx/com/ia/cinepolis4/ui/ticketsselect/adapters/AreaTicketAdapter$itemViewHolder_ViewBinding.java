/*
 * Fills the three view fields of one area row's holder from its item view, and nulls them on
 * unbind; the nested holder type is reached through its outer adapter class.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Written by hand in the form ButterKnife generates: binds the views and click handlers of
 * AreaTicketAdapter.itemViewHolder. unbind clears them.
 */
public class AreaTicketAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private AreaTicketAdapter.itemViewHolder target;

  public AreaTicketAdapter$itemViewHolder_ViewBinding(final AreaTicketAdapter.itemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row layout or the view
    // has another type.
    target.recyclerViewTickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'recyclerViewTickets'", androidx.recyclerview.widget.RecyclerView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.ticket_area, "field 'tvAreaName'", android.widget.TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    AreaTicketAdapter.itemViewHolder target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTickets = null;
    target.tvAreaName = null;
    target.ivType = null;
  }
}
