/*
 * Drives the showtime spinner from its own list of HorariosPelicula, behind a fixed prompt row at
 * position 0. getCount, getItem and getItemPosition all shift by one to make room for that row.
 * getView and getDropDownView share bindView, which writes either the selecciona_horario string or
 * the showtime text into android.R.id.text1. start empties the list, and update replaces it; both
 * then tell the spinner to redraw.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;

import java.util.ArrayList;
import java.util.List;

/**
 * Showtimes of the delivery data spinner. Position 0 is the "choose a showtime" prompt, so
 * showtime i sits at position i + 1 and getItem(0) is null.
 */
public class SpinnerHorarioAdapter extends BaseAdapter {

    private final Context context;
    private final List<HorariosPelicula> horarios = new ArrayList<>();

    public SpinnerHorarioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows only the prompt until a movie is chosen.
     */
    public void start() {
        clear();
        notifyDataSetChanged();
    }

    public void update(List<HorariosPelicula> horarios) {
        this.horarios.clear();
        this.horarios.addAll(horarios);
        notifyDataSetChanged();
    }

    public void clear() {
        // Unlike start and update, this does not call notifyDataSetChanged, so the spinner keeps
        // showing its old rows until the next notify.
        horarios.clear();
    }

    /**
     * Position of the showtime shown as this time (for example "06:30 pm"), or -1.
     */
    public int getItemPosition(String horaFuncion) {
        // Matching uses equals on the showtime text, and the first match wins. A hit at list index
        // 2 returns position 3 because of the prompt row.
        for (int i = 0; i < horarios.size(); i++) {
            if (horarios.get(i).getHoraFuncion().equals(horaFuncion)) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty while only the prompt is shown, even though getCount is then 1.
        return horarios.isEmpty();
    }

    @Override
    public int getCount() {
        return horarios.size() + 1;
    }

    @Override
    public HorariosPelicula getItem(int position) {
        return position == 0 ? null : horarios.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindView(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        text.setText(position == 0 ? context.getString(R.string.selecciona_horario) : getItem(position).getHoraFuncion());
        return view;
    }
}
