/*
 * Array adapter that lists club point transactions. Each item_transaccion row shows the complex
 * name, a formatted date and signed points, each in an optional typeface. The points shown are the
 * earned points, or the negative of the redeemed points when earned is zero. Dates arrive as
 * compact digit strings, and obtieneFecha rewrites them as Spanish month-name text, using the
 * current time when parsing fails.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.data.TransaccionClubCinepolis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adaptador para la lista de conceptos 
 * de Puntos Club Cinepolis
 * 
 */
public class TransaccionAdapter extends ArrayAdapter<TransaccionClubCinepolis> {

	/**
	 * The same list given to the ArrayAdapter constructor; count, items and rows are all read from
	 * it directly.
	 */
	private List<TransaccionClubCinepolis> objects;

	private Activity activity;

	private Typeface typeface;

	public TransaccionAdapter(Activity context, int textViewResourceId,
			List<TransaccionClubCinepolis> objects, Typeface typeface) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.activity = context;
		this.typeface = typeface;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public TransaccionClubCinepolis getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View transaccionView;
		if (convertView == null) {
			transaccionView = activity.getLayoutInflater().inflate(R.layout.item_transaccion, null);
		} else {
			transaccionView = convertView;
		}

		TextView complejo = (TextView) transaccionView.findViewById(R.id.complejo);
		complejo.setText(objects.get(position).getComplex_name());
		if (typeface != null) {
			complejo.setTypeface(typeface);
		}

		TextView fecha = (TextView) transaccionView.findViewById(R.id.fecha);
		fecha.setText(obtieneFecha(objects.get(position).getTransaction_dateTime()));
		if (typeface != null) {
			fecha.setTypeface(typeface);
		}

		TextView puntos = (TextView) transaccionView.findViewById(R.id.puntos);
		// Both point values are strings and must parse as doubles. Example: earned "0" with
		// redeemed "150" shows "-150.00 pts."; earned "25.5" shows "25.50 pts.".
		double puntosD= Double.parseDouble(objects.get(position).getPointsEarned());
		if(puntosD==0){
			//obtenemos los puntos canjeados
			puntosD= 0-Double.parseDouble(objects.get(position).getPointsRedeemed());
		}
		// Locale.ENGLISH makes the decimal separator a dot whatever the device locale.
		puntos.setText(String.format(Locale.ENGLISH, "%.02f pts.", puntosD));
		if (typeface != null) {
			puntos.setTypeface(typeface);
		}
		return transaccionView;
	}

	/**
	 * Expects at least 14 digits: year at 0-4, month 4-6, day 6-8, hour 8-10, minute 10-12, second
	 * 12-14. Shorter input makes substring throw before the try block is reached.
	 */
	private String obtieneFecha(String transaction_dateTime) {
		String anio = transaction_dateTime.substring(0, 4);
		String mes = transaction_dateTime.substring(4, 6);
		String dia = transaction_dateTime.substring(6, 8);
		String hora = transaction_dateTime.substring(8, 10);
		String minuto = transaction_dateTime.substring(10, 12);
		String segundo = transaction_dateTime.substring(12, 14);

		String fecha = dia + "-" + mes + "-" + anio + " " + hora + ":" + minuto + ":" + segundo;
		Date date;
		try{//si falla el formato usamos la fecha actual
			// Parses the rebuilt day-month-year string with the default locale; any exception puts
			// the current time in its place.
			date = new SimpleDateFormat("d-MM-y k:m:s").parse(fecha);
		}catch (Exception e) {
			date = new Date();
		}
		
		Locale locale = new Locale("es", "ES");
		// Formats as the full Spanish month name, day, year and 12-hour time with a marker. The
		// next line capitalizes the first letter, and the markers "a.m." and "p.m." are turned
		// into AM and PM.
		String final_date = new SimpleDateFormat("MMMM d y h:mma", locale).format(date);
		final_date=final_date.substring(0,1).toUpperCase()+final_date.substring(1);
		final_date=final_date.replace("a.m.", "AM").replace("p.m.", "PM");
		return final_date;

	}

}
