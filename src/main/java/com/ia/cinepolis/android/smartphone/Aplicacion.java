package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ia.cinepolis.android.smartphone.api.id.IdServices;
import com.ia.cinepolis.android.smartphone.api.logs.LogsService;
import com.ia.cinepolis.android.smartphone.api.oauth.OauthService;
import com.ia.cinepolis.android.smartphone.api.purchase.PurchaseService;
import com.ia.cinepolis.android.smartphone.gcm.api.DeviceService;
import com.ia.cinepolis.android.smartphone.utils.FacebookAnalytics;

import io.fabric.sdk.android.Fabric;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Application singleton holding in-memory process state: push campaign data, client and cinema
 * coordinates, purchase data and analytics trackers.
 */
public class Aplicacion extends MultiDexApplication {
	public enum TrackerName {
        ANDROID_TRACKER,
        BLACKBARRY_TRACKER
    }

	private static Aplicacion mInstance;
	/**
	 * Validity window in minutes for campaignId and topic; 120 minutes is 7,200,000 ms.
	 */
	private int campaignTime = 120; //Minutos que sera vigente un codigo de compaña de notificacion
	private long campaignUpdateTime = 0;//Ultima vez que la campaña de la notificacion se actualizo
	private String campaignId;//Codigo de campaña de notificacion
	private String topic;//Topic unico por notificacion
	private boolean cdgDiferente = false;//Determina si esta en pantalla el boton de (Agregar Cinecard a mi cuenta) para mostrar la pantalla de (cuenta accaun)
	private boolean rechazoVista = false;//Determina si se rechazó la vista de AvisoCambioCDG
	private String email;//obtenido para la compra telefonica y exclusivamente con Facebook (cuando inicia sesion, cancela y vuelve a iniciar después)
	private String nombre;//obtenido para la compra telefonica y exclusivamente con Facebook (cuando inicia sesion, cancela y vuelve a iniciar después)
	private String tcc;//obtenido para la compra telefonica USUARIOS SIN CDG
	private String latClie = null;//Coordenadas del cliente
	private String lonClie = null;//Coordenadas del cliente
	private String latCine = null;//Coordenadas del cine
	private String lonCine = null;//Coordenadas del cine
	private HashMap<String, String> valores = new HashMap<String, String>();//Varables de solicitud en seccion salon vip

	private HashMap<TrackerName, Tracker> mTrackers = new HashMap<Aplicacion.TrackerName, Tracker>();
	private FacebookAnalytics mFacebookAnalytics;

	@Override	
	public void onCreate()
	{
		super.onCreate();
		mInstance = this;

		DeviceService.install(this);
		LogsService.install(this);
		IdServices.install(this);
		OauthService.install(this);
		PurchaseService.install(this);

		Fabric.with(this, new Crashlytics());

		// The Facebook SDK is initialized before activateApp logs the activation.
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

		mFacebookAnalytics = new FacebookAnalytics();

		try {
			localizacion();
		} catch (SecurityException e) {
			// Without the location permission the calls in localizacion throw; the app starts anyway,
			// without location updates.
		}
	}


	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized Aplicacion getInstance() {
		return mInstance;
	}

