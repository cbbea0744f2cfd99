/*
 * Builds and sends the SOAP request that adds the chosen ticket types to a ticketing session, then
 * turns the reply into an AddTicketsResponse for a delegate. The caller fills the public fields
 * and starts the task with one request. doInBackground stores that request and picks one of two
 * request builders by country id. Both builders send the envelope with ksoap2, check the first
 * response header's value through PortCheck, and hand the raw reply text to the shared parser.
 * onPostExecute then passes the result, on the UI thread, to the delegate.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.AddTicketsRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.AddTicketsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class AddTicketsTask extends AsyncTask<AddTicketsRequest, Void, AddTicketsResponse> {

	/**
	 * Set from the first execute argument in doInBackground and read by both request builders, so
	 * it is null until the task runs.
	 */
	private AddTicketsRequest addTicketsRequest;
	/**
	 * Receives the result in onPostExecute; it must be set before execute, or the post step throws
	 * a NullPointerException.
	 */
	public RespuestasVista.TicketingService delegado;
	public String urlServicio;
	
	/**
	 * Used to read the no-response message string and passed to PortCheck; it must be set before
	 * execute.
	 */
	public Context context;
	/**
	 * A value of 1 selects the Mexico request layout; any other value selects the Latam layout.
	 */
	public int idPais;
	public String OptionalClientId;
	public String OptionalClientName;
    /**
     * When not empty, this loyalty id is added to every ticket type that is sent. It must not be
     * null, because both builders call equals on it.
     */
    public String idPaseAnual = "";
    
    /**
     * Element names the parser pulls out of the raw reply text.
     */
    private final String KEY_RESULT = "Result";
    private final String KEY_SEAT_DATA = "SeatData";
    private final String KEY_BOOKING_FEE = "BookingFeeValueCents";
    private final String KEY_TOTAL = "TotalValueCents";
	
	@Override
	protected AddTicketsResponse doInBackground(AddTicketsRequest... params) {
		// Only the first argument is used; calling execute with no argument makes this line throw.
		addTicketsRequest = params[0];
		AddTicketsResponse resultado = null;
		if(idPais == 1)
			resultado = generarOrdenMexico();
		else
			resultado = generarOrdenLatam();
		return resultado;
	}

	/**
	 * Mexico layout: plain session fields, only positive quantities, a halved quantity for
	 * promotion lines, an empty member scheme on each line, and a 30 minute timeout.
	 */
	private AddTicketsResponse generarOrdenMexico(){
		AddTicketsResponse resultado = new AddTicketsResponse();
		
        String webServiceURL = urlServicio;
        String namespace = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1";        
        String namespace2 = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
        String methodName = "AddTicketsRequest";
        String soapAction = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/AddTickets";
        SoapObject clientInfo = new SoapObject(namespace, methodName);
        PropertyInfo unameProp = null;
        int envelopeVersion = SoapEnvelope.VER11;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(envelopeVersion);

        //Info cliente
        unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientClass", "WWW");
        clientInfo.addProperty(unameProp);
		unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientId", OptionalClientId);
    	clientInfo.addProperty(unameProp);
    	unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientName", OptionalClientName);
    	clientInfo.addProperty(unameProp);

		clientInfo.addProperty("UserSessionId", addTicketsRequest.userSessionId);
		clientInfo.addProperty("CinemaId", addTicketsRequest.cinemaId);
		clientInfo.addProperty("SessionId", addTicketsRequest.sessionId);
		
		SoapObject ticketTypes = new SoapObject();
        for(int i = 0; i < addTicketsRequest.ticketTypes.size(); i++) {
        	// Ticket types with a zero or negative quantity are left out of the request entirely.
        	if(addTicketsRequest.ticketTypes.get(i).Qty > 0){
        		int quantity = addTicketsRequest.ticketTypes.get(i).Qty;
        		if(addTicketsRequest.ticketTypes.get(i).isVCOPromotion())
        			quantity /= 2;
		        SoapObject ticketType = new SoapObject("", "TicketType");
				unameProp = Utils.crearPropiedadSoap(namespace2, "TicketTypeCode", addTicketsRequest.ticketTypes.get(i).TicketTypeCode);
		    	ticketType.addProperty(unameProp);
		    	unameProp = Utils.crearPropiedadSoap(namespace2, "Qty", quantity);
		    	ticketType.addProperty(unameProp);
		    	unameProp = Utils.crearPropiedadSoap(namespace2, "PriceInCents", addTicketsRequest.ticketTypes.get(i).PriceInCents);
		    	ticketType.addProperty(unameProp);
		    	unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalAreaCatSequence", addTicketsRequest.ticketTypes.get(i).OptionalAreaCatSequence);
		    	ticketType.addProperty(unameProp);
		    	if(!idPaseAnual.equals("")){
			    	unameProp = Utils.crearPropiedadSoap(namespace2, "LoyaltyRecognitionId", idPaseAnual);
			    	ticketType.addProperty(unameProp);
		    	}

		    	// Each sent line carries a member scheme whose card and date-of-birth values are
		    	// empty strings.
		    	SoapObject thirdPartyMemberScheme = new SoapObject();
		    	thirdPartyMemberScheme.addProperty("MemberCard", "");
		    	thirdPartyMemberScheme.addProperty("MemberDateOfBirth", "");
		    	
		    	ticketType.addProperty("ThirdPartyMemberScheme ", thirdPartyMemberScheme);

		    	Log.d("PaseAnual", "ID pase anual peticion: " + idPaseAnual);
		    	
			    ticketTypes.addSoapObject(ticketType);
        	}       	    
		}        
        // If no line had a positive quantity, this wrapper is sent empty.
        clientInfo.addProperty("TicketTypes", ticketTypes);
        
        // These are fixed request flags; the Latam layout sends the same values with a namespace.
        clientInfo.addProperty("ReturnOrder", true);
        clientInfo.addProperty("ReturnSeatData", false);
        clientInfo.addProperty("ProcessOrderValue", true);
        clientInfo.addProperty("UserSelectedSeatingSupported", true);
        clientInfo.addProperty("SkipAutoAllocation", true);
        clientInfo.addProperty("IncludeAllSeatPriorities", true);
        clientInfo.addProperty("IncludeSeatNumbers", true);
        clientInfo.addProperty("ExcludeAreasWithoutTickets", false);
        clientInfo.addProperty("ReturnDiscountInfo", false);
        clientInfo.addProperty("ReorderSessionTickets", false);
        
        // Uses .NET-style encoding with no type attributes and no id/root adornments, so the body
        // carries plain element values.
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(clientInfo);
        
        // The timeout is in milliseconds: 1800000 ms is 30 minutes.
        HttpTransportSE ht = new HttpTransportSE(webServiceURL, 1800000);
        // debug must stay on, because ksoap2 only keeps requestDump and responseDump in debug
        // mode, and the code below logs and parses them.
        ht.debug = true;
        
        List<HeaderProperty> headers = new ArrayList<HeaderProperty>();
        try{
        	// The response headers are returned so that the first header's value can be given to
        	// PortCheck. A non-zero code from PortCheck ends the method with PortCheck's error and
        	// skips parsing.
        	headers = ht.call(soapAction, envelope, null);
           
        	String cookie = headers.get(0).getValue();
        	PortCheck portCheck = new PortCheck(cookie, context);
            if (portCheck.getResponseCode()!=0) {
            	resultado.errorDescription = portCheck.getErrorDescription();
            	resultado.responseCode = portCheck.getResponseCode();
            	resultado.success = portCheck.isSuccess();
                return resultado;
            }
            
    	} catch (IOException e) {
    		// A transport failure returns at once with code -1. A parse failure is caught below
    		// and falls through to the dump check instead.
    		resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
        	resultado.responseCode = -1;      	
        	resultado.success = false;
    		e.printStackTrace();
    		return resultado;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        Log.d("COMPRACINEPOLIS", "AddTickets respuesta obtenida...");
        
        Log.d("CINEPOLIS_ANDROID_BB", "request_AddTickets: " + ht.requestDump);
	    Log.d("CINEPOLIS_ANDROID_BB", "response_AddTickets: " + ht.responseDump);    	 
        
        // The raw reply text is parsed rather than envelope.bodyIn. A missing or empty dump yields
        // code 3 with the no-response message.
        if(ht.responseDump != null && !ht.responseDump.equals(""))
    		resultado = parsearRespuestaServicio(ht.responseDump);
        else{
        	resultado.responseCode = 3;
    		resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
        }		
       
        return resultado;
	}

	/**
	 * Latam layout: every line is sent with its quantity unchanged, the session fields and flags
	 * are namespaced, no member scheme is added, and the timeout is shorter.
	 */
	private AddTicketsResponse generarOrdenLatam(){
		AddTicketsResponse resultado = new AddTicketsResponse();
		
        String webServiceURL = urlServicio;
        String namespace = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1";        
        String namespace2 = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
        String methodName = "AddTicketsRequest";
        String soapAction = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/AddTickets";
        SoapObject clientInfo = null;
        SoapObject addTickets = new SoapObject(namespace, "AddTickets");
        PropertyInfo unameProp = null;
        int envelopeVersion = SoapEnvelope.VER11;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(envelopeVersion);

        clientInfo = new SoapObject(namespace, methodName);
        //Info cliente
        unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientClass", "WWW");
        clientInfo.addProperty(unameProp);
		unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientId", OptionalClientId);
    	clientInfo.addProperty(unameProp);
    	unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalClientName", OptionalClientName);
    	clientInfo.addProperty(unameProp);

		unameProp = Utils.crearPropiedadSoap(namespace, "UserSessionId", addTicketsRequest.userSessionId);
		clientInfo.addProperty(unameProp);
		unameProp = Utils.crearPropiedadSoap(namespace, "CinemaId", addTicketsRequest.cinemaId);
		clientInfo.addProperty(unameProp);
		unameProp = Utils.crearPropiedadSoap(namespace, "SessionId", addTicketsRequest.sessionId);
		clientInfo.addProperty(unameProp);
		
		SoapObject ticketTypes = new SoapObject();
		SoapObject ticketType = null;
        for(int i = 0; i < addTicketsRequest.ticketTypes.size(); i++) {
		    // Unlike the Mexico layout, lines with a zero quantity are sent as well.
		    ticketType = new SoapObject(namespace, "TicketType");
			unameProp = Utils.crearPropiedadSoap(namespace2, "TicketTypeCode", addTicketsRequest.ticketTypes.get(i).TicketTypeCode);
	    	ticketType.addProperty(unameProp);
	    	unameProp = Utils.crearPropiedadSoap(namespace2, "Qty", addTicketsRequest.ticketTypes.get(i).Qty);
	    	ticketType.addProperty(unameProp);
	    	unameProp = Utils.crearPropiedadSoap(namespace2, "PriceInCents", addTicketsRequest.ticketTypes.get(i).PriceInCents);
	    	ticketType.addProperty(unameProp);
	    	unameProp = Utils.crearPropiedadSoap(namespace2, "OptionalAreaCatSequence", addTicketsRequest.ticketTypes.get(i).OptionalAreaCatSequence);
	    	ticketType.addProperty(unameProp);
	    	if(!idPaseAnual.equals("")){
		    	unameProp = Utils.crearPropiedadSoap(namespace2, "LoyaltyRecognitionId", idPaseAnual);
		    	ticketType.addProperty(unameProp);
	    	}
		    ticketTypes.addSoapObject(ticketType);       	    
		}        
        unameProp = Utils.crearPropiedadSoap(namespace, "TicketTypes", ticketTypes);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "ReturnOrder", true);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "ReturnSeatData", false);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "ProcessOrderValue", true);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "UserSelectedSeatingSupported", true);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "SkipAutoAllocation", true);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "IncludeAllSeatPriorities", true);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "IncludeSeatNumbers", true);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "ExcludeAreasWithoutTickets", false);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "ReturnDiscountInfo", false);
        clientInfo.addProperty(unameProp);
        unameProp = Utils.crearPropiedadSoap(namespace, "ReorderSessionTickets", false);
        clientInfo.addProperty(unameProp);
        
        addTickets.addSoapObject(clientInfo);
        
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(clientInfo);
        
        // The timeout is 180000 ms, which is 3 minutes.
        HttpTransportSE ht = new HttpTransportSE(webServiceURL, 180000);
        ht.debug = true;
        
        List<HeaderProperty> headers = new ArrayList<HeaderProperty>();
        try{
        	headers = ht.call(soapAction, envelope, null);
        	String cookie = headers.get(0).getValue();
        	PortCheck portCheck = new PortCheck(cookie, context);
            if (portCheck.getResponseCode()!=0) {
            	resultado.errorDescription = portCheck.getErrorDescription();
            	resultado.responseCode = portCheck.getResponseCode();
            	resultado.success = portCheck.isSuccess();
                return resultado;
            }
    	} catch (IOException e) {
    		// Here a transport failure is only logged. The code falls through to the dump check,
    		// which reports code 3 when nothing came back.
    		Log.d("COMPRACINEPOLIS", "AddTickets IOException: " + e.getMessage());
    		e.printStackTrace();
        } catch (XmlPullParserException e) {
        	Log.d("COMPRACINEPOLIS", "AddTickets XmlPullParserException: " + e.getMessage());
        	e.printStackTrace();
        }
        Log.d("COMPRACINEPOLIS", "AddTickets respuesta obtenida...");
        

        if(ht.responseDump != null && !ht.responseDump.equals(""))
    		resultado = parsearRespuestaServicio(ht.responseDump);
        else{
        	resultado.responseCode = 3;
    		resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
        }		
       
        return resultado;
	}
	
	/**
	 * Extracts the four named elements from the reply. A Result of "OK" gives code 0 and success,
	 * along with seat data and cent values. "SeatsUnavailable" gives code 8, and any other Result
	 * gives code 4.
	 */
	private AddTicketsResponse parsearRespuestaServicio(String respuesta){
		AddTicketsResponse resultado = new AddTicketsResponse();
		try{
			HashMap<String,String> resultadosParseados = Utils.parseSimpleResults(respuesta, 
					new String[] {KEY_RESULT, KEY_BOOKING_FEE, KEY_TOTAL, KEY_SEAT_DATA});
			resultado.setResponse(resultadosParseados.get(KEY_RESULT));
			if(resultado.getResponse().equals("OK")){
				resultado.seatData = resultadosParseados.get(KEY_SEAT_DATA);
				// A missing or non-numeric fee or total throws here, and the catch turns the reply
				// into code 4 even though Result was OK.
				resultado.bookingFeeValueCents = Integer.valueOf(resultadosParseados.get(KEY_BOOKING_FEE));
				resultado.totalValueCents = Integer.valueOf(resultadosParseados.get(KEY_TOTAL));
				resultado.responseCode = 0;
				resultado.success = true;
        	}else if(resultado.getResponse().equals("SeatsUnavailable")){
        		resultado.responseCode = 8;
        		resultado.errorDescription = "Asientos reservados";
        	}
        	else {
        		resultado.responseCode = 4;
        		resultado.errorDescription = "Error desconocido";
        	}
		}catch(Exception e){
			// Any exception lands here, including a missing Result, where equals is called on
			// null. The response becomes "No disponible" with code 4.
			resultado.setResponse("No disponible");
			resultado.responseCode = 4;
    		resultado.errorDescription = "Excepci\ufffdn al parsear los datos";
			e.printStackTrace();
		}
		return resultado;
	}
	
	@Override
	protected void onPostExecute(AddTicketsResponse resultado) {
		// Runs on the UI thread after doInBackground and forwards even error results to the
		// delegate.
		delegado.alGenerarOrden(resultado);
	}

}
