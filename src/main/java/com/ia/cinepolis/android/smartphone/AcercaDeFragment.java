/*
 * Shows an about screen: the app version, fixed text and buttons that open support email, web
 * pages, terms and privacy notices. Each resume reads the stored country id, applies
 * MainActivity's shared fonts and adapts the terms and CineCash privacy buttons for countries
 * other than 1. Every click first asks MainActivity.checaConexion for connectivity, then launches
 * an external intent. When offline, a static alert helper shows a message. That helper borrows a
 * static activity reference that view creation sets and view destruction clears.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.utils.Utils;

public class AcercaDeFragment extends Fragment implements View.OnClickListener {

	/**
	 * Static so the static mensajeSimple helpers can build dialogs without an instance; valid only
	 * between onCreateView and onDestroyView.
	 */
	static Activity activity;

	/**
	 * Refreshed from preferences on every resume, so a country change made elsewhere shows up when
	 * the screen returns.
	 */
	private int id_pais;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before any mensajeSimple call, which dereferences this field.
		activity = getActivity();
		return inflater.inflate(R.layout.fragment_blank, container, false);
	}

	@Override
	public void onDestroyView() {
		// Clears the reference only if it still holds this fragment's activity, so a newer
		// instance that already stored its own value keeps it.
		if (activity == getActivity()) {
			activity = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		//Determinar el país del que se trata si no es México
		SharedPreferences prefs = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		// Defaults to 1 when no country was saved, which keeps the one-line terms layout and the
		// CineCash button unused.
		id_pais = prefs.getInt("pais", 1);
		
		TextView txtVersion = (TextView) getView().findViewById(R.id.txt_contenido_del_sitio);
		txtVersion.setTypeface(MainActivity.robotoRegular);

		// The BlackBerry build shows a fixed version string instead of reading package info.
		if (Utils.isBlackBerry()) {
			txtVersion.setText(getString(R.string.acerca_de_version_BB));
		} else {
			try {
				// If the package lookup throws, the catch below leaves the text as the layout
				// defines it.
				String versionNumber = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
				// The resource string is a format pattern; the version name fills its placeholder.
				txtVersion.setText(String.format(getString(R.string.acerca_de_version), versionNumber));

			} catch (PackageManager.NameNotFoundException e) {
			}
		}

		TextView txtCine = (TextView) getView().findViewById(R.id.txt_cinepolis_de_mexico);
		txtCine.setTypeface(MainActivity.robotoRegular);

		TextView txtCorp = (TextView) getView().findViewById(R.id.txt_direccion_corporativo_cinepolis);
		txtCorp.setTypeface(MainActivity.robotoRegular);

		Button btnIAInteractive = (Button) getView().findViewById(R.id.btn_soporte_ia_interactive);
		btnIAInteractive.setOnClickListener(this);
		btnIAInteractive.setTypeface(MainActivity.robotoBold);

		Button btnDesarrolladoIA = (Button) getView().findViewById(R.id.btn_desarrollado_por_ia_interactive);
		btnDesarrolladoIA.setOnClickListener(this);
		btnDesarrolladoIA.setTypeface(MainActivity.robotoBold);

		Button btnTerminoCond = (Button) getView().findViewById(R.id.btn_terminos_y_condiciones);
		// Replaces the layout's params with full-size, zero-margin ones and a one-line label, so
		// the button drops its default margins.
		if(id_pais != 1){
			//Si no es México, ajusta el tamaño de boton para no sea tan amplio y letra también para que encaje bien.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			layoutParams.setMargins(0, 0, 0, 0);
			btnTerminoCond.setLayoutParams(layoutParams);
			btnTerminoCond.setText(R.string.terminos_y_condiciones_una_linea);
		}
		btnTerminoCond.setOnClickListener(this);
		btnTerminoCond.setTypeface(MainActivity.robotoRegular);

		Button btnPrivacidad = (Button) getView().findViewById(R.id.btn_aviso_de_privacidad);
		btnPrivacidad.setOnClickListener(this);
		btnPrivacidad.setTypeface(MainActivity.robotoBold);


		Button btnAvisoPrivacidadCineCash = (Button) getView().findViewById(R.id.btn_aviso_privacidad_cinecash);
		// The click listener is attached only when the button stays visible.
		if(id_pais != 1){
			//Si es otro país que no sea México, no aparecerá este botón
			btnAvisoPrivacidadCineCash.setVisibility(View.GONE);
		}else {
			btnAvisoPrivacidadCineCash.setOnClickListener(this);
		}
		btnAvisoPrivacidadCineCash.setTypeface(MainActivity.robotoRegular);

		// Views are configured before super.onResume.
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Every case checks connectivity first; offline taps show the same alert instead of
		// launching anything.
		switch(v.getId()){
		case R.id.btn_soporte_ia_interactive:
			if(((MainActivity)getActivity()).checaConexion()){
				// Sending Email
				String mailId = "";
				// The mailto URI carries no recipient; the address comes from EXTRA_EMAIL below.
				Intent intentEmail = new Intent(Intent.ACTION_SEND, Uri.fromParts("mailto", mailId, null));
				// Setting the type to message/rfc822 narrows the chooser to apps that handle
				// email.
				intentEmail.setType("message/rfc822");

				intentEmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getString( R.string.soporte_ia_interactive_com)});
				try {
					// The chooser lets the user pick a mail app; if no activity matches, the
					// exception is printed and nothing opens.
					getActivity().startActivity(Intent.createChooser(intentEmail, "Email..."));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			break;
		case R.id.btn_desarrollado_por_ia_interactive:
			if(((MainActivity)getActivity()).checaConexion()){
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ruta_ia_com_mx)));
				startActivity(intent);
			}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			break;
		case R.id.btn_terminos_y_condiciones:
			if(((MainActivity)getActivity()).checaConexion()){
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ruta_terminos)));
				startActivity(intent);
			}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			break;
		case R.id.btn_aviso_de_privacidad:
			if(((MainActivity)getActivity()).checaConexion()){
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ruta_privacidad)));
				startActivity(intent);
			}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			break;
		case R.id.btn_aviso_privacidad_cinecash:
			if(((MainActivity)getActivity()).checaConexion()){
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ruta_terminos_cinecash)));
				startActivity(intent);
			}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			break;
		}
	}

	/**
	 * Resolves both resource ids through the static activity, so it fails if no fragment view
	 * currently exists.
	 */
	public static void mensajeSimple(int mensaje, int titulo) {
		mensajeSimple(activity.getString(mensaje), activity.getString(titulo));
	}
	protected static void mensajeSimple(String mensaje, String titulo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(mensaje)
		.setTitle(titulo);
		// Not cancelable, so only the Accept button dismisses the dialog.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			// The empty handler just lets the button close the dialog.
			public void onClick(DialogInterface dialog, int id) {}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}
