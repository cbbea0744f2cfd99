/*
 * Shows a list-style movie listing for one cinema complex and one selected day, in regular, VIP,
 * festival or upcoming-release mode, as chosen by flags in the "cinepolis" shared preferences.
 * onResume reads that state, wires the views and calls detectaTipoVista, which resolves the
 * complex and its dates. It then calls actualizaListaFechas to build the date strip and
 * actualizaLista to start a CargaComplejos task. That task builds the complex view off the UI
 * thread through llenacomplejos, queues it in complejosData and hands message 0 to handler, which
 * attaches it and starts the image loads. Pull-to-refresh runs a DbDownloader that reports back
 * through handlerImg, and the complex read at onResume is written back to the preferences by
 * onPause and by the poster-view button.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ia.cinepolis.android.smartphone.data.Complejo;
import com.ia.cinepolis.android.smartphone.data.InfoCompra;
import com.ia.cinepolis.android.smartphone.data.PeliculaEnCartelera;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.ia.cinepolis.android.smartphone.db.dao.ComplejoDAO;
import com.ia.cinepolis.android.smartphone.utils.DbDownloader;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.MensajesPaseAnual;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.widgets.CinepolisTextView;
import com.ia.cinepolis.android.smartphone.widgets.FlowLayout;
import com.ia.cinepolis.android.smartphone.widgets.pulltorefresh.PullToRefreshBase;
import com.ia.cinepolis.android.smartphone.widgets.pulltorefresh.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CarteleraListaFragment extends Fragment implements View.OnClickListener, MensajesPaseAnual.IMensajesPaseAnual {

	/**
	 * Static, so it is shared by every instance and by the static mensajeSimple overloads.
	 * onCreate overwrites it, so it holds the activity of the most recently created fragment.
	 */
	static private FragmentActivity activity;
	private int id_ciudad;
	private String nombre_ciudad;
	private int id_complejo;
	private String nombre_complejo;
	/**
	 * Mode flags read from the preferences keys "est", "fes" and "VIP". Where more than one is
	 * set, detectaTipoVista and llenacomplejos test estrenos first, then festival, then VIP.
	 */
	private boolean esEstrenos, esFestival, esVIP;
	private TextView complejos;
	/**
	 * Selected day. llenacomplejos uses it for both the film and showtime queries, and the
	 * detail-screen clicks read it at click time, so a later date change affects rows built
	 * earlier.
	 */
	private Calendar fecha; 
	private TextView ciudad;
	/**
	 * Days that have listings for the current complex and mode, as returned by CarteleraDAO. Each
	 * date cell keeps its own index into this array.
	 */
	private Calendar[] fechas;
	private ArrayList<PeliculaEnCartelera> lista;  
	/**
	 * Queue of complex views built by CargaComplejos. handler drains and clears it. It is replaced
	 * with a new list on view creation, refresh, complex selection and detectaTipoVista.
	 */
	private ArrayList<Object> complejosData;
	private TextView etiquetaCartelera; 
	protected Dialog dialog; 
	static private ProgressDialog progressDialog;
	ProgressBar progressBar;
	/**
	 * Selected day in epoch milliseconds, persisted under "l_fecha". A value of 0 means no day has
	 * been chosen yet, and the date pickers then fall back to indice_fechas.
	 */
	private long l_fecha;
	private LinearLayout listacomplejos;
	private RelativeLayout complejoContainer;
	
	private TextView infoComplejos;
	private RelativeLayout barraComplejos;
	/**
	 * The load currently in flight. The date click and handlerImg cancel it before starting a
	 * replacement, so a stale load does not queue its view.
	 */
	private CargaComplejos cargaComplejos;
	
	private PullToRefreshScrollView mPullRefreshScrollView;
	/**
	 * Pull-to-refresh download task. onPause cancels it while it is running.
	 */
	protected AsyncTask<String, Void, Void> dbdown;
	private LinearLayout mListaFechas;
	private HorizontalScrollView fechasScroll;
	private AlertDialog carteleraDialog;
	private MapView mMapView;
	private GoogleMap mapa;
	/**
	 * Complexes for the current mode. handler's all-complexes branch compares the queue size
	 * against this list.
	 */
	private ArrayList<Complejo> vistaComplejos;
	/**
	 * URL prefixes for posters and seals. llenacomplejos concatenates each film's file name onto
	 * them and stores the result in the ImageView tag.
	 */
	private String url_base;
	private String urlSelloEstatus;
	private String urlSello;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured for the static helpers and the DAOs, which all open through this reference.
		activity = getActivity();
		
		urlSelloEstatus = getString(R.string.ruta_generica_sello_estatus);
        // Poster and seal prefixes come from the "urlMultimedia" preferences. The built-in
        // defaults apply only when those keys are absent.
        SharedPreferences preferencias = activity.getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);
        url_base=preferencias.getString("urlCarteles", "http://media.example/_MOVIL/Android/cartel/xhdpi/");
        urlSello=preferencias.getString("urlSello", "http://media.example/_MOVIL/Android/sello/");
        
        //borramos el indice de fechas guardado
        SharedPreferences prefs1 =  activity.getSharedPreferences("cinepolis",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs1.edit();
		editor.remove("indice_fechas");
		editor.commit();
	}

	public static CarteleraListaFragment newInstance() {
		return new CarteleraListaFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A fresh queue per view, so views built for a destroyed view hierarchy are not attached
		// to the new one.
		complejosData = new ArrayList<Object>();
		View v=inflater.inflate(R.layout.fragment_cartelera_lista, container, false);
		fechasScroll = (HorizontalScrollView) v.findViewById(R.id.fechas_scrollView);
		return v;
	}
	/**
	 * Snapshot of the complex selection taken at onResume. onPause and the poster-view button
	 * write these values back, undoing the complex that actualizaLista or detectaTipoVista
	 * persisted while this fragment was showing.
	 */
	private int mPrevComplejoId=-1;
	private boolean mPrevShowComplejos=true;
	private String mPrevComplejoName="Todos los complejos";
	@Override
	public void onResume() {
		// Takes the snapshot before detectaTipoVista can overwrite "complejo_id".
		SharedPreferences preferencias1 = CarteleraListaFragment.activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		mPrevComplejoId = preferencias1.getInt("complejo_id", -1);
		mPrevShowComplejos = preferencias1.getBoolean("esTodos", true);
		mPrevComplejoName= preferencias1.getString("complejo_nombre", "Todos los complejos");
		MainActivity mActivity=(MainActivity)getActivity();
		
		// onPause sets this back to 1, so the two calls bracket the time this fragment is visible.
		mActivity.menu.setTouchModeAbove(0);
		
		SharedPreferences preferencias = CarteleraListaFragment.activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		mListaFechas=(LinearLayout) getView().findViewById(R.id.fechas_linearLayout);
		
		id_ciudad=preferencias.getInt("ciudad_id", 0);
		nombre_ciudad=preferencias.getString("ciudad_nombre", null);
		id_complejo=preferencias.getInt("complejo_id", -1);
		// The default here is the string resource, while detectaTipoVista reads the same key with
		// a null default and overwrites this value.
		nombre_complejo=preferencias.getString("complejo_nombre",getString(R.string.todos_los_complejos));
		esEstrenos=preferencias.getBoolean("est", false);
		esFestival=preferencias.getBoolean("fes", false);
		esVIP=preferencias.getBoolean("VIP", false);

		ciudad=(TextView) getView().findViewById(R.id.ciudad);
		ciudad.setText(nombre_ciudad);
		ciudad.setTypeface(MainActivity.robotoBold);
		
		etiquetaCartelera=(TextView) getView().findViewById(R.id.label_cartelera);
		etiquetaCartelera.setTypeface(MainActivity.robotoRegular);
		progressBar=(ProgressBar)getView().findViewById(R.id.cargando);
		
		complejos=(TextView) getView().findViewById(R.id.complejo);
		complejos.setText(nombre_complejo);
		complejos.setTypeface(MainActivity.robotoBold);
		complejos.setOnClickListener(this);

		infoComplejos=(TextView)getView().findViewById(R.id.info_complejo);
		infoComplejos.setTypeface(MainActivity.robotoLight);
		
		barraComplejos=(RelativeLayout)getView().findViewById(R.id.barra_complejos);
		
		ImageButton btn_cartelera = (ImageButton) getView().findViewById(R.id.btn_vista_poster);
		btn_cartelera.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SharedPreferences prefs = activity.getSharedPreferences("cinepolis",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// Switches the preferred view back to the poster view and restores the snapshot
				// before MainFragment reads these keys.
				editor.putBoolean("vistalista", false);
				
				/* Volver a regresar los valores por si fueron modificados */
				editor.putBoolean("esTodos", mPrevShowComplejos);
				editor.putInt("complejo_id", mPrevComplejoId);
				editor.commit();
				
				((MainActivity) getActivity()).onFragmentInteraction(MainFragment.newInstance(),-1, false,true, false, 0, false);
				// The section name is sent with the analytics event. If both flags are set,
				// festival wins because its check runs second.
				String seccion="Cartelera";
				if(esEstrenos){
					seccion="ProximosEstrenos";
				}
				if(esFestival){
					seccion="Festivales";
				}
				GoogleAnalytics.RegistraEvento(getActivity(), "CambioVista", "VistaLista", seccion);
			}
		});
		
		// Cleared so onPause does not cancel a task left over from an earlier resume.
		dbdown=null;
		
		mPullRefreshScrollView = (PullToRefreshScrollView) getView().findViewById(R.id.cartelera);
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				
				MainActivity mainActivityTmp=(MainActivity)getActivity();
				// Only the pull-down path checks connectivity. Pull-up starts the download
				// directly.
				boolean existeConexion=mainActivityTmp.checaConexion();
				if(!existeConexion)
				{
					mensajeSimple(R.string.mensaje_no_internet_si_base_datos,R.string._alerta_);
					mPullRefreshScrollView.onRefreshComplete();
				} else {
					complejosData = new ArrayList<Object>();
					// The download URL is the resource URL with the numeric city id appended.
					// DbDownloader reports success or failure to handlerImg, which restarts the
					// load or shows an error.
					dbdown = new DbDownloader(activity, handlerImg, mPullRefreshScrollView.getHeaderLayout().mHeaderProgress, nombre_ciudad, getActivity())
							.execute(getString(R.string.URL_basededatos)+id_ciudad,nombre_ciudad);
				}
			
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
					complejosData = new ArrayList<Object>();
					dbdown = new DbDownloader(activity, handlerImg, mPullRefreshScrollView.getHeaderLayout().mHeaderProgress, nombre_ciudad, getActivity())
							.execute(getString(R.string.URL_basededatos)+id_ciudad,nombre_ciudad);
				
			}
			
		});
		
		complejoContainer=(RelativeLayout)getView().findViewById(R.id.complejo_container);
		// Tapping the info label toggles the complex detail panel with its map.
		infoComplejos.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				muestraDetalleComplejo();
			}
		});
		
		listacomplejos = (LinearLayout) getView().findViewById(R.id.listaComplejos);
		// Must run after every view reference above is assigned, because it reads infoComplejos,
		// barraComplejos, etiquetaCartelera, complejoContainer and mListaFechas.
		detectaTipoVista();
		super.onResume();
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPause() {
		// Cancelling stops a running download from reporting to handlerImg after the fragment has
		// paused.
		if(dbdown!=null && dbdown.getStatus()==AsyncTask.Status.RUNNING){
			dbdown.cancel(true);
		}
		// Ends the refresh indicator so it is not left spinning when the fragment returns.
		if(mPullRefreshScrollView.isRefreshing()){
			mPullRefreshScrollView.onRefreshComplete();
		}
		MainActivity mActivity=(MainActivity)getActivity();
		mActivity.menu.setTouchModeAbove(1);
		
		// Restores "complejo_id" and "esTodos" from the snapshot. "complejo_nombre" is not
		// rewritten here.
		SharedPreferences preferencias = CarteleraListaFragment.activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferencias.edit();
		editor.putBoolean("vistalista", false);
		editor.putBoolean("esTodos", mPrevShowComplejos);
		editor.putInt("complejo_id", mPrevComplejoId);
		editor.commit();
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		liberaMapa();
		super.onDestroyView();
	}

	/** Forwards the end of the lifecycle to the complex map, if one was created. */
	private void liberaMapa(){
		// Nulling the field makes a second call a no-op, which lets detectaTipoVista,
		// muestraDetalleComplejo and onDestroyView all call it without checks.
		if(mMapView!=null){
			mMapView.onPause();
			mMapView.onDestroy();
			mMapView=null;
		}
	}

    /**
     * Receives DbDownloader results. What 0 means the database was refreshed and the listing is
     * reloaded. What 1 and 2 are failures that end the refresh and show a dialog with a matching
     * message. Other values are ignored.
     */
    Handler handlerImg = new Handler() {
        public void handleMessage(android.os.Message msg) {
        	boolean error=false;
        	String descErr="";
            switch (msg.what) {
            case 0:
        		listacomplejos.removeAllViews();
        		if(getView()!=null&&progressBar!=null){
        			progressBar.setVisibility(View.VISIBLE);
        			progressBar.setIndeterminate(true);
        		}
        		
        		// The running load is cancelled so that a view built from the old data is not
        		// queued alongside the new one.
        		if(cargaComplejos!=null){
        			cargaComplejos.cancel(true);
        		}
        		cargaComplejos=new CargaComplejos();
              	// The id is passed as text because CargaComplejos takes String params and parses
              	// params[0] back to an int.
              	cargaComplejos.execute(id_complejo+"",nombre_complejo);
        		mostrarFechaSeleccionada();
        		mPullRefreshScrollView.onRefreshComplete();

                break;
            case 1:
            	error=true;
            	mPullRefreshScrollView.onRefreshComplete();
    			descErr=getActivity().getString(R.string.no_hay_internet_verifica_conexion);

    			break;
            case 2:
            	error=true;
            	mPullRefreshScrollView.onRefreshComplete();
    			descErr=getActivity().getString(R.string.no_hay_internet_por_recursos);
            	break;
            default:
                break;
            }
            if(error){
    			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			 
    			      builder.setMessage(descErr)
    			             .setTitle(getString(R.string.alerta));
    			 
    			      builder.setCancelable(false);
    			      // The button has no action of its own; pressing it only closes the dialog.
    			      builder.setPositiveButton(R.string.aceptar,new DialogInterface.OnClickListener() {
    			          public void onClick(DialogInterface dialog, int id) {
    			         
    			          }
    			      });
    			      AlertDialog alertDialog = builder.create();
    			 	
    			     
    			      alertDialog.show();
            }
        };
    };
    /**
     * Runs on the looper of the thread that created the fragment. CargaComplejos delivers what 0
     * on the UI thread once it has queued the complex view from llenacomplejos in complejosData. Views
     * are attached here, and image loads start here from the URLs kept in each ImageView tag.
     */
    Handler handler = new Handler() { 
		public void handleMessage(android.os.Message msg) {
			// Hidden for every message, including the branch below that attaches nothing.
			if(getView()!=null&&progressBar!=null){
				progressBar.setVisibility(View.GONE);
			}
			switch (msg.what) {
			case 0:
				if(id_complejo == -1){
					// In the all-complexes branch, views are attached only once the queue holds
					// one fewer view than vistaComplejos. For example, with 3 complexes, nothing
					// is shown until 2 views are queued.
					if(complejosData.size()==vistaComplejos.size()-1){
						for (Object object : complejosData) {
							View vista=(View)object;
							ImageView sello=((ImageView)vista.findViewById(R.id.selloportada));
							// A null tag marks a film without a seal (set in llenacomplejos), so
							// no load is started for it.
							if(sello.getTag()!=null){
								ImageLoader.getInstance().displayImage((String)sello.getTag(), sello, options);
							}
							
							ImageView sellostatus=((ImageView)vista.findViewById(R.id.sellostatus));
							if(sellostatus.getTag()!=null){
								ImageLoader.getInstance().displayImage((String)sellostatus.getTag(), sellostatus, options);
							}
							
							ImageView poster=((ImageView)vista.findViewById(R.id.poster));
							
							
							// The listener swaps in the generic poster while loading and on
							// failure, then sets the decoded bitmap when the load completes.
							ImageLoader.getInstance().displayImage((String)poster.getTag(), poster, options, new ImageLoadingListener() {
								@Override
								public void onLoadingStarted(String imageUri, View view) {
									((ImageView)view).setImageResource(R.drawable.cartel_generico2); 
								}
								@Override
								public void onLoadingFailed(String imageUri,
										View view, FailReason failReason) {
									((ImageView)view).setImageResource(R.drawable.cartel_generico2); 
								}
								@Override
								public void onLoadingComplete(String imageUri,
										View view, Bitmap loadedImage) {
									((ImageView)view).setImageBitmap(loadedImage); 
									}
								@Override
								public void onLoadingCancelled(String imageUri, View view) {
								}
							});
							listacomplejos.addView(vista);
						}
						// Cleared after attaching so that the next message 0 does not add the same
						// views again.
						complejosData.clear();
					}
				} else { 
					// In the single-complex branch, each queued view is walked row by row through
					// lista_peliculas, so loads start for every film row before the view is added.
					for (Object object : complejosData) {
						try {
							View vista=(View)object;
							LinearLayout lista=((LinearLayout)((LinearLayout)vista).findViewById(R.id.lista_peliculas));
							
							for (int i = 0; i < lista.getChildCount(); i++) {
								ImageView sello=((ImageView)lista.getChildAt(i).findViewById(R.id.selloportada));
								if(sello.getTag()!=null){
									ImageLoader.getInstance().displayImage((String)sello.getTag(), sello, options);
								}
								
								ImageView sellostatus=((ImageView)lista.getChildAt(i).findViewById(R.id.sellostatus));
								if(sellostatus.getTag()!=null){
									ImageLoader.getInstance().displayImage((String)sellostatus.getTag(), sellostatus, options);
								}
								
								ImageView poster=((ImageView)lista.getChildAt(i).findViewById(R.id.poster));
								
								ImageLoader.getInstance().displayImage((String)poster.getTag(), poster, options, new ImageLoadingListener() {
									@Override
									public void onLoadingStarted(String imageUri, View view) {
										((ImageView)view).setImageResource(R.drawable.cartel_generico2); 
									}
									@Override
									public void onLoadingFailed(String imageUri,
											View view, FailReason failReason) {
										((ImageView)view).setImageResource(R.drawable.cartel_generico2); 
									}
									@Override
									public void onLoadingComplete(String imageUri,
											View view, Bitmap loadedImage) {
										((ImageView)view).setImageBitmap(loadedImage);
									}
									@Override
									public void onLoadingCancelled(String imageUri, View view) {
									}
								});

							}
							listacomplejos.addView(vista);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					complejosData.clear();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

    /**
     * Position of the selected day within fechas. It is used only when l_fecha is 0, and is reset
     * to the matched index whenever l_fecha is found.
     */
    private int indice_fechas=0;
	public void actualizaLista(){
		
		SharedPreferences preferencias = activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		
		// Removes every child, so the new load starts from an empty list.
		listacomplejos.removeViews(0, listacomplejos.getChildCount());
		if(getView()!=null&&progressBar!=null){
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setIndeterminate(true);
		}
		// With no complex chosen (-1), the first complex of the mode's list becomes the selection
		// and is persisted, so later screens read the same choice.
		if(id_complejo==-1){ 
			ComplejoDAO complejodao=new ComplejoDAO(activity);
			if(esFestival){
				vistaComplejos = complejodao.consultaComplejosFestivales(true);
			} else {
				vistaComplejos = complejodao.consultaComplejos(esVIP,false);

			}
			complejodao.close();
			if(vistaComplejos.size()>0){
				SharedPreferences.Editor editor2 =preferencias.edit();
				editor2.putInt("complejo_id",	vistaComplejos.get(0).getId());
				editor2.putString("complejo_nombre", vistaComplejos.get(0).getNombre());
				editor2.commit();
				id_complejo = vistaComplejos.get(0).getId();
				
			}
			CarteleraDAO cartdao= new CarteleraDAO(activity);
			if(esFestival){
				fechas=cartdao.obtieneFechasFestivales(id_complejo);
			}
			else{
				fechas=cartdao.obtieneFechas(esVIP,id_complejo);
				
			}
			cartdao.close();
			// The day is picked in this order: the day whose millis equal l_fecha, else
			// fechas[indice_fechas] if in range, else the first day. For example, with three days
			// and l_fecha equal to the second day's millis, fecha becomes fechas[1] and
			// indice_fechas becomes 1. If l_fecha is set but matches no day, fecha keeps its
			// previous value.
			if(fechas.length>0){
				if(l_fecha>0){
					for (int i=0;i<fechas.length;i++) {
						if(fechas[i].getTimeInMillis()==l_fecha){
							fecha=fechas[i];
							this.indice_fechas=i;
							break;
						}
					}
				}else if(indice_fechas<fechas.length){
					fecha=fechas[indice_fechas];
					l_fecha=fecha.getTimeInMillis();
				} else {
					fecha=fechas[0];
					l_fecha=fecha.getTimeInMillis();
				}
			}else{
				// With no days at all, today stands in as fecha and the no-listing alert is shown.
				// In festival or estrenos mode that alert resets the mode and reloads.
				fecha= Calendar.getInstance();
				l_fecha=fecha.getTimeInMillis();
				MostrarAlertaNoHayCartelera();
			}
			// Repeats the first-complex choice so the label and the name passed to CargaComplejos
			// match the complex whose dates were just loaded.
			if(vistaComplejos.size()>0){
				id_complejo = vistaComplejos.get(0).getId();
				nombre_complejo=vistaComplejos.get(0).getNombre();
				complejos.setText(nombre_complejo);
			}

			
			cargaComplejos=new CargaComplejos();
			cargaComplejos.execute(id_complejo+"",nombre_complejo);
			
			mostrarFechaSeleccionada();
			
			
		}else{
			// A complex is already selected, so only its dates are reloaded. The day is then
			// picked by the same rules as above.
			CarteleraDAO cartdao= new CarteleraDAO(activity);
			if(esFestival){
				fechas=cartdao.obtieneFechasFestivales(id_complejo);
			}
			else{
				fechas=cartdao.obtieneFechas(esVIP,id_complejo);
				
			}
			cartdao.close();
			if(fechas.length>0){
				if(l_fecha>0){
					for (int i=0;i<fechas.length;i++) {
						if(fechas[i].getTimeInMillis()==l_fecha){
							fecha=fechas[i];
							this.indice_fechas=i;
							break;
						}
					}
				}else if(indice_fechas<fechas.length){
					fecha=fechas[indice_fechas];
					l_fecha=fecha.getTimeInMillis();
				} else {
					fecha=fechas[0];
					l_fecha=fecha.getTimeInMillis();
				}
			}else{
				fecha= Calendar.getInstance();
				l_fecha=fecha.getTimeInMillis();
				MostrarAlertaNoHayCartelera();
			}
			
			cargaComplejos=new CargaComplejos();
			cargaComplejos.execute(id_complejo+"",nombre_complejo);
			
			mostrarFechaSeleccionada();
			
		}
	
		
	}
 
	/**
	 * Reloads the mode, complex and selected day from the preferences and adjusts the header to
	 * match. It then rebuilds the date strip and the listing, and records the screen with
	 * GoogleAnalytics.
	 */
	public void detectaTipoVista(){
		
		complejosData = new ArrayList<Object>();
		SharedPreferences preferencias = activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		id_complejo=preferencias.getInt("complejo_id", -1);
		nombre_complejo=preferencias.getString("complejo_nombre", null);
		esEstrenos=preferencias.getBoolean("est", false);
		esFestival=preferencias.getBoolean("fes", false);
		esVIP=preferencias.getBoolean("VIP", false);
		// "indice_fechas" is removed in onCreate, so this is 0 unless another path stored it
		// since.
		this.indice_fechas=preferencias.getInt("indice_fechas", 0);
		this.l_fecha=preferencias.getLong("l_fecha", 0);
		// Upcoming releases hide the complex bar and info label because that listing does not
		// depend on a complex.
		if(esEstrenos){
			infoComplejos.setVisibility(View.GONE);
			barraComplejos.setVisibility(View.GONE);
			etiquetaCartelera.setText(R.string.proximos_estrenos);
		} else if(esFestival){
			infoComplejos.setVisibility(View.VISIBLE);
			barraComplejos.setVisibility(View.VISIBLE);
			etiquetaCartelera.setText(R.string.festivales);
		} else if(esVIP){
			infoComplejos.setVisibility(View.VISIBLE);

			barraComplejos.setVisibility(View.VISIBLE);
			etiquetaCartelera.setText(R.string.cinepolis_vip);
		} else { 
			infoComplejos.setVisibility(View.VISIBLE);

			barraComplejos.setVisibility(View.VISIBLE);
			etiquetaCartelera.setText(R.string.cartelera);
		}
		
			
		// Same first-complex fallback as in actualizaLista, so the label shows the complex that
		// will actually be listed.
		if(id_complejo==-1){ 
			ComplejoDAO complejodao=new ComplejoDAO(activity);
			if(esFestival){
				vistaComplejos = complejodao.consultaComplejosFestivales(true);
			} else {
				vistaComplejos = complejodao.consultaComplejos(esVIP,false);

			}
			complejodao.close();
			if(vistaComplejos.size()>0){
				SharedPreferences.Editor editor2 =preferencias.edit();
				editor2.putInt("complejo_id",	vistaComplejos.get(0).getId());
				editor2.putString("complejo_nombre", vistaComplejos.get(0).getNombre());
				editor2.commit();
				complejos.setText(vistaComplejos.get(0).getNombre());
				
				id_complejo = vistaComplejos.get(0).getId();
				
			}
		
			
		}
		
		CarteleraDAO cartdao= new CarteleraDAO(activity);
		// In festival mode the selected complex must appear in the festival list. Otherwise the
		// first festival complex replaces it before its dates are loaded.
		if(esFestival){
			ComplejoDAO complejoDAOFestival=new ComplejoDAO(activity);
			vistaComplejos = complejoDAOFestival.consultaComplejosFestivales(true);
			complejoDAOFestival.close();
			boolean complejoExiste = false;
			
			for (Complejo complejo : vistaComplejos) {
				if(complejo.getId() == id_complejo)
					complejoExiste = true;
			}
			if(!complejoExiste && vistaComplejos.size()>0){
				id_complejo = vistaComplejos.get(0).getId();
				nombre_complejo=vistaComplejos.get(0).getNombre();
				complejos.setText(nombre_complejo);
			}
				
			
			fechas=cartdao.obtieneFechasFestivales(id_complejo);
		}
		else{
			fechas=cartdao.obtieneFechas(esVIP,id_complejo);
			
		}
		cartdao.close();
		if(fechas.length>0){
			
			if(l_fecha>0){
				for (int i=0;i<fechas.length;i++) {
					if(fechas[i].getTimeInMillis()==l_fecha){
						fecha=fechas[i];
						this.indice_fechas=i;
						break;
					}
				}
				// After the search, l_fecha is taken from fechas[indice_fechas]. If the stored day
				// is no longer listed and indice_fechas is 0, l_fecha snaps to the first day, and
				// actualizaLista then finds that value and sets fecha to match.
				l_fecha=fechas[this.indice_fechas].getTimeInMillis();
			}else if(indice_fechas<fechas.length){
				fecha=fechas[indice_fechas];
				l_fecha=fecha.getTimeInMillis();
			} else {
				fecha=fechas[0];
				l_fecha=fecha.getTimeInMillis();
			}
		}else{
			fecha= Calendar.getInstance();
			l_fecha=fecha.getTimeInMillis();
		}

		// A third child of complexContainer is the detail panel added by muestraDetalleComplejo.
		// It is removed and its map released so that it never shows a previous complex.
		if(complejoContainer.getChildCount()>2){
			liberaMapa();
			LinearLayout layout=(LinearLayout) complejoContainer.getChildAt(2);
			(((TextView)layout.findViewById(R.id.complejo_direccion))).setText("");
			(((TextView)layout.findViewById(R.id.complejo_telefono))).setText("");
			complejoContainer.removeViews(2, 1);
			infoComplejos.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flecha_abajo, 0);
		}
		// The date strip is built before actualizaLista reloads fechas, so it uses the days loaded
		// just above and highlights l_fecha.
		actualizaListaFechas();
		actualizaLista();
		
		// These checks are independent, so if both estrenos and festival are set, two screens are
		// recorded.
		if (esEstrenos) {
			GoogleAnalytics.CambiaPantalla(getActivity(), "ProximosEstrenos");
		}

		if (esFestival) {
			GoogleAnalytics.CambiaPantalla(getActivity(), "Festivales");
		}

		if (!esEstrenos && !esFestival) {
			GoogleAnalytics.CambiaPantalla(getActivity(), "Cartelera");
		}
	}
	
	/**
	 * Images are cached on disk only and decoded as RGB_565 with power-of-two subsampling. The
	 * generic poster serves as the stub, the empty-URI image and the failure image.
	 */
	DisplayImageOptions options =new DisplayImageOptions.Builder()
   .showStubImage(R.drawable.cartel_generico2)  		
   .showImageForEmptyUri(R.drawable.cartel_generico2)	
   .showImageOnFail(R.drawable.cartel_generico2)		
   .cacheInMemory(false) 
   .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
   .bitmapConfig(Bitmap.Config.RGB_565)
   .cacheOnDisc(true)
   .build();
	
	/**
	 * Called from CargaComplejos.doInBackground, so it runs off the UI thread. It builds one
	 * complex view with a row per film, each with its format and showtime groups, and returns it
	 * to CargaComplejos, which queues it in complejosData for the handler to attach.
	 * Which films are listed depends on the mode:
	 * estrenos, festival, VIP or regular. A SQLiteException leaves an empty list instead of
	 * failing.
	 */
	public View llenacomplejos(int idComplejo,String nombre){
				
		
		Log.d("Lista","llena complejos");
		LayoutInflater inflater = activity.getLayoutInflater();
		LinearLayout complejoView=(LinearLayout) inflater.inflate(R.layout.layout_complejo,null);
		TextView ncomplejo= ((TextView)complejoView.findViewById(R.id.nombre_complejo));
		ncomplejo.setText(nombre);
		// The complex name is set but hidden, because the header above already shows it.
		ncomplejo.setVisibility(View.GONE);
		
		// The film queries use the id_complejo field, while the showtime query further down uses
		// the idComplejo parameter. Both come from the same value when the load is started in this
		// class.
		CarteleraDAO dao=new CarteleraDAO(getActivity());
		if(esEstrenos){
			try{
				lista=dao.peliculasEstrenos();
			}catch(SQLiteException e){
				lista = new ArrayList<PeliculaEnCartelera>();
			}
		} else if(esFestival){
			try {
				lista=dao.peliculasFestivalEnCarteleraDiaComplejo(id_complejo, fecha);
			} catch (SQLiteException e) {
				e.printStackTrace();
				lista = new ArrayList<PeliculaEnCartelera>();
			}
		} else {
			if (esVIP) {
				try{
					lista=dao.peliculasEnCarteleraDiaComplejo(id_complejo, fecha,true);
				}catch(SQLiteException e){
					lista = new ArrayList<PeliculaEnCartelera>();
				}
			} else {
				try{
					lista=dao.peliculasEnCarteleraDiaComplejo(id_complejo, fecha,false);
				}catch(SQLiteException e){
					lista = new ArrayList<PeliculaEnCartelera>();
				}
			}
		}
			
		dao.close();
		LinearLayout listaPeliculas = ((LinearLayout)complejoView.findViewById(R.id.lista_peliculas));
		listaPeliculas.removeAllViews();
		int progreso=0;
		// The bar counts films: its maximum is the number of films, and it advances by one per row
		// added.
		progressBar.setMax(lista.size());
		progressBar.setIndeterminate(false);
		progressBar.setProgress(progreso);
		
		for (PeliculaEnCartelera peliculaEnCartelera : lista) {
			int idpelicula=peliculaEnCartelera.getId();
			int idpeliculavista=peliculaEnCartelera.getIdpeliculavista();
			String imagenCartel=peliculaEnCartelera.getImagenCartel();
			peliculaEnCartelera.getSelloStatus();
			String cartelPelicula=imagenCartel;
			// Films flagged as releases get no format and showtime block.
			final boolean isEstreno = peliculaEnCartelera.isEstreno();
			RelativeLayout peliculaView=(RelativeLayout) inflater.inflate(R.layout.item_pelicula_cartelera,null);
			peliculaView.setBackgroundResource(R.drawable.separador_inferior_azul);
			ImageView sello = ((ImageView)peliculaView.findViewById(R.id.selloportada));
			if(peliculaEnCartelera.getSello()!=null){
				// Only the URL is stored here. handler reads this tag later to start the load once
				// the view is attached.
				sello.setTag(urlSello+""+peliculaEnCartelera.getSello());
			} else {
				sello.setTag(null);
			}
			
			ImageView sellostatus = ((ImageView)peliculaView.findViewById(R.id.sellostatus));
			if(peliculaEnCartelera.getSelloStatus()!=null){
				sellostatus.setTag(urlSelloEstatus+""+peliculaEnCartelera.getSelloStatus());
			} else {
				sellostatus.setTag(null);
			}
			ImageView poster = ((ImageView)peliculaView.findViewById(R.id.poster));
			/** CLICK EN EL CARTEL: abre el detalle de la pelicula **/
			poster.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((MainActivity) activity).onFragmentInteraction(DetallePeliculaFragment.newInstance(idpelicula,idpeliculavista,isEstreno,fecha.getTimeInMillis(),false,false),-2, false,	false, false, 0, false);						
					
				}
			});

			// A blank file name stores an empty tag instead of a bare prefix.
			if(cartelPelicula.trim().length()>0){
				poster.setTag(url_base+""+cartelPelicula);
			}else{
				poster.setTag("");
			}		
				TextView titulo = ((TextView)peliculaView.findViewById(R.id.titulo));
				titulo.setText(peliculaEnCartelera.getTitulo());
				titulo.setTypeface(MainActivity.robotoBold);
				titulo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
				titulo.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((MainActivity) activity).onFragmentInteraction(DetallePeliculaFragment.newInstance(idpelicula,idpeliculavista,isEstreno,fecha.getTimeInMillis(),false,false),-2, false,	false, false, 0, false);						
						
					}
				});
				TextView clasificacion = ((TextView)peliculaView.findViewById(R.id.clasificacion));
				clasificacion.setTypeface(MainActivity.robotoLight);
				clasificacion.setText(peliculaEnCartelera.getClasificacion());
				TextView duracion = ((TextView)peliculaView.findViewById(R.id.duracion));
				duracion.setTypeface(MainActivity.robotoLight);
				duracion.setText(activity.getString(R.string.duracion_)+" "+peliculaEnCartelera.getDuracion());
				
				TextView fechaestreno = ((TextView)peliculaView.findViewById(R.id.fechaEstreno));
				fechaestreno.setTypeface(MainActivity.robotoLight);
				fechaestreno.setText(activity.getString(R.string.fecha_Estreno)+" "+peliculaEnCartelera.getFechaEstreno());
				// The release date line is shown only in estrenos mode.
				if(!esEstrenos){
					fechaestreno.setVisibility(View.GONE);
				} else 
				{
					fechaestreno.setVisibility(View.VISIBLE);
				}
			
			LinearLayout layout=(LinearLayout)peliculaView.findViewById(R.id.lista_formatos_horarios);
			if(isEstreno){
				layout.setVisibility(View.GONE);
			}
			CarteleraDAO cartdao=new CarteleraDAO(activity);
			// Formats for this film, keyed by format id. Each value is split below on "|" into a
			// display label and a seal file name.
			SparseArray<String> formatos=cartdao.getFormatosPelicula(peliculaEnCartelera.getId());
			layout.removeAllViews();
			for (int i=0;i<formatos.size();i++) {
				
				FlowLayout listahorarios=new FlowLayout(activity);
				listahorarios.setStyleParameters(8, 4, 0, false);
				// Showtimes for one format on the selected day at this complex. In each pair,
				// first is the showtime id and second is the time as "hour:minute".
				ArrayList<Pair<Integer,String>> list=cartdao.seleccionaPeliculasVistaHorarios(formatos.keyAt(i), fecha, idComplejo);
				
				for (Pair<Integer, String>pair:list) {
					String string=pair.second;
					TextView vista=new TextView(activity);
					Calendar cal=Calendar.getInstance();
					// The time text is split on ":" into hour and minute on today's calendar, then
					// formatted in 12-hour US style and lowercased. For example, "18:05" becomes
					// "6:05 pm".
					cal.set(Calendar.HOUR_OF_DAY,Integer.parseInt(string.split(":")[0]));
					cal.set(Calendar.MINUTE,Integer.parseInt(string.split(":")[1]));
					SimpleDateFormat sdf = new SimpleDateFormat("h:mm aaa",Locale.US);

					String time = sdf.format(cal.getTime()).toLowerCase();
					
					vista.setText(time);
					vista.setTypeface(MainActivity.robotoRegular);
					vista.setTextColor(activity.getResources().getColor(R.color.blanco));
					vista.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					// The showtime id rides in the tag so that the click handler can fetch the
					// purchase data.
					vista.setTag(pair.first);
					/** CLICK EN OBJETOS DE HORARIOS(HORARIOS) **/
					vista.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							// The cell stays unclickable for 1500 ms, so a quick double tap cannot
							// start two purchases.
							view.setClickable(false);
							int idShowtime=( Integer ) view.getTag();
							
							final View vista = view;
							android.os.Handler handler = new android.os.Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									vista.setClickable(true);
								}
							}, 1500);
							
		        			// Purchase is attempted only for country ids 1, 2, 3, 4 and 9 from the
		        			// "pais" preference. For any other value, including the default -1,
		        			// the tap does nothing else.
		        			int idPais=CarteleraListaFragment.this.getActivity().getSharedPreferences("cinepolis",Context.MODE_PRIVATE).getInt("pais", -1);
		        			
		        			if(idPais==1||idPais==2||idPais==3||idPais==4||idPais==9){
		        				boolean existeConexion=((MainActivity)getActivity()).checaConexion();
		        				if(existeConexion){
		        					CarteleraDAO cartdao=new CarteleraDAO(activity);
		        					InfoCompra infoCompra=cartdao.obtieneInfoCompra(idShowtime, id_complejo);
		        					cartdao.close();
		        					
		        					if(infoCompra!=null){
			        					infoCompra.setNombreCiudad(nombre_ciudad);
			        					infoCompra.setNombreCartel(cartelPelicula);
			        					// MensajesPaseAnual receives this fragment as its
			        					// callback. It delivers the purchase intent through
			        					// AlObtenerIntentCompra, which starts it with request code
			        					// 0.
			        					MensajesPaseAnual mensajesPaseAnual = new MensajesPaseAnual(CarteleraListaFragment.this);
			        					mensajesPaseAnual.obtenerIntentCompra(infoCompra,getActivity());
			        					
		        					} else {
		        						// With no purchase data for the showtime, the alert is
		        						// shown and the screen steps back.
		        						mensajeSimple(R.string.cartelera_no_disponible,R.string._alerta_);
		        						getActivity().onBackPressed();
		        					}
		        					

		        				} else {
		        					mensajeSimple(R.string.no_hay_internet_verifica_conexion,R.string._alerta_);
		        				}
		        					
	                        }
						}
					});
					
					
					
					LinearLayout.LayoutParams margenesHorario = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					margenesHorario.setMargins(8, 8, 8, 8);
					
					listahorarios.addView(vista, margenesHorario);
					
					

				}
				
				// A format header is added only when the format has at least one showtime on this
				// day.
				if(list.size()>0){
					LinearLayout viewFormatos=new LinearLayout(activity);
					viewFormatos.setOrientation(LinearLayout.HORIZONTAL);
					TextView vista=new TextView(activity);
					// datos[0] is the label shown and datos[1] the seal file name.
					final String[] datos = formatos.valueAt(i).split("\\|");
					vista.setText(datos[0].trim());
					final LinearLayout.LayoutParams margenesHorario = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			
					margenesHorario.setMargins(0, 0, 0, 0);
					
					vista.setLayoutParams(margenesHorario);
					vista.setTypeface(MainActivity.robotoBold);
					vista.setTextColor(activity.getResources().getColor(R.color.azul_barra_complejos));
					viewFormatos.addView(vista);
					
					final ImageView viewSello=new ImageView(getActivity());
					LinearLayout.LayoutParams margenesImagen = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					margenesImagen.setMargins(10, 0, 0, 0);
					
					layout.setGravity(Gravity.CENTER);
					
					viewSello.setLayoutParams(margenesImagen);
					viewFormatos.addView(viewSello);
					
					layout.addView(viewFormatos);
					
					layout.addView(listahorarios);
					
					
					//si el formato tiene sello
					if(!datos[1].equals("null")){
						String url_sello="http://media.example/_MOVIL/android/sello/";
						int ancho=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
						int alto=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20 , getResources().getDisplayMetrics());
						
						// Screen density picks the seal size and the folder suffix. Low and medium
						// density use 45×17 dp with mdpi; high uses 50×20 dp with hdpi; xhigh uses
						// 50×20 dp with xhdpi; any other density uses 50×20 dp with mdpi. At high
						// density (scale 1.5), 50×20 dp becomes 75×30 px, and applyDimension's
						// float is truncated by the cast.
						switch (getResources().getDisplayMetrics().densityDpi) {
						case DisplayMetrics.DENSITY_LOW:
							ancho=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
							alto=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
							url_sello+="mdpi";
							break;
						case DisplayMetrics.DENSITY_MEDIUM:
							ancho=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
							alto=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
							url_sello+="mdpi";	
							break;
						case DisplayMetrics.DENSITY_HIGH:
							ancho=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
							alto=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
							url_sello+="hdpi";
							break;
						case DisplayMetrics.DENSITY_XHIGH:
							ancho=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
							alto=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
							url_sello+="xhdpi";
							break;
						default:
							ancho=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
							alto=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
							url_sello+="mdpi";
							break;
						}
						url_sello+="/"+datos[1];
						final String url_sello_final=url_sello;
						final int ancho_final=ancho;
						final int alto_final=alto;
						
						// llenacomplejos runs on the AsyncTask thread, so the load is started from
						// the UI thread. The decoded bitmap is then set directly on the seal view.
						getActivity().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								ImageSize targetSize =   
										new ImageSize(ancho_final, alto_final);  
								ImageLoader.getInstance().loadImage(url_sello_final,targetSize,options, new SimpleImageLoadingListener(){
									@Override
									public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
										viewSello.setImageBitmap(loadedImage);
										super.onLoadingComplete(imageUri, view, loadedImage);
									}
								});
							}
						});
						
					}
				}
			}
			// Each film opens its own DAO for formats and showtimes, and closes it here once all
			// formats are done.
			cartdao.close();				
			LinearLayout.LayoutParams margenesHorario = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			margenesHorario.setMargins(0, 8, 8, 8);
			peliculaView.setPadding(0, 0, 0, 16);
			listaPeliculas.addView(peliculaView,margenesHorario);
			progreso++;
			progressBar.setProgress(progreso);
			
		}		
	
			// Queued for handler by CargaComplejos on the UI thread, unless its load was cancelled.
			return complejoView;
	};
	
	
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Request code 0 is the purchase started in AlObtenerIntentCompra. Only a successful
		// result refreshes the user's purchases.
		if(requestCode==0&&resultCode==Activity.RESULT_OK){
			((MainActivity)getActivity()).actualizarMisCompras();
		}
	}
	
	/**
	 * Only the label and the field change. Nothing is reloaded or persisted until the next load
	 * reads id_complejo.
	 */
	public void resetComplejo() {
		complejos.setText("Todos los complejos");
		id_complejo = -1;
	}
	
	/**
	 * Formats the day as year-month-day with two-digit month and day. Calendar months start at 0,
	 * so month 0 plus one gives "01", and day 7 gives "07".
	 */
	private String getDateString(Calendar currentDay) {
        String fecha = "";
        fecha += currentDay.get(Calendar.YEAR) + "-";
        fecha = fecha + String.format("%02d", (currentDay.get(Calendar.MONTH) + 1)) + "-";
        fecha = fecha + String.format("%02d", (currentDay.get(Calendar.DAY_OF_MONTH)));
        return fecha;
    }
	
	
	public void MostrarAlertaNoHayCartelera(){
		// Any previous alert is dismissed first, so repeated empty loads leave a single dialog.
		if(carteleraDialog!=null)
			carteleraDialog.dismiss();
		// In regular or VIP mode the alert cannot be cancelled, and its button leads to the city
		// list.
		if(!esFestival && !esEstrenos) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		 
		      builder.setMessage(R.string.no_hay_cartelera)
		             .setTitle(R.string._alerta_);
		 
		      builder.setCancelable(false);
		      builder.setNegativeButton(R.string.aceptar,new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int id) {
		        	  ((MainActivity) getActivity()).muestraCiudadesFragment();
		          }
		      });
		      carteleraDialog = builder.create();
		 	
		     
		      carteleraDialog.show();
		} else {
			// In festival or estrenos mode, all mode flags and the complex selection are cleared.
			// The fragment in the main container is then refreshed so that it shows the regular
			// listing.
			SharedPreferences prefs = getActivity().getSharedPreferences("cinepolis",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			Fragment fragmentoActual = getActivity()
					.getSupportFragmentManager().findFragmentById(
							R.id.main_root_fragment);
			editor.putBoolean("VIP", false);
			editor.putBoolean("est", false);
			editor.putBoolean("fes", false);
			editor.putInt("complejo_id", -1);
			editor.putBoolean("esTodos", true);
			editor.putString("complejo_nombre", "Todos los complejos");
			editor.commit();
			if(fragmentoActual instanceof MainFragment){
				MainFragment fragmentMain=(MainFragment)fragmentoActual;
				fragmentMain.resetComplejo();
				fragmentMain.actualizaPeliculas(false);
			} else if(fragmentoActual instanceof CarteleraListaFragment){
				CarteleraListaFragment fragmentoCarteleraLista=(CarteleraListaFragment)fragmentoActual;
				// detectaTipoVista now reads all flags as false. If the regular listing is also
				// empty, this method runs again and shows the dialog branch.
				fragmentoCarteleraLista.detectaTipoVista();
			} else {
				MainActivity.openHomeScreen();
			}
		}
	
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complejo:
			// The queue is cleared before the complex list opens, so no stale views are attached
			// when the listing returns.
			complejosData = new ArrayList<Object>();
			((MainActivity)getActivity()).onFragmentInteraction(ComplejosFragment.newInstance(false), -2, false,false,false,0,false);
			
			break;
		default:
			break;
		}
		
	}

	private void mostrarFechaSeleccionada(){
		Calendar fecha = this.fecha;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy",new Locale("es", "ES"));
	}

	
	
	private void muestraDetalleComplejo(){
		// The panel is a toggle. When present at child index 2 it is removed and the arrow turns
		// down; otherwise it is built for the current complex and the arrow turns up.
		if(complejoContainer.getChildCount()>2){
			liberaMapa();
			LinearLayout layout=(LinearLayout) complejoContainer.getChildAt(2);
			(((TextView)layout.findViewById(R.id.complejo_direccion))).setText("");
			(((TextView)layout.findViewById(R.id.complejo_telefono))).setText("");
			complejoContainer.removeViews(2, 1);
			infoComplejos.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flecha_abajo, 0);
			
		} else {
			infoComplejos.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flecha_arriba, 0);
			ComplejoDAO dao = new ComplejoDAO( activity );
			// Only the first complex returned for id_complejo is used.
			ArrayList<Complejo> complejos = dao.consultaComplejo(id_complejo);
			dao.close();
			final Complejo complejo=complejos.get(0);
			LayoutInflater inflater = activity.getLayoutInflater();
			LinearLayout complejoView=(LinearLayout) inflater.inflate(R.layout.layout_info_complejo,null);
			
			((TextView)complejoView.findViewById(R.id.complejo_nombre)).setTypeface(MainActivity.robotoBold);
	
			String direccion =getActivity().getString(R.string.direcci_n)+ complejo.getDireccion();
			((TextView)complejoView.findViewById(R.id.complejo_direccion)).setText(direccion);
			((TextView)complejoView.findViewById(R.id.complejo_direccion)).setTypeface(MainActivity.robotoLight);
			
			// The phone resource is a format string, and its result is parsed as HTML before
			// display.
			String telefono = String.format(getString(R.string.complejo_telefono) ,complejo.getTelefono());
			((TextView)complejoView.findViewById(R.id.complejo_telefono)).setText(Html.fromHtml(telefono));
			((TextView)complejoView.findViewById(R.id.complejo_telefono)).setTypeface(MainActivity.robotoLight);
			
			GoogleAnalytics.RegistraEvento(getActivity(),"Complejo","InformacionComplejo",complejo.getNombre());
			
			RelativeLayout.LayoutParams margenesHorario = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			margenesHorario.setMargins(0, 0, 0, 0);
			// The panel is placed below the info label at full width and becomes the container's
			// third child, the index the collapse code checks.
			margenesHorario.addRule(RelativeLayout.BELOW,R.id.info_complejo);
			margenesHorario.width=RelativeLayout.LayoutParams.MATCH_PARENT;
			
			complejoContainer.addView(complejoView , margenesHorario);
			
			// On BlackBerry the map frame is hidden and no Play Services check runs.
			if(!Utils.isBlackBerry()){
			int errorCode=GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
			
			if(errorCode!=ConnectionResult.SUCCESS){
				GooglePlayServicesUtil.getErrorDialog(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()), getActivity(), 0).show(); 
			} else {

			mMapView=(MapView)complejoView.findViewById(R.id.map);
			Bundle savedInstanceState = getArguments();
			// The map view needs its lifecycle forwarded by hand. onCreate and onResume run here,
			// and liberaMapa forwards onPause and onDestroy.
			mMapView.onCreate(savedInstanceState);
			mMapView.onResume();
			try {
				// Initialization runs before the camera and marker factories are used below. A
				// failure is only logged.
				MapsInitializer.initialize(getActivity());				
			} catch (Exception e) {
				e.printStackTrace();
			}
			mapa=mMapView.getMap();
			mapa.getUiSettings().setZoomControlsEnabled(false);
			
			int errcode=GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
			if(errcode!=ConnectionResult.SUCCESS){
				GooglePlayServicesUtil.getErrorDialog(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()), getActivity(), 0).show(); 
			} else {
				final LatLng locationComplejo = new LatLng(Double.parseDouble(complejo.getLatitud()), Double.parseDouble(complejo.getLongitud()));
				// The camera jumps to the complex at zoom 3, then animates to zoom 14 over 3000
				// ms.
				mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(locationComplejo,3));
				mapa.animateCamera(CameraUpdateFactory.zoomTo(14), 3000, null);
				
				
				mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
					
					@Override
					public boolean onMarkerClick(Marker arg0) {
							((MainActivity)getActivity()).onFragmentInteraction(UbicacionFragment.newInstance(Double.parseDouble(complejo.getLatitud()),Double.parseDouble(complejo.getLongitud())), R.string.ubicacion, false, false,true,0,true);
							GoogleAnalytics.RegistraEvento(getActivity(),"Complejo","MapaComplejo",complejo.getNombre());
					
					
						// Returning false leaves the map's default marker behaviour in place after
						// the location screen is opened.
						return false;
					}
				});
				mapa.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
					
					@Override
					public void onMapClick(LatLng arg0) {
							((MainActivity)getActivity()).onFragmentInteraction(UbicacionFragment.newInstance(Double.parseDouble(complejo.getLatitud()),Double.parseDouble(complejo.getLongitud())), R.string.ubicacion, false, false,true,0,true);
							GoogleAnalytics.RegistraEvento(getActivity(),"Complejo","MapaComplejo",complejo.getNombre());
					}
				});
				
				// The marker snippet joins the address and phone with the resource labels, and its
				// title is the complex name.
				mapa.addMarker(new MarkerOptions().position(locationComplejo)
					        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).snippet(getActivity().getString(R.string.direcci_n_)+complejo.getDireccion()+getActivity().getString(R.string._tel_fono_)+complejo.getTelefono()).title(complejo.getNombre()));
			}

			}} else {

				FrameLayout mapview=(FrameLayout)complejoView.findViewById(R.id.mapFrame);
				mapview.setVisibility(View.GONE);
			}
		}
			
	}
	
	public static void mensajeSimple(int mensaje, int titulo){
		// Resolves both resources through the static activity, so it works from listeners that
		// have no fragment reference.
		mensajeSimple(activity.getString(mensaje), activity.getString(titulo));
	}
	protected static void mensajeSimple(String mensaje, String titulo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(mensaje).setTitle(titulo);
		builder.setCancelable(false);
		// The button has no action; it only dismisses the non-cancelable dialog.
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int idactivity) {
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}


	@Override
	public void AlObtenerIntentCompra(Intent intentCompra) {
		// Request code 0 is what onActivityResult checks for a finished purchase.
		startActivityForResult(intentCompra,0);
		
	}
	/**
	 * Reloads the days for the current complex and mode, and shows the no-listing alert when there
	 * are none. The DAO is closed on both paths.
	 */
	public void obtenerFechas(){
		CarteleraDAO cartdao= new CarteleraDAO(activity);
		if(esFestival){
			fechas=cartdao.obtieneFechasFestivales(id_complejo);
		}
		else{
			fechas=cartdao.obtieneFechas(esVIP,id_complejo);

		}
		if(fechas.length<=0){
			cartdao.close();
			MostrarAlertaNoHayCartelera();
		}
		else
		{
			cartdao.close(); 
		}
	}
	public void actualizaListaFechas(){
		// The strip is rebuilt from scratch on every call, including after each date tap, so
		// exactly one cell carries the highlight.
		mListaFechas.removeAllViews();
		if(!esEstrenos){
			etiquetaCartelera.setTextSize(18);
			mListaFechas.setVisibility(View.VISIBLE);
					
			boolean esCompraAnticipada=false;
			CarteleraDAO dao_cartelera=new CarteleraDAO(getActivity());
			// Advance-purchase status controls the discount icons on the next three days and the
			// special-prices note.
			esCompraAnticipada=dao_cartelera.esCompaAnticipada();
			dao_cartelera.close();
			
			if(fechas != null  && fechas.length>0){

				for (int i = 0; i < fechas.length; i++) {
					final int indice=i;
				
					RelativeLayout container = (RelativeLayout)getLayoutInflater(null).inflate(R.layout.fecha_textview, null);
					CinepolisTextView tv = (CinepolisTextView) container.getChildAt(0);
					tv.setTextSize(12);
					ImageView iv = (ImageView) container.getChildAt(1);
					
					SharedPreferences preferencias = activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
					// The cell whose millis equal l_fecha is highlighted. The scroll to it is
					// posted so that the earlier cells have been laid out and report real widths.
					if(l_fecha==fechas[i].getTimeInMillis()){
						tv.setBackgroundColor(getResources().getColor(R.color.azul_lista_fechas_seleccionado));
						tv.setTextColor(getResources().getColor(R.color.amarillo_texto));
						fechasScroll.post(new Runnable() {
							@Override
							public void run() {
								// Desplaza la lista hasta la fecha seleccionada
								View vista;
								int aux = 0;
								int childCount=mListaFechas.getChildCount();
								
								// Sums the widths of the cells before the selected one; margins
								// are not included. For example, at index 3 with 180 px cells, the
								// strip scrolls to 540 px.
								for (int j = 0; j < indice; j++) {
									vista = mListaFechas.getChildAt(j);
									aux += vista.getWidth();
								}
								fechasScroll.scrollTo(aux, 0);
							}
						});
					}
					Date date=fechas[i].getTime();
					boolean esHoy,esManana,esPasado,esTraspasado;
					// Today is compared by year and day-of-year, then the calendar moves forward
					// one day at a time to test tomorrow and the two days after.
					Calendar hoy = Calendar.getInstance(); 
					hoy.setTime(new Date());
					
					if(fechas[i].get(Calendar.YEAR)==hoy.get(Calendar.YEAR)&&
							fechas[i].get(Calendar.DAY_OF_YEAR)==hoy.get(Calendar.DAY_OF_YEAR)){
						esHoy=true;
					}else{
						esHoy=false;
					}
					
					hoy.add(Calendar.DATE, 1);
					hoy.getTime().toString();
					if(fechas[i].get(Calendar.YEAR)==hoy.get(Calendar.YEAR)&&
							fechas[i].get(Calendar.DAY_OF_YEAR)==hoy.get(Calendar.DAY_OF_YEAR)){
						esManana=true; 
					}else{
						esManana=false;
					}

					
					hoy.add(Calendar.DATE, 1);
					hoy.getTime().toString();
					if(fechas[i].get(Calendar.YEAR)==hoy.get(Calendar.YEAR)&&
							fechas[i].get(Calendar.DAY_OF_YEAR)==hoy.get(Calendar.DAY_OF_YEAR)){
						esPasado=true;
					}else{
						esPasado=false;
					}
					
					hoy.add(Calendar.DATE, 1);
					hoy.getTime().toString();
					if(fechas[i].get(Calendar.YEAR)==hoy.get(Calendar.YEAR)&&
							fechas[i].get(Calendar.DAY_OF_YEAR)==hoy.get(Calendar.DAY_OF_YEAR)){
						esTraspasado=true;
					}else{
						esTraspasado=false;
					}

					// Today is labelled "Hoy" and tomorrow "Mañana". With advance purchase,
					// tomorrow and the next two days get the three discount icons in order.
					if(esHoy){
						tv.setText("Hoy");
						
					}else if(esManana){
						tv.setText("Mañana");
						
						if(esCompraAnticipada){
							iv.setImageResource(R.drawable.porcentaje_uno);
						}
					}else{
						if(esCompraAnticipada){
							if(esPasado){
								iv.setImageResource(R.drawable.porcentaje_dos);
							}else if(esTraspasado){
								iv.setImageResource(R.drawable.porcentaje_tres);
							}
						}
						// Set for any day after tomorrow while advance purchase is on.
						if(esCompraAnticipada){
							TextView terminosPreciosEspeciales=(TextView) getView().findViewById(R.id.precios_especiales);
							terminosPreciosEspeciales.setText(R.string.precios_especiales_sujetos);
						}
				        
						// Other days show the Spanish weekday and month with their first letter
						// capitalised. For example, "lunes" becomes "Lunes", and the day number is
						// shown between them.
						String day = new SimpleDateFormat("EEEE",new Locale("es")).format(date);
						day = day.substring(0, 1).toUpperCase(new Locale("es")) + day.substring(1);
						
						String number = new SimpleDateFormat("d",new Locale("es")).format(date);
						
						String month = new SimpleDateFormat("MMMM",new Locale("es")).format(date);
						month = month.substring(0, 1).toUpperCase(new Locale("es")) + month.substring(1);
						
						tv.setText(day +"\n"+ number +" "+ month);
						
					}

					
					// Each cell is 90 dp wide with a 2 dp left margin. At density 2.0 that gives
					// 180 px and 4 px.
					int width=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
					int margin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

					
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width , LinearLayout.LayoutParams.MATCH_PARENT);
					params.setMargins(margin, 0, 0, 0);
					mListaFechas.addView(container, params);
					
					tv.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The tapped day becomes the selection and is persisted. The running
							// load is replaced, and the strip is rebuilt to move the highlight.
							// indice_fechas is not updated or persisted.
							fecha = fechas[indice];
							l_fecha=fecha.getTimeInMillis();
							listacomplejos.removeViews(0, listacomplejos.getChildCount());
							progressBar.setVisibility(View.VISIBLE);
							if(cargaComplejos!=null){
								cargaComplejos.cancel(true);
							}
							cargaComplejos=new CargaComplejos();
							cargaComplejos.execute(id_complejo+"",nombre_complejo);
							SharedPreferences preferencias = activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = preferencias.edit();
							editor.putLong("l_fecha", l_fecha);
							editor.commit();
							actualizaListaFechas();
							
							GoogleAnalytics.RegistraEvento(getActivity(),"ListaPeliculas","CambioFecha","");
						}
					});
				}
			}
		}else{
			// In estrenos mode the strip stays in the layout but is invisible. The info label
			// loses its click listener and arrow, so the complex panel cannot be opened.
			mListaFechas.setVisibility(View.INVISIBLE);
			etiquetaCartelera.setVisibility(View.GONE);
			complejoContainer.setBackgroundColor(Color.TRANSPARENT);
			infoComplejos.setText("Próximos Estrenos");
			
			infoComplejos.setOnClickListener(null);
			infoComplejos.setVisibility(View.VISIBLE);
			infoComplejos.setCompoundDrawables(null, null, null, null);
			ImageButton btn_cartelera = (ImageButton) getView().findViewById(R.id.btn_vista_poster);
			
			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) btn_cartelera.getLayoutParams();
			
			// The right margin is set to 20 px in this mode.
			p.setMargins(0, 0, 20, 0);
			btn_cartelera.requestLayout();
		}
		
	}
	
	/**
	 * params[0] is the complex id as decimal text and params[1] its name. Unless the load is
	 * cancelled, message 0 is delivered even when llenacomplejos throws, so the handler still
	 * hides the progress bar.
	 */
	private class CargaComplejos extends AsyncTask<String, Void, Void> {
		/** Complex view built by llenacomplejos for this load. */
		private View vistaComplejo;

		@Override
		protected Void doInBackground(String... params) {
			
			String nombre = params[1];
			// The id comes back from its decimal text form, for example "-1" becomes -1.
			int idComplejo = Integer.parseInt(params[0]);

			// Any exception from the build is caught, so onPostExecute still runs and the progress
			// bar is still hidden.
			try {
				vistaComplejo=llenacomplejos(idComplejo,nombre);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if(vistaComplejo!=null){
				// A failed build leaves vistaComplejo null, so nothing is queued but the handler
				// still runs.
				complejosData.add(vistaComplejo);
			}
			// The handler is invoked directly on the UI thread, so the view is attached before
			// onPostExecute returns, not through the message queue.
			handler.handleMessage(handler.obtainMessage(0));
		}
	}
}
