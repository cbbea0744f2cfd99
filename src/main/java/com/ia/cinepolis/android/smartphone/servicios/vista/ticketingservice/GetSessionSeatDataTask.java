package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.GetSessionSeatDataRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.GetSessionSeatDataResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Task asincrono que obtiene el mapa de asientos a traves
 * del servicio de VISTA.
 *
 */

public class GetSessionSeatDataTask extends AsyncTask<GetSessionSeatDataRequest, Void, GetSessionSeatDataResponse>
{
    /**
     * context, delegado, urlServicio and idPais must all be set before execute().
     */
    public Context context;
    public RespuestasVista.TicketingService delegado;

    public String OptionalClientId;
    public String OptionalClientName;

    private GetSessionSeatDataRequest getSessionSeatDataRequest;
    public String urlServicio;

    /**
     * 1 selects the Mexico path; any other value, including the default 0, selects Latam.
     */
    public int idPais;

    /**
     * These keys are read from the raw responseDump text. SeatLayoutData is read from the parsed
     * body instead.
     */
    private final String KEY_RESULT = "Result";
    private final String KEY_SEAT_LAYOUT_DATA = "SeatLayoutData";
    private final String KEY_BOOKING_FEE = "BookingFeeValueCents";
    private final String KEY_TOTAL = "TotalValueCents";

    /**
     * Ejecuta la llamada al servicio.
     * @param arg0 GetSessionSeatDataRequest
     * @return GetSessionSeatDataResponse
     */
    @Override
    protected GetSessionSeatDataResponse doInBackground(GetSessionSeatDataRequest... arg0)
    {
        // Only the first argument is used. It is kept in a field so both paths can read it.
        getSessionSeatDataRequest = arg0[0];

        GetSessionSeatDataResponse resultado;

        // Both paths build the same request against urlServicio and map results the same way, so a
        // change to one usually belongs in the other.
        if(idPais == 1)
        {
            resultado = obtenerMapaAsientosMexico();
        }
        else
        {
            resultado = obtenerMapaAsientosLatam();
        }
        return resultado;
    }

    /**
     * Ejecuta la llamada al servicio. Para Mexico.
     * @return GetSessionSeatDataResponse
     */
    private GetSessionSeatDataResponse obtenerMapaAsientosMexico()
    {
        GetSessionSeatDataResponse resultado = new GetSessionSeatDataResponse();

        Log.d("COMPRACINEPOLIS", "GetSessionSeatData Obteniendo mapa de asientos...");

        String url = urlServicio;

        String namespace = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
        String metodo = "GetSessionSeatDataRequest";
        String accionSoap = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/GetSessionSeatData";

        //Se crea el envelope SOAP en base a los parametros proximos a ser invocados
        SoapObject request = new SoapObject(namespace,metodo);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        //Parametros de la llamada al servicio
        request.addProperty("OptionalClientClass", "WWW");
        request.addProperty("OptionalClientId", OptionalClientId);
        request.addProperty("OptionalClientName", OptionalClientName);
        request.addProperty("CinemaId", getSessionSeatDataRequest.cinemaId);
        request.addProperty("SessionId", getSessionSeatDataRequest.sessionId);
        request.addProperty("UserSessionId", getSessionSeatDataRequest.userSessionId);
        request.addProperty("ReturnOrder", Boolean.valueOf(true));
        request.addProperty("ExcludeAreasWithoutTickets", Boolean.valueOf(false));
        request.addProperty("IncludeBrokenSeats", Boolean.valueOf(true));
        request.addProperty("IncludeHouseSpecialSeats", Boolean.valueOf(true));
        request.addProperty("IncludeGreyAndSofaSeats", Boolean.valueOf(true));
        request.addProperty("IncludeAllSeatPriorities", Boolean.valueOf(true));
        request.addProperty("IncludeSeatNumbers", Boolean.valueOf(true));

        //Especifica los parametros del envelope SOAP
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);

        //Realiza la llamada al servlet y procesa la respuesta
        //Se define el transporte con la url a la cual se va enviar la solicitud
        HttpTransportSE transporte = new HttpTransportSE(url, 1800000);

