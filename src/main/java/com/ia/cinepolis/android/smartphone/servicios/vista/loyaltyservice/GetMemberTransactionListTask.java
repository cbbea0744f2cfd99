/*
 * Fetches the loyalty transaction list for a user session on a background thread and hands it to
 * the delegate on the main thread. For idPais 1, 2 or 4 the request goes through ksoap2, and the
 * session id may be ciphered first; for any other country a hand-written SOAP envelope is posted
 * with Apache HttpClient. Both paths feed the raw reply to parsearRespuestaServicio, which checks
 * Result and turns the LoyaltyXML text into transactions through a DOM parse of DataItem elements.
 * The static context must be set before execute, because PortCheck, CipherAES and resource lookups
 * all read it.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.data.TransaccionClubCinepolis;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.GetMemberTransactionListResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Servicio para obtener la lista de transacciones realizadas en Club Cinepolis
 * @args {@link String} urlServicio
 */
public class GetMemberTransactionListTask extends AsyncTask<Void, Void, GetMemberTransactionListResponse>
{
	public String urlServicio;
	
	public RespuestasVista.LoyaltyService delegado;
	
	/**
	 * Because it is static, every instance shares it, and the static invocarServicioWeb can read
	 * it.
	 */
	public static Context context;
	
	/**
	 * The default of 1 selects the ksoap2 path.
	 */
	public int idPais = 1;
	
	public String userSessionId;

	@Override
	protected GetMemberTransactionListResponse doInBackground(Void... params)
	{
		GetMemberTransactionListResponse resultado = null;
		
		if (idPais == 1 || idPais == 2 || idPais == 4)
		{
			resultado = obtenerTransaccionesMexico();
		}
		else
		{
			resultado = obtenerTransaccionesLatam();
		}
		
		return resultado;
	}
	
	private GetMemberTransactionListResponse obtenerTransaccionesMexico()
	{
		GetMemberTransactionListResponse resultado = new GetMemberTransactionListResponse();

		final String namespace					= "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
		final String webServiceURL			= urlServicio;
		final String methodName					= "GetMemberTransactionListRequest";
		final String soapAction					= "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/GetMemberTransactionList";
		HttpTransportSE androidHttpTransport;
		List<HeaderProperty> headerPropertyArrayList = new ArrayList<HeaderProperty>();
		SoapObject request  						= new SoapObject(namespace, methodName);
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		// When isChannelSave is true, the session id is replaced by its cipher output, a space and
		// getDivece; if ciphering throws, the plain id is sent.
		CipherAES cA = new CipherAES();
		cA.setContext(context);
		
		String useful = userSessionId;
		
		if(cA.isChannelSave(context)){
			try {
				useful = CipherAES.cipher(userSessionId, true)+" "+CipherAES.getDivece();
			} catch (Exception e) {
				Log.e(GetMemberTransactionListTask.class.getSimpleName(), "Error al cifrar", e);
			}
		}
		request.addProperty("UserSessionId",useful);

		soapEnvelope.dotNet			= true;
		soapEnvelope.implicitTypes	= true;
		soapEnvelope.setAddAdornments(false);
		soapEnvelope.setOutputSoapObject(request);
		
		// The timeout is in milliseconds, which is 30 minutes.
		androidHttpTransport = new HttpTransportSE(webServiceURL, 1800000);
	
		// debug keeps the raw reply in responseDump, the only input parsed below.
		androidHttpTransport.debug = true;
		
		try
		{
			headerPropertyArrayList = androidHttpTransport.call(soapAction, soapEnvelope, null);
			// An empty header list throws here and is handled by the catch like any other failure.
			PortCheck pc = new PortCheck(headerPropertyArrayList.get(0).getValue(), context);
			
			// A non-zero PortCheck code is returned with its description and success flag, and the
			// body is not read.
			if(pc.getResponseCode() != 0)
			{
				resultado.errorDescription = pc.getErrorDescription();
				resultado.responseCode = pc.getResponseCode();
				resultado.success = pc.isSuccess();
				
				return resultado;
			}
		}
		catch(Exception e)
		{
			Log.e("GetMemberTransactions", e.getMessage(), e);
			resultado.response = "UnknownException";
		}
		
		Log.d("COMPRACINEPOLIS", "GetMemberTransactionList Respuesta obtenida...");
		
		// A null dump yields code 3 with the no-response message.
		if (androidHttpTransport.responseDump != null)
		{
			resultado = parsearRespuestaServicio(androidHttpTransport.responseDump);
		}
		else
		{
			resultado.responseCode = 3;
			resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
		}
		
		return resultado;
	}
	