	/**
	 * Seeds latClie/lonClie from cached fixes, then keeps them updated from GPS for the life of
	 * the process.
	 */
	private void localizacion() {
		Criteria criteria = new Criteria();
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		//Obtenemos una cadena de texto plano en un array con todos los nombre de los proveedores de ubicaciones
		List<String> matchingProviders = locationManager.getAllProviders();

		//Recorremos las posibilidades para almacenar la última localización
		for (String proveedor : matchingProviders) {
			// Providers are scanned in the order returned. Each non-null fix overwrites the
			// previous one, so the last provider with a fix wins.
			Location localizacion = locationManager.getLastKnownLocation(proveedor);
			if (localizacion != null) {
				latClie = String.valueOf(localizacion.getLatitude());
				lonClie = String.valueOf(localizacion.getLongitude());
			}
		}


		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Zero minimum time and distance: every GPS fix updates the coordinates. No reference to
		// the listener is kept.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}

			@Override
			public void onLocationChanged(Location location) {
				if (location != null){
					latClie = String.valueOf(location.getLatitude());
					lonClie = String.valueOf(location.getLongitude());
				}else {
					// A null location clears the coordinates, so callers of the getters must
					// handle null.
					latClie = null;
					lonClie = null;
				}
			}
		});
	}

	public String getLatClie () {
		return this.latClie;
	}

	public String getLonClie () {
		return this.lonClie;
	}

    /**
     * Synchronized so each TrackerName gets exactly one lazily created tracker. Any name other
     * than ANDROID_TRACKER uses the BlackBerry config.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker;
            if (trackerId == TrackerName.ANDROID_TRACKER) {
                tracker = analytics.newTracker(R.xml.android_tracker);
            }else{
                tracker = analytics.newTracker(R.xml.blackberry_tracker);
            }
            mTrackers.put(trackerId, tracker);

        }
        return mTrackers.get(trackerId);
    }

	public int getCampaignTime() {
		return campaignTime;
	}

	public void setCampaignTime(int campaignTime) {
		this.campaignTime = campaignTime;
	}

	/**
	 * Expires campaignTime minutes after the last setCampaignId. For example, with 120 it returns
	 * null once 7,200,000 ms have passed, and the stored id is cleared as well.
	 */
	public String getCampaignId() {
		long time = new Date().getTime();
		long timeSend = campaignUpdateTime +  campaignTime * 60 * 1000;

		if(time > timeSend) campaignId = null;
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
		this.campaignUpdateTime =  new Date().getTime();
	}

	/**
	 * Uses the clock started by setCampaignId. setTopic does not restart it, so a topic expires
	 * together with the campaign id.
	 */
	public String getTopic() {
		long time = new Date().getTime();
		long timeSend = campaignUpdateTime +  campaignTime * 60 * 1000;

		if(time > timeSend) topic = null;
		return topic;
	}

	/**
	 * Seconds since the last setCampaignId while inside the window, otherwise 0. For example,
	 * 90,000 ms after setting gives 90.
	 */
	public int getNotificationTimeElapsed() {
		long time = new Date().getTime();
		long timeSend = campaignUpdateTime +  campaignTime * 60 * 1000;

		if(time <=  timeSend) return (int) (time - campaignUpdateTime) / 1000;
		else return 0;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}
	public boolean isSalaDeArte() {
		SharedPreferences preferences = getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		return preferences.getBoolean("sar", false);
	}
	public boolean isCdgDiferente() {
		return cdgDiferente;
	}
	public void setCdgDiferente(boolean cdgDiferente) {
		this.cdgDiferente = cdgDiferente;
	}
	public boolean isRechazoVista() {
		return rechazoVista;
	}
	public void setRechazoVista(boolean rechazoVista) {
		this.rechazoVista = rechazoVista;
	}
	public HashMap<String, String> getValores() {
		return valores;
	}
	public void setValores(HashMap<String, String> valores) {
		this.valores = valores;
	}
	/**
	 * Clears the map in place, which also empties any map handed to setValores.
	 */
	public void limpiarHashMap() {
		this.valores.clear();
	}

	public void setCoordenadasCine(String latitud, String longitud){
		this.latCine = latitud;
		this.lonCine = longitud;
	}

	public String getLatCine() {
		return latCine;
	}

	public String getLonCine() {
		return lonCine;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getTcc() {
		return tcc;
	}

	public void setTcc(String tcc) {
		this.tcc = tcc;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}


	public FacebookAnalytics getFacebookAnalytics() {
		return mFacebookAnalytics;
	}

	/**
	 * setCampaignId restarts the clock, and campaignTime 0 closes the window at that instant.
	 * getCampaignId and getTopic then return null from the next millisecond.
	 */
	public void clearPushCampaingData() {
		setCampaignId("");
		setCampaignTime(0);
		setTopic("");
	}
}
