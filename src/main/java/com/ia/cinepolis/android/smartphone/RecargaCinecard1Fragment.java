/*
 * Runs the first step of a Cinecard top-up: the user enters a card number and confirms. Confirming
 * hides the keyboard, checks the connection and the number's length, then shows a progress dialog
 * and runs VerificaTarjeta. That task asks SecurityService.tieneSaldo for the card's balance. The
 * task and the checks report back only through handler messages: 0 opens RecargaCinecard2Fragment
 * with the card and balance, 1 means an invalid number, 2 means an empty one, and anything else is
 * a service error. The static strTarjeta, saldo, activity and btn_confirmar fields carry state
 * between the fragment, the handler and the background thread.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.webservice.SecurityService;

public class RecargaCinecard1Fragment extends Fragment implements
		View.OnClickListener {

	private EditText tarjeta;
	/**
	 * Static so the handler can pass the same card number to the next step that was sent to the
	 * service.
	 */
	private static String strTarjeta;
	/**
	 * Written by doInBackground on a worker thread and read by the handler on message 0.
	 */
	protected static String saldo;
	private ProgressDialog progressDialog;

	private static Button btn_atras;
	private static Button btn_confirmar;

	/**
	 * Set on every onResume. The handler and mensajeSimple use it instead of getActivity().
	 */
	static Activity activity;

	VerificaTarjeta asyncTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_recarga_cinecard, container,
				false);
	}

	@Override
	public void onResume() {

		tarjeta = (EditText) getView().findViewById(R.id.numero_tarjeta);

		btn_atras = (Button) getView().findViewById(R.id.btn_atras);
		btn_atras.setOnClickListener(this);
		btn_confirmar = (Button) getView().findViewById(
				R.id.btn_confirmar);
		btn_confirmar.setOnClickListener(this);

		activity = getActivity();
		overrideFonts(getActivity(), getView());
		super.onResume();
	}

	private void overrideFonts(final Context context, final View v) {

		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setTypeface(MainActivity.robotoRegular);
			} else if (v instanceof Button) {
				((Button) v).setTypeface(MainActivity.robotoRegular);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reset to false on each confirm and set to true by the Back key, by cancelling the dialog or
	 * by a failure message. Only message 0 checks it, to drop a result that arrived after the user
	 * backed out.
	 */
	protected boolean cancelado;

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.btn_atras:
			GoogleAnalytics.RegistraEvento(getActivity(), "RecargaCineCash", "CancelarRecarga", "DatosPago");
			getActivity().onBackPressed();
			break;
		case R.id.btn_confirmar:
			
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				if(getActivity().getCurrentFocus()!=null) {
					// The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
				}
			
			cancelado = false;
			// With no connection an alert is shown and the click ends here, before the button is
			// disabled.
			if (!((MainActivity) getActivity()).checaConexion()) {
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos,
						R.string._alerta_);
				break;
			} else {
				// The button stays disabled until the handler runs, and every handler branch turns
				// it back on.
				btn_confirmar.setEnabled(false);
				// An AsyncTask instance can be executed only once, so a new one is made when none
				// exists or the previous one has finished.
				if (asyncTask != null) {
					if (asyncTask.getStatus() == AsyncTask.Status.FINISHED) {
						asyncTask = new VerificaTarjeta();
					}
				} else {
					asyncTask = new VerificaTarjeta();
				}

				strTarjeta = tarjeta.getText().toString().trim();

				// Only length is checked, and characters are not. For example, "12345" (length 5)
				// sends message 1 (cinecash_no_valida), "" sends message 2, and 16 or more
				// characters go on to the service.
				if (strTarjeta.length() < 16 && strTarjeta.length() > 0) {
					handler.sendEmptyMessage(1);
					break;
				}
				if (strTarjeta.length() == 0) {
					handler.sendEmptyMessage(2);
					break;
				}

				// setCancelable(true) together with setCanceledOnTouchOutside(false) means touches
				// outside the dialog do not dismiss it.
				progressDialog = ProgressDialog.show(getActivity(), "",
						getString(R.string.procesando));
				progressDialog.setCancelable(true);
				// Back dismisses the dialog without firing onCancel and marks the request
				// cancelled. Any key, not only Back, is consumed.
				progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

						if (keyCode == KeyEvent.KEYCODE_BACK) {
							dialog.dismiss();
							cancelado = true;
						}
						return true;
					}
				});

				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						mensajeSimple(R.string.error_conexion_fallo_servicio,
								R.string._alerta_);
						cancelado = true;

					}
				});

				// The trimmed card number is the task's only parameter, and doInBackground reads
				// it as params[0].
				asyncTask.execute(strTarjeta);

			}

			break;
		default:
			break;
		}
	}

	/**
	 * The no-argument Handler is bound to the Looper of the thread that builds the fragment.
	 * Messages sent from doInBackground are therefore handled on that thread, where the dialogs
	 * and buttons can be touched.
	 */
	Handler handler = new Handler() {
		private AlertDialog alertDialog;
		private AlertDialog.Builder builder;
		
		@Override
		public void handleMessage(Message msg) {
			// Every message, including the validation messages 1 and 2, first dismisses whatever
			// progress dialog is current.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case 0:
				
				btn_confirmar.setEnabled(true);
				// If the user cancelled while the request was running, the balance that was found
				// is dropped and no navigation happens.
				if (cancelado) {
					break;
				}
				((MainActivity) activity).onFragmentInteraction(
						RecargaCinecard2Fragment.newInstance(strTarjeta, saldo),
						R.string.cinecash, false, false, false, 0, false);
				break;
			case 1:

				builder = new AlertDialog.Builder(
						activity);
				builder.setMessage(
						R.string.cinecash_no_valida).setTitle(
						R.string._alerta_);

				builder.setCancelable(false);

				builder.setPositiveButton(R.string.aceptar,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
								
							}
						});

				alertDialog = builder.create();

				alertDialog.show();
				

				btn_confirmar.setEnabled(true);

				break;
				
			case 2:

				builder = new AlertDialog.Builder(
						activity);
				builder.setMessage(
						R.string.cinecash_numero_vacio).setTitle(
						R.string._alerta_);

				builder.setCancelable(false);

				builder.setPositiveButton(R.string.aceptar,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
								
							}
						});

				alertDialog = builder.create();

				alertDialog.show();
				

				btn_confirmar.setEnabled(true);

				break;

			// Message 3, sent when tieneSaldo throws, reaches this branch. It shows a service
			// error and marks the request as cancelled.
			default:
				btn_confirmar.setEnabled(true);
				mensajeSimple(R.string.error_conexion_fallo_servicio,
						R.string._alerta_);
				cancelado = true;
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Resolves both string resources through the static activity and then builds a dialog whose
	 * only button does nothing but close it.
	 */
	public void mensajeSimple(int mensaje, int titulo) {
		mensajeSimple(activity.getString(mensaje),
				activity.getString(titulo));
	}

	protected void mensajeSimple(String mensaje, String titulo) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setMessage(mensaje).setTitle(titulo);

		builder.setCancelable(false);

		builder.setPositiveButton(R.string.aceptar,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});

		AlertDialog alertDialog = builder.create();

		alertDialog.show();

	}

	/**
	 * If tieneSaldo throws, the task sends 3 and returns null. If it returns null, the task sends
	 * 1, treating the card as invalid. Otherwise it sends 0, and saldo holds the balance for the
	 * handler.
	 */
	private class VerificaTarjeta extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String tarjeta = params[0];

			try {
				SecurityService consulta = new SecurityService(
						getActivity());

				saldo = consulta.tieneSaldo(tarjeta);

			} catch (Exception e) {
				handler.sendEmptyMessage(3);
				return null;
			}
			if (saldo != null) {
			
				handler.sendEmptyMessage(0);
			} else {
				handler.sendEmptyMessage(1);
			}
			return saldo;
		}

	}

}