	private GetMemberTransactionListResponse obtenerTransaccionesLatam()
	{
		GetMemberTransactionListResponse resultado = new GetMemberTransactionListResponse();
		
		final String ns			= "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
		final String rootURL	= urlServicio;
		final String action		= "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/GetMemberTransactionList";
		
		// Escapar el id de sesion antes de insertarlo en el XML
		String sessionIdEscapado = TextUtils.htmlEncode(String.valueOf(userSessionId));
		
		// The envelope is written by hand with the ns prefix bound to the DataTypes namespace;
		// only the escaped session id varies.
		String requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
											"xmlns:ns=\"" + ns + "\">" +
											"<soapenv:Header/>" +
											"<soapenv:Body>" +
												"<ns:GetMemberTransactionListRequest>" +
													"<ns:UserSessionId>" + sessionIdEscapado + "</ns:UserSessionId>" +
													"</ns:GetMemberTransactionListRequest>" +
												"</soapenv:Body>" +
											"</soapenv:Envelope>";
		
		// invocarServicioWeb reports failure in its return text: null for transport errors and the
		// text -1 for a non-zero PortCheck code.
		String respuesta = invocarServicioWeb(rootURL, requestString, "www.host.example", action);
		
		// For example, a socket timeout gives null and so code 3, while a status that PortCheck
		// maps to a non-zero code gives -1 and success false.
		if (respuesta == null)
		{
			resultado.responseCode = 3;
			resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
		}
		else if (respuesta.equals("-1"))
		{
			resultado.errorDescription = "Recurso inaccesible";
			resultado.responseCode = -1;
			resultado.success = false;
		}
		else
		{
			// Any other text, even an empty one, goes to the parser, and its failures end as code
			// 4.
			resultado = parsearRespuestaServicio(respuesta);
		}
		
		return resultado;
	}
	
