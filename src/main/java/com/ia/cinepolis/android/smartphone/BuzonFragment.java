/*
 * Shows a two-tab feedback form, one tab for suggestions and one for complaints, and sends the
 * filled form to a web service. onActivityCreated builds and styles the tabs. onResume loads the
 * city list, binds every spinner and text field, and installs the listeners. Choosing a city in
 * either tab asks the WebServicesManager for that city's complexes with message code 1, and the
 * handler then refills one complex adapter shared by both tabs. onClick checks the pressed tab's
 * fields and posts them with code 0; the handler reads the reply through manager.getDocument(),
 * shows success or failure and logs an analytics event. The static dialog helpers use the activity
 * captured in onCreateView, so that method must run before any of them.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.data.Ciudades;
import com.ia.cinepolis.android.smartphone.data.Complejo_ws;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.PasswordUtils;
import com.ia.cinepolis.android.smartphone.utils.StringFormatUtils;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Acts as the click listener for both send buttons; onClick tells them apart by view id.
 */
public class BuzonFragment extends Fragment implements View.OnClickListener {

	private TabHost host;

	/**
	 * Backs both complex spinners through the complejos list; handler case 1 replaces it with a
	 * new adapter over the same list.
	 */
	private ArrayAdapter<Complejo_ws> adapter;
	private ArrayList<Complejo_ws> complejos;

	private Spinner sp_queja_complejos;
	private Spinner sp_felicita_complejos;
	private Spinner sp_queja_servicio;
	private Spinner sp_felicita_servicio;
	private Spinner sp_queja_ciudad;
	private Spinner sp_felicita_ciudad;

	/**
	 * Selected spinner positions, where -1 means nothing chosen yet; onClick rejects a submission
	 * while its tab's value is still negative.
	 */
	int queja_complejo = -1;
	int felicita_complejo = -1;
	int queja_servicio = -1;
	int felicita_servicio = -1;
	private int queja_ciudad = -1;
	private int felicita_ciudad = -1;

	private EditText et_queja_nombre, et_felicita_nombre, et_queja_correo,
			et_felicita_correo, et_queja_celular, et_felicita_celular,
			et_queja_comentario, et_felicita_comentario;

	/**
	 * Static so the static mensajeSimple helpers can build dialogs; each onCreateView overwrites
	 * it with the current host activity.
	 */
	private static FragmentActivity activity;
	/**
	 * Filled in onResume from the JSON kept in shared preferences.
	 */
	Ciudades[] ciudades;

