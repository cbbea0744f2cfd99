/*
 * Lets the user pick a city, either from a searchable list or by finding the stored city nearest
 * to the device's location, and then makes that city current. City data comes from a JSON array in
 * shared preferences, parsed once in onCreate and reused by both the filter and the distance
 * search. Choosing a city goes through seleccionaCiudad, which either reports success at once or
 * starts a database download. The download result arrives in manejadorDescargaBD, which writes the
 * new city and complex into preferences and updates MainActivity. Location search runs through
 * localizarConGPS, a 30-second timeout task and confirmaCiudad, which asks before switching.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.data.Ciudades;
import com.ia.cinepolis.android.smartphone.data.Complejo;
import com.ia.cinepolis.android.smartphone.db.dao.AbstractDAO;
import com.ia.cinepolis.android.smartphone.db.dao.ComplejoDAO;
import com.ia.cinepolis.android.smartphone.utils.ConnectionUtils;
import com.ia.cinepolis.android.smartphone.utils.DbDownloader;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CiudadesFragment extends BaseFragment{

	/**
	 * Parsed in onCreate from the stored JSON; both the search filter and the nearest-city loop
	 * read it by index.
	 */
	Ciudades[] ciudades;
	private String ciudadesSt;
	
	/**
	 * Stored city id read in onCreate, or -1 when none is saved; confirmaCiudad uses -1 to choose
	 * the first-time prompt.
	 */
	public int ciudadSeleccionada;
	private ArrayAdapter<String> adapter;
    ArrayList<String> nombreCiudades;
    
    private ToggleButton geolocalizar;
    
    private LocationListener locListener;
    private LocationManager locationManager;
    
    /**
     * The city to act on next: set by a list click or by the nearest-location search, and read by
     * seleccionaCiudad and the download handler.
     */
    Ciudades cercana;
    
    /**
     * Static, so it is shared across instances; both the download and the location search show
     * their dialogs through this one field.
     */
    private static ProgressDialog progressDialog;

    /**
     * Current download task, kept so the progress dialog's cancel listener can cancel it.
     */
    private AsyncTask<String, Void, Void> db_down;
    
    boolean deMenu;
    /**
     * Result of the latest connectivity check; the database is only downloaded or reused when it
     * is true.
     */
    boolean redireccion;

	
	/**
	 * Set in onCreate; handler code checks get() for null before touching the activity.
	 */
	static WeakReference<MainActivity> activity;
	/**
	 * Passes an empty Bundle so that getArguments() is non-null and onCreate loads the city list.
	 */
	public static CiudadesFragment newInstance() {
		CiudadesFragment fragment = new CiudadesFragment();
        Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
    }			
	
	//Recibe el resultado de la descarga de la base de datos y guarda
	//la ciudad seleccionada en las preferencias
	Handler manejadorDescargaBD = new Handler(){
		// Message 0 means the city data is ready (sent by seleccionaCiudad directly or by the
		// download); 1 and 2 are failures that end in an alert and a back press.
		@Override
		public void handleMessage(Message msg) {
			boolean typeError = false;
			String errorDescription = "";

			Log.d("HandelMessage", "Mensaje: " + msg.what);
			
			switch(msg.what){
			case 0:
				if(progressDialog != null){
					progressDialog.dismiss();
				}
				
				//Para evitar el problema de llegar despues del Destroy Activity del mainActivity 
				if(activity.get() == null){
					break;
				} 
				
				// Success path only if the local database now exists; otherwise an alert is shown
				// and OK navigates back.
				if(AbstractDAO.existeBase(getActivity())){
					SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
					
					int idpais = preferences.getInt("pais", 1);
					preferences.getInt("ciudad_id", -1);
					
					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt("ciudad_id", cercana.getId() );
					editor.putInt("pais", cercana.getIdPais());
					
					//REALIZAMOS CAMBIO DE BARRA
					((MainActivity)getActivity()).setBarraAzul(cercana.getIdPais());
					
					editor.putString("ciudad_nombre", cercana.getNombre());
					
					boolean esVIP = preferences.getBoolean("VIP", false);
					boolean esFes = preferences.getBoolean("fes", false);
					
					ComplejoDAO dao = new ComplejoDAO(getActivity());
					
					ArrayList<Complejo> complejos;
					
					if (esFes) { 
						complejos = dao.consultaComplejosFestivales(true);
					} else {
						complejos = dao.consultaComplejos(esVIP, true);
					}
					dao.close();
					
					// Exactly two results store the first complex as the selection; any other
					// count, including zero, stores the "all complexes" entry with the city's own
					// coordinates.
					if( complejos.size() == 2 ){
						editor.putInt("complejo_id", complejos.get(0).getId());
						editor.putBoolean("esTodos", false);
						editor.putString("complejo_latitud", String.valueOf(complejos.get(0).getLatitud()));
						editor.putString("complejo_longitud", String.valueOf(complejos.get(0).getLongitud()));
						editor.putString("complejo_nombre", complejos.get(0).getNombre());
					} else {
						editor.putInt("complejo_id", -1);
						editor.putBoolean("esTodos", true);
						editor.putString("complejo_latitud", String.valueOf(cercana.getLatitud()));
						editor.putString("complejo_longitud", String.valueOf(cercana.getLongitud()));
						editor.putString("complejo_nombre", getString(R.string.todos_los_complejos));
					}
					
					editor.putBoolean("deMenu", false);
					
					editor.putBoolean("VIP", false);
					editor.putBoolean("est", false);
					editor.putBoolean("fes", false);
					
					// Committed synchronously, so the activity reads the new city, country and
					// complex when it refreshes below.
					editor.commit();
					
					if(activity.get() == null){
						break;
					}
					
					SharedPreferences start_stop_pref = activity.get().getSharedPreferences("stop_start_conf", Context.MODE_PRIVATE);
					// Flag written by onResume; navigation to the home screen only happens when it
					// is false.
					boolean launched = start_stop_pref.getBoolean("pausado", false);
					
					if (!launched){
						activity.get().ciudadSeleccionada = cercana.getId();
						activity.get().paisSeleccionado = cercana.getIdPais();
						
						activity.get().activarPerfilUsuario();
						// Country-specific data is cleared only when the new city's country
						// differs from the one stored before this update.
						if(cercana.getIdPais() != idpais){
							((MainActivity)getActivity()).borrarDatosCambioPais();
						}
						
						((MainActivity)getActivity()).deseleccionaElementosMenu();
						((MainActivity)getActivity()).actualizarMenu();
						activity.get().actualizarBuscador();
						activity.get().activarPerfilUsuario();
						activity.get().actualizaMenuPerfil();
						MainActivity.carteleraCiudades = false;
						activity.get().conBotonMenu();
						MainActivity ma = activity.get();
						MainActivity.openHomeScreen();
						break;
					}
				}else{
					if(activity.get() != null){
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setMessage(getString(R.string.no_hubo_respuesta_servicio_internet))
								.setTitle(getString(R.string.alerta));
						builder.setCancelable(false);
						builder.setPositiveButton(R.string.aceptar,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								activity.get().onBackPressed();
							}
						});
						
						AlertDialog alertDialog = builder.create();
						alertDialog.show();
					}else{
						break;
					}
				}

				break;

			// No answer from the service: dismiss the dialog and fall through to the shared error
			// alert below.
			case 1:
				if(progressDialog != null){
					progressDialog.dismiss();
				}
				typeError = true;
				errorDescription = getActivity().getString(R.string.no_hubo_respuesta_servicio_internet);
				break;

			case 2:
				if(progressDialog != null){
					progressDialog.dismiss();
				}
				typeError = true;
				errorDescription = getActivity().getString(R.string.no_hay_internet_por_recursos);
				break;
			}
			
			// Error alert for cases 1 and 2; the back press runs right after show(), without
			// waiting for OK.
			if(typeError){

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(errorDescription)
						.setTitle(getString(R.string.alerta));
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.aceptar,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
				
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
				
				activity.get().onBackPressed();
				
			}
			
		}
	};
	
	// LOCATION TIMEOUT
	final Handler timeoutHandler = new Handler();

	/**
	 * Runs 30 seconds after localizarConGPS starts listening unless a fix cancels it; it stops
	 * updates and confirms only if a city was already found.
	 */
	Runnable timeoutTask = new Runnable(){
		@Override
		public void run() {
			if (locListener != null){
				locationManager.removeUpdates(locListener);
			}
			if (cercana != null) {
				progressDialog.dismiss();
				confirmaCiudad();
			} else {
				progressDialog.dismiss();
			}			
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Always true when created by newInstance; otherwise ciudades and nombreCiudades stay
    	// null.
    	if (getArguments() != null) {
    		SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
			ciudadSeleccionada = preferences.getInt("ciudad_id", -1);
			ciudadesSt = preferences.getString("ciudades", "[]");
			
			Gson gson = new Gson();
			// With the "[]" default this yields an empty array, so the list shows no names.
			ciudades = gson.fromJson(ciudadesSt, Ciudades[].class);

			nombreCiudades = new ArrayList<String>();
			for(int i = 0; i < ciudades.length; i++)
		    	nombreCiudades.add(ciudades[i].getNombre());
    	}
    	
    	activity = new WeakReference<MainActivity>((MainActivity)getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initalizateApiConfig();
		return inflater.inflate(R.layout.fragment_ciudades, container, false);
	}
	
	@Override
	public void onStart() {
		ListView ciudadesList = (ListView)getView().findViewById(R.id.ciudades);
		
		ciudadesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
	        	
	        	// Matches by displayed name; a later duplicate name overrides an earlier one, and
	        	// if nothing matches cercana keeps its previous value.
	        	for(int i = 0; i < ciudades.length; i++){
	        		if(ciudades[i].getNombre().compareTo(((TextView)view).getText().toString())  == 0){
	        			cercana = ciudades[i];
	        		}
	        	}
	        	
	    		// Keyboard is hidden before seleccionaCiudad may show a dialog.
	    		CiudadesFragment.hideSoftKeyboard(getActivity());
	    		
	    		seleccionaCiudad();
	    		
	    		// La posicion corresponde a la lista filtrada, se usa la ciudad encontrada por nombre
	    		if( cercana != null && cercana.getIdPais() != 1 )
	    			removeCinecashPreferences(); 
	        }
	    });
		
		EditText inputSearch = (EditText)getView().findViewById(R.id.autobusqueda);
		
		// Initial adapter over the full name list built in onCreate; the text watcher replaces it
		// on each change.
		adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_1, nombreCiudades);
		ciudadesList.setAdapter(adapter);
		
		inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                nombreCiudades = new ArrayList<String>();
                for(int i = 0; i < ciudades.length; i++){
                	String ciudadNombre = ciudades[i].getNombre().toUpperCase().replaceAll("[-+.^:,]","").trim();
                	String csSend = cs.toString().toUpperCase().replaceAll("[-+.^:,]","").trim();
                	
                	if(ciudadNombre.contains(csSend)){
                		nombreCiudades.add(ciudades[i].getNombre());
                	}
                }
                
                // With no match a single placeholder row is shown and the list is disabled so the
                // placeholder cannot be clicked.
                if(nombreCiudades.size() < 1){                	
                	nombreCiudades.add("Ningún resultado");
                	ciudadesList.setEnabled(false);
                }
                else{
                	ciudadesList.setEnabled(true);
                }
                
                adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_list_item_1, nombreCiudades);
                ciudadesList.setAdapter(adapter);
            }
             
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                    int arg3) {
            }
             
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
		
		
		geolocalizar = (ToggleButton)getView().findViewById(R.id.toggleButton2);
		
		SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
	    boolean geoActivo = preferences.getBoolean("geolocalizacion", false);
	    
	    deMenu = preferences.getBoolean("deMenu", false);
	    
	    
	    // Restores the saved toggle state before onResume attaches the listener, so on first start
	    // this does not trigger a location search.
	    geolocalizar.setChecked(geoActivo);
	    
	    
	    
		super.onStart();
	}
	
	private void seleccionaCiudad(){
		// Without a connection only the dialog is shown; no download starts and no message is
		// sent.
		redireccion = ConnectionUtils.CheckInternet(getActivity());
		
		if (redireccion){
			GoogleAnalytics.RegistraEvento(getActivity(), "Configuracion", "Ubicación", "CambioUbicacion");
		}else{ 
			dialogosConexion(); 		
		}
		
		if(redireccion){
			//Verify if it's the same city
			SharedPreferences pref = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
			int idciudad = pref.getInt("ciudad_id", -1);
			
			// Same city as stored: skip the download and run the success path of the handler
			// directly.
			if(idciudad==cercana.getId()){
				manejadorDescargaBD.sendEmptyMessage(0);
			}else{
				progressDialog = ProgressDialog.show(getActivity(), "",getString(R.string.actualizando));
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						db_down.cancel(true);
					}
				});
				// Download URL is the base string resource plus the city id, e.g. id 12 appends
				// "12"; the result comes back through manejadorDescargaBD.
				db_down = new DbDownloader(getActivity(),manejadorDescargaBD, null, cercana.getNombre(),getActivity()).execute(getString(R.string.URL_basededatos) + cercana.getId());
			}
		}
		
	}
	
	public void dialogosConexion(){
		// Two variants: with a local database the user can continue offline; without one, OK
		// finishes the activity.
		if(AbstractDAO.existeBase(getActivity())){
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(R.string.mensaje_no_internet_si_base_datos)
					.setTitle(R.string.cinepolis);
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.aceptar,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			
			AlertDialog alertDialog = builder.create();
			alertDialog.show();			
			
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(R.string.mensaje_no_internet_no_base_datos)
					.setTitle(R.string.cinepolis);
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.aceptar,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					activity.get().finish();
				}
			});
			
			AlertDialog alertDialog = builder.create();
			
			alertDialog.show();
		}	
	}


	@Override
	public void onResume() {
		// Clears the paused flag that the download handler checks before navigating.
		SharedPreferences start_stop_pref = getActivity().getSharedPreferences("stop_start_conf", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = start_stop_pref.edit();
		edit.putBoolean("pausado", false);
		edit.commit();
		
		// The toggle persists its state, and turning it on cancels any pending timeout and starts
		// a new location search; turning it off only cancels the timeout.
		geolocalizar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves preference
            	SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("geolocalizacion", isChecked);
                editor.commit();
                // Handing cases after toggle
                if (isChecked) {
            		timeoutHandler.removeCallbacks(timeoutTask);
            		localizarConGPS();
                } else {
                	timeoutHandler.removeCallbacks(timeoutTask);
                }
                GoogleAnalytics.RegistraEvento(getActivity(), "Configuracion", "Ubicaci\ufffdn", "Geolocalizacion");
            }
        });
		
		super.onResume();
	}
	
	/**
	 * Shows a cancellable dialog, registers one reusable listener on the best coarse and fine
	 * providers, and arms the 30-second timeout; cancelling the dialog stops both.
	 */
	public void localizarConGPS(){
		progressDialog = ProgressDialog.show(getActivity(), "",getString(R.string.buscando_ubicacion));
		
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				locationManager.removeUpdates(locListener);
				timeoutHandler.removeCallbacks(timeoutTask);
			}
		});
		
		locationManager = (LocationManager)getActivity().getSystemService(MainActivity.LOCATION_SERVICE);
		
		if (locListener != null)
			locationManager.removeUpdates(locListener); // Removemos anterior...

		// Reset so that a result from an earlier search is not confirmed again by the timeout.
		cercana = null;
		
		// Scratch Location reused for every city in the distance loop.
		final Location ciudadLoc = new Location("gps");

		// The listener is created once and kept in the field so later searches and onDestroyView
		// can remove the same instance.
		if (locListener == null){
			locListener = new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					// A fix arrived, so the timeout is cancelled before the result is handled.
					timeoutHandler.removeCallbacks(timeoutTask);
					
					float results[] = new float[3];				
					// Keeps the smallest distance in metres (results[0]); the city with the lowest
					// value becomes cercana. With no cities, cercana stays null and only the
					// dialog closes.
					float distancia = Float.MAX_VALUE;

					for(int i = 0; i < ciudades.length; i++){ // Comprobar con las nuevas mediciones
						Ciudades ciudad = ciudades[i];
						
						ciudadLoc.setLatitude(ciudad.getLatitud());
						ciudadLoc.setLongitude(ciudad.getLongitud());
						
						Location.distanceBetween(ciudadLoc.getLatitude(), ciudadLoc.getLongitude(), location.getLatitude(), location.getLongitude(), results);
						
						Log.i("Distancias: " , ciudad.getNombre() + " -> " + results[0] + " m.");
						
						if(results[0] < distancia){
							distancia = results[0];
							cercana = ciudad;
						}

					}
					
					// Only the first fix is used; updates stop right after it.
					if (locListener != null)
						locationManager.removeUpdates(locListener); // Removemos el local...
					
					if (cercana != null) {
						progressDialog.dismiss();
						confirmaCiudad();
					} else {
						progressDialog.dismiss();
					}
				}
				public void onProviderDisabled(String provider){}
				public void onProviderEnabled(String provider){}
				public void onStatusChanged(String provider, int status, Bundle extras){}
				
			};
		}

		try{
			
			Criteria criteria = new Criteria();
			criteria.setAltitudeRequired(false);
			criteria.setBearingRequired(false);
			criteria.setCostAllowed(false);
			criteria.setPowerRequirement(Criteria.POWER_LOW);
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			// Best enabled provider is asked for twice, once for fine and once for coarse
			// accuracy, with the other criteria kept the same.
			String providerFine = locationManager.getBestProvider(criteria, true);
			criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			String providerCoarse = locationManager.getBestProvider(criteria, true);
			
			// Updates at most every 1000 ms and only after 100 m of movement.
			if (providerCoarse != null)
				locationManager.requestLocationUpdates(providerCoarse, 1000, 100, locListener);
			
			if (providerCoarse != providerFine && providerFine != null)
				locationManager.requestLocationUpdates(providerFine, 1000, 100, locListener);
			
			// The timeout is armed only when at least one provider was found.
			if (providerCoarse != null || providerFine != null) {
				timeoutHandler.postDelayed(timeoutTask, 30000);
			}	
				
			// No enabled provider: close the dialog; no listener is registered and no timeout is
			// pending.
			if (providerCoarse == null && providerFine == null) {
				progressDialog.dismiss();
			}
		}catch(IllegalArgumentException e){			
			progressDialog.dismiss();
			
		}

	}
	
	@Override
	public void onDestroyView() {
		// Stops the timeout and location callbacks so they do not run after the view is gone.
		timeoutHandler.removeCallbacks(timeoutTask);
		if (locationManager != null && locListener != null)
			locationManager.removeUpdates(locListener);
		super.onDestroyView();
	}
	
	public void confirmaCiudad(){
		// No stored city: ask whether to show listings for the nearest city; the placeholder token
		// "NombreCiudad" in the string is replaced by its name.
		if(this.ciudadSeleccionada == -1){
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			String mensaje = getString(R.string.mensaje_mostrar_cartelera_ciudad);
			mensaje = mensaje.replace("NombreCiudad", cercana.getNombre());
			builder.setMessage(mensaje).setTitle(R.string.cinepolis);
			
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.si,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						seleccionaCiudad();
					}
				});
				builder.setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
				
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
				
		} else {
			//Verificar si se debe mostar un aviso
			if(this.cercana.getId() != this.ciudadSeleccionada){
				
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				String mensaje = getString(R.string.mensaje_ubicacion_cambia_mostrar_cartelera_ciudad);
				mensaje = mensaje.replace("NombreDeCiudad", cercana.getNombre());
				builder.setCancelable(false);
				builder.setMessage(mensaje).setTitle(R.string._alerta_);
				
					builder.setPositiveButton(R.string.si,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							seleccionaCiudad();
						}
					});
					builder.setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
					
			}
		}
	}
	
	/**
	 * Each step is guarded: with no input service, no focused view or no window token, nothing
	 * happens.
	 */
	public static void hideSoftKeyboard(Activity activity) { 
	    InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(Activity.INPUT_METHOD_SERVICE); 
	    if(inputMethodManager != null 
	    	&& activity.getCurrentFocus() != null
	    	&& activity.getCurrentFocus().getWindowToken() != null)	    		
	    	inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0); 
	} 
	
	/**
	 * Called from the list click only when the chosen city's country id is not 1.
	 */
	private void removeCinecashPreferences(){
		api.removeCinecashPrefrences();
	}
}
