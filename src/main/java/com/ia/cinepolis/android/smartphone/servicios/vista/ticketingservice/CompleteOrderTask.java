/*
 * Completes an order against a SOAP ticketing service on a background thread and hands a
 * CompleteOrderResponse to `delegado` on the UI thread. `doInBackground` stores the request and
 * picks one of two envelope builders by `idPais`. The idPais 1 path can encrypt the session and
 * card number, and posts through this class's own HTTP helper. Every other path posts through
 * Utils. Both paths turn the raw reply into the same response codes. The static `context` must be
 * set before `execute`, and `errorReturn` is static state shared by all instances.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice;

import air.Cinepolis.R;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.CompleteOrderRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.CompleteOrderResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class CompleteOrderTask extends AsyncTask<CompleteOrderRequest, Void, CompleteOrderResponse>
{
	/**
	 * Called without a null check in onPostExecute, so it must be set before the task finishes.
	 */
	public RespuestasVista.TicketingService delegado;
	/**
	 * Static and shared with CipherAES. It is used for string resources, both encryption-channel
	 * checks and the Aplicacion object, so it must be assigned before `execute`.
	 */
	public static Context context;
	/**
	 * 1 selects completarOrdenMexico and any other value selects completarOrdenLatam; 9 also wraps
	 * the Latam request in extra nodes.
	 */
	public int idPais;
	private CompleteOrderRequest completeOrderRequest;
	/**
	 * Endpoint the envelope is POSTed to; on the idPais 1 path its host also forms the Host
	 * header.
	 */
	public String urlServicio;
	/**
	 * Tag names handed to Utils.parseSimpleResults to pull values out of the reply.
	 */
	private final String KEY_RESULT 	= "Result";
	private final String KEY_VISTA_BOOKING_NUMBER 	= "VistaBookingNumber";
	private final String KEY_VISTA_BOOKING_ID 	= "VistaBookingId";
	private final String KEY_VISTA_TRANS_NUMBER = "VistaTransNumber";

	/**
	 * Written by invocarServicioWeb when the status check fails and read back once a "-1" reply is
	 * seen; being static, the last writer across all tasks wins.
	 */
	private static String errorReturn;

	@Override
	protected CompleteOrderResponse doInBackground(CompleteOrderRequest... params) 
	{
		Log.d("COMPRACINEPOLIS", "CompleteOrder Iniciando pago de compra...");
		// Only the first argument is used; it is kept in a field so the builders and parser can
		// read it.
		completeOrderRequest = params[0];
		CompleteOrderResponse resultado = new CompleteOrderResponse();
		if (idPais == 1)
			resultado = completarOrdenMexico();
		else
			resultado = completarOrdenLatam();
		return resultado;
	}
	
	private CompleteOrderResponse completarOrdenMexico()
	{
		CompleteOrderResponse resultado = new CompleteOrderResponse();
		// Local copies, so the encrypted forms can replace them without altering the request
		// object.
		String userSession = completeOrderRequest.userSessionId;
		String cn = completeOrderRequest.paymentInfo.cardNumber;
		CipherAES ci = new CipherAES();
		CipherAES.context = CompleteOrderTask.context;
		// When true, the session and card number are sent as cipher output, a space and the device
		// string.
		boolean canal = ci.isChannelSave(CompleteOrderTask.context);

		if ( canal ) {
			try {
				// If either cipher call throws, the exception is only printed and the envelope
				// uses whatever values were assigned before it.
				userSession = CipherAES.cipher(userSession, true) + " " + CipherAES.getDivece();
				cn = CipherAES.cipher(cn, true) + " " + CipherAES.getDivece();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Values are joined into the XML as their string form, so a null field becomes the text
		// "null"; only the three customer fields go through escapeXml.
		String requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
										  	   "xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1\" " +
										  	   "xmlns:ns1=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">"
						   	 + "<soapenv:Header/>"
						     + "<soapenv:Body>"
						     + "<ns:CompleteOrderRequest>"
							  + "<ns1:OptionalClientClass>" + completeOrderRequest.optionalClientClass + "</ns1:OptionalClientClass>"
							  + "<ns1:OptionalClientId>" + completeOrderRequest.optionalClientId + "</ns1:OptionalClientId>"
							  + "<ns1:OptionalClientName>" + completeOrderRequest.optionalClientName + "</ns1:OptionalClientName>"
							  + "<ns:UserSessionId>" + userSession + "</ns:UserSessionId>"
							  + "<ns:PaymentInfo>";
		// Reservations carry no card data
		if (!completeOrderRequest.tipoCompra.equals("reservacion"))
			requestString = requestString + "<ns1:CardNumber>" + cn + "</ns1:CardNumber>"
										  + "<ns1:CardType>" + completeOrderRequest.paymentInfo.cardType + "</ns1:CardType>"
										  + "<ns1:CardExpiryMonth>" + completeOrderRequest.paymentInfo.cardExpiryMonth + "</ns1:CardExpiryMonth>"
										  + "<ns1:CardExpiryYear>" + completeOrderRequest.paymentInfo.cardExpiryYear + "</ns1:CardExpiryYear>";
		// PaymentValueCents is sent for every purchase type; the tipoCompra test is repeated so
		// CardCVC is placed after it.
		requestString = requestString + "<ns1:PaymentValueCents>" + completeOrderRequest.paymentInfo.paymentValueCents + "</ns1:PaymentValueCents>";
		// tipoCompra must be non-null, since equals is called on it and a NullPointerException
		// here would end the background work.
		if (!completeOrderRequest.tipoCompra.equals("reservacion"))
			requestString = requestString + "<ns1:CardCVC>" + completeOrderRequest.paymentInfo.cardCVC + "</ns1:CardCVC>";
		requestString = requestString + "<ns1:BillFullOutstandingAmount>" + completeOrderRequest.paymentInfo.billFullOutstandingAmount + "</ns1:BillFullOutstandingAmount>"
										  + "<ns1:UseAsBookingRef>" + completeOrderRequest.paymentInfo.useAsBookingRef + "</ns1:UseAsBookingRef>"
									  	  + "<ns1:BillingValueCents>" + completeOrderRequest.paymentInfo.billingValueCents + "</ns1:BillingValueCents>"
									  	  + "<ns1:CardBalance>" + completeOrderRequest.paymentInfo.cardBalance + "</ns1:CardBalance>"
									  	  + "</ns:PaymentInfo>"
									  	  + "<ns:PerformPayment>" + completeOrderRequest.performPayment + "</ns:PerformPayment>"
									  	  + "<ns:CustomerEmail>" + escapeXml(completeOrderRequest.customerEmail) + "</ns:CustomerEmail>"
									  	  + "<ns:CustomerPhone>" + escapeXml(completeOrderRequest.customerPhone) + "</ns:CustomerPhone>"
									  	  + "<ns:CustomerName>" + escapeXml(completeOrderRequest.customerName) + "</ns:CustomerName>"
									  	  + "<ns:ReturnPrintStream>" + completeOrderRequest.returnPrintStream + "</ns:ReturnPrintStream>"
									  	  + "<ns:UnpaidBooking>" + completeOrderRequest.unpaidBooking + "</ns:UnpaidBooking>"
									  	  + "<ns:OptionalMemberId>" + completeOrderRequest.OptionalMemberId + "</ns:OptionalMemberId>"
									  	  + "<ns:OptionalReturnMemberBalances>" + completeOrderRequest.optionalReturnMemberBalances + "</ns:OptionalReturnMemberBalances>"
									  + "</ns:CompleteOrderRequest>"
									  + "</soapenv:Body>"
									  + "</soapenv:Envelope>";
		String respuesta;
		// Only the host part is reused, as the Host header value.
		Uri uri = Uri.parse(urlServicio);

		String host = uri.getHost();

		// Same check as above; when true the port is appended, e.g. host "a.b" becomes "a.b:8011".
		boolean channelOption = ci.isChannelSave(CompleteOrderTask.context);

		if (channelOption) {
			host += ":8011";
		}

		respuesta = invocarServicioWeb(urlServicio, requestString, host, "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/CompleteOrder");
		// Three outcomes: null or empty means no usable reply, "-1" means the status check failed,
		// anything else is parsed.
		if (respuesta != null && respuesta.equals("") == false)
		{
			// Returned before parsing, so the rejection flag set in parsearRespuestaServicio is
			// not raised on this path.
			if (respuesta.equals("-1"))
			{
				resultado.errorDescription = errorReturn;
				resultado.responseCode = -1;
				resultado.success = false;
				return resultado;
			}
			resultado = parsearRespuestaServicio(respuesta);
		}
		else
		{
			// Code 3 covers timeouts, I/O errors, an unsupported charset and an empty body, since
			// all of them arrive here as null or "".
			resultado.responseCode = 3;
			resultado.errorDescription = CompleteOrderTask.context.getString(R.string.no_hubo_respuesta_servicio_internet);
		}
		return resultado;
	}
	
	private CompleteOrderResponse completarOrdenLatam()
	{
		CompleteOrderResponse resultado = new CompleteOrderResponse();
		// For idPais 9 these become `<ns:CompleteOrder><ns:CompleteOrderRequest>` and a closing
		// pair followed by ExtraInfo with NoOfInstalments fixed at 1.
		String beginExtraNode = "<ns:CompleteOrderRequest>";
		String endExtraNode = "</ns:CompleteOrderRequest>";
		if (idPais == 9)
		{
			beginExtraNode = "<ns:CompleteOrder>" + beginExtraNode;
			
			endExtraNode = endExtraNode + "<ns:ExtraInfo>"
										+ "            <ns:NoOfInstalments>1</ns:NoOfInstalments>"
										+ "         </ns:ExtraInfo>"
										+ "      </ns:CompleteOrder>";
		}
		// Unlike the idPais 1 path, the session and card number go out as given, and the card
		// fields are included regardless of tipoCompra.
		String requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
										  	   "xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1\" " +
										  	   "xmlns:ns1=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">"
						     + "<soapenv:Header/>"
						     + "<soapenv:Body>"
						     + beginExtraNode
							  + "<ns1:OptionalClientClass>" + completeOrderRequest.optionalClientClass + "</ns1:OptionalClientClass>"
							  + "<ns1:OptionalClientId>" + completeOrderRequest.optionalClientId + "</ns1:OptionalClientId>"
							  + "<ns1:OptionalClientName>" + completeOrderRequest.optionalClientName + "</ns1:OptionalClientName>"
							  + "<ns:UserSessionId>" + completeOrderRequest.userSessionId + "</ns:UserSessionId>"
							  + "<ns:PaymentInfo>"
							  + "<ns1:CardNumber>" + completeOrderRequest.paymentInfo.cardNumber + "</ns1:CardNumber>"
							  + "<ns1:CardType>" + completeOrderRequest.paymentInfo.cardType + "</ns1:CardType>"
							  + "<ns1:CardExpiryMonth>" + completeOrderRequest.paymentInfo.cardExpiryMonth + "</ns1:CardExpiryMonth>"
							  + "<ns1:CardExpiryYear>" + completeOrderRequest.paymentInfo.cardExpiryYear + "</ns1:CardExpiryYear>"
							  + "<ns1:PaymentValueCents>" + completeOrderRequest.paymentInfo.paymentValueCents + "</ns1:PaymentValueCents>"
							  + "<ns1:CardCVC>" + completeOrderRequest.paymentInfo.cardCVC + "</ns1:CardCVC>"
							  + "<ns1:BillFullOutstandingAmount>" + completeOrderRequest.paymentInfo.billFullOutstandingAmount + "</ns1:BillFullOutstandingAmount>"
							  + "<ns1:UseAsBookingRef>" + completeOrderRequest.paymentInfo.useAsBookingRef + "</ns1:UseAsBookingRef>"
							  + "<ns1:BillingValueCents>" + completeOrderRequest.paymentInfo.billingValueCents + "</ns1:BillingValueCents>"
							  + "<ns1:CardBalance>" + completeOrderRequest.paymentInfo.cardBalance + "</ns1:CardBalance>"
							  + "</ns:PaymentInfo>"
							  + "<ns:PerformPayment>" + completeOrderRequest.performPayment + "</ns:PerformPayment>"
							  + "<ns:CustomerEmail>" + escapeXml(completeOrderRequest.customerEmail) + "</ns:CustomerEmail>"
							  + "<ns:CustomerPhone>" + escapeXml(completeOrderRequest.customerPhone) + "</ns:CustomerPhone>"
							  + "<ns:CustomerName>" + escapeXml(completeOrderRequest.customerName) + "</ns:CustomerName>"
							  + "<ns:ReturnPrintStream>" + completeOrderRequest.returnPrintStream + "</ns:ReturnPrintStream>"
							  + "<ns:UnpaidBooking>" + completeOrderRequest.unpaidBooking + "</ns:UnpaidBooking>"
							  + "<ns:OptionalMemberId>" + completeOrderRequest.OptionalMemberId + "</ns:OptionalMemberId>"
							  + "<ns:OptionalReturnMemberBalances>" + completeOrderRequest.optionalReturnMemberBalances + "</ns:OptionalReturnMemberBalances>"
							  + endExtraNode
							  + "</soapenv:Body>"
							  + "</soapenv:Envelope>";
		String respuesta;
		// Uses the shared Utils helper with a fixed Host header instead of this class's helper.
		respuesta = Utils.invocarServicioWeb(urlServicio, requestString, "www.ticketing-la.example", "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/CompleteOrder");
		// Same reply mapping as the idPais 1 path.
		if (respuesta != null && respuesta.equals("") == false)
		{
			if (respuesta.equals("-1"))
			{
				resultado.errorDescription = errorReturn;
				resultado.responseCode = -1;
				resultado.success = false;
				return resultado;
			}
			resultado = parsearRespuestaServicio(respuesta);
		}
		else
		{
			resultado.responseCode = 3;
			resultado.errorDescription = CompleteOrderTask.context.getString(R.string.no_hubo_respuesta_servicio_internet);
		}
		return resultado;
	}
	
	/**
	 * Maps the Result tag to a response code: 0 OK, 4 UnexpectedError or any unknown value, 5
	 * PaymentDeclined, 6 UnpaidBookingsDisallowed, 7 PaymentSystemError. Any exception becomes
	 * code 3.
	 */
	private CompleteOrderResponse parsearRespuestaServicio(String respuesta)
	{
		CompleteOrderResponse resultado = new CompleteOrderResponse();
		try
		{
			String[] names = 
			{ 
					KEY_RESULT, KEY_VISTA_BOOKING_ID, KEY_VISTA_BOOKING_NUMBER, 
					KEY_VISTA_TRANS_NUMBER 
			};	
			// Extracts the four tags in a single pass over the reply string.
			HashMap<String, String> resultadosParseados = Utils.parseSimpleResults(respuesta, names);
			resultado.setResponse(resultadosParseados.get(KEY_RESULT));
			// Any exception from parsing or these comparisons falls into the catch below and
			// yields code 3.
			if (resultado.getResponse().equals("OK"))
			{
				resultado.responseCode = 0;
				// Booking id, booking number and transaction number are copied only for an OK
				// result.
				resultado.vistaBookingId 	 = resultadosParseados.get(KEY_VISTA_BOOKING_ID);
				resultado.vistaBookingNumber = resultadosParseados.get(KEY_VISTA_BOOKING_NUMBER);
				resultado.vistaTransNumber 	 = resultadosParseados.get(KEY_VISTA_TRANS_NUMBER);
				resultado.success = true;
			}
			else if (resultado.getResponse().equals("UnexpectedError"))
			{
				resultado.responseCode = 4;
				resultado.errorDescription = CompleteOrderTask.context.getString(R.string.servicio_no_disponible_intenta_nuevamente);
			}
			else if (resultado.getResponse().equals("PaymentDeclined"))
			{
				resultado.responseCode = 5;
				resultado.errorDescription = resultado.errorDescription = CompleteOrderTask.context.getString(R.string.tu_tarjeta_fue_declinada);
			}
			else if (resultado.getResponse().equals("UnpaidBookingsDisallowed"))
			{
				resultado.responseCode = 6;
				resultado.errorDescription = resultado.errorDescription = CompleteOrderTask.context.getString(R.string.no_admite_reservaciones);
			}
			else if (resultado.getResponse().equals("PaymentSystemError"))
			{
				resultado.responseCode = 7;
				resultado.errorDescription = CompleteOrderTask.context.getString(R.string.servicio_no_disponible_intenta_nuevamente);
			}
			else
			{
				// Result values not listed above get the same code and message as UnexpectedError.
				resultado.responseCode = 4;
				resultado.errorDescription = CompleteOrderTask.context.getString(R.string.servicio_no_disponible_intenta_nuevamente);
			}
		}
		catch(Exception e)
		{
			resultado.responseCode = 3;
			resultado.errorDescription = CompleteOrderTask.context.getString(R.string.no_hubo_respuesta_servicio_internet);
			e.printStackTrace();
		}
		
		// success becomes true only in the OK branch, so every other result, including the catch,
		// marks the application as rejected.
		if (!resultado.success) {
			((Aplicacion)CompleteOrderTask.context.getApplicationContext()).setRechazoVista(true);			
		}
		
		return resultado;
	}
	
	@Override
	protected void onPostExecute(CompleteOrderResponse result) 
	{
		// Runs on the UI thread with whatever either builder returned.
		delegado.alCompletarOrden(result);
	}

	/**
	 * htmlEncode escapes characters such as & and <, so "A&B" becomes "A&amp;B"; null stays null
	 * and is then concatenated as "null".
	 */
	private static String escapeXml(Object value)
	{
		return value == null ? null : TextUtils.htmlEncode(String.valueOf(value));
	}

	private static String invocarServicioWeb(String URL, String requestString, String hostHeader, String soapAction)
	{
		HttpParams httpParams = new BasicHttpParams();
		// Connecting may take up to 3 s, while waiting for the reply may take up to 180 s.
		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
		int timeoutSocket = 180000;
		HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
		HttpClient client;
        client = new DefaultHttpClient(httpParams);
        HttpPost request = new HttpPost(URL);
        request.setHeader("Content-type", "text/xml");
        request.setHeader("charset","utf-8");
        // Overrides the Host derived from URL with the caller's value.
        request.setHeader("Host", hostHeader);
        request.setHeader("SOAPAction", soapAction);

        try {
        	StringEntity tmp;
        	// If the charset name is rejected, null is returned and the caller reports no reply.
        	tmp = new StringEntity(requestString, "UTF8");
			request.setEntity(tmp);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
			return null;
		}
        String resultado="";
		try 
		{
			HttpResponse response = client.execute(request);
			
			// The HTTP status code is passed to PortCheck as text; a response code of 0 lets the
			// body be read.
			PortCheck checkPort = new PortCheck(String.valueOf(response.getStatusLine().getStatusCode()), CompleteOrderTask.context);
			
			if (checkPort.getResponseCode() == 0)
			{
				InputStream ips = response.getEntity().getContent();
		        // Uses the platform default charset, and readLine drops line breaks, so the lines
		        // are joined with no separator.
		        BufferedReader buf = new BufferedReader(new InputStreamReader(ips));
		        try {
		        String auxiliarString;
		        while((auxiliarString=buf.readLine())!=null)
		        	resultado = resultado + auxiliarString;
		        } finally {
		        // Closed in finally, so the stream is released even if a read throws.
		        buf.close();
		        ips.close();
		        }
			}
			else
			{
				// The description is stored before the sentinel is returned, because the caller
				// reads it right after seeing "-1".
				errorReturn = checkPort.getErrorDescription();
				resultado = "-1";
			}
		}
		catch (SocketTimeoutException e) {
			// SocketTimeoutException is an IOException, so both handlers give the same null
			// result.
			resultado = null;
		}
		catch (IOException e) {
			resultado = null;
		}
		return resultado;
	}
}
