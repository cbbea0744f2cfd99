/*
 * Cancels the order for a user session on the ticketing service and gives the service's Result
 * text as the task result. doInBackground passes the first argument, the session id, to one of two
 * senders chosen by country id. One sender builds the request with ksoap2 and may encrypt the id;
 * the other posts a hand-written envelope through Utils. When the Result reads "ok" in any letter
 * case, either sender clears the application's push campaign data.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class CancelOrderTask extends AsyncTask<String, Void, String> {

	public String urlServicio;
	
	public Context context;
	/**
	 * A value of 1 selects the ksoap2 sender; any other value selects the hand-written envelope
	 * sender.
	 */
	public int idPais;
	public String OptionalClientId;
	public String OptionalClientName;
	
	private final String KEY_RESULT = "Result";
	
	@Override
	protected String doInBackground(String... params) {
		// Only the first argument is used, as the session id.
		return idPais == 1 ? cancelarSesionMexico(params[0]) : cancelarSesionLatam(params[0]);
	}
	
	private String cancelarSesionMexico(String sessionId){
		Log.d("COMPRACINEPOLIS", "CancelOrder Cancelando orden...");
    	
        String webServiceURL = urlServicio;
        String namespace = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1";        
        String namespace2 = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
        String methodName = "CancelOrderRequest";
        String soapAction = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/CancelOrder";
        SoapObject clientInfo = new SoapObject(namespace, methodName);

        //Info usuario
        PropertyInfo unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientClass", "WWW");
        clientInfo.addProperty(unameProp);
		unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientId", OptionalClientId);
    	clientInfo.addProperty(unameProp);
    	unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientName", OptionalClientName);
    	clientInfo.addProperty(unameProp);
    	
    	CipherAES cipher = new CipherAES();
    	CipherAES.context = context;
    	boolean save = cipher.isChannelSave(context);
    	// When isChannelSave reports true, the id is sent encrypted, followed by a space and the
    	// device value. If encryption throws, the plain id is sent.
    	if(save){
    		try {
				sessionId = CipherAES.cipher(sessionId, true)+" "+CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
		clientInfo.addProperty("UserSessionId", sessionId);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(clientInfo);
        
        HttpTransportSE ht = new HttpTransportSE(webServiceURL, 1800000);
        ht.debug = true;
        
        // Transport and parse failures are only logged, and the outcome is then judged from
        // bodyIn.
        try{
        	ht.call(soapAction, envelope);
        } catch (IOException e) {
        	Log.d("COMPRACINEPOLIS", "CancelOrder IOException: " + e.getMessage());
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            Log.d("COMPRACINEPOLIS", "CancelOrder XmlPullParserException: " + e.getMessage());	
        	e.printStackTrace();
        }
        Log.d("COMPRACINEPOLIS", "CancelOrder Respuesta obtenida...");
        // If no SOAP object came back, the method returns null instead of a Result string.
        SoapObject response = envelope.bodyIn instanceof SoapObject ? (SoapObject)envelope.bodyIn : null;
		String errorCode = null;
		if (response != null) {
			errorCode = response.getPropertyAsString("Result");
			resetAplicationPushData(errorCode.toLowerCase());
        }
		else {
			Log.e("COMPRACINEPOLIS", "CancelOrder Error al cancelar orden");
		}
		return errorCode;
	}
	
	/**
	 * Field values are XML-escaped before being placed into the hand-built envelope. Returns ""
	 * when no reply arrives or parsing fails. A reply without Result also gives "", because the
	 * null passed to resetAplicationPushData throws and is caught.
	 */
	private String cancelarSesionLatam(String sessionId){
		String resultado = "";
		String requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " + 
				"xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1\" " +
				"xmlns:ns1=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">" +
				"<soapenv:Header/><soapenv:Body><ns:CancelOrderRequest>" +
				"<ns1:OptionalClientClass>WWW</ns1:OptionalClientClass>" +
				"<ns1:OptionalClientId>" + escapeXml(OptionalClientId) + "</ns1:OptionalClientId>" +
				"<ns1:OptionalClientName>" + escapeXml(OptionalClientName) + "</ns1:OptionalClientName>" +
				"<ns:UserSessionId>" + escapeXml(sessionId) + "</ns:UserSessionId>" +
				"</ns:CancelOrderRequest></soapenv:Body></soapenv:Envelope>";
		String respuesta = Utils.invocarServicioWeb(urlServicio, requestString, "www.ticketing-host.example", 
				"http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/CancelOrder");
		if(respuesta != null && !respuesta.equals("")){
			try{
				HashMap<String,String> resultados = Utils.parseSimpleResults(respuesta, 
						new String[] {KEY_RESULT});
				resultado = resultados.get(KEY_RESULT);
				resetAplicationPushData(resultado);
			}catch(Exception e){
				resultado = "";
			}
		}
		
		return resultado;
	}
	
	// Escapes XML special characters; null is kept as is
	private static String escapeXml(String value){
		return value == null ? null : TextUtils.htmlEncode(value);
	}
	
	/**
	 * The comparison ignores case, so "OK" and "ok" both clear the data; a null result throws.
	 */
	private void resetAplicationPushData(String result){
		if(result.toLowerCase().equals("ok")){
			((Aplicacion)context.getApplicationContext()).clearPushCampaingData();
		}
	}
}
