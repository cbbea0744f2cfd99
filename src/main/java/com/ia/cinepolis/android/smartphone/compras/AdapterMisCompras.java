/*
 * Binds each Orden in the purchase list to a row showing a poster, the film name, and the
 * confirmation number with a formatted date. getView inflates a row only when no recycled view is
 * given, caches its child views in an ItemHolder stored as the view tag, and reads that holder
 * back for recycled rows instead of searching the layout again. The esPerfil flag only changes
 * padding and text size when a row is first built, so a recycled row keeps the sizing it was
 * created with.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterMisCompras extends ArrayAdapter<Orden> {
	Context context;
	int layoutResourceId;

	ArrayList<Orden> compras = null;

	private Boolean esPerfil; /**<-- Particularidad de este Adapter. */

    public AdapterMisCompras( Context context, int layoutResourceId, ArrayList<Orden> compras, Boolean esPerfil){
        super( context, layoutResourceId, compras );
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.compras = compras;
        this.esPerfil = esPerfil; /**<-- Particularidad de este Adapter. */
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ItemHolder holder = null;

		if (row == null){
			// The context passed to the constructor must be an Activity, or this cast throws
			// ClassCastException.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ItemHolder();
            holder.imgCartel = (ImageView) row.findViewById(R.id.image_cartel_item_mis_compras);
            holder.txtDetallePelicula = (TextView) row.findViewById(R.id.txt_detalle_item_mis_compras); /**<-- Numero de confirmación	*/
            holder.txtDetallePelicula.setTypeface(MainActivity.robotoLight);
            holder.txtNombrePelicula = (TextView) row.findViewById(R.id.txt_nombre_pelicula_item_mis_compras); /**<-- Nombre de pelicula */
            holder.txtNombrePelicula.setTypeface(MainActivity.robotoRegular);


            /**<-- Particularidad de este Adapter: ajustes de vista para el perfil. */
            if( esPerfil ){
                // These adjustments happen only while inflating; recycled rows come from this same
                // adapter and already carry them.
                row.setPadding(0,10,5,10);
                holder.txtDetallePelicula.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.txtNombrePelicula.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

			row.setTag(holder);
		}else{
			holder = (ItemHolder)row.getTag();
		}

		// The same list was given to the superclass, so position indexes the data the ListView
		// counts.
		Orden compra = compras.get(position);
		holder.txtNombrePelicula.setText(compra.nombrePelicula);
        // Example: booking id 123 gives "Número de confirmación: 123" on the first line and the
        // converted date on the second.
        holder.txtDetallePelicula.setText("Número de confirmación: "+compra.VistaBookingId+"\n"+Utils.convertirFechaString(compra.fechaOriginal));

        // The placeholder shows while the poster loads, and loading into a recycled ImageView
        // replaces that view's earlier request.
        Picasso.with(context).load(compra.rutaCartel).placeholder(R.drawable.cartel_generico).into(holder.imgCartel);

		return row;
	}

	static class ItemHolder{
		ImageView imgCartel;
		TextView txtNombrePelicula,txtDetallePelicula;
		Button btnEliminar;
	}
}
