/*
 * Reserves seats for a showing through a SOAP call on a background thread and reports a
 * SetSelectedSeatsResponse to delegado on the UI thread. doInBackground stores the request in a
 * field and branches on idPais. When idPais is 1, it builds the envelope with ksoap2, checks the
 * first response header through PortCheck, then reads the body. Otherwise it concatenates the XML
 * by hand, sends it with Utils.invocarServicioWeb, and maps the Result through
 * parsearRespuestaServicio. Both paths flatten the seats of every ticket area into SelectedSeat
 * entries. Codes set here are 0 for OK, 8 for seats unavailable and 3 for no response, plus 4 for
 * other or unparseable results on the Latam path.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.Asiento;
import com.ia.cinepolis.android.smartphone.compras.BoletoArea;
import com.ia.cinepolis.android.smartphone.compras.display.AsientoDisplay;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.SetSelectedSeatsRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.SetSelectedSeatsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SetSelectedSeatsTask extends AsyncTask<SetSelectedSeatsRequest, Void, SetSelectedSeatsResponse>
{
	public String OptionalClientId;
	public String OptionalClientName;
	public String urlServicio;
	public ArrayList<AsientoDisplay> asientosSeleccionados;

	//Context del activity que ejecutará el servicio.
	public Context context;

	public RespuestasVista.TicketingService delegado;

	private final String KEY_RESULT = "Result";

	public int idPais;
	
	/**
	 * Assigned in doInBackground before either builder runs; both builders read it instead of
	 * taking a parameter.
	 */
	private SetSelectedSeatsRequest setSelectedSeatRequest;

	protected SetSelectedSeatsResponse doInBackground(SetSelectedSeatsRequest...params)
	{
		setSelectedSeatRequest = params[0];
		
		SetSelectedSeatsResponse resultado;
		
		// For example, idPais 1 uses the ksoap2 builder, and 2 or 0 use the hand-built XML.
		if( idPais == 1 )
		{
			resultado = reservarAsientosMexico();
		}
		else
		{
			resultado = reservarAsientosLatam();
		}
		return resultado;
	}

	private SetSelectedSeatsResponse reservarAsientosMexico()
	{
		SetSelectedSeatsResponse resultado = new SetSelectedSeatsResponse();

		Log.d("COMPRACINEPOLIS", "SetSelectedSeats Reservando asientos...");

		String webServiceURL = urlServicio;

		String namespace = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
		String methodName = "SetSelectedSeatsRequest";

		String soapAction = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/SetSelectedSeats";

		// namespace serves as both the root element's namespace and each SelectedSeat child's
		// namespace; methodName becomes the root element's name.
		SoapObject request = new SoapObject(namespace, methodName);
		SoapSerializationEnvelope requestEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		request.addProperty("OptionalClientClass", "WWW");
		request.addProperty("OptionalClientId", OptionalClientId);
		request.addProperty("OptionalClientName", OptionalClientName);
		request.addProperty("CinemaId", setSelectedSeatRequest.cinemaId);
		request.addProperty("SessionId", setSelectedSeatRequest.sessionId);
		request.addProperty("UserSessionId", setSelectedSeatRequest.userSessionId);
		request.addProperty("SeatData", setSelectedSeatRequest.seatData);
		request.addProperty("ReturnOrder", setSelectedSeatRequest.returnOrder);

		// Unnamed container that receives one SelectedSeat child per Asiento.
		SoapObject selectedSeats = new SoapObject();

		// Areas whose seat list is null are skipped. For example, areas holding 2 and 1 seats give
		// 3 SelectedSeat children, in the map's iteration order.
		for (Entry<String, BoletoArea> boletoAreas : setSelectedSeatRequest.selectedSeats.entrySet())
		{
			BoletoArea boletoArea = boletoAreas.getValue();

			if (boletoArea.asientosSeleccionados != null)
			{

				for (Asiento asiento : boletoArea.asientosSeleccionados)
				{
					SoapObject selectedSeat = new SoapObject(namespace, "SelectedSeat");

					selectedSeat.addProperty("AreaCategoryCode", asiento.CodigoArea);
					selectedSeat.addProperty("AreaNumber", asiento.NumeroArea);
					selectedSeat.addProperty("RowIndex", asiento.IdFila);
					selectedSeat.addProperty("ColumnIndex", asiento.IdColumna);

					selectedSeats.addSoapObject(selectedSeat);
				}
			}
		}

		request.addProperty("SelectedSeats", selectedSeats);

		// implicitTypes leaves out xsi type attributes, and setAddAdornments(false) drops ksoap2's
		// id and root attributes, so the body is plain element text.
		requestEnvelope.dotNet = true;
		requestEnvelope.implicitTypes = true;
		requestEnvelope.setAddAdornments(false);
		requestEnvelope.setOutputSoapObject(request);

		// The second argument is the transport timeout in milliseconds.
		HttpTransportSE requestTransport = new HttpTransportSE(webServiceURL, 1800000);

		requestTransport.debug = true;

		try 
		{
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();

			// call returns the response headers, and the value of the first header is handed to
			// PortCheck as the cookie.
			headerList = requestTransport.call(soapAction, requestEnvelope, null);
			String cookie = headerList.get(0).getValue();

			PortCheck portCheck = new PortCheck(cookie, context);

			// A nonzero PortCheck code returns its error at once, so the body is never read.
			if(portCheck.getResponseCode() != 0)
			{
				resultado.errorDescription = portCheck.getErrorDescription();
				resultado.responseCode = portCheck.getResponseCode();
				resultado.success = portCheck.isSuccess();

				return resultado;
			}
		} 
		catch (IOException e) 
		{
			Log.d("COMPRACINEPOLIS", "SetSelectedSeats IOException: " + e.getMessage());
			e.printStackTrace();
		} 
		catch (XmlPullParserException e) 
		{
			Log.d("COMPRACINEPOLIS", "SetSelectedSeats XmlPullParserException: " + e.getMessage());
			e.printStackTrace();
		}

		Log.d("COMPRACINEPOLIS", "SetSelectedSeats Respuesta obtenida...");
		Log.d("COMPRACINEPOLIS", "SetSelectedSeats request: " + requestTransport.requestDump);
		Log.d("COMPRACINEPOLIS", "SetSelectedSeats response: " + requestTransport.responseDump);

		Log.d("CINEPOLIS_ANDROID_BB", "request_SetSelectedSeats: " + requestTransport.requestDump);
		Log.d("CINEPOLIS_ANDROID_BB", "response_SetSelectedSeats: " + requestTransport.responseDump);

		// bodyIn can be null or a non-SoapObject value such as a fault; either case is treated as
		// no response.
		SoapObject resultadoRaw = requestEnvelope.bodyIn instanceof SoapObject ? (SoapObject) requestEnvelope.bodyIn : null;

		if (resultadoRaw == null) {

			resultado.responseCode = 3;
			resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);

		} 
		else 
		{
			// A Result other than OK or SeatsUnavailable leaves responseCode and success at the
			// defaults of SetSelectedSeatsResponse.
			resultado.setResponse(resultadoRaw.getPropertySafelyAsString(KEY_RESULT));

			if (resultado.getResponse().equals("OK")) 
			{
				resultado.responseCode = 0;
				resultado.success = true;
			}
			else if (resultado.getResponse().equals("SeatsUnavailable"))
			{
				// Unlike parsearRespuestaServicio, this branch sets no errorDescription.
				resultado.responseCode = 8;
				resultado.success = false;
			}
		}

		return resultado;
	}

	private SetSelectedSeatsResponse reservarAsientosLatam()
	{
		SetSelectedSeatsResponse resultado = new SetSelectedSeatsResponse();

		// Seat XML is built by appending strings, and the seat values go in unescaped.
		String requestAsientos = "";

		for (Entry<String, BoletoArea> boletoAreas : setSelectedSeatRequest.selectedSeats.entrySet())
		{
			BoletoArea boletoArea = boletoAreas.getValue();

			if (boletoArea.asientosSeleccionados != null)
			{

				for (Asiento asiento : boletoArea.asientosSeleccionados)
				{
					requestAsientos += "<ns:SelectedSeat>";

					requestAsientos += "<ns:AreaCategoryCode>" + asiento.CodigoArea + "</ns:AreaCategoryCode>";
					requestAsientos += "<ns:AreaNumber>" + asiento.NumeroArea + "</ns:AreaNumber>";
					requestAsientos += "<ns:RowIndex>" + asiento.IdFila + "</ns:RowIndex>";
					requestAsientos += "<ns:ColumnIndex>" + asiento.IdColumna + "</ns:ColumnIndex>";

					requestAsientos += "</ns:SelectedSeat>";
				}
			}
		}

		// SeatData is always sent empty on this path, while the ksoap2 path sends
		// request.seatData. Every element uses the ns prefix bound to the data-types namespace.
		String requestString = 
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">"
						+ "<soapenv:Header/>"
						+ "<soapenv:Body>"
						+ "<ns:SetSelectedSeatsRequest>"
						+ "<ns:OptionalClientClass>WWW</ns:OptionalClientClass>"
						+ "<ns:OptionalClientId>" + OptionalClientId + "</ns:OptionalClientId>"
						+ "<ns:OptionalClientName>" + OptionalClientName + "</ns:OptionalClientName>"
						+ "<ns:CinemaId>" + setSelectedSeatRequest.cinemaId + "</ns:CinemaId>"
						+ "<ns:SessionId>" + setSelectedSeatRequest.sessionId + "</ns:SessionId>"
						+ "<ns:UserSessionId>" + setSelectedSeatRequest.userSessionId + "</ns:UserSessionId>"
						+ "<ns:SeatData></ns:SeatData>"
						+ "<ns:ReturnOrder>" + setSelectedSeatRequest.returnOrder + "</ns:ReturnOrder>"
						+ "<ns:SelectedSeats>"
						+  requestAsientos
						+ "</ns:SelectedSeats>"
						+ "</ns:SetSelectedSeatsRequest>"
						+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";

		String respuesta = Utils.invocarServicioWeb(urlServicio, requestString, "ticketing-la.example", "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/SetSelectedSeats");
				

				// A null or empty reply gives code 3 with a localized message read through
				// context, so context must be set.
				if (respuesta!=null && !respuesta.equals(""))
				{
					resultado = parsearRespuestaServicio(respuesta);
				} 
				else 
				{
					resultado.responseCode = 3;
					resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
				}

		return resultado;
	}

	/**
	 * Maps the Result text to a response. For example, "OK" gives 0 with success true,
	 * "SeatsUnavailable" gives 8, and any other text gives 4. An exception while parsing or
	 * casting also gives 4.
	 */
	private SetSelectedSeatsResponse parsearRespuestaServicio(String respuesta)
	{
		SetSelectedSeatsResponse resultado = new SetSelectedSeatsResponse();

		try 
		{
			Map<String, ?> data = Utils.parseSimpleResults(respuesta, new String[]{KEY_RESULT});
			resultado.setResponse((String) data.get(KEY_RESULT));

			if (resultado.getResponse().equals("OK")) 
			{
				resultado.responseCode = 0;
				resultado.success = true;
			} 
			else if (resultado.getResponse().equals("SeatsUnavailable")) 
			{
				resultado.responseCode = 8;
				resultado.errorDescription = "Asientos reservados";
			} 
			else 
			{
				resultado.responseCode = 4;
				resultado.errorDescription = "Error inesperado";
			}
		} 
		catch (Exception e) 
		{
			// Excepcion al intentar parsear la respuesta
			resultado.responseCode = 4;
			resultado.errorDescription = "Excepci\ufffdn al parsear los datos";
			e.printStackTrace();
		}

		return resultado;
	}

	/**
	 * Runs on the UI thread; delegado must be assigned before execute.
	 */
	protected void onPostExecute(SetSelectedSeatsResponse resultado)
	{
		delegado.alReservarAsientos(resultado);
	}
}
