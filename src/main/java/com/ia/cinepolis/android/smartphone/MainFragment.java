/*
 * Shows the selected city's and complex's movie listings as a grid of posters, with a promotional
 * banner pager above it that advances on a timer. Most view setup waits for layout: onResume
 * registers a one-shot global-layout listener on the grid, and its first pass calls IniciaVista.
 * IniciaVista reads the selection and section flags from the "cinepolis" preferences, wires the
 * listeners and banners, loads the movie list from the local database through CarteleraDAO in
 * peliculasFiltradas, and inflates one poster per movie in llenaCartelera. Pull-to-refresh, and a
 * tapped movie whose details are not stored, start a DbDownloader whose result reaches handlerImg,
 * which either reloads the grid or shows an alert. The activity reference and the complex id are
 * static, so every instance and the static dialog helpers share them.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayout;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.adapters.ImagenBannerAdapter;
import com.ia.cinepolis.android.smartphone.data.Pelicula;
import com.ia.cinepolis.android.smartphone.data.PeliculaSimple;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.ia.cinepolis.android.smartphone.utils.DbDownloader;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.SmartViewPager;
import com.ia.cinepolis.android.smartphone.widgets.pulltorefresh.PullToRefreshBase;
import com.ia.cinepolis.android.smartphone.widgets.pulltorefresh.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sriramramani.droid.inspector.server.ViewServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Of the gesture callbacks implemented below, onFling returns true and the others return false or
 * do nothing.
 */
