/*
 * Fetches the ticket types and prices for one showing in a background AsyncTask and hands the
 * result to delegado on the UI thread. doInBackground picks a route by idPais: for 1 it posts a
 * SOAP GetTicketTypeList request and parses its XML dataset into TicketType objects. When
 * esCompraAnticipada is also set, it fetches a JSON ticket list by HTTP GET and merges both lists;
 * any other idPais uses only the SOAP list. The SOAP dataset also fills the mTicketsNormales and
 * mAreas maps, which parseResponse reads, so the dataset must be parsed before the JSON call. All
 * SOAP calls go through invocarServicioWeb, which signals failure with null or "-1" and leaves the
 * message in the static errorReturn.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.dataservice;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.data.AreaCategory;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.TicketType;
import com.ia.cinepolis.android.smartphone.vo.vista.dataservice.GetTicketTypeListResponse;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Each instance runs once as an AsyncTask, so callers fill the public fields (and the static
 * context) before execute and get the outcome through delegado.
 */
public class GetTicketTypesListTask extends AsyncTask<Void, Void, GetTicketTypeListResponse>
{
	/**
	 * ID del conjunto para poder consultar el servicio
	 */
	public String idConjunto;
	/**
	 * Identificador de la función para con él obtener la información
	 */
	public String idShowtime;
	/**
	 * Indica con qué país se está trabajando
	 */
	public int idPais;
	/**
	 * Concatenated as-is into the OptionalClientClass element of both GetTicketTypeList requests.
	 */
	public String optionalClientClass;

	/**
	 * Receives the response in onPostExecute, on the UI thread; it must be non-null by then.
	 */
	public RespuestasVista.DataService delegado;
	private final String KEY_RESULT = "Result";
	private final String KEY_DATASET_XML = "DatasetXML";
	/**
	 * Static, so it is shared by every instance: invocarServicioWeb writes it when PortCheck
	 * rejects the status code, and the callers copy it right after seeing "-1".
	 */
	private static String errorReturn;
	/**
	 * Static and shared by all instances; every error path calls getString on it, and it is also
	 * passed to PortCheck and CipherAES, so it must be set before the task runs.
	 */
	public static Context context;
	/**
	 * URL del cual se obtendrán los resultados
	 */
	public String urlServicio;
	/**
	 * Only read on the idPais 1 path; when true, normal tickets are collected and the JSON
	 * advance-purchase list is fetched.
	 */
	public boolean esCompraAnticipada;
	/**
	 * Set of Price_strTicket_Type_Code values from the SOAP dataset, filled only when
	 * esCompraAnticipada is true; parseResponse drops JSON tickets whose code is in it.
	 */
	HashMap<String, String> mTicketsNormales;
	/**
	 * Area categories keyed by AreaCat_strCode, built from the SOAP dataset on the idPais 1 path;
	 * parseResponse reads it to fill area data and skips tickets whose area is missing.
	 */
	private HashMap<String, AreaCategory> mAreas;
	
	//Nombre de los atributos del tipo de Ticket obtenido por JSON
	private static String JSON_TICKETS = "Tickets";//Lista de tickets
	private static String JSON_TICKET_AVAILABLE = "QuantityAvailablePerOrder";//Numero de tickets Disponibles para comprar
	private static String JSON_TICKET_AREA = "AreaCategoryCode";//Codigo del area
	private static String JSON_TICKET_ALLOCATED = "IsAllocatedSeating";//Permite seleccionar asiento
	private static String JSON_TICKET_TYPE = "TicketTypeCode";//Tipo de Ticket
	private static String JSON_TICKET_DESCRIPTION = "Description";//Descripción del del tipo de tickt 
	private static String JSON_TICKET_PRICE = "PriceInCents";//Precio del ticket en centavos
	private static String JSON_TICKET_SECUENCE = "DisplaySequence";//Secuencia de Display para ordenar los tickets en pantalla
	private static String JSON_TICKET_DYNAMICALLY = "IsDynamicallyPriced";//Indica si el precio es dinámico
	/**
	 * Runs on a worker thread; idPais 1 takes the Mexico route with the optional JSON merge, and
	 * every other value takes the SOAP-only route.
	 */
	@Override
	protected GetTicketTypeListResponse doInBackground(Void... params) {
		GetTicketTypeListResponse resultado;
		if(idPais == 1 )
			resultado =  obtenerPrecioBoletosMexico();
		else
			resultado =  obtenerPrecioBoletosLatam();
		return resultado;
	}
	
