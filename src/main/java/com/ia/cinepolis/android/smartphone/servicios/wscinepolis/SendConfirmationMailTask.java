/*
 * Sends a confirmation mail request through the sendConfirmationMail SOAP operation off the UI
 * thread. doInBackground passes the cinema, reservation and status strings to the server and
 * returns the stStatus text from the reply. onPostExecute hands that text to delegado on the UI
 * thread, whatever it holds. Callers must set webServiceURL and delegado before calling execute.
 */
package com.ia.cinepolis.android.smartphone.servicios.wscinepolis;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.utils.Utils;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SendConfirmationMailTask extends AsyncTask<String, Void, String> {

	public RespuestasWSCinepolis delegado;
	public Context context;
	public String webServiceURL;

	/**
	 * Needs at least three params, in the order cinema, reservation, status. Returns the server's
	 * stStatus, which may be something other than OK. It returns an empty string when no reply
	 * arrived or the reply lacked stStatus; network and parse errors are only logged.
	 */
	@Override
	protected String doInBackground(String... params) {

		String stCine		= params[0];
		String stReserva	= params[1];
		String stStatus		= params[2];
		
		String nameSpace		= "http://tempuri.org/WSCinepolis/WSCartelera";
		String metodo			= "sendConfirmationMail";
		String urlMetodoWS		= nameSpace + "/" + metodo;
		
		Log.d("COMPRACINEPOLIS", "Enviando correo de confirmación sendConfirmationMail...");
		
		String resultadoOperacion = "";
		
		SoapObject objetoSoapRequest;
		SoapSerializationEnvelope objetoSoapEnvelope;
		
		objetoSoapRequest = new SoapObject(nameSpace, metodo);
		objetoSoapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		objetoSoapRequest.addProperty(Utils.crearPropiedadSoap(nameSpace, "stCine", stCine));
		objetoSoapRequest.addProperty(Utils.crearPropiedadSoap(nameSpace, "stReserva", stReserva));
		objetoSoapRequest.addProperty(Utils.crearPropiedadSoap(nameSpace, "stStatus", stStatus));
		
		objetoSoapEnvelope.dotNet = true;
		objetoSoapEnvelope.implicitTypes = true;
		objetoSoapEnvelope.setAddAdornments(false);
		objetoSoapEnvelope.setOutputSoapObject(objetoSoapRequest);
		
		// Timeout in milliseconds, so 1800000 ms is 30 minutes.
		HttpTransportSE http = new HttpTransportSE(webServiceURL, 1800000);
		http.debug = true;
		try {
			http.call(urlMetodoWS, objetoSoapEnvelope);
		}
		catch(IOException ioe) {
			Log.d("COMPRACINEPOLIS", "sendConfirmationMail IOException: " + ioe.getMessage());
            ioe.printStackTrace();
		}
		catch(XmlPullParserException xppe) {
			Log.d("COMPRACINEPOLIS", "sendConfirmationMail XmlPullParserException: " + xppe.getMessage());
            xppe.printStackTrace();
		}
		
		SoapObject resultadoRaw = objetoSoapEnvelope.bodyIn instanceof SoapObject ? (SoapObject)objetoSoapEnvelope.bodyIn : null;
		
		if(resultadoRaw != null){
			
			if(resultadoRaw.hasProperty("stStatus")) {
				resultadoOperacion = resultadoRaw.getPropertyAsString("stStatus");
				// Only "OK" counts as success; any other value is logged but still returned.
				if(resultadoOperacion.equals("OK")) {
					Log.d("COMPRACINEPOLIS", "sendConfirmationMail Orden completada");
				} else {
					Log.e("COMPRACINEPOLIS", "sendConfirmationMail Resultado diferente de OK al enviar correo: ");
				}
			} else {
				Log.e("COMPRACINEPOLIS", "sendConfirmationMail Error al completar compra, no existe par\ufffdmetro stStatus");
			}
		} else {
			Log.e("COMPRACINEPOLIS", "sendConfirmationMail Error al completar compra");
		}
		
		return resultadoOperacion;
	}

	/**
	 * Called even when sending failed, so the listener has to check for "OK" itself rather than
	 * rely on the method name.
	 */
	@Override
	protected void onPostExecute(String result) {
		delegado.onSendConfirmationMailSuccess(result);
	}

}
