/*
 * Wraps the SOAP web services behind a stored-value wallet account. These cover session login,
 * validation and invalidation, user data, balance, transfer and purchase history, top-ups from
 * gift certificates and bank cards, and registering, confirming or undoing wallet payments. Each
 * public call builds an envelope by string concatenation and, when the secure channel is on, swaps
 * identifiers for CipherAES output before posting it through llamadaPostRaw. The reply text then
 * passes through ReplaceLabels and ObtenerRespuestaCinecash, which fill a RespuestaCinecash with a
 * status and message; on status 0 the parse helpers fill datos. autenticarRaw stores the session
 * token, e-mail and password in shared preferences, and the later calls read them back, so a
 * successful login must come first. HTTP failures reach callers as the "-1" sentinel plus the
 * msnError field.
 */
package com.ia.cinepolis.android.smartphone.webservice;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.data.Transfer;
import com.ia.cinepolis.android.smartphone.data.TransfersResult;
import com.ia.cinepolis.android.smartphone.db.dao.MensajesDAO;
import com.ia.cinepolis.android.smartphone.utils.PasswordUtils;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.ReplaceLabels;
import com.ia.cinepolis.android.smartphone.utils.StringFormatUtils;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SecurityService {
	public static final String RESULTADO_VALIDO = "Valido";
	public static final String RESULTADO_MENSAJE = "Mensaje";

	/**
	 * Message for the last failed HTTP call, set by llamadaPostRaw and llamadaGET and copied into
	 * the response by callers that see the "-1" sentinel. Nothing clears it after a successful
	 * call, so read it only right after a call that failed.
	 */
	public String msnError = "";
	/**
	 * client and post are replaced on every llamadaPostRaw call so that cancel can reach the
	 * request currently running; an instance therefore tracks only its most recent POST.
	 */
	private HttpClient client;
	private HttpPost post;
	/**
	 * These resource ids are static, so the endpoint choice made by the most recently constructed
	 * instance applies to every instance in the process.
	 */
	private static int SECURITY_SERVICE = R.string.securityserviceproxy;
	private static int USER_SERVICE = R.string.userserviceproxy;
	private static int OPERATION_SERVICE = R.string.operationserviceproxy;
	/**
	 * When true, the secure endpoints are used and identifiers and card data are replaced by
	 * CipherAES output before they are placed in an envelope.
	 */
	public boolean saveChannel;
	private Context context;

	/**
	 * CipherAES decides whether the channel is secure, and that answer selects the _secure or
	 * plain resource id for all three services.
	 */
	public SecurityService(Context context) {
		CipherAES cipher = new CipherAES();
		saveChannel = cipher.isChannelSave(context);
		if (saveChannel) {
			SECURITY_SERVICE = R.string.securityserviceproxy_secure;
			USER_SERVICE = R.string.userserviceproxy_secure;
			OPERATION_SERVICE = R.string.operationserviceproxy_secure;
		} else {
			SECURITY_SERVICE = R.string.securityserviceproxy;
			USER_SERVICE = R.string.userserviceproxy;
			OPERATION_SERVICE = R.string.operationserviceproxy;
		}
		this.context = context;
	}

	/**
	 * Takes the second space-separated word of the server message and drops commas before parsing
	 * it. For example, "Error 1,204 found" gives "1204" and so 1204. A non-numeric word gives 0. A
	 * message of one word throws ArrayIndexOutOfBoundsException, which the caller's catch turns
	 * into status -2.
	 */
	private int obtiene_no_error(String mensaje_error) {
		String partes[] = mensaje_error.split(" ");
		String error = partes[1].replace(",", "");
		int resultado = 0;
		try {
			resultado = Integer.parseInt(error);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return resultado;
	}

	/**
	 * Cancela la llamada al servidor que esta en progreso.
	 */
	public void cancel() {
		// The shutdown and abort run on an AsyncTask worker so that network teardown stays off the
		// calling thread. Both fields must already be set by an earlier llamadaPostRaw call.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				client.getConnectionManager().shutdown();
				post.abort();
				return null;
			}
		}.execute();

	}

	/**
	 * Devuelve la respuesta de la llamada post al servicio
	 * 
	 * @param URL
	 *            : Servicio que se quiere consumir
	 * @param raw1
	 *            : Cuerpo de la peticion
	 * @return Respuesta de la llamada al servicio, o "-1" si hubo error
	 */
	public String llamadaPostRaw(String URL, String raw1) {
		// Ends as the decoded body when PortCheck accepts the status, or as "-1" on a rejected
		// status or an I/O failure.
		String responseString;
		// Configuración de parámetros para HTTP
		HttpParams httpParams = new BasicHttpParams();
		// The connect timeout is 3 seconds but the read timeout is 180 seconds, so a slow server
		// can block the caller for up to three minutes before the timeout turns into the
		// no-internet message.
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 180000);
		// Kept in the field rather than a local so that cancel and the finally block below close
		// this same client.
		client = new DefaultHttpClient(httpParams);
		// Defino parametros que se enviaran por el post
		post = new HttpPost(URL);
		// The charset travels as its own header rather than inside Content-type; the entity below
		// is encoded as UTF-8 either way.
		post.setHeader("Content-type", "application/soap+xml");
		post.setHeader("charset", "utf-8");
		try {
			// "UTF8" is a Java alias for UTF-8. If the charset were rejected, the catch only logs
			// it and the request is sent without a body.
			post.setEntity(new StringEntity(raw1, "UTF8"));
		} catch (java.nio.charset.UnsupportedCharsetException e1) {
			e1.printStackTrace();
		}

		// Realizo la llamada al servicio
		
		
		try {
			String res = "";
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			// PortCheck receives the HTTP status code as text. Any non-zero response code counts
			// as a failure, its description becomes msnError, and the caller gets "-1" instead of
			// the body.
			PortCheck checkPort = new PortCheck(String.valueOf(response
					.getStatusLine().getStatusCode()), context);
			if (checkPort.getResponseCode() != 0) {
				msnError = checkPort.getErrorDescription();
				responseString = "-1";
			} else {
				// Reads the entire body as UTF-8; this string is the value returned to the caller.
				responseString = EntityUtils.toString(entity, "UTF-8");
				String charset = EntityUtils.getContentCharSet(
						response.getEntity());
				if (charset == null)
					charset = "UTF-8";
				else
					charset = charset.toUpperCase();
				try {
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(
							new InputStreamReader(is, charset));
					String str = "";

					while ((str = br.readLine()) != null) {
						res += str;
					}

					br.close();
					is.close();
				} catch (Exception e) {
					Log.d("Error Cinecash: ", e.toString());
				}
			}
		} catch (SocketTimeoutException e) {
			msnError = context
					.getString(R.string.mensaje_no_internet_si_base_datos);
			responseString = "-1";
		} catch (IOException e) {
			msnError = context
					.getString(R.string.mensaje_no_internet_si_base_datos);
			responseString = "-1";
		} finally {
			// Runs after success, failure or an abort from cancel, so each call's connections are
			// released.
			client.getConnectionManager().shutdown();
		}
		return responseString;
	}

	/**
	 * Devuelve la respuesta de la llamada al servicio get
	 * 
	 * @param URL
	 *            : Servicio que se quiere consumir
	 * @return Respuesta de la llamada al servicio
	 */
	public String llamadaGET(String URL) {
		// Stays empty when the call fails, so an empty result cannot be told apart from an empty
		// body except through msnError.
		String res = "";

		// Configuración de parámetros para HTTP
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 180000);

		// A local client, unlike in llamadaPostRaw, so cancel cannot reach a GET in progress.
		HttpClient client = new DefaultHttpClient(httpParams);
		HttpGet get = new HttpGet(URL);

		// Defino parametros que se enviaran por el get
		get.setHeader("Content-type", "text/html");
		get.setHeader("charset", "utf-8");

		// Realizo la llamada al servicio
		try {
			HttpResponse response = client.execute(get);
			InputStream is = response.getEntity().getContent();
			// No charset is passed, so the body is decoded with the platform default rather than
			// the charset header set above.
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String str = "";

			// readLine strips line breaks, so a body of several lines comes back joined into one
			// line.
			while ((str = br.readLine()) != null) {
				res += str;
			}

			br.close();
			is.close();
		} catch (SocketTimeoutException e) {
			msnError = context
					.getString(R.string.mensaje_no_internet_si_base_datos);
			res = "";
		} catch (IOException e) {
			msnError = context
					.getString(R.string.mensaje_no_internet_si_base_datos);
			res = "";
		} finally {
			client.getConnectionManager().shutdown();
		}

		return res;
	}

	/**
	 * Converts raw reply text into the standard response. A null reply gives status -2 and a blank
	 * one gives -1; otherwise status and message are read from the XML. For a non-zero status, the
	 * message shown is the local text that MensajesDAO holds for the error number taken from the
	 * server message. Any parse or lookup failure collapses into status -2 with the generic text.
	 */
	private RespuestaCinecash ObtenerRespuestaCinecash(String xml) {
		RespuestaCinecash respuesta = new RespuestaCinecash();

		// Si no hubo respuesta del servicio
		if (xml == null) {
			respuesta = ObtenerErrorGenerico(-2);
		} else {

			// Si la respuesta no es null pero la cadena viene vacia, también
			// es error!!
			if (xml.trim().equals("")) {
				respuesta = ObtenerErrorGenerico(-1);
			} else {

				try {
					// The tag names come from string resources and must match the reply text after
					// ReplaceLabels has rewritten it.
					String cadenaEstatus = context
							.getString(R.string.cinecash_ns2_status);
					String cadenaMensajeError = context
							.getString(R.string.cinecash_ns2_errormessage);

					// Obtenemos los datos estandar...
					HashMap<String, String> datos = parseSimpleResults(xml,
							new String[] { cadenaEstatus, cadenaMensajeError });
					// A missing status tag gives null here, and parseInt throws; the catch maps
					// that to -2.
					respuesta.estatus = Integer.parseInt(datos
							.get(cadenaEstatus));
					if (respuesta.estatus != 0) {
						// The server's message is used only to find the error number; the user
						// sees the locally stored text for that number.
						int numeroError = obtiene_no_error(datos
								.get(cadenaMensajeError));
						MensajesDAO dao = new MensajesDAO(context);
						String mensaje = dao.obtiene_mensaje(numeroError);
						// The DAO is closed right after the single lookup so that no database
						// handle outlives this call.
						dao.close();
						respuesta.mensajeError = mensaje;
					} else
						respuesta.mensajeError = datos.get(cadenaMensajeError);

				} catch (Exception e) {
					respuesta = ObtenerErrorGenerico(-2);
				}

			}

		}

		return respuesta;
	}

	/**
	 * Devuelve un Objeto de la clase RespuestaCinecash usando algunos datos
	 * estandar
	 * 
	 * @param estatus
	 *            : Estatus que se asigna al objeto Respuesta de cinecash
	 * @return respuesta: Objeto con algunos datos estandar
	 */
	private RespuestaCinecash ObtenerErrorGenerico(int estatus) {
		// Every generic error shares this one message string; only the status tells -1 (empty
		// reply or local parse failure) apart from -2 (no reply or unreadable reply).
		RespuestaCinecash respuesta = new RespuestaCinecash();
		respuesta.estatus = estatus;
		respuesta.mensajeError = context
				.getString(R.string.no_hubo_respuesta_servicio_internet);
		return respuesta;
	}

	/**
	 * Metodo para validar si hay una sesion activa ok
	 * 
	 * @param channelId
	 *            : Id del Canal
	 * @param correo
	 *            : Correo del usuario
	 * @param password
	 *            : Password
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash ValidarSesionConReingreso(int channelId,
			String correo, String password) {
		// The channelId parameter is not used here; all three calls take the channel from the
		// R.integer.channel resource.
		RespuestaCinecash respuesta = validarSesionRaw(
				context.getResources().getInteger(R.integer.channel), correo);
		// Status -1 means validarSesionRaw got the HTTP failure sentinel, and 0 means the session
		// is valid; both are returned unchanged. Any other status, whether a server rejection or a
		// local -2, leads to invalidation and a fresh login.
		if (respuesta.estatus != -1 && respuesta.estatus != 0) {
			respuesta = invalidateRaw(
					context.getResources().getInteger(R.integer.channel),
					correo);
			// Login is retried unless invalidation failed locally with a negative status; a
			// positive server error from invalidate still goes on to autenticarRaw.
			if (respuesta.estatus >= 0)
				respuesta = autenticarRaw(context.getResources().getInteger(
						R.integer.channel), correo, password);
		}

		return respuesta;
	}

	/** *****************************TARJETAS DE CREDITO************************* */

	public String tieneSaldo(String tarjeta) {
		// The card number is appended directly to the resource URL. The method returns the body
		// only when it parses to a positive integer, otherwise null. A non-numeric or empty body,
		// which llamadaGET returns on failure, makes Integer.parseInt throw NumberFormatException
		// to the caller.
		String URL = context.getString(R.string.URL_tarjetas) + tarjeta;
		String val = llamadaGET(URL);
		if (Integer.parseInt(val) <= 0) {
			val = null;
		}
		return val;
	}

	/**
	 * Metodo para obtener autenticar al usuario
	 * 
	 * @param channelId
	 *            : Id del Canal
	 * @param correo
	 *            : Correo del usuario
	 * @param password
	 *            : Password
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash autenticarRaw(int channelId, String correo,
			String password) {
		// In secure mode the identifier becomes the CipherAES output for the e-mail, a space, then
		// the getDivece value. The assignment happens only if the whole expression succeeds, so a
		// ciphering exception leaves the plain e-mail in place.
		String cinePolisId = correo;
		if (saveChannel) {
			try {
				// The instance exists only to hand the context to CipherAES before the static
				// cipher and getDivece calls.
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				cinePolisId = CipherAES.cipher(correo, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String URL = context.getString(SECURITY_SERVICE);
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sec=\"http://www.cinepolis.com.mx/ewallet/ws/security/SecurityService/\" xmlns:aut=\"http://www.cinepolis.com.mx/ewallet/ws/security/authenticateSchema\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		// The password is sent only as the PasswordUtils.sha1base64password result, and the
		// identifier is XML-escaped. channelId appears both in the session-less header and in the
		// input data.
		raw1 += "<soapenv:Body><sec:authenticate><arg0><in><aut:headerWithoutSession><ewal:channelId>"
				+ channelId
				+ "</ewal:channelId></aut:headerWithoutSession><aut:inputData><aut:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</aut:cinepolisId><aut:password>"
				+ PasswordUtils.sha1base64password(password)
				+ "</aut:password><aut:channelId>"
				+ channelId
				+ "</aut:channelId></aut:inputData></in></arg0></sec:authenticate></soapenv:Body>";
		raw1 += "</soapenv:Envelope>";

		String res = llamadaPostRaw(URL, raw1);
		RespuestaCinecash respuesta = new RespuestaCinecash();
		// The "-1" sentinel becomes status -2 with the network message from msnError, and XML
		// parsing is skipped.
		if (res.compareTo("-1") == 0) {
			respuesta.estatus = -2;
			respuesta.mensajeError = msnError;
		} else {
			if (res != null && res != "") {
				// ReplaceLabels rewrites the reply before any tag lookup; every later parse of res
				// works on this rewritten text.
				ReplaceLabels replace = new ReplaceLabels(res);
				res = replace.getReturnRes();
			}
			respuesta = ObtenerRespuestaCinecash(res);
		}
		// On success the token is read from the reply and saved with the e-mail and password under
		// the keys that the other calls read back. A parse failure in this block replaces the
		// accepted login with the generic status -1, and nothing is saved.
		if (respuesta.estatus == 0) {
			try {
				HashMap<String, String> datos = parseSimpleResults(
						res,
						new String[] { context
								.getString(R.string.cinecash_ns9_token) });
				respuesta.datos = datos.get(context
						.getString(R.string.cinecash_ns9_token));
				SharedPreferences mPrefs = context.getSharedPreferences(
						"cinecash", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = mPrefs.edit();
				// This "Token" key is the one that getUser, getBalance, the history calls and the
				// payment calls send as their session token.
				edit.putString("Token", (String) respuesta.datos);

				CipherAES cipher = new CipherAES();
				try {
					password = CipherAES.cipher(password);
				} catch (Exception e) {
					e.printStackTrace();
				}
				edit.putString("cinecash_password", password);
				// transferFromBank takes its account identifier from this key rather than from a
				// parameter.
				edit.putString("cinecash_correo", correo);
				// commit writes synchronously, so the token is stored before this method returns
				// to a caller that may issue the next request.
				edit.commit();

			} catch (Exception e) {
				respuesta = ObtenerErrorGenerico(-1);
			}
		}

		return respuesta;
	}

	/**
	 * Metodo para validar si hay una sesion activa
	 * 
	 * @param channelId
	 *            : Id del Canal
	 * @param correo
	 *            : Correo del usuario
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash validarSesionRaw(int channelId, String correo) {
		String cinePolisId = correo;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				cinePolisId = CipherAES.cipher(correo, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The endpoint is resolved from the static id chosen by the most recent constructor.
		String URL = context.getString(SECURITY_SERVICE);
		SharedPreferences preferences = context.getSharedPreferences(
				"cinecash", Context.MODE_PRIVATE);
		// Unlike the other calls, this one reads the token from the
		// CinepolisContracts.CINCASH_TOKEN_LEGACY key, not from "Token".
		String token = preferences.getString(
				CinepolisContracts.CINCASH_TOKEN_LEGACY, "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sec=\"http://www.cinepolis.com.mx/ewallet/ws/security/SecurityService/\" xmlns:val=\"http://www.cinepolis.com.mx/ewallet/ws/security/validateSessionSchema\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += " <soapenv:Header/>";
		raw1 += "<soapenv:Body><sec:validateSession><!--Optional:--><arg0><in><val:inputMessage><ewal:messageHeader><ewal:channelId>"
				+ channelId
				+ "</ewal:channelId><ewal:token>"
				+ token
				+ "</ewal:token><ewal:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</ewal:cinepolisId></ewal:messageHeader></val:inputMessage><val:cinepolisId>"
				+ escaparXml(cinePolisId) + "</val:cinepolisId></in></arg0></sec:validateSession></soapenv:Body></soapenv:Envelope>";

		String res = llamadaPostRaw(URL, raw1);
		// This is the only call that turns the "-1" sentinel into status -1 with msnError.
		// ValidarSesionConReingreso relies on that value to skip the re-login on network failure.
		if (res != null && res != "") {
			if (res.compareTo("-1") == 0) {
				RespuestaCinecash respuesta = new RespuestaCinecash();
				respuesta.mensajeError = msnError;
				respuesta.estatus = -1;
				return respuesta;
			} else {
				ReplaceLabels replace = new ReplaceLabels(res);
				res = replace.getReturnRes();
			}

		}
		// An empty or null reply is handled by ObtenerRespuestaCinecash, which gives -1 or -2.
		return ObtenerRespuestaCinecash(res);
	}

	/**
	 * Metodo para invalidar la sesion del usuario
	 * 
	 * @param channelId
	 *            : Id del Canal
	 * @param correo
	 *            : Correo del usuario
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash invalidateRaw(int channelId, String correo) {
		String cinePolisId = correo;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				cinePolisId = CipherAES.cipher(correo, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String URL = context.getString(SECURITY_SERVICE);
		String raw1 = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ "  xmlns:sec=\"http://www.cinepolis.com.mx/ewallet/ws/security/SecurityService/\" xmlns:inv=\"http://www.cinepolis.com.mx/ewallet/ws/security/invalidateSessionSchema\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		raw1 += "<soapenv:Body><sec:invalidateSession><arg0><in><inv:headerWithoutSession><ewal:channelId>"
				+ channelId
				+ "</ewal:channelId></inv:headerWithoutSession><inv:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</inv:cinepolisId></in></arg0></sec:invalidateSession></soapenv:Body>";
		raw1 += "</soapenv:Envelope>";
		// A "-1" sentinel is not singled out here. It goes through ReplaceLabels, fails XML
		// parsing and returns as status -2 with the generic text, so msnError is not surfaced.
		String res = llamadaPostRaw(URL, raw1);
		if (res != null && res != "") {
			ReplaceLabels replace = new ReplaceLabels(res);
			res = replace.getReturnRes();
		}
		return ObtenerRespuestaCinecash(res);
	}

	/**
	 * Metodo para obtener los datos del usuario
	 * 
	 * @param correo
	 *            : Correo del usuario
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash getUser(int channelId, String correo) {
		String cinePolisId = correo;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				cinePolisId = CipherAES.cipher(correo, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SharedPreferences mPrefs = context.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		// The token saved by autenticarRaw is sent; an empty string is sent when no login has
		// stored one.
		String token = mPrefs.getString("Token", "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:user=\"http://cinepolis.com.mx/ewallet/ws/user/UserService/\" xmlns:get=\"http://www.cinepolis.com.mx/ewallet/ws/user/getUserSchema\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		raw1 += "<soapenv:Body><user:getUser><arg0><in><get:inputMessage><ewal:messageHeader><ewal:channelId>"
				+ channelId
				+ "</ewal:channelId><ewal:token>"
				+ token
				+ "</ewal:token><ewal:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</ewal:cinepolisId></ewal:messageHeader></get:inputMessage><get:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</get:cinepolisId></in></arg0></user:getUser></soapenv:Body>";
		raw1 += "</soapenv:Envelope>";
		// Uses the user service endpoint, while the balance, history and payment calls use the
		// operation endpoint.
		String URL = context.getString(USER_SERVICE);
		String res = llamadaPostRaw(URL, raw1);
		if (res != null && res != "") {
			ReplaceLabels replace = new ReplaceLabels(res);
			res = replace.getReturnRes();
		}
		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(res);
		if (respuesta.estatus == 0) {
			try {
				HashMap<String, String> datos;
				// The literal is matched against the rewritten reply. When secondLastName is an
				// empty element it is left out of the lookup, because parseSimpleResults reads the
				// first child of each found element and an empty element has none.
				if (!res.contains("<secondLastName></secondLastName>"))
					datos = parseSimpleResults(res, new String[] {
							context.getString(R.string.cinecash_ns2_name),
							context.getString(R.string.cinecash_ns2_firstlastname),
							context.getString(R.string.cinecash_ns2_secondlastname),
							context.getString(R.string.cinecash_ns2_code),
							context.getString(R.string.cinecash_ns2_phonenumber),
							context.getString(R.string.cinecash_ns2_cellphone) });
				else
					datos = parseSimpleResults(res, new String[] {
							context.getString(R.string.cinecash_ns2_name),
							context.getString(R.string.cinecash_ns2_firstlastname),
							context.getString(R.string.cinecash_ns2_code),
							context.getString(R.string.cinecash_ns2_phonenumber),
							context.getString(R.string.cinecash_ns2_cellphone) });
				RespuestaCinecash.DatosUsuario datosUsuario = new RespuestaCinecash.DatosUsuario();
				datosUsuario.Nombre = datos.get(context
						.getString(R.string.cinecash_ns2_name));
				datosUsuario.ApellidoPaterno = datos.get(context
						.getString(R.string.cinecash_ns2_firstlastname));
				// ApellidoMaterno falls back to "" when its tag was skipped or absent; the other
				// fields stay null if their tags are missing.
				if (datos.containsKey(context
						.getString(R.string.cinecash_ns2_secondlastname)))
					datosUsuario.ApellidoMaterno = datos.get(context
							.getString(R.string.cinecash_ns2_secondlastname));
				else
					datosUsuario.ApellidoMaterno = "";
				datosUsuario.CP = datos.get(context
						.getString(R.string.cinecash_ns2_code));
				datosUsuario.Telefono = datos.get(context
						.getString(R.string.cinecash_ns2_phonenumber));
				datosUsuario.Celular = datos.get(context
						.getString(R.string.cinecash_ns2_cellphone));
				// datos holds a DatosUsuario only on success; on failure it is not set here.
				respuesta.datos = datosUsuario;
			} catch (Exception e) {
				// Any failure while reading the user fields replaces the whole response with
				// status -2.
				respuesta = ObtenerErrorGenerico(-2);
			}
		}

		return respuesta;
	}

	/**
	 * Metodo para obtener el balance del usuario
	 * 
	 * @param correo
	 *            : Correo del usuario
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash getBalance(int channelId, String correo) {
		String cinePolisId = correo;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				cinePolisId = CipherAES.cipher(correo, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SharedPreferences mPrefs_estatus = context.getSharedPreferences(
				"cinecash", Context.MODE_PRIVATE);
		String token = mPrefs_estatus.getString("Token", "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:get=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/getBalanceSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		raw1 += "<soapenv:Body><ewal:getBalance><arg0><in><get:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></get:inputMessage><get:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</get:cinepolisId></in></arg0></ewal:getBalance></soapenv:Body>";
		raw1 += "</soapenv:Envelope>";
		String URL = context.getString(OPERATION_SERVICE);
		String res = llamadaPostRaw(URL, raw1);
		if (res != null && res != "") {
			ReplaceLabels replace = new ReplaceLabels(res);
			res = replace.getReturnRes();
		}

		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(res);
		if (respuesta.estatus == 0) {
			try {
				HashMap<String, String> datos = parseSimpleResults(
						res,
						new String[] { context.getString(R.string.cinecash_ns21_amount) });
				// The amount text is stored as a Float in datos. A missing or non-numeric amount
				// throws, and the response becomes status -1.
				respuesta.datos = Float.parseFloat(datos.get(context
						.getString(R.string.cinecash_ns21_amount)));
			} catch (Exception e) {
				respuesta = ObtenerErrorGenerico(-1);
			}
		}

		return respuesta;

	}

	/**
	 * Metodo para obtener el historial de transacciones y compras
	 * 
	 * @param correo
	 *            : Correo del usuario
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash getAllTransfers(int channelId, String correo,
			int page) {
		String cinePolisId = correo;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				cinePolisId = CipherAES.cipher(correo, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SharedPreferences mPrefs_transferences = context.getSharedPreferences(
				"cinecash", Context.MODE_PRIVATE);
		String token = mPrefs_transferences.getString("Token", "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:get=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/getAllTransfersSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		// pageNumber selects the page, and totalPagesRequired is true so that the reply carries
		// the page count that the parser reads into maxPages.
		raw1 += "<soapenv:Body><ewal:getAllTransfers><!--Optional:--><arg0><in><get:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></get:inputMessage><get:searchParameters><!--Optional:--><ewal1:cinepolisId>"
				+ escaparXml(cinePolisId)
				+ "</ewal1:cinepolisId><!--Optional:--><ewal1:pageNumber>"
				+ page
				+ "</ewal1:pageNumber><ewal1:totalPagesRequired>true</ewal1:totalPagesRequired></get:searchParameters><get:channelId>"
				+ channelId
				+ "</get:channelId></in></arg0></ewal:getAllTransfers></soapenv:Body></soapenv:Envelope>";

		String URL = context.getString(OPERATION_SERVICE);

		String res = llamadaPostRaw(URL, raw1);
		if (res != null && res != "") {
			ReplaceLabels replace = new ReplaceLabels(res);
			res = replace.getReturnRes();
		}

		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(res);
		TransfersResult resultado;
		// datos always receives a TransfersResult: valido true with the parsed list, or valido
		// false carrying the status message when the call or the parse failed.
		if (respuesta.estatus == 0) {
			try {
				resultado = parseAllTransferResults(
						res,
						context.getString(R.string.cinecash_ns2_transfer),
						new String[] {
								context.getString(R.string.cinecash_ns2_status),
								context.getString(R.string.cinecash_ns2_errormessage),
								context.getString(R.string.cinecash_ns15_totalpagenumber) });
				// valido is set only after parsing finished without throwing.
				resultado.valido = true;

			} catch (Exception e) {
				resultado = new TransfersResult();
				resultado.valido = false;
				resultado.mensaje = respuesta.mensajeError;
			}

		} else {
			resultado = new TransfersResult();
			resultado.valido = false;
			resultado.mensaje = respuesta.mensajeError;
		}
		respuesta.datos = resultado;

		return respuesta;

	}

	/**
	 * Metodo para obtener el historial de compras
	 * 
	 * @param stCorreo
	 *            : Correo del usuario
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash getMovementsByCinepolisId(int channelId,
			String stCorreo, int page) {
		String correo = stCorreo;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				correo = CipherAES.cipher(stCorreo, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SharedPreferences mPrefs_transferences = context.getSharedPreferences(
				"cinecash", Context.MODE_PRIVATE);
		String token = mPrefs_transferences.getString("Token", "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:get=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/getMovementsByCinepolisIdSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		raw1 += "<soapenv:Body><ewal:getMovementsByCinepolisId><!--Optional:--><arg0><in><get:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></get:inputMessage><get:searchParameters><!--Optional:--><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId><!--Optional:--><ewal1:operationState>CONFIRMADA</ewal1:operationState><ewal1:pageNumber>"
				+ page
				+ "</ewal1:pageNumber><ewal1:totalPagesRequired>true</ewal1:totalPagesRequired></get:searchParameters><get:channelId>"
				+ channelId
				+ "</get:channelId></in></arg0></ewal:getMovementsByCinepolisId></soapenv:Body></soapenv:Envelope>";
		String URL = context.getString(OPERATION_SERVICE);

		String res = llamadaPostRaw(URL, raw1);
		if (res != null && res != "") {
			ReplaceLabels replace = new ReplaceLabels(res);
			res = replace.getReturnRes();
		}

		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(res);
		TransfersResult resultado;
		if (respuesta.estatus == 0) {
			try {
				// The purchase parser and the ns10 page-count tag are used here, in place of the
				// transfer parser and the ns15 tag used by getAllTransfers.
				resultado = parsePurchasesResults(
						res,
						context.getString(R.string.cinecash_ns10_purchases),
						new String[] {
								context.getString(R.string.cinecash_ns2_status),
								context.getString(R.string.cinecash_ns2_errormessage),
								context.getString(R.string.cinecash_ns10_totalpagenumber) });
				resultado.valido = true;

			} catch (Exception e) {
				resultado = new TransfersResult();
				resultado.valido = false;
				resultado.mensaje = respuesta.mensajeError;
			}

		} else {
			resultado = new TransfersResult();
			resultado.valido = false;
			resultado.mensaje = respuesta.mensajeError;
		}
		respuesta.datos = resultado;

		return respuesta;

	}

	/**
	 * Metodo para acreditar Certificados de Regalo
	 * 
	 * @param Nip
	 *            : Numero del certificado de regalo
	 * @param channelId
	 *            : Canal
	 * @param stCorreo
	 *            : Correo del usuario
	 * @param monto
	 *            : Monto a acreditar
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash transferFromGiftCertificate(String Nip,
			int channelId, String stCorreo, String monto) {
		String correo = stCorreo;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				correo = CipherAES.cipher(stCorreo, true)
						+ " "
						+ CipherAES.getDivece();
				// The certificate number is ciphered the same way as the identifier. If this
				// second call throws, correo keeps its ciphered form while Nip stays plain.
				Nip = CipherAES.cipher(Nip, true) + " " + CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Mode 0 is Context.MODE_PRIVATE, so this opens the same preferences file the other calls
		// use.
		SharedPreferences mPrefs = context.getSharedPreferences("cinecash", 0);
		String token = mPrefs.getString("Token", "");
		// The transfer date is the current device time, formatted by
		// StringFormatUtils.stringFromDate.
		Date fechaActual = new Date(Calendar.getInstance().getTimeInMillis());

		String raw2 = "";
		raw2 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:tran=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/transferFromGiftCertificateSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw2 += "<soapenv:Header/>";
		raw2 += "<soapenv:Body>";
		raw2 += "<ewal:transferFromGiftCertificate><!--Optional:--><arg0><in>";
		raw2 += "<tran:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></tran:inputMessage>";
		// The amount and card number are inserted as given, without XML escaping; only the
		// identifier is escaped.
		raw2 += "<tran:transfer><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId><ewal1:amount>"
				+ monto
				+ "</ewal1:amount><!--Optional:--><ewal1:transferDate>"
				+ StringFormatUtils.stringFromDate(fechaActual)
				+ "</ewal1:transferDate><ewal1:cardNumber>"
				+ Nip
				+ "</ewal1:cardNumber><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId></tran:transfer>";
		raw2 += "</in></arg0></ewal:transferFromGiftCertificate></soapenv:Body></soapenv:Envelope>";

		String URL = context.getString(OPERATION_SERVICE);

		String res = llamadaPostRaw(URL, raw2);
		if (res != null && res != "") {
			ReplaceLabels replace = new ReplaceLabels(res);
			res = replace.getReturnRes();
		}

		// Only status and message are filled in; datos is left unset for this operation.
		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(res);

		return respuesta;
	}

	/**
	 * Metodo para acreditar saldo desde una tarjeta bancaria
	 * 
	 * @param tarjeta
	 *            : Numero de la tarjeta
	 * @param codigo
	 *            : Codigo de seguridad de la tarjeta
	 * @param mes
	 *            : Mes de expiracion
	 * @param anio
	 *            : Año de expiracion
	 * @param amount
	 *            : Monto a cargar
	 * @param channelId
	 *            : Canal
	 * @param tipoTar
	 *            : Tipo de tarjeta bancaria
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash transferFromBank(String tarjeta, String codigo,
			String mes, String anio, String amount, int channelId,
			String tipoTar) {

		SharedPreferences mPrefs = context.getSharedPreferences("cinecash", 0);
		String token = mPrefs.getString("Token", "");
		// The identifier comes from the e-mail that autenticarRaw saved, so this call needs a
		// prior successful login; without one, an empty string is used.
		String correo = mPrefs.getString("cinecash_correo", "");
		// In secure mode the card number, identifier and security code are ciphered; month, year,
		// card type and amount are always sent as given.
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				tarjeta = CipherAES.cipher(tarjeta, true)
						+ " "
						+ CipherAES.getDivece();
				correo = CipherAES.cipher(correo, true) + " "
						+ CipherAES.getDivece();
				codigo = CipherAES.cipher(codigo, true) + " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Date fechaActual = new Date(Calendar.getInstance().getTimeInMillis());
		String raw2 = "";
		raw2 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:tran=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/transferFromBankCardSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">"
				+ "<soapenv:Header/>" + "<soapenv:Body>";
		raw2 += "<ewal:transferFromBankCard><arg0><in>"
				+ "<tran:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></tran:inputMessage>";
		raw2 += "<tran:transfer><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId><ewal1:amount>"
				+ amount
				+ "</ewal1:amount>"
				+ "<ewal1:cardNumber>"
				+ tarjeta
				+ "</ewal1:cardNumber><ewal1:bankCardType>"
				+ tipoTar
				+ "</ewal1:bankCardType><ewal1:operationType>TRANSFERENCE_FROM_BANKCARD</ewal1:operationType><ewal1:channelId>"
				+ channelId + "</ewal1:channelId></" +
				"tran:transfer>";
		raw2 += "<tran:securityNumber>"
				+ codigo
				+ "</tran:securityNumber><tran:expirationDate><tran:expirationMonth>"
				+ mes
				+ "</tran:expirationMonth><tran:expirationYear>"
				+ anio
				+ "</tran:expirationYear></tran:expirationDate></in></arg0></ewal:transferFromBankCard></soapenv:Body></soapenv:Envelope>";

		String URL = context.getString(OPERATION_SERVICE);

		String res = llamadaPostRaw(URL, raw2);
		if (res != null && res != "") {
			ReplaceLabels replace = new ReplaceLabels(res);
			res = replace.getReturnRes();
		}

		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(res);

		// As with the gift certificate top-up, only status and message come back; nothing is put
		// in datos.
		return respuesta;
	}

	/**
	 * Metodo para registrar un pago con el monedero electronico
	 * 
	 * @param channelId
	 *            : Canal
	 * @param cinepolisId
	 *            : Correo del usuario
	 * @param amount
	 *            : Monto a pagar
	 * @param cinemaId
	 *            : Id del cine
	 * @param cinemaName
	 *            : Nombre del cine
	 * @param ticketQuantity
	 *            : Cantidad de boletos
	 * @param orderId
	 *            : Id de la orden
	 * @param showtimeId
	 *            : Id de la funcion
	 * @param movieName
	 *            : Nombre de la pelicula
	 * @param vistaTransactionId
	 *            : Id de la transaccion en Vista
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash registerEWalletPayment(int channelId,
			String cinepolisId, String amount, String cinemaId,
			String cinemaName, String ticketQuantity, String orderId,
			String showtimeId, String movieName, String vistaTransactionId) {

		String correo = cinepolisId;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				correo = CipherAES.cipher(cinepolisId, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SharedPreferences mPrefs = context.getSharedPreferences("cinecash", 0);
		String token = mPrefs.getString("Token", "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:reg=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/registerEWalletPaymentSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		raw1 += "<soapenv:Body><ewal:registerEWalletPayment><arg0><in><reg:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></reg:inputMessage>";
		raw1 += "<reg:inputData><reg:redeemDetail><ewal1:amount>"
				+ amount.replace(",", ".")
				+ "</ewal1:amount><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId></reg:redeemDetail><reg:detail>"
				+ "<ewal1:cinema><ewal1:id>"
				+ cinemaId
				+ "</ewal1:id><ewal1:name>"
				+ escaparXml(cinemaName)
				+ "</ewal1:name>"
				+ "</ewal1:cinema><ewal1:ticketQuantity>"
				+ ticketQuantity
				+ "</ewal1:ticketQuantity><ewal1:orderId>"
				+ orderId
				+ "</ewal1:orderId>"
				+ "<ewal1:showing><ewal1:showingId>"
				+ showtimeId
				+ "</ewal1:showingId><ewal1:movieName>"
				+ escaparXml(movieName)
				+ "</ewal1:movieName></ewal1:showing><ewal1:vistaTransactionId>"
				+ vistaTransactionId
				+ "</ewal1:vistaTransactionId></reg:detail></reg:inputData>";
		raw1 += "</in></arg0></ewal:registerEWalletPayment></soapenv:Body></soapenv:Envelope>";

		String URL = context.getString(OPERATION_SERVICE);

		String resultadoLlamada = llamadaPostRaw(URL, raw1);
		// The ns16: and ns17: namespace prefixes are removed from the raw text before
		// ReplaceLabels and parsing. A "-1" sentinel passes through unchanged and later fails
		// parsing, which gives status -2.
		resultadoLlamada = resultadoLlamada.replace("ns16:", "");
		resultadoLlamada = resultadoLlamada.replace("ns17:", "");
		if (resultadoLlamada != null && resultadoLlamada != "") {
			ReplaceLabels replace = new ReplaceLabels(resultadoLlamada);
			resultadoLlamada = replace.getReturnRes();
		}
		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(resultadoLlamada);
		if (respuesta.estatus == 0) {
			try {
				HashMap<String, String> datos = parseSimpleResults(
						resultadoLlamada,
						new String[] { context
								.getString(R.string.cinecash_ns16_transactionId) });
				// The transaction id returned in datos is the value that undoEWalletPayment and
				// confirmEWalletPayment expect as transactionId.
				respuesta.datos = datos.get(context
						.getString(R.string.cinecash_ns16_transactionId));
			} catch (Exception e) {
				// A missing transaction id element or an empty one makes parsing throw, and a
				// successful registration then reports status -1.
				respuesta = ObtenerErrorGenerico(-1);
			}

		}
		return respuesta;
	}

	/**
	 * Metodo para deshacer un pago con el monedero electronico
	 * 
	 * @param channelId
	 *            : Canal
	 * @param cinepolisId
	 *            : Correo del usuario
	 * @param amount
	 *            : Monto del pago
	 * @param transactionId
	 *            : Id de la transaccion a deshacer
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash undoEWalletPayment(int channelId,
			String cinepolisId, String amount, String transactionId) {

		String correo = cinepolisId;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				correo = CipherAES.cipher(cinepolisId, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SharedPreferences mPrefs = context.getSharedPreferences("cinecash", 0);
		String token = mPrefs.getString("Token", "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:und=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/undoEWalletPaymentSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		raw1 += "<soapenv:Body><ewal:undoEWalletPayment><arg0><in><und:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></und:inputMessage>";
		raw1 += "<und:undoPaymentDetail><ewal1:amount>"
				+ amount.replace(",", ".")
				+ "</ewal1:amount><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId><ewal1:transactionId>"
				+ transactionId
				+ "</ewal1:transactionId></und:undoPaymentDetail>";
		raw1 += "</in></arg0></ewal:undoEWalletPayment></soapenv:Body></soapenv:Envelope>";

		String URL = context.getString(OPERATION_SERVICE);

		String resultadoLlamada = llamadaPostRaw(URL, raw1);
		if (resultadoLlamada != null && resultadoLlamada != "") {
			ReplaceLabels replace = new ReplaceLabels(resultadoLlamada);
			resultadoLlamada = replace.getReturnRes();
		}
		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(resultadoLlamada);

		return respuesta;
	}

	/**
	 * Metodo para confirmar un pago con el monedero electronico
	 * 
	 * @param channelId
	 *            : Canal
	 * @param cinepolisId
	 *            : Correo del usuario
	 * @param amount
	 *            : Monto del pago
	 * @param orderId
	 *            : Id de la orden
	 * @param transactionId
	 *            : Id de la transaccion
	 * @return RespuestaCinecash: Es una respuesta estandar de cinecash
	 *         utilizada en todos los servicios de cinecash
	 * 
	 * */
	public RespuestaCinecash confirmEWalletPayment(int channelId,
			String cinepolisId, String amount, String orderId,
			String transactionId) {

		String correo = cinepolisId;
		if (saveChannel) {
			try {
				CipherAES cipher = new CipherAES();
				cipher.setContext(context);
				correo = CipherAES.cipher(cinepolisId, true)
						+ " "
						+ CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SharedPreferences mPrefs = context.getSharedPreferences("cinecash", 0);
		String token = mPrefs.getString("Token", "");
		String raw1 = "";
		raw1 += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ewal=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/EWalletOperationService/\" xmlns:con=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletoperation/confirmEWalletPaymentSchema\" xmlns:ewal1=\"http://www.cinepolis.com.mx/ewallet/ws/ewalletSchema\">";
		raw1 += "<soapenv:Header/>";
		raw1 += "<soapenv:Body><ewal:confirmEWalletPayment><arg0><in><con:inputMessage><ewal1:messageHeader><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId><ewal1:token>"
				+ token
				+ "</ewal1:token><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId></ewal1:messageHeader></con:inputMessage>";
		raw1 += "<con:inputData><con:redeemDetail><ewal1:amount>"
				+ amount.replace(",", ".")
				+ "</ewal1:amount><ewal1:cinepolisId>"
				+ escaparXml(correo)
				+ "</ewal1:cinepolisId><ewal1:channelId>"
				+ channelId
				+ "</ewal1:channelId></con:redeemDetail>";
		// orderId and transactionId tie this confirmation to the payment created by
		// registerEWalletPayment.
		raw1 += "<con:orderId>"
				+ orderId
				+ "</con:orderId><con:transactionId>"
				+ transactionId
				+ "</con:transactionId></con:inputData></in></arg0></ewal:confirmEWalletPayment></soapenv:Body></soapenv:Envelope>";

		String URL = context.getString(OPERATION_SERVICE);

		String resultadoLlamada = llamadaPostRaw(URL, raw1);
		if (resultadoLlamada != null && resultadoLlamada != "") {
			ReplaceLabels replace = new ReplaceLabels(resultadoLlamada);
			resultadoLlamada = replace.getReturnRes();
		}
		// Only the standard status and message are returned; callers check estatus == 0 to learn
		// that the confirmation succeeded.
		RespuestaCinecash respuesta = ObtenerRespuestaCinecash(resultadoLlamada);
		return respuesta;
	}

	/**
	 * Parses the whole reply with DOM and, for each requested tag, stores the text of the first
	 * child of the first matching element. Tags that are not found are left out of the map, so
	 * callers get null from get. The default factory is not namespace-aware, so
	 * getElementsByTagName matches the qualified name as written, prefix included. An element that
	 * exists but is empty has no first child and raises NullPointerException.
	 */
	public HashMap<String, String> parseSimpleResults(String result,
			String[] tags) throws ParserConfigurationException, SAXException,
			IOException {
		HashMap<String, String> data = new HashMap<>();
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

		/* parse XML */
		docBuilder.isValidating();
		Document doc = docBuilder.parse(new InputSource(new StringReader(result)));
		// normalize merges adjacent text nodes, so getFirstChild returns the whole text of an
		// element instead of a fragment.
		doc.getDocumentElement().normalize();

		for (int i = 0; i < tags.length; i++) {
			String tag = tags[i];
			NodeList dataItem = doc.getElementsByTagName(tag);
			if (dataItem.getLength() > 0) {
				// When a tag occurs more than once, only its first occurrence in document order is
				// kept.
				String value = dataItem.item(0).getFirstChild().getNodeValue();
				data.put(tag, value);
			}
		}
		return data;
	}

	/**
	 * Reads the status, message and page-count tags the same way as parseSimpleResults. It then
	 * builds one Transfer of type 1 from each element named elementTag, copying the text of each
	 * child whose name equals one of the field tag resources. Child names that match no resource
	 * are ignored, and fields whose child is absent stay null.
	 */
	public TransfersResult parseAllTransferResults(String result,
			String elementTag, String[] extags) throws ParserConfigurationException,
			SAXException, IOException, XPathExpressionException {
		HashMap<String, String> data = new HashMap<>();
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

		/* parse XML */
		docBuilder.isValidating();
		Document doc = docBuilder.parse(new InputSource(new StringReader(result)));
		doc.getDocumentElement().normalize();

		for (int i = 0; i < extags.length; i++) {
			String tag = extags[i];
			NodeList dataItem = doc.getElementsByTagName(tag);
			if (dataItem.getLength() > 0) {
				String value = dataItem.item(0).getFirstChild().getNodeValue();
				data.put(tag, value);
			}
		}
		TransfersResult result2 = new TransfersResult();
		result2.mensaje = data.get(context
				.getString(R.string.cinecash_ns2_errormessage));
		result2.status = data.get(context
				.getString(R.string.cinecash_ns2_status));
		// maxPages is kept as the raw text of the page-count tag; it is null when the reply has no
		// such tag.
		result2.maxPages = data
				.get(context.getString(R.string.cinecash_ns15_totalpagenumber));

		NodeList list = doc.getElementsByTagName(elementTag);
		// The list stays null when no element matches, so callers must accept transfers == null
		// for an empty history.
		if (list.getLength() > 0) {
			result2.transfers = new ArrayList<>();
		}
		for (int i = 0; i < list.getLength(); i++) {
			Transfer transfer = new Transfer();
			// Type 1 marks an entry built from a transfer; parsePurchasesResults uses 2 for
			// purchases.
			transfer.type = 1;

			NodeList list2 = list.item(i).getChildNodes();

			for (int j = 0; j < list2.getLength(); j++) {
				Node nodoItem = list2.item(j);
				String nodeName = nodoItem.getNodeName();
				// Names beginning with "#" are DOM text, comment or CDATA nodes, such as the
				// whitespace between elements; they carry no field.
				if (nodeName.startsWith("#") || nodeName == null) {
					continue;
				}

				Node subNode = nodoItem.getFirstChild();
				// An empty child element has no text node, so it is skipped and the matching field
				// keeps its default.
				if (subNode == null) {
					continue;
				}

				String value = subNode.getNodeValue();

				if (context.getString(R.string.cinecash_ns2_cinepolisid)
						.equals(nodeName))
					transfer.cinepolisId = value;
				else if (context.getString(R.string.cinecash_ns2_amount).equals(
						nodeName))
					transfer.amount = value;
				else if (context.getString(R.string.cinecash_ns2_transferdate)
						.equals(nodeName))
					transfer.transferDate = value;
				else if (context.getString(R.string.cinecash_ns2_cardnumber)
						.equals(nodeName))
					transfer.cardNumber = value;
				else if (context.getString(R.string.cinecash_ns2_operationtype)
						.equals(nodeName))
					transfer.operationType = value;
				else if (context.getString(R.string.cinecash_ns2_transactionid)
						.equals(nodeName))
					transfer.transactionId = value;
				else if (context.getString(R.string.cinecash_ns2_confirmationcode)
						.equals(nodeName))
					transfer.confirmationCode = value;
				else if (context.getString(R.string.cinecash_ns2_channelid)
						.equals(nodeName))
					transfer.channelId = value;

			}
			result2.transfers.add(transfer);

		}
		return result2;
	}

	/**
	 * Reads the header tags like parseAllTransferResults, then builds type 2 entries from purchase
	 * elements. Amount and purchase date come from direct children, and the description comes from
	 * a name element found below the purchase detail child.
	 */
	public TransfersResult parsePurchasesResults(String result,
			String elementTag, String[] extags) throws ParserConfigurationException,
			SAXException, IOException, XPathExpressionException {
		HashMap<String, String> data = new HashMap<String, String>();
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

		/* parse XML */
		docBuilder.isValidating();
		Document doc = docBuilder.parse(new InputSource(new StringReader(result)));
		doc.getDocumentElement().normalize();

		for (int i = 0; i < extags.length; i++) {
			String tag = extags[i];
			NodeList dataItem = doc.getElementsByTagName(tag);
			if (dataItem.getLength() > 0) {
				String value = dataItem.item(0).getFirstChild().getNodeValue();
				data.put(tag, value);
			}
		}
		TransfersResult result2 = new TransfersResult();
		result2.mensaje = data.get(context
				.getString(R.string.cinecash_ns2_errormessage));
		result2.status = data.get(context
				.getString(R.string.cinecash_ns2_status));
		result2.maxPages = data
				.get(context.getString(R.string.cinecash_ns10_totalpagenumber));

		NodeList purchase_list = doc.getElementsByTagName(elementTag);
		if (purchase_list.getLength() > 0) {
			result2.transfers = new ArrayList<Transfer>();

		}
		// Because the loop starts at 1, a reply with exactly one matching element yields an empty,
		// non-null list, while a reply with none leaves the list null.
		for (int i = 1; i < purchase_list.getLength(); i++) // Se omite el primer elemento de la lista
		{
			Transfer transfer = new Transfer();
			transfer.type = 2;
			NodeList purchase_childnodes = purchase_list.item(i)
					.getChildNodes();
			for (int j = 0; j < purchase_childnodes.getLength(); j++) {
				Node purchaseChild = purchase_childnodes.item(j);
				String purchase_subNodeName = purchaseChild.getNodeName();
				if (purchase_subNodeName.startsWith("#")
						|| purchase_subNodeName == null) {
					continue;
				}
				Node purchaseChild_subNode = purchaseChild.getFirstChild();

				if (purchaseChild_subNode == null) {
					continue;
				}
				if (context.getString(R.string.cinecash_ns2_amount).equals(
						purchase_subNodeName)) {
					String value = purchaseChild_subNode.getNodeValue();
					transfer.amount = value;
				} else if (context.getString(R.string.cinecash_ns2_purchasedate)
						.equals(purchase_subNodeName)) {
					String value = purchaseChild_subNode.getNodeValue();
					transfer.transferDate = value;
				} else if (context.getString(R.string.cinecash_ns2_purchasedetail)
						.equals(purchase_subNodeName)) {
					// The walk goes one level below purchaseDetail: it visits the children of the
					// detail element's first child node and takes the text of any child named by
					// the name resource.
					NodeList purchaseDetail_nodeList = purchaseChild_subNode.getChildNodes();
					for (int k = 0; k < purchaseDetail_nodeList.getLength(); k++) {
						final Node purchaseDetail_subNode = purchaseDetail_nodeList
								.item(k);
						if (purchaseDetail_subNode == null)
							continue;
						String purchaseDetail_subNodeName = purchaseDetail_subNode
								.getNodeName();
						if (purchaseDetail_subNodeName.startsWith("#")
								|| purchaseDetail_subNodeName == null)
							continue;
						if (purchaseDetail_subNode.getFirstChild() == null)
							continue;
						if (context.getString(R.string.cinecash_ns2_name).equals(
								purchaseDetail_subNodeName)) {
							final String value = purchaseDetail_subNode
									.getFirstChild().getNodeValue();
							// If several name elements match, the last one visited sets the
							// description.
							transfer.descripcion = value;
						}
					}
				}
			}
			result2.transfers.add(transfer);
		}
		return result2;
	}

	// Escapa los caracteres especiales de XML; un valor nulo se deja tal cual
	private static String escaparXml(String valor) {
		// For example, "Tom & Jerry" is sent as "Tom &amp; Jerry", which keeps the envelope
		// well-formed.
		return valor == null ? null : TextUtils.htmlEncode(valor);
	}

	/**
	 * Reads the stream line by line into one string, with line breaks dropped and the platform
	 * default charset used. Read errors are logged and rethrown, and the reader, which also closes
	 * the wrapped stream, is closed in every case.
	 */
	public String readIt(InputStream is, int len) throws IOException,
			UnsupportedEncodingException {
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					// A failure while closing is only logged, so it cannot replace the text
					// already read or the exception being rethrown.
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

}