	/**
	 * On the UI thread; the result is passed on even when it describes an error, so the delegate
	 * must check success and responseCode.
	 */
	@Override
	protected void onPostExecute(GetTicketTypeListResponse resultado) 
	{
		delegado.AlObtenerPrecioBoletos(resultado);
	}
	
	/**
	 * Error codes used here: 3 when the service gave no answer or the outer block threw, -1 when
	 * PortCheck rejected the status, and 4 when Result is not "OK" or parsing failed. On success,
	 * advance-purchase JSON tickets come first in the list, followed by the SOAP tickets.
	 */
	private GetTicketTypeListResponse obtenerPrecioBoletosMexico()
	{
		GetTicketTypeListResponse resultado = new GetTicketTypeListResponse(); 
		GetTicketTypeListResponse resultadoTemp = new GetTicketTypeListResponse();
		
		// idConjunto, idShowtime and optionalClientClass are inserted as raw text, so a value
		// containing < or & changes the XML.
		String requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><GetTicketTypeListRequest xmlns=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\"><OptionalUserSessionIdForLoyaltyTickets></OptionalUserSessionIdForLoyaltyTickets><OptionalLoyaltyTicketMatchesHOCode>false</OptionalLoyaltyTicketMatchesHOCode><CinemaId>"+idConjunto+"</CinemaId><SessionId>"+idShowtime+"</SessionId><OptionalShowNonATMTickets>false</OptionalShowNonATMTickets><OptionalReturnAllRedemptionAndCompTickets>false</OptionalReturnAllRedemptionAndCompTickets><OptionalReturnAllLoyaltyTickets>false</OptionalReturnAllLoyaltyTickets><OptionalAreaCategoryCode></OptionalAreaCategoryCode><OptionalClientClass>"+optionalClientClass+"</OptionalClientClass><OptionalReturnLoyaltyRewardFlag>false</OptionalReturnLoyaltyRewardFlag><OptionalSeparatePaymentBasedTickets>false</OptionalSeparatePaymentBasedTickets><OptionalShowLoyaltyTicketsToNonMembers>false</OptionalShowLoyaltyTicketsToNonMembers><OptionalEnforceChildTicketLogic>false</OptionalEnforceChildTicketLogic></GetTicketTypeListRequest></soap:Body></soap:Envelope>";
		try
		{
			// SOAP tickets land in resultadoTemp, and the JSON tickets land in resultado, so the
			// two lists can be merged at the end.
			String respuesta = invocarServicioWeb(urlServicio,requestString, "ticketing-mx.example", "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/GetTicketTypeList");

			// null means a timeout, an IO error or a rejected charset, and "" means an empty body;
			// both are reported as no answer from the service.
			if (respuesta == null || respuesta.equals("")) {
				resultado.responseCode = 3;
				resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
				return resultado;
			}
			else if (respuesta.equals("-1")) {
				resultado.errorDescription = errorReturn;
				resultado.responseCode = -1;
				resultado.success = false;
				return resultado;
			}
			else
			{
				try
				{
					// Pulls the Result and DatasetXML values out of the SOAP envelope; the dataset
					// is parsed three times below, once per purpose.
					HashMap<String, String> resultadosParseados = Utils.parseSimpleResults(respuesta, new String[] { "Result" , "DatasetXML"});
					resultado.setResponse(resultadosParseados.get(KEY_RESULT));
					// A missing Result makes getResponse null and this equals call throw, which
					// the catch below turns into code 4.
					if (resultado.getResponse().equals("OK"))
					{
						resultado.success = true;
						resultadoTemp.ticketTypes = parsearTicketTypesResult(resultadosParseados.get(KEY_DATASET_XML));
						if( esCompraAnticipada ){
							// Must run before parseResponse, which reads mTicketsNormales with no
							// null check.
							mTicketsNormales = getNormalTickets(resultadosParseados.get(KEY_DATASET_XML));
						}
						// Always built when Result is OK, since parseResponse needs it for the
						// area lookup.
						mAreas = getAreaCategory(resultadosParseados.get(KEY_DATASET_XML));
					}
					else
					{
						// Code 4 with a retry message; the method returns here, so the JSON
						// request is never made.
						resultado.responseCode = 4;
						resultado.errorDescription = context.getString(R.string.servicio_no_disponible_intenta_nuevamente);
						return resultado;
					}
				}
				catch(Exception e)
				{
					// Also catches NumberFormatException from integer fields in the dataset, and
					// the exceptions from the package-count calls inside parsearTicketTypesResult.
					resultado.responseCode = 4;
					resultado.errorDescription = context.getString(R.string.servicio_no_disponible_intenta_nuevamente);
					e.printStackTrace();
					return resultado;
				}
				
					//Obtiene los tipos de boletos de compra anticipada
					char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
					// Builds a random 7-character session id from 36 lowercase letters and digits,
					// sent as userSessionId in the JSON request; it is generated even when
					// esCompraAnticipada is false.
					StringBuilder sb = new StringBuilder();
					Random random = new Random();
					for (int i = 0; i < 7; i++) {
					    char c = chars[random.nextInt(chars.length)];
					    sb.append(c);
					}
					// Only here is the JSON list requested; a failure below is only logged, so the
					// SOAP list is still returned.
					if( esCompraAnticipada ){
						String idSesion = sb.toString(); 
						CipherAES cip = new CipherAES();
						CipherAES.context = context;
						String urlServicio = context.getString(R.string.servicio_compra_anticipada); 
						// CipherAES decides between the plain and the secure base URL from the
						// string resources.
						if( cip.isChannelSave(context) ){
							urlServicio = context.getString(R.string.servicio_compra_anticipada_secure);
						}
		
						String paramters = "salesChannelFilter=WWW&userSessionId="+idSesion+"&includeDynamicallyPricedTickets=true";
						// Example: base "B", idConjunto "12" and idShowtime "345" give
						// B12/sessions/345/tickets?salesChannelFilter=WWW&userSessionId=... with
						// the random id appended.
						String url = urlServicio+idConjunto+"/sessions/"+idShowtime+"/tickets?"+paramters;
						HttpURLConnection urlConnection = null;
						try {  
				            URL aURL = new URL(url); 
				            urlConnection = (HttpURLConnection) aURL.openConnection();    
				            // 3-second connect and read limits; on a timeout the catch below
				            // leaves resultado.ticketTypes null, so only the SOAP tickets are
				            // returned.
				            urlConnection.setConnectTimeout(3000);          
				            urlConnection.setReadTimeout(3000);             
				            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				            // parseResponse depends on mAreas and mTicketsNormales having been
				            // filled from the dataset above.
				            resultado.ticketTypes = parseResponse(in);
				        } catch (Exception e) { 
				            // Exceptions are logged and swallowed, so a failed GET still returns
				            // the SOAP list with success true.
				            Log.e("COMPRACINEPOLIS", "Error al realizar la petici\ufffdn", e); 
				        } finally {
				            if (urlConnection != null) urlConnection.disconnect();
				        }  
					}
			}
		} catch (Exception e) {
			// Any exception not caught by the inner blocks, including the JSON branch setup, is
			// reported as no answer from the service.
			resultado.responseCode = 3;
			resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
			e.printStackTrace();
			return resultado;
		}
		
		// ticketTypes is still null when the JSON branch did not run or failed, so the SOAP list
		// is used alone.
		if (resultado.ticketTypes == null)
		{
			resultado.ticketTypes = resultadoTemp.ticketTypes;
		}
		else
		{
			// JSON tickets keep their sorted order at the front, and the SOAP tickets are appended
			// after them without a new sort.
			resultado.ticketTypes.addAll(resultadoTemp.ticketTypes);
		}
		
		return resultado;
	}
	
