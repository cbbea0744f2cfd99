/*
 * Lists the tickets of one area, each row showing price, a label built from ticket type and
 * message, an optional image, and plus and minus buttons that change the chosen count. Counts live
 * on the Ticket objects: the first pass over the rows seeds them from prior selections, and clicks
 * then change them only when the TicketsListener accepts the price change. The listener also holds
 * the total selected across areas. When that total hits maxTickets or drops back, the callback
 * tells the owner, which in AreaTicketAdapter sets isMaximum on every area adapter and rebinds
 * them.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.Ticket;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.R;

public class ItemTicketAdapter extends RecyclerView.Adapter<ItemTicketAdapter.itemViewHolder> {

    private List<Ticket> mList;
    private Context mContext;
    private TicketsListener mListener;
    /**
     * Stays true until the last position has been bound once or plus is first clicked; while true,
     * each bind overwrites the ticket's count with its prior selection.
     */
    private boolean isInit = true;
    private String areaName;

    private List<TicketSelected> ticketsSelected;
    /**
     * Set from outside through setMaximum and by the click handlers; minus clears it when the
     * total is back below maxTickets.
     */
    private boolean isMaximum = false;
    private ItemTicketAdapterCallback itemTicketAdapterCallback;
    /**
     * Zero unless setMaxTickets is called; it is compared with the listener's total across areas,
     * not with per-ticket limits.
     */
    private int maxTickets = 0;

    public ItemTicketAdapter(Context context,
                             List<Ticket> mList,
                             String areaName,
                             TicketsListener mListener,
                             List<TicketSelected> ticketSelecteds,
                             ItemTicketAdapterCallback itemTicketAdapterCallback) {
        this.mContext = context;
        this.mList = mList;
        this.mListener = mListener;
        this.itemTicketAdapterCallback = itemTicketAdapterCallback;
        this.areaName = areaName;
        this.ticketsSelected = ticketSelecteds;
    }

    public void setMaxTickets(int maxTickets) {
        this.maxTickets = maxTickets;
    }

    public void setMaximum(boolean maximum) {
        isMaximum = maximum;
    }

    /**
     * Returns the quantity of the first prior selection with this ticket type code, or 0 if none
     * matches.
     */
    private int getCantidadSeleccionada(String codeTicket) {
        for (TicketSelected ticketSelected : ticketsSelected) {
            if (ticketSelected.getTicketTypeCode().equals(codeTicket)) {
                return ticketSelected.getQuantity();
            }
        }
        return 0;
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket, parent, false);
        return new itemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        Ticket item = mList.get(position);
        // Seeding stops after the last row is bound, so later rebinds, such as those after
        // notifyDataSetChanged, keep counts changed by clicks.
        if (isInit) {
            item.setCantidadSeleccionada(getCantidadSeleccionada(item.getCodeTicket()));
            if (position == mList.size() - 1) {
                isInit = false;
            }
        }

        holder.mPrice.setText(CurrencyUtils.floatToMoney(mContext, CurrencyUtils.getTotalFloat(item.getPrice())));
        holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
        // Capitalizes only the first letter and lowercases the rest, so "GENERAL" is shown as
        // "General".
        String typeTicket = item.getTypeTicket() == null ? "" : item.getTypeTicket().substring(0, 1).toUpperCase() + item.getTypeTicket().substring(1).toLowerCase();
        String message = item.getMessage() == null ? "" : item.getMessage().trim();
        // Hidden first because a recycled row may still show an old message; only the plain-ticket
        // branch with a message shows it again.
        holder.mMessage.setVisibility(View.GONE);

        // Each discount type uses the type-only format when there is no message, the plain
        // type-plus-message format when the message already states its percentage, and a format
        // that adds the percentage otherwise; the emptiness test uses the untrimmed message.
        if (mContext.getString(R.string.ticket_reducido).equals(item.getTypeTicket())) {

            if (item.getMessage() == null || item.getMessage().isEmpty()) {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_20_percent), typeTicket));
            } else if (item.getMessage().contains("20%")) {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_message), typeTicket, message));
            } else {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_20_percent_message), typeTicket, message));
            }

        } else if (mContext.getString(R.string.ticket_economico).equals(item.getTypeTicket())) {

            if (item.getMessage() == null || item.getMessage().isEmpty()) {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_30_percent), typeTicket));

            } else if (item.getMessage().contains("30%")) {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_message), typeTicket, message));

            } else {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_30_percent_message), typeTicket, message));
            }

        } else if (mContext.getString(R.string.ticket_super_economico).equals(item.getTypeTicket())) {

            if (item.getMessage() == null || item.getMessage().isEmpty()) {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_50_percent), typeTicket));

            } else if (item.getMessage().contains("50%")) {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_message), typeTicket, message));

            } else {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_50_percent_message), typeTicket, message));
            }
        } else {
            if (item.getMessage() != null && !item.getMessage().isEmpty()) {
                holder.mType.setText(typeTicket);
                holder.mMessage.setText(message);
                holder.mMessage.setVisibility(View.VISIBLE);
            } else {
                holder.mType.setText(typeTicket);
            }
        }

        item.getColor().isEmpty();

        // Counters are wired only for tickets with a positive maximum. Otherwise the count is
        // dimmed and the click listeners are cleared.
        if (item.getCantidadMaxima() > 0) {
            // Restores the colors captured when the holder was created, since a recycled row may
            // carry the dimmed color.
            holder.mCantidad.setTextColor(holder.mCantidadColors);
            // The handlers capture this bind's item and holder, and each bind replaces them, so a
            // recycled row acts on the ticket it currently shows.
            holder.mMas.setOnClickListener(view -> {
                isInit = false;
                if (item.getCantidadMaxima() > item.getCantidadSeleccionada()) {
                    // The listener is asked with the price before the count moves; if it returns
                    // false the count stays as it is, yet the total check below still runs.
                    if (mListener.changeListener(1, item.getPrice(), false)) {
                        int cantidad = item.getCantidadSeleccionada() + 1;
                        item.setCantidadSeleccionada(cantidad);
                        if (cantidad > 0) {
                            holder.mMenos.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_minus));
                        }
                    }

                }

                // Reaching maxTickets across all areas flags every nested adapter through the
                // callback; the ticket that reached it is selected too.
                if (mListener.getSelectedTickets() == maxTickets) {
                    isMaximum = true;
                    item.setAreaName(areaName);
                    mListener.setSelected(item);
                    // The count text is not written here; with AreaTicketAdapter as owner, the
                    // callback rebinds every row, which writes the new count.
                    itemTicketAdapterCallback.notifyOnMaxTicketsReach(true);
                } else {
                    if (item.getCantidadSeleccionada() == item.getCantidadMaxima()) {
                        holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_plus_grey));
                    }
                    holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
                    item.setAreaName(areaName);
                    mListener.setSelected(item);
                }
            });

            // Decrements only above zero and only when the listener accepts the price removal.
            holder.mMenos.setOnClickListener(view -> {
                if (item.getCantidadSeleccionada() > 0) {
                    if (mListener.changeListener(1, item.getPrice(), true)) {
                        int cantidad = item.getCantidadSeleccionada() - 1;
                        item.setCantidadSeleccionada(cantidad);
                        if (cantidad == 0) {
                            holder.mMenos.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_minus_grey));
                        }
                    }
                }

                // After a decrement from at or below the item maximum the count is below it, so
                // this path runs; the rebind that the callback triggers in the owner then redraws
                // the count text.
                if (item.getCantidadSeleccionada() < item.getCantidadMaxima()) {
                    if (mListener.getSelectedTickets() < maxTickets) {
                        holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_plus));
                        if (isMaximum) {
                            isMaximum = false;
                        }
                    }
                    itemTicketAdapterCallback.notifyOnMaxTicketsReach(isMaximum);
                } else {
                    holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
                    item.setAreaName(areaName);
                    mListener.setSelected(item);

                }
            });


            // Icons follow the count text just written: a zero count greys minus, and plus greys
            // when either the total across areas equals maxTickets or this ticket is at its own
            // limit; e.g. with maxTickets 4 and a total of 4, plus is grey even on tickets at 0.
            String count = holder.mCantidad.getText().toString();
            if (!TextUtils.isEmpty(count)) {

                if (Integer.parseInt(count) == 0)
                    holder.mMenos.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_minus_grey));

                if (mListener.getSelectedTickets() == maxTickets) {
                    holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_plus_grey));
                } else {
                    if (item.getCantidadSeleccionada() == item.getCantidadMaxima()) {
                        holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_plus_grey));
                    } else {
                        holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.ic_count_plus));
                    }
                }

            }

        } else {
            // A recycled holder may still carry handlers from a ticket with a positive maximum, so
            // they are removed here.
            holder.mMas.setOnClickListener(null);
            holder.mMenos.setOnClickListener(null);
            holder.mCantidad.setTextColor(ContextCompat.getColor(mContext, R.color.black_opacity_20));
        }
        // The large image is loaded only when its URL is non-empty; otherwise the view is hidden
        // so a recycled row drops a former image.
        if (item.getImages() != null && !TextUtils.isEmpty(item.getImages().getLarge())) {
            Glide.with(mContext)
                    .load(item.getImages().getLarge())
                    .into(holder.imgSuperTicket);
            holder.imgSuperTicket.setVisibility(View.VISIBLE);
        } else {
            holder.imgSuperTicket.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, unlike the area adapter's list.
        return mList.size();
    }


    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.message)
        TextView mMessage;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.cantidad)
        TextView mCantidad;
        @BindView(R.id.menos)
        Button mMenos;
        @BindView(R.id.mas)
        Button mMas;

        @BindView(R.id.img_superticket)
        ImageView imgSuperTicket;
        View mView;
        /**
         * The count's original colors, kept so a row dimmed for a ticket without a maximum can be
         * restored later.
         */
        ColorStateList mCantidadColors;

        public itemViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
            mCantidadColors = mCantidad.getTextColors();
        }

    }

    /**
     * The adapters call changeListener with a count of 1, the ticket price and whether it is a
     * removal, and change a count only when it returns true; getSelectedTickets is compared with
     * maxTickets, and setSelected receives the ticket after its area name is set.
     */
    public interface TicketsListener {
        boolean changeListener(int count, int price, boolean isMinus);

        void showTypeSeat(String key, String ticketCode, String areaName);

        int getSelectedTickets();

        void setSelected(Ticket ticket);
    }

    /**
     * Receives true when plus brings the total to maxTickets, and the current isMaximum after each
     * minus click.
     */
    public interface ItemTicketAdapterCallback {
        void notifyOnMaxTicketsReach(boolean isMaximum);
    }

}
