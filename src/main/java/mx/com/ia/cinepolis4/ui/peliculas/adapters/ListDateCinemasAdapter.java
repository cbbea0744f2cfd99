/*
 * Lists date strings as dialog rows. Each row shows the date as formatted by DateUtil. When the
 * selected cinema's settings enable special prices, the row also shows a discount label, with its
 * text and colour both derived by DateUtil from the same date. Each getView call inflates a new
 * row and hides the divider on the last one. A tap sends the raw date string, not the formatted
 * text, to the DatesAdapterCallback. The date list is kept by reference, so the count and the
 * last-row test follow the caller's list.
 */
package mx.com.ia.cinepolis4.ui.peliculas.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.R;

public class ListDateCinemasAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; in that case no row shows a discount label.
     */
    private Cinema cinemaSelected;
    private List<String> dateCinemas = new ArrayList<>();
    private LayoutInflater inflater;
    private DatesAdapterCallback mListener;

    public ListDateCinemasAdapter(Context context, List<String> dateCinemas, Cinema cinemaSelected, DatesAdapterCallback listener) {
        this.dateCinemas = dateCinemas;
        this.context = context;
        this.mListener = listener;
        this.cinemaSelected = cinemaSelected;
    }

    @Override
    public int getCount() {
        return dateCinemas.size();
    }

    @Override
    public Object getItem(int location) {
        return dateCinemas.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay attached to a date if the list changes.
        return position;
    }

    /**
     * convertView is not reused; every call inflates and binds a fresh row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = LayoutInflater.from(context);

        final String horario = dateCinemas.get(position);
        View view;
        view = inflater.inflate(R.layout.item_date_movie_dialog, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.tvFecha = (TextView) view.findViewById(R.id.tv_fecha);
        holder.tvDescuento = (TextView) view.findViewById(R.id.tv_descuento);
        holder.vLine = view.findViewById(R.id.vLine);

        // Only the displayed text is formatted; the unformatted string is what a click reports.
        holder.tvFecha.setText(DateUtil.getDateFormated(horario, context));

        // A null cinema, null settings or is_special_prices false hides the discount label;
        // otherwise its text and colour both come from the same date string.
        if (cinemaSelected == null || cinemaSelected.getSettings() == null ||!cinemaSelected.getSettings().is_special_prices()) {
            holder.tvDescuento.setVisibility(View.GONE);
        } else {
            holder.tvDescuento.setText(DateUtil.getDiscount(horario, context));
            holder.tvDescuento.setTextColor(DateUtil.getDiscountColor(horario, context));
        }

        // Only the last row hides its divider.
        if (position == dateCinemas.size() - 1)
            holder.vLine.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickItemListener(horario);
            }
        });

        return view;
    }

    public static class ViewHolder {
        TextView tvFecha;
        TextView tvDescuento;
        View vLine;
    }

    /**
     * Receives the unformatted date string of the tapped row.
     */
    public interface DatesAdapterCallback {
        void onClickItemListener(String date);
    }
}
