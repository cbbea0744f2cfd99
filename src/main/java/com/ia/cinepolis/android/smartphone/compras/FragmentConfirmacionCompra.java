/*
 * Shows the confirmation screen for a finished purchase or reservation and, while the view is
 * built, fires every follow-up action for that order. The Orden comes in through the arguments set
 * by newInstance and is read first, since every later step uses it. The steps then run in this
 * order: fill the labels and load the poster, send the confirmation mail and SMS, save the order
 * to preferences, post to social networks, send analytics, set up the ride-request section, and
 * send a purchase log. guardarCompra blanks the card fields on the shared orden before the social
 * posts and the log read it. The static managerWS is shared with the static SMS handler.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.api.logs.LogsService;
import com.ia.cinepolis.android.smartphone.api.logs.models.Purchase;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.data.Complejo;
import com.ia.cinepolis.android.smartphone.data.Pais;
import com.ia.cinepolis.android.smartphone.db.dao.ComplejoDAO;
import com.ia.cinepolis.android.smartphone.receiver.UberBcr;
import com.ia.cinepolis.android.smartphone.servicios.wscinepolis.RespuestasWSCinepolis;
import com.ia.cinepolis.android.smartphone.servicios.wscinepolis.SendConfirmationMailTask;
import com.ia.cinepolis.android.smartphone.utils.BitmapLruCache;
import com.ia.cinepolis.android.smartphone.utils.CountryUtils;
import com.ia.cinepolis.android.smartphone.utils.FacebookAnalytics;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.SharedPreferencesUtils;
import com.ia.cinepolis.android.smartphone.compras.Asiento;
import com.ia.cinepolis.android.smartphone.compras.BoletoArea;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.TicketType;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements RespuestasWSCinepolis so that the mail task started in enviarMailConfirmacion can
 * report back through onSendConfirmationMailSuccess.
 */
public class FragmentConfirmacionCompra extends BaseFragment implements RespuestasWSCinepolis{
	/**
	 * Sent as the app name and platform fields of the purchase log built in logPurchase.
	 */
	public static final String APP_NAME = "Cinepolis";
    public static final String PLATAFORM = "android";

	/**
	 * Static so that the static handler manejadorEnvioMensaje can read the reply. Every
	 * constructor call replaces it, so all instances share whichever manager was created last.
	 */
	private static WebServicesManager managerWS;
	
	/**
	 * Created in cargarImagenCartel on top of mRequestQueue.
	 */
	private ImageLoader imageLoaderCartel;
    /**
     * Created in onCreateView before the labels are filled, and stopped in onDestroyView.
     */
    private RequestQueue mRequestQueue;
	private LinearLayout mSolicitarUber;
	private TextView mUberTexto;
	private ImageView mUberCopy;
	private TextView mUberCoupon;
	private LinearLayout mUberContainer;
	/**
	 * Read from the arguments in onCreateView. Later steps change it: cargarImagenCartel sets
	 * rutaCartel, and guardarCompra blanks the card fields and sets fechaCompra.
	 */
	private Orden orden;	
	/**
	 * Assigned only when consultaComplejoVista returns at least one complex. sendUberAction reads
	 * its coordinates and name.
	 */
	private Complejo mComplejo;
	