	/**
     * Metodo que lee y parsea la respuesta del servicio
     * @param in stream con la respuesta del servicio
     * @return an ArrayList<TicketType> que tiene toda la informacion de los Tipo de Boleto retornado por el servicio 
     */
     protected ArrayList<TicketType> parseResponse(InputStream in) { 
    	// Returns an empty list when ResponseCode is not 0 or the stream cannot be read. A
    	// JSONException partway through the loop keeps the tickets added before it.
    	JSONObject jsonObject = null; 
        StringBuilder builder = new StringBuilder(); 
        BufferedReader reader = new BufferedReader(new InputStreamReader(in)); 
        ArrayList<TicketType> ticketTypes = new ArrayList<TicketType>();
        try 
        {  
        	String line = null; 
            // Lines are joined without separators, which JSON parsing tolerates.
            while ((line = reader.readLine()) != null) {  
            	builder.append(line); 
            } 
            // A non-JSON body throws JSONException, which is logged and gives the empty list.
            jsonObject = new JSONObject(builder.toString());
            //En el json obtenido se almacena el ResponseCode y la lista de Tickets
            if (jsonObject.getInt("ResponseCode") == 0) {
            	JSONArray tickets = jsonObject.getJSONArray(JSON_TICKETS);
            	for (int i = 0; i < tickets.length(); ++i) {
            		TicketType ticketType = new TicketType();
            		JSONObject ticket = tickets.getJSONObject(i);

            		// QuantityAvailablePerOrder becomes the ticket's max; a missing key throws and
            		// ends the loop.
            		ticketType.max = ticket.getInt(JSON_TICKET_AVAILABLE);
            		ticketType.OptionalAreaCatSequence = ticket.getString(JSON_TICKET_AREA);
            		//Obtiene data del area category
            		AreaCategory area = mAreas.get(ticketType.OptionalAreaCatSequence);
            		// Tickets whose area code is not in the SOAP dataset's areas are dropped,
            		// since their seat-selection flag and description would be unknown.
            		if (area == null) continue;
            		ticketType.areaAllowsSeatSelection  = area.isSeatAllocation();//strSeatAllocationOn
            		ticketType.TicketTypeCode = ticket.getString(JSON_TICKET_TYPE);
            		ticketType.ticketTypeDescription = ticket.getString(JSON_TICKET_DESCRIPTION);
                	ticketType.PriceInCents = ticket.getInt(JSON_TICKET_PRICE);
                	ticketType.areaDescription = area.getDescription(); 
                	ticketType.areaNumber = area.getNumber();
                	ticketType.isDynamicallyPriced = ticket.getBoolean(JSON_TICKET_DYNAMICALLY);
                	// Keeps only tickets that the SOAP list does not already have and that cost
                	// more than zero. For example, code "0001" in mTicketsNormales is skipped, and
                	// a new code with price 0 is skipped too.
                	if( mTicketsNormales.get(ticketType.TicketTypeCode) == null && ticketType.PriceInCents > 0 ){
                		ticketTypes.add(ticketType);
                	}
            	}
            	// Dynamically priced tickets first, then by area code; see TicketTypeComparator.
            	Collections.sort(ticketTypes, new TicketTypeComparator());
            	Log.d("COMPRACINEPOLIS", "GetTicketTypesList Total Ticket Types: " + Integer.toString(ticketTypes.size()));
            	
                Collections.sort(ticketTypes, new TicketTypeComparator());
            } 
            else {
            	// A non-zero ResponseCode is only logged, and the list stays empty.
            	Log.e("COMPRACINEPOLIS", "Error al leer respuesta " + jsonObject.getInt("ResponseCode")); 
            }
        } catch (IOException e) { 
            Log.e("COMPRACINEPOLIS", "Error al leer respuesta", e); 
        } catch (JSONException e) { 
            Log.e("COMPRACINEPOLIS", "Error al parsear respuesta a json", e); 
        }  
        return ticketTypes;
    } 
	
