package com.ia.cinepolis.android.smartphone.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.compras.ErrorConnection;
import com.ia.cinepolis.android.smartphone.exceptions.CustomNetworkException;
import com.ia.cinepolis.android.smartphone.exceptions.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 * 
 * Logica de conexion al servidor, esta no hace todo tipo de metodos, unicamente
 * los que fueron necesarios
 * 
 */
public class Connection {

	public static final String CHARSET = "UTF-8";
	public static final String REQUEST_METHOD_POST = "POST";
	public static final String REQUEST_METHOD_GET = "GET";
	public static final String REQUEST_METHOD_PUT = "PUT";
	public static final String REQUEST_METHOD_DELETE = "DELETE";
	public static enum CONNECTION_TYPE {JSON_POST, JSON_PUT, JSON_DELETE, GET}
	
	public static final String DATETIME_FORMAT = "dd/MM/yyyy HH:mm:ss";
	public static final String KEY_JSON_OBJECT = "KEY_JSON_OBJECT";
	/**
	 * Captured when the class loads, so the application instance must exist before Connection is
	 * first used.
	 */
	private static Context context = Aplicacion.getInstance().getApplicationContext();

	
	/**
	 * Enviar una peticion al servidor y parsear la respuesta
	 * 
	 * @param urlString
	 * @param connectionType
	 * @param params
	 * @param headers
	 * @param secondsTimeOut
	 * @param responseTypeClass
	 * @param sslPinningCertificates
	 * @return
	 * @throws CustomNetworkException
	 * @throws ParseException
	 */
	public static <T extends Serializable> T send(String urlString, CONNECTION_TYPE connectionType, Map<String, Object> params, Map<String,String> headers, int secondsTimeOut,
			Type responseTypeClass, String[] sslPinningCertificates) throws CustomNetworkException, ParseException
	{
		// Fails fast with OFFLINE before any network work when no network is connected.
		if (!isOnline())
		{
			throw new CustomNetworkException(CustomNetworkException.TypeException.OFFLINE);
		}
		else
		{
			HttpURLConnection urlConnection = null;
			try 
			{
				// Only GET carries params in the URL; the other types send the KEY_JSON_OBJECT
				// entry as a JSON body.
				if (connectionType.equals(CONNECTION_TYPE.GET)) 
				{
					urlString = setParamsToURL(urlString, params);
				}
				Log.e("VisaCheckout",urlString);
				
				urlConnection = createBaseHttpsURLConnection(urlString, headers, secondsTimeOut, sslPinningCertificates);
				urlConnection = setConnectionType(urlConnection, connectionType, params);
				
				// For non-GET requests the body write has already opened the connection, so this
				// call does nothing then.
				urlConnection.connect();
				int httpResult =urlConnection.getResponseCode(); 
				// Only 200 counts as success; 201 or 204 take the error path.
				if(httpResult==HttpURLConnection.HTTP_OK)
				{
				   InputStream in = urlConnection.getInputStream();
				   String ansUrl=inputStreamToString(in);
				   urlConnection.disconnect();
				   // Cuando el Responde regresa un OK se parsea a tipo Object
				   return jsonToObject(ansUrl, responseTypeClass);
				   			   
				  
				}else
				{
				   // getErrorStream may return null, and an empty body parses to null; either case
				   // ends as EXCEPTION in the generic catch below.
				   InputStream in = urlConnection.getErrorStream();
				   String ansUrl=inputStreamToString(in);
				   ErrorConnection errorConnection = (ErrorConnection)jsonToObject(ansUrl, ErrorConnection.class);
				   
				   Log.e("VisaCheckout","HttpResult = " + httpResult + ", Response = " + ansUrl);
				   throw new CustomNetworkException(CustomNetworkException.TypeException.HTTP_STATUS_ERROR, httpResult,errorConnection.message, errorConnection.statusCode);
				}
			}
			catch (SSLException ex)
			{
				// SSLException is a subclass of IOException, so this catch must stay first; every
				// TLS failure is reported as PINNING_ERROR.
				ex.printStackTrace();
				throw new CustomNetworkException(CustomNetworkException.TypeException.PINNING_ERROR);
			} 
			catch (IOException ex) 
			{
				ex.printStackTrace();
				throw new CustomNetworkException(CustomNetworkException.TypeException.IO_EXCEPTION);
			} 
			catch (CustomNetworkException ex) {
				// Rethrown unchanged so HTTP_STATUS_ERROR keeps its status and message instead of
				// becoming EXCEPTION below. A ParseException from jsonToObject falls into the
				// generic catch below.
				ex.printStackTrace();
				throw ex;
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
				throw new CustomNetworkException(CustomNetworkException.TypeException.EXCEPTION);
			}
			finally
			{
				if (urlConnection != null)
				{
					urlConnection.disconnect();
				}
			}
		}
	}

