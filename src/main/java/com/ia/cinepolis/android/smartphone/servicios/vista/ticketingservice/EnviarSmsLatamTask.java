package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Clase asincrona del servicio para envio de SMS Latinoamerica.
 * 
 */


public class EnviarSmsLatamTask extends AsyncTask<Void, Void, Void>
{
    /**
     * Only the tag for this class's own log lines. The call's error logs use "COMPRACINEPOLIS" and
     * "AddTickets".
     */
    private final static String TAG = "EnviarSmsLatamTask";

    /**
     * All four values are set once in the constructor and sent unchanged as stCine, stReserva and
     * stComp, plus the target URL.
     */
    private String mCine;
    private String mReserva;
    private String mCompania;
    private String mUrl;


    /**
     * Constructor.
     * Establece los parametros del servicio.
     * @param url http
     * @param cine String
     * @param reserva String
     * @param compania String
     */
    public EnviarSmsLatamTask(String url, String cine, String reserva, String compania) 
    {
        /* Asigna las variables pasadas en el servicio */
        this.mCine = cine; 
        this.mReserva = reserva; 
        this.mCompania = compania;
        this.mUrl = url;
    }

    /**
     * Metodo principal.
     * Llama al servicio y registra el resultado.
     * @param arg0 Void
     * @return null
     */
    @Override 
    protected Void doInBackground(Void... arg0)
    {
        String namespace = "http://tempuri.org/WSCinepolis/WSCartelera";
        String metodo = "SendConfirmationSMSPhone";
        String accionSoap = namespace + "/" + metodo;

        //Se crea el envelope SOAP en base a los parametros proximos a ser invocados
        SoapObject request = new SoapObject(namespace,metodo);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // Inicializa el arreglo de parametros
        request.addProperty ("stCine", this.mCine);
        request.addProperty ("stReserva", this.mReserva);
        request.addProperty ("stComp", this.mCompania);

        //Especifica los parametros del envelope SOAP
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);

        Log.d(TAG, request.toString());

        //Realiza la llamada al servlet y procesa la respuesta
        //Se define el transporte con la url a la cual se va enviar la solicitud
        HttpTransportSE transporte = new HttpTransportSE(mUrl, 1800000);

        // Se define la forma en la que se esperan los envios y respuestas
        transporte.debug = true;

        ArrayList<HeaderProperty> headerProperties = new ArrayList<HeaderProperty>();
        // The transport above waits up to 1800000 ms, which is 30 minutes. Its debug flag must
        // stay true, because the check at the end reads responseDump and ksoap2 only fills it in
        // debug mode.
        try
        {
            List retorno = transporte.call(accionSoap, envelope, null);

            Log.d("HTTP-VALUE", ((HeaderProperty) retorno.get(0)).getValue());

            // Only the value of the first response header is examined. Any value containing "302"
            // is logged as inaccessible, and the task carries on.
            if(((HeaderProperty) retorno.get(0)).getValue().toString().contains("302"))
            {
                Log.d(TAG, "Recurso inaccesioble");
            }

        }
        catch(IOException ioe)
        {
            Log.d("COMPRACINEPOLIS", "AddTickets IOException: " + ioe.getMessage());
            ioe.printStackTrace();
        }
        catch(XmlPullParserException pe)
        {
            Log.d("COMPRACINEPOLIS", "AddTickets XmlPullParserException: " + pe.getMessage());
            pe.printStackTrace();
        }

        // Reached whether or not the call threw. Exceptions are only logged, never rethrown.
        Log.d("COMPRACINEPOLIS", "AddTickets respuesta obtenida...");

        // "Exito" only means the raw response was non-empty; the body is not inspected. No result
        // reaches any caller either way.
        if (transporte.responseDump == null || transporte.responseDump.equals(""))
        {
            Log.d(TAG, "Sin respuesta del servicio");
        }
        else
        {
            Log.d(TAG, "Exito");
        }
        return null;
    }
}
