/*
 * Cancels one booking through a SOAP RefundBooking call on a background thread, then reports an
 * integer code to the delegate on the main thread. cancelarOrden builds and sends the request, and
 * parsearRespuestaServicio pulls ResultCode out of the raw response text. When that code is 0 or
 * 39, eliminarCompra removes the booking from the purchases kept in shared preferences. Negative
 * codes are local: -1 means PortCheck gave a non-zero code or the response was empty, and -2 means
 * a connection, XML or number parse failure.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.bookingService;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class RefundBooking extends AsyncTask<Void, Void, Integer> 
{		
	/**
	 * Name of the response element whose text becomes the integer result.
	 */
	private final String KEY_EXTENDED_RESULT_CODE = "ResultCode";
	
	public String urlServicio;
	
	public Context context;
	
	public RespuestasVista.BookingService delegado;

	public String bookingNumber = "";
	
	public String cinemaId = "";
	
	/**
	 * The service URL comes from a string resource, so every instance targets the same endpoint;
	 * the booking number is also the value eliminarCompra matches against saved orders.
	 */
	public RefundBooking(Context c, String bookingNumber, String cinemaId, RespuestasVista.BookingService delegado)
	{
		context = c;
		this.bookingNumber = bookingNumber;
		this.cinemaId = cinemaId;
		urlServicio = context.getString(R.string.bookingservice_mexico);
		this.delegado = delegado;
	}
	
	@Override
	protected Integer doInBackground(Void... params) 
	{
		int resultado = cancelarOrden();
		
		return resultado;
	}
	
	private int cancelarOrden()
	{
		String webServiceURL								= urlServicio;
		final String namespace							= "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1";
		String methodName										= "RefundBookingRequest";
		final String soapAction								= "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/RefundBooking";
		SoapObject request          				= new SoapObject(namespace ,methodName);
		SoapSerializationEnvelope envelope	= new SoapSerializationEnvelope(SoapEnvelope.VER11);
		HttpTransportSE androidHttpTransport;		
		List<HeaderProperty> headerPropertyArrayList = new ArrayList<HeaderProperty>();
		
		request.addProperty("BookingNumber", bookingNumber);
		request.addProperty("CinemaId", cinemaId);
		
		// These are ksoap2 settings for a .NET-style service: implicitTypes drops xsi:type
		// attributes, and disabling adornments omits id and root attributes.
		envelope.dotNet									= true;
		envelope.implicitTypes					= true;
		envelope.setAddAdornments(false);
		envelope.setOutputSoapObject(request);
		
		// The timeout is in milliseconds, so 1800000 ms is 30 minutes.
		androidHttpTransport = new HttpTransportSE(webServiceURL, 1800000);
	
		// debug keeps the raw reply in responseDump, which the code below parses; without it
		// responseDump stays null and every call ends in -1.
		androidHttpTransport.debug = true;
		
		try
		{
			headerPropertyArrayList = androidHttpTransport.call(soapAction, envelope, null);

			// Only the value of the first response header goes to PortCheck, and any non-zero code
			// it reports returns -1 before the body is read.
			PortCheck pc = new PortCheck(headerPropertyArrayList.get(0).getValue(), context);
			
			if (pc.getResponseCode() != 0)
			{
				return -1;
			}
		} 
		catch (IOException e)
		{
			Log.e("RefundBooking", "Error CancelBooking", e);
			// Error de conexion
			return -2;
		} 
		catch (XmlPullParserException e)
		{
			Log.e("RefundBooking", "Error CancelBooking", e);
			e.printStackTrace();
			return -2;
		}
		
		int resultado = 0;
		
		// The result code is taken from the raw dump rather than from the envelope body; an absent
		// or empty dump counts as failure (-1).
		if (androidHttpTransport.responseDump != null && !androidHttpTransport.responseDump.equals(""))
		{
			resultado = parsearRespuestaServicio(androidHttpTransport.responseDump);
			
			// Codes 0 and 39 both remove the booking from local storage; any other code, including
			// the negative ones, leaves it saved.
			if (resultado == 0 || resultado == 39)
			{
				eliminarCompra(bookingNumber);
			}
		}
		else
		{
			resultado = -1;
		}
		
		return resultado;
	}
	
	/**
	 * Parsear la respuesta del servicio en Mexico para cancelar la orden
	 * @param responseDump
	 * @return
	 */
	private int parsearRespuestaServicio(String responseDump) 
	{
		int resultado = 0;
		
		try
		{
			String[] elementosBuscar = new String[]
			{
				KEY_EXTENDED_RESULT_CODE
			};
			
			HashMap<String, String> map = Utils.parseSimpleResults(responseDump, elementosBuscar);
			
			try
			{
				// parseInt throws NumberFormatException for null or non-numeric text, so a missing
				// ResultCode maps to -2 like a connection error.
				resultado = Integer.parseInt(map.get(KEY_EXTENDED_RESULT_CODE));
			}
			catch (NumberFormatException e)
			{
				Log.e("RefundBooking", "Error parseo", e);
				
				resultado = -2;
			}
		}
		catch (Exception e)
		{
			Log.e("RefundBooking", "Error CancelBooking", e);
			resultado = -2;
		}
		
		return resultado;
	}
	
	/**
	 * Tambien borramos la compra del preferences
	 * @param bookingNumber
	 */
	public void eliminarCompra(String bookingNumber)
	{
		// Saved purchases are a JSON array string under key misCompras in the private
		// comprasGuardadas preferences.
		SharedPreferences misCompras = context.getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE);
		
		String misComprasJSON = misCompras.getString("misCompras", "");
		
		ArrayList<Orden> listaCompras = new ArrayList<Orden>();
		
		try
		{
			JSONArray jsons = new JSONArray(misComprasJSON);
			
			// Conservar todas las ordenes excepto la cancelada
			Gson gson = new Gson();
		
			Orden orden = null;
			// Every order whose VistaBookingNumber differs is kept, so every entry with the
			// cancelled number is dropped.
			for (short i = 0; i < jsons.length(); i++)
			{
				orden = gson.fromJson(jsons.get(i).toString(), Orden.class);
				
				if (!orden.VistaBookingNumber.equals(bookingNumber))
				{
					listaCompras.add(orden);
				}
			}
		}
		catch (JSONException e1)
		{
			Log.e("MisCompras", "Error Json", e1);
		}
		
		SharedPreferences.Editor e = misCompras.edit();
		
		// An empty remainder removes the key instead of writing an empty array.
		if (listaCompras.size() == 0)
		{
			e.remove("misCompras");
		}
		else
		{
			Gson gson = new Gson();
			JSONArray arr = new JSONArray();
			
			// Each order is put as its Gson JSON string, so the array holds string elements; the
			// read loop accepts this because it turns each element into text before Gson parses
			// it.
			for (short i = 0; i < listaCompras.size(); i++)
			{
				arr.put(gson.toJson(listaCompras.get(i)));
			}

			e.putString("misCompras", arr.toString());
		}
		
		e.apply();
	}

	@Override
	protected void onPostExecute(Integer resultado) 
	{
		// A null delegate drops the result.
		if (delegado != null)
			delegado.onCancelBooking(resultado);
	}
}
