/*
 * Shows the detail screen for one film, with four tabs for showtimes, synopsis, trailer and
 * gallery. onCreate reads the fragment arguments and shared preferences, then loads the film and
 * its showtime map from the local catalog DAO. onActivityCreated builds the tabs and runs the
 * setup methods that draw each one. When art-house mode has no local showtimes, cities and then
 * showtimes come from two web services, and filterDate turns them into the same complex → format →
 * Funcion map that setupTabHorarios draws. Tapping a time builds an InfoCompra and passes it to
 * MensajesPaseAnual, which hands back the purchase intent through AlObtenerIntentCompra.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.adapters.ImagenGaleriaAdapter;
import com.ia.cinepolis.android.smartphone.data.CitiesSalaDeArte;
import com.ia.cinepolis.android.smartphone.data.Funcion;
import com.ia.cinepolis.android.smartphone.data.HorariosSalaDeArte;
import com.ia.cinepolis.android.smartphone.data.InfoCompra;
import com.ia.cinepolis.android.smartphone.data.Pelicula;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.MensajesPaseAnual;
import com.ia.cinepolis.android.smartphone.utils.SharedPreferencesUtils;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;
import com.ia.cinepolis.android.smartphone.widgets.CinepolisTextView;
import com.ia.cinepolis.android.smartphone.widgets.observablescroll.ObservableScrollView;
import com.ia.cinepolis.android.smartphone.widgets.observablescroll.ScrollViewListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DetallePeliculaFragment extends Fragment implements ScrollViewListener, MensajesPaseAnual.IMensajesPaseAnual {

	/**
	 * Bundle keys written by newInstance and read back in onCreate; the two sides must use the
	 * same constants.
	 */
	private static final String ESPROMOCION = "espromocion";

	private static final String PROXIMOESTRENO = "proximoestreno";

	private static final String IDPELICULA = "idpelicula";

	private static final String IDPELICULAVISTA = "idpeliculavista";
	
	private static final String FECHA_SELECCIONADA = "fecha_seleccionada";

	/**
	 * Extra keys for the GaleriaImagenes activity: the full-size URL array and the index of the
	 * tapped image.
	 */
	protected static final String LISTA_URLS_GALERIA = "urlsGaleria";

	protected static final String IMAGEN_SELECCIONADA = "posicion";
	
	/**
	 * Name of a preference file that onCreate wipes and that an art-house showtime tap fills with
	 * the three flags below.
	 */
	public static final String IS_SETTINGS = "is_settings";
	
	public static final String IS_SPECIAL_PRICES = "is_special_prices";
	
	public static final String IS_SALA_DE_ARTE = "is_sala_de_arte";
	
	public static final String IS_RESERVA_PERMITIDA = "is_reserva_permitida";

	/**
	 * Intent extra holding the full trailer URL, built as the trailer base URL plus the video
	 * name.
	 */
	public static final String VIDEO_URL = "com.ia.cinepolis.android.smartphone.VIDEOURL";

	private int idPeliculaVista;

	private int id_ciudad;

	private TabHost host;

	/**
	 * Static and set by newInstance before the fragment exists, so the latest newInstance call
	 * decides it for every instance; when true and there are showtimes, the screen opens on the
	 * synopsis tab.
	 */
	private static boolean indexing;

	/**
	 * Static, so every instance shares it; onCreate overwrites it from the arguments.
	 */
	private static int idPelicula;

	/**
	 * Static complex filter; -1 means no single complex, and filterDate then keeps showtimes from
	 * every cinema. The complex dialog and the city spinner both change it.
	 */
	private static int idcomplejo;

	private ObservableScrollView sinopsisScroll;
	private ObservableScrollView horariosScroll;
	private ObservableScrollView galeriasScroll;
	private ProgressBar progressBarHorarios;
	private ImageView fondoHorarios;
	private ProgressBar progressBarGaleria;
	private ImageView fondoGaleria;
	private ProgressBar progressBarSinopsis;
	private ImageView fondoSinopsis;
	private FrameLayout imagenFondoHorarios;
	private FrameLayout imagenFondoGalerias;
	private FrameLayout imagenFondoSinopsis;
	private ImageView sello;
	
	/**
	 * Set in onCreate and cleared in onDestroy.
	 */
	protected static Context actContext;
	
	protected AsyncTask<String, Void, Void> dbdown;
	
	private LinearLayout mListaFechas;
	/**
	 * Dates shown in the date strip; a tapped item's index points into this array and, in
	 * art-house mode, into the response's getDatesFormat array as well.
	 */
	private Calendar[] fechas;
	private GridView galeria;
	private ArrayList<String> lista_imagenes;
	private WebServicesManager managerHorariosSalaArte;
	/**
	 * Art-house showtimes grouped by numeric cinema id, filled by filterDate only while idcomplejo
	 * is -1; crearDialogoComplejos builds its list from it when the local DB had no showtimes.
	 */
	private HashMap<String, HashMap<String, ArrayList<Funcion>>> listComplejosAlert = new HashMap<String, HashMap<String, ArrayList<Funcion>>>();
	String nombreVideo;
	private String urlBaseTrailer;
	private String urlBaseSello;
	/**
	 * Millis of the last tapped date, also saved under "l_fecha" in the "cinepolis" preferences.
	 */
	private long l_fecha = 0;
	/**
	 * Cities returned by the cities web service; positionCiudad indexes it.
	 */
	public CitiesSalaDeArte[] listCitiesSalaDeArte;
	private LinearLayout mCiudadesSalaArteContainer;
	private ImageView mUbicacion;
	private Spinner mCiudadesSalaDeArte;
	private WebServicesManager managerCiudadesSalaArte;
	/**
	 * Index into listCitiesSalaDeArte, which is the spinner position minus one because row 0 is
	 * the prompt.
	 */
	private int positionCiudad = 0;
	/**
	 * Last art-house showtimes response; filterDate, getFechasSalaDeArte, getSettingsCinema and
	 * getiSCompraAnticipada all read it.
	 */
	private HorariosSalaDeArte listHorariosSalaDeArte;
	/**
	 * Lets setUpFechas move currentDaySelected to the first art-house date once per loaded city; a
	 * new city selection sets it true, and setUpFechas clears it after use.
	 */
	private boolean isReady = true;
	private ProgressBar mProgressSataDeArte;
	private RelativeLayout mFechasContainer;
	/**
	 * Set only in onCreate, when the local DB returned showtimes; it chooses between the DB path
	 * and the web-service path in setUpFechas, refrescarHorarios, crearDialogoComplejos and the
	 * showtime click.
	 */
	private boolean exixtePeliculaEnMiUbicacion = false;
	private LinearLayout mDetalleHorariosContainer;
	private boolean esSalaDerte;
	private InfoCompra infoCompraSalaArte = new InfoCompra();
	/**
	 * One InfoCompra per showtime kept by filterDate; a showtime tap searches it for the matching
	 * entry.
	 */
	private List<InfoCompra> listInfoCompraSalaArte  = new ArrayList<InfoCompra>();
	/**
	 * Showtimes keyed by complex id and then by format; setupTabHorarios draws one block per
	 * complex and one row of times per format.
	 */
	private HashMap<String, HashMap<String, ArrayList<Funcion>>> horarios;
	/**
	 * Spinner entries; index 0 is always the "choose a city" prompt.
	 */
	private ArrayList<String> tmpList = new ArrayList<String>();
	/**
	 * Used for the format seals in populateView: disk cache only, and RGB_565 stores 2 bytes per
	 * pixel instead of the 4 of ARGB_8888.
	 */
	DisplayImageOptions options = 
			new DisplayImageOptions.Builder()
			.cacheInMemory(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisc(true).build();
	private String nombre_ciudad;
	private SharedPreferences preferencesSetings;
	private Pelicula pelicula;
	private boolean proximoestreno;
	private boolean esVistaLista;
	private boolean esFestival;
	private boolean esVIP;
	private boolean EsPromocion;
	private long fecha_seleccionada;
	private Context context;
	private WeakReference<Activity> activity;
	protected Calendar currentDaySelected;
	protected Calendar maxDateAvailable;
	protected Calendar minDateAvailable;
	private String urlBaseCartel;
	private String urlBaseThumbs;
	private String urlBaseFondo;
	private String urlBaseGaleria;
	/**
	 * Date value of the art-house day currently filtered, in the same units as getDatesFormat;
	 * refrescarHorarios reuses it to filter again.
	 */
	private long mDateteSelected = 0;

	
	/**
	 * Stores the ids, flags and date in the arguments Bundle; index is kept only in the static
	 * indexing field and never enters the Bundle. Pass -1 as fecha_seleccionada to start on today.
	 */
	public static DetallePeliculaFragment newInstance(int idPelicula, int idPeliculaVista, boolean proximoestreno,long fecha_seleccionada, boolean EsPromocion, boolean index) {
		DetallePeliculaFragment fragment = new DetallePeliculaFragment();
		Bundle args = new Bundle();
		args.putInt(IDPELICULA, idPelicula);
		args.putInt(IDPELICULAVISTA, idPeliculaVista);
		args.putBoolean(PROXIMOESTRENO, proximoestreno);
		args.putLong(FECHA_SELECCIONADA, fecha_seleccionada);
		args.putBoolean(ESPROMOCION, EsPromocion);
		indexing = index;
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Constructor vacio
	 */
	public DetallePeliculaFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actContext = getActivity();
		if (getArguments() != null) {
			idPelicula = getArguments().getInt(IDPELICULA);
			idPeliculaVista = getArguments().getInt(IDPELICULAVISTA);
			proximoestreno = getArguments().getBoolean(PROXIMOESTRENO);
			fecha_seleccionada = getArguments().getLong(FECHA_SELECCIONADA);
			EsPromocion = getArguments().getBoolean(ESPROMOCION);
		}

		preferencesSetings= getActivity().getSharedPreferences(IS_SETTINGS, Context.MODE_PRIVATE);
		// Clears the settings file so the special-price, art-house and booking flags written for
		// an earlier showtime do not carry into this screen.
		preferencesSetings.edit().clear().commit();
		
		CarteleraDAO dao = new CarteleraDAO(getActivity());
		// Upcoming releases are read with a separate DAO query.
		if (proximoestreno) {
			pelicula = dao.getDetallesPeliculaEstreno(idPelicula);
		} else {
			pelicula = dao.getDetallesPelicula(idPelicula);
		}
		
		SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		// Promotions ignore the saved complex and use -1, the same value filterDate treats as
		// every complex.
		if(!EsPromocion)
			idcomplejo = preferences.getInt("complejo_id", -1);
		else
			idcomplejo = -1;
		id_ciudad = preferences.getInt("ciudad_id", 0);
		nombre_ciudad = preferences.getString("ciudad_nombre", null);
		esVIP = preferences.getBoolean("VIP", false);
		esFestival = preferences.getBoolean("fes", false);
		esSalaDerte=preferences.getBoolean("sar", false);
		esVistaLista=preferences.getBoolean("vistalista", false);
		
		// Upcoming releases never take the art-house path, even when the preference says
		// art-house.
		if(proximoestreno){
			esSalaDerte=false;
		}
		// -1 is the "no date given" value, which means today.
		if (fecha_seleccionada == -1) {
			currentDaySelected = Calendar.getInstance();
		} else {
			currentDaySelected = Calendar.getInstance();
			currentDaySelected.setTimeInMillis(fecha_seleccionada);
		}
		minDateAvailable = Calendar.getInstance();
		
		// Upcoming releases get an empty map, which later disables the showtimes tab.
		if (proximoestreno) {
			horarios = new HashMap<String, HashMap<String, ArrayList<Funcion>>>();
		} else {
			horarios = dao.horariosPeliculaComplejo(idPelicula,idcomplejo, currentDaySelected, esVIP);
		}

		maxDateAvailable = dao.getUltimaFechaPelicula(idPelicula,idcomplejo, esVIP);

		// With nothing on the requested day, jump to the earliest day the DAO has for this film
		// and complex and query again. For example, a request for a day with no shows ends up on
		// the first listed day instead, and minDateAvailable follows it.
		if (horarios.isEmpty() && !proximoestreno) {
			currentDaySelected =  dao.getMinimaFechaDisponible(idPelicula,idcomplejo, esVIP);
			minDateAvailable = currentDaySelected;
			horarios = dao.horariosPeliculaComplejo(idPelicula,idcomplejo, currentDaySelected,esVIP);
		}
		if (horarios.size() > 0) {
			exixtePeliculaEnMiUbicacion = true;
		}
		dao.close();
		
		// Base URLs for media; each falls back to a string resource when the preference is
		// missing.
		preferences = getActivity().getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);
		urlBaseThumbs = preferences.getString("urlGaleriaThumbs", getString(R.string.ruta_generica_thumb_galeria));
		urlBaseCartel = preferences.getString("urlCarteles", getString(R.string.ruta_generica_cartel));
		urlBaseFondo = preferences.getString("urlSinopsis", getString(R.string.ruta_generica_fondo_sinopsis));
		urlBaseGaleria = preferences.getString("urlGaleria", getString(R.string.ruta_generica_galeria));
		urlBaseTrailer = preferences.getString("urlTrailer", getString(R.string.ruta_generica_trailer));
		urlBaseSello = preferences.getString("urlSello", getString(R.string.ruta_generica_sello));

		// Section label for the analytics event; each later check overrides the earlier ones, so
		// art-house beats upcoming, which beats festival, which beats the default billboard.
		String seccion="Cartelera";
		if(esFestival)
			seccion="Festivales";
		if(proximoestreno)
			seccion="ProximosEstrenos";
		if(esSalaDerte)
			seccion="SalaDeAre";
		
		if(pelicula!=null)
			GoogleAnalytics.RegistraEvento(getActivity(),"DetallePelicula", seccion, pelicula.getTitulo());
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Cambiamos la pantalla que se esta visualizando
		GoogleAnalytics.CambiaPantalla(getActivity(),"DetallePelicula");

		View v = inflater.inflate(R.layout.fragment_detalle_pelicula, container, false);
		
		mUbicacion = (ImageView) v.findViewById(R.id.img_ubicacion_pelicula);
		mProgressSataDeArte = (ProgressBar) v.findViewById(R.id.progressHorariosSalaArte);
		mDetalleHorariosContainer = (LinearLayout) v.findViewById(R.id.detalle_horarios_container);
		mCiudadesSalaArteContainer = (LinearLayout) v.findViewById(R.id.ciudades_container);
		mCiudadesSalaDeArte = (Spinner) v.findViewById(R.id.ciudades_sala_de_arte);
		mFechasContainer = (RelativeLayout) v.findViewById(R.id.fechas_container);	
		
		// The location icon opens the complex chooser.
		mUbicacion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				crearDialogoComplejos();
				
			}
		});
		return v;
	}

	/**
	 * Builds the list of complexes to offer, then shows a dialog whose choice sets idcomplejo and
	 * reloads the showtimes. With local showtimes the DAO gives the complexes; otherwise they come
	 * from listComplejosAlert, plus an "all complexes" entry with id -1 when there is more than
	 * one.
	 */
	public void crearDialogoComplejos() {

		final ArrayList<CarteleraDAO.ComplejoSimple> complejos = new ArrayList<CarteleraDAO.ComplejoSimple>();
		if(exixtePeliculaEnMiUbicacion){
			CarteleraDAO cdao = new CarteleraDAO(getActivity());
			complejos.addAll(cdao.getComplejosPelicula(idPelicula));
			cdao.close();
		}else{
			// addToMap only creates a bucket when it adds a function, so the first format's list
			// of each complex has at least one Funcion to take the name and id from.
			Iterator it_complejo = listComplejosAlert.keySet().iterator();
			while (it_complejo.hasNext()) {
				String idComplejo = it_complejo.next().toString();
				HashMap<String, ArrayList<Funcion>> hm_complejoActual = listComplejosAlert.get(idComplejo);
				Iterator it_formato = hm_complejoActual.keySet().iterator();
				Funcion funcion = hm_complejoActual.get(it_formato.next().toString()).get(0);				
				String st_nombreComplejo = funcion.getNombreComplejo();
				int esIdComplejo = funcion.getIdComplejo();
				CarteleraDAO.ComplejoSimple simple = new CarteleraDAO.ComplejoSimple();
				simple.setId(esIdComplejo);
				simple.setNombre(st_nombreComplejo);
				complejos.add(simple);
			}
			if(listComplejosAlert.size()>1){
				CarteleraDAO.ComplejoSimple simple = new CarteleraDAO.ComplejoSimple();
				simple.setId(-1);
				simple.setNombre("Todos los complejos");
				complejos.add(simple);
			}
		}
		
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		b.setTitle("Complejo");
		b.setAdapter(new ArrayAdapter<CarteleraDAO.ComplejoSimple>(getActivity(), android.R.layout.simple_list_item_1, complejos), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog adapter shows complejos in list order, so which indexes the same
				// list.
				CarteleraDAO.ComplejoSimple complejo = complejos.get(which);
				idcomplejo = complejo.getId();
				refrescarHorarios();
					
			}
		});// Adaptador
		b.show();
		
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Resources res = getResources();
		float density = res.getDisplayMetrics().density;

		// setup() must run before addTab when the TabHost is not inside a TabActivity.
		host = (TabHost) getView().findViewById(android.R.id.tabhost);
		host.setup();

		// Tab order is fixed: 0 showtimes, 1 synopsis, 2 trailer, 3 gallery; the setDisableTab and
		// setEnableTab indexes depend on it. Tags are the localized titles, which the change
		// listener compares against.
		host.addTab(host.newTabSpec(getString(R.string.horarios)).setIndicator(getString(R.string.horarios)).setContent(R.id.tab_horarios));
		host.addTab(host.newTabSpec(getString(R.string.sinopsis)).setIndicator(getString(R.string.sinopsis)).setContent(R.id.tab_sinopsis));
		host.addTab(host.newTabSpec(getString(R.string.trailer)).setIndicator(getString(R.string.trailer)).setContent(R.id.tab_trailer));
		host.addTab(host.newTabSpec(getString(R.string.galeria)).setIndicator(getString(R.string.galeria)).setContent(R.id.tab_galeria_ref));

		final TabWidget widget = host.getTabWidget();
		for (int i = 0; i < widget.getChildCount(); i++) {
			View view = host.getTabWidget().getChildTabViewAt(i);
			if (view != null) {
				// cambiamos el tamaño del tab y el texto
				view.getLayoutParams().height = (int) (60 * density);

				View textView = view.findViewById(android.R.id.title);
				if (textView instanceof TextView) {
					((TextView) textView).setGravity(Gravity.CENTER);
					((TextView) textView).setSingleLine(false);
					((TextView) textView).setTextColor(getActivity().getResources().getColor(R.color.blanco));
					textView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
					textView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
					Typeface robotoBold;
					// Keeps the weight of the current title font while swapping in the bundled
					// Roboto face.
					if (((TextView) textView).getTypeface() != null && ((TextView) textView).getTypeface().getStyle() == Typeface.BOLD) {
						robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
					} else {
						robotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
					}

					if (robotoBold != null) {
						((TextView) textView).setTypeface(robotoBold);
					}
				}

			}
			view.setBackgroundResource(R.drawable.tab_indicator_holo);
		}
		
		// Art-house screens skip this because their showtimes may still arrive from the network.
		if(!esSalaDerte){
			if (horarios.isEmpty()) {
				setDisableTab(0);
				host.setCurrentTabByTag(getString(R.string.sinopsis));
			} else{
				if(indexing)
					host.setCurrentTabByTag(getString(R.string.sinopsis));
			}
		}
		
		CarteleraDAO cdao = new CarteleraDAO(getActivity());
		// An empty or missing video name disables the trailer tab at once.
		nombreVideo = cdao.getNombreVideo(idPelicula, proximoestreno);
		cdao.close();
		if (nombreVideo == null || nombreVideo.length()==0) {
			setDisableTab(2);
		}

		// The trailer tab acts as a button: selecting it switches straight back to showtimes, or
		// to synopsis when there are none, and then launches the player. The gallery tab needs a
		// connection and is left again when there is none.
		host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

					@Override
					public void onTabChanged(String tab) {

						if (tab.equals(getString(R.string.trailer))) {
							if (horarios.isEmpty()) {
								host.setCurrentTabByTag(getString(R.string.sinopsis));
							} else {
								host.setCurrentTabByTag(getString(R.string.horarios));
							}
							reproducirTrailer();
							GoogleAnalytics.RegistraEvento(getActivity(), "DetallePelicula", "Trailer", pelicula.getTitulo());
						} else if (tab.equals(getString(R.string.galeria))) {
							if(!((MainActivity)getActivity()).checaConexion()){
								mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
								if (horarios.isEmpty()) {
									host.setCurrentTabByTag(getString(R.string.sinopsis));
								} else {
									host.setCurrentTabByTag(getString(R.string.horarios));
								}
							}
							else
								GoogleAnalytics.RegistraEvento(getActivity(), "DetallePelicula", "Galeria", pelicula.getTitulo());
						} else if (tab.equals(getString(R.string.horarios))) {
							GoogleAnalytics.RegistraEvento(getActivity(), "DetallePelicula", "Horarios", pelicula.getTitulo());
						} else if (tab.equals(getString(R.string.sinopsis))) {
							GoogleAnalytics.RegistraEvento(getActivity(), "DetallePelicula", "Sinopsis", pelicula.getTitulo());
						}

					}
				});

		// Order matters: setupTabTrailer reads nombreVideo loaded above, and cargarFondos and
		// every tab read pelicula, which onCreate must have loaded.
		setupTabSinopsis();
		setupTabHorarios();
		setupTabGaleria();
		setupTabTrailer();
		cargarFondos();
		
		// Art-house with no local showtimes: hide the details and show the progress bar until the
		// city request answers.
		if(esSalaDerte){
			if(horarios.isEmpty()){
				mDetalleHorariosContainer.setVisibility(View.GONE);
				mProgressSataDeArte.setVisibility(View.VISIBLE);
				getCitiesSalaDeArte();
			}
		}	
	}
	
	/**
	 * Greys the title and disables the tab view so it cannot be selected by touch.
	 */
	private void setDisableTab(int position){
		View view = host.getTabWidget().getChildTabViewAt(position);
		if (view != null) {
			View textView = view.findViewById(android.R.id.title);
			if (textView instanceof TextView) {
				((TextView) textView).setTextColor(getActivity().getResources().getColor(R.color.gris_oscuro));
			}
		}
		view.setEnabled(false);
	}
	
	/**
	 * Can run from the async trailer check, so it checks getActivity before reading resources.
	 */
	private void setEnableTab(int position){
		View view = host.getTabWidget().getChildTabViewAt(position);
		if (view != null) {
			View textView = view.findViewById(android.R.id.title);
			if (getActivity() != null && textView instanceof TextView) {
				((TextView) textView).setTextColor(getActivity().getResources().getColor(android.R.color.white));
			}
		}
		view.setEnabled(true);
	}
	
	/**
	 * Downloads one background image, named after the poster, and shows the same bitmap behind the
	 * showtimes, synopsis and gallery tabs; cancel or failure puts the default background on all
	 * three and hides the three progress bars.
	 */
	private void cargarFondos() {

		progressBarHorarios = (ProgressBar) getView().findViewById(R.id.progressHorarios);
		fondoHorarios =(ImageView) getView().findViewById(R.id.fondo_horarios);

		progressBarGaleria = (ProgressBar) getView().findViewById(R.id.progressGaleria);
		fondoGaleria =(ImageView) getView().findViewById(R.id.fondo_galeria);

		progressBarSinopsis =(ProgressBar) getView().findViewById(R.id.progressSinopsis);
		fondoSinopsis = (ImageView) getView().findViewById(R.id.fondo_sinopsis);

		String url = urlBaseFondo + pelicula.getImagenCartel();

		ImageLoader.getInstance().loadImage(url,
				new ImageLoadingListener() {
					View view;

					@Override
					public void onLoadingCancelled(String arg0, View arg1) {
						progressBarHorarios.setVisibility(View.GONE);
						progressBarGaleria.setVisibility(View.GONE);
						progressBarSinopsis.setVisibility(View.GONE);
						Log.d("Carga fondo:", "Cancelado");
						
						fondoHorarios.setImageResource(R.drawable.default_fondo);
						fondoGaleria.setImageResource(R.drawable.default_fondo);
						fondoSinopsis.setImageResource(R.drawable.default_fondo);
					}

					@Override
					public void onLoadingComplete(String arg0, View arg1,Bitmap arg2) {
						progressBarHorarios.setVisibility(View.GONE);
						fondoHorarios.setImageBitmap(arg2);

						progressBarSinopsis.setVisibility(View.GONE);
						fondoSinopsis.setImageBitmap(arg2);

						progressBarGaleria.setVisibility(View.GONE);
						fondoGaleria.setImageBitmap(arg2);

						Log.d("Carga fondo:", "Completo");
					}

					@Override
					public void onLoadingFailed(String arg0, View arg1,FailReason arg2) {
						progressBarHorarios.setVisibility(View.GONE);
						progressBarGaleria.setVisibility(View.GONE);
						progressBarSinopsis.setVisibility(View.GONE);
						Log.d("Carga fondo:", "Falló");

						fondoHorarios.setImageResource(R.drawable.default_fondo);
						fondoGaleria.setImageResource(R.drawable.default_fondo);
						fondoSinopsis.setImageResource(R.drawable.default_fondo);
					}

					@Override
					public void onLoadingStarted(String arg0, View arg1) {
						view = arg1;
					}

				});

	}

	/**
	 * Full-size gallery URLs in the same order as the thumbnails, so a grid position indexes both.
	 */
	ArrayList<String> lista_urls;

	/**
	 * Reads the film's image names from the DB; with none the gallery tab is disabled, and
	 * otherwise each name is joined to the thumbnail base and the full-size base.
	 */
	private void setupTabGaleria() {

		galeria = (GridView) getView().findViewById(R.id.gridGaleria);
		CarteleraDAO cdao = new CarteleraDAO(getActivity());
		lista_imagenes = cdao.getGaleriaImagenes(idPelicula, proximoestreno);
		cdao.close();

		ArrayList<String> lista_thumbs = new ArrayList<String>();
		lista_urls = new ArrayList<String>();
		if (lista_imagenes.isEmpty()) {
			setDisableTab(3);
		} else {
			for (int i = 0; i < lista_imagenes.size(); i++) {
				lista_thumbs.add(urlBaseThumbs + lista_imagenes.get(i));
				lista_urls.add(urlBaseGaleria + lista_imagenes.get(i));
			}
			if (!lista_urls.isEmpty()) {
				galeria.setAdapter(new ImagenGaleriaAdapter(getActivity(),lista_thumbs));
				galeria.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
								lanzarGaleria(position);
							}

						});
			}
		}
	}

	/**
	 * Copies the URLs into a presized array for the intent extra and passes the tapped position as
	 * the starting image.
	 */
	private void lanzarGaleria(int position) {
		String[] stockArr = new String[lista_urls.size()];
		stockArr = lista_urls.toArray(stockArr);
		Intent galeria = new Intent(getActivity(), GaleriaImagenes.class);
		galeria.putExtra(IMAGEN_SELECCIONADA, position);
		galeria.putExtra(LISTA_URLS_GALERIA, stockArr);
		startActivity(galeria);
		GoogleAnalytics.RegistraEvento(getActivity(),"DetallePelicula", "DetalleGaleria", pelicula.getTitulo() + " - "+ lista_imagenes.get(position));
	}

	/**
	 * Appends ".mp4" when it is missing, so "clip" becomes "clip.mp4"; without a connection it
	 * only shows an alert.
	 */
	public void reproducirTrailer() {
		
		if(this.nombreVideo.indexOf(".mp4")==-1)
			this.nombreVideo=this.nombreVideo.trim()+".mp4";
		
		if(!((MainActivity)getActivity()).checaConexion()){
			mensajeSimple(R.string.mensaje_no_internet_si_base_datos,R.string._alerta_);
		}
		else{
			Intent intent = new Intent(getActivity(), VideoActivity.class);
			intent.putExtra(VIDEO_URL, urlBaseTrailer + this.nombreVideo);
			startActivity(intent);
		}
	}

	/**
	 * Static result of the last HEAD check, written by the background task.
	 */
	static boolean resultadoTrailer = false;

	/**
	 * Checks with a HEAD request, a 10 second connect timeout and redirects off, so only a direct
	 * 200 enables the trailer tab; a redirect or any exception leaves it disabled.
	 * setFollowRedirects is a static setting that applies to every HttpURLConnection in the
	 * process.
	 */
	public void exists(final String URLName) {
		AsyncTask<Void, Void, Boolean> verificarTrailer = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				// Verificamos con una peticion HEAD que el trailer exista
				resultadoTrailer = false;
				try {
					HttpURLConnection.setFollowRedirects(false);
					HttpURLConnection con = (HttpURLConnection) new URL(URLName).openConnection();
					con.setConnectTimeout(10 * 1000);
					con.setRequestMethod("HEAD");
					if (con != null && con.getResponseCode() == HttpURLConnection.HTTP_OK) {
						resultadoTrailer = true;
					}

				} catch (Exception e) {
					e.printStackTrace();
					resultadoTrailer = false;
				}

				return resultadoTrailer;

			}

			@Override
			protected void onPostExecute(Boolean resultado) {
				// Habilitamos la pestaña del trailer si el video existe
				if (resultado) {
					// onPostExecute runs on the UI thread, so the tab can be changed here.
					setEnableTab(2);
				}

			}

		};

		verificarTrailer.execute();
	}

	/**
	 * Redraws the date strip and the whole showtime list from horarios; it runs at start and again
	 * after every refresh or art-house date filter, so it first removes the old views.
	 */
	@SuppressLint("SimpleDateFormat")
	public void setupTabHorarios() {
		
		mListaFechas = (LinearLayout) getView().findViewById(R.id.fechas_linearLayout);
		mListaFechas.removeAllViews();
		
		// The date strip is built only for films now showing that have showtimes.
		if (!proximoestreno && !horarios.isEmpty()) {
			setUpFechas();
		}

		imagenFondoHorarios = (FrameLayout) getView().findViewById(R.id.imagenfondohorarios);
		horariosScroll = (ObservableScrollView) getView().findViewById(R.id.scroll_horarios);
		horariosScroll.setScrollViewListener(this);
		
		TextView viewTitulo = (TextView) getView().findViewById(R.id.titulo_pelicula);

		TextView viewClasificacionPelicula = (TextView) getView().findViewById(R.id.clasificacion_c);
		viewTitulo.setTypeface(MainActivity.robotoLight);
		viewTitulo.setText(pelicula.getTitulo());
		
		// Rating "C" adds a warning line under the title.
		if (pelicula.getClasificacion().toString().equals("C"))
			viewClasificacionPelicula.setText(R.string.advertencia_clasificacion_c);

		LinearLayout caja_horarios = (LinearLayout) getView().findViewById(R.id.horarios_layout);
		caja_horarios.removeAllViews();
		SimpleDateFormat formato24 = new SimpleDateFormat("hh:mm");
		DateFormat formato12 = new SimpleDateFormat("hh:mm a");

		
		// For each complex: a bold name header taken from its first function, then one labelled
		// row of times per format.
		Iterator it_complejo = horarios.keySet().iterator();
		while (it_complejo.hasNext()) {
			String idComplejo = it_complejo.next().toString();
			HashMap<String, ArrayList<Funcion>> hm_complejoActual = horarios.get(idComplejo);
			Iterator it_formato = hm_complejoActual.keySet().iterator();
			TextView tv_nombreDeComplejo = new TextView(getActivity());
			String st_nombreComplejo = hm_complejoActual.get(it_formato.next().toString()).get(0).getNombreComplejo();
			tv_nombreDeComplejo.setText(st_nombreComplejo);
			tv_nombreDeComplejo.setTextAppearance(tv_nombreDeComplejo.getContext(), R.style.nombre_de_complejo);
			tv_nombreDeComplejo.setTypeface(MainActivity.robotoBold);
			// measure(0, 0) measures with no limit, giving the text's natural width for the layout
			// params.
			tv_nombreDeComplejo.measure(0, 0);
			LayoutParams params_nombre = new LayoutParams(tv_nombreDeComplejo.getMeasuredWidth(), LayoutParams.WRAP_CONTENT);
			params_nombre.setMargins(0, 30, 0, 0);
			caja_horarios.addView(tv_nombreDeComplejo, params_nombre);
			
			it_formato = hm_complejoActual.keySet().iterator();

			while (it_formato.hasNext()) {

				String formato = it_formato.next().toString();
				ArrayList<Funcion> listaFuncionesActual = hm_complejoActual.get(formato);
				TextView[] hora_funcion = new TextView[listaFuncionesActual.size()];
				for (int i = 0; i < listaFuncionesActual.size(); i++) {
					System.out.print(listaFuncionesActual.get(i).getHorario()+ " , ");
					// Horario is "hours:minutes" in 24-hour form; it is set on today's calendar
					// and shown in 12-hour form, lowercased with dots removed, so "19:05" shows as
					// "07:05 pm".
					String fechaTexto=listaFuncionesActual.get(i).getHorario();
				    Calendar cal = Calendar.getInstance();
				    cal.set(Calendar.HOUR_OF_DAY,Integer.parseInt(fechaTexto.split(":")[0]));
				    cal.set(Calendar.MINUTE,Integer.parseInt(fechaTexto.split(":")[1]));
					TextView tv_hora = new TextView(getActivity());
					tv_hora.setText(formato12.format(cal.getTime()).toLowerCase().replace(".",""));
					tv_hora.setTextAppearance(tv_hora.getContext(), R.style.hora_funcion_item);
					tv_hora.setTypeface(MainActivity.robotoLight);
					// The Funcion travels in the tag so the shared click handler knows which show
					// was tapped.
					tv_hora.setTag(listaFuncionesActual.get(i));
				    tv_hora.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(final View view) {
							final Funcion funcion = (Funcion)view.getTag();
							SharedPreferencesUtils cinepolisPreferences = new SharedPreferencesUtils(getContext(), "cinepolis", 0);
							cinepolisPreferences.saveValue("merchId", funcion.getMerchId());
							
							// Blocks the button for 1.5 seconds so a double tap does not start two
							// purchases.
							view.setClickable(false);
							
							final View vista = view;
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									vista.setClickable(true);
								}
							}, 1500);
							InfoCompra infoCompra = null;
							int idPais = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE).getInt("pais", -1);
							infoCompraSalaArte.setIdPais(idPais);
							if(!((MainActivity)getActivity()).checaConexion()){
								mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
							}else{
								// Purchases go ahead only for the country ids listed; any other
								// id, including the -1 default, makes the tap do nothing.
								if(idPais==1 || idPais==3 || idPais==2 || idPais==6 || idPais==5 || idPais==4 || idPais==9){
									// The DB path looks up purchase data by showtime and complex.
									// The art-house path matches the prebuilt InfoCompra on time,
									// screen and showtime id, then records that cinema's
									// special-price and booking flags and its coordinates for the
									// purchase flow.
									if(exixtePeliculaEnMiUbicacion){
										CarteleraDAO cartdao = new CarteleraDAO(getActivity());
										infoCompra = cartdao.obtieneInfoCompra(funcion.getIdShowTime(), funcion.getIdComplejo());
										cartdao.close();
									}else if(esSalaDerte){
										for (InfoCompra inf : listInfoCompraSalaArte) {
											if(inf.getHorario().equals(funcion.getHorario()) && inf.getSala().equals(Integer.toString((funcion.getSala()))) && inf.getIdShowTime().equals(Integer.toString(funcion.getIdShowTime()))) {
												inf.setIdPais(idPais);
												infoCompra = inf;
												HorariosSalaDeArte.cinemas esCinema  = getSettingsCinema(inf.getIdcomplejo());
												
												preferencesSetings.edit().putBoolean(IS_SPECIAL_PRICES, esCinema.getSettings().is_special_prices()).apply();
												preferencesSetings.edit().putBoolean(IS_SALA_DE_ARTE, true).apply();
												preferencesSetings.edit().putBoolean(IS_RESERVA_PERMITIDA, esCinema.getSettings().is_unpaid_booking()).apply();
												((Aplicacion) getActivity().getApplication()).setCoordenadasCine(esCinema.getLat(), esCinema.getLng());
											}
										}
									}
									
									// A null result means no purchase data was found, and the
									// screen shows a message and goes back.
									if(infoCompra!=null){
										// Art-house entries already carry the city name from
										// filterDate, so only the DB path sets it here.
										if(exixtePeliculaEnMiUbicacion)
											infoCompra.setNombreCiudad(nombre_ciudad);
										
										infoCompra.setNombreCartel(pelicula.getImagenCartel());
										
										// MensajesPaseAnual builds the purchase intent and hands
										// it back through AlObtenerIntentCompra.
										if(Utils.isOnline(getContext())){
											MensajesPaseAnual mensajesPaseAnual= new MensajesPaseAnual(DetallePeliculaFragment.this);
											mensajesPaseAnual.obtenerIntentCompra(infoCompra, getActivity());
										}else
											mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
									}
									else{
										mensajeSimple(R.string.cartelera_no_disponible, R.string._alerta_);
										getActivity().onBackPressed();
									}
								}		
							}
						}
					});
				    hora_funcion[i]=tv_hora;
					}
				// The format label and its seal come from the first function of the format's list.
				TextView tv_formatoPelicula = new TextView(getActivity());
				tv_formatoPelicula.setText(listaFuncionesActual.get(0).getFormato());
				String selloFormato = listaFuncionesActual.get(0).getSelloFormato();
				tv_formatoPelicula.setTextAppearance(tv_formatoPelicula.getContext(), R.style.nombre_de_formato);
				tv_formatoPelicula.setTypeface(MainActivity.robotoBold);
				populateView(caja_horarios, hora_funcion, getActivity(), tv_formatoPelicula, selloFormato);
			}
		}
	}
	
	
	/**
	 * Linear scan by vista id, where the last match wins; returns null when no cinema matches.
	 */
	private HorariosSalaDeArte.cinemas getSettingsCinema(String vistaId) {
		HorariosSalaDeArte.cinemas esCinema=null;
		
		for (HorariosSalaDeArte.cinemas cinema : listHorariosSalaDeArte.getCinemas()) {
			if (cinema.getVista_id().equals(vistaId)) {
				 esCinema=cinema;
			}
		}
		return esCinema;
	}

	/**
	 * The intent can arrive after the fragment is detached, so it only starts when still added;
	 * request code 0 is what onActivityResult checks.
	 */
	@Override
	public void AlObtenerIntentCompra(Intent intentCompra) {
		if(isAdded())
			startActivityForResult(intentCompra, 0);
	}
	
	/**
	 * A successful purchase refreshes the user's purchases; the profile menu and the screen name
	 * are refreshed after any result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode== Activity.RESULT_OK) {
			((MainActivity)getActivity()).actualizarMisCompras();
		}
		((MainActivity)getActivity()).actualizaMenuPerfil();
		GoogleAnalytics.CambiaPantalla(getActivity(),"DetallePelicula");
	}

	/**
	 * Fills the synopsis tab: poster, seal and status seal images with a generic poster for stub,
	 * empty or failed loads, then the text fields, where each optional field is hidden when null
	 * or empty.
	 */
	private void setupTabSinopsis() {
		TextView view;
		TextView view1;
		TextView view2;
		TextView view3;
		ImageView portada;
		ImageView sello;
		ImageView sellostatus;
		view = (TextView) getView().findViewById(R.id.titulo);
		portada = (ImageView) getView().findViewById(R.id.portada);
		sello = (ImageView) getView().findViewById(R.id.selloportada);
		sellostatus = (ImageView) getView().findViewById(R.id.sellostatus);
		DisplayImageOptions	options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.cartel_generico)
		.showImageForEmptyUri(R.drawable.cartel_generico)
		.showImageOnFail(R.drawable.cartel_generico)
		.cacheInMemory(false)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheOnDisc(true).build();
		
		if(pelicula.getImagenCartel()!=null)
			ImageLoader.getInstance().displayImage(urlBaseCartel + pelicula.getImagenCartel(), portada, options);
		if (pelicula.getSello() != null) {
			ImageLoader.getInstance().displayImage(urlBaseSello + pelicula.getSello(), sello, options);
		}
		if (pelicula.getSelloStatus() != null) {
			ImageLoader.getInstance().displayImage(getString(R.string.ruta_generica_sello_estatus)+ pelicula.getSelloStatus(), sellostatus, options);
		}

		imagenFondoSinopsis = (FrameLayout) getView().findViewById(R.id.imagenfondosinopsis);
		sinopsisScroll = (ObservableScrollView) getView().findViewById(R.id.scroll_sinopsis);
		// Scrolling this view moves its background through onScrollChanged.
		sinopsisScroll.setScrollViewListener(this);

		view.setText(this.pelicula.getTitulo());
		view.setTypeface(MainActivity.robotoBold);

		view1 = (TextView) getView().findViewById(R.id.tituloOriginal);
		view1.setTypeface(MainActivity.robotoLight);
		view1.setText(this.pelicula.getTituloOriginal());

		view2 = (TextView) getView().findViewById(R.id.sinopsis);
		view2.setTypeface(MainActivity.robotoLight);
		view2.setText(this.pelicula.getSinopsis());
		if (proximoestreno) {
			view3 = (TextView) getView().findViewById(R.id.fecha_estreno);
			view3.setVisibility(View.VISIBLE);
			view3.setTypeface(MainActivity.robotoBold);

			// The release date is read as month/day/year before the first space; parts[0] is the
			// month, made zero-based for Calendar, parts[1] the day and parts[2] the year. It is
			// shown as "dd de MMMM" in Spanish.
			String fecha_estreno = this.pelicula.getFechaEstreno().split(" ")[0];
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			String[] fecha_partes = fecha_estreno.split("/");
			calendar.set(Calendar.YEAR, Integer.parseInt(fecha_partes[2]));
			calendar.set(Calendar.MONTH, (Integer.parseInt(fecha_partes[0]) - 1));
			calendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(fecha_partes[1]));

			SimpleDateFormat formateador = new SimpleDateFormat("dd 'de' MMMM",new Locale("es", "ES"));
			fecha_estreno = formateador.format(calendar.getTime());
			view3.setText(Html.fromHtml(String.format(getString(R.string.fecha_estreno), fecha_estreno)));
		}
		// Each label string is prefixed to the value and passed through Html.fromHtml, so the
		// label resources may hold markup.
		view3 = (TextView) getView().findViewById(R.id.duracion);
		if ((this.pelicula.getDuracion() != null)&& (this.pelicula.getDuracion().length() > 0)) {
			view3.setTypeface(MainActivity.robotoLight);
			view3.setText(Html.fromHtml(getActivity().getString(R.string.sinopsis_duracion)+ this.pelicula.getDuracion()));
		} else {
			view3.setVisibility(View.GONE);
		}

		view3 = (TextView) getView().findViewById(R.id.clasificacion);
		if ((this.pelicula.getClasificacion() != null) && (this.pelicula.getClasificacion().length() > 0)) {
			view3.setTypeface(MainActivity.robotoLight);
			view3.setText(Html.fromHtml(getActivity().getString(R.string.sinopsis_clasificacion)+ this.pelicula.getClasificacion()));
		} else {
			view3.setVisibility(View.GONE);
		}

		view3 = (TextView) getView().findViewById(R.id.genero);
		if ((this.pelicula.getGenero() != null) && (this.pelicula.getGenero().length() > 0)) {
			view3.setTypeface(MainActivity.robotoLight);
			view3.setText(Html.fromHtml(getActivity().getString(R.string.sinopsis_genero)+ this.pelicula.getGenero()));
		} else {
			view3.setVisibility(View.GONE);
		}

		view3 = (TextView) getView().findViewById(R.id.director);
		if ((this.pelicula.getDirector() != null)&& (this.pelicula.getDirector().length() > 0)) {
			view3.setTypeface(MainActivity.robotoLight);
			view3.setText(Html.fromHtml(getActivity().getString(R.string.sinopsis_director)+ this.pelicula.getDirector()));
		} else {
			view3.setVisibility(View.GONE);
		}

		view3 = (TextView) getView().findViewById(R.id.actores);
		if ((this.pelicula.getActores() != null)
				&& (this.pelicula.getActores().length() > 0)) {
			view3.setTypeface(MainActivity.robotoLight);
			view3.setText(Html.fromHtml(getActivity().getString(R.string.sinopsis_actores)+ this.pelicula.getActores()));
		} else {
			view3.setVisibility(View.GONE);
		}

	}


	/**
	 * Always starts with the trailer tab disabled; the HEAD check in exists turns it back on only
	 * when the file answers 200.
	 */
	private void setupTabTrailer() {
		
		if (nombreVideo != null && !this.nombreVideo.contains(".mp4")) {
			nombreVideo = nombreVideo.trim() + ".mp4";
		}
		setDisableTab(2);
		if (nombreVideo != null) {
			exists(urlBaseTrailer + nombreVideo);
		}
	}

	/**
	 * Adds one format block to linearLayout: a header row with the format label and its seal
	 * image, then the time views wrapped into rows that fit the screen.
	 */
	private void populateView(LinearLayout linearLayout, View[] views, Context context, View formatoPelicula, String sello) {
		
		LinearLayout layoutFormato = new LinearLayout(getActivity());
		layoutFormato.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params_layout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params_layout.setMargins(0, 10, 0, 5);
		linearLayout.addView(layoutFormato, params_layout);
		formatoPelicula.measure(0, 0);
		LinearLayout.LayoutParams params_nombre = new LinearLayout.LayoutParams(formatoPelicula.getMeasuredWidth(), LayoutParams.WRAP_CONTENT);
		params_nombre.gravity = Gravity.CENTER;
		int right =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5 , getResources().getDisplayMetrics());
		params_nombre.setMargins(0, 0, right, 0);
		layoutFormato.addView(formatoPelicula, params_nombre);
		final ImageView viewSello = new ImageView(getActivity());

		//Establecemos el alto constante del tag de los sellos
		int heigth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, getResources().getDisplayMetrics());
    	LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, heigth);
    	layoutFormato.addView(viewSello);
		// The seal is fetched only for a non-empty name; the density bucket picks the folder and
		// target size, 45×17 dp for low and medium and 50×20 dp otherwise. On xhdpi (density 2.0)
		// that is 100×40 px from the xhdpi folder.
		if (sello != null && !sello.isEmpty()) {
			String url_sello = "http://www.sellos.example/_MOVIL/android/sello/";
			int ancho;
			int alto;
			switch (getResources().getDisplayMetrics().densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				url_sello += "mdpi";
				ancho = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
				alto = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				ancho = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
				alto = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
				url_sello += "mdpi";
				break;
			case DisplayMetrics.DENSITY_HIGH:
				ancho = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
				alto = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
				url_sello += "hdpi";
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				ancho = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
				alto = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
				url_sello += "xhdpi";
				break;
			default:
				ancho = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
				alto = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
				url_sello += "mdpi";
				break;
			}
			url_sello += "/";
			url_sello += sello;
			ImageSize targetSize = new ImageSize(ancho, alto); // result Bitmap will be fit to this size
			ImageLoader.getInstance().loadImage(url_sello, targetSize, options, new SimpleImageLoadingListener() {
			    @Override
			    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			    	viewSello.setImageBitmap(loadedImage);
			        super.onLoadingComplete(imageUri, view, loadedImage);
			    }
			});
		}
		
		// Row limit in pixels: screen width minus the first time's width plus 30; on a 720 px
		// screen with a 150 px time that is 600.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		views[0].measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int maxWidth = display.getWidth() - views[0].getMeasuredWidth() + 30;

		LinearLayout newLL = new LinearLayout(context);
		newLL.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		newLL.setGravity(Gravity.LEFT);
		newLL.setOrientation(LinearLayout.HORIZONTAL);

		int widthSoFar = 0;

		// Widths are summed without the 5 and 15 px margins; when the sum reaches maxWidth, the
		// current row is closed and the item starts a new one. With 150 px items and a 600 limit,
		// the fourth brings the sum to 600, so three go on the first row and the count restarts at
		// 150.
		for (int i = 0; i < views.length; i++) {
			LinearLayout LL = new LinearLayout(context);
			LL.setOrientation(LinearLayout.HORIZONTAL);
			LL.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			LL.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			views[i].measure(0, 0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(views[i].getMeasuredWidth(), LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 0, 15, 0);
			LL.addView(views[i], params);
			LL.measure(0, 0);
			widthSoFar += views[i].getMeasuredWidth();
			if (widthSoFar >= maxWidth) {
				linearLayout.addView(newLL);

				newLL = new LinearLayout(context);
				newLL.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				newLL.setOrientation(LinearLayout.HORIZONTAL);
				newLL.setGravity(Gravity.LEFT);
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LL.getMeasuredWidth(),LL.getMeasuredHeight());

				newLL.addView(LL, params1);
				widthSoFar = views[i].getMeasuredWidth();
			} else {
				newLL.addView(LL);
			}
		}
		// The last, partly filled row is added after the loop.
		linearLayout.addView(newLL);
	}

	@SuppressLint("SimpleDateFormat")
	private String getFormatoFecha(Calendar calendar) {
		SimpleDateFormat format1 = new SimpleDateFormat("dd 'de' MMMM",new Locale("es", "ES"));
		return format1.format(calendar.getTime());
	}

	/**
	 * Rebuilds the date strip. The DB path uses the DAO's dates and one early-purchase flag for
	 * the whole film; the art-house path uses the response dates, checks each date on its own, and
	 * on the first call after loading a city selects its first date.
	 */
	public void setUpFechas() {
		boolean esCompraAnticipada = false;
		mListaFechas.removeAllViews();
		fechas = new Calendar[0];
		if (exixtePeliculaEnMiUbicacion) {
			CarteleraDAO dao = new CarteleraDAO(getActivity());
			fechas = dao.obtieneFechas(idPelicula, idcomplejo, esVIP);
			esCompraAnticipada = dao.esCompaAnticipada(idPelicula);
			dao.close();
		} else if (esSalaDerte) {
			fechas =getFechasSalaDeArte();
			if(esSalaDerte && isReady ){
				if(fechas!=null && fechas.length>0){
					this.currentDaySelected = fechas[0];
				}
				isReady = false;
			}
		}
		

		if (fechas.length > 0) {
			for (int i = 0; i < fechas.length; i++) {
				if (!exixtePeliculaEnMiUbicacion && esSalaDerte) {
					esCompraAnticipada = getiSCompraAnticipada(fechas[i]);
				} 
				RelativeLayout container = (RelativeLayout) getLayoutInflater(null).inflate(R.layout.detalle_fecha_textview, null);
				CinepolisTextView elemento = (CinepolisTextView) container.getChildAt(0);
				ImageView badge = (ImageView) container.getChildAt(1);

				boolean isHoy;

				// The date is compared by year and day of year with today, and then the same
				// calendar is moved forward one day at a time to test tomorrow, two days ahead and
				// three days ahead.
				Calendar hoy = Calendar.getInstance();
				hoy.setTime(new Date());
				if(fechas[i].get(Calendar.YEAR)		==	hoy.get(Calendar.YEAR) && fechas[i].get(Calendar.DAY_OF_YEAR)	==	hoy.get(Calendar.DAY_OF_YEAR)){
					isHoy = true;
				}else{
					isHoy = false;
				}				
				hoy.getTime().toString();
				hoy.add(Calendar.DAY_OF_MONTH, 1);
				
				boolean isManana;
				if(fechas[i].get(Calendar.YEAR)		==	hoy.get(Calendar.YEAR) && fechas[i].get(Calendar.DAY_OF_YEAR)	==	hoy.get(Calendar.DAY_OF_YEAR)){
					isManana = true;
				}else{
					isManana = false;
				}
				hoy.getTime().toString();
				hoy.add(Calendar.DAY_OF_MONTH, 1);
				
				boolean isPasado;
				if(fechas[i].get(Calendar.YEAR)		==	hoy.get(Calendar.YEAR) && fechas[i].get(Calendar.DAY_OF_YEAR)	==	hoy.get(Calendar.DAY_OF_YEAR)){
					isPasado = true;
				}else{
					isPasado = false;
				}
				hoy.getTime().toString();
				hoy.add(Calendar.DAY_OF_MONTH, 1);
				
				boolean isTraspasado;
				if(fechas[i].get(Calendar.YEAR)		==	hoy.get(Calendar.YEAR) && fechas[i].get(Calendar.DAY_OF_YEAR)	==	hoy.get(Calendar.DAY_OF_YEAR)){
					isTraspasado = true;
				}else{
					isTraspasado = false;
				}
				
				// Today and tomorrow get words; other days show weekday, day and month with the
				// first letter capitalized, so "lunes" becomes "Lunes". Early-purchase badges go
				// on tomorrow and on the next two days, and later dates also show the
				// special-prices note.
				if (isHoy) {
					elemento.setText("Hoy");
				} else if (isManana) {
					elemento.setText("Mañana");
					if (esCompraAnticipada)
						badge.setImageResource(R.drawable.porcentaje_uno);

				} else {
					if (esCompraAnticipada){
						if(isPasado) badge.setImageResource(R.drawable.porcentaje_dos);
						else if(isTraspasado) badge.setImageResource(R.drawable.porcentaje_tres);
						
						TextView terminosPreciosEspeciales = (TextView) getView().findViewById(R.id.precios_especiales);
						terminosPreciosEspeciales.setText(R.string.precios_especiales_sujetos);
					}
					SimpleDateFormat formatDiaSemana = new SimpleDateFormat("EEEE",new Locale("es"));
					String diaSemana = formatDiaSemana.format(fechas[i].getTime());
					diaSemana = diaSemana.substring(0,1).toUpperCase() + diaSemana.substring(1, diaSemana.length());
					SimpleDateFormat formatDiaSemana1 = new SimpleDateFormat("dd",new Locale("es"));
					String dia = formatDiaSemana1.format(fechas[i].getTime());
					SimpleDateFormat formatDiaSemana2 = new SimpleDateFormat("MMMM",new Locale("es"));
					String Mes = formatDiaSemana2.format(fechas[i].getTime());
					Mes = Mes.substring(0,1).toUpperCase() + Mes.substring(1, Mes.length());
					elemento.setText(diaSemana + "\n" + dia + " de "+ Mes);
				}

				// The selected day is the one with the same year and day of year as
				// currentDaySelected, and it is highlighted in yellow.
				boolean esSelected = (fechas[i].get(Calendar.YEAR) == currentDaySelected .get(Calendar.YEAR)
										&& fechas[i].get(Calendar.DAY_OF_YEAR) == currentDaySelected.get(Calendar.DAY_OF_YEAR));
				if (esSelected) {
					elemento.setTextColor(getResources().getColor(R.color.amarillo_texto));
				}
				// Each date cell is 90 dp wide with a 1 dp left gap.
				int width =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,90 , getResources().getDisplayMetrics());
				int margin =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1 , getResources().getDisplayMetrics());
				LayoutParams params = new LayoutParams(width,LayoutParams.MATCH_PARENT);
				params.setMargins(margin, 0, 0, 0);
				final int selected = i;
				// A tap stores the date, filters the art-house data by the value at the same index
				// in getDatesFormat (this relies on that array sharing the order of getDates),
				// redraws the strip to move the highlight and refreshes the showtimes.
				elemento.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						currentDaySelected = fechas[selected];
            			
						l_fecha = currentDaySelected.getTimeInMillis();

		            	SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		            	SharedPreferences.Editor edit = preferences.edit();
		            	edit.putLong("l_fecha", l_fecha);
		        		edit.commit();
		        		if(!exixtePeliculaEnMiUbicacion && esSalaDerte){
		        			final long dateToFilter = listHorariosSalaDeArte.getDatesFormat()[selected];
		        			filterDate(dateToFilter);
		        		}
                		setUpFechas();
                		refrescarHorarios();
                	
					}
				});
				mListaFechas.addView(container, params);
			}
		}
	}

	/**
	 * The DB path queries again and, as in onCreate, falls back to the earliest available day when
	 * the chosen one is empty. The art-house path filters the cached response again with the last
	 * date.
	 */
	private void refrescarHorarios() {
		if (exixtePeliculaEnMiUbicacion) {
			CarteleraDAO dao = new CarteleraDAO(getActivity());
			horarios = dao.horariosPeliculaComplejo(idPelicula,idcomplejo, currentDaySelected, esVIP);
			if (horarios.isEmpty()) {
				currentDaySelected =  dao.getMinimaFechaDisponible(idPelicula,idcomplejo, esVIP);
				minDateAvailable = currentDaySelected;
				horarios = dao.horariosPeliculaComplejo(idPelicula,idcomplejo, currentDaySelected,esVIP);
			}
			dao.close();
			setupTabHorarios();
		} else if (esSalaDerte) {
			filterDate(mDateteSelected);
		}
	}


	/**
	 * 
	 * @param mensaje
	 *            id del recurso strings.xml del mensaje
	 * @param titulo
	 *            id del recurso strings.xml del titulo del mensaje
	 */
	public void mensajeSimple(int mensaje, int titulo) {
		mensajeSimple(getActivity().getString(mensaje),getActivity().getString(titulo));
	}
	
	/**
	 * Método que muestra una alerta
	 * @param mensaje. Mensaje a mostrar
	 * @param titulo. Titulo de la alerta
	 */
	protected void mensajeSimple(String mensaje, String titulo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(mensaje).setTitle(titulo);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar,	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {

					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Parallax: the background moves by 75% of the content scroll, so a 200 px scroll moves it 150
	 * px.
	 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		int id = scrollView.getId();
		if (id == R.id.scroll_sinopsis) {
			imagenFondoSinopsis.scrollTo(x, (int) (y * 0.75));
		} else if (id == R.id.scroll_horarios) {

			imagenFondoHorarios.scrollTo(x, (int) (y * 0.75));
		}

	}
	
	/**
	 * Drops the web-service managers and turns the sliding menu back on.
	 */
	@Override
    public void onPause(){
   	 super.onPause();

		if(managerHorariosSalaArte!=null)
			managerHorariosSalaArte=null;
		if(managerCiudadesSalaArte!=null)
			managerCiudadesSalaArte=null;
		MainActivity activity=(MainActivity)getActivity();
		MainActivity.menu.setSlidingEnabled(true);
    }
	
	/**
	 * "pagoPuntos" is a one-shot flag: it is reset before opening the points-payment screen so it
	 * does not fire again, and then the activity is finished.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MainActivity activity=(MainActivity) getActivity();
		MainActivity.menu.setSlidingEnabled(true);
		SharedPreferences preferencePuntos = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		boolean pagoPuntos = preferencePuntos.getBoolean("pagoPuntos", false);
		if(pagoPuntos){
			preferencePuntos.edit().putBoolean("pagoPuntos", false).commit();
			((MainActivity)getActivity()).onFragmentInteraction(ConfiguracionPagoPuntos.newInstance(false, false),R.string.pago_puntos, false, true, true, 0, true);
			if(getActivity()!=null)
				getActivity().finish();
		}
	}
	
	/**
	 * Asks for the cities where this film plays in art-house mode. On success it fills the spinner
	 * with the prompt plus each city name, then loads showtimes for the saved city if it is in the
	 * list, or else shows the spinner so the user can pick one. Any failure hides the views and
	 * shows a dialog that goes back.
	 */
	private void getCitiesSalaDeArte(){
		
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("movie", String.valueOf(idPelicula));
		managerCiudadesSalaArte = new WebServicesManager();
		managerCiudadesSalaArte.getContentFromWS(getString(R.string.servicio_ciudades_sala_arte), parameters, new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				try {
					switch (msg.what) {
					case 0:
						
						listCitiesSalaDeArte = (CitiesSalaDeArte[])managerCiudadesSalaArte.getDocument();
						
						tmpList = new ArrayList<String>();
						tmpList.add(getString(R.string.elige_una_ciudad));
						
						// Spinner positions are city indexes plus one because of the prompt row.
						for(CitiesSalaDeArte item: listCitiesSalaDeArte)
						{
							tmpList.add(item.getCity_name());
							
						}
						
						MySpinnerAdapter ciudadesAdapter = new MySpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, tmpList){

							@Override
							public View getView(int position, View convertView, ViewGroup parent) {
								 TextView v = (TextView) super.getView(position, convertView, parent);

								 Typeface robotoBold;
									if (v.getTypeface() != null && v.getTypeface().getStyle() == Typeface.BOLD) {
										robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
										
									} else {
										robotoBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
									}

									if (robotoBold != null) {
										v.setTypeface(robotoBold);
									}

								 v.setTextColor(getResources().getColor(android.R.color.white));
				                 
				                 return v;
							}
							
						};

						ciudadesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				        mCiudadesSalaDeArte.setPrompt(getString(R.string.elige_una_ciudad));

				        mCiudadesSalaDeArte.setAdapter(ciudadesAdapter);
				        int spinnerPosition = ciudadesAdapter.getPosition(getString(R.string.elige_una_ciudad));
				        mCiudadesSalaDeArte.setSelection(spinnerPosition);
				        
				        // Evita cargar horarios con la seleccion inicial del spinner
				        final boolean[] isReadySpinner={true};
				        mCiudadesSalaDeArte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
								
									TextView terminosPreciosEspeciales = (TextView) getView().findViewById(R.id.precios_especiales);
									terminosPreciosEspeciales.setText("");
									
									if (!isReadySpinner[0] && position > 0  ) {
										
										listComplejosAlert.clear();
										idcomplejo = -1;
										positionCiudad = (position -1);
										isReady = true;
										mProgressSataDeArte.setVisibility(View.VISIBLE);
										getHorariosSalaDeArte();
									} else {
										if (!isReadySpinner[0])
											positionCiudad = 0;
										isReadySpinner[0] = false;
									}
							}
							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
							}     	

				        });
				        // Looks for the saved city id among the returned cities; if it appears
				        // more than once, the last match wins.
				        boolean existeEnCiudadDefault=false;
				        for (int i = 0; i < listCitiesSalaDeArte.length; i++)
						{
							if(id_ciudad==listCitiesSalaDeArte[i].getId()){
								existeEnCiudadDefault=true;
								positionCiudad =i;
							}
						}
				        
				        if (existeEnCiudadDefault) {
				        	getHorariosSalaDeArte();
				        	mProgressSataDeArte.setVisibility(View.GONE);
							mDetalleHorariosContainer.setVisibility(View.VISIBLE);
						} else {
							mFechasContainer.setVisibility(View.GONE);
							mProgressSataDeArte.setVisibility(View.GONE);
							mDetalleHorariosContainer.setVisibility(View.VISIBLE);
							mCiudadesSalaArteContainer.setVisibility(View.VISIBLE);
						}
				        break;

					default:
						mProgressSataDeArte.setVisibility(View.GONE);
						mDetalleHorariosContainer.setVisibility(View.GONE);
						mCiudadesSalaArteContainer.setVisibility(View.GONE);
						erroDeConexion();
						break;
					}
				} catch (Exception e) {
					mProgressSataDeArte.setVisibility(View.GONE);
					mDetalleHorariosContainer.setVisibility(View.GONE);
					mCiudadesSalaArteContainer.setVisibility(View.GONE);
					if (isAdded())
						erroDeConexion();
					super.handleMessage(msg);
				}
			}
		}, 0, CitiesSalaDeArte[].class);
	}
	
	/**
	 * Loads showtimes for the city at positionCiudad and hides the dates and details until the
	 * answer comes. On success the first date is filtered only when the response has both dates
	 * and schedules. On failure the spinner goes back to the prompt and a message is shown.
	 */
	private void getHorariosSalaDeArte(){
		
		mFechasContainer.setVisibility(View.GONE);
		mDetalleHorariosContainer.setVisibility(View.GONE);
		int idCiudadStr = listCitiesSalaDeArte[positionCiudad].getId();
		
		HashMap<String, String> parametrosSalaArte = new HashMap<String, String>();
		parametrosSalaArte.put("movie", Integer.toString(idPelicula));
		parametrosSalaArte.put("city", Integer.toString(idCiudadStr));
		
		managerHorariosSalaArte = new WebServicesManager();
		managerHorariosSalaArte.getContentFromWS(getString(R.string.servicio_horarios_sala_arte), parametrosSalaArte, new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				try {
				switch (msg.what) {
				case 0:
					listHorariosSalaDeArte = (HorariosSalaDeArte)managerHorariosSalaArte.getDocument();
					
					if(listHorariosSalaDeArte!=null 
					   && listHorariosSalaDeArte.getDatesFormat()!=null
					   && listHorariosSalaDeArte.getSchedules().size()>0 
					   && listHorariosSalaDeArte.getDatesFormat().length>0 ){
						   filterDate(listHorariosSalaDeArte.getDatesFormat()[0]);
					}
					
					mProgressSataDeArte.setVisibility(View.GONE);
					mFechasContainer.setVisibility(View.VISIBLE);
					mDetalleHorariosContainer.setVisibility(View.VISIBLE);

					
					break;
				default:
					if (!(((MainActivity)getActivity()).checaConexion())){
						mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
					}else{
						mensajeSimple(R.string.servicio_no_disponible_intenta_nuevamente, R.string._alerta_);
					}
					mCiudadesSalaDeArte.setSelection(0);
					mProgressSataDeArte.setVisibility(View.GONE);
					mFechasContainer.setVisibility(View.GONE);
					mDetalleHorariosContainer.setVisibility(View.GONE);
					break;
				}
				} catch (Exception ex) {
					mCiudadesSalaDeArte.setSelection(0);
					mFechasContainer.setVisibility(View.GONE);
					mDetalleHorariosContainer.setVisibility(View.GONE);
					mProgressSataDeArte.setVisibility(View.GONE);
					mensajeSimple(R.string.servicio_no_disponible_intenta_nuevamente, R.string._alerta_);
					Log.e("DETALLE", ex.getMessage(), ex);
				}
				super.handleMessage(msg);
			}
		}, 0, HorariosSalaDeArte.class);
	}
	
	/**
	 * Rebuilds horarios and the purchase list for one date. For each cinema and each showtime of a
	 * schedule belonging to that cinema on the date, it keeps the showtime when no complex is
	 * chosen (-1) or when the cinema is the chosen one. horarios is keyed by the cinema's vista
	 * id, while listComplejosAlert uses the numeric id.
	 */
	private void filterDate(final long dateteSelected){
		horarios.clear();
		listInfoCompraSalaArte.clear();
		boolean existe = false;
		mDateteSelected = dateteSelected;
		for (HorariosSalaDeArte.cinemas cinema : listHorariosSalaDeArte.getCinemas()) {
			
			String idDeComplejo = cinema.getVista_id(); 
			int idDeCinema = cinema.getId();
			String nombreComplejo = cinema.getName(); 
			
			for (HorariosSalaDeArte.schedules schedule : listHorariosSalaDeArte.getSchedules()) {
				int esIdPelicula = schedule.getMovie_id();
				for (HorariosSalaDeArte.schedules.showtimes showtime : schedule.getShowtimes()) {
					if((showtime.getDateFormat()==mDateteSelected && schedule.getCinema_id() == idDeCinema && idcomplejo == -1)
					 ||(showtime.getDateFormat()==mDateteSelected && idcomplejo == cinema.getId() && schedule.getCinema_id() == idDeCinema)  ) {
						Funcion funcion = new Funcion();
						funcion.setIdComplejo(cinema.getId());
						funcion.setHorario(showtime.getDateTimetHora());
						funcion.setIdShowTime(showtime.getId());
						funcion.setNombreComplejo(nombreComplejo);
						// The screen value is parsed as an integer here but stored as text in the
						// InfoCompra; the tap handler compares the two forms.
						funcion.setSala(Integer.parseInt(showtime.getScreen()));
						funcion.setFormato(showtime.getFormat());
						funcion.setSelloFormato("");
						String ef = String.valueOf(showtime.getVista_movie_id());
						String formato = String.valueOf(showtime.getFormat());
						addToMap(horarios, formato, idDeComplejo, funcion);
						if(idcomplejo==-1)
							addToMap(listComplejosAlert, formato, cinema.getId()+"", funcion);
						
						infoCompraSalaArte = new InfoCompra();
						infoCompraSalaArte.setIdShowTime(Integer.toString(showtime.getId()));
						infoCompraSalaArte.setIdcomplejo(idDeComplejo);
						infoCompraSalaArte.setIdCiudad(listCitiesSalaDeArte[positionCiudad].getId());
						infoCompraSalaArte.setComplejoNombre(nombreComplejo);
						infoCompraSalaArte.setFecha(showtime.getDateFormatStr());
						infoCompraSalaArte.setHorario(showtime.getDateTimetHora());
						infoCompraSalaArte.setSala(showtime.getScreen());
						infoCompraSalaArte.setIdPelicula(Integer.toString(esIdPelicula));
						infoCompraSalaArte.setIdPeliculaVista(Integer.toString(showtime.getVista_movie_id()));
						infoCompraSalaArte.setNombreCiudad(listCitiesSalaDeArte[positionCiudad].getCity_name());
						infoCompraSalaArte.setFomato(showtime.getFormat());
						infoCompraSalaArte.setTitulo(pelicula.getTitulo());
						infoCompraSalaArte.setClasificacion(pelicula.getClasificacion());
						infoCompraSalaArte.setUrl(pelicula.getClave());
						listInfoCompraSalaArte.add(infoCompraSalaArte);
						existe = true;
					}
				}
			}
			// This check sits inside the cinema loop, so once any showtime matches, the list is
			// redrawn after each following cinema; cinemas before the first match clear it.
			if (existe) {
				mFechasContainer.setVisibility(View.VISIBLE);
				setupTabHorarios();
			} else {
				((LinearLayout) getView().findViewById(R.id.horarios_layout)).removeAllViews();
			}
			
		}
	}
	
	/**
	 * True when any cinema with a showtime on the given day has special prices. Both calendars are
	 * built by getCalendarFromString, so equals compares same-built values; the inner break only
	 * leaves the showtime loop, and the outer one stops at the first cinema found.
	 */
	private boolean getiSCompraAnticipada(Calendar calendarDateteSelected) {
		boolean esPrecioEspecial = false;
		if(listHorariosSalaDeArte != null){
			
			for (HorariosSalaDeArte.cinemas cinema : listHorariosSalaDeArte.getCinemas()) {
				int idDeCinema = cinema.getId();
				for (HorariosSalaDeArte.schedules schedule : listHorariosSalaDeArte.getSchedules()) {
					for (HorariosSalaDeArte.schedules.showtimes showtime : schedule.getShowtimes()) {
						Calendar newCalendar = getCalendarFromString(showtime.getDateFormatStr());
						
						if(newCalendar.equals(calendarDateteSelected) && schedule.getCinema_id() == idDeCinema){
							esPrecioEspecial = cinema.getSettings().is_special_prices();
							break;
						}
					}
				}
				if(esPrecioEspecial){
					break;
				}
			}
			
		}
		
		return esPrecioEspecial;
	}
	
	/**
	 * Replaces dropdown row 0 with a hidden view so the prompt cannot be chosen from the open
	 * list, while the closed spinner can still show it.
	 */
	class MySpinnerAdapter extends ArrayAdapter<String> {
		public MySpinnerAdapter(Context context, int resource, List<String> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			
			View v;

	        if (position == 0) 
	        {
	                TextView tv = new TextView(getContext());
	                tv.setVisibility(View.GONE);	
	                v = tv;
	        }
	        else 
	        {
	            v = super.getDropDownView(position, null, parent);
	        }

			return v;
		}
	}
	
	/**
	 * Two-level insert that creates the complex and format buckets on demand; adding a 2D function
	 * to an empty map for complex "7" gives {"7": {"2D": [funcion]}}.
	 */
	public void addToMap(HashMap<String, HashMap<String, ArrayList<Funcion>>> map, String formatoPelicula, String idComplejo, Funcion value) {
		if (!map.containsKey(idComplejo)) {
			map.put(idComplejo, new HashMap<String, ArrayList<Funcion>>());
		}

		if (!map.get(idComplejo).containsKey(formatoPelicula)) {
			map.get(idComplejo).put(formatoPelicula,new ArrayList<Funcion>());
		}
		map.get(idComplejo).get(formatoPelicula).add(value);
	}

	/**
	 * Parses each response date in order; any parse error gives an empty array, which leaves the
	 * date strip empty.
	 */
	private Calendar[] getFechasSalaDeArte() {
		Calendar[] resultados = new Calendar[0];
		if (listHorariosSalaDeArte != null && listHorariosSalaDeArte.getDates().size() > 0) {
			try {
				resultados = new Calendar[listHorariosSalaDeArte.getDates().size()];
				
				int i = 0;
				for(String item : listHorariosSalaDeArte.getDates())
				{
					Calendar tmpCal = getCalendarFromString(item);
					resultados[i]=tmpCal;
					i++;
				}
			} catch (Exception e) {
				resultados = new Calendar[0];
			}
		}
		return resultados;
	}
	
	/**
	 * Splits "year-month-day" text and makes the month zero-based, so month 3 becomes
	 * Calendar.MONTH 2; clear() zeroes the time fields, so two calendars for the same day compare
	 * equal.
	 */
	private Calendar getCalendarFromString(String date){
	    int day = Integer.parseInt(date.split("-")[2]);
	    int month = Integer.parseInt(date.split("-")[1])-1; 
	    int year = Integer.parseInt(date.split("-")[0]);

	    Calendar cal = Calendar.getInstance(Locale.US);
	    cal.clear();
	    cal.set(year, month, day);
	    
	    return cal;
	}
	
	/**
	 * Unlike mensajeSimple, pressing OK here leaves the screen through onBackPressed when an
	 * activity is still attached.
	 */
	private void erroDeConexion() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(this.getString(R.string.mensaje_no_internet_si_base_datos)).setTitle(getString(R.string.alerta));
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (getActivity() != null){
					getActivity().onBackPressed();
				}
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	
	@Override
    public void onDestroy() {
   	 super.onDestroy();
   	 if(actContext!=null)
   		 actContext=null;
	}


	private boolean esPreventa() {
		boolean resultado = false;		
		if (pelicula != null) {
			//Si se trata de una preventa se regresa un true
			if (pelicula.getSelloStatus() != null && pelicula.getSelloStatus().contains("preventa")) {
				resultado = true;
			} 
		}
		return resultado;
	}

	private class Hilo extends Thread {
		boolean resultadoTrailer = false;
		String urlName;

		public Hilo(String urlName) {
			this.urlName = urlName;
		}

		public boolean isResultadoTrailer() {
			return resultadoTrailer;
		}

		@Override
		public void run() {
			try {
				HttpURLConnection.setFollowRedirects(false);
				HttpURLConnection con = (HttpURLConnection) new URL(urlName).openConnection();
				con.setConnectTimeout(10 * 1000);
				con.setRequestMethod("HEAD");
				if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
					resultadoTrailer = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultadoTrailer = false;
			}
		}
	}

}
