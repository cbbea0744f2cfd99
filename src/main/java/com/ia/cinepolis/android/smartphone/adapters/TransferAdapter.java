/*
 * Renders transfer records in a list view, choosing per row between a transaction layout and a
 * load-more button layout based on the record's type field. Transaction rows show a recharge or
 * purchase label, a description chosen by type and operationType, a date with a Spanish month name
 * and a rounded amount, with the optional typeface applied. When a handler is given, a click on
 * the button row replaces the button with a progress bar and sends the handler a message equal to
 * the adapter's type. setType changes which message later clicks send.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.data.Transfer;
import com.ia.cinepolis.android.smartphone.utils.StringFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adaptador de los objetos de las transferencias.
 */

public class TransferAdapter extends ArrayAdapter<Transfer>{

	private List<Transfer> objects;
	private Activity activity;
	private Typeface typeface;
	private Handler handler;
	/**
	 * Read when the button is clicked, not when the row is built; 1 and 2 are the only values that
	 * send a message.
	 */
	private int type;
	/**
	 * Holds the month name most recently produced by monthLetter.
	 */
	private String resultMonth = "";
	
	/**
	 * Constructor del objeto
	 * @param activity
	 * @param resource
	 * @param objects
	 * @param typeface
	 * @param handler
	 * @param type
	 */
	public TransferAdapter(Activity activity, int resource, List<Transfer> objects,
			Typeface typeface, Handler handler, int type) {
		super(activity, resource, objects);
		this.objects = objects;
		this.activity = activity;
		this.typeface = typeface;
		this.handler = handler;
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public Transfer getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the row id.
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final LayoutInflater inflater = activity.getLayoutInflater();
		View transaccionView;
		if (convertView == null) {
			// A type below 0 marks the load-more button row; 0 and above are transactions.
			if (objects.get(position).type > -1) {
				transaccionView = inflater.inflate(R.layout.item_cinecash, null);
			} else {
				transaccionView = inflater.inflate(R.layout.boton_mas_item,
						null);
			}
		} else {
			if (objects.get(position).type > -1) {
				transaccionView = inflater.inflate(R.layout.item_cinecash, null);
			} else {
				transaccionView = inflater.inflate(R.layout.boton_mas_item,
						null);
			}
		}
		if (objects.get(position).type > -1) {
			TextView typeView = (TextView) transaccionView
					.findViewById(R.id.tipo_transaccion);
			// Type 1 shows the recharge label; any other non-negative type shows the purchase
			// label.
			typeView
					.setText(objects.get(position).type == 1 ? R.string.recarga
							: R.string.compra);
			if (typeface != null) {
				typeView.setTypeface(typeface);
			}
			TextView descriptionView = (TextView) transaccionView
					.findViewById(R.id.descripcion);
			// Type 2 shows the stored description after the same character replacement; type 1
			// picks a fixed string from operationType. Other cases leave the description as the
			// layout defines it.
			if (objects.get(position).type == 2) {
				descriptionView.setText(objects.get(position).descripcion
						.replace("Ã©", "é"));
			} else if (objects.get(position).type == 1) {
				if (objects.get(position).operationType
						.equals("TRANSFERENCE_FROM_CINECARD")) {
					descriptionView
							.setText(R.string.transferencia_tarjeta_cinecash_);
				} else if (objects.get(position).operationType
						.equals("TRANSFERENCE_FROM_BANKCARD")) {
					descriptionView
							.setText(R.string.transferencia_tarjeta_credito);
				}
			}
			if (typeface != null) {
				descriptionView.setTypeface(typeface);
			}
			TextView dateView = (TextView) transaccionView
					.findViewById(R.id.fecha_transaccion);
			// Formatted as dd/MM/yyyy HH:mm:ss, characters 0-2 hold the day, 3-5 the month and
			// 6-19 the year and time. For a month field of 11, monthLetter gives " Noviembre ",
			// and the text becomes the day, then " Noviembre ", then the year and time.
			Date date = StringFormatUtils
					.parseFromString(objects.get(position).transferDate);
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd/MM/yyyy HH:mm:ss");
			String dateSend = monthLetter(Integer.parseInt(dateFormat.format(
					date).substring(3, 5)));
			dateView.setText(dateFormat.format(date).substring(0, 2) + dateSend
					+ dateFormat.format(date).substring(6, 19));
			if (typeface != null) {
				dateView.setTypeface(typeface);
			}
			TextView creditsView = (TextView) transaccionView
					.findViewById(R.id.creditos);
			// The amount string is parsed as a decimal and rounded to the nearest whole number,
			// with halves going up, e.g. "12.5" becomes 13.
			long pointsEarned = Math.round(Double
					.parseDouble(objects.get(position).amount));
			creditsView.setText("" + pointsEarned);
			if (typeface != null) {
				creditsView.setTypeface(typeface);
			}
		} else {
			if (handler != null) {
				final ProgressBar bar = (ProgressBar) transaccionView
						.findViewById(R.id.progress_mas);
				final Button button = (Button) transaccionView
						.findViewById(R.id.boton_mas);
				// Each click hides the button and shows the progress bar, but only types 1 and 2
				// send a message.
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						bar.setVisibility(View.VISIBLE);
						button.setVisibility(View.GONE);
						if (type == 1) {
							handler.sendEmptyMessage(1);
						} else if (type == 2) {
							handler.sendEmptyMessage(2);
						}
					}
				});
			}
		}
		return transaccionView;
	}

	/**
	 * Maps months 1 to 12 to Spanish names padded with spaces, storing each in resultMonth before
	 * returning it.
	 */
	private String monthLetter(int month) {

		switch (month) {
		case 1:
			resultMonth = " Enero ";
			break;
		case 2:
			resultMonth = " Febrero ";
			break;
		case 3:
			resultMonth = " Marzo ";
			break;
		case 4:
			resultMonth = " Abril ";
			break;
		case 5:
			resultMonth = " Mayo ";
			break;
		case 6:
			resultMonth = " Junio ";
			break;
		case 7:
			resultMonth = " Julio ";
			break;
		case 8:
			resultMonth = " Agosto ";
			break;
		case 9:
			resultMonth = " Septiembre ";
			break;
		case 10:
			resultMonth = " Octubre ";
			break;
		case 11:
			resultMonth = " Noviembre ";
			break;
		case 12:
			resultMonth = " Diciembre ";
			break;
		}
		return resultMonth;
	}

}