	/**
	 * Same SOAP request as the Mexico route, except that OptionalUserSessionIdForLoyaltyTickets is
	 * sent as false. No JSON merge is done here, and the error codes 3 and -1 have the same
	 * meaning as on that route.
	 */
	private GetTicketTypeListResponse obtenerPrecioBoletosLatam()
	{
		GetTicketTypeListResponse resultado = new GetTicketTypeListResponse(); 
		
		String requestString = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><GetTicketTypeListRequest xmlns=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\"><OptionalUserSessionIdForLoyaltyTickets>false</OptionalUserSessionIdForLoyaltyTickets><OptionalLoyaltyTicketMatchesHOCode>false</OptionalLoyaltyTicketMatchesHOCode><CinemaId>"+idConjunto+"</CinemaId><SessionId>"+idShowtime+"</SessionId><OptionalShowNonATMTickets>false</OptionalShowNonATMTickets><OptionalReturnAllRedemptionAndCompTickets>false</OptionalReturnAllRedemptionAndCompTickets><OptionalReturnAllLoyaltyTickets>false</OptionalReturnAllLoyaltyTickets><OptionalAreaCategoryCode></OptionalAreaCategoryCode><OptionalClientClass>"+optionalClientClass+"</OptionalClientClass><OptionalReturnLoyaltyRewardFlag>false</OptionalReturnLoyaltyRewardFlag><OptionalSeparatePaymentBasedTickets>false</OptionalSeparatePaymentBasedTickets><OptionalShowLoyaltyTicketsToNonMembers>false</OptionalShowLoyaltyTicketsToNonMembers><OptionalEnforceChildTicketLogic>false</OptionalEnforceChildTicketLogic></GetTicketTypeListRequest></soap:Body></soap:Envelope>";
		
		// A successful response is handed to parsearRespuestaServicio, which sets responseCode and
		// success itself.
		String respuesta = invocarServicioWeb(urlServicio,requestString,"ticketing-la.example", "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/GetTicketTypeList");
		
		if (respuesta == null || respuesta.equals("")) {
			resultado.responseCode = 3;
			resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
		}
		else if (respuesta.equals("-1")) {
			resultado.errorDescription = errorReturn;
			resultado.responseCode = -1;
			resultado.success = false;
		}
		else
			resultado = parsearRespuestaServicio(respuesta);
		
		return resultado;
	}

	
	/**
	 * Unlike the Mexico route, this sets responseCode 0 on success and uses fixed Spanish messages
	 * instead of string resources on failure.
	 */
	private GetTicketTypeListResponse parsearRespuestaServicio(String respuesta)
	{
		GetTicketTypeListResponse resultado = new GetTicketTypeListResponse();
		
		try
		{
			HashMap<String, String> resultadosParseados = Utils.parseSimpleResults(respuesta, new String[] { "Result" , "DatasetXML"});
			resultado.setResponse(resultadosParseados.get(KEY_RESULT));
			// A missing Result makes getResponse null, and the throw becomes code 4 in the catch
			// below.
			if (resultado.getResponse().equals("OK"))
			{
				resultado.ticketTypes = parsearTicketTypesResult(resultadosParseados.get(KEY_DATASET_XML));
				resultado.responseCode = 0;
				resultado.success = true;
			}
			else {
				resultado.responseCode = 4;
				resultado.errorDescription = "Error desconocido";
			}
		}
		catch(Exception e) {
			// Also covers failures of the package-count calls and NumberFormatException from
			// integer fields.
			resultado.responseCode = 4;
			resultado.errorDescription = "Excepci\ufffdn al parsear los datos";
			e.printStackTrace();
		}
		
		return resultado;
	}
	