        //Define la forma en la que se esperan las solicitudes y respuestas
        transporte.debug = true;


        
        ArrayList<HeaderProperty> headerProperties = new ArrayList<HeaderProperty>();

        // The transport waits up to 1800000 ms (30 minutes). debug must stay true: responseDump,
        // which drives the outcome below, is only filled in debug mode.
        try
        {
            List header = transporte.call(accionSoap, envelope, null);

            
            // The first response header's value goes to PortCheck. A non-zero code returns at once
            // with PortCheck's fields and skips all body handling.
            String redirectLocation = ((HeaderProperty)header.get(0)).getValue();
            PortCheck portCheck = new PortCheck(redirectLocation, context);
            if (portCheck.getResponseCode() != 0)
            {
                resultado.errorDescription = portCheck.getErrorDescription();
                resultado.responseCode = portCheck.getResponseCode();
                resultado.success = portCheck.isSuccess();
                return resultado;
            }
        }
        catch(IOException ioe)
        {
            Log.d("COMPRACINEPOLIS", "GetSessionSeatData IOException: " + ioe.getMessage());
            ioe.printStackTrace();
        }
        catch(XmlPullParserException pe)
        {
            Log.d("COMPRACINEPOLIS", "GetSessionSeatData XmlPullParserException: " + pe.getMessage());
            pe.printStackTrace();
        }

        // Also reached after a caught exception. From here the dump alone decides the outcome.
        Log.d("COMPRACINEPOLIS", "GetSessionSeatData Respuesta obtenida...");

        SoapObject respuesta =  envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;

        // Code 3 means no response; its description comes from string resources.
        if(transporte.responseDump == null ||  transporte.responseDump.equals("")) 
        {
            //Indica que no hubo respuesta del servicio.
            resultado.responseCode = 3;
            resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
        }
        else
        {
            //Definira la respuesta de acuerdo al response code para la validacion
            resultado = parsearRespuestaServicio(transporte.responseDump);

            //Si no hubo error, se obtiene el mapa de asientos
            if (resultado.responseCode == 0)
            {
                // resultado is now the object built by parsearRespuestaServicio. Result, fee and
                // total come from the raw dump, and only the seat layout comes from bodyIn.
                resultado.seatLayoutData = respuesta.getPropertySafely("SeatLayoutData");
            }
        }