public class MainFragment extends Fragment implements View.OnClickListener, GestureDetector.OnGestureListener {
	private String urlBaseSello;
	private ImageButton btn_vista_lista;
	/**
	 * Latest download task, kept so onPause can cancel it while it is still running; IniciaVista
	 * resets it to null.
	 */
	protected AsyncTask<String, Void, Void> dbdown;
	private GridLayout cartelera;
	private PullToRefreshScrollView mPullRefreshScrollView;
	private RelativeLayout barraComplejos;
	// Nombre del complejo seleccionado
	private String nombre_complejo;
	// ID del coplejo seleccionado actualmente en el fragmento.
	private static int id_complejo = 0;
	// Nombre de la ciudad seleccionada
	private String nombre_ciudad;
	// ID de la ciudad seleccionada
	private int id_ciudad = 0;
	// Valor que especifica si se va a mostrar la lista de peliculas de Estrenos
	private boolean esEstrenos;
	// Valor que especifica si se va a mostrar la lista de peliculas de Todos los complejos
	private boolean esTodos;
	// Valor que especifica si se va a mostrar la lista de Salas de arte
	private boolean esSalaDeArte;
	// Valor que especifica si se va a mostrar la lista de peliculas en festivales
	private boolean esFestival;
	// Valor que especifica si se va a mostrar la lista de peliculas de VIP
	private boolean esVIP;
	/**
	 * Country value read in updateFlags; the Sala de Arte branch of peliculasFiltradas is taken
	 * only when it equals 1.
	 */
	private int pais;
	// Lista de peliculas mostradas
	private ArrayList<PeliculaSimple> list;
	// Etiqueta principal del fragmento principal
	private TextView etiquetaCartelera;
	// Etiqueta que muestra el nombre de la ciudad seleccionada
	private TextView ciudad;
	/**
	 * Static so the static mensajeSimple overloads and the banner TimerTask can reach it; it is
	 * set in IniciaVista, so those must run after the first layout pass.
	 */
	private static FragmentActivity activity;
	private GestureDetector gestureDetector;
	// Etiqueta que muestra el nombre del complejo seleccionado
	private TextView complejos;
	// Caneva principal del fragmento en donde se pondran los objetos del Banner.
	private SmartViewPager mVFlipper;
	/**
	 * Banner image names from the database, or the single entry "default" when none were found, so
	 * the pager never gets an empty adapter.
	 */
	private String[] banners;
	private ImagenBannerAdapter imagenBannerAdapter;
	private static ProgressDialog progressDialog;
	/**
	 * Index the timer last moved the pager to; comparing it with the pager's current item detects
	 * a manual swipe.
	 */
	int indice_banners;
	/**
	 * Created only while null and cancelled and nulled in onDestroyView, so a later setupBanners
	 * call can start a new one.
	 */
	Timer timer_banners;
	protected int scrwidth;
	protected int scrheight;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 350;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Starts as the external files directory and falls back to internal storage, because
	 * getExternalFilesDir returns null when shared storage is unavailable.
	 */
	private Object dataStoreDirectory;
	// Opciones de carga de imagenes
	DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.cartel_generico2)
			.showImageForEmptyUri(R.drawable.cartel_generico2).showImageOnFail(R.drawable.cartel_generico2)
			.cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).build();
	/**
	 * Same loading rules as options, but with the banner placeholder image.
	 */
	DisplayImageOptions optionsBanner = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_front_generica)
			.showImageForEmptyUri(R.drawable.img_front_generica).showImageOnFail(R.drawable.img_front_generica)
			.cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).build();
	/**
	 * Kept so llenaCartelera can dismiss an earlier "no listings" alert that is still showing
	 * before it decides again.
	 */
	AlertDialog carteleraDialog;

	/**
	 * The arguments bundle is empty; onCreate reads nothing from it.
	 */
	public static MainFragment newInstance() {
		MainFragment fragment = new MainFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public MainFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
		dataStoreDirectory = getActivity().getExternalFilesDir(null);
		if (dataStoreDirectory == null) {
			dataStoreDirectory = getActivity().getFilesDir();
		}

		/** Para la herramienta de desarrollo */
		ViewServer.get(getActivity()).addWindow(getActivity());
		getActivity().getIntent().getDataString();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the banner pager is captured here; the grid is looked up in onActivityCreated, and
		// the rest of the view in IniciaVista.
		View rootView = inflater.inflate(R.layout.fragment_main, container, false);
		mVFlipper = (SmartViewPager) rootView.findViewById(R.id.banner_promociones);

		return rootView;
	}

	/**
	 * Posts the scroll reset 500 ms later on the main-thread handler, so it runs after the reload
	 * that usually follows this call.
	 */
	public void resetComplejo() {
		handler.postDelayed(resetScrollTask, 500);
	}

	/**
	 * Runs from the one-shot layout listener, so it runs once per onResume; each run re-reads
	 * preferences and rebuilds the banners and grid.
	 */
	private void IniciaVista() {
		ViewServer.get(getActivity()).setFocusedWindow(getActivity());

		activity = getActivity();
		SharedPreferences sharedPreferences = activity.getSharedPreferences("cinepolis", Activity.MODE_PRIVATE);

		id_ciudad = sharedPreferences.getInt("ciudad_id", 0);
		nombre_ciudad = sharedPreferences.getString("ciudad_nombre", null);
		esTodos = sharedPreferences.getBoolean("esTodos", false);
		// "All complexes" overrides any stored complex; id -1 stands for all complexes, and the
		// festival query is also called with -1 for that case.
		if (esTodos) {
			id_complejo = -1;
			nombre_complejo = getString(R.string.todos_los_complejos);
		} else {
			// With no stored complex the default is -1, which gives the same result as "all
			// complexes".
			id_complejo = sharedPreferences.getInt("complejo_id", -1);
			nombre_complejo = sharedPreferences.getString("complejo_nombre",
					getString(R.string.todos_los_complejos));
		}

		ciudad = (TextView) getView().findViewById(R.id.ciudad);
		ciudad.setText(nombre_ciudad);
		ciudad.setTypeface(MainActivity.robotoBold);
		complejos = (TextView) getView().findViewById(R.id.complejo);
		complejos.setText(nombre_complejo);
		complejos.setTypeface(MainActivity.robotoBold);
		etiquetaCartelera = (TextView) getView().findViewById(R.id.label_cartelera);
		etiquetaCartelera.setTypeface(MainActivity.robotoLight);
		barraComplejos = (RelativeLayout) getView().findViewById(R.id.barra_complejos);
		ciudad.setOnClickListener(this);
		complejos.setOnClickListener(this);

		btn_vista_lista = (ImageButton) getView().findViewById(R.id.btn_vista_lista);
		btn_vista_lista.setVisibility(View.VISIBLE);
		btn_vista_lista.setOnClickListener(this);

		esEstrenos = sharedPreferences.getBoolean("est", false);
		esSalaDeArte = sharedPreferences.getBoolean("sar", false);
		esFestival = sharedPreferences.getBoolean("fes", false);
		esVIP = sharedPreferences.getBoolean("VIP", false);
		// Estrenos and Festival are reported separately, so both are sent if both flags are set;
		// Cartelera is sent only when none of the three flags is set, so VIP counts as Cartelera.
		if (esEstrenos) {
			GoogleAnalytics.CambiaPantalla(getActivity(), "ProximosEstrenos");
		}
		if (esFestival) {
			GoogleAnalytics.CambiaPantalla(getActivity(), "Festivales");
		}
		if (esSalaDeArte) {
			barraComplejos.setVisibility(View.GONE);
			btn_vista_lista.setVisibility(View.GONE);
			GoogleAnalytics.CambiaPantalla(getActivity(), "SalaDeArte");
		}
		if (!esEstrenos && !esFestival && !esSalaDeArte) {
			GoogleAnalytics.CambiaPantalla(getActivity(), "Cartelera");
		}

		dbdown = null;
		mPullRefreshScrollView = (PullToRefreshScrollView) getView().findViewById(R.id.cartelera_refresh);
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The refresh callback can fire after the fragment is detached, so nothing happens
				// without an activity.
				if (getActivity() != null) {

					if (!((MainActivity) getActivity()).checaConexion()) {

						mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
						mPullRefreshScrollView.onRefreshComplete();

					} else {
						// The URL is the database base string plus the city id; the outcome is
						// delivered to handlerImg, and the header's progress view is passed in for
						// display.
						dbdown = new DbDownloader(activity, handlerImg,
								mPullRefreshScrollView.getHeaderLayout().mHeaderProgress, nombre_ciudad,
								getActivity()).execute(getString(R.string.URL_basededatos) + id_ciudad,
								nombre_ciudad);
					}
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Unlike pull-down, this path skips the connectivity check and passes only the
				// URL, without the city name.
				dbdown = new DbDownloader(activity, handlerImg,
						mPullRefreshScrollView.getHeaderLayout().mHeaderProgress, nombre_ciudad,
						getActivity()).execute(getString(R.string.URL_basededatos) + id_ciudad);

			}
		});

		// Registered as an ignored view on MainActivity.menu so swipes on the pager reach it;
		// onDestroyView clears it again.
		MainActivity.menu.addIgnoredView(mVFlipper);

		setupBanners();

		gestureDetector = new GestureDetector(activity, this);
		// updateFlags also reloads pais, which the code above does not read, before
		// peliculasFiltradas fills list; llenaCartelera then renders that list.
		updateFlags();
		peliculasFiltradas(esEstrenos, esFestival, esVIP, esSalaDeArte);
		llenaCartelera();

	}

	@Override
	public void onResume() {
		// The grid exists by now because onActivityCreated looked it up; its first layout pass
		// calls IniciaVista.
		ViewTreeObserver vto = cartelera.getViewTreeObserver();

		vto.addOnGlobalLayoutListener(mOnGlobalLayoutListener);

		super.onResume();
	}

	/**
	 * Picks the banner names, builds the pager adapter, and starts the rotation timer when there
	 * is more than one page.
	 */
	@SuppressWarnings("deprecation")
	public void setupBanners() {

		Aplicacion aplicacion = (Aplicacion) getActivity().getApplication();
		CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
		try {
			// Sala de Arte uses its own banners and falls back to the general set when it has
			// none.
			if (aplicacion.isSalaDeArte()) {
				banners = carteleraDAO.obtieneImagenesBannerSalaDeArte();
				if (banners.length == 0) {
					banners = new String[0];
					banners = carteleraDAO.obtieneImagenesBanner();
				}
			} else {
				banners = carteleraDAO.obtieneImagenesBanner();
			}
			// The DAO is closed on both the success path and the SQLiteException path; a query
			// failure leaves no banners, which becomes the "default" page below.
			carteleraDAO.close();
		} catch (SQLiteException e) {
			carteleraDAO.close();
			banners = new String[0];
		}
		if (banners.length == 0) {
			banners = new String[1];
			banners[0] = "default";
		}
		SharedPreferences shprf = null;
		shprf = getActivity().getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);
		// The base URL comes from the "urlMultimedia" preferences, with a built-in default when
		// none is stored.
		String ruta = shprf.getString("urlBanner", "http://www.cinema.example/_MOVIL/Android/banner/xxhdpi/");
		imagenBannerAdapter = new ImagenBannerAdapter(getActivity(), Arrays.asList(banners), ruta);
		mVFlipper.setAdapter(imagenBannerAdapter);
		// Rotation only makes sense with two or more pages; the first tick comes after 5 s, then
		// every 5 s.
		if (banners.length > 1) {
			if (timer_banners == null) {
				timer_banners = new Timer();
				timer_banners.schedule(new TimerTask() {
					@Override
					public void run() {
						// TimerTask runs on a background thread, so pager changes are posted to
						// the UI thread through the static activity.
						MainFragment.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Solo avanza si el usuario no cambio de banner manualmente
								if (indice_banners == mVFlipper.getCurrentItem()) {
									indice_banners = mVFlipper.getCurrentItem();
									indice_banners++;
									indice_banners = indice_banners < imagenBannerAdapter.getCount() ? indice_banners : 0;
									mVFlipper.setCurrentItem(indice_banners, true);
								} else {
									indice_banners = mVFlipper.getCurrentItem();
								}
							}
						});
					}
				}, 5000, 5000);
			}
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onPause() {
		// API 15 and below only have the older removeGlobalOnLayoutListener; this removes the
		// listener if the layout pass has not fired yet.
		if (Build.VERSION.SDK_INT <= 15) {
			cartelera.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
		} else {
			cartelera.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
		}
		// Cancels a running download with interruption when leaving the screen; finished or
		// pending tasks are left alone.
		if (dbdown != null) {
			if (dbdown.getStatus() == AsyncTask.Status.RUNNING) {
				dbdown.cancel(true);
			}
		}
		// Stops the refresh indicator so it does not stay visible after the fragment resumes.
		if (mPullRefreshScrollView != null) {
			if (mPullRefreshScrollView.isRefreshing()) {
				mPullRefreshScrollView.onRefreshComplete();
			}
		}
		super.onPause();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs before onResume, which relies on this field when it registers the layout listener.
		cartelera = (GridLayout) this.getView().findViewById(R.id.cartelera);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// The timer is cancelled so its task stops posting to the activity once the views are
		// gone.
		MainActivity.menu.clearIgnoredViews();
		if (timer_banners != null) {
			timer_banners.cancel();
			timer_banners = null;
		}
		if (mPullRefreshScrollView != null) {
			mPullRefreshScrollView.clearIgnoredViews();
		}
		// Each grid child is a pelicula_item with a poster; clearing its bitmap and click listener
		// releases the images and the fragment references they hold.
		for (int i = 0; i < cartelera.getChildCount(); i++) {
			ImageView iView = (ImageView) cartelera.getChildAt(i).findViewById(R.id.poster);
			iView.setImageBitmap(null);
			iView.setOnClickListener(null);
		}
		// Banner pages can be a FrameLayout whose second child is the image, or a bare ImageView;
		// other child types are left as they are.
		for (int i = 0; i < mVFlipper.getChildCount(); i++) {
			if (mVFlipper.getChildAt(i) instanceof FrameLayout) {
				ImageView iView = (ImageView) ((FrameLayout) mVFlipper.getChildAt(i)).getChildAt(1);
				iView.setImageBitmap(null);
				iView.setOnClickListener(null);
			} else if (mVFlipper.getChildAt(i) instanceof ImageView) {
				ImageView iView = (ImageView) mVFlipper.getChildAt(i);
				iView.setImageBitmap(null);
				iView.setOnClickListener(null);
			}
		}
		super.onDestroyView();
	}

	/**
	 * Rebuilds the grid from list, removing the old views first; with no movies it either falls
	 * back to the general listings or asks the user to pick another city.
	 */
	private void llenaCartelera() {
		if (activity != null) {
			String urlCartelesBase;
			LayoutInflater factory = activity.getLayoutInflater();

			cartelera.removeAllViews();
			SharedPreferences shpf = activity.getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);

			urlCartelesBase = shpf.getString("urlCarteles", "http://www.cinema.example/_MOVIL/Android/cartel/xhdpi/");
			urlBaseSello = getString(R.string.ruta_generica_sello_estatus);
			if (list == null || list.size() == 0) {

				if (carteleraDialog != null) {
					if (carteleraDialog.isShowing()) {
						carteleraDialog.dismiss();
					}
				}
				// Empty Estrenos or Festival: stores "all complexes, no section" in preferences,
				// then asks whatever fragment is in main_root_fragment to reload, or goes to the
				// home screen if that fragment is of another kind.
				if (esFestival || esEstrenos) {

					SharedPreferences.Editor editor = getActivity().getSharedPreferences("cinepolis",
							Activity.MODE_PRIVATE).edit();

					Fragment fragment = getActivity().getSupportFragmentManager()
							.findFragmentById(R.id.main_root_fragment);
					editor.putBoolean("VIP", false);
					editor.putBoolean("est", false);
					editor.putBoolean("sar", false);
					editor.putBoolean("fes", false);
					editor.putInt("complejo_id", -1);
					id_complejo = -1;
					editor.putBoolean("esTodos", true);
					editor.putString("complejo_nombre", "Todos los complejos");
					editor.commit();
					if (fragment instanceof MainFragment) {
						MainFragment mainfragment = (MainFragment) fragment;
						mainfragment.resetComplejo();
						mainfragment.updateFlags();
						mainfragment.actualizaPeliculas(false);
					} else if (fragment instanceof CarteleraListaFragment) {
						CarteleraListaFragment carteleraListaFragment = (CarteleraListaFragment) fragment;
						carteleraListaFragment.detectaTipoVista();
					} else {
						MainActivity.openHomeScreen();
					}
				} else {
					// Empty general listings: a non-cancelable alert whose only button opens city
					// selection.
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(R.string.no_hay_cartelera).setTitle(R.string._alerta_);
					builder.setCancelable(false);
					builder.setNegativeButton(R.string.aceptar, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							if (getActivity() != null) {
								((MainActivity) getActivity()).muestraCiudadesFragment();
							}
						}
					});
					carteleraDialog = builder.create();
					carteleraDialog.show();
				}

			} else {

				for (PeliculaSimple pelicula : list) {
					// Movies without a title get no poster.
					if (null != pelicula.getTitulo()) {
						LinearLayout peliculaInflada = (LinearLayout) factory.inflate(R.layout.pelicula_item, null);
						ImageView poster = (ImageView) peliculaInflada.findViewById(R.id.poster);
						// The tag carries the movie so the shared click handler knows which one
						// was tapped.
						poster.setTag(pelicula);
						// The poster name must be non-null because it is trimmed; blank names skip
						// the image load.
						if (pelicula.getImagenCartel().trim().length() > 0) {
							ImageLoader.getInstance().displayImage(
									urlCartelesBase + pelicula.getImagenCartel(), poster, options);
						}

						poster.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								PeliculaSimple peliculaTag = (PeliculaSimple) view.getTag();
								CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
								Pelicula pelicula;
								// Upcoming releases and current movies have their details read by
								// different queries.
								if (peliculaTag.isEstreno()) {
									pelicula = carteleraDAO.getDetallesPeliculaEstreno(peliculaTag.getIdPelicula());
								} else {
									pelicula = carteleraDAO.getDetallesPelicula(peliculaTag.getIdPelicula());
								}
								carteleraDAO.close();
								// With details found, the detail screen opens; otherwise the local
								// database lacks this movie, so a download starts if there is a
								// connection, or an alert is shown if there is not.
								if (pelicula != null) {
									((MainActivity) activity).onFragmentInteraction(DetallePeliculaFragment
											.newInstance(peliculaTag.getIdPelicula(),
													peliculaTag.getIdPeliculaVista(), peliculaTag.isEstreno(), -1L, false, false),
											-2, false, false, false, 0, true);
								} else {
									if (getActivity() != null) {
										if (!((MainActivity) getActivity()).checaConexion()) {

											mensajeSimple(R.string.mensaje_no_internet_si_base_datos,
													R.string._alerta_);
											mPullRefreshScrollView.onRefreshComplete();

										} else {
											dbdown = new DbDownloader(activity, handlerImg,
													mPullRefreshScrollView.getHeaderLayout().mHeaderProgress,
													nombre_ciudad, getActivity()).execute(getString(R.string.URL_basededatos)
															+ id_ciudad,
													nombre_ciudad);
										}
									}

								}
							}
						});

						TextView titulo = (TextView) peliculaInflada.findViewById(R.id.titulo);
						titulo.setText(pelicula.getTitulo());
						titulo.setTypeface(MainActivity.robotoRegular);

						ImageView sello = (ImageView) peliculaInflada.findViewById(R.id.selloportada);

						// Both seal overlays load only when the movie has a value for them, each
						// appended to the status seal base path.
						if (pelicula.getSello() != null) {
							ImageLoader.getInstance().displayImage(urlBaseSello + pelicula.getSello(), sello,
									options);
						}

						ImageView sellostatus = (ImageView) peliculaInflada.findViewById(R.id.sellostatus);

						if (pelicula.getSelloStatus() != null) {
							ImageLoader.getInstance()
									.displayImage(
											getString(R.string.ruta_generica_sello_estatus)
													+ pelicula.getSelloStatus(), sellostatus, options);
						}

						cartelera.addView(peliculaInflada);

					}
				}
				// Done after all posters are added, so each one gets a column-sized width.
				fillview(cartelera);
			}
		}
	}

	/**
	 * Sets each child's width to grid width divided by column count minus its side margins; for
	 * example 720 px, 3 columns and 10 px margins give 240 − 20 = 220. It reads cartelera's width,
	 * which is 0 before layout, which is why IniciaVista waits for a layout pass.
	 */
	public void fillview(GridLayout gl) {

		for (int i = 0; i < gl.getChildCount(); i++) {
			GridLayout.LayoutParams lp = (GridLayout.LayoutParams) gl.getChildAt(i).getLayoutParams();

			lp.width = (cartelera.getWidth() / cartelera.getColumnCount()) - lp.rightMargin - lp.leftMargin;
			gl.getChildAt(i).setLayoutParams(lp);
		}

	}

	/**
	 * Removes itself before calling IniciaVista, so the layout changes IniciaVista makes do not
	 * call it again.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		@SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
		public void onGlobalLayout() {
			if (Build.VERSION.SDK_INT <= 15) {
				cartelera.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			} else {
				cartelera.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}

			IniciaVista();
		}
	};

	/**
	 * Refreshes the section flags and country from preferences; it does nothing while detached.
	 */
	public void updateFlags() {
		if (this.getActivity() != null) {
			SharedPreferences shprf = getActivity().getSharedPreferences("cinepolis", Activity.MODE_PRIVATE);
			esEstrenos = shprf.getBoolean("est", false);
			esSalaDeArte = shprf.getBoolean("sar", false);
			esFestival = shprf.getBoolean("fes", false);
			esVIP = shprf.getBoolean("VIP", false);
			pais = shprf.getInt("pais", 0);
		}
	}

	/**
	 * Chooses one list by priority: estrenos, festival, VIP, Sala de Arte (only for country 1),
	 * then the general listings; it does nothing until IniciaVista has set the label, and any
	 * query failure leaves an empty list.
	 */
	public void peliculasFiltradas(boolean estrenos, boolean festival, boolean vip, boolean salaDeArte) {
		if (etiquetaCartelera != null) {
			boolean todoCentral = false;
			CarteleraDAO carteleraDAO = new CarteleraDAO(activity);
			if (estrenos) {
				etiquetaCartelera.setText(R.string.proximos_estrenos);

				try {
					list = carteleraDAO.seleccionaPeliculasEstrenos();
				} catch (SQLiteException e) {
					list = new ArrayList<PeliculaSimple>();
				}
				barraComplejos.setVisibility(View.GONE);
			} else if (festival) {
				barraComplejos.setVisibility(View.VISIBLE);
				etiquetaCartelera.setText(R.string.festivales);
				try {
					list = carteleraDAO.seleccionaPeliculasFestival(id_complejo);
				} catch (SQLiteException e) {
					list = new ArrayList<PeliculaSimple>();
				}
			} else if (vip) {
				etiquetaCartelera.setText(R.string.cinepolis_vip);
				barraComplejos.setVisibility(View.VISIBLE);
				try {
					list = carteleraDAO.peliculasComplejo(id_complejo, true);
				} catch (SQLiteException e) {
					list = new ArrayList<PeliculaSimple>();
				}
			} else if (salaDeArte && pais == 1) {
				etiquetaCartelera.setText(getString(R.string.sala_arte_));
				try {
					list = carteleraDAO.seleccionaPeliculasSalaDeArte();
				} catch (SQLiteException e) {
					list = new ArrayList<PeliculaSimple>();
				}
				barraComplejos.setVisibility(View.GONE);
			} else {
				todoCentral = true;
				etiquetaCartelera.setText(R.string.cartelera);
				barraComplejos.setVisibility(View.VISIBLE);
				try {
					list = carteleraDAO.peliculasComplejo(id_complejo, false);
				} catch (SQLiteException e) {
					list = new ArrayList<PeliculaSimple>();
				}
			}
			carteleraDAO.close();
			// Sin peliculas de sala de arte: se regresa a la cartelera normal
			if (salaDeArte && (list.size() == 0 || todoCentral)) {
				// Clears the section flags and reloads the fragment in main_root_fragment; any
				// exception, including a ClassCastException when that container holds another
				// fragment type, is ignored.
				try {
					SharedPreferences shPref = getActivity().getSharedPreferences("cinepolis",
							Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = shPref.edit();
					editor.putBoolean("deMenu", false);
					editor.putBoolean("VIP", false);
					editor.putBoolean("est", false);
					editor.putBoolean("sar", false);
					editor.putBoolean("fes", false);
					editor.commit();
					Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(
							R.id.main_root_fragment);
					MainFragment mainfragment = (MainFragment) fragment;
					mainfragment.resetComplejo();
					mainfragment.actualizaPeliculas(false);
					mainfragment.setupBanners();
				} catch (Exception e) {

				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The city label also uses this listener but has no case here, so its taps fall to default
		// and do nothing.
		switch (v.getId()) {
			case R.id.complejo:
				((MainActivity) getActivity()).onFragmentInteraction(ComplejosFragment.newInstance(true),
						-2, false, false, false, 0, false);

				break;
			case R.id.btn_vista_lista:
				SharedPreferences shPref = activity.getSharedPreferences("cinepolis", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = shPref.edit();
				// Records the list view as the chosen mode in preferences before switching to
				// CarteleraListaFragment.
				editor.putBoolean("vistalista", true);
				editor.commit();

				((MainActivity) getActivity()).onFragmentInteraction(CarteleraListaFragment.newInstance(),
						-1, false, true, false, 0, false);
				// Festival is checked after Estrenos, so it wins when both flags are set.
				updateFlags();
				String seccion = "Cartelera";
				if (esEstrenos) {
					seccion = "ProximosEstrenos";
				}
				if (esFestival) {
					seccion = "Festivales";
				}

				GoogleAnalytics.RegistraEvento(getActivity(), "CambioVista", "VistaCartelera", seccion);
				break;

			default:
				break;
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Returning true reports every fling as consumed.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Seleccion los valores de todas las peliculas de festival independientemente del complejo en donde esten.
	 */
	public void seleccionaPeliculasFestival() {
		// Unlike peliculasFiltradas, this method and the two below do not catch SQLiteException,
		// so a failed query reaches the caller before the grid is touched.
		CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
		list = carteleraDAO.seleccionaPeliculasFestival(-1);

		carteleraDAO.close();
		barraComplejos.setVisibility(View.VISIBLE);
		btn_vista_lista.setVisibility(View.VISIBLE);
		etiquetaCartelera.setText(R.string.festivales);
		GoogleAnalytics.CambiaPantalla(getActivity(), "Festivales");
		llenaCartelera();
	}

	/**
	 * Seleccion todas las peliculas en estreno independientemente del complejo en donde esten.
	 */

	public void seleccionaPeliculasEstrenos() {
		// Upcoming releases come from all complexes, so the complex bar is hidden while the list
		// toggle stays available.
		CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
		list = carteleraDAO.seleccionaPeliculasEstrenos();

		carteleraDAO.close();
		barraComplejos.setVisibility(View.GONE);
		btn_vista_lista.setVisibility(View.VISIBLE);
		etiquetaCartelera.setText(R.string.proximos_estrenos);
		GoogleAnalytics.CambiaPantalla(getActivity(), "ProximosEstrenos");
		llenaCartelera();
	}

	/**
	 * Seleccion todas las peliculas de sala de arte.
	 */
	public void seleccionaPeliculasSalaDeArte() {
		// Sala de Arte hides both the complex bar and the list toggle, as IniciaVista does.
		CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
		list = carteleraDAO.seleccionaPeliculasSalaDeArte();

		carteleraDAO.close();
		barraComplejos.setVisibility(View.GONE);
		btn_vista_lista.setVisibility(View.GONE);
		etiquetaCartelera.setText(getString(R.string.sala_arte_));
		GoogleAnalytics.CambiaPantalla(getActivity(), "SalaDeArte");
		llenaCartelera();
	}

	/**
	 * Actualiza los valores en la vista sobre el fragmento principal con las peliculas del complejo seleccionado.
	 * 
	 * @param esVip
	 *            Indica si se muestran las peliculas VIP
	 */

	public void actualizaPeliculas(boolean esVip) {

		// Uses the shared static complex id; a query failure gives an empty list, which
		// llenaCartelera handles.
		CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
		try {
			list = carteleraDAO.peliculasComplejo(id_complejo, esVip);
		} catch (SQLiteException e) {
			list = new ArrayList<PeliculaSimple>();
		}

		carteleraDAO.close();
		if (barraComplejos != null) {
			barraComplejos.setVisibility(View.VISIBLE);
		}
		if (etiquetaCartelera != null) {
			etiquetaCartelera.setText(esVip ? R.string.cinepolis_vip : R.string.cartelera);
		}
		// Unlike the label and bar, the button is not null-checked, so this must run after
		// IniciaVista.
		btn_vista_lista.setVisibility(View.VISIBLE);
		GoogleAnalytics.CambiaPantalla(getActivity(), "Cartelera");
		llenaCartelera();
	}

	/**
	 * Cuadro de dialogo simple
	 * 
	 * @param idmensaje
	 *            Recurso con la descripcion del mensaje
	 * @param idtitulo
	 *            Recurso con el encabezado del mensaje
	 */
	public static void mensajeSimple(int idmensaje, int idtitulo) {
		// Resolves both strings through the static activity, so it must run after IniciaVista has
		// set it.
		String mensaje = activity.getString(idmensaje);
		String titulo = activity.getString(idtitulo);
		mensajeSimple(mensaje, titulo);
	}

	protected static void mensajeSimple(String mensaje, String titulo) {

		// Non-cancelable; the only button just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(mensaje).setTitle(titulo);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		AlertDialog alertDialog = builder.create();

		alertDialog.show();
	}

	/**
	 * Created with the fragment on the main thread, so posted tasks run on the UI thread.
	 */
	final Handler handler = new Handler();

	final Runnable resetScrollTask = new Runnable() {
		@Override
		public void run() {
			// The view may already be gone when the delayed task runs.
			if (mPullRefreshScrollView != null) {
				mPullRefreshScrollView.resetScroll();
			}
		}
	};

	/**
	 * Compares the class of the last fragment in the manager's list with the given fragment's
	 * class; an empty list makes get throw.
	 */
	private boolean isLastFragmentOnFragmentManager(Fragment classFragment) {

		List<Fragment> fragments = getActivity().getSupportFragmentManager()
				.getFragments();
		Fragment lastFragment = fragments.get(fragments.size() - 1);
		return lastFragment.getClass().equals(classFragment.getClass()) ? true : false;

	}

	/**
	 * Receives DbDownloader results: 0 reloads flags, list and grid; 1 and 2 each choose the text
	 * of an alert; other codes do nothing.
	 */
	Handler handlerImg = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			AlertDialog.Builder builder;
			AlertDialog alertDialog;
			boolean mostrar_dialogo_servidor = false;
			String mensajeDialogo = "";

			switch (msg.what) {
				case 0:

					// Same reload order as IniciaVista, so new preferences written by the download
					// are applied.
					updateFlags();
					peliculasFiltradas(esEstrenos, esFestival, esVIP, esSalaDeArte);
					llenaCartelera();

					mPullRefreshScrollView.onRefreshComplete();
					break;

				case 1:
					mPullRefreshScrollView.onRefreshComplete();
					mostrar_dialogo_servidor = true;
					mensajeDialogo = getActivity().getString(R.string.no_hubo_respuesta_servicio_internet);
					break;

				case 2:
					mPullRefreshScrollView.onRefreshComplete();
					mostrar_dialogo_servidor = true;
					mensajeDialogo = getActivity().getString(R.string.no_hay_internet_por_recursos);
					break;

			}

			// Codes 1 and 2 also end the refresh indicator before the shared non-cancelable alert
			// is built.
			if (mostrar_dialogo_servidor) {

				builder = new AlertDialog.Builder(getActivity());

				builder.setMessage(mensajeDialogo).setTitle(getString(R.string.alerta));
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				});
				alertDialog = builder.create();

				alertDialog.show();
			}

		}
	};

}
