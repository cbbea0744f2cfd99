/*
 * Asks the ticketing SOAP service, on a background thread, to reset the expiry of the order held
 * under a user session id, then hands the service's Result string back on the UI thread.
 * doInBackground picks the request builder by idPais: 1 takes the Mexico path, which may encrypt
 * the session id first, and any other value takes the Latin America path. The caller must set
 * urlServicio, the client id and name, context, idPais and delegado before execute, and must pass
 * the session id as the first parameter.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.utils.Utils;

import java.util.Map;

public class ResetOrderExpiryTask extends AsyncTask<String, Void, String> {
	
	/**
	 * Both client fields are concatenated into the request XML as they are, with no escaping.
	 */
	public String OptionalClientId;
	public String OptionalClientName;
	
	public String urlServicio;
	
	

	//Context del activity que ejecutará el servicio.
	public Context context;
	
	/**
	 * Element name that Utils.parseSimpleResults extracts from the SOAP response.
	 */
	private final String KEY_RESULT = "Result";
	
	public int idPais;

	/**
	 * Only params[0], the user session id, is read.
	 */
	protected String doInBackground(String... params) {
		Log.d("COMPRACINEPOLIS","Regenerando sesi\ufffdn");
		
		String result;
		
		// For example, idPais 1 goes to resetearSesionMexico, while 0 or 2 goes to
		// resetearSesionLatam.
		if( idPais == 1 )
		{
			result = resetearSesionMexico(params[0]);
		}
		else
		{
			result = resetearSesionLatam(params[0]);
		}
		return result;
	}
	
	
	private String resetearSesionMexico(String userSessionId)
	{
		String USessionId = userSessionId;
		
		// CipherAES.context is assigned through the class, so it is a static field, and it is set
		// before isChannelSave runs.
		CipherAES AES = new CipherAES();
		CipherAES.context = context;
	
    	// When the channel check passes, the id sent is the cipher output, a space, then
    	// getDivece(). If cipher throws, USessionId still holds the plain id because it was
    	// assigned first.
    	if(AES.isChannelSave(context))
    	{
			try 
			{
				USessionId = CipherAES.cipher(userSessionId, true) + " " + CipherAES.getDivece();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
    	}
   
		String requestString = 
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient."+
				"ServiceContracts/1\" xmlns:ns1=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\"><soapenv:Header/>"+
				"<soapenv:Body><ns:ResetOrderExpiryRequest><ns1:OptionalClientClass>WWW</ns1:OptionalClientClass><ns1:OptionalClientId>" + OptionalClientId + "</ns1:OptionalClientId>" +
				"<ns1:OptionalClientName>" + OptionalClientName + "</ns1:OptionalClientName><ns:UserSessionId>" + USessionId +
				"</ns:UserSessionId></ns:ResetOrderExpiryRequest></soapenv:Body></soapenv:Envelope>";
	      
	    // Same call as the Latam path apart from the host argument and the possibly encrypted
	    // session id.
	    String respuesta = Utils.invocarServicioWeb(urlServicio, requestString, "ticketing-mx.example", "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/ResetOrderExpiry");
	    String resultado="";
	    
	    // resultado stays "" when the response is null or empty, or when parsing or the String
	    // cast throws, because the exception is swallowed.
	    if (respuesta!=null && !respuesta.equals("")) 
		{
	    	try 
	    	{

			    Map<String, ?> resultado_data = Utils.parseSimpleResults(respuesta, new String[]{KEY_RESULT});
			    resultado = (String) resultado_data.get(KEY_RESULT);
			 
			} 
	    	catch (Exception e) 
			{

			}
		}
		return resultado;
	}
	/**
	 * Sends the same envelope as the Mexico path but with the session id unchanged.
	 */
	private String resetearSesionLatam(String userSessionId)
	{
		String requestString = 
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient."+
				"ServiceContracts/1\" xmlns:ns1=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\"><soapenv:Header/>"+
				"<soapenv:Body><ns:ResetOrderExpiryRequest><ns1:OptionalClientClass>WWW</ns1:OptionalClientClass><ns1:OptionalClientId>" + OptionalClientId + "</ns1:OptionalClientId>" +
				"<ns1:OptionalClientName>" + OptionalClientName + "</ns1:OptionalClientName><ns:UserSessionId>" + userSessionId +
				"</ns:UserSessionId></ns:ResetOrderExpiryRequest></soapenv:Body></soapenv:Envelope>";
	      
	    String respuesta = Utils.invocarServicioWeb(urlServicio, requestString, "ticketing-la.example", "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/ResetOrderExpiry");
	    String resultado="";
	    
	    if (respuesta!=null && !respuesta.equals("")) 
		{
	    	try 
	    	{

			    Map<String, ?> resultado_data = Utils.parseSimpleResults(respuesta, new String[]{KEY_RESULT});
			    resultado = (String) resultado_data.get(KEY_RESULT);
			 
			} 
	    	catch (Exception e) 
			{

			}
		}
		return resultado;
		
	}
	/**
	 * Callback that receives the Result value, or "" when there was no usable response.
	 */
	public interface OnResult
	{
		void ResetOrderExpiry(String result);
	}
	
	public OnResult delegado;
	
	/**
	 * Runs on the UI thread after doInBackground returns; delegado must be assigned before
	 * execute.
	 */
	protected void onPostExecute(String resultado)
	{
		delegado.ResetOrderExpiry(resultado);
	}
}
