/*
 * Adapter over PeliculaSimple items, shown either as a poster grid or as a search-result list, and
 * filterable by text. It keeps two lists: todasPeliculas, a fixed copy of the input that the
 * filter searches, and listaPeliculas, the list on screen, which the filter replaces before
 * notifying observers. Rows with a poster image name show the poster and restore the title's size
 * and padding saved in its tag at inflation. Rows without one hide the poster and show the title
 * in upper case, with the search text underlined and bold. Base URLs come from the urlMultimedia
 * preferences.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.data.PeliculaSimple;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * Adaptador para la lista de peliculas
 * 
 */
public class PeliculaSimpleAdapter extends BaseAdapter implements Filterable {

    private final Activity activity;
    /**
     * Chooses between the pelicula_item (grid) and pelicula_busqueda layouts, but only when a row
     * is inflated.
     */
    boolean isGrid;
    /**
     * The list on screen; it starts as a copy of the input and publishResults replaces it.
     */
    private ArrayList<PeliculaSimple> listaPeliculas = new
            ArrayList<PeliculaSimple>();
    /**
     * Unfiltered source; every filter pass searches this list, never the current filtered one.
     */
    private ArrayList<PeliculaSimple> todasPeliculas;
    Typeface typeface;
    String urlCartelesBase;
    String urlGaleriaBase;
    /**
     * Text highlighted in titles of rows without a poster; it is set only in the constructor, not
     * by the filter.
     */
    private String cs = "";
    String urlThumbsBase;
    String urlTrailerBase;
    /**
     * The generic poster is the stub while loading, the image for an empty URI and the image on
     * failure.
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

    public PeliculaSimpleAdapter(Activity activity, ArrayList<PeliculaSimple> peliculas, Typeface fuente, boolean isGrid, String csend) {
        this.listaPeliculas.addAll(peliculas);
        this.todasPeliculas = new ArrayList<PeliculaSimple>();
        this.todasPeliculas.addAll(peliculas);
        this.activity = activity;
        this.typeface = fuente;
        this.isGrid = isGrid;
        this.cs=csend;
        SharedPreferences preferences = activity.getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);
        // Each key falls back to its built-in address when the preference is absent.
        urlCartelesBase = preferences.getString("urlCarteles", "http://www.cinepolis.com/_MOVIL/Android/cartel/xhdpi/");
        urlGaleriaBase = preferences.getString("urlGaleria", "http://www.cinepolis.com/_MOVIL/Android/galeria/xhdpi/");
        urlThumbsBase = preferences.getString("urlGaleriaThumbs", "http://www.cinepolis.com/_MOVIL/Android/galeria/thumb/xhdpi/");
        urlTrailerBase = preferences.getString("urlTrailer", "http://movil.cinepolis.com/Android/trailer/");
    }

    @Override
    public int getCount() {
        return (listaPeliculas != null) ? listaPeliculas.size() : 0;
    }

    @Override
    public PeliculaSimple getItem(int position) {
        return listaPeliculas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View peliculaView;
        if (convertView == null) {
            LayoutInflater inflater;

            inflater = activity.getLayoutInflater();

            if (isGrid) {
                peliculaView = inflater.inflate(R.layout.pelicula_item, null);
            } else {
                peliculaView = inflater.inflate(R.layout.pelicula_busqueda, null);
            }
            TextView nuevoTitulo = (TextView) peliculaView.findViewById(R.id.titulo);
            // Saves the inflated title's text size in pixels and its left, top, right and bottom
            // padding, so that poster rows can undo the changes a highlight row made to a recycled
            // view.
            nuevoTitulo.setTag(new float[]{nuevoTitulo.getTextSize(), nuevoTitulo.getPaddingLeft(), nuevoTitulo.getPaddingTop(), nuevoTitulo.getPaddingRight(), nuevoTitulo.getPaddingBottom()});
        } else {
            peliculaView = convertView;
        }

        TextView titulo = (TextView) peliculaView.findViewById(R.id.titulo);
        titulo.setText(listaPeliculas.get(position).getTitulo());
        ImageView poster = (ImageView) peliculaView.findViewById(R.id.poster);
        if (listaPeliculas.get(position).getImagenCartel() != null) {
            ImageLoader.getInstance().displayImage(urlCartelesBase + listaPeliculas.get(position).getImagenCartel(), poster, options);
            poster.setVisibility(View.VISIBLE);
            float[] base = (float[]) titulo.getTag();
            // COMPLEX_UNIT_PX is needed because getTextSize returned pixels; the default sp unit
            // would scale the size a second time.
            titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, base[0]);
            titulo.setPadding((int) base[1], (int) base[2], (int) base[3], (int) base[4]);
            if (typeface != null) {
                titulo.setTypeface(typeface);
            }
        } else {
            poster.setVisibility(View.GONE);
        	// The int overload sets the size in sp.
        	titulo.setTextSize(17);
        	// resalta el texto buscado dentro del titulo
        	String resaltar=titulo.getText().toString().toUpperCase();
        	titulo.setText(Html.fromHtml(resaltar.replace(cs.toUpperCase(), "<u><b>"+cs.toUpperCase()+"</b></u>")), TextView.BufferType.SPANNABLE);
        	// Fixed padding for search rows; the saved tag values undo it when this view is later
        	// bound to a poster row.
        	titulo.setPadding(10, 40, 0, 0);
        }
        return peliculaView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Replaces the list reference. When the constraint was null the value is
                // todasPeliculas itself, so the shown list and the source become the same object.
                listaPeliculas = (ArrayList<PeliculaSimple>) results.values; // Assign
                // the
                // data
                // to
                // the
                // List
                notifyDataSetChanged(); // Let the adapter know about the updated
                // list
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults(); // Holds the results
                // of a filtering
                // operation in
                // values
                ArrayList<PeliculaSimple> filteredArrayNames = new ArrayList<PeliculaSimple>();
                
                
                // Compara el texto escrito por el cliente y encuentra nombres que contengan el texto escrito
                if (constraint == null) {
                    results.values = todasPeliculas;
                    results.count = todasPeliculas.size();
                }
                else {
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < todasPeliculas.size(); i++) {
                        String dataNames = todasPeliculas.get(i).toString();
                        if (dataNames.toLowerCase().contains(constraint.toString())) {
                            filteredArrayNames.add(todasPeliculas.get(i));
                        }
                    }
                    results.count = filteredArrayNames.size();
                    results.values = filteredArrayNames;
                }
                return results;
            }
        };
        return filter;
    }
}