	private ArrayAdapter<Ciudades> ciudadesAdapter;
	/**
	 * Records which button was pressed last so the handler can label the analytics event of the
	 * reply; it is set before the connection check, so an attempt that is refused still changes
	 * it.
	 */
	private Boolean EsQueja = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Captured first because the static dialog helpers and the success dialog need it.
		activity = getActivity();
		// Resize mode shrinks the window when the keyboard opens, so the lower form fields can
		// still be scrolled into view.
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return inflater.inflate(R.layout.fragment_buzon, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Resources res = getResources();
		// Converts the 60dp tab height below to pixels; with density 2.0 the tabs become 120 px
		// tall.
		float density = res.getDisplayMetrics().density;

		host = (TabHost) getView().findViewById(android.R.id.tabhost);
		// fragment_buzon is shared with the current app's BuzonActivity: these tabs start hidden and
		// cover that screen's views here.
		host.setVisibility(View.VISIBLE);
		// A TabHost found with findViewById must be set up before tabs can be added.
		host.setup();

		// Tab order is suggestion first, complaint second; each tab shows the layout block with
		// the given id.
		host.addTab(host.newTabSpec(getString(R.string.buzon_sugerencia))
				.setIndicator(getString(R.string.buzon_sugerencia))
				.setContent(R.id.sugerencia));
		host.addTab(host.newTabSpec(getString(R.string.buzon_queja))
				.setIndicator(getString(R.string.buzon_queja))
				.setContent(R.id.queja));

		// First pass: swaps each tab title's font for Roboto Bold or Roboto Regular, chosen by
		// whether the current typeface is bold.
		Typeface robotoBold = null;
		for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {
			TextView tv = (TextView) host.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			if (tv.getTypeface() != null
					&& tv.getTypeface().getStyle() == Typeface.BOLD)
				robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
			else
				robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
			if (robotoBold != null)
				tv.setTypeface(robotoBold);
		}

		// Second pass sets the fixed tab height, centres each title in white, allows it to wrap to
		// several lines, and applies the same font choice again.
		for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {

			View view = host.getTabWidget().getChildTabViewAt(i);
			if (view != null) {
				view.getLayoutParams().height = (int) (60 * density);

				TextView textView = (TextView) view
						.findViewById(android.R.id.title);
				// The instanceof check is also false for null, so a tab without a title view is
				// skipped.
				if (textView instanceof TextView) {
					textView.setGravity(Gravity.CENTER);
					textView.setTextSize(16);
					textView.setSingleLine(false);
					textView.setTextColor(getActivity()
							.getResources().getColor(R.color.blanco));

					textView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
					textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
					robotoBold = null;
					if (textView.getTypeface() != null
							&& textView.getTypeface().getStyle() == Typeface.BOLD)
						robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
					else
						robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");

					if (robotoBold != null)
						textView.setTypeface(robotoBold);
				}
			}
		}
		// On API 10 and older, each tab that has a title gets the holo indicator drawable as its
		// background.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			TabWidget widget = host.getTabWidget();
			for (int i = 0; i < widget.getChildCount(); i++) {
				View v = widget.getChildAt(i);
				TextView tv = (TextView) v.findViewById(android.R.id.title);
				if (tv == null) {
					continue;
				}
				v.setBackgroundResource(R.drawable.tab_indicator_holo);
			}

		}

	}

	@Override
	public void onResume() {
		// A new, empty list on every resume; the complex adapter built below is backed by it.
		complejos = new ArrayList<Complejo_ws>();

		SharedPreferences prefs = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		// The "[]" default makes a missing key parse to an empty array rather than null, so the
		// city spinners just show no items.
		String ciudadesSt = prefs.getString("ciudades", "[]");
		Gson gson = new Gson();
		ciudades = gson.fromJson(ciudadesSt, Ciudades[].class);

		sp_queja_complejos = (Spinner) getView().findViewById(
				R.id.queja_complejo);
		sp_felicita_complejos = (Spinner) getView().findViewById(
				R.id.felicita_complejo);
		sp_queja_ciudad = (Spinner) getView().findViewById(R.id.queja_ciudad);
		sp_felicita_ciudad = (Spinner) getView().findViewById(
				R.id.felicita_ciudad);

		// One city adapter serves both city spinners. Its getView override styles only the closed
		// spinner view; drop-down rows use the layout set below.
		ciudadesAdapter = new ArrayAdapter<Ciudades>(getActivity(),
				android.R.layout.simple_spinner_item, ciudades) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				TextView v = (TextView) super.getView(position, convertView,
						parent);
				Typeface robotoBold = null;
				if (v.getTypeface() != null
						&& v.getTypeface().getStyle() == Typeface.BOLD)
					robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
				else
					robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");

				if (robotoBold != null)
					v.setTypeface(robotoBold);

				return v;
			}

		};
		ciudadesAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sp_queja_ciudad.setAdapter(ciudadesAdapter);
		// Only the complaint city spinner gets a prompt.
		sp_queja_ciudad.setPrompt(getString(R.string.ciudad));

		sp_felicita_ciudad.setAdapter(ciudadesAdapter);

		sp_queja_ciudad
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Stores the position, then whitens the text shown in the closed spinner;
						// the empty catch covers a first child that is missing or not a TextView.
						queja_ciudad = position;
						try {
							((TextView) parent.getChildAt(0))
									.setTextColor(Color.WHITE);
						} catch (Exception e) {
						}
						Ciudades ciudad = (Ciudades) parent
								.getItemAtPosition(position);
						// The request carries the chosen city's id and "0" for idsComplejos. Code
						// 1 sends the reply to handler case 1, which refills the complex spinners
						// of both tabs, not only this one.
						HashMap<String, String> parametros = new HashMap<String, String>();
						if (ciudad != null) {
							parametros.put("idsCiudades", "" + ciudad.getId());
							parametros.put("idsComplejos", "0");
							// manager is assigned only at the end of onResume, and this callback
							// needs it to be set by the time a selection fires.
							manager.getContentFromWS(
									"http://api.moviehub.example/Consumo.svc/json/ObtenerComplejos",parametros,
									 handler,
									1, Complejo_ws[].class);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		sp_felicita_ciudad
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Same as the complaint city listener, but records the suggestion tab's
						// position.
						felicita_ciudad = position;
						try {
							((TextView) parent.getChildAt(0))
									.setTextColor(Color.WHITE);
						} catch (Exception e) {
						}
						Ciudades ciudad = (Ciudades) parent
								.getItemAtPosition(position);
						HashMap<String, String> parametros = new HashMap<String, String>();
						if (ciudad != null) {
							parametros.put("idsCiudades", "" + ciudad.getId());
							parametros.put("idsComplejos", "0");
							manager.getContentFromWS(
									"http://api.moviehub.example/Consumo.svc/json/ObtenerComplejos",parametros,
									 handler,
									1, Complejo_ws[].class);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		et_queja_nombre = (EditText) getView().findViewById(R.id.queja_nombre);
		et_felicita_nombre = (EditText) getView().findViewById(
				R.id.felicita_nombre);
		et_queja_correo = (EditText) getView().findViewById(R.id.queja_correo);
		et_felicita_correo = (EditText) getView().findViewById(
				R.id.felicita_correo);
		et_queja_celular = (EditText) getView()
				.findViewById(R.id.queja_celular);
		et_felicita_celular = (EditText) getView().findViewById(
				R.id.felicita_celular);

		sp_queja_servicio = (Spinner) getView().findViewById(
				R.id.queja_servicio);
		sp_felicita_servicio = (Spinner) getView().findViewById(
				R.id.felicita_servicio);

		et_queja_comentario = (EditText) getView().findViewById(
				R.id.queja_comentario);
		et_felicita_comentario = (EditText) getView().findViewById(
				R.id.felicita_comentario);

		Button btn_felicita = (Button) getView().findViewById(
				R.id.enviar_felicita);
		Button btn_queja = (Button) getView().findViewById(R.id.enviar_queja);

		// Starts over the empty list; both complex spinners stay disabled until handler case 1
		// delivers complexes and enables them.
		adapter = new ArrayAdapter<Complejo_ws>(getActivity(),
				android.R.layout.simple_spinner_item, complejos) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				TextView v = (TextView) super.getView(position, convertView,
						parent);
				Typeface robotoBold = null;
				if (v.getTypeface() != null
						&& v.getTypeface().getStyle() == Typeface.BOLD)
					robotoBold = Typeface.createFromAsset(getContext()
							.getAssets(), "fonts/Roboto-Bold.ttf");
				else
					robotoBold = Typeface.createFromAsset(getContext()
							.getAssets(), "fonts/Roboto-Regular.ttf");

				if (robotoBold != null)
					v.setTypeface(robotoBold);

				return v;

			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sp_queja_complejos.setAdapter(adapter);
		sp_queja_complejos.setEnabled(false);
		sp_queja_complejos
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						try{ 
							
						((TextView) parent.getChildAt(0))
						.setTextColor(Color.WHITE);
						}
						catch(Exception e){}
						// An index into whatever adapter the spinner holds at that moment; onClick
						// reads the item from the spinner itself, not through this index.
						queja_complejo = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		sp_felicita_complejos.setAdapter(adapter);
		sp_felicita_complejos.setEnabled(false);
		sp_felicita_complejos
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						
						try{
						 ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
						}
						catch(Exception e){}
						felicita_complejo = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Service types come from the items_servicios_buzon string array, and one adapter is
		// shared by both service spinners.
		ArrayAdapter<String> adapterServicios = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item,
				getResources().getStringArray(R.array.items_servicios_buzon)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				TextView v = (TextView) super.getView(position, convertView,
						parent);
				Typeface robotoBold = null;
				if (v.getTypeface() != null
						&& v.getTypeface().getStyle() == Typeface.BOLD)
					robotoBold = Typeface.createFromAsset(getContext()
							.getAssets(), "fonts/Roboto-Bold.ttf");
				else
					robotoBold = Typeface.createFromAsset(getContext()
							.getAssets(), "fonts/Roboto-Regular.ttf");

				if (robotoBold != null)
					v.setTypeface(robotoBold);

				return v;

			}

		};
		adapterServicios
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_queja_servicio.setAdapter(adapterServicios);

		sp_queja_servicio
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						try{
							((TextView) parent.getChildAt(0))
							.setTextColor(Color.WHITE);
						}catch(Exception e){}
						queja_servicio = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		sp_felicita_servicio.setAdapter(adapterServicios);
		sp_felicita_servicio
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
					try{
						((TextView) parent.getChildAt(0))
								.setTextColor(Color.WHITE);
					}catch (Exception e){}
						felicita_servicio = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Both send buttons go to this fragment's onClick.
		btn_felicita.setOnClickListener(this);
		btn_queja.setOnClickListener(this);

		// A new manager on each resume; the handler reads every reply through this instance's
		// getDocument.
		manager = new WebServicesManager();
		super.onResume();
	}

	WebServicesManager manager;

	@Override
	public void onClick(View arg0) {

		// Hides the keyboard, if a view has focus, before any dialog appears.
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getActivity().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// App version, device name and OS version are sent with every submission, whichever tab it
		// comes from.
		HashMap<String, String> parametros = new HashMap<String, String>();

		try {
			parametros.put("versionApp", getActivity().getPackageManager()
					.getPackageInfo(getActivity().getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the fixed "3.x" label is sent in place of the real
			// version name.
			parametros.put("versionApp", "3.x");
			e.printStackTrace();
		}
		parametros.put("dispositivo", getDeviceName());

		parametros.put("versionSO", "Android " + android.os.Build.VERSION.RELEASE);


		switch (arg0.getId()) {
		case R.id.enviar_felicita:
			// A suggestion: the analytics label becomes "Felicitacion", while the request's
			// tipoComentario is "SUGERENCIA".
			EsQueja=false;	
			// The cast requires the host activity to be MainActivity; when checaConexion reports
			// no connection, only the alert is shown.
			if(!((MainActivity) getActivity()).checaConexion())
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			else{
				
	
			// Checks run in order: name, email, phone, city, complex, service, comment. The first
			// failure shows an alert and returns without sending anything.
			String felicita_nombre = et_felicita_nombre.getText().toString().trim();
			
			if (felicita_nombre.length() == 0) {
				mensajeSimple (getString(R.string.es_necesario_que_ingreses_tu_nombre_completo_),getString(R.string._alerta_));
				return;
			}
			String felicita_correo = et_felicita_correo.getText().toString().trim();
			if (!StringFormatUtils.isEmailValid(felicita_correo)) {
				mensajeSimple(getString(R.string.el_correo_electr_nico_no_es_v_lido_verifica_e_intenta_de_nuevo_),getString(R.string._alerta_));
				return;
			}
			String felicita_telefono = et_felicita_celular.getText().toString().trim();
			// Only the trimmed length is checked: "55 1234" passes with 7 characters, and "123456"
			// fails with 6.
			if (felicita_telefono.length() < 7) {
				mensajeSimple(getString(R.string.el_n_mero_de_tel_fono_no_es_v_lido_verifica_e_intenta_de_nuevo_),getString(R.string._alerta_));
				return;
			}
		
			if(felicita_ciudad < 0)
			{
				mensajeSimple(getActivity().getString(R.string.es_necesario_que_selecciones_una_cidad_),getString(R.string._alerta_));
				return;
			}
			
			// Also requires the shared adapter to hold at least one complex, since a stored
			// position can remain after a city reply with no complexes.
			if (felicita_complejo < 0 || adapter.getCount() < 1) {
				mensajeSimple(getString(R.string.es_necesario_que_selecciones_un_complejo_),getString(R.string._alerta_));
				return;
			}
			
			if (felicita_servicio < 0) {
				mensajeSimple(getString(R.string.es_necesario_que_selecciones_el_tipo_de_servicio_),getString(R.string._alerta_));
				return;
			}
			String felicita_comentario = et_felicita_comentario.getText().toString()
					.trim();
			if (felicita_comentario.length() == 0) {
				mensajeSimple(getString(R.string.es_necesario_que_ingreses_tu_comentario_),getString(R.string._alerta_));
		
				return;
			}

			parametros.put("telefono", felicita_telefono);
			parametros.put("nombre", felicita_nombre);
			parametros.put("correoElectronico", felicita_correo);

			// tipoCine depends on the complex's display text and is case-sensitive: "Plaza VIP"
			// gives VIP, while "Plaza Vip" gives TRADICIONAL.
			String complejo = sp_felicita_complejos.getSelectedItem().toString();

			parametros.put("complejo", complejo);
			parametros.put("tipoCine",
					complejo.contains("VIP") ? "VIP" : "TRADICIONAL");
			parametros.put("tipoComentario", "SUGERENCIA");
			parametros.put("tipoServicio",
					sp_felicita_servicio.getSelectedItem().toString());
			parametros.put("mensaje", felicita_comentario);

			// Code 0 sends the reply to handler case 0, which treats the document as a String.
			manager.getContentFromWS(getString(R.string.URL_queja_felicitacion),
					parametros, handler, 0, null);
			}
			break;
		case R.id.enviar_queja:
			// A complaint: the analytics label becomes "Queja", and tipoComentario is "QUEJA".
			EsQueja=true;	
			if(!((MainActivity) getActivity()).checaConexion())
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			else{
				
			
			String queja_nombre = et_queja_nombre.getText().toString().trim();
			
			if (queja_nombre.length() == 0) {
				mensajeSimple(getString(R.string.es_necesario_que_ingreses_tu_nombre_completo_),getString(R.string._alerta_));
				return;
			}
			String queja_correo = et_queja_correo.getText().toString().trim();
			if (!StringFormatUtils.isEmailValid(queja_correo)) {
				mensajeSimple(getString(R.string.el_correo_electr_nico_no_es_v_lido_verifica_e_intenta_de_nuevo_),getString(R.string._alerta_));
				return;
			}
			String queja_telefono = et_queja_celular.getText().toString().trim();
			if (queja_telefono.length() < 7) {
				mensajeSimple(getString(R.string.el_n_mero_de_tel_fono_no_es_v_lido_verifica_e_intenta_de_nuevo_),getString(R.string._alerta_));
				return;
			}
			
			// Same validation order and messages as the suggestion branch, applied to the
			// complaint tab's fields.
			if(queja_ciudad < 0)
			{
				mensajeSimple(getActivity().getString(R.string.es_necesario_que_selecciones_una_cidad_),getString(R.string._alerta_));
				return;
			}
			if (queja_complejo < 0 || adapter.getCount() < 1) {
				mensajeSimple(getActivity().getString(R.string.es_necesario_que_selecciones_un_complejo_),getString(R.string._alerta_));
				return;
			}
			if (queja_servicio < 0) {
				mensajeSimple(getActivity().getString(R.string.es_necesario_que_selecciones_el_tipo_de_servicio_),getString(R.string._alerta_));		

				return;
			}
			
			String queja_comentario = et_queja_comentario.getText().toString().trim();
			if (queja_comentario.length() == 0) {
				mensajeSimple(getActivity().getString(R.string.es_necesario_que_ingreses_tu_comentario_),getString(R.string._alerta_));
				return;
			}

			parametros.put("nombre", queja_nombre);
			parametros.put("telefono", queja_telefono);
			parametros.put("correoElectronico", queja_correo);

			// Same VIP substring rule as the suggestion branch.
			String complejoLargo = sp_queja_complejos.getSelectedItem()
					.toString();
			
			parametros.put("complejo", complejoLargo);
			parametros.put("tipoCine",
					complejoLargo.contains("VIP") ? "VIP" : "TRADICIONAL");
			parametros.put("tipoComentario", "QUEJA");
			parametros.put("tipoServicio",
					sp_queja_servicio.getSelectedItem().toString());
			
			parametros.put("mensaje", queja_comentario);
		

			// Same endpoint and reply code as a suggestion; only the fields and tipoComentario
			// differ.
			manager.getContentFromWS(getString(R.string.URL_queja_felicitacion),
					parametros, handler, 0, null);
		}
			break;
		default:
			break;
		}

	}

	/**
	 * Receives both reply types from the manager: what 0 for a sent form, what 1 for a city's
	 * complex list.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The reply can arrive after the fragment has left its activity: there is then no
				// screen to tell.
				if (!isAdded())
					break;
				// The quotes are removed before comparing, so a reply of "OK" in quotes counts as
				// success; any other text counts as failure.
				String response = (String) manager.getDocument();
				if (response != null) {
					response = response.replace("\"", "");
					if ("OK".equals(response)) {

						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setMessage(getString(R.string.buzon_exito_envio))
										.setTitle(getString(R.string.cinepolis));

						builder.setCancelable(false);
						builder.setPositiveButton(R.string.aceptar,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										// Accepting the success dialog goes back to the home
										// screen through MainActivity.
										MainActivity.openHomeScreen();

									}
								});

						AlertDialog alertDialog = builder.create();

						alertDialog.show();
						// Clears only the text fields; spinner selections stay as they were.
						limpiaCampos();
						GoogleAnalytics.RegistraEvento(getActivity(), "Buzon", "EnvioExitoso",(EsQueja==true?"Queja":"Felicitacion"));

					} else {
						mensajeSimple(R.string.buzon_error_envio, R.string.cinepolis);
						GoogleAnalytics.RegistraEvento(getActivity(), "Buzon", "EnvioError",(EsQueja==true?"Queja":"Felicitacion"));
					}

				} else {
					// A null document is reported the same way as a reply other than OK.
					mensajeSimple(R.string.buzon_error_envio,R.string.cinepolis);	
					GoogleAnalytics.RegistraEvento(getActivity(), "Buzon", "EnvioError",(EsQueja==true?"Queja":"Felicitacion"));
				}
				break;
			case 1:
				// A null array leaves the list and both complex spinners unchanged.
				Complejo_ws[] complejosSw = (Complejo_ws[]) manager
						.getDocument();
				if (complejosSw != null) {
					// The list is refilled in place, so any adapter built over complejos sees the
					// new complexes.
					complejos.clear();
					complejos.addAll(Arrays.asList(complejosSw));
					
					// If the view is gone, the list is still updated but no spinner is touched.
					if (getView() != null) {

						// Setting a new adapter on both spinners makes each show the new list; it
						// also enables them and sets their prompt.
						adapter = new ArrayAdapter<Complejo_ws>(getActivity(),
								android.R.layout.simple_spinner_item, complejos) {
							@SuppressWarnings("deprecation")
							@Override
							public View getView(int position,View convertView, ViewGroup parent) {
								TextView v = (TextView) super
										.getView(position, convertView, parent);
								Typeface robotoBold = null;
								if (v.getTypeface() != null
										&& v.getTypeface().getStyle() == Typeface.BOLD)
									robotoBold = Typeface.createFromAsset(
											getContext().getAssets(),
											"fonts/Roboto-Bold.ttf");
								else
									robotoBold = Typeface.createFromAsset(
											getContext().getAssets(),
											"fonts/Roboto-Regular.ttf");

								if (robotoBold != null)
									v.setTypeface(robotoBold);

								
								
								return v;

							}
						
						};
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						

						sp_queja_complejos.setAdapter(adapter);
						sp_queja_complejos.setEnabled(true);
						sp_queja_complejos.setPrompt(getString(R.string.complejo));
						
						sp_felicita_complejos.setAdapter(adapter);
						sp_felicita_complejos.setEnabled(true);
						sp_felicita_complejos.setPrompt(getString(R.string.complejo));
					}
				
				}
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * Empties all eight text fields of both tabs after a successful send.
	 */
	private void limpiaCampos() {
		et_queja_nombre.setText("");
		et_felicita_nombre.setText("");
		et_queja_correo.setText("");
		et_felicita_correo.setText("");
		et_queja_celular.setText("");
		et_felicita_celular.setText("");
		et_queja_comentario.setText("");
		et_felicita_comentario.setText("");

	}

	

	/**
	 * If the model name begins with the maker name, only the model is used. For maker "Foo", model
	 * "Foo X1" gives capitalize("Foo X1"), and model "Z9" gives capitalize("Foo") + " Z9". The
	 * prefix test is case-sensitive.
	 */
	public String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return PasswordUtils.capitalize(model);
		} else {
			return PasswordUtils.capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Turns both string resource ids into text through the static activity, then shows the same
	 * dialog as the String overload.
	 */
	public static void mensajeSimple(int  mensaje,int titulo) {
		mensajeSimple(activity.getString(mensaje),activity.getString(titulo));
		
	}

	/**
	 * Builds a modal alert with a single accept button that only closes it; setCancelable(false)
	 * stops the back key from closing it.
	 */
	protected static void mensajeSimple(String mensaje,String titulo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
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
}
