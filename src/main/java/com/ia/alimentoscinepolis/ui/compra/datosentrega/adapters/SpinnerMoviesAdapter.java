package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;

/**
 * Movies of the delivery data spinner. Position 0 is the "choose a movie" prompt, so movie i sits
 * at position i + 1 and getItem(0) is null.
 */
public class SpinnerMoviesAdapter extends BaseAdapter {

    private final Context context;
    private final List<Movie> movies = new ArrayList<>();

    public SpinnerMoviesAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies.addAll(movies);
    }

    public void update(List<Movie> movies) {
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    /**
     * Position of the movie with this id, or 0 (the prompt) when it is not in the list.
     */
    public int getItemPosition(int movieId) {
        for (int i = 0; i < movies.size(); i++) {
            if (movies.get(i).getId() == movieId) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Empty while no movie is listed; the prompt alone does not count.
     */
    @Override
    public boolean isEmpty() {
        return movies.isEmpty();
    }

    @Override
    public int getCount() {
        return movies.size() + 1;
    }

    @Override
    public Movie getItem(int position) {
        return position == 0 ? null : movies.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? -1 : movies.get(position - 1).getId();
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
        text.setText(position == 0 ? context.getString(R.string.selecciona_pelicula) : getItem(position).getName());
        return view;
    }
}
