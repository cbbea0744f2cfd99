/*
 * Keeps the show's data from the intent extras, the country's service addresses in static fields
 * that the steps read, and the order and payment choices the steps hand over. Control runs through
 * pasoSiguiente and pasoAtras, which pass the tap to the fragment in the content area by its type.
 * The next button stays disabled until the step calls habilitarSiguiente back. The held Vista
 * session in idSesionUsuario links the countdown, the expiry reset and the cancellation, and every
 * finish in this class goes through cerrarCompra. Visa Checkout comes back through
 * onActivityResult, a decrypt request and processResponse, which pushes the confirmation step.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.alimentoscinepolis.ui.compra.metododepago.ConfigureVisaPaymentInfo;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.connection.ConstantesWS;
import com.ia.cinepolis.android.smartphone.connection.RequestConnectionAPI;
import com.ia.cinepolis.android.smartphone.connection.RequestConnectionInterface;
import com.ia.cinepolis.android.smartphone.data.Pais;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.CancelOrderTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.ResetOrderExpiryTask;
import com.ia.cinepolis.android.smartphone.utils.ConsumeKey;
import com.ia.cinepolis.android.smartphone.utils.RandomString;
import com.ia.cinepolis.android.smartphone.utils.TwitterLogin;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.TicketType;
import com.pelvinex.checkout.VisaLibrary;
import com.pelvinex.checkout.VisaMcomLibrary;
import com.pelvinex.checkout.VisaPaymentSummary;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Ticket purchase of one show. The steps (ticket types, seats, buyer and payment data,
 * confirmation, result) are fragments shown one after another in the content area; the back and
 * next buttons under it act on the step on screen. While the seats are held, a countdown limits
 * the time left to pay: when it runs out the order is cancelled and the purchase closed.
 */
public class CompraCinepolis extends AppCompatActivity implements RequestConnectionInterface {

	private static final String TAG = "COMPRACINEPOLIS";
	private static final int REQUEST_TWITTER_LOGIN = 2001;
	private static final int REQUEST_DECRYPT_VISA_CHECKOUT = 2002;

	/**
	 * These are static so the steps and tasks can read them without a reference to the activity.
	 * configurarServicios overwrites them in each onCreate, so the last purchase opened sets them
	 * for all; the symbol keeps its previous value when a country gives none.
	 */
	public static String simboloMoneda = "$";
	public static String urlTicketingService;
	public static String urlDataservices;
	public static String urlLoyaltyService;

	/** Vista session of the order being bought; "" while no order is held. */
	public String idSesionUsuario = "";
	/** Set by the steps while the soft keyboard is up. */
	public boolean TecladoVisible = false;
	/**
	 * Base URL of the posters and this show's poster file name, joined to load the header image.
	 */
	public String urlCartel;
	public String nombreCartel;

	private String idShowtime;
	private String idConjunto;
	private String idPelicula;
	private String idPeliculaVista;
	private String nombrePelicula;
	private String nombreConjunto;
	private String fechaOriginal;
	private String horaFuncion;
	private String ciudad;
	private String sala;
	private String clasificacion;
	private String formato;
	/**
	 * Country id from the extras, 1 when absent; it picks the service addresses, the currency and
	 * the country code sent for Visa Checkout.
	 */
	private int idPais;

	/**
	 * Order being paid: set by the steps through setOrden or taken from the buyer data step for
	 * Visa Checkout, then filled with the decrypted wallet data.
	 */
	private Orden orden;
	private boolean vcoPromotionActive;
	private boolean masterCardPromotionSelected;
	private int selectedPaymentOptionIndex;
	/**
	 * Created on first request and reused afterwards.
	 */
	private String fingerprintSessionId;
	private VisaPaymentSummary visaPaymentSummary;

	private View barraNavegacion;
	private Button btnAtras;
	private Button btnSiguiente;
	private Button btnVisaCheckout;
	private Button btnDetallePelicula;
	private View panelDetallePelicula;
	private TextView txtTiempoSesion;
	/**
	 * Null while no countdown runs; onFinish and terminarTiempoSesion both clear it, so a stopped
	 * timer is not cancelled twice.
	 */
	private CountDownTimer tiempoSesion;

