package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.Utils;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Notifica al servicio de VISTA el inicio de un pago externo
 * de una reservacion.
 *
 */

public class ExternalPaymentStartingTask extends AsyncTask<String, Void, String>
{
    /**
     * context and delegado must be assigned before execute(). doInBackground reads context and
     * onPostExecute calls delegado.
     */
    public Context context;

    //Delegado y parametros del servicio
    public RespuestasVista.TicketingService delegado;
    public String OptionalClientId;
    public String OptionalClientName;

    /**
     * Ejecuta la llamada al servicio.
     * @param userSessionId String
     * @return Resultado
     */
    @Override
    protected String doInBackground(String... userSessionId)
    {
        Log.d("COMPRACINEPOLIS", "ExternalPaymentStarting Iniciando autorizaci\ufffdn de pago externo...");

        String resultado = "";

        // Only the first argument is used, so execute() needs at least one session id.
        String session = userSessionId[0];

        String url = "";


        CipherAES cipher = new CipherAES();

        // isChannelSave decides both the URL here and, further down, whether the session id is
        // ciphered. Both checks must give the same answer.
        if (cipher.isChannelSave(context))
        {
            url = context.getString(R.string.ticketingservice_mexico_secure);
        }
        else
        {
            url = context.getString(R.string.ticketingservice_mexico);
        }

        String namespace = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1";
        String namespace2 = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
        String metodo = "ExternalPaymentStartingRequest";
        String accionSoap = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/ExternalPaymentStarting";

        //Se crea el envelope SOAP en base a los parametros proximos a ser invocados
        SoapObject request = new SoapObject(namespace,metodo);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        // The client fields go in the DataTypes namespace while the request element uses
        // ServiceContracts. UserSessionId is added with no namespace.
        request.addProperty(Utils.crearPropiedadSoap(namespace2,"OptionalClientClass", "WWW"));
        request.addProperty(Utils.crearPropiedadSoap(namespace2,"OptionalClientId", OptionalClientId));
        request.addProperty(Utils.crearPropiedadSoap(namespace2,"OptionalClientName", OptionalClientName));
        if(cipher.isChannelSave(context))
        {
            try
            {
                // On the secure channel the id sent is the ciphertext, a space, then the device
                // value. If ciphering throws, the plain id is sent instead.
                session = CipherAES.cipher(session, true)+ " " + CipherAES.getDivece();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        request.addProperty("UserSessionId", session);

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

        try
        {
            transporte.call(accionSoap, envelope);
        }
        catch(IOException ioe)
        {
            Log.d("COMPRACINEPOLIS", "ExternalPaymentStarting IOException: " + ioe.getMessage());
            ioe.printStackTrace();
        }
        catch(XmlPullParserException pe)
        {
            Log.d("COMPRACINEPOLIS", "ExternalPaymentStarting XmlPullParserException: " + pe.getMessage());
            pe.printStackTrace();
        }

        Log.d("COMPRACINEPOLIS", "ExternalPaymentStarting Respuesta obtenida...");

        // bodyIn stays null when the call failed, and resultado then stays "".
        SoapObject respuesta =  envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;

        if(respuesta != null)
        {
            //Resultado a la operacion
            resultado = respuesta.getPropertyAsString("Result").toString();

            if (resultado.equals("OK"))
            {
                //Acepta el estado y da por correcta la operacion.
                Log.d("COMPRACINEPOLIS", "ExternalPaymentStarting Autorizado");
            }
            else
            {
                //Indica que el resultado de la operacion fue erroneo.
                Log.e("COMPRACINEPOLIS", "ExternalPaymentStarting Resultado diferente de OK al completar compra " );
            }
        }
        else
        {
            //Indica que no hubo respuesta del servicio.
            Log.e("COMPRACINEPOLIS", "ExternalPaymentStarting Error al completar compra");
        }

        // Returns "" when there was no body, otherwise the raw Result; only "OK" counts as
        // authorized.
        return resultado;
    }

    /**
     * Notifica la finalizacion de la tarea.
     * @param result String
     */
    @Override
    protected void onPostExecute(String result)
    {
        // The delegate receives "" for no response, so it must handle an empty string as well as
        // non-OK values.
        delegado.alAutorizarPagoExterno(result);
    }
}