	/**
	 * Each Table element in the dataset becomes one TicketType; an element is read only if it has
	 * a first child, and only that child's value is used. Package tickets are then checked with
	 * one SOAP call each and dropped when the count is 0.
	 */
	private ArrayList<TicketType> parsearTicketTypesResult(String datasetXML) throws ParserConfigurationException, SAXException, IOException
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db  = dbf.newDocumentBuilder();
		db.isValidating();
		// Malformed XML throws SAXException; Integer.parseInt below can throw
		// NumberFormatException; both reach the caller.
		Document doc = db.parse(new InputSource(new StringReader(datasetXML)));
		doc.getDocumentElement().normalize();
		ArrayList<TicketType> tickets = new ArrayList<TicketType>();
		
		NodeList dataItem = doc.getElementsByTagName("Table");
		
		for (int i = 0; i < dataItem.getLength(); i++)
		{
			Node item = dataItem.item(i);
			TicketType ticketType = new TicketType();
			
			NodeList tickeElements = item.getChildNodes();
			for (int j = 0; j < tickeElements.getLength(); j++)
			{
				Node elementHijo = tickeElements.item(j);
				// Empty elements such as <AreaCat_strDesc/> have no child and leave the field at
				// its default.
				if (elementHijo.getFirstChild() != null)
				{
					Node nodoInformacion = elementHijo.getFirstChild();
					String nombreNodo = elementHijo.getNodeName();
					String valorNodo = nodoInformacion.getNodeValue();
					if (nombreNodo.equals("AreaCat_strCode"))
						ticketType.OptionalAreaCatSequence = valorNodo;
					
					else if (nombreNodo.equals("AreaCat_strSeatAllocationOn"))
						ticketType.areaAllowsSeatSelection = valorNodo.equals("Y");
					
					else if (nombreNodo.equals("Price_strPackage"))
						ticketType.isPackage = valorNodo.equals("Y");
					
					else if (nombreNodo.equals("Price_strTicket_Type_Code"))
						ticketType.TicketTypeCode = valorNodo;
					
					else if (nombreNodo.equals("Price_strTicket_Type_Description"))
						ticketType.ticketTypeDescription = valorNodo;
					
					else if (nombreNodo.equals("Price_intTicket_Price"))
						ticketType.PriceInCents = Integer.parseInt(valorNodo);
					
					else if (nombreNodo.equals("AreaCat_strDesc"))
						ticketType.areaDescription = valorNodo;
					
					else if (nombreNodo.equals("TType_strHOCode"))
						ticketType.HOcode = valorNodo;
					
					else if (nombreNodo.equals("AreaCat_intSeq"))
						ticketType.areaNumber = Integer.parseInt(valorNodo);
				}
			}
			
			// Added even if no recognized element was present, so the comparator may see a null
			// OptionalAreaCatSequence.
			tickets.add(ticketType);
		}
		
