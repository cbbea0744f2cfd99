/*
 * Feeds a list of Cinema entries to an AdapterView. Each getView call inflates a row showing the
 * cinema name, an optional distance and a divider. A row tap passes that row's cinema and position
 * to the CinemasAdapterCallback given to the constructor. The list is kept by reference, so the
 * count, the items and the last-row test all read the caller's list at the time of the call. The
 * PreferencesHelper is read on every bind to decide whether the distance is shown.
 */
package mx.com.ia.cinepolis4.ui.peliculas.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.R;

public class ListCinemasAdapter extends BaseAdapter {

    private Context context;
    /**
     * Always replaced by the constructor argument; the caller's list object is kept, not a copy.
     */
    private List<Cinema> cinemas = new ArrayList<>();
    private PreferencesHelper preferences;
    /**
     * Created lazily from context on the first getView call and reused after that.
     */
    private LayoutInflater inflater;
    private CinemasAdapterCallback mListener;

    public ListCinemasAdapter(Context context, List<Cinema> cinemas, PreferencesHelper preferences, CinemasAdapterCallback listener) {
        this.cinemas = cinemas;
        this.context = context;
        this.mListener = listener;
        this.preferences = preferences;
    }

    @Override
    public int getCount() {
        return cinemas.size();
    }

    @Override
    public Object getItem(int location) {
        return cinemas.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is reordered or resized.
        return position;
    }

    /**
     * convertView is not used: every call inflates a new row and fills a new ViewHolder that lives
     * only for this call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = LayoutInflater.from(context);

        final Cinema cinema = cinemas.get(position);
        View view;
        view = inflater.inflate(R.layout.item_cinema_name_dialog, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.tvCinema = (TextView) view.findViewById(R.id.cinema_name);
        holder.tvDistance = (TextView) view.findViewById(R.id.distance);
        holder.imgLocation = (ImageView) view.findViewById(R.id.img_location);
        holder.containerList = (LinearLayout) view.findViewById(R.id.container_list);
        holder.vLine = view.findViewById(R.id.vLine);

        // Removes every occurrence of the cinepolis_ string resource from the name and trims the
        // rest, so if that resource were "X ", a name "X Centro " would become "Centro".
        String cinemaName = cinema.getName().replace(context.getString(R.string.cinepolis_), "").trim();

        // The entry whose stripped, lower-cased name equals this literal is centred with 20 px
        // padding on each side and shows the location icon; every other row hides the icon.
        if (cinemaName.toLowerCase().equals("cambiar ubicaci\u00f3n")){
            holder.containerList.setGravity(Gravity.CENTER);
            holder.containerList.setPadding(20,20,20,20);
            holder.imgLocation.setVisibility(View.VISIBLE);
        } else {
            holder.imgLocation.setVisibility(View.GONE);
        }

        if (cinema != null) {
            // Position 0 keeps the stripped name as it is; every other row goes through
            // Utils.uppercaseFirstWord.
            holder.tvCinema.setText(position != 0 ?  Utils.uppercaseFirstWord(cinemaName) : cinemaName);
            // Distance is shown only when the location.granted preference is true and the distance
            // is above zero, formatted with the km_format resource; otherwise the field is hidden.
            if (preferences.getBoolean("location.granted", false) && cinema.getDistance() > 0) {
                holder.tvDistance.setText(String.format(context.getString(R.string.km_format), cinema.getDistance()));
            } else {
                holder.tvDistance.setVisibility(View.GONE);
            }
        }

        // Only the last row hides its divider line.
        if (position == cinemas.size() - 1)
            holder.vLine.setVisibility(View.GONE);

        // The listener captures the cinema and position from this bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickItemListener(cinema, position);
            }
        });

        return view;
    }

    /**
     * Holds the row's views while the row is being bound; it is never attached to the view.
     */
    public static class ViewHolder {
        TextView tvCinema;
        TextView tvDistance;
        View vLine;
        ImageView imgLocation;
        LinearLayout containerList;
    }


    /**
     * Adapter listener.
     */
    public interface CinemasAdapterCallback {
        /**
         * Called on a row tap with the bound cinema and its position.
         */
        void onClickItemListener(Cinema cinema, int position);
    }
}
