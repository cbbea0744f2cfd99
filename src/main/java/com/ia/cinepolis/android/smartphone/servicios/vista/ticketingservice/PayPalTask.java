package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.compras.FragmentConfirmacionDatos;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.PayPalRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.PayPalResponse;

import java.util.HashMap;

/**
 * Task asincrono que realiza la compra a travez de PayPal y el Ticketing de VISTA.
 *
 */

public class PayPalTask extends AsyncTask<PayPalRequest, Void, PayPalResponse> 
{
    /**
     * delegado and urlServicio must be set before execute().
     */
    public FragmentConfirmacionDatos delegado;
    public String urlServicio;
    public PayPalRequest  paypalRequest;

    /**
     * Shared by every step: PayPal() creates it, parsearRespuestaServicio fills that same object,
     * and onPostExecute reads the field.
     */
    private PayPalResponse resultado;

    private final String KEY_RESULT = "Mensaje";
    private final String KEY_STATE = "Status";
    private final String KEY_BOOKING_ID = "BookingId";
    private final String KEY_BOOKING_NUMBER = "BookingNumber";
    private final String KEY_BOOKING_TRAN = "TransactionNumber";

    public PayPalResponse getResultado()
    {
        return this.resultado;
    }

    public void setResultado(PayPalResponse resultado)
    {
        this.resultado = resultado;
    }

    /**
     * Ejecuta la llamada al servicio.
     *
     * @param  paypalRequest_ PayPalRequest
     * @return PayPalResponse
     */
    @Override
    protected PayPalResponse doInBackground(PayPalRequest... paypalRequest_)
    {
        this.paypalRequest = paypalRequest_[0];
        resultado=PayPal();
        return resultado;
        
    }

    /**
     * Ejecuta la llamada al servicio.
     * @return PayPalResponse
     */
    private PayPalResponse PayPal()
    {
        String url;

        // Resultado de la operacion.
        resultado = new PayPalResponse();

        CipherAES cipher = new CipherAES();


        String request;
        int total = (int)(this.paypalRequest.getOrden().totalCompra + this.paypalRequest.getOrden().comision * 100);
     
     // Every interpolated text value goes through escaparXml; only Monto, an int, is inserted
     // directly.
     request =  "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:pag=\"http://schemas.datacontract.org/2004/07/PagoPayPal\">"
     +"<soapenv:Header/><soapenv:Body><tem:ValidarPagoPayPal><tem:request>"
     +"<pag:Correo>"+escaparXml(this.paypalRequest.getOrden().mailCliente)+"</pag:Correo><pag:MemberId>"+escaparXml(this.paypalRequest.getOrden().idMembresia)+"</pag:MemberId>"
     +"<pag:Monto>"+total+"</pag:Monto><pag:Nombre>"+escaparXml(this.paypalRequest.getOrden().nombreCliente)+"</pag:Nombre><pag:PayPalTransactionId>"+escaparXml(this.paypalRequest.getTransId())
     +"</pag:PayPalTransactionId><pag:SessionId>"+escaparXml(this.paypalRequest.getOrden().idSesion)+"</pag:SessionId>"
     +"<pag:Telefono>"+escaparXml(this.paypalRequest.getOrden().telefonoCliente)+"</pag:Telefono></tem:request><tem:plataforma>"+escaparXml(this.paypalRequest.getPlataforma())+"</tem:plataforma><tem:version>"+escaparXml(this.paypalRequest.getVersion())+"</tem:version><tem:timespan>"
     +""+escaparXml(this.paypalRequest.getTime())+"</tem:timespan><tem:token>"+escaparXml(this.paypalRequest.getToken())+"</tem:token>"
     +"</tem:ValidarPagoPayPal></soapenv:Body></soapenv:Envelope>" ;

     // Los valores nulos se envian vacios
     request=request.replace("null","");            

     Log.d("CINEPOLIS_PAYPAL", "paypal Request enviado");
     
     url= "ticketing-dev.example";

     String response = Utils.invocarServicioWeb(this.urlServicio, request, url, "http://tempuri.org/IPago/ValidarPagoPayPal");

     Log.d("CINEPOLIS_PAYPAL", "paypal Response: " + response);

     // No response leaves an empty state and a fixed message rather than null.
     if (response == null || response.equals(""))
     {
         //Indica que no hubo respuesta del servicio.
         resultado.setResponseState("");
         resultado.responseMessage = "No hubo respuesta del servicio";
     }
     else
     {
         // Removing the "a:" prefixes lets tags match the unprefixed keys. Any "a:" inside a value
         // is removed too.
         response= response.replace("a:", "");
         //Definira la respuesta de acuerdo al response code para la validacion
         resultado = parsearRespuestaServicio(response);
     }

     return resultado;
 }

 /**
  * Parsea la respuesta del servicio.
  * @param respuesta String
  * @return PayPalResponse
  */
 private PayPalResponse parsearRespuestaServicio(String respuesta)
 {
     try
     {
         HashMap<String, String> resultadosParseados = Utils.parseSimpleResults(respuesta, new String[]{KEY_RESULT, KEY_STATE, KEY_BOOKING_ID, KEY_BOOKING_NUMBER, KEY_BOOKING_TRAN});

         resultado.setResponseMessage(resultadosParseados.get(KEY_RESULT));
         resultado.setResponseState(resultadosParseados.get(KEY_STATE));
         resultado.setResponseVistaBookingId(resultadosParseados.get(KEY_BOOKING_ID));
         resultado.setResponseVistaBookingNumber(resultadosParseados.get(KEY_BOOKING_NUMBER));
         resultado.setResponseVistaTransNumber(resultadosParseados.get(KEY_BOOKING_TRAN));
     }
     catch (Exception e)
     {
         // A parse failure is reported with state "0".
         resultado.setResponseMessage("Excepci\u00f3n al parsear los datos");
         resultado.setResponseState("0");
         e.printStackTrace();
     }
     return resultado;
 }

 /**
  * Escapa los caracteres especiales de XML de un valor.
  * @param valor Object
  * @return String
  */
 private static String escaparXml(Object valor)
 {
     // "&" must be replaced first. Otherwise the entities made by the later replacements would be
     // escaped again, so "<" would end up as "&amp;lt;".
     return String.valueOf(valor).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
 }

 /**
  * Notifica la finalizacion de la tarea.
  * @param result PayPalResponse
  */
 @Override
 protected void onPostExecute(PayPalResponse result) 
 {
     // Passes the field rather than result. Both point to the same object that doInBackground
     // returned.
     delegado.postActivityResult(resultado);
 }
}
