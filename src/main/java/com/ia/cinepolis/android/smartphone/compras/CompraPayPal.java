/*
 * Runs a PayPal payment inside a WebView. The order JSON is form-posted as the data field to the
 * order-creation endpoint. When a page whose URL contains the pay endpoint finishes loading,
 * injected JavaScript reads the result JSON and hands it to MyJavaScriptInterface. There the
 * result is checked against a token rebuilt on the device. On a match, the order gets its booking
 * numbers, a NOW card is requested in the background when a guid is stored, the session timer ends
 * and the confirmation screen follows. Load errors, a failed result or a mismatched token end in
 * alerts from the host activity, which must be a CompraCinepolis.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.servicios.now.NowService;
import com.ia.cinepolis.android.smartphone.utils.TokenHelper;
import com.ia.cinepolis.android.smartphone.vo.Orden;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CompraPayPal extends Fragment {

	public static final String STACK_CONFIRMACION_DATOS = "confirmacionDatos";
	private FragmentManager fragmentManager;
	private String mTitle;
	private ProgressDialog progressBar;
	private LinearLayout contenedor_botones;
	private WebView webview;
	public Context context;
	/**
	 * Created together with the fragment on the main thread, so runnables posted from the
	 * JavaScript bridge run on the main thread.
	 */
	final Handler myHandler = new Handler();
	/**
	 * Nothing clears this once a load error sets it, so later finished pages keep the WebView
	 * hidden.
	 */
	private boolean pageError = false;

	private String servicePayPal = "https://cinepolis.com/api-paypal/paypal/CrearOrden";

	/**
	 * Matched case-insensitively as a substring of loaded and failing URLs to tell the pay step
	 * from other pages.
	 */
	private String urlPagado = "https://cinepolis.com/api-paypal/paypal/PagarOrden";

	private int RESPONSE_PAYPAL = 400;
	private Orden orden;

	private boolean isPaypal = true;



	/**
	 * Both values go into the arguments bundle, so the order must be Serializable; it is read back
	 * from there when the fragment is re-created.
	 */
	public static CompraPayPal newInstance(String paypal, Orden ordenSend) {
		CompraPayPal fragmento = new CompraPayPal();
		Bundle argumentos = new Bundle();
		argumentos.putSerializable("jsonToSend", paypal);
		argumentos.putSerializable("orden", ordenSend);
		fragmento.setArguments(argumentos);
		return fragmento;
	}

	@SuppressLint("JavascriptInterface")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_paypal, container, false);

		// The host activity must contain these views; the purchase header is hidden so the payment
		// page gets the room.
		getActivity().findViewById(R.id.imagen_top_compra).setVisibility(View.GONE);
		getActivity().findViewById(R.id.contenedor_datos_pelicula).setVisibility(View.GONE);
		getActivity().findViewById(R.id.frame_datos).setVisibility(View.GONE);

		// Stretches the fragment container from under the button bar to the bottom of the parent,
		// with no margins.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getActivity().findViewById(R.id.contenedor_fragmentos).getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		params.addRule(RelativeLayout.BELOW, R.id.button_bar);
		// removeRule exists only from API 17. On older platforms the NoSuchMethodError is caught,
		// and setting the ABOVE anchor to 0 clears the rule instead.
		try {
			params.removeRule(RelativeLayout.ABOVE);
		} catch (NoSuchMethodError e) {
			params.addRule(RelativeLayout.ABOVE, 0);
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		contenedor_botones = (LinearLayout) getActivity().findViewById(R.id.contenedor_botones);
		contenedor_botones.setVisibility(View.GONE);
		// inicializa el fragment manager
		fragmentManager = getChildFragmentManager();
		// la orden se lee de los argumentos, que se conservan cuando el sistema recrea el fragment
		orden = (Orden) getArguments().getSerializable("orden");

		// genera la información que se va a enviar por post
		String toSend = "";

		try {
			// For example {"a":1} is sent as data=%7B%22a%22%3A1%7D; if encoding throws, the raw
			// JSON is sent unencoded.
			toSend = URLEncoder.encode((String) getArguments().getSerializable("jsonToSend"), "utf-8");
			toSend = "data=" + toSend;
		} catch (Exception ex) {
			Log.e(CompraPayPal.class.getSimpleName(), "Error al codificar parametros", ex);
			toSend = "data=" + ((String) getArguments().getSerializable("jsonToSend"));
		}

		Log.d("paypal_shop", toSend);

		webview = (WebView) view.findViewById(R.id.webView_paypal);
		// The POST body is the UTF-8 bytes of the form string, sent to the order-creation
		// endpoint.
		byte[] post = EncodingUtils.getBytes(toSend, "UTF-8");
		webview.postUrl(servicePayPal, post);
		WebSettings webSettings = webview.getSettings();

		// Dismissed when the first page finishes, or in onDestroy if none does.
		progressBar = ProgressDialog.show(getActivity(), "PayPal", "Cargando...");
		webSettings.setJavaScriptEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);

		// The name HTMLOUT must match window.HTMLOUT in the script injected in onPageFinished.
		webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// Any earlier load error keeps the view hidden even when a later page loads.
				if (!pageError) {
					webview.setVisibility(View.VISIBLE);
				} else {
					webview.setVisibility(View.GONE);
				}

				if (progressBar.isShowing()) {
					progressBar.dismiss();
				}
				// History and cache are cleared after every finished page, so the WebView keeps no
				// earlier payment pages.
				view.clearHistory();
				view.clearCache(true);

				Log.d("result", "URL: " + url);
				// Only the pay page carries the result. The script reads the json attribute of its
				// first resultado element; if that element is missing, the script throws and
				// showHTML is never called.
				if (url.toUpperCase().contains(urlPagado.toUpperCase())) {

					// Obtener el resultado a través de JavaScript
					// y enviarlo a mostrar HTML
					view.loadUrl("javascript:window.HTMLOUT.showHTML(document.getElementsByTagName('resultado')[0].getAttribute('json'));");
					Log.d("result", "termino pagado URL: " + url);
				}
			}

			// Builds an alert that cannot be cancelled, so the user must press its button: an
			// error on the pay page closes the whole purchase, and any other error goes back one
			// step.
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);

				pageError = true;

				webview.setVisibility(View.GONE);

				Log.e(CompraPayPal.class.getSimpleName(), errorCode + " : " + description);
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage("Ocurrió un error al procesar tu compra, intenta nuevamente.");
				builder.setTitle(R.string.alerta);
				builder.setCancelable(false);

				if (failingUrl.toUpperCase().contains(urlPagado.toUpperCase())) {
					// el error ocurrió al pagar, se cierra la compra
					builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							((CompraCinepolis) getActivity()).cerrarCompra();
						}
					});
				} else {
					builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							((CompraCinepolis) getActivity()).atras();
						}
					});
				}
				// muestra el dialog
				builder.create().show();
			}
		});

		webview.requestFocus(View.FOCUS_DOWN);

		return view;
	}

	// Clase que sirve como interfaz entre HTML y Java
	// Recibe el resultado del pago desde el WebView
	class MyJavaScriptInterface {

		@JavascriptInterface
		public void showHTML(String html) {
			// el WebView llama a este método en su propio hilo; la pantalla se cambia en el hilo principal
			myHandler.post(new Runnable() {
				@Override
				public void run() {
					Log.d("result", "++++ Final:" + html);

					// Fields start empty. If parsing fails before Resultado is read, Result stays
					// empty and the flow ends in the alert branch.
					String Result = "";
					String VistaBookingNumber = "";
					String VistaBookingId = "";
					String VistaTransNumber = "";
					String pointsRemaining = "";
					String timeSpan = "";
					String token = "";
					String message = "";


					try {
						JSONObject objResult = new JSONObject(html);

						// Result is upper-cased, so "ok" also counts as success. Booking fields
						// are read only then, and a missing key stops reading, leaving the later
						// fields empty.
						Result = objResult.get("Resultado").toString().toUpperCase();
						message = objResult.get("Mensaje").toString();

						if (Result.equals("OK")) {
							VistaBookingNumber = objResult.get("VistaBookingNumber").toString();
							VistaBookingId = objResult.get("VistaBookingId").toString();
							VistaTransNumber = objResult.get("TransactionNumber").toString();
							pointsRemaining = objResult.getString("PointsRemaining");
							timeSpan = objResult.getString("TimeSpan");
							token = objResult.getString("Token");
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

					if (Result.equals("OK")) {

						// Transaction number, booking id, booking number and points are joined
						// between bars, e.g. |T|I|N|P|. The time digits are appended to
						// TokenHelper.getFinalString of that base.
						String tokenCompareBase = "|" + VistaTransNumber + "|" + VistaBookingId + "|" + VistaBookingNumber + "|" + pointsRemaining + "|";
						TokenHelper tokenHelper = new TokenHelper(tokenCompareBase);
						SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSZ");
						SimpleDateFormat formatOutput = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
						// With dashes, colons and T removed, the split finds no dash, so temp[0]
						// is the whole stripped value. Its first 18 characters are kept, and a
						// shorter value throws StringIndexOutOfBoundsException.
						timeSpan = timeSpan.replace("-", "").replace(":", "").replace("T","");

						String[] temp = timeSpan.split("-");
						timeSpan = temp[0].substring(0, 18);
						String uncipheredToken = tokenHelper.getFinalString() + timeSpan;
						CipherAES ciphers = new CipherAES();
						String compareToken = "";
						try {
							// On NoSuchAlgorithmException compareToken stays empty, so the check
							// below fails too.
							compareToken = ciphers.acccessTokenPayPal(uncipheredToken);
						} catch (NoSuchAlgorithmException e) {
							Log.e(CompraPayPal.class.getSimpleName(), "Error al comparar token", e);
							((CompraCinepolis) getActivity()).mostrarAlerta(getString(R.string._alerta_), "Respuesta inválida.", true);
						}
						Log.d(CompraPayPal.class.getSimpleName(), "Compare token = " + compareToken + "; token " + token);
						// The purchase goes on only when the token computed here equals the Token
						// sent in the result.
						if (!TextUtils.isEmpty(compareToken) && compareToken.equals(token)) {
							// genera los asientos para now
							ArrayList<Asiento> asientosSeleccionados = new ArrayList<Asiento>();
							ArrayList<String> asientosTotales = new ArrayList<String>();
							// Gathers the chosen seats of every area; areas with no seat list are
							// skipped.
							for (Map.Entry<String, BoletoArea> entry : orden.boletosArea.entrySet()) {
								BoletoArea boletoArea = entry.getValue();
								if (boletoArea.asientosSeleccionados != null) {
									for (Asiento asiento : boletoArea.asientosSeleccionados) {
										asientosSeleccionados.add(asiento);
									}
								}

							}

							// Rows compare as text and columns as integers, so row B seat 2 sorts
							// before row B seat 10; TextoColumna must be numeric.
							Collections.sort(asientosSeleccionados, new Comparator<Asiento>() {
								@Override
								public int compare(Asiento n1, Asiento n2) {
									// ordena por fila y luego por columna
									int nameCompare = n1.TextoFila.compareTo(n2.TextoFila);
									if (nameCompare == 0)
										nameCompare = Integer.parseInt(n1.TextoColumna) - Integer.parseInt(n2.TextoColumna);
									return nameCompare;

								}
							});

							for (Asiento asiento : asientosSeleccionados) {
								// The physical id is sent without its colons.
								asientosTotales.add(asiento.IdFisico.replace(":", ""));
							}

							// With no seats the NOW card gets NA; otherwise the ids are joined
							// with a comma and a space.
							final String asientos = asientosTotales.size() == 0 ? "NA" : TextUtils.join(", ", asientosTotales);

							// The guid is read from the cinepolis preferences; without it no card
							// is created.
							final String guid = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE).getString("guid.now", null);

							if (guid != null) {

								// The card is created off the main thread; a failure is only
								// logged and does not stop the confirmation.
								new AsyncTask() {

									@Override
									protected Object doInBackground(Object[] params) {
										NowService nowService = new NowService(getActivity());
										try {
											nowService.createCard(orden, guid, asientos);
										} catch (Exception e) {
											Log.e(CompraPayPal.class.getSimpleName(), "Error al crear tarjeta", e);
										}
										return null;
									}
								}.execute();

							}


							// The booking results are copied onto the order before it is passed to
							// the confirmation screen.
							orden.VistaBookingNumber = VistaBookingNumber;
							orden.Result = Result;
							orden.VistaBookingId = VistaBookingId;
							orden.VistaTransNumber = VistaTransNumber;
							((CompraCinepolis) getActivity()).terminarTiempoSesion();
							// Ahora que ya se tiene el estatus de la transacción con PayPal se pasa a la pantalla
							// de confirmacion de la compra.
							FragmentConfirmacionCompra confirmacionCompra = FragmentConfirmacionCompra.newInstance(orden);
							((CompraCinepolis) getActivity()).siguiente(confirmacionCompra, true, "confirmacionCompra");
						} else {
							((CompraCinepolis) getActivity()).mostrarAlerta(getString(R.string._alerta_), "Respuesta inválida.", true);
						}


					} else {
						((CompraCinepolis) getActivity()).mostrarAlerta(getString(R.string._alerta_), message, true);
					}

				}
			});
		}

	}

	@Override
	public void onDestroy() {
		// Dismisses the dialog when no page finished before the fragment is destroyed, so it does
		// not stay on screen.
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.dismiss();
		}
		super.onDestroy();
	}
}
