/*
 * Runs the confirmation step of a Cinecard top-up: it shows the balance of the card entered in the
 * previous step. Confirming runs VerificaTarjeta, which sends the card, the channel, the stored
 * email and the balance to SecurityService.transferFromGiftCertificate. A static handler reacts to
 * the result. Message 0 pops three back-stack entries and opens RecargaCinecard3Fragment, 1 shows
 * the server's error text, and any other value shows a generic service error. The static activity,
 * progressDialog, btn_confirmar, saldo and resultado fields are shared by the instance, the
 * handler and the static mensajeSimple overloads. onDestroy clears them, and the handler ignores
 * any message that arrives after that.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.webservice.SecurityService;

public class RecargaCinecard2Fragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Set by the background task. When estatus is not 0, the handler reads mensajeError from it.
	 */
	public static RespuestaCinecash resultado;
	private Button btn_atras;

	private String tarjeta;

	private static Button btn_confirmar;

	static FragmentActivity activity;
	protected static Dialog progressDialog;

	VerificaTarjeta asyncTask;

	private static final String TARJETA = "tarjeta";
	private static final String SALDO = "saldo";

	/**
	 * Static so the static handler can pass the balance to the final screen. onCreate loads it
	 * from the arguments.
	 */
	private static String saldo;

	public static RecargaCinecard2Fragment newInstance(String tarjeta,
			String saldo) {
		RecargaCinecard2Fragment fragment = new RecargaCinecard2Fragment();
		Bundle args = new Bundle();
		args.putString(TARJETA, tarjeta);
		args.putString(SALDO, saldo);
		fragment.setArguments(args);
		return fragment;
	}

	public RecargaCinecard2Fragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			tarjeta = getArguments().getString(TARJETA);
			saldo = getArguments().getString(SALDO);
		}
		activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recarga_cinecard2, container,
				false);
	}

	@Override
	public void onResume() {

		TextView view = (TextView) getView().findViewById(
				R.id.label_compra_cinecash2);

		// The balance from the previous step is inserted into cinecash_tarjeta_saldo.
		view.setText(String.format(getString(R.string.cinecash_tarjeta_saldo),
				saldo));

		btn_atras = (Button) getView().findViewById(R.id.btn_atras);
		btn_atras.setOnClickListener(this);
		btn_confirmar = (Button) getView().findViewById(
				R.id.btn_confirmar);
		btn_confirmar.setOnClickListener(this);
		overrideFonts(getActivity(), getView());
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// The shared statics are cleared only while they still belong to this fragment's activity.
		// If another activity has since overwritten them, its references are kept.
		if (activity == getActivity()) {
			activity = null;
			progressDialog = null;
			btn_confirmar = null;
		}
		super.onDestroy();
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

	protected boolean cancelado;

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_atras:
			GoogleAnalytics.RegistraEvento(getActivity(), "RecargaCineCash", "CancelarRecarga", "Confirmacion");
			getActivity().onBackPressed();
			break;
		case R.id.btn_confirmar:
			cancelado = false;
			// The button is disabled before the connection check. Both the no-connection path and
			// every handler branch turn it back on.
			btn_confirmar.setEnabled(false);
			if (!((MainActivity) getActivity()).checaConexion()) {
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos,
						R.string._alerta_);
				btn_confirmar.setEnabled(true);
			} else {
				progressDialog = ProgressDialog.show(getActivity(), "",
						getString(R.string.procesando));
				progressDialog.setCancelable(true);
				// Any key sets cancelado, but only Back dismisses the dialog. Returning true
				// consumes every key.
				progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

						if (keyCode == KeyEvent.KEYCODE_BACK) {
							dialog.dismiss();
						}
						cancelado = true;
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

				// A finished AsyncTask cannot run again, so a new one is created when none exists
				// or the last one has finished.
				if (asyncTask == null) {
					asyncTask = new VerificaTarjeta();
				} else if (asyncTask.getStatus() == AsyncTask.Status.FINISHED) {
					asyncTask = new VerificaTarjeta();
				}

				// The card comes from this fragment's arguments, not from the previous step's
				// static field.
				asyncTask.execute(tarjeta);

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Static, so it is tied to no instance and reaches UI state only through the static fields. It
	 * is bound to the Looper of the thread that initializes this class.
	 */
	static Handler handler = new Handler() {
	
		@Override
		public void handleMessage(Message msg) {
			// After onDestroy has cleared the statics, a late result is dropped with no dialog and
			// no navigation.
			if (activity == null || progressDialog == null || btn_confirmar == null) {
				return;
			}
			progressDialog.dismiss();

			btn_confirmar.setEnabled(true);

			switch (msg.what) {
			case 0:
				// Each popBackStackImmediate removes the top back-stack entry at once. If fewer
				// than three entries exist, the extra calls pop nothing. The final screen is
				// pushed afterwards.
				FragmentManager fmanager = activity.getSupportFragmentManager();
				fmanager.popBackStackImmediate();
				fmanager.popBackStackImmediate();
				fmanager.popBackStackImmediate();
				((MainActivity) activity).onFragmentInteraction(
						RecargaCinecard3Fragment.newInstance(saldo), R.string.cinecash, false, false, true, 2, false);
				break;
			case 1:
				// Shows the server's own mensajeError text under the _alerta_ title.
				mensajeSimple(resultado.mensajeError, R.string._alerta_);
				break;

			default:
				mensajeSimple(R.string.error_conexion_fallo_servicio,
						R.string._alerta_);
				break;
			}
			super.handleMessage(msg);
		}

	};

	public static void mensajeSimple(int mensaje, int titulo) {
		mensajeSimple(activity.getString(mensaje),
				activity.getString(titulo));
	}

	public static void mensajeSimple(String mensaje, int titulo) {
		mensajeSimple(mensaje, activity.getString(titulo));
	}

	protected static void mensajeSimple(String mensaje, String titulo) {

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

	public class VerificaTarjeta extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String tarjeta = params[0];

			// The email is read from the "cinecash" preferences under "cinecash_correo", and is ""
			// if it was never stored.
			String stCorreo = activity.getSharedPreferences(
					"cinecash", Context.MODE_PRIVATE).getString(
							"cinecash_correo", "");
			try {
					SecurityService transfiere = new SecurityService(
							getActivity());

					// The channel is an integer resource, and saldo is the balance that was shown
					// to the user on this screen.
					resultado = transfiere.transferFromGiftCertificate(tarjeta,
							activity.getResources().getInteger(
									R.integer.channel), stCorreo, saldo);

			} catch (Exception e) {
				handler.sendEmptyMessage(3);
				// resultado is missing or stale after a failed call
				return saldo;
			}
			// estatus 0 means success and sends message 0. Any other value sends 1, so the handler
			// shows resultado.mensajeError.
			if (resultado.estatus == 0) {

				handler.sendEmptyMessage(0);
			} else {
				handler.sendEmptyMessage(1);
			}
			return saldo;
		}

	}

}