	/**
	 * Parsear la respuesta del servicio
	 * 
	 * @param respuesta
	 * @return
	 */
	private GetMemberTransactionListResponse parsearRespuestaServicio(String respuesta)
	{
		GetMemberTransactionListResponse resultado = new GetMemberTransactionListResponse();
		
		try
		{
			String[] elementosBuscar = new String[]
			{
				"Result",
				"LoyaltyXML"
			};
			
			// Only the Result and LoyaltyXML elements are pulled from the reply.
			HashMap<String, String> resultadosParseados = Utils.parseSimpleResults(respuesta, elementosBuscar);
			
			resultado.response = resultadosParseados.get("Result");
			
			// Result must be exactly OK or the code is 4; if the map has no Result, equals throws
			// and the catch also reports code 4.
			if (resultado.response.equals("OK"))
			{
				// Errors from the DOM parse of LoyaltyXML propagate to the catch below, so a
				// malformed list fails the whole response.
				resultado.transactions = parsearTransacciones(resultadosParseados.get("LoyaltyXML"));
				
				resultado.success = true;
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
	 * Parsear las transacciones devueltas por el servicio
	 * 
	 * @param loyaltyXML
	 * @return
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws IOException 
	 */
	private ArrayList<TransaccionClubCinepolis> parsearTransacciones(String loyaltyXML) throws ParserConfigurationException, 
																																															SAXException, IOException
	{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder(); 
		
		// No resolver entidades externas
		docBuilder.setEntityResolver(new EntityResolver()
		{
			@Override
			public InputSource resolveEntity(String publicId, String systemId)
			{
				return new InputSource(new StringReader(""));
			}
		});
		 
		docBuilder.isValidating();
		
		Document doc = docBuilder.parse(new InputSource(new StringReader(loyaltyXML)));
		
		// normalize merges adjacent text nodes, so getFirstChild on a Param returns its whole
		// value.
		doc.getDocumentElement().normalize();
		
		ArrayList<TransaccionClubCinepolis> data = new ArrayList<TransaccionClubCinepolis>();
		
		// Matches DataItem elements at any depth, in document order.
		NodeList dataItem = doc.getElementsByTagName("DataItem");
		
		for(int j=0; j<dataItem.getLength(); j++)
		{
			Node node = dataItem.item(j);
			boolean continuar = false;
			
			TransaccionClubCinepolis transaccion= new TransaccionClubCinepolis();
			
			NodeList list2 = node.getChildNodes();
			
			for(int i=0; i<list2.getLength(); i++)
			{
				Node nodoItem = list2.item(i);
				String tag = nodoItem.getNodeName();
			
				// Text, comment and other nodes whose names start with # are skipped.
				if (tag.startsWith("#") || tag == null) continue;

				Node auxiliar = nodoItem.getFirstChild();
				
				// Only Param children with content are read; a Param with no Name attribute
				// throws, which fails the whole parse.
				if (auxiliar != null && "Param".equals(tag))
				{
					String strName = nodoItem.getAttributes().getNamedItem("Name").getNodeValue();
					String valor;
					if ("complex_name".equals(strName))
					{
						valor = auxiliar.getNodeValue();
						transaccion.setComplex_name(valor);
						// Only complex_name marks the item as kept, so a DataItem with points and
						// a date but no complex_name is dropped.
						continuar = true;
					}
					else if ("transaction_dateTime".equals(strName))
					{
						valor = auxiliar.getNodeValue();
						transaccion.setTransaction_dateTime(valor);
					}
					else if ("PointsEarned".equals(strName))
					{
						valor = auxiliar.getNodeValue();
						transaccion.setPointsEarned(valor);
					}
					else if ("PointsRedeemed".equals(strName))
					{
						valor = auxiliar.getNodeValue();
						transaccion.setPointsRedeemed(valor);
					}
					else if ("transactionMembershipBalance_balanceType_id".equals(strName))
					{
						valor = auxiliar.getNodeValue();
						transaccion.setTransactionMembershipBalance_balanceType_id(valor);
					}
				}
			}
			
			if (continuar)
				data.add(transaccion);
		}
		
		return data;
	}
	
	/**
	 * Ejecuta una llamada al servicio soap
	 * 
	 * @param URL
	 * @param requestString
	 * @param hostHeader
	 * @param soapAction
	 * @return
	 */
	private static String invocarServicioWeb(String URL, String requestString, String hostHeader, 
		String soapAction)
	{
		// Starts empty so that successful reads can append lines to it.
		String resultado = "";
		
		HttpParams httpParameters = new BasicHttpParams();
		// Allows 3 s to connect and 180 s for socket reads.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
		HttpConnectionParams.setSoTimeout(httpParameters, 180000);
		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpPost post = new HttpPost(URL);
		post.setHeader("Content-type", "text/xml");
		post.setHeader("charset","utf-8");
		post.setHeader("SOAPAction", soapAction);
		
		try
		{
			// StringEntity throws UnsupportedCharsetException when the named charset is
			// unavailable; the client is then shut down and null is returned.
			post.setEntity(new StringEntity(requestString, "UTF8"));
		}
		catch (java.nio.charset.UnsupportedCharsetException e)
		{
			Log.e("GetMemberTransactions", e.getMessage(), e);
			e.printStackTrace();
			
			client.getConnectionManager().shutdown();
			return null;
		}
		
		HttpResponse response = null;
		
		try
		{
			response = client.execute(post);
			// PortCheck gets the HTTP status code as text, and the body is read only when it
			// reports 0.
			PortCheck pc = new PortCheck(String.valueOf(response.getStatusLine().getStatusCode()), context);
			if (pc.getResponseCode() == 0)
			{
				InputStream inputStream = response.getEntity().getContent();
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
				String auxiliarString;
				
				// Lines are concatenated without line breaks.
				while ((auxiliarString = bufferedReader.readLine())!= null)
					resultado += auxiliarString;
				
				bufferedReader.close();
				inputStream.close();
			}
			else
			{
				resultado = "-1";
			}
		}
		catch(SocketTimeoutException e)
		{
			Log.e("GetMemberTransactions", e.getMessage(), e);
			resultado = null;
		}
		catch (IOException ioe)
		{
			Log.e("GetMemberTransactions", ioe.getMessage(), ioe);	
			resultado =  null;
		}
		finally
		{
			// Each call creates its own client, so its connection manager is shut down on every
			// path after the try.
			client.getConnectionManager().shutdown();
		}
		
		return resultado;
	}
	
	@Override
	protected void onPostExecute(GetMemberTransactionListResponse resultado)
	{
		// delegado must be set before execute, because it is called without a null check.
		delegado.AlObtenerTransaccionesClubCinepolis(resultado);
	}
}