        return resultado;
    }

    /**
     * Ejecuta la llamada al servicio. Para Latam.
     * @return GetSessionSeatDataResponse
     */
    private GetSessionSeatDataResponse obtenerMapaAsientosLatam()
    {
        GetSessionSeatDataResponse resultado = new GetSessionSeatDataResponse();

        Log.d("COMPRACINEPOLIS", "GetSessionSeatData Obteniendo mapa de asientos...");

        String url = urlServicio;

        String namespace = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
        String metodo = "GetSessionSeatDataRequest";
        String accionSoap = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/GetSessionSeatData";

        //Se crea el envelope SOAP en base a los parametros proximos a ser invocados
        SoapObject request = new SoapObject(namespace,metodo);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        //Parametros de la llamada al servicio
        request.addProperty("OptionalClientClass", "WWW");
        request.addProperty("OptionalClientId", OptionalClientId);
        request.addProperty("OptionalClientName", OptionalClientName);
        request.addProperty("CinemaId", getSessionSeatDataRequest.cinemaId);
        request.addProperty("SessionId", getSessionSeatDataRequest.sessionId);
        request.addProperty("UserSessionId", getSessionSeatDataRequest.userSessionId);
        request.addProperty("ReturnOrder", Boolean.valueOf(true));
        request.addProperty("ExcludeAreasWithoutTickets", Boolean.valueOf(false));
        request.addProperty("IncludeBrokenSeats", Boolean.valueOf(true));
        request.addProperty("IncludeHouseSpecialSeats", Boolean.valueOf(true));
        request.addProperty("IncludeGreyAndSofaSeats", Boolean.valueOf(true));
        request.addProperty("IncludeAllSeatPriorities", Boolean.valueOf(true));
        request.addProperty("IncludeSeatNumbers", Boolean.valueOf(true));

        //Especifica los parametros del envelope SOAP
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);

        //Realiza la llamada al servlet y procesa la respuesta
        //Se define el transporte con la url a la cual se va enviar la solicitud
        HttpTransportSE transporte = new HttpTransportSE(url, 1800000);

        //Define la forma en la que se esperan las solicitudes y respuestas
        transporte.debug = true;

        ArrayList<HeaderProperty> headerProperties = new ArrayList<HeaderProperty>();

        try
        {
            List retorno = transporte.call(accionSoap, envelope, null);

            String redirectLocation = ((HeaderProperty)retorno.get(0)).getValue();
            PortCheck portCheck = new PortCheck(redirectLocation, context);
            if (portCheck.getResponseCode() != 0)
            {
                resultado.errorDescription = portCheck.getErrorDescription();
                resultado.responseCode = portCheck.getResponseCode();
                resultado.success = portCheck.isSuccess();
                return resultado;
            }
        }
        catch(IOException ioe)
        {
            Log.d("COMPRACINEPOLIS", "GetSessionSeatData IOException: " + ioe.getMessage());
            ioe.printStackTrace();
        }
        catch(XmlPullParserException pe)
        {
            Log.d("COMPRACINEPOLIS", "GetSessionSeatData XmlPullParserException: " + pe.getMessage());
            pe.printStackTrace();
        }

        Log.d("COMPRACINEPOLIS", "GetSessionSeatData Respuesta obtenida...");

        SoapObject respuesta =  envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;

        // Same response codes and order of checks as the Mexico path.
        if(transporte.responseDump == null ||  transporte.responseDump.equals("")) 
        {
            //Indica que no hubo respuesta del servicio.
            resultado.responseCode = 3;
            resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
        }
        else
        {
            //Definira la respuesta de acuerdo al response code para la validacion
            resultado = parsearRespuestaServicio(transporte.responseDump);

            //Si no hubo error, se obtiene el mapa de asientos
            if (resultado.responseCode == 0)
            {
                resultado.seatLayoutData = respuesta.getPropertySafely("SeatLayoutData");
            }
        }

        return resultado;
    }

    /**
     * Parsea la respuesta del servicio.
     * @param respuesta String
     * @return GetSessionSeatDataResponse
     */
    private GetSessionSeatDataResponse parsearRespuestaServicio(String respuesta)
    {
        // Response codes set here: 0 for OK, 8 for SeatsUnavailable, 4 for any other Result or any
        // exception. Callers set 3 when there was no response at all.
        GetSessionSeatDataResponse resultado = new GetSessionSeatDataResponse();

        try
        {
            HashMap<String, String> resultadosParseados = Utils.parseSimpleResults(respuesta, new String[]{KEY_RESULT, KEY_BOOKING_FEE, KEY_TOTAL});

            resultado.setResponse(resultadosParseados.get(KEY_RESULT));

            if (resultado.getResponse().equals("OK"))
            {
                resultado.responseCode = 0;
                // When Result is OK, both cents values must be present integers. A missing or
                // non-numeric one throws before success is set, and the whole result becomes code
                // 4.
                resultado.bookingFeeValueCents = Integer.parseInt(resultadosParseados.get(KEY_BOOKING_FEE));
                resultado.totalValueCents = Integer.parseInt(resultadosParseados.get(KEY_TOTAL));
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
                resultado.errorDescription = "Error desconocido";
            }
        }
        catch (Exception e)
        {
            resultado.responseCode = 4;
            resultado.errorDescription = "Excepci\ufffdn al parsear los datos";
            e.printStackTrace();
        }
        return resultado;
    }

    /**
     * Notifica la finalizacion de la tarea.
     * @param result GetSessionSeatDataResponse
     */
    @Override
    protected void onPostExecute(GetSessionSeatDataResponse result)
    {
        // Runs on the UI thread and hands over whatever doInBackground built, including PortCheck
        // failures.
        delegado.alObtenerMapaAsientos(result);
    }
}
