/*
 * Builds the app's side menu. onStart looks up the menu buttons and section tiles, applies Roboto
 * fonts, registers this fragment as their click handler, and creates a Volley request queue and
 * image loader. onResume then wires the full-screen movie search and loads the section background
 * images and tile visibility from shared preferences and the local database. In onClick, every
 * button's highlight is reset, navigation flags are written to the "cinepolis" preferences, and
 * MainActivity is asked to show the chosen screen or refresh the current one. The static activity
 * field is set in onCreateView and used by the static mensajeSimple helpers, so onCreateView must
 * run before they do.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;
import com.ia.cinepolis.android.smartphone.adapters.PeliculaSimpleAdapter;
import com.ia.cinepolis.android.smartphone.compras.FragmentMisCompras;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.data.Complejo;
import com.ia.cinepolis.android.smartphone.data.PeliculaSimple;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.ia.cinepolis.android.smartphone.db.dao.ComplejoDAO;
import com.ia.cinepolis.android.smartphone.utils.BitmapLruCache;
import com.ia.cinepolis.android.smartphone.utils.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class MenuPrincipalFragment extends Fragment implements OnClickListener
{
	private TextView btn_mi_club_cinepolis;
	private TextView btn_mis_boletos;
	private TextView btn_configuracion;
	private TextView btn_ubicacion;
	private TextView btn_cinecash;
	/**
	 * Static, so every instance shares it and it outlives this fragment. It is set in onCreateView
	 * and read by the static mensajeSimple helpers and by several click branches.
	 */
	private static Activity activity;
	
	private TextView btn_buzon;
	
	private TextView btn_acerca_de;
	private Typeface robotoBold;
	private Typeface robotoLight;
	private Typeface robotoRegular;
	private ScrollView seccion_menu;	
	/**
	 * Created anew on each search-button click in activarBuscadorFull and dismissed by the list
	 * item click handler in activarBuscador.
	 */
	protected Dialog dialogoBuscador;	
	
	/**
	 * The search button on the menu; its text seeds the search field of the dialog.
	 */
	private Button busca_dummy;		
	
	private RelativeLayout menu_cinepolisVIP;
	private RelativeLayout menu_cartelera;
	private ImageView imagen_cartelera;

	private View menu_Festivales;
	private ImageView imagen_festivales;

	private View menu_proximos_estrenos;
	private ImageView imagen_estrenos;

	private ImageView imagen_vip;

	/**
	 * Movies loaded by activarBuscador for the search list; null when the database query failed.
	 */
	private ArrayList<PeliculaSimple> list;
	/**
	 * Adapter over list; set to null after a failed load so the text watcher skips filtering.
	 */
	private PeliculaSimpleAdapter peliculaSimpleAdapter;

	/**
	 * Background image URLs read from the "urlMultimedia" preferences in activarSecciones, each
	 * falling back to a fixed default.
	 */
	private String rutaimagen_cartelera;
	private String rutaimagen_estrenos;
	private String rutaimagen_festival;
	private String rutaimagen_VIP;

	/**
	 * Created in onStart on every start and stopped in onStop.
	 */
	private RequestQueue mRequestQueue;
	/**
	 * Image loader backed by an LRU bitmap cache of the default size; rebuilt together with
	 * mRequestQueue in onStart and used by activarSecciones, which runs later in onResume.
	 */
	private ImageLoader imageLoader;

	
    public static MenuPrincipalFragment newInstance() {
        return new MenuPrincipalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Typefaces are loaded once here from the assets folder and applied to views in onStart.
        super.onCreate(savedInstanceState);        
     // fuentes Roboto
  		robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
  		robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
  		robotoRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {   
        // Stored in the static field so that mensajeSimple and the click branches can reach the
        // activity.
        activity = getActivity();        
        return inflater.inflate(R.layout.fragment_menu_principal, container, false);        
    }
    
    @Override
    public void onStart()
    {
    	// Views are looked up here rather than in onCreateView, so the fields exist only after the
    	// first onStart. getView() is non-null here because onCreateView returned the inflated
    	// layout.
    	btn_acerca_de=(TextView)getView().findViewById(R.id.btn_acerca_de);
		btn_acerca_de.setTypeface(robotoBold);
		btn_acerca_de.setOnClickListener(this);
    	btn_buzon=(TextView)getView().findViewById(R.id.btn_buzon);
		btn_buzon.setTypeface(robotoBold);
		btn_buzon.setOnClickListener(this);		

    	btn_cinecash=(TextView)getView().findViewById(R.id.btn_cinecash);
		btn_cinecash.setTypeface(robotoBold);		
		btn_cinecash.setOnClickListener(this);		
		
    	btn_configuracion=(TextView)getView().findViewById(R.id.btn_configuracion);		
		btn_configuracion.setTypeface(robotoBold);		
		btn_configuracion.setOnClickListener(this);
		
		btn_mi_club_cinepolis = (TextView)getView().findViewById(R.id.btn_mi_club_cinepolis);
		btn_mi_club_cinepolis.setOnClickListener(this);		
		btn_mi_club_cinepolis.setTypeface(robotoBold);		
		
		btn_mis_boletos=(TextView)getView().findViewById(R.id.btn_mis_boletos);		
		btn_mis_boletos.setTypeface(robotoBold);		
		btn_mis_boletos.setOnClickListener(this);
		
		
		
		btn_ubicacion=(TextView)getView().findViewById(R.id.btn_ubicacion);		
		btn_ubicacion.setTypeface(robotoBold);		
		btn_ubicacion.setOnClickListener(this);
		
		// Must come after the button fields above are bound, since it changes their visibility.
		actualizarMenu();			
		
		TextView labelCartelera =(TextView)getView().findViewById(R.id.label_cartelera);
		labelCartelera.setTypeface(robotoBold);
		
		TextView labelProximosEstrenos =(TextView)getView().findViewById(R.id.label_proximosestrenos);
		labelProximosEstrenos.setTypeface(robotoBold);		
		
		TextView labelFestivales =(TextView)getView().findViewById(R.id.label_festivales);
		labelFestivales.setTypeface(robotoBold);
		
		seccion_menu = (ScrollView)getView().findViewById(R.id.seccion_menu);
		
		menu_cartelera = (RelativeLayout)getView().findViewById(R.id.menu_cartelera);
		menu_cartelera.setOnClickListener(this);		
		imagen_cartelera = (ImageView)getView().findViewById(R.id.imagen_cartelera);				

		menu_Festivales = (RelativeLayout)getView().findViewById(R.id.menu_Festivales);
		menu_Festivales.setOnClickListener(this);
		imagen_festivales = (ImageView)getView().findViewById(R.id.imagen_festivales);
        
		menu_proximos_estrenos = (RelativeLayout)getView().findViewById(R.id.menu_proximos_estrenos);
		menu_proximos_estrenos.setOnClickListener(this);		
		imagen_estrenos = (ImageView)getView().findViewById(R.id.imagen_estrenos);						
		// The VIP tile gets no click listener; only inhabilitarVIP changes it, through its
		// visibility.
		menu_cinepolisVIP = (RelativeLayout)getView().findViewById(R.id.menu_cinepolisVIP);
		imagen_vip = (ImageView)getView().findViewById(R.id.imagen_vip);
		
		// A new queue is made on every start, replacing the one stopped in onStop.
		mRequestQueue = Volley.newRequestQueue(getActivity());
		imageLoader = new ImageLoader(mRequestQueue,  new BitmapLruCache( BitmapLruCache.getDefaultLruCacheSize() ) );
        

        super.onStart();
    }

	@Override
	public void onStop() {
		// Stopping halts dispatch of pending image requests while the fragment is not visible.
		if(mRequestQueue!=null)
		{
			mRequestQueue.stop();
		}
		super.onStop();
	}

	@Override
	public void onResume() {
		
		// Both run on every resume. The search listener is rebound, and the section images and
		// tile visibility are refreshed from preferences and the database, so changes made
		// elsewhere show when returning to the menu.
		activarBuscadorFull();		
					
		activarSecciones();
		super.onResume();
	}
	
	public void activarBuscadorFull()
	{		
		// The button only opens the full-screen search dialog; typing happens in the dialog's own
		// field.
		busca_dummy = (Button)getView().findViewById(R.id.busqueda);												
		busca_dummy.setOnClickListener(new OnClickListener() {				
			@Override
			public void onClick(View v) {					
				// A new untitled, light-themed dialog is built on each click, replacing the
				// reference in dialogoBuscador.
				dialogoBuscador = new Dialog(getActivity(), android.R.style.Theme_Light);
				dialogoBuscador.requestWindowFeature(Window.FEATURE_NO_TITLE); 					
				dialogoBuscador.setContentView(R.layout.buscador_full);
				final EditText campoBusqueda = (EditText)dialogoBuscador.findViewById(R.id.autobusqueda);
				// Copies the button's current text as the initial query.
				campoBusqueda.setText(busca_dummy.getText());
				
				ListView lista_peliculas = (ListView)dialogoBuscador.findViewById(R.id.lista_peliculas_filtro);														
				// Loads the movie list and attaches the filter and item-click handlers before the
				// dialog is shown.
				activarBuscador(campoBusqueda,lista_peliculas);				
				dialogoBuscador.show();
				
				campoBusqueda.setOnFocusChangeListener(new OnFocusChangeListener() {
					
		        	@Override
		            public void onFocusChange(View v, boolean hasFocus) {
		                // Posting defers showing the keyboard to a later pass of the UI loop,
		                // after the focus change has been processed.
		                campoBusqueda.post(new Runnable() {
		                    @Override
		                    public void run() {
		                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		                        imm.showSoftInput(campoBusqueda, InputMethodManager.SHOW_IMPLICIT);
		                    }
		                });

		            }
		             
		        });					        	  

				// Requested after the listener is set, so the resulting focus change fires it and
				// opens the keyboard.
				campoBusqueda.requestFocus();					   				           
				
				
			}
		});									

	}	
	
	/**
	 * Reads the four section background URLs and requests each one through the image loader, then
	 * decides tile visibility. The VIP tile is shown unless the database holds exactly one
	 * complex, and the festival tile is shown when any festival movie exists. Both queries fall
	 * back to empty lists on SQLiteException, so a failing database shows VIP and hides festivals.
	 */
	public void activarSecciones()
	{
		getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);				
		// Stored URLs override the built-in default for each section background.
		SharedPreferences pref_multi = getActivity().getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);		

		rutaimagen_cartelera=pref_multi.getString("urlFondoCartelera", "http://media.example/_MOVIL/Android/fondo-secciones/fondo-cartelera.jpg");
		rutaimagen_estrenos=pref_multi.getString("urlFondoEstrenos", "http://media.example/_MOVIL/Android/fondo-secciones/fondo-proximos-estrenos.jpg");
		rutaimagen_festival=pref_multi.getString("urlFondoFestivales", "http://media.example/_MOVIL/Android/fondo-secciones/fondo-festivales.jpg");
		rutaimagen_VIP=pref_multi.getString("urlFondoVIP", "http://media.example/_MOVIL/Android/fondo-secciones/fondo-vip.jpg");			
		
		//Cartelera
		ImageListener imageEventListener_cartelera = new ImageListener()
		    {						
		        @Override
		        public void onErrorResponse(VolleyError arg0)
		        {
		        	// On a failed load the tile falls back to the default transparent menu
		        	// background.
		        	imagen_cartelera.setImageResource(R.drawable.bg_transparencia_default_menu);		            
		        }

		        @Override
		        public void onResponse(ImageContainer response, boolean isImmediate)
		        {			       				
		        	// Volley's ImageLoader calls onResponse immediately with a null bitmap when
		        	// the image is not cached, then again with the loaded bitmap. The null check
		        	// skips the first call and keeps whatever the view already shows.
		        	if(response.getBitmap()!=null)
			        {
		        		RoundedBitmapDisplayer bitmapDisplayer=new RoundedBitmapDisplayer(20);
		        		bitmapDisplayer.display(response.getBitmap(), imagen_cartelera);
			        }
		        }
		    }; 
		    
		    imageLoader.get(rutaimagen_cartelera, imageEventListener_cartelera);					
			
		//Estrenos
		ImageListener imageEventListener_estrenos = new ImageListener()
		    {						
		        @Override
		        public void onErrorResponse(VolleyError arg0)
		        {
		        	imagen_estrenos.setImageResource(R.drawable.bg_transparencia_default_menu);							
		        }

		        @Override
		        public void onResponse(ImageContainer response, boolean isImmediate)
		        {			       				
		        	// Same null-bitmap skip as the billboard tile.
		        	if(response.getBitmap()!=null)
			        {	
		        		RoundedBitmapDisplayer bitmapDisplayer=new RoundedBitmapDisplayer(20);
		        		bitmapDisplayer.display(response.getBitmap(), imagen_estrenos);				        		
			        }
		        }
		    }; 
		    
		    imageLoader.get(rutaimagen_estrenos, imageEventListener_estrenos);
		    
		    //Festival
			ImageListener imageEventListener_festivales = new ImageListener()
			    {						
			        @Override
			        public void onErrorResponse(VolleyError arg0)
			        {
			        	imagen_festivales.setImageResource(R.drawable.bg_transparencia_default_menu);							
			        }

			        @Override
			        public void onResponse(ImageContainer response, boolean isImmediate)
			        {			       				
			        	// Same null-bitmap skip as the billboard tile.
			        	if(response.getBitmap()!=null)
				        {	
			        		RoundedBitmapDisplayer bitmapDisplayer=new RoundedBitmapDisplayer(20);
			        		bitmapDisplayer.display(response.getBitmap(), imagen_festivales);				        		
				        }
			        }
			    }; 
			    
			    imageLoader.get(rutaimagen_festival, imageEventListener_festivales);	
			    
			    //Fondo VIP				
				ImageListener imageEventListener_VIP = new ImageListener()
				    {						
				        @Override
				        public void onErrorResponse(VolleyError arg0)
				        {
				        	imagen_vip.setImageResource(R.drawable.bg_transparencia_default_menu);							
				        }

				        @Override
				        public void onResponse(ImageContainer response, boolean isImmediate)
				        {			       				
				        	// Same null-bitmap skip as the billboard tile.
				        	if(response.getBitmap()!=null)
					        {
				        		RoundedBitmapDisplayer bitmapDisplayer=new RoundedBitmapDisplayer(20);
				        		bitmapDisplayer.display(response.getBitmap(), imagen_vip);	
					        }
				        }
				    }; 
				    
				    imageLoader.get(rutaimagen_VIP, imageEventListener_VIP);	
				    
				    // Queried with both flags true; a SQLiteException yields an empty list instead
				    // of propagating.
				    ComplejoDAO dao = new ComplejoDAO(getActivity());
					ArrayList<Complejo> complejos;
					try
					{
						complejos = dao.consultaComplejos(true, true);
					}
					catch (SQLiteException e) 
					{
						complejos = new ArrayList<Complejo>();
					}
					dao.close();					
					
					// Example: one complex gives inhabilitarVIP(false), which hides the VIP tile;
					// zero or two complexes pass true and show it.
					if(complejos.size()==1)
					{
						inhabilitarVIP(false);
					}
					else
					{
						inhabilitarVIP(true);
					}
					//Festivales
					CarteleraDAO daoCartel = new CarteleraDAO(activity);
					ArrayList<PeliculaSimple> peliculasFestival;			
					// Festival movies are requested with -1; a SQLiteException gives an empty
					// list.
					try
					{
						peliculasFestival = daoCartel.seleccionaPeliculasFestival(-1);
					}
					catch (SQLiteException e) 
					{
						peliculasFestival = new ArrayList<PeliculaSimple>();
					}	
					daoCartel.close();
					// Any festival movie shows the festival tile; none hides it.
					if(peliculasFestival.size()>0)
					{
						inhabilitaFestival(true);
					}
					else
					{
						inhabilitaFestival(false);
					}							    			
		
	}
	
	
	/**
	 * Loads every movie through peliculasComplejo(-1, false) into an adapter on the dialog's list
	 * and applies "---" as the starting filter. It then wires the field so that each text change
	 * re-filters the adapter. Selecting a movie closes the dialog and opens its detail screen
	 * through MainActivity.
	 */
	public void activarBuscador(final EditText textView,ListView lista_peliculas)
	{
		
		CarteleraDAO dao = new CarteleraDAO(getActivity());		
		try
		{
			list = dao.peliculasComplejo(-1, false);
		}
		catch (SQLiteException e)
		{
			e.printStackTrace();
			// Clearing both fields keeps the watcher from filtering an adapter left over from an
			// earlier dialog.
			list = null;
			peliculaSimpleAdapter = null;
		}
		// Reached on both paths, whether the query succeeded or failed.
		dao.close();
		if(list!=null)
		{
			peliculaSimpleAdapter=new PeliculaSimpleAdapter(getActivity(),list, robotoRegular, false, "");
			lista_peliculas.setAdapter(peliculaSimpleAdapter);
			
	    	// The initial filter uses the same "---" string that an empty field maps to, so the
	    	// list starts in the same state as after the text is cleared.
	    	peliculaSimpleAdapter.getFilter().filter("---");
		}
		textView.addTextChangedListener(new TextWatcher() {
			
		    @Override
		    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
		    	// No adapter means the load failed; typing is then ignored.
		    	if(peliculaSimpleAdapter==null)
		    	{
		    		return;
		    	}
		    	// Non-empty text filters by the typed characters, while an empty field falls back
		    	// to "---". For example, deleting the last letter of "a" filters with "---" rather
		    	// than "".
		    	if(cs.length()>0)
		    	{
		    		peliculaSimpleAdapter.getFilter().filter(cs);
		    	}
		    	else
		    	{
		    		peliculaSimpleAdapter.getFilter().filter("---");
		    	}
		    	
		    	
		    }
		   
		    @Override
		    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
		            int arg3) {
		    }
		   
		    @Override
		    public void afterTextChanged(Editable arg0) {
		    }
		});	
		
		lista_peliculas.setOnItemClickListener(new OnItemClickListener()
		{
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		    	    	
		    	// Clearing the field fires the watcher once more, re-filtering with "---" before
		    	// the dialog closes.
		    	textView.setText("");
		    	// The item comes from the adapter view's current data, so the position refers to
		    	// the filtered list.
		    	PeliculaSimple data = (PeliculaSimple)parent.getItemAtPosition(position);
		    	
		    	InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	            // ocultar el teclado solo si alguna vista tiene el foco
	            View v = getActivity().getCurrentFocus();
	            if (v != null)
	                inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	            
	            // Closes the dialog created in activarBuscadorFull that owns this list.
	            dialogoBuscador.dismiss();
	            
	            ((MainActivity)getActivity()).onFragmentInteraction(DetallePeliculaFragment.newInstance(data.getIdPelicula(), data.getIdPeliculaVista(),false,-1L,false,false), -2, true, false, false, 0,false);		    					    		
		    }
		});						
	}

	
	//Vuelve a habilitar los elementos del menu
	private void activaElementosMenu()
	{
		// Called at the start of every click, so all menu buttons are enabled again before the
		// chosen branch runs.
		btn_mi_club_cinepolis.setEnabled(true);
		btn_buzon.setEnabled(true);
		btn_mis_boletos.setEnabled(true);
		btn_configuracion.setEnabled(true);
		btn_ubicacion.setEnabled(true);
		btn_cinecash.setEnabled(true);
		btn_acerca_de.setEnabled(true);
	}		
	
	@Override
	public void onClick(View v) {
		// All branches share this one editor. A branch that breaks before commit, as the offline
		// checks do, writes nothing.
		SharedPreferences pref = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);		
		Editor editor = pref.edit();
		// The fragment currently in the main container decides how the billboard and
		// upcoming-releases branches refresh the content.
		Fragment fragmentoActual= getActivity().getSupportFragmentManager().findFragmentById(R.id.main_root_fragment);
				
		// Every click first clears all yellow highlights and re-enables all buttons, so only the
		// clicked view ends up highlighted.
		deseleccionaElementosMenu();
		activaElementosMenu();
		switch (v.getId()) {
		case R.id.menu_cartelera:
			
			deseleccionaElementosMenu();
			editor.putBoolean("deMenu", false);
			((MainActivity)getActivity()).abre_cierra_menu();						
			
			editor.putBoolean("VIP", false);
			editor.putBoolean("est", false);
			editor.putBoolean("fes", false);
			editor.putInt("complejo_id",-1);
			editor.putBoolean("esTodos", true);
			editor.putString("complejo_nombre","Todos los complejos");
			
			// Committed synchronously before the current fragment is refreshed.
			editor.commit();
			
			// A MainFragment is reset and reloaded in place, a CarteleraListaFragment re-detects
			// its view type, and any other screen is replaced by the home screen.
			if(fragmentoActual instanceof MainFragment)
			{
				MainFragment fragmentMain = (MainFragment)fragmentoActual;				
				fragmentMain.resetComplejo();
				fragmentMain.actualizaPeliculas(false);				
			}
			else if(fragmentoActual instanceof CarteleraListaFragment)
			{
				CarteleraListaFragment listaFragment = (CarteleraListaFragment)fragmentoActual;
				listaFragment.detectaTipoVista();
			}
			else
			{				
				MainActivity.openHomeScreen();
				
			}			
			
			break;
		case R.id.menu_proximos_estrenos:
			
			deseleccionaElementosMenu();
			editor.putBoolean("deMenu", false);
			((MainActivity)getActivity()).abre_cierra_menu();						
			// Same reset as the billboard branch but with est set to true, and MainFragment loads
			// upcoming releases instead of the regular list.
			editor.putBoolean("fes", false);
			editor.putBoolean("est", true);
			editor.putBoolean("VIP", false);										
			editor.putInt("complejo_id",-1);
			editor.putBoolean("esTodos", true);
			editor.putString("complejo_nombre","Todos los complejos");
			editor.commit();
			
			if(fragmentoActual instanceof MainFragment)
			{
				MainFragment fragmentMain = (MainFragment)fragmentoActual;
				fragmentMain.resetComplejo();
				fragmentMain.seleccionaPeliculasEstrenos();
			}
			else if(fragmentoActual instanceof CarteleraListaFragment)
			{
				CarteleraListaFragment listaFragment = (CarteleraListaFragment)fragmentoActual;
				listaFragment.detectaTipoVista();
			}
			else
			{				
				MainActivity.openHomeScreen();
			}							
			
			break;
		case R.id.btn_mi_club_cinepolis:
			// Without a connection an alert is shown, and the branch exits before anything is
			// committed or highlighted.
			if(!((MainActivity)getActivity()).checaConexion()){
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
				break;
			}
			editor.putBoolean("deMenu", true);
			editor.putBoolean(CinepolisContracts.CINEPOLIS_CINECLUB, true);
            editor.commit();
			// Marks the clicked button with the yellow indicator; the other buttons were cleared
			// at the start of onClick.
			getView().findViewById(v.getId()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_amarillo));							
			
			// A stored card opens the club screen; without one, the club configuration screen
			// opens. borrarTClub removes this key.
			String strtarjeta = pref.getString("tarjeta", null);
			
			if(strtarjeta!=null)	
			{
				((MainActivity)getActivity()).onFragmentInteraction(MiClubCinepolisFragment.newInstance(false, null), R.string.clubcinepolis, true, true, true, 0,true);
			}
			else{
				
				((MainActivity)getActivity()).onFragmentInteraction(ConfiguracionClubCinepolis.newInstance(false, false), R.string.configuraci_n, true, true, true, 0,true);
				
			}						
			
            break;
        // Unlike the club, cinecash, location and mailbox options, tickets open without a
        // connection check.
        case R.id.btn_mis_boletos:
        	editor.putBoolean("deMenu", true);
        	getView().findViewById(v.getId()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_amarillo));
            editor.commit();

            ((MainActivity)getActivity()).onFragmentInteraction(FragmentMisCompras.newInstance(), R.string.mis_boletos, true, true, true, 0,true);    
            
            break;
		case R.id.btn_cinecash:
			if(!((MainActivity)getActivity()).checaConexion()){
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
				break;
			}
			editor.putBoolean("deMenu", true);
			editor.putBoolean(CinepolisContracts.CINEPOLIS_CINECLUB, true);
            editor.commit();
			getView().findViewById(v.getId()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_amarillo));						
			// Same pattern as the club branch, but keyed on the stored e-mail in the separate
			// "cinecash" preferences file.
			String stCorreo = activity.getSharedPreferences("cinecash", Context.MODE_PRIVATE).getString("cinecash_correo", null);
			
			if(stCorreo!=null)	
			{
				((MainActivity)getActivity()).onFragmentInteraction(CinecashFragment.newInstance(true), R.string.cinecash, true, true, true, 0,true);
			}
			else{
				
				((MainActivity)getActivity()).onFragmentInteraction(ConfiguracionCineCashFragment.newInstance(false, false), R.string.cinecash, true, true, true, 0,true);
				
			}									
			
            break;	
		case R.id.btn_ubicacion:
			if(!((MainActivity)getActivity()).checaConexion()){
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
				break;
			}
			editor.putBoolean("deMenu", true);
			editor.commit();
			// Highlights the button, then opens the location screen with coordinates 0.0, 0.0.
			getView().findViewById(v.getId()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_amarillo));
			((MainActivity)getActivity()).onFragmentInteraction(UbicacionFragment.newInstance(0.0,0.0), R.string.ubicacion, true, false, true, 0,true);
			
            break;            
        
        case R.id.btn_buzon:
        	if(!((MainActivity)getActivity()).checaConexion()){
				mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
				break;
			}
        	editor.putBoolean("deMenu", true);        	
            editor.commit();
            getView().findViewById(v.getId()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_amarillo));            
            ((MainActivity)getActivity()).onFragmentInteraction(new BuzonFragment(), R.string.buz_n, true, true, true, 0,true);            
            break;
		// Configuration opens without a connection check but sets the same club flag as the club
		// and cinecash branches.
		case R.id.btn_configuracion:			
					
			editor.putBoolean(CinepolisContracts.CINEPOLIS_CINECLUB, true);
			editor.putBoolean("deMenu", true);
            editor.commit();
            getView().findViewById(v.getId()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_amarillo));            
            ((MainActivity)getActivity()).onFragmentInteraction(ConfiguracionFragment.newInstance(), R.string.configuraci_n, true, true, true, 0,true);           
            break;     
        
        case R.id.btn_acerca_de:
			
			editor.putBoolean("deMenu", true);			
            editor.commit();
            getView().findViewById(v.getId()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_amarillo));            
            ((MainActivity)getActivity()).onFragmentInteraction(new AcercaDeFragment(), R.string.acerca_de, true, true, true, 0,true);            
            break;        
		default:
			break;
		}		
	}
	
	/**
	 * Removes the stored club session keys from the "cinepolis" preferences. Afterwards the club
	 * button routes to configuration because "tarjeta" is gone.
	 */
	public void borrarTClub()
	{
		SharedPreferences pref = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.remove("UUID");
		editor.remove("nombre");
		editor.remove("city");
		editor.remove("state");
		editor.remove("tarjeta");
		editor.remove("puntos");
		editor.commit();
	}
	
	//Cambiar elementos del menu
    public void actualizarMenu()
    {
    	//Checar pais y ocultar botones
		SharedPreferences pref = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		// Country id defaults to 0, which reaches the default branch and leaves the buttons as the
		// layout defines them.
		int idpais = pref.getInt("pais", 0);
				
		// Only the cinecash, club and tickets buttons are toggled. For example, id 2 keeps the
		// club button and hides the other two, while 6 and 15 hide all three.
		switch (idpais) {
		case 1:
			btn_cinecash.setVisibility(View.VISIBLE);
			btn_mi_club_cinepolis.setVisibility(View.VISIBLE);
			btn_mis_boletos.setVisibility(View.VISIBLE);			
			break;
		case 2:
			btn_cinecash.setVisibility(View.GONE);
			btn_mi_club_cinepolis.setVisibility(View.VISIBLE);
			btn_mis_boletos.setVisibility(View.GONE);			
			break;
		case 3:
			btn_cinecash.setVisibility(View.GONE);
			btn_mi_club_cinepolis.setVisibility(View.VISIBLE);
			btn_mis_boletos.setVisibility(View.VISIBLE);			
			break;
		case 4:
		case 5:
		case 9:
			
			btn_cinecash.setVisibility(View.GONE);
			btn_mi_club_cinepolis.setVisibility(View.VISIBLE);		
			btn_mis_boletos.setVisibility(View.GONE);		
			break;							
		case 6:
		case 15:
			btn_cinecash.setVisibility(View.GONE);
			btn_mi_club_cinepolis.setVisibility(View.GONE);
			btn_mis_boletos.setVisibility(View.GONE);							
			break;
		default:
			break;
		}
			
    }
	
	public void deseleccionaElementosMenu() {
		// Restores the transparent indicator on all seven menu buttons, undoing the yellow mark
		// set by onClick.
		getView().findViewById(R.id.btn_mi_club_cinepolis).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_transparente));
        getView().findViewById(R.id.btn_acerca_de).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_transparente));
        getView().findViewById(R.id.btn_buzon).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_transparente));
        getView().findViewById(R.id.btn_configuracion).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_transparente));
        getView().findViewById(R.id.btn_ubicacion).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_transparente));
        getView().findViewById(R.id.btn_cinecash).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_transparente));
        getView().findViewById(R.id.btn_mis_boletos).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_indicador_transparente));        
	}

	/**
	 * Static so it can be called without an instance; it resolves both string resources through
	 * the static activity, so onCreateView must already have run on some instance.
	 */
	public static void mensajeSimple(int mensaje, int titulo) {
		mensajeSimple(activity.getString(mensaje),activity.getString(titulo));
	}
	
	protected static void mensajeSimple( String mensaje, String titulo ) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		builder.setMessage(mensaje).setTitle(titulo);
		// Not cancelable, so the alert closes only through the accept button, whose listener adds
		// nothing to the default dismissal.
		builder.setCancelable(false);
		
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	           }
	       });

		AlertDialog alertDialog = builder.create();

		alertDialog.show();		
	}
	
	/**
	 * true shows the VIP tile; false sets it to GONE, so it takes no layout space.
	 */
	public void inhabilitarVIP(boolean habilitado)
	{		
		if(habilitado)
		{				
			menu_cinepolisVIP.setVisibility(View.VISIBLE);
		}
		else
			menu_cinepolisVIP.setVisibility(View.GONE);
	}
	
	
	/**
	 * true shows the festival tile; false sets it to GONE, so it takes no layout space.
	 */
	public void inhabilitaFestival(boolean habilitado)
	{		
		if(habilitado)
		{				
			menu_Festivales.setVisibility(View.VISIBLE);
		}
		else
			menu_Festivales.setVisibility(View.GONE);
	}
}