	/**
	 * Callback the steps call once they are ready for next again; it enables both the next and the
	 * Visa Checkout buttons, whichever one is shown.
	 */
	private final EnabledButtonListener habilitarSiguiente = new EnabledButtonListener() {
		@Override
		public void onEnabledButtonListener() {
			btnSiguiente.setEnabled(true);
			btnVisaCheckout.setEnabled(true);
		}
	};

	/**
	 * Static so the steps can call it with their own activity; it does nothing when no view has
	 * focus, since the window token comes from the focused view.
	 */
	public static void hideSoftKeyboard(FragmentActivity activity) {
		if (activity == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View foco = activity.getCurrentFocus();
		if (imm != null && foco != null) {
			imm.hideSoftInputFromWindow(foco.getWindowToken(), 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.cargarFuentes(this);
		setContentView(R.layout.activity_compra_cinepolis_legacy);

		// A missing extras bundle becomes an empty one, so every read below gets its default
		// (null, 1 or false) instead of failing.
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		idShowtime = extras.getString("idShowtime");
		idConjunto = extras.getString("idConjunto");
		idPelicula = extras.getString("idPelicula");
		nombrePelicula = extras.getString("nombrePelicula");
		nombreConjunto = extras.getString("nombreConjunto");
		fechaOriginal = extras.getString("fechaFuncion");
		horaFuncion = extras.getString("horaFuncion");
		ciudad = extras.getString("ciudad");
		sala = extras.getString("sala");
		nombreCartel = extras.getString("cartel");
		clasificacion = extras.getString("clasificacion");
		formato = extras.getString("Formato");
		idPeliculaVista = extras.getString("id_pelicula_vista");
		idPais = extras.getInt("idPais", 1);
		boolean usarPaseAnual = extras.getBoolean("usarPaseAnual", false);

		// Must run before any step is created, because the steps read the static service addresses
		// it sets.
		configurarServicios();
		urlCartel = getSharedPreferences("urlMultimedia", Context.MODE_PRIVATE)
				.getString("urlCarteles", getString(R.string.ruta_generica_cartel));

		barraNavegacion = findViewById(R.id.contenedor_botones);
		btnAtras = (Button) findViewById(R.id.atras_btn);
		btnSiguiente = (Button) findViewById(R.id.siguiente_btn);
		btnVisaCheckout = (Button) findViewById(R.id.btn_visa_checkout);
		btnDetallePelicula = (Button) findViewById(R.id.btn_detalle_pelicula);
		panelDetallePelicula = findViewById(R.id.frame_datos);
		txtTiempoSesion = (TextView) findViewById(R.id.txt_tiempo_sesion);

		((TextView) findViewById(R.id.txt_compra_pelicula)).setText(nombrePelicula);
		((TextView) findViewById(R.id.txt_compra_complejo)).setText(nombreConjunto);
		((TextView) findViewById(R.id.txt_compra_funcion)).setText(fechaFuncionTexto() + " " + horaFuncion);
		((TextView) findViewById(R.id.txt_compra_sala)).setText(sala);
		// The poster URL is the base from the "urlMultimedia" preferences, or the generic
		// resource, followed by the file name from the extras.
		Picasso.with(this).load(urlCartel + nombreCartel).placeholder(R.drawable.cartel_generico)
				.into((ImageView) findViewById(R.id.imagen_top_compra));

		btnAtras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pasoAtras();
			}
		});
		View.OnClickListener siguiente = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pasoSiguiente();
			}
		};
		btnSiguiente.setOnClickListener(siguiente);
		btnVisaCheckout.setOnClickListener(siguiente);
		btnDetallePelicula.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				panelDetallePelicula.setVisibility(panelDetallePelicula.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});

		// Only on a fresh start: after recreation the fragment manager restores the step on
		// screen, and starting again would put a second first step over it.
		if (savedInstanceState == null) {
			if (usarPaseAnual) {
				// An annual pass purchase begins with the pass capture step instead of the ticket
				// type step, and it is not put on the back stack.
				siguiente(CompraCapturaPaseAnual.newInstance(idConjunto, idShowtime), false, "paseAnual");
			} else {
				iniciarCompra();
			}
		}
	}

	/**
	 * Service addresses and currency of the country of the show; Mexico uses the secure channel
	 * addresses when it is on.
	 */
	private void configurarServicios() {
		// isChannelSave also keeps this context in CipherAES for the ciphering that follows, so it
		// is called first.
		boolean canalSeguro = new CipherAES().isChannelSave(this);
		Pais pais = new Pais(idPais);
		if (pais.getSimboloMoneda() != null) {
			simboloMoneda = pais.getSimboloMoneda();
		}
		// Country 1 alone has its own ticketing and data service strings and the secure channel
		// choice; every other id shares the latam ones.
		if (idPais == 1) {
			urlTicketingService = getString(canalSeguro ? R.string.ticketingservice_mexico_secure : R.string.ticketingservice_mexico);
			urlDataservices = getString(R.string.dataservice_mexico);
		} else {
			urlTicketingService = getString(R.string.ticketingservice_latam);
			urlDataservices = getString(R.string.dataservice_latam);
		}
		// Loyalty address per country id; an id without a case, such as 7 or 8, gets "".
		switch (idPais) {
			case 1:
				urlLoyaltyService = getString(canalSeguro ? R.string.loyalty_mexico_secure : R.string.loyalty_mexico);
				break;
			case 2:
				urlLoyaltyService = getString(R.string.loyalty_guatemala);
				break;
			case 3:
				urlLoyaltyService = getString(R.string.loyalty_costarica);
				break;
			case 4:
				urlLoyaltyService = getString(R.string.loyalty_panama);
				break;
			case 5:
				urlLoyaltyService = getString(R.string.loyalty_salavador);
				break;
			case 6:
				urlLoyaltyService = getString(R.string.loyalty_honduras);
				break;
			case 9:
				urlLoyaltyService = getString(R.string.loyalty_colombia);
				break;
			default:
				urlLoyaltyService = "";
				break;
		}
	}

	/**
	 * Formatted show date; when the conversion throws a runtime exception, the raw text from the
	 * extras is shown, or "" when there was none.
	 */
	private String fechaFuncionTexto() {
		try {
			return Utils.convertirFechaString(fechaOriginal);
		} catch (RuntimeException e) {
			return fechaOriginal == null ? "" : fechaOriginal;
		}
	}

	/**
	 * Starts the purchase at the ticket type step.
	 */
	public void iniciarCompra() {
		// The null session, 0, null ticket list and "" pass id take the places that
		// iniciarCompraPaseAnual fills for a pass purchase.
		FragmentSeleccionBoletos boletos = FragmentSeleccionBoletos.newInstance(idShowtime, idConjunto, idPelicula,
				nombrePelicula, nombreConjunto, fechaFuncionTexto(), horaFuncion, sala, ciudad, clasificacion,
				fechaOriginal, idPais, null, 0, null, "", formato, idPeliculaVista);
		// It is not on the back stack, so it is the bottom step, and back from it leaves the
		// purchase through atras.
		siguiente(boletos, false, "seleccionBoletos");
	}

	/**
	 * Starts the ticket type step with the tickets an annual pass gives, in the session the pass
	 * service opened.
	 */
	public void iniciarCompraPaseAnual(int maximoBoletos, String idSesion, ArrayList<TicketType> boletos, String idPaseAnual) {
		FragmentSeleccionBoletos fragment = FragmentSeleccionBoletos.newInstance(idShowtime, idConjunto, idPelicula,
				nombrePelicula, nombreConjunto, fechaFuncionTexto(), horaFuncion, sala, ciudad, clasificacion,
				fechaOriginal, idPais, idSesion, maximoBoletos, boletos, idPaseAnual, formato, idPeliculaVista);
		// This step is added to the back stack, so back returns to the pass capture step under it.
		siguiente(fragment, true, "seleccionBoletos");
	}

	public void setOrden(Orden orden) {
		this.orden = orden;
	}

	/**
	 * Shows the next step. With agregarAPila the step on screen is kept, so back returns to it.
	 * The countdown of the held seats starts with the buyer data step.
	 */
	public void siguiente(Fragment fragment, boolean agregarAPila, String tag) {
		// Every new step starts with the navigation bar shown and next enabled.
		mostrarBotonesNavegacion(true);
		btnSiguiente.setEnabled(true);
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
				.replace(R.id.contenedor_fragmentos, fragment, tag);
		if (agregarAPila) {
			transaction.addToBackStack(tag);
		}
		// commitAllowingStateLoss lets a step change that comes from a late async result go
		// through after the state was saved, where a plain commit throws; the change can be lost
		// if the activity is recreated.
		transaction.commitAllowingStateLoss();
		// Any step shown with the "capturaDatos" tag starts the countdown; showing it again
		// restarts the countdown from the full time.
		if ("capturaDatos".equals(tag)) {
			iniciarTiempoSesion();
		}
	}

	/**
	 * One step back; from the first step the purchase is left.
	 */
	public void atras() {
		hideSoftKeyboard(this);
		FragmentManager fm = getSupportFragmentManager();
		// An empty back stack means the bottom step is on screen, so back leaves the purchase.
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
			mostrarBotonesNavegacion(true);
			btnSiguiente.setEnabled(true);
		} else {
			cerrarCompra();
		}
	}

	/**
	 * Drops all the steps but the first one.
	 */
	public void limpiarStack() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0) {
			// A null name with INCLUSIVE pops every entry, back to the step committed without the
			// back stack; the immediate form finishes before the caller goes on.
			fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	public void eliminarFragmento(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
	}

	/**
	 * Leaves the purchase; an order still held is cancelled.
	 */
	public void cerrarCompra() {
		// The timer is stopped first, so its onFinish cannot show the time-out alert after
		// leaving.
		terminarTiempoSesion();
		cancelarOrden();
		finish();
	}

	private void cancelarOrden() {
		// With no held session there is nothing to cancel, so closing before the seats are held
		// makes no server call.
		if (idSesionUsuario == null || idSesionUsuario.isEmpty()) {
			return;
		}
		CancelOrderTask cancelOrderTask = new CancelOrderTask();
		cancelOrderTask.idPais = idPais;
		cancelOrderTask.urlServicio = urlTicketingService;
		cancelOrderTask.context = getApplicationContext();
		// The client id and name differ on BlackBerry devices, the same choice as in
		// iniciarTiempoSesion.
		cancelOrderTask.OptionalClientId = getString(Utils.isBlackBerry() ? R.string.optionalClientIdBB : R.string.optionalClientId);
		cancelOrderTask.OptionalClientName = getString(Utils.isBlackBerry() ? R.string.optionalClientNameBB : R.string.optionalClientName);
		// The session is cleared right after starting the task, so a second close does not cancel
		// it again.
		cancelOrderTask.execute(idSesionUsuario);
		idSesionUsuario = "";
	}

	@Override
	public void onBackPressed() {
		// The system back key goes the same way as the on-screen back button.
		pasoAtras();
	}

	private Fragment pasoActual() {
		return getSupportFragmentManager().findFragmentById(R.id.contenedor_fragmentos);
	}

	private void pasoAtras() {
		Fragment paso = pasoActual();
		// Each known step handles back itself; the result step closes the purchase, and any other
		// fragment falls back to atras.
		if (paso instanceof FragmentSeleccionBoletos) {
			((FragmentSeleccionBoletos) paso).atras();
		} else if (paso instanceof FragmentSeleccionAsientos) {
			((FragmentSeleccionAsientos) paso).atras();
		} else if (paso instanceof FragmentCapturaDatosUsuario) {
			((FragmentCapturaDatosUsuario) paso).atras();
		} else if (paso instanceof FragmentConfirmacionDatos) {
			((FragmentConfirmacionDatos) paso).atras();
		} else if (paso instanceof CompraCapturaPaseAnual) {
			((CompraCapturaPaseAnual) paso).atras();
		} else if (paso instanceof FragmentConfirmacionCompra) {
			cerrarCompra();
		} else {
			atras();
		}
	}

	/**
	 * Next acts on the step on screen; the button stays disabled until the step is done with it.
	 */
	private void pasoSiguiente() {
		hideSoftKeyboard(this);
		Fragment paso = pasoActual();
		// Both buttons are disabled before the step is called, so a second tap cannot start its
		// work twice; the step enables them again through habilitarSiguiente.
		btnSiguiente.setEnabled(false);
		btnVisaCheckout.setEnabled(false);
		if (paso instanceof FragmentSeleccionBoletos) {
			((FragmentSeleccionBoletos) paso).adelante(habilitarSiguiente);
		} else if (paso instanceof FragmentSeleccionAsientos) {
			((FragmentSeleccionAsientos) paso).adelante(habilitarSiguiente);
		} else if (paso instanceof FragmentCapturaDatosUsuario) {
			((FragmentCapturaDatosUsuario) paso).adelante(habilitarSiguiente);
		} else if (paso instanceof FragmentConfirmacionDatos) {
			((FragmentConfirmacionDatos) paso).adelante(habilitarSiguiente);
		} else if (paso instanceof CompraCapturaPaseAnual) {
			((CompraCapturaPaseAnual) paso).adelante();
			// The pass step's adelante takes no callback, so the buttons are enabled again at
			// once.
			habilitarSiguiente.onEnabledButtonListener();
		} else {
			// Any other fragment enables the buttons at once, so they are never left locked.
			habilitarSiguiente.onEnabledButtonListener();
		}
	}

	public void mostrarBotonesNavegacion(boolean mostrar) {
		barraNavegacion.setVisibility(mostrar ? View.VISIBLE : View.GONE);
	}

	/**
	 * The result step has no way back or forward.
	 */
	public void QuitarBotones() {
		mostrarBotonesNavegacion(false);
		mostrarBotonDetallePelicula(false);
	}

	public void mostrarBotonDetallePelicula(boolean mostrar) {
		btnDetallePelicula.setVisibility(mostrar ? View.VISIBLE : View.GONE);
		// Hiding the button also hides an open panel, which could otherwise not be closed.
		if (!mostrar) {
			panelDetallePelicula.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts, or starts again after a failed payment, the time left to pay for the held seats.
	 * When a session is held its expiry is reset on the server too.
	 */
	public void iniciarTiempoSesion() {
		// A running countdown is stopped first, so two timers never update the text together.
		terminarTiempoSesion();
		if (idSesionUsuario != null && !idSesionUsuario.isEmpty()) {
			ResetOrderExpiryTask reset = new ResetOrderExpiryTask();
			reset.context = getApplicationContext();
			reset.idPais = idPais;
			reset.urlServicio = urlTicketingService;
			reset.OptionalClientId = getString(Utils.isBlackBerry() ? R.string.optionalClientIdBB : R.string.optionalClientId);
			reset.OptionalClientName = getString(Utils.isBlackBerry() ? R.string.optionalClientNameBB : R.string.optionalClientName);
			reset.delegado = new ResetOrderExpiryTask.OnResult() {
				@Override
				public void ResetOrderExpiry(String result) {
					Log.d(TAG, "ResetOrderExpiry: " + result);
				}
			};
			// Runs on the thread pool instead of the serial executor, so it does not wait behind
			// other tasks; its result is only logged.
			reset.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, idSesionUsuario);
		}
		// The resource is in minutes: e.g. 10 gives 10 × 60 × 1000 = 600000 ms, with a tick every
		// second.
		long duracion = getResources().getInteger(R.integer.tiempo_sesion_compra) * 60L * 1000L;
		txtTiempoSesion.setVisibility(View.VISIBLE);
		tiempoSesion = new CountDownTimer(duracion, 1000) {
			@Override
			public void onTick(long restante) {
				// e.g. 125300 ms left gives 125 s, passed to the format as 2 minutes and 5
				// seconds.
				long segundos = restante / 1000;
				txtTiempoSesion.setText(String.format(getString(R.string.tiempo_restante_compra), segundos / 60, segundos % 60));
			}

			@Override
			public void onFinish() {
				// Cleared before the alert, so terminarTiempoSesion in cerrarCompra does not
				// cancel a timer that has already finished.
				tiempoSesion = null;
				txtTiempoSesion.setVisibility(View.GONE);
				sesionTerminada();
			}
		}.start();
	}

	/**
	 * Stops the countdown, while the payment runs or once it is done.
	 */
	public void terminarTiempoSesion() {
		if (tiempoSesion != null) {
			tiempoSesion.cancel();
			tiempoSesion = null;
		}
		// Guards calls made before the views are bound.
		if (txtTiempoSesion != null) {
			txtTiempoSesion.setVisibility(View.GONE);
		}
	}

	private void sesionTerminada() {
		// No dialog is shown for an activity that is finishing.
		if (isFinishing()) {
			return;
		}
		// Not cancelable: the only way out is accept, which closes the purchase and cancels the
		// held order.
		new AlertDialog.Builder(this)
				.setTitle(R.string.alerta)
				.setMessage(R.string.tiempo_compra_agotado)
				.setCancelable(false)
				.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cerrarCompra();
					}
				})
				.show();
	}

	/**
	 * Shows an alert; with cerrar the purchase is left when it is accepted.
	 */
	public void mostrarAlerta(String titulo, String mensaje, final boolean cerrar) {
		// Same guard as in sesionTerminada; with cerrar false, accepting only dismisses the alert.
		if (isFinishing()) {
			return;
		}
		new AlertDialog.Builder(this)
				.setTitle(titulo)
				.setMessage(mensaje)
				.setCancelable(false)
				.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (cerrar) {
							cerrarCompra();
						}
					}
				})
				.show();
	}

	public void editarPreferenciaPostear(String idPreferencia, boolean valor) {
		// The "cinepolis" preferences are the same file where logoutTwitter and
		// publicarCompraEnTwitter keep the Twitter keys.
		getSharedPreferences("cinepolis", Context.MODE_PRIVATE).edit().putBoolean(idPreferencia, valor).apply();
	}

	public void loginTwitter() {
		// The result comes back in onActivityResult, which turns Twitter posting on only for
		// RESULT_OK.
		startActivityForResult(new Intent(this, TwitterLogin.class), REQUEST_TWITTER_LOGIN);
	}

	public void logoutTwitter() {
		getSharedPreferences("cinepolis", Context.MODE_PRIVATE).edit()
				.remove("oauth_token")
				.remove("oauth_token_secret")
				.putBoolean("postearTwitter", false)
				.apply();
	}

	/**
	 * Offers to share the purchase; the Facebook app is preferred when it is installed.
	 */
	public void publicarCompraEnFacebook(Orden orden) {
		Intent compartir = new Intent(Intent.ACTION_SEND);
		compartir.setType("text/plain");
		compartir.putExtra(Intent.EXTRA_TEXT, textoPublicacion(orden));
		// A copy of the share intent is limited to the Facebook package; resolveActivity gives
		// null when that app is not installed, and then the system chooser is offered.
		Intent facebook = new Intent(compartir).setPackage("com.facebook.katana");
		if (facebook.resolveActivity(getPackageManager()) != null) {
			startActivity(facebook);
		} else {
			startActivity(Intent.createChooser(compartir, getString(R.string.compartir_compra)));
		}
	}

	/**
	 * Tweets the purchase with the account signed in through TwitterLogin.
	 */
	public void publicarCompraEnTwitter(Orden orden) {
		SharedPreferences preferences = getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		final String token = preferences.getString("oauth_token", null);
		final String secreto = preferences.getString("oauth_token_secret", null);
		// Without both stored keys the user is not signed in, and nothing is posted.
		if (token == null || secreto == null) {
			return;
		}
		final String texto = textoPublicacion(orden);
		// Posting is network work, so it runs on a plain thread; a failure is only logged and the
		// user is not told.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ConfigurationBuilder builder = new ConfigurationBuilder()
							.setOAuthConsumerKey(ConsumeKey.getTwitter_consumer_key())
							.setOAuthConsumerSecret(ConsumeKey.getTwitter_consumer_secret())
							.setOAuthAccessToken(token)
							.setOAuthAccessTokenSecret(secreto);
					Twitter twitter = new TwitterFactory(builder.build()).getInstance();
					twitter.updateStatus(texto);
				} catch (Exception e) {
					Log.e(TAG, "No se pudo publicar en Twitter", e);
				}
			}
		}).start();
	}

	private String textoPublicacion(Orden orden) {
		// The format string takes the movie name first and the complex name second.
		return String.format(getString(R.string.texto_compartir_compra), orden.nombrePelicula, orden.nombreConjunto);
	}

	public void actualizarMisCompras() {
		// The result reaches the calling screen when this activity finishes.
		setResult(Activity.RESULT_OK);
	}

	/**
	 * Id of the device fingerprint of this purchase, the same for every payment attempt.
	 */
	public String getFingerprintCybersourceSessionId() {
		if (fingerprintSessionId == null) {
			fingerprintSessionId = new RandomString(32).nextString();
		}
		return fingerprintSessionId;
	}

	public boolean isVCOPromotionActive() {
		return vcoPromotionActive;
	}

	public void setVCOPromotionActive(boolean vcoPromotionActive) {
		this.vcoPromotionActive = vcoPromotionActive;
	}

	public boolean isMasterCardPromotionSelected() {
		return masterCardPromotionSelected;
	}

	public void setMasterCardPromotionSelected(boolean masterCardPromotionSelected) {
		this.masterCardPromotionSelected = masterCardPromotionSelected;
	}

	public void setSelectedPaymentOptionIndex(int index) {
		this.selectedPaymentOptionIndex = index;
	}

	/**
	 * With Visa Checkout picked, next is the Visa Checkout button.
	 */
	public void enableVisaCheckout() {
		// Only one of the two buttons is visible at a time, and both share the same next listener.
		btnSiguiente.setVisibility(View.GONE);
		btnVisaCheckout.setVisibility(View.VISIBLE);
	}

	public void disableVisaCheckout() {
		btnVisaCheckout.setVisibility(View.GONE);
		btnSiguiente.setVisibility(View.VISIBLE);
	}

	/**
	 * Back from the confirmation of a Visa Checkout payment: the wallet data is dropped and the
	 * Visa Checkout button is shown again.
	 */
	public void resetVisaChekoutPaymentMethod() {
		visaPaymentSummary = null;
		if (orden != null) {
			orden.decryptVisaCheckoutRequest = null;
			orden.decryptVisaCheckoutResponse = null;
		}
		enableVisaCheckout();
	}

	/**
	 * Opens the Visa Checkout wallet for the total of the order of the buyer data step.
	 */
	public void initProcessVisaCheckout() {
		Fragment paso = pasoActual();
		if (paso instanceof FragmentCapturaDatosUsuario) {
			// The order comes from the buyer data step when that step is on screen; otherwise the
			// order already held is used, and with none the wallet is not opened.
			orden = ((FragmentCapturaDatosUsuario) paso).getOrdenVisaCheckout();
		}
		if (orden == null) {
			return;
		}
		// The total is shifted two places: e.g. 15050 becomes "150.50".
		String total = new BigDecimal(orden.totalCompra).movePointLeft(2).toPlainString();
		VisaMcomLibrary library = VisaMcomLibrary.getLibrary(this, ConfigureVisaPaymentInfo.VISA_CHECKOUT_ENVIRONMENT_CONFIG);
		library.checkoutWithPayment(
				ConfigureVisaPaymentInfo.getVisaPaymentInfo(total, "0", orden.nombrePelicula, orden.idSesion),
				ConfigureVisaPaymentInfo.VISA_CHECKOUT_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_TWITTER_LOGIN) {
			editarPreferenciaPostear("postearTwitter", resultCode == RESULT_OK);
		} else if (requestCode == ConfigureVisaPaymentInfo.VISA_CHECKOUT_REQUEST_CODE) {
			// The buttons come back whatever the wallet returns, a cancel included.
			habilitarSiguiente.onEnabledButtonListener();
			if (resultCode == RESULT_OK && data != null) {
				// Only a successful result with data carries the summary, which is then sent to be
				// decrypted.
				visaPaymentSummary = data.getParcelableExtra(VisaLibrary.PAYMENT_SUMMARY);
				if (visaPaymentSummary != null) {
					descifrarVisaCheckout(visaPaymentSummary);
				}
			}
		}
	}

	/**
	 * Asks the server for the card and billing data behind the encrypted Visa Checkout payment.
	 */
	private void descifrarVisaCheckout(VisaPaymentSummary summary) {
		DecryptVisaCheckoutRequest request = new DecryptVisaCheckoutRequest();
		// The wallet's encrypted key and payment data are sent as received; the order keeps the
		// request, and resetVisaChekoutPaymentMethod drops it.
		request.wrapped_Key = summary.getEncKey();
		request.data = summary.getEncPaymentData();
		request.country_code = new Pais(idPais).getPais();
		// orden is set here, because initProcessVisaCheckout opens the wallet only when an order
		// is held.
		orden.decryptVisaCheckoutRequest = request;
		orden.callID = summary.getCallId();

		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put(ConstantesWS.API_KEY_HEADER_NAME, ConstantesWS.API_KEY_VALUE);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("KEY_JSON_OBJECT", request);
		// The reply arrives in processResponse, or in showErrorMessage, under
		// REQUEST_DECRYPT_VISA_CHECKOUT.
		new RequestConnectionAPI(this, REQUEST_DECRYPT_VISA_CHECKOUT, this)
				.sendJsonPostRequest(ConstantesWS.Metodo.DecryptVisaCheckout.getURL(), params, headers,
						DecryptVisaCheckoutResponse.class);
	}

	/**
	 * Left empty: this request shows no progress dialog.
	 */
	@Override
	public void showProgressDialog(int requestId) {
	}

	@Override
	public void processResponse(int requestId, Serializable responseObject) {
		// Replies with another request id, or arriving when no order is held, are ignored.
		if (requestId == REQUEST_DECRYPT_VISA_CHECKOUT && orden != null) {
			orden.decryptVisaCheckoutResponse = (DecryptVisaCheckoutResponse) responseObject;
			orden.tipoCompra = "visaCheckout";
			FragmentConfirmacionDatos confirmacionDatos = FragmentConfirmacionDatos.newInstance(orden);
			// The callback is given before the step is shown, and disableVisaCheckout brings the
			// plain next button back for the confirmation.
			confirmacionDatos.habilitarBoton(habilitarSiguiente);
			disableVisaCheckout();
			siguiente(confirmacionDatos, true, "confirmacionDatos");
		}
	}

	/**
	 * A Visa Checkout payment that took too long ends the purchase; other errors only tell.
	 */
	@Override
	public void showErrorMessage(int requestId, String errorDescription, int responseCode) {
		habilitarSiguiente.onEnabledButtonListener();
		// Only the Visa Checkout timeout code closes the purchase; errors of any request id come
		// through here.
		boolean cerrar = responseCode == ConfigureVisaPaymentInfo.VCO_PURCHASE_TIMEOUT;
		mostrarAlerta(getString(R.string.alerta), errorDescription, cerrar);
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so it cannot fire into a destroyed activity; the held order is
		// cancelled only in cerrarCompra, not here.
		terminarTiempoSesion();
		super.onDestroy();
	}
}