		Log.d("COMPRACINEPOLIS", "GetTicketTypesList Total Ticket Types: " + Integer.toString(tickets.size()));
		
        // Sorted before package filtering; removing items afterwards keeps the order.
        Collections.sort(tickets, new TicketTypeComparator());
        
        // Removal goes through the iterator so the list can shrink during the pass without a
        // ConcurrentModificationException.
        Iterator<TicketType> iterador = tickets.iterator();
        while (iterador.hasNext())
        {
        	TicketType ticket = iterador.next();
        	if (ticket.isPackage)
        	{
        		//validar si el paquete realmente existe
        		int cantidad = getTicketsPerPackage(ticket.TicketTypeCode);
        		// Each package ticket costs one blocking SOAP call; a failed call gives 0 and
        		// removes the ticket.
        		if (cantidad > 0)
        			ticket.seatsPerPackage = cantidad;
        		else
        			iterador.remove();
        	}
        }
		
        return tickets;
	}
	
	/**
	 * Returns 0 when the call gave no answer, an empty body or the "-1" status marker, and the
	 * fixed value 2 for any other response.
	 */
	private int getTicketsPerPackage(String ticketTypecode)
	{
		int noSillas = 0;
		
		// Ids and the ticket type code are inserted as raw text into the envelope.
		String requestString = 
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">\n" + 
				"   <soapenv:Header/>\n" + 
				"   <soapenv:Body>\n" + 
				"      <ns:GetTicketTypePackageRequest>\n" + 
				"         <!--Optional:-->\n" + 
				"         <ns:CinemaId>"+idConjunto+"</ns:CinemaId>\n" +
				"         <!--Optional:-->\n" + 
				"         <ns:SessionId>"+idShowtime+"</ns:SessionId>\n" + 
				"         <!--Optional:-->\n" + 
				"         <ns:TicketTypeCode>"+ticketTypecode+"</ns:TicketTypeCode>\n" + 
				"      </ns:GetTicketTypePackageRequest>\n" + 
				"   </soapenv:Body>\n" + 
				"</soapenv:Envelope>";
		
		// A null host header is passed; the SOAPAction names the GetTicketTypePackage operation.
		String respuesta = invocarServicioWeb(urlServicio,requestString, null, "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/GetTicketTypePackage");
		// These are the three failure forms that invocarServicioWeb returns.
		if (respuesta == null || respuesta.equals("") || respuesta.equals("-1"))
			return noSillas;
		
		return 2;
	}
	
	/**
	 * Returns the first PPack_intQuantity found in any Table of the dataset, or 0 when none
	 * exists, when it is not a number, or when the XML cannot be parsed.
	 */
	private int parsearTicketTypePackage(String respuesta)
	{
		HashMap<String, String> resultadosParseados = new HashMap<String, String>();
		
		try
		{
			// Reads the DatasetXML value from the SOAP envelope; the dataset itself is parsed as a
			// separate XML document.
			resultadosParseados = Utils.parseSimpleResults(respuesta, new String[] { "Result" , "DatasetXML"});
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db  = dbf.newDocumentBuilder();
			db.isValidating();
			Document doc = db.parse(new InputSource(new StringReader(resultadosParseados.get("DatasetXML"))));
			doc.getDocumentElement().normalize();
			NodeList dataItem = doc.getElementsByTagName("Table");
			Node item = null;
			NodeList elementos = null;
			// Scans rows in document order and stops at the first quantity element.
			for (int i = 0; i < dataItem.getLength(); i++)
			{
				item = dataItem.item(i);
				elementos = item.getChildNodes();
				for (int j = 0; j < elementos.getLength(); j++)
				{
					Node elementHijo = elementos.item(j);
					if (elementHijo.getFirstChild() != null)
					{
						Node nodoInformacion = elementHijo.getFirstChild();
						String nombreNodo = elementHijo.getNodeName();
						String valorNodo = nodoInformacion.getNodeValue();
						if (nombreNodo.equals("PPack_intQuantity"))
						{
							try
							{
								// Example: a value of "4" returns 4 at once and no later rows are
								// read.
								return Integer.parseInt(valorNodo);
							}
							catch(NumberFormatException e)
							{
								// A non-numeric quantity counts as 0 and does not go on to later
								// rows.
								return 0;
							}
						}
					}
				}
			}
		}
		catch(ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch(SAXException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		// Reached when no row holds PPack_intQuantity or a checked parsing exception was logged.
		return 0;
	}
	
	/**
	 * Inner class, so each comparator holds a reference to the task. Example: a dynamic ticket
	 * sorts before a non-dynamic one; two non-dynamic tickets with areas "b01" and "A02" compare
	 * as positive, so "A02" comes first.
	 */
	class TicketTypeComparator implements Comparator<TicketType> {
        /*
        * Este comparador organiza los tipos de boletos, primero los de precio dinámico y luego por código de área
        */
        @Override
        public int compare(TicketType objectA, TicketType objectB) {

            //primero se ordenan los boletos por si son dinámicamente calculados para que asi en adelante se maneje 
        	//primero estos y posteriormente los otros
        	if (objectA.isDynamicallyPriced && !objectB.isDynamicallyPriced)
        		return -1;
        	
        	else if  (!objectA.isDynamicallyPriced && objectB.isDynamicallyPriced)
        		return 1;
        			
            // Both area codes must be non-null here, since the call is made on the first one and
            // compareToIgnoreCase is given the second.
            return (objectA.OptionalAreaCatSequence
                    .compareToIgnoreCase(objectB.OptionalAreaCatSequence));
        }
   }
	/**
	 * Realiza la invocacion al servicio web pasado por parametro
	 * @param URL string con la url del servicio a invocar
	 * @param requestString string con la invocación a hacer
	 * @param hostHeader host del servicio
	 * @param soapAction accion SOAP a invocar
	 * @return string con la respuesta del servicio
	 */
	private static String invocarServicioWeb(String URL,String requestString, String hostHeader, String soapAction)
	{
		// Returns the body as one string on success, "-1" with errorReturn set when PortCheck
		// rejects the status code, and null on a rejected charset, a timeout or an IO error.
		String resultado = "";
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.
		int timeoutConnection = 3000;
		// 3 seconds to connect; waiting on the socket is allowed much longer, 180 seconds.
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 180000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient httpclient = new DefaultHttpClient(httpParameters);

		HttpPost postMethod = new HttpPost(URL);

		
		
		// Content type and charset go in two separate headers, and the SOAPAction header selects
		// the operation.
		postMethod.setHeader("Content-type", "text/xml");
		postMethod.setHeader("charset", "utf-8");

		//Se agrega la cabecera SOAPAction del servicio
		postMethod.setHeader("SOAPAction", soapAction);

		try {
			// The "UTF8" charset name is resolved by the library; if it is rejected, the method
			// returns null, which callers treat as no answer.
			postMethod.setEntity(new StringEntity(requestString, "UTF8"));
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
			return null;
		}
		try 
		{
			// Execute HTTP Post Request
			HttpResponse response = httpclient.execute(postMethod);
			// The HTTP status code is passed as a string to PortCheck, which decides success; a
			// responseCode of 0 means the service answered.
			PortCheck check =new PortCheck(String.valueOf(response.getStatusLine().getStatusCode()), context);
			if (check.getResponseCode() == 0) {// Se envia el estatus code del servicio, si es 0, el servicio si contesto.
			InputStream IN = response.getEntity().getContent();

			//Creacion de Documento BufferReader para lectura
			BufferedReader streamReader = new BufferedReader(new InputStreamReader(IN));
			String auxiliarString="";
			while ((auxiliarString = streamReader.readLine()) != null) {
				// Lines are joined with no separator, so "<a>\n<b>" becomes "<a><b>"; the SOAP
				// parsers do not rely on line breaks.
				resultado+=auxiliarString ;
			}
			streamReader.close();
			IN.close();
			}
			else{
				// The "-1" marker tells callers to read the reason from the static errorReturn
				// rather than from the return value.
				resultado = "-1";
				errorReturn= check.getErrorDescription();
			}

		}catch (SocketTimeoutException e) {
			Log.e("GetTicket", e.getMessage(),e );
			// SocketTimeoutException is a subclass of IOException, so the next catch would also
			// take it; both give null.
			resultado = null;
		} 
		catch (IOException ioe) {
			Log.e("GetTicket", ioe.getMessage(),ioe );
			resultado = null;
		} finally {
			// Runs on every path, including the early charset return, so each call frees its own
			// client's connections.
			httpclient.getConnectionManager().shutdown();
		}
		return resultado;
	}
	
	/*
	 * Obtiene los códigos de los tipos de boleto normales
	 */
	private HashMap<String, String> getNormalTickets(String datasetXML) throws ParserConfigurationException, SAXException, IOException
	{
		// Collects every Price_strTicket_Type_Code value in the dataset; key and value are the
		// same code, so duplicates collapse into one entry.
		HashMap<String, String> ticketNormal = new HashMap<String, String>();

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db  = dbf.newDocumentBuilder();
		db.isValidating();
		Document doc = db.parse(new InputSource(new StringReader(datasetXML)));
		doc.getDocumentElement().normalize();

		NodeList dataItem = doc.getElementsByTagName("Table");
		for (int i = 0; i < dataItem.getLength(); i++)
		{
			Node item = dataItem.item(i);

			NodeList tickeElements = item.getChildNodes();
			for (int j = 0; j < tickeElements.getLength(); j++)
			{
				Node elementHijo = tickeElements.item(j);
				// Only the first child's value is read; an element with no child is skipped.
				if (elementHijo.getFirstChild() != null)
				{
					Node nodoInformacion = elementHijo.getFirstChild();
					String nombreNodo = elementHijo.getNodeName();
					String valorNodo = nodoInformacion.getNodeValue();
					// Only the presence of the code as a key matters, since parseResponse tests
					// for a null lookup.
					if (nombreNodo.equals("Price_strTicket_Type_Code"))
						ticketNormal.put(valorNodo, valorNodo);
				}
			}
		}
		return ticketNormal;
	}
	//Obtiene las descripcion del area category
	private HashMap<String, AreaCategory> getAreaCategory(String datasetXML) throws ParserConfigurationException, SAXException, IOException
	{
		// Builds one AreaCategory per Table row and keeps only the first row seen for each area
		// code; later rows with the same code are ignored.
		HashMap<String, AreaCategory> areas = new HashMap<String, AreaCategory>();
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db  = dbf.newDocumentBuilder();
		db.isValidating();
		Document doc = db.parse(new InputSource(new StringReader(datasetXML)));
		doc.getDocumentElement().normalize();

		NodeList dataItem = doc.getElementsByTagName("Table");
		for (int i = 0; i < dataItem.getLength(); i++)
		{
			Node item = dataItem.item(i);
			NodeList tickeElements = item.getChildNodes();
			// A fresh AreaCategory per row, filled from the row's area elements.
			AreaCategory area = new AreaCategory();
			for (int j = 0; j < tickeElements.getLength(); j++)
			{
				Node elementHijo = tickeElements.item(j);
				if (elementHijo.getFirstChild() != null)
				{
					Node nodoInformacion = elementHijo.getFirstChild();
					String nombreNodo = elementHijo.getNodeName();
					String valorNodo = nodoInformacion.getNodeValue();
					if (nombreNodo.equals("AreaCat_strCode")){
						area.setCode(valorNodo);
					}
					else if (nombreNodo.equals("AreaCat_strSeatAllocationOn")){
						area.setSeatAllocation(valorNodo.equals("Y"));
					}
					else if (nombreNodo.equals("AreaCat_strDesc")){
						area.setDescription(valorNodo);
					}
					else if (nombreNodo.equals("AreaCat_intSeq")){
						// A non-numeric AreaCat_intSeq throws NumberFormatException, which reaches
						// the caller.
						area.setNumber(Integer.parseInt(valorNodo));
					}
				}
			}
			// HashMap accepts a null key, so the first row without an AreaCat_strCode is stored
			// under null.
			if( !areas.containsKey(area.getCode()) )
				areas.put(area.getCode(), area);
		}
		return areas;
	}
}
