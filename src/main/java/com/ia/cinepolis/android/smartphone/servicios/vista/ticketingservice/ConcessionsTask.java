/*
 * Adds or removes one concession item on a ticketing session through a SOAP call, then updates the
 * commission on the shared Orden. `type` chooses between the add and removal envelopes and is also
 * appended to the SOAPAction. After the call, `doInBackground` sets `orden.comision`. It uses the
 * returned total only for idPais 1 with an OK add, and sets 0 otherwise. `orden`, `type`,
 * `IdItem`, the client id and name, `urlServicio`, `delegado` and `loading` must be set before
 * `execute`. Only add results reach the delegate.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.compras.CompraCinepolis;
import com.ia.cinepolis.android.smartphone.compras.FragmentConfirmacionDatos;
import com.ia.cinepolis.android.smartphone.compras.FragmentoDatosUsuario;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.ConcessionsRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.ConcessionsResponse;

import java.util.HashMap;

public class ConcessionsTask extends AsyncTask<ConcessionsRequest, Void, ConcessionsResponse>
{

	public  FragmentoDatosUsuario 		delegado;
	public FragmentConfirmacionDatos delegadoBack;
	public CompraCinepolis delegadoBackButton;
	public Context context = null;
	private ConcessionsRequest ConcessionsRequest;
	private  ConcessionsResponse resultado;
	public  String urlServicio;
	/**
	 * Despite its name, this key reads the TotalValueCents tag, while KEY_STATE reads Result.
	 */
	private final String KEY_RESULT 	= "TotalValueCents";
	public 		    Orden orden;
	public 		    String IdItem;
	public 			String OptionalClientId;
	public 			String OptionalClientName;
	public 			ProgressDialog loading;
	/**
	 * "AddConcessions" selects the add envelope; any other value builds a removal request.
	 */
	public 			String type = "";
	public 			boolean statusBack = true;
	private final String KEY_STATE 	= "Result";
	
	public ConcessionsResponse getResultado() {
		return resultado;
	}

	public void setResultado(ConcessionsResponse resultado) {
		this.resultado = resultado;
	}

	@Override
	protected ConcessionsResponse doInBackground(ConcessionsRequest... params) 
	{
		Log.d("Consessions", "Inicio de consesiones ...");
		// Only the first argument is used.
		ConcessionsRequest = params[0];
		// Also stored in the field, so getResultado returns it after the task runs.
		resultado = concessionMexico();
		
		// orden must be non-null here, for both add and removal.
		if ((orden.idPais == 1))
		{
			if (!type.equals("AddConcessions")){
				orden.comision = 0.0f;
			}else{
				// Example: response "15000" and totalCompra "12000" give (15000 - 12000) / 100 =
				// 30.0; a non-numeric value throws NumberFormatException.
				if (resultado.getResponseState() != null && resultado.responseState.equals("OK")) {
					// Commission is the difference between the new total and the purchase total, in currency units
					orden.comision = (   (Float.valueOf(resultado.response) - Float.valueOf(orden.totalCompra))/100 );
					orden.comisionTempo = (   (Float.valueOf(resultado.response) - Float.valueOf(orden.totalCompra))/100 );
					// The session id is kept as the concession id only after a successful add.
					orden.idConcession = ConcessionsRequest.userSessionId;
				}
			}
		}else{
			// Any idPais other than 1 resets the commission whatever the service answered.
			orden.comision = 0.0f;
		}
		
		return resultado;
	}
	
	private ConcessionsResponse concessionMexico()
	{
		ConcessionsResponse resultado = new ConcessionsResponse();
		String requestString = "";
		String cinemaID = "";
		new CipherAES();

		try {

			cinemaID = ConcessionsRequest.CinemaId ;

		} catch (Exception e) {
			e.printStackTrace();
		}

		if(type.equals("AddConcessions")){

			// Set before the request is sent, so it stays true even when the call fails.
			orden.comisionRealizada = true;

			// Sends one Concession with IdItem and Quantity, a fixed client class and ReturnOrder
			// true.
			requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
								+" xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1\""
								+" xmlns:ns1=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">"
								+"<soapenv:Header/>"
								+"<soapenv:Body>"
								    +"<ns:AddConcessionsRequest>"
								 	+"<ns1:OptionalClientClass>WWW</ns1:OptionalClientClass>"
								 	+"<ns1:OptionalClientId>"+OptionalClientId+"</ns1:OptionalClientId>"
								    +"<ns1:OptionalClientName>"+OptionalClientName+"</ns1:OptionalClientName>"
								 	+"<ns:UserSessionId>"+ConcessionsRequest.userSessionId+"</ns:UserSessionId>"
								    +"<ns:CinemaId>"+cinemaID+"</ns:CinemaId>"
									 +"<ns:Concessions>"
									  +"<ns:Concession>"
								       +"<ns1:ItemId>"+IdItem+"</ns1:ItemId>"
								       +"<ns1:Quantity>"+ConcessionsRequest.Quantity+"</ns1:Quantity>"
								      +"</ns:Concession>"
								     +"</ns:Concessions>"
								     +"<ns:ReturnOrder>true</ns:ReturnOrder>"
								  	+"</ns:AddConcessionsRequest>"
								 +"</soapenv:Body>"
								+"</soapenv:Envelope>";
		}else{
			// The removal envelope puts every element in the DataTypes namespace, unlike the add
			// envelope's two namespaces.
			requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
					+ "xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">"
					+ "<soapenv:Header/>"
					+ "<soapenv:Body>"
					+ "<ns:RemoveConcessionsRequest>"
					+ "<ns:OptionalClientClass>WWW</ns:OptionalClientClass>"
					+ "<ns:OptionalClientId>"+OptionalClientId+"</ns:OptionalClientId>"
					+ "<ns:OptionalClientName>"+OptionalClientName+"</ns:OptionalClientName>"
					+ "<ns:UserSessionId>"+ConcessionsRequest.userSessionId+"</ns:UserSessionId>"
					+ "<ns:ConcessionRemovals>"
					+ "<ns:ConcessionRemoval>"
					+ "<ns:ItemId>"+IdItem+"</ns:ItemId>"
					+ "<ns:Quantity>"+ConcessionsRequest.Quantity+"</ns:Quantity>"
					+ "</ns:ConcessionRemoval>"
					+ "</ns:ConcessionRemovals>"
					+ "<ns:ReturnOrder>true</ns:ReturnOrder>"
					+ "</ns:RemoveConcessionsRequest>"
					+ "</soapenv:Body>"
					+ "</soapenv:Envelope>";
		}
		
		String respuesta;
		// The SOAPAction is the fixed base plus type, e.g. ".../1/AddConcessions".
		respuesta = Utils.invocarServicioWeb(urlServicio, requestString,  "services.ticketing-mx.example" , "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/"+type);
		
		if (respuesta != null && respuesta.equals("") == false)
		{
			resultado = parsearRespuestaServicio(respuesta);
		}
		else
		{
			// The response state stays unset here, so the null check in doInBackground skips the
			// commission update.
			resultado.errorDescription = "No hubo respuesta del servicio";
		}
		return resultado;
	}
	
	private ConcessionsResponse parsearRespuestaServicio(String respuesta)
	{
		ConcessionsResponse resultado = new ConcessionsResponse();
		
		try
		{
			String[] names = { KEY_RESULT, KEY_STATE };
			
			HashMap<String, String> resultadosParseados = Utils.parseSimpleResults(respuesta, names);
			resultado.setResponseState(resultadosParseados.get(KEY_STATE));
			
			// States other than OK and UnexpectedError leave the response and errorDescription
			// unset.
			if (resultado.getResponseState().equals("OK")) 
			{
				resultado.setResponse(resultadosParseados.get(KEY_RESULT));
				
			} 
			else if (resultado.getResponseState().equals("UnexpectedError")) 
			{
				resultado.errorDescription = "Error inesperado";
				resultado.setResponse("0");
			}
		}
		catch(Exception e)
		{
			// Response "0" marks a failed parse for callers reading the total.
			resultado.errorDescription = "Excepci\u00f3n al parsear los datos";
			resultado.setResponse("0");
			e.printStackTrace();
		}
		return resultado;
	}
	
	@Override
	protected void onPostExecute(ConcessionsResponse result) 
	{
		// Removal results are dropped; for an add, `loading` must be non-null because it is
		// dismissed after the delegate call.
		if(type.equals("AddConcessions")){
			delegado.terminarcionAdelante(result);
				loading.dismiss();
		}
	}
}