	/**
	 * Construir la URL para una petición GET añadiendo parámetros.
	 * @param url
	 * @param params
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private static String setParamsToURL(String url, Map<String, Object> params) throws UnsupportedEncodingException 
	{
		for (Map.Entry<String, Object> entry : params.entrySet()) 
		{
			// Every value must be non-null, since toString is called on it.
			url = addParameterToURL(url, entry.getKey(), entry.getValue().toString());
		}
		return url;
	}
	
	
	/**
	 * Crear la conexión a HTTP o HTTPS según sea el caso 
	 * @param urlString
	 * @param headers
	 * @param secondsTimeOut
	 * @param sslPinningCertificates
	 * @return
	 * @throws Exception
	 */
	private static HttpURLConnection createBaseHttpsURLConnection(String urlString, Map<String,String> headers,int secondsTimeOut,String[] sslPinningCertificates) throws Exception
	{
		URL url = new URL (urlString);
		HttpURLConnection con;
		// With an https URL the certificate array must not be null, because its length is read.
		if (urlString.startsWith("https") && sslPinningCertificates.length > 0)
		{
			con = (HttpsURLConnection) url.openConnection();
		}
		else
		{
			con = (HttpURLConnection)url.openConnection();
		}
		// Seconds to milliseconds: 30 becomes 30000. 0 means no timeout.
		con.setReadTimeout(secondsTimeOut * 1000);
		con.setConnectTimeout(secondsTimeOut * 1000);

		con.setDoInput(true);
		
		
		// headers must not be null; pass an empty map when there are none.
		for(Map.Entry<String, String> e :headers.entrySet())
		{
			con.setRequestProperty(e.getKey(), e.getValue());			
		}
		
		return con;
	} 
	
	/**
	 * Asignar el metodo HTTP; salvo en GET, se envia como cuerpo JSON el
	 * objeto guardado en params bajo KEY_JSON_OBJECT
	 * @param httpURLConnection
	 * @param connection_type
	 * @param params
	 * @return
	 * @throws ProtocolException
	 * @throws IOException
	 */
	private static HttpURLConnection setConnectionType(HttpURLConnection httpURLConnection, CONNECTION_TYPE connection_type,Map<String, Object> params) throws ProtocolException, IOException
	{
		switch (connection_type) 
		{
			case GET:
					httpURLConnection.setRequestMethod(REQUEST_METHOD_GET);
					// GET returns early: no Content-Type and no body.
					return httpURLConnection;
			case JSON_POST:
					httpURLConnection.setRequestMethod(REQUEST_METHOD_POST);
					break;
			case JSON_PUT:
					httpURLConnection.setRequestMethod(REQUEST_METHOD_PUT);
					break;
			case JSON_DELETE:
					httpURLConnection.setRequestMethod(REQUEST_METHOD_DELETE);
					break;
			default:
					break;
		}
		// Must be set before getOutputStream, which opens the connection and freezes the request
		// headers.
		httpURLConnection.setRequestProperty( "Content-Type", "application/json" );

		// If the key is missing, Gson serializes null and the body is the text null.
		Object jsonObject = params.get(KEY_JSON_OBJECT);
		Gson gson = new GsonBuilder().setDateFormat(
				DATETIME_FORMAT).create();
		String json = gson.toJson(jsonObject);
		OutputStream out = httpURLConnection.getOutputStream();
		// getBytes uses the platform default charset, which is UTF-8 on Android.
		out.write(json.getBytes());
		out.close();
		return httpURLConnection;
	}


	
	/**
	 * Validar si existe red ya sea wifi o la red del carrier del dispositivo, 
	 * para las peticiones al servidor
	 * @return
	 */
	public static boolean isOnline() 
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network_info = cm.getActiveNetworkInfo();
		return (network_info != null && network_info.isConnected());
	}

	public static String addParameterToURL(String url, String name,String value) throws UnsupportedEncodingException 
	{
		// Inserts before any fragment and picks '?' or '&': "a?x=1#f" with b="c d" gives
		// "a?x=1&b=c+d#f".
		int qpos = url.indexOf('?');
		int hpos = url.indexOf('#');
		char separador = qpos == -1 ? '?' : '&';
		StringBuilder segmento = new StringBuilder();
		segmento.append(separador).append(URLEncoder.encode(name, CHARSET)).append('=').append(URLEncoder.encode(value, CHARSET));
		return hpos == -1 ? url + segmento : url.substring(0, hpos)+ segmento + url.substring(hpos);
	}

	
	/**
	 * Parsear el inputStream "in" en una cadena para regresarlo.
	 * @param in
	 * @return String
	 * @throws IOException
	 */
	private static String inputStreamToString(InputStream in) throws IOException 
	{
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		// Bytes are gathered whole and decoded once, so multibyte characters split across
		// 1024-byte reads survive.
		try
		{
			while ((length = in.read(buffer)) != -1) 
			{
				result.write(buffer, 0, length);
			}
		}
		finally
		{
			in.close();
		}
		return result.toString(CHARSET);
	}

	/**
	 * Any Gson failure becomes ParseException without the cause; an empty string returns null. The
	 * result is cast to T unchecked.
	 */
	public static <T extends Serializable> T jsonToObject(String json,Type typeClass) throws ParseException 
	{
	   try
	   {
		   Gson gson = new GsonBuilder().setDateFormat(DATETIME_FORMAT).create();

		   return gson.fromJson(json, typeClass);			
	   }
	   catch (Exception ex)
	   {
		   throw new ParseException(ParseException.TypeParseException.JSON_TO_OBJECT);
	   }
	}
}
