/*
 * Queries the getEstado SOAP operation for a purchase's status off the UI thread and hands a
 * key/value map back to a listener. doInBackground sends the web session id, unwraps the .NET
 * DataSet in the reply (getEstadoResult, diffgram, NewDataSet, Table) and copies the status, paid
 * flag and booking number into the map. onPostExecute then passes that map, or null, to delegado
 * on the UI thread. The caller must set webServiceURL and delegado before calling execute.
 */
package com.ia.cinepolis.android.smartphone.servicios.wscinepolis;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetEstadoCompraTask extends AsyncTask<String, Void, HashMap<String,String>> {
	
	/**
	 * Each key names a field read from the reply and is reused as that field's key in the returned
	 * map.
	 */
	public static final String RESULTADO = "stStatus";
	public static final String RESULTADO_ORDEN_PAGADA = "OrderH_strPaid";
	public static final String RESULTADO_VISTA_BOOKING_NUMBER = "OrderH_intVistaBookingNumber";
	
	public interface ResultadoServicioConfirmacion {
		void onGetEstadoResult(HashMap<String,String> resultado);
		void onBackPressed();
	}
	
	/**
	 * Must be non-null by the time the task finishes, since onPostExecute calls it directly.
	 */
	public ResultadoServicioConfirmacion delegado;
	public Context context;
	public String webServiceURL;
	
	/**
	 * params[0] is the web session id. Network and parse errors are only logged, so bodyIn then
	 * holds no SoapObject and the method returns null.
	 */
	@Override
	protected HashMap<String,String> doInBackground(String... params) {
		
		Log.d("COMPRACINEPOLIS", "Verificando status compra getEstado...");

		HashMap<String, String> resultadosServicio = null;
		
		String nameSpace		= "http://tempuri.org/WSCinepolis/WSCartelera";
		String metodo			= "getEstado";
		String urlMetodoWS		= nameSpace + "/" + metodo;
		
		SoapObject objetoSoapRequest;
		SoapSerializationEnvelope objetoSoapEnvelope;
		
		objetoSoapRequest = new SoapObject(nameSpace, metodo);
		objetoSoapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		objetoSoapRequest.addProperty(Utils.crearPropiedadSoap(nameSpace, "stWebSessionID", params[0]));
		// stStatus is sent empty because it is an output the server fills in and is read back from
		// the reply below.
		objetoSoapRequest.addProperty(Utils.crearPropiedadSoap(nameSpace, "stStatus", ""));
		
		objetoSoapEnvelope.dotNet = true;
		objetoSoapEnvelope.implicitTypes = true;
		objetoSoapEnvelope.setAddAdornments(false);
		objetoSoapEnvelope.setOutputSoapObject(objetoSoapRequest);
		// The timeout is in milliseconds: 1800000 ms is 30 minutes.
		HttpTransportSE http = new HttpTransportSE(webServiceURL, 1800000);
		http.debug = true;
		try {
			http.call(urlMetodoWS, objetoSoapEnvelope);
		}
		catch(IOException ioe) {
			Log.d("COMPRACINEPOLIS", "getEstado IOException: " + ioe.getMessage());
			ioe.printStackTrace();
		}
		catch(XmlPullParserException xppe) {
			Log.d("COMPRACINEPOLIS", "getEstado XmlPullParserException: " + xppe.getMessage());
			xppe.printStackTrace();
		}
		
		Log.d("COMPRACINEPOLIS", "getEstado Respuesta obtenida...");
		// A fault or a missing body leaves this null, which leads to a null result.
		SoapObject resultadoRaw = objetoSoapEnvelope.bodyIn instanceof SoapObject ? (SoapObject)objetoSoapEnvelope.bodyIn : null;

		if(resultadoRaw != null){
			if(resultadoRaw.hasProperty(RESULTADO)) {
				resultadosServicio = new HashMap<String, String>();
				resultadosServicio.put(RESULTADO, resultadoRaw.getPropertyAsString(RESULTADO));
				Object resultadoObj = resultadoRaw.hasProperty("getEstadoResult") ? resultadoRaw.getProperty("getEstadoResult") : null;
				SoapObject xmlResultado = resultadoObj instanceof SoapObject ? (SoapObject)resultadoObj : null;
				if(xmlResultado != null && xmlResultado.hasProperty("diffgram")) {
					xmlResultado = (SoapObject)xmlResultado.getProperty("diffgram");
					if(xmlResultado.hasProperty("NewDataSet")) {
						xmlResultado = (SoapObject)xmlResultado.getProperty("NewDataSet");
						if(xmlResultado.hasProperty("Table")) {
							xmlResultado = (SoapObject)xmlResultado.getProperty("Table");
							resultadosServicio.put(RESULTADO_ORDEN_PAGADA, xmlResultado.getPropertyAsString(RESULTADO_ORDEN_PAGADA));
							resultadosServicio.put(RESULTADO_VISTA_BOOKING_NUMBER, xmlResultado.getPropertyAsString(RESULTADO_VISTA_BOOKING_NUMBER));
						}
					}
				} else {
					// When getEstadoResult is absent or has no diffgram, the status already stored
					// is discarded and null is returned. If diffgram exists but NewDataSet or
					// Table is missing, the map keeps only stStatus.
					resultadosServicio = null;
				}
			} else {
				Log.e("COMPRACINEPOLIS", "getEstado Error al completar compra, no existe par\ufffdmetro " + RESULTADO);
			}
		} else {
			Log.e("COMPRACINEPOLIS", "getEstado Error al completar compra");
		}
		
		return resultadosServicio;
	}
	
	@Override
	protected void onPostExecute (HashMap<String,String> resultado ) {
		delegado.onGetEstadoResult(resultado);
	}

}