	/**
	 * Android recreates fragments through this public no-argument constructor, so the order has to
	 * travel in the arguments and not in constructor parameters.
	 */
	public FragmentConfirmacionCompra(){
		super();
		managerWS = new WebServicesManager();
	}
	/**
	 * Stores the order under the "orden" key, which onCreateView reads back. Orden therefore has
	 * to be Serializable.
	 */
	public static FragmentConfirmacionCompra newInstance(Orden orden){
		FragmentConfirmacionCompra fragmento = new FragmentConfirmacionCompra();
		Bundle argumentos = new Bundle();
		argumentos.putSerializable("orden", orden);		
		fragmento.setArguments(argumentos);
		return fragmento;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View v = inflater.inflate(R.layout.layout_compra_confirmacion, container, false);
		
		// Assumes the fragment was made through newInstance. Without those arguments getArguments
		// returns null.
		orden = (Orden)getArguments().getSerializable("orden");
		savePushCinema();
		mUberContainer = (LinearLayout)v.findViewById(R.id.uber_container);
		mSolicitarUber = (LinearLayout)v.findViewById(R.id.solicitar_uber);
		mUberCoupon = (TextView)v.findViewById(R.id.uber_coupon);
		mUberCopy = (ImageView)v.findViewById(R.id.copy_uber);
		mUberTexto = (TextView)v.findViewById(R.id.texto_uber);
		// Only log purchases that are processed via credit card in MX
		if(orden.idPais == 1 && orden.tipoCompra.equals("compraTarjetaCredito")){
			BigDecimal totalPuchase = BigDecimal.valueOf(orden.totalBoletos);
			Currency currency = Currency.getInstance("MXN");
			FacebookAnalytics.logPurchase(getContext(),totalPuchase,currency);
		}
		mUberCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ClipData and the content ClipboardManager only exist from API 11, so older
				// devices use the legacy text clipboard.
				if(Build.VERSION.SDK_INT < 11) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(mUberCoupon.getText());
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("Cupón UBER", mUberCoupon.getText());
					clipboard.setPrimaryClip(clip);
				}
				Toast.makeText(getActivity(), getString(R.string.uber_copiado), Toast.LENGTH_LONG).show();
			}
		});
		
		Button btnTerminarCompra = (Button)v.findViewById(R.id.btn_terminar_compra);		
		
		btnTerminarCompra.setOnClickListener(alTapBoton);
		// Must be created before llenarInformacionCompra, because cargarImagenCartel builds its
		// image loader on this queue.
		mRequestQueue = Volley.newRequestQueue(getActivity());
		 
		((CompraCinepolis)getActivity())
				.QuitarBotones();

		llenarInformacionCompra(v);	
		
		// Purchases paid with points get no mail here. enviarMailConfirmacion also skips
		// visaCheckout orders.
		if(!orden.tipoCompra.equals("puntos")){
			enviarMailConfirmacion();
		}
		
		// For idPais 1 an SMS is sent only when a positive commission was charged. For other
		// countries it is always attempted, although enviarSMSConfirmacion still drops idPais 3
		// and orders with an empty phone.
		if(orden.idPais == 1) {
			if(orden.comision > 0 && orden.comisionRealizada){
				enviarSMSConfirmacion();
			}
		} else {
			enviarSMSConfirmacion();
		}
		
		// Runs before the social posts and logPurchase, which receive this same orden object. By
		// then its card number, expiry, security code and Cinecash password are already empty.
		guardarCompra();
		// Both posting flags come from the "cinepolis" preferences and default to false, so
		// nothing is posted unless they were set.
		SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		boolean postearFB = preferencias.getBoolean("postearFacebook", false);
		if(postearFB){
			publicarEnFacebook();
		}
		
		boolean postearTwitter = preferencias.getBoolean("postearTwitter", false);
		if(postearTwitter){
			publicarEnTwitter();
		}

		mSolicitarUber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoogleAnalytics.RegistraEvento(getActivity(),
						"Uber",
						"Solicitar Uber",
						null);
				showUberDialog();
			}
		});

		EnviarAnalytics();
		// Fills mComplejo, which the ride dialog opened from mSolicitarUber needs later.
		verificarUber();
		if(((Aplicacion)getActivity().getApplication()).getCampaignId() != null){
			// The campaign event is labelled "Reserva" for reservations and "Compra" for every
			// other purchase type.
			String tipoCompra = orden.tipoCompra.equals("reservacion") ? "Reserva" : "Compra";
			GoogleAnalytics.RegistraEvento(getActivity(),
					"Notificaciones",
					tipoCompra,
					((Aplicacion)getActivity().getApplication()).getCampaignId());
		}
		// Runs last and needs orden.boletosArea to be non-null, because getLogSeats iterates its
		// key set.
		logPurchase();
		return v;
	}

	@Override
	public void onStart() {
		// Clears the host activity's user session id every time the fragment starts.
		super.onStart();

		((CompraCinepolis)getActivity()).idSesionUsuario = "";
	}

	@Override
	public void onDestroyView() {
		// Stopping the queue halts its dispatchers, so the poster request is not delivered to a
		// view that no longer exists.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroyView();
	}

	private void EnviarAnalytics() {
		new Pais(orden.idPais);
		// totalCompra is divided by 100 before the commission is added. For example, totalCompra
		// 15050 with comision 12 gives 162.5.
		float total = (float) orden.totalCompra / 100 + orden.comision;
		// Ids not in the switch keep MXN. For example idPais 9 is reported in MXN.
		String moneda="MXN";
		switch (orden.idPais){
			case 1:moneda="MXN";
				break;
			case 2:moneda="CRC";
				break;
			case 3:moneda="GTQ";
				break;
			case 4:moneda="USD";
				break;
			case 5:moneda="SVC";
				break;
			case 6:moneda="HNL";
				break;
		}
		GoogleAnalytics.sendTransaction(getActivity(),
				orden,total,moneda);

		//EnviarTipoCompra

		if (orden.tipoCompra.equals("reservacion")){
			GoogleAnalytics.RegistraEvento(getActivity(),
					"Compra",
					"ExitoReservacion",
					orden.nombrePelicula);
		}
		else{
			GoogleAnalytics.RegistraEvento(getActivity(),
					"Compra",
					"ExitoCompra",
					orden.nombrePelicula);
			if(orden.tipoCompra.equals("cinepolisCinecash")) {
				GoogleAnalytics.RegistraEvento(getActivity(),
						"Compra",
						"MetodoPago",
						"CineCash");
			}
			if(orden.tipoCompra.equals("compraPaseAnual")) {
				GoogleAnalytics.RegistraEvento(getActivity(),
						"Compra",
						"MetodoPago",
						"PaseAnual");
			}
			if(orden.tipoCompra.equals("paypal")) {
				GoogleAnalytics.RegistraEvento(getActivity(),
						"Compra",
						"MetodoPago",
						"PayPal");
			}
			if(orden.tipoCompra.equals("compraTarjetaCredito")) {
				GoogleAnalytics.RegistraEvento(getActivity(),
						"Compra",
						"MetodoPago",
						"TarjetaCredito");
			}

		}

	}

	private void llenarInformacionCompra(View v){
		
		// Stays empty unless the order is a reservation, card or paypal purchase with idPais 1, 2,
		// 3 or 6. Any other combination shows an empty conditions label.
		String tipoOperacionTerminosCondiciones = "";
		if(orden.tipoCompra.equals("reservacion")){
			switch(orden.idPais){
				case 1:
					tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_reservacion);
					break;
				case 2:
				case 3:
				case 6:
					tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_reservacion_costa_rica);
					break;
				default:
					break;
			} 
		} else if(orden.tipoCompra.equals("compraTarjetaCredito")||orden.tipoCompra.equals("paypal")){
			switch(orden.idPais){
				case 1:
					tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_compra);
					break;
				case 2:
				case 3:
				case 6:					
					tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_compra_costa_rica);
					break;
				default:
					break;
			}
		}
		
		// This word is inserted into the tu_compra_ha_sido_realizada template by the String.format
		// call below.
		String compra = orden.tipoCompra.equals("reservacion")?getString(R.string.reservacion):getString(R.string.compra);
		
		TextView txtTerminosCondiciones = (TextView)v.findViewById(R.id.txt_condiciones);		
		txtTerminosCondiciones.setText(tipoOperacionTerminosCondiciones);
		
		String textoConfirmacion = String.format(getResources().getString(R.string.tu_compra_ha_sido_realizada),compra);
		
		TextView txtConfirmacion = (TextView)v.findViewById(R.id.txt_tu_compra);		
		txtConfirmacion.setText(textoConfirmacion);
		txtConfirmacion.setTypeface(MainActivity.robotoRegular);

		
		TextView txtNumeroConfirmacion = (TextView)v.findViewById(R.id.txt_numero_confirmacion);		
		// The number shown on screen is VistaBookingId. The mail sends VistaBookingNumber instead.
		txtNumeroConfirmacion.setText(orden.VistaBookingId);
		txtNumeroConfirmacion.setTypeface(MainActivity.robotoBold);
		
		TextView txtNombreConjunto = (TextView)v.findViewById(R.id.nombre_conjunto_txt);		
		txtNombreConjunto.setText(orden.nombreConjunto);
		txtNombreConjunto.setTypeface(MainActivity.robotoLight);
		
		TextView txtNombrePelicula = (TextView)v.findViewById(R.id.nombre_pelicula_txt);		
		// A title "Coco" with rating "A" is shown as "Coco (A)".
		txtNombrePelicula.setText(orden.nombrePelicula +" (" + orden.clasificacionPelicula + ")");
		txtNombrePelicula.setTypeface(MainActivity.robotoLight);
		
		TextView txtFechaFuncion = (TextView)v.findViewById(R.id.fecha_txt);		
		txtFechaFuncion.setText(orden.fechaFuncion);
		txtFechaFuncion.setTypeface(MainActivity.robotoLight);
		
		TextView txtHoraFuncion = (TextView)v.findViewById(R.id.hora_txt);		
		txtHoraFuncion.setText(orden.horaFuncion);
		txtHoraFuncion.setTypeface(MainActivity.robotoLight);
		
		TextView txtSala = (TextView)v.findViewById(R.id.sala_txt);		
		txtSala.setText(orden.sala);
		txtSala.setTypeface(MainActivity.robotoLight);

		TextView txtFormato = (TextView)v.findViewById(R.id.formato_txt);
		txtFormato.setText(orden.formatoPelicula);
		txtFormato.setTypeface(MainActivity.robotoLight);
		
		// This is the same txt_condiciones view filled above; here only its font is set.
		TextView txtCondiciones = (TextView)v.findViewById(R.id.txt_condiciones);
		txtCondiciones.setTypeface(MainActivity.robotoLight);
		
		TextView labelTuNumConfirmacion = (TextView)v.findViewById(R.id.label_tu_numero_confirmacion);
		labelTuNumConfirmacion.setTypeface(MainActivity.robotoBold);
		
		TextView labelNombreConjunto = (TextView)v.findViewById(R.id.label_cine_confirmacion);
		labelNombreConjunto.setTypeface(MainActivity.robotoLight);
		
		TextView labelNombrePelicula = (TextView)v.findViewById(R.id.label_nombre_pelicula_confirmacion);
		labelNombrePelicula.setTypeface(MainActivity.robotoLight);
		
		TextView labelFecha = (TextView)v.findViewById(R.id.label_fecha_confirmacion);
		labelFecha.setTypeface(MainActivity.robotoLight);
		
		TextView labelHora = (TextView)v.findViewById(R.id.label_hora_confirmacion);
		labelHora.setTypeface(MainActivity.robotoLight);
		
		TextView labelSala = (TextView)v.findViewById(R.id.label_sala_confirmacion);
		labelSala.setTypeface(MainActivity.robotoLight);

		TextView labelFormato = (TextView)v.findViewById(R.id.label_formato);
		labelFormato.setTypeface(MainActivity.robotoLight);

		// Sets orden.rutaCartel. Because this runs before guardarCompra, the saved JSON includes
		// the poster path.
		cargarImagenCartel();			
	}

	private void cargarImagenCartel() {
		// Each call builds a new loader with its own LRU bitmap cache of the default size.
		imageLoaderCartel = new ImageLoader(mRequestQueue,
					new BitmapLruCache(BitmapLruCache.getDefaultLruCacheSize()));
		
		// The two activity fields are joined with no separator, so urlCartel has to end with
		// whatever the name needs in front of it.
		String urlImagen = ((CompraCinepolis)getActivity()).urlCartel + ((CompraCinepolis)getActivity()).nombreCartel;
		orden.rutaCartel = urlImagen;
		imageLoaderCartel.get(urlImagen, 
				new ImageLoader.ImageListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("COMPRACINEPOLIS", "Error al cargar la imagen del cartel " + error.getMessage());
					}
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
						// The response can arrive after the view is destroyed. getView then
						// returns null, and the resulting exception is only logged.
						try{
							// Volley's ImageLoader first calls back immediately with a null bitmap
							// on a cache miss. Only a real bitmap is applied.
							if(response.getBitmap()!=null){
								ImageView imagenCartel = (ImageView)getView().findViewById(R.id.cartel_compra);
								imagenCartel.setImageBitmap(response.getBitmap());
							}
						}catch(Exception e){
							Log.e(FragmentConfirmacionCompra.class.getSimpleName(), "Error al cargar cartel");
						}
					}
				});			
	}
	
     /**
      * Reacts only to the finish button. It asks the host activity to close the purchase flow.
      */
     private View.OnClickListener alTapBoton = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_terminar_compra:
				((CompraCinepolis)getActivity()).cerrarCompra();					
			break;
			}			
		}
	};
	
	/**
	 * The mail service URL is chosen by idPais. For ids outside the switch, no URL is assigned
	 * here.
	 */
	private void enviarMailConfirmacion() {
		SendConfirmationMailTask sendConfirmationMailTask = new SendConfirmationMailTask();
		sendConfirmationMailTask.delegado = this;

		switch(orden.idPais){
			case 1:
				sendConfirmationMailTask.webServiceURL = getString(R.string.mail_confirmacion_mexico);
				break;
			case 2:
				sendConfirmationMailTask.webServiceURL = getString(R.string.mail_confirmacion_guatemala);
				break;
			case 3:
				sendConfirmationMailTask.webServiceURL = getString(R.string.mail_confirmacion_costa_rica);
				break;
			case 4:
				sendConfirmationMailTask.webServiceURL = getString(R.string.mail_confirmacion_panama);
				break;
			case 5:
				sendConfirmationMailTask.webServiceURL = getString(R.string.mail_confirmacion_salvador);
				break;
			case 6:
				sendConfirmationMailTask.webServiceURL = getString(R.string.mail_confirmacion_honduras);
				break;
			case 9:
				sendConfirmationMailTask.webServiceURL = getString(R.string.mail_confirmacion_colombia);
				break;
		}
		// Visa Checkout orders send no mail from here. Otherwise the task gets the complex id, the
		// booking number and an empty third argument.
		if(!orden.tipoCompra.equals("visaCheckout")){
			sendConfirmationMailTask.execute(orden.idConjunto, orden.VistaBookingNumber, "");
		}
	}
	
	@Override
	public void onSendConfirmationMailSuccess(String result) {

		Log.d("COMPRACINEPOLIS",
				"onSendConfirmationMailResult = " + result);
		if(!result.toUpperCase().contains("OK")){
			if (getActivity() != null) {
				new AlertDialog.Builder(getActivity())
						.setTitle(R.string.alerta)
						.setMessage(R.string.fallo_email)
						.setPositiveButton(R.string.aceptar, null).show();
			}
		}
	}

	private void enviarSMSConfirmacion() {					
				
			// idPais 3 never gets an SMS. Other countries need a non-null, non-empty phone number.
			if(orden.idPais!=3){
				if(orden.telefonoCliente!=null && !orden.telefonoCliente.equals("")){
				String bookingNumber = "";
				// idPais 1 sends VistaBookingNumber in the SMS. Every other country sends
				// VistaBookingId.
				if(orden.idPais==1){ //Mexico
					bookingNumber = orden.VistaBookingNumber;
				}
				else{
					bookingNumber = orden.VistaBookingId;
				}
				
				String asientos = "";
				// Seat ids "F5" and "F6" first build "F5, F6, ", and the trailing separator is cut
				// to give "F5, F6". An order with no seats sends "NA".
				if(orden.asientos.size()==0){
					asientos = "NA";
				}
				else{
					for(short i=0;i<orden.asientos.size();i++){
						asientos+=orden.asientos.get(i).idAsiento +", ";
					}
					asientos = asientos.substring(0, asientos.length() - ", ".length());
				}
				
				// These are the request parameters for the SMS service. The reply goes to
				// manejadorEnvioMensaje.
				HashMap<String, String> hashParametros =  new HashMap<String, String>(); 
				hashParametros.put("stReserva", bookingNumber);
				hashParametros.put("stPhone", orden.telefonoCliente);
				hashParametros.put("stCine", orden.nombreConjunto);
				hashParametros.put("stIdCine", orden.idConjunto);
				hashParametros.put("stComp", orden.companiaCelular);
				hashParametros.put("stDia", orden.fechaOriginal);
				hashParametros.put("stHora", orden.horaFuncion);
				hashParametros.put("idPais", String.valueOf(orden.idPais));				
				hashParametros.put("stLugares", asientos);		
									
				managerWS.getContentFromWS(getString(R.string.servicio_envio_sms), hashParametros, manejadorEnvioMensaje, 0, null);
				}
			}
	}
	
	/**
	 * Its handleMessage does nothing with any message it receives.
	 */
	static Handler manejadorEnvioCorreo = new Handler(){
		@Override
		public void handleMessage(Message mensaje) {
		}				
	};

	/**
	 * Static, so it holds no fragment reference. For what 0 it reads the reply from the static
	 * managerWS.
	 */
	static Handler manejadorEnvioMensaje = new Handler(){
		@Override
		public void handleMessage(Message mensaje) {
			switch (mensaje.what) {				
			case 0: {
				String result = (String)managerWS.getDocument();
				break;
			}
			default:
				break;
			}				
			super.handleMessage(mensaje);
		}				
	};

	
	/**
	 * Appends the order to a JSON array stored under "misCompras" in the "comprasGuardadas"
	 * preferences. Each element is the Gson output added as a string, so anyone reading an entry
	 * must parse that string again to get the order object.
	 */
	private void guardarCompra() {
		SharedPreferences cine = getActivity().getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE);
		String misCompras = cine.getString("misCompras", "");
		Calendar calendario = Calendar.getInstance();

		// These card and Cinecash values are cleared on the orden before it is serialized, so the
		// stored history never contains them.
		orden.numeroTarjeta="";
		orden.mesExpiracionTarjeta="";
		orden.anioExpiracionTarjeta="";
		orden.codigoSeguridadTarjeta="";
		orden.tipoTarjeta="";
		orden.passwordCinecash="";
		// The month is made one-based and nothing is zero-padded. A month index of 2 with day 7 is
		// stored as year-3-7.
		orden.fechaCompra= calendario.get(Calendar.YEAR)+"-"+(calendario.get(Calendar.MONTH)+1)+"-"+calendario.get(Calendar.DAY_OF_MONTH);

		JSONArray comprasArray;
		try {
			// An empty string means no history is stored yet, so a new array is started.
			if (misCompras.equals("")) {
				comprasArray = new JSONArray();
			} else {
				comprasArray = new JSONArray(misCompras);
			}
			Gson gson = new Gson();
			String ordenJson = gson.toJson(orden);
			comprasArray.put(ordenJson);
			SharedPreferences.Editor editor = cine.edit();
			editor.putString("misCompras", comprasArray.toString());
			// commit writes synchronously, so the entry is stored before the host activity is told
			// to refresh its purchases.
			editor.commit();
			((CompraCinepolis)getActivity()).actualizarMisCompras();
		} catch (JSONException e) {
			Log.e("COMPRACINEPOLIS", "No fue posible guardar la compra: " + e.getMessage());
			e.printStackTrace();
		}
	}

	private void publicarEnFacebook() {
		((CompraCinepolis)getActivity()).publicarCompraEnFacebook(orden);
	}

    private void publicarEnTwitter() {
        Log.d("Twitter", "Publicar en twitter inicio");
        ((CompraCinepolis)getActivity()).publicarCompraEnTwitter(orden);
    }

	/**
	 * Looks up the complex by idConjunto and uses only the first match. The ride section is shown
	 * only for non-reservation orders at a complex where isUber is true. The coupon text comes
	 * from "urlUber" in the "urlMultimedia" preferences and defaults to empty.
	 */
	private void verificarUber() {
		ComplejoDAO complejoDAO = new ComplejoDAO(getActivity());
		SharedPreferences urlMultimedia = getActivity().getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE);

		try {
			List<Complejo> complejos = complejoDAO.consultaComplejoVista(orden.idConjunto);

			if(complejos.size() > 0) {

				mComplejo = complejos.get(0);
				if (mComplejo.isUber() && !orden.tipoCompra.equals("reservacion")) {
					mUberContainer.setVisibility(View.VISIBLE);

					String cupon = urlMultimedia.getString("urlUber", "");
					mUberCoupon.setText(cupon);
					mUberTexto.setText(getString(R.string.ingresa_codigo_uber2));
				}
			}
		} catch(NumberFormatException e){
			Log.e("Confiormacion de compra", e.getMessage(), e);
		}
	}

	private void showUberDialog(){
		// The "now" option appears only when the show is today. It is followed by offsets of 15,
		// 30, 45 and 60 minutes, and the first item is preselected.
		final ArrayList<UberOption> options = new ArrayList<>();
		if(isToday()) {
			options.add(new UberOption(0, getString(R.string.ahora)));
		}
		options.add(new UberOption(15, String.format(getString(R.string._minutos_antes), 15)));
		options.add(new UberOption(30, String.format(getString(R.string._minutos_antes), 30)));
		options.add(new UberOption(45, String.format(getString(R.string._minutos_antes), 45)));
		options.add(new UberOption(60, String.format(getString(R.string._minutos_antes), 60)));


		ArrayAdapter<UberOption> adapter = new ArrayAdapter<UberOption>(
				getActivity(), android.R.layout.simple_list_item_1, options);
		new AlertDialog.Builder(getActivity())
				.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						UberOption option = options.get(which);
						GoogleAnalytics.RegistraEvento(getActivity(),
								"Uber",
								"Tiempo de solicitud",
								option.getLabel());
						sendUberAction(option);

					}
				})
				.setNegativeButton(R.string.cancelar, null)
				.show();
	}

	/**
	 * For latitude 19.4, longitude -99.1 and name "Centro Norte", location becomes
	 * "&dropoff[latitude]=19.4&dropoff[longitude]=-99.1&dropoff[nickname]=Centro+Norte".
	 */
	private void sendUberAction(UberOption option){

		StringBuilder locationBuilder = new StringBuilder();
		String location ="";
		try {
			locationBuilder.append("&dropoff[latitude]=");
			locationBuilder.append(mComplejo.getLatitud());
			locationBuilder.append("&dropoff[longitude]=");
			locationBuilder.append(mComplejo.getLongitud());
			locationBuilder.append("&dropoff[nickname]=");
			locationBuilder.append(URLEncoder.encode(mComplejo.getNombre()));
			location = locationBuilder.toString();
		} catch(NumberFormatException e){

		}
		// If the coordinate getters throw NumberFormatException, location stays empty and nothing
		// is launched or scheduled.
		if(!TextUtils.isEmpty(location)){
			// An offset of 0 opens the ride request at once, but only if an intent could be
			// created. Any other offset schedules an alarm that many minutes before "fechaOriginal
			// horaFuncion".
			if ( option.getMinutos() == 0){
				final Intent i = UberBcr.createUberIntent(getActivity(), location);
				if (i != null){
					startActivity(i);
				}
			} else {
				UberBcr.crearAlarma(getActivity(), orden.fechaOriginal + " " + orden.horaFuncion, option.getMinutos(), location);
			}
		}


	}

	private boolean isToday(){
		// Compares the displayed date text, ignoring case, against the word "hoy".
		return orden.fechaFuncion.toLowerCase().equals("hoy");
	}

	/**
	 * toString returns the label, which is the text the ArrayAdapter shows for each row.
	 */
	public static class UberOption {
		private int minutos;
		private String label;

		public UberOption(int minutos, String label){
			this.minutos = minutos;
			this.label = label;
		}

		public int getMinutos(){
			return minutos;
		}

		public String getLabel(){
			return label;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	private void savePushCinema(){
	}
	/**
	 * Builds a Purchase record from the order, the stored preferences and the application's
	 * campaign data, then sends it asynchronously to LogsService.
	 */
	private void logPurchase(){
		Purchase purchase = new Purchase();
		// horaFuncion is parsed as 12-hour time and reformatted as 24-hour time. For example
		// "07:30 pm" becomes "19:30:00".
		SimpleDateFormat sdf12Hours = new SimpleDateFormat("hh:mm aa");
		SimpleDateFormat sdf24Hours = new SimpleDateFormat("HH:mm:ss");
		String time24 = "";
		SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(getContext(), "cinepolis", Context.MODE_PRIVATE);
		String numeroPaseAnual = sharedPreferencesUtils.getString("numeroPaseAnual");
		String tcc = sharedPreferencesUtils.getString("tarjeta");
		try {
			// Only on API 22 exactly, "am" and "pm" are rewritten as "a.m." and "p.m." before
			// parsing.
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1){
				time24 =sdf24Hours.format(sdf12Hours.parse(orden.horaFuncion.replace("am","a.m.").replace("pm","p.m.")));
			} else {
				time24 = sdf24Hours.format(sdf12Hours.parse(orden.horaFuncion));
			}
		}catch (ParseException e){e.printStackTrace();}
		// Mapping Booking Information
		List<Purchase.TicketTypes> ticketList = new ArrayList<>();
		// Only ticket types with a positive quantity are reported. A null boletos list gives an
		// empty list.
		if(orden.boletos != null){
			for(TicketType ticket : orden.boletos){
				if(ticket.Qty > 0){
					Purchase.TicketTypes tickets = new Purchase.TicketTypes();
					tickets.setName(ticket.ticketTypeDescription);
					tickets.setQuantity(ticket.Qty);
					ticketList.add(tickets);
				}

			}
		}

		List<String> seats = getLogSeats(orden.boletosArea);
		purchase.setSeats(seats);
		purchase.setTicketTypes(ticketList);
		purchase.setUserName(orden.nombreCliente);
		purchase.setUserEmail(orden.mailCliente);
		purchase.setPaymentMetod(getPaymentMetod());
		purchase.setTcc(tcc);
		purchase.setCinemaName(orden.nombreConjunto);
		purchase.setCinemaVistaId(orden.idConjunto);
		purchase.setMovieName(orden.nombrePelicula);
		purchase.setMovieVistaId(orden.idPeliculaVista);
		purchase.setShowtime(orden.fechaOriginal + " " + time24);
		purchase.setTicketNumber(orden.obtenerTotalBoletos());
		purchase.setTotal(orden.totalCompra);
		purchase.setCampaign(((Aplicacion)getActivity().getApplication()).getCampaignId());
		purchase.setTopic(((Aplicacion)getActivity().getApplication()).getTopic());
		purchase.setNotificationTimeElapsed(((Aplicacion)getActivity().getApplication())
				.getNotificationTimeElapsed());
		purchase.setPlatform(PLATAFORM);
		purchase.setAppName(APP_NAME);
		purchase.setVoucher(numeroPaseAnual);
		// If the package lookup throws NameNotFoundException, no app version is set.
		try {
			purchase.setAppVersion(getActivity().getPackageManager()
						.getPackageInfo(getActivity().getPackageName(), 0).versionName);
		} catch(PackageManager.NameNotFoundException e){ }
		purchase.setCountryCode(CountryUtils.getCountryCode(orden.idPais));
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The device id is the "token.gcm" value from the default preferences, or null when it was
		// never stored.
		purchase.setDeviceId(sharedPreferences.getString("token.gcm", null));

		// The call is enqueued asynchronously. A failure is only logged and does not affect the
		// screen.
		LogsService.getInstance().logPurchase(purchase)
				.enqueue(new retrofit2.Callback<String>() {
					@Override
					public void onResponse(Call<String> call, Response<String> response) {
						// Success
					}

					@Override
					public void onFailure(Call<String> call, Throwable t) {
						Log.e("LOG","Log Fallido",t);
					}
				});
	}

	/**
	 * Maps tipoCompra to the log's payment code. Any unlisted type, such as "puntos" or
	 * "compraPaseAnual", is reported as bank_card.
	 */
	private String getPaymentMetod(){
			String metodoPago;

		   switch (orden.tipoCompra){
			   case "compraTarjetaCredito":
				   metodoPago = "bank_card";
				   break;
			   case "compraCinecash":
				   metodoPago = "cinecash";
				   break;
			   case "paypal":
				   metodoPago = "paypal";
				   break;
			   case "reservacion":
				   metodoPago = "unpaid_booking";
				   break;
			   case "visaCheckout":
				   metodoPago = "visa_checkout";
				   break;
			   default:
				   metodoPago = "bank_card";
				   break;
		   }

			return metodoPago;
	}
	/**
	 * Flattens every area's selected seats into row-plus-column strings, so row "F" and column
	 * "12" give "F12". Areas come in HashMap order, so the order of seats across areas is not
	 * fixed.
	 */
	public List<String> getLogSeats(HashMap<String, BoletoArea> boletosArea){
		List<String> seatsIds = new ArrayList<>();
		for(String key : boletosArea.keySet()){
			BoletoArea boletoArea = boletosArea.get(key);
			for(Asiento asiento : boletoArea.asientosSeleccionados){
				seatsIds.add(asiento.TextoFila+asiento.TextoColumna);
			}
		}
		return seatsIds;
	}
}
