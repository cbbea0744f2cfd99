/*
 * Fetches the ticket types for one cinema session from a REST endpoint on a background thread. It
 * turns the JSON into TicketType objects sorted by area category code and passes the response
 * object to the delegate on the main thread. Callers set idConjunto, idShowtime and delegado
 * before execute. Network, HTTP and JSON failures and a non-zero ResponseCode are all reported as
 * responseCode 4, each with a different errorDescription.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.dataservice;

import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.vo.TicketType;
import com.ia.cinepolis.android.smartphone.vo.vista.dataservice.GetTicketTypeListResponse;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTicketTypesListTaskNew extends AsyncTask<Void, Void, GetTicketTypeListResponse> 
{
	/**
	 * These are keys of the JSON response; each ticket must carry every field read in
	 * parseResponse, or the whole response fails.
	 */
	private static String JSON_TICKETS = "Tickets";
	private static String JSON_TICKET_AVAILABLE = "QuantityAvailablePerOrder";
	private static String JSON_TICKET_AREA = "AreaCategoryCode";
	private static String JSON_TICKET_ALLOCATED = "IsAllocatedSeating";
	private static String JSON_TICKET_TYPE = "TicketTypeCode";
	private static String JSON_TICKET_DESCRIPTION = "Description";
	private static String JSON_TICKET_PRICE = "PriceInCents";
	private static String JSON_TICKET_SECUENCE = "DisplaySequence";
	
	public String urlServicio;
	public RespuestasVista.DataService delegado;
	public String idConjunto;
	public String idShowtime;
	public int idPais = 0;
	public String optionalClientClass;
	
	@Override
	protected GetTicketTypeListResponse doInBackground(Void... arg0)
	{
		GetTicketTypeListResponse resultado = new GetTicketTypeListResponse();
		
		// The cinema and session ids become path segments; a null id becomes the text null in the
		// URL.
		String urlString = "https://api.example/WSVistaWebClient/RESTData.svc/cinemas/" +  
									idConjunto + "/" +
									"sessions/" +
									idShowtime + "/" +
									"tickets?salesChannelFilter=WWW&userSessionId=1q2w3e4r&includeDynamicallyPricedTickets=true";
		
		try
		{
			URL url = new URL(urlString);
			
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			try
			{
			
			// Allows 3 s to connect and 180 s to wait for data.
			urlConnection.setConnectTimeout(3000);
		    urlConnection.setReadTimeout(180000);
		    
			// getInputStream throws for an HTTP error status, which reaches the outer catch as
			// code 4.
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			try
			{
	    
			resultado = parseResponse(in);
			}
			finally
			{
				// The stream is closed before disconnect runs, and a failure while closing is
				// ignored, so it cannot turn a parsed result into code 4.
				try
				{
					in.close();
				}
				catch (IOException ignored)
				{
				}
			}
			}
			finally
			{
				urlConnection.disconnect();
			}
		}catch (Exception e)
		{	
			Log.e("COMPRACINEPOLIS", "Error al realizar la petici\ufffdn", e);
			
			resultado.responseCode = 4;
			resultado.errorDescription = "La peticion esta mal formada";
		}
		
		return resultado;
	}
	
	/**
	 * Realiza el parseo del JSON regresado por la llamada al servicio
	 * 
	 * @param in
	 * @return
	 */
	protected GetTicketTypeListResponse parseResponse(InputStream in)
	{
		GetTicketTypeListResponse resultado = new GetTicketTypeListResponse();
		
		StringBuilder builder = new StringBuilder();
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		
		String thisLine = "";
		
		ArrayList<TicketType> ticketTypes = new ArrayList<TicketType>();
		
		try
		{
			// Lines are joined without separators, which JSON does not need.
			while (((thisLine = reader.readLine()) != null)) 
			{
				builder.append(thisLine);				
			}
			
			Log.d("COMPRACINEPOLIS", builder.toString());
			
			JSONObject jsonObject = new JSONObject(builder.toString());
			
			// getInt throws JSONException when ResponseCode is missing, which ends in code 4
			// below.
			int responseCode = jsonObject.getInt("ResponseCode");
			
			if (responseCode == 0)
			{
				JSONArray tickets = jsonObject.getJSONArray(JSON_TICKETS);
				
				for (int i = 0; i < tickets.length(); i++)
				{
					JSONObject ticket = tickets.getJSONObject(i);
					
					TicketType ticketType = new TicketType();
					// A missing field in any ticket throws and discards every ticket already read.
					ticketType.Qty = ticket.getInt(JSON_TICKET_AVAILABLE);
					ticketType.OptionalAreaCatSequence = ticket.getString(JSON_TICKET_AREA);
					ticketType.TicketTypeCode = ticket.getString(JSON_TICKET_TYPE);
					ticketType.ticketTypeDescription = ticket.getString(JSON_TICKET_DESCRIPTION);
					ticketType.PriceInCents = ticket.getInt(JSON_TICKET_PRICE);
					
					ticketTypes.add(ticketType);
				}
				
				// Sorts by AreaCategoryCode ignoring case; Collections.sort is stable, so tickets
				// with the same code keep the order the service sent.
				Collections.sort(ticketTypes, new TicketTypeComparator());
				Collections.sort(ticketTypes, new TicketTypeComparator());
				
				resultado.responseCode = 0;
				resultado.success = true;
				resultado.ticketTypes = ticketTypes;
			} 
			else
			{
				Log.e("COMPRACINEPOLIS", "Error al leer respuesta " + responseCode);
				
				resultado.responseCode = 4;
				resultado.errorDescription = "Codigo de error: " + responseCode;
			}
		}
		catch (IOException e)
		{
			Log.e("COMPRACINEPOLIS", "Error al leer respuesta", e);
			
			resultado.responseCode = 4;
			resultado.errorDescription = "Error al leer respuesta";
		}
		catch (JSONException e)
		{
			Log.e("COMPRACINEPOLIS", "Error al parsear respuesta a json", e);
			
			resultado.responseCode = 4;
			resultado.errorDescription = "Error al parsear respuesta";
		}
		
		return resultado;
	}
	
	@Override
	protected void onPostExecute(GetTicketTypeListResponse resultado)
	{
		// delegado must be set before execute, because it is called without a null check.
		delegado.AlObtenerPrecioBoletos(resultado);
	}
	
	class TicketTypeComparator implements Comparator<TicketType> 
    {
        public int compare(TicketType ticket1, TicketType ticket2)
        {        	
        	// getString never returns null, so both sides have a value; case is ignored, so a1 and
        	// A1 compare equal.
        	return ticket1.OptionalAreaCatSequence.compareToIgnoreCase(ticket2.OptionalAreaCatSequence);
        }
    }
}
