/*
 * Adapter for a cinema's movie list that binds each PeliculaEnCartelera to an
 * item_pelicula_cartelera row. Each row shows a poster loaded from a base URL read from
 * preferences, plus title, rating and duration text, all set in an optional typeface. For each row
 * it also opens a CarteleraDAO, reads the movie's formats, clears the row's format container and
 * closes the DAO before returning. The movie list is copied at construction, so adding or removing
 * items in the caller's list later does not affect the adapter.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.data.PeliculaEnCartelera;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.ia.cinepolis.android.smartphone.widgets.FlowLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adaptador para cargar la lista de peliculas en cartelera de un cine
 * 
 */
public class PeliculaListaAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Private copy of the list passed to the constructor; positions index into this copy.
     */
    private ArrayList<PeliculaEnCartelera> todasPeliculas;
    Typeface typeface;
    int complejo;
    String url_base;
    private SparseArray<ArrayList<String>> horarios;
    private Calendar fecha;
    /**
     * The generic poster is shown while loading, for an empty URI and on failure; images use the
     * disc cache only, with RGB_565 and sampled scaling.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()

            .showStubImage(R.drawable.cartel_generico2)
            .showImageForEmptyUri(R.drawable.cartel_generico2)
            .showImageOnFail(R.drawable.cartel_generico2)
            .cacheInMemory(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisc(true)
            .build();

    public PeliculaListaAdapter(Activity activity, ArrayList<PeliculaEnCartelera> peliculas, Typeface fuente, Calendar fechaSeleccionada, int idComplejo) {
        this.todasPeliculas = new ArrayList<PeliculaEnCartelera>();
        this.todasPeliculas.addAll(peliculas);
        this.activity = activity;
        this.fecha = fechaSeleccionada;
        this.complejo = idComplejo;
        this.typeface = fuente;
        // The poster base comes from the "urlCarteles" key of the "urlMultimedia" preferences,
        // with a built-in fallback when the key is absent.
        url_base = activity.getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE).getString("urlCarteles", "http://www.cinepolis.com/_MOVIL/Android/cartel/xhdpi/");
        horarios = new SparseArray<ArrayList<String>>();
    }

    @Override
    public int getCount() {
        // The null guard makes the count 0 instead of throwing.
        return (todasPeliculas != null) ? todasPeliculas.size() : 0;
    }

    @Override
    public PeliculaEnCartelera getItem(int position) {
        return todasPeliculas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View peliculaView;
        if (convertView == null) {
            // Convert views are reused, so every field below is rebound on each call, not only
            // when a row is first inflated.
            peliculaView = activity.getLayoutInflater().inflate(R.layout.item_pelicula_cartelera, null);
        } else {
            peliculaView = convertView;
        }

        ImageView poster = (ImageView) peliculaView.findViewById(R.id.poster);
        PeliculaEnCartelera peliculaActual = todasPeliculas.get(position);

        // The full poster address is the preference base followed by the movie's poster file name.
        ImageLoader.getInstance().displayImage(url_base + peliculaActual.getImagenCartel(), poster, options);
        TextView titulo = (TextView) peliculaView.findViewById(R.id.titulo);
        titulo.setText(peliculaActual.getTitulo());
        if (typeface != null) {
            titulo.setTypeface(typeface);
        }

        TextView clasificacion = (TextView) peliculaView.findViewById(R.id.clasificacion);
        clasificacion.setText(peliculaActual.getClasificacion());
        if (typeface != null) {
            clasificacion.setTypeface(typeface);
        }

        TextView duracion = (TextView) peliculaView.findViewById(R.id.duracion);
        // The localized label is placed in front of the duration value.
        duracion.setText(activity.getString(R.string.duracion_) + peliculaActual.getDuracion());
        if (typeface != null) {
            duracion.setTypeface(typeface);
        }

        LinearLayout layout = (LinearLayout) peliculaView.findViewById(R.id.lista_formatos_horarios);
        // A DAO is opened on every bind and closed before returning, so each visible row costs one
        // database read.
        CarteleraDAO dao = new CarteleraDAO(activity);
        SparseArray<String> formatos = dao.getFormatosPelicula(peliculaActual.getId());
        // The container is cleared first because a recycled row still holds the children of the
        // movie it showed before.
        layout.removeAllViews();
        for (int i = 0; i < formatos.size(); i++) {
            FlowLayout listahorarios = new FlowLayout(activity);
            listahorarios.setStyleParameters(8, 8, 0, false);
            if (horarios.get(formatos.keyAt(i)) != null) {
                ArrayList<String> list = horarios.get(formatos.keyAt(i));
            }
        }
        dao.close();
        return peliculaView;
    }

}
