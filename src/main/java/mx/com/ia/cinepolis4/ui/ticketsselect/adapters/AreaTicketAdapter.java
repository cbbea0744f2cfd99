/*
 * Shows ticket areas as rows, each holding a nested vertical list of that area's tickets driven by
 * an ItemTicketAdapter. The first bind of a position filters the area's tickets and takes the
 * prior selections whose area name matches. It then builds a nested adapter, which it caches by
 * position and adds to a list. When any nested adapter reports that the ticket maximum was reached
 * or released, the callback pushes that flag into every cached adapter and refreshes them all.
 * Rows also show an area image chosen by seat type and screen density.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.Ticket;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsArea;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.TicketType;

import rx.Observable;

public class AreaTicketAdapter extends RecyclerView.Adapter<AreaTicketAdapter.itemViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<TicketsArea> items;
    private Context context;
    private ItemTicketAdapter.TicketsListener mListener;
    /**
     * Prior selections, read only when a nested adapter is first built, so setTicketsSelected must
     * be called before the first bind to take effect.
     */
    List<TicketSelected> ticketsSelected = new ArrayList<>();
    private int maxTickets = 0;
    private boolean isJunior = false;
    private boolean isDouble = false;
    /**
     * Every nested adapter built so far, used as the fan-out target of notifyAllAdapters; the map
     * below keeps one per area position so a rebind reuses the adapter and its counts.
     */
    private List<ItemTicketAdapter> adapters = new ArrayList<>();
    private Map<Integer, ItemTicketAdapter> adaptersByPosition = new HashMap<>();

    public AreaTicketAdapter(Context context, List<TicketsArea> items, ItemTicketAdapter.TicketsListener mListener, boolean isJunior, boolean isDouble) {
        this.context = context;
        this.items = items;
        this.mListener = mListener;
        this.isJunior = isJunior;
        this.isDouble = isDouble;
    }

    /**
     * The value is copied into each nested adapter when it is built, so a later call does not
     * reach adapters already cached.
     */
    public void setMaxTickets(int maxTickets) {
        this.maxTickets = maxTickets;
    }

    /**
     * The same callback is handed to every nested adapter, so a flag raised by any one of them
     * reaches all of them.
     */
    private ItemTicketAdapter.ItemTicketAdapterCallback itemTicketAdapterCallback = maximum -> notifyAllAdapters(maximum);

    /**
     * Maps the display density factor to a bucket name used in image URLs, taking the highest
     * threshold met; e.g. 2.625 is below 3.0 but at least 2.0, so it yields xhdpi, and anything
     * under 1.5 yields mdpi.
     */
    private String getDensityName() {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        return "mdpi";
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tickets_area, parent, false);
        return new itemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        TicketsArea ticketsArea = items.get(position);
        holder.tvAreaName.setText(Utils.uppercaseFirstWord(ticketsArea.areaName.trim().toLowerCase()));
        String typeSeat = TicketType.getThumbBy(ticketsArea.areaName);
        // The "duo" image takes priority over the seat-type image. When neither branch applies,
        // ivType is hidden.
        if (isDouble && ticketsArea.areaName.toLowerCase().contains("duo")) {
            String density = getDensityName();
            String thumb = TicketType.getThumbForDouble(density);
            String fullPathImageType = context.getString(R.string.url_resources_double_seats) + "/seats/android/" + density + "/" + thumb;
            Glide.with(context)
                    .load(fullPathImageType)
                    .fitCenter()
                    .animate(android.R.anim.fade_in)
                    .into(holder.ivType);
            holder.ivType.setVisibility(View.VISIBLE);
        } else if (isJunior && !typeSeat.isEmpty()) {
            String density = getDensityName();
            String pathThumb = context.getString(R.string.url_resources);
            String fullPathImageType = pathThumb + "/seats/tipos-de-asiento/android/" + density + "/" + typeSeat + "?";
            Glide.with(context)
                    .load(fullPathImageType)
                    .fitCenter()
                    .animate(android.R.anim.fade_in)
                    .into(holder.ivType);
            holder.ivType.setVisibility(View.VISIBLE);
        } else {
            holder.ivType.setVisibility(View.GONE);
        }
        // Reusing the cached adapter keeps the counts chosen in this area when the row is recycled
        // and rebound.
        holder.adapter = adaptersByPosition.get(position);
        if (holder.adapter == null) {
            holder.adapter = new ItemTicketAdapter(context,
                    getTickets(ticketsArea.tickets),
                    ticketsArea.areaName,
                    mListener,
                    getTicketsPorArea(ticketsArea.areaName),
                    itemTicketAdapterCallback);
            holder.adapter.setMaxTickets(maxTickets);
            adapters.add(holder.adapter);
            adaptersByPosition.put(position, holder.adapter);
        }
        holder.recyclerViewTickets.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.recyclerViewTickets.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    /**
     * Collects the prior selections for one area by exact, case-sensitive name match;
     * Observable.from emits synchronously on subscribe, so tmp is full when returned.
     */
    public List<TicketSelected> getTicketsPorArea(String areaName) {
        List<TicketSelected> tmp = new ArrayList<>();
        Observable.from(ticketsSelected)
                .filter(ticketSelected -> ticketSelected.getAreaName().equals(areaName))
                .subscribe(tmp::add);
        return tmp;
    }

    /**
     * Row views bound by ButterKnife; adapter holds the nested adapter last attached to this row.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tickets)
        RecyclerView recyclerViewTickets;
        @BindView(R.id.ticket_area)
        TextView tvAreaName;

        @BindView(R.id.iv_type)
        ImageView ivType;

        ItemTicketAdapter adapter;

        public itemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Runs for every adapter, including the one that raised the flag, so all their rows rebind and
     * redraw their counts and plus and minus icons.
     */
    private void notifyAllAdapters(boolean maximum) {
        for(ItemTicketAdapter adapter: adapters){
            adapter.setMaximum(maximum);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes entries from the passed list itself and returns that same list.
     */
    private List<Ticket> getTickets(List<Ticket> tickets) {

        Cinema cinepolis = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);

        // Drops "combo lunes" tickets that have no usable products
        for (int i = 0; i < tickets.size(); i++) {
            // The food-sales setting is read only after a ticket is known to have products,
            // because the conditions short-circuit left to right.
            if (tickets.get(i).getType().equals(context.getString(R.string.type_ticket_combo_lunes))
                    && (tickets.get(i).getProducts() == null
                    || tickets.get(i).getProducts().size() == 0
                    || cinepolis.getSettings().getTypeFoodSales().equals("none")
                    || tickets.get(i).getProducts().get(0).getId() == 0)) {
                tickets.remove(tickets.get(i));
                // Stepping back keeps the element that shifted into index i from being skipped.
                i--;
            }
        }
        return tickets;
    }

    private String stringToCapital(String cadena) {
        if (cadena != null && !cadena.isEmpty()) {
            String p1 = cadena.substring(0, 1);
            String p2 = cadena.substring(1, cadena.length());
            return p1.toUpperCase().concat(p2.toLowerCase());
        }
        return "";
    }
}
