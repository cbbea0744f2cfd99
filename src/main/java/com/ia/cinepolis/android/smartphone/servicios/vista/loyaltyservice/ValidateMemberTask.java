/*
 * Checks a loyalty card number against a SOAP membership service on a background thread and passes
 * the parsed result to a delegate on the UI thread. doInBackground picks one of two request paths
 * by idPais: countries 1, 2 and 4 build the request with ksoap2, and the rest post a hand-built
 * XML envelope through an HttpClient. Both paths feed the raw response XML to
 * parsearRespuestaServicio, which turns the Result element into a responseCode and fills the
 * member data and balance list. The caller must set context, delegado, urlServicio, idPais and the
 * client fields before execute. The ksoap2 path may write a generated session id back into
 * userSessionId, and invocarServicio leaves an error text in errorDescription for the other path
 * to read.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice;

import air.Cinepolis.R;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.utils.PortCheck;
import com.ia.cinepolis.android.smartphone.utils.RandomString;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.LoyaltyMemberBalance;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.ValidateMemberResponse;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ValidateMemberTask extends AsyncTask<String, Void, ValidateMemberResponse> {

	/**
	 * Called in onPostExecute without a null check, so it must be assigned before the task runs.
	 */
	public RespuestasVista.LoyaltyService delegado;
	/**
	 * Needed by every path for string resources, the cipher and PortCheck; the failure branches
	 * call context.getString, so a null context turns an error into a crash.
	 */
	public Context context = null;

	/**
	 * Written only by invocarServicio when PortCheck rejects the HTTP status, then copied into the
	 * result when validarMembresiaLatam sees the "-1" marker.
	 */
	private String errorDescription = "";

	// Propiedades a usar en la comunicacion
	public String userSessionId;
	public String OptionalClientId;
	public String OptionalClientName;
	public String urlServicio;
	/**
	 * Only changes the code reported for a failed ksoap2 call: -2 when true, -1 when false.
	 */
	public boolean perfil = false;
	/**
	 * Chooses the request path in doInBackground, for example idPais 3 goes to
	 * validarMembresiaLatam.
	 */
	public int idPais;
	
	
	@Override
	protected ValidateMemberResponse doInBackground(String... params) {
		ValidateMemberResponse resultado;
		String numeroTarjeta;
		// Only the first parameter is read, as the card number; calling execute with no arguments
		// throws here.
		numeroTarjeta = params[0];
		
		// Los paises distintos a 1, 2 y 4 no deben pasar por el web service de mexico
		if(idPais==1 || idPais==2 || idPais==4){
			resultado = validarMembresiaMexico(numeroTarjeta);
		}else{
			resultado = validarMembresiaLatam(numeroTarjeta);
		}
		
        return resultado;
	}
	
	
	/**
	 * Result codes on this path are 4 when ciphering fails, PortCheck's own code when it rejects
	 * the first response header, -1 or -2 when the call throws, 3 when no response text was kept,
	 * and otherwise whatever parsing yields.
	 */
	private ValidateMemberResponse validarMembresiaMexico(String numeroTarjeta){
		CipherAES cipher=new CipherAES();
		cipher.setContext(context);
		ValidateMemberResponse resultado = new ValidateMemberResponse();
		ValidateMemberResponse resultadoFinal;
		String NAMESPACE = "http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/";
		String URL = urlServicio;
		String METODO = "ValidateMemberRequest";
		String SOAP_ACTION = "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/ValidateMember";

		// Script::INICIO Se crea la solicitud con los datos requeridos
		SoapObject solicitud = new SoapObject(NAMESPACE, METODO);
		SoapSerializationEnvelope envolturaSOAP = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		solicitud.addProperty("OptionalClientClass", "WWW");
		solicitud.addProperty("OptionalClientId", OptionalClientId);
		solicitud.addProperty("OptionalClientName", OptionalClientName);
		// Se genera un userSessionId si no se recibio uno
		if (userSessionId == null || userSessionId.equals("")) {
			RandomString randomizadorDeCadenas = new RandomString(32);
			// The field itself is overwritten, so the generated id is what gets sent, ciphered or
			// not, and what is stored in the returned result.
			userSessionId = randomizadorDeCadenas.nextString().toUpperCase();
		}
		// On a channel that isChannelSave accepts, the session id and the card number are
		// ciphered, with the device value appended after a space. If ciphering throws, the
		// request is not sent and code 4 is returned.
		if(cipher.isChannelSave(context)){
			
			try {
				
				solicitud.addProperty("UserSessionId", CipherAES.cipher(userSessionId,true)+" "+CipherAES.getDivece());
				solicitud.addProperty("ReturnMember", true);
				solicitud.addProperty("MemberCardNumber", CipherAES.cipher(numeroTarjeta,true)+" "+CipherAES.getDivece());
			} catch (Exception e) {
				e.printStackTrace();
				resultado.responseCode = 4;
				resultado.userSessionId = userSessionId;
				resultado.errorDescription = "Error desconocido";
				return resultado;
			}
		}else{
			solicitud.addProperty("UserSessionId", userSessionId);
			solicitud.addProperty("ReturnMember", true);
			solicitud.addProperty("MemberCardNumber", numeroTarjeta);
		}
		
		solicitud.addProperty("IncludeAdvanceBooking", false);

		// Script::FINAL	

		// Script::INICIO Se crea la envoltura SOAP para luego ser usada y
		// realizar la peticion de la consulta
		envolturaSOAP.dotNet = true;
		envolturaSOAP.implicitTypes = true;
		envolturaSOAP.setAddAdornments(false);
		envolturaSOAP.setOutputSoapObject(solicitud);
		// The timeout is in milliseconds: 1800000 ms is 30 minutes.
		HttpTransportSE transporteHttp = new HttpTransportSE(URL, 1800000);
		// With debug on, HttpTransportSE keeps the raw response text in responseDump, which is
		// what gets parsed below; without it responseDump stays null and the method reports code
		// 3.
		transporteHttp.debug = true;

		List<HeaderProperty> cabeceras = new ArrayList<HeaderProperty>();
		try {

			
			// Only the first response header's value goes to PortCheck; a zero code lets
			// processing continue. An empty header list makes get(0) throw and lands in the catch
			// below.
			cabeceras = transporteHttp.call(SOAP_ACTION, envolturaSOAP, null);
			HeaderProperty headerProperty = cabeceras.get(0);
			PortCheck portCheck = new PortCheck(headerProperty.getValue(), context);
			if (portCheck.getResponseCode() != 0) {
				resultado.errorDescription = portCheck.getErrorDescription();
				resultado.responseCode = portCheck.getResponseCode();
				resultado.success = portCheck.isSuccess();
				resultadoFinal = resultado;
				return resultadoFinal;
			}
		
		} catch (Exception e) {
			
			// Any exception from the call or the header check is reported as a connectivity
			// failure, whatever its cause.
			resultado.errorDescription = context.getString(R.string.no_hay_internet_verifica_conexion);
			if(perfil){
				resultado.responseCode = -2;
			}else{
				resultado.responseCode = -1;
			}
			resultadoFinal = resultado;
			return resultadoFinal;
			
		}
		
		Log.d("COMPRACINEPOLIS", "ValidateMember Respuesta obtenida...");
		if (transporteHttp.responseDump != null) {
			// validacion de respuesta
			resultado = parsearRespuestaServicio(transporteHttp.responseDump,numeroTarjeta,userSessionId);
		} else {
			resultado.responseCode = 3;
			resultado.userSessionId = userSessionId;
			resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
		}
		resultadoFinal = resultado;
		return resultadoFinal;
		

	}
	
	private ValidateMemberResponse validarMembresiaLatam(String numeroTarjeta){
		ValidateMemberResponse resultado = new ValidateMemberResponse();
		String peticionXML, respuesta;
		peticionXML = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://vista.co.nz/services/WSVistaWebClient.DataTypes/1/\">"
				+ "<soapenv:Header/>" 
				+ "<soapenv:Body>"
				+ "<ns:ValidateMemberRequest>"
					
					+ "<ns:OptionalClientClass>WWW</ns:OptionalClientClass>"
					+ "<ns:OptionalClientId>"+OptionalClientId+"</ns:OptionalClientId>"
					+ "<ns:OptionalClientName>"+OptionalClientName+"</ns:OptionalClientName>"
					
					+ "<ns:UserSessionId>"+userSessionId+"</ns:UserSessionId>"
					+ "<ns:MemberPassword></ns:MemberPassword>"
					+ "<ns:MemberLogin></ns:MemberLogin>"
					+ "<ns:ReturnMember>true</ns:ReturnMember>"
					+ "<ns:MemberId></ns:MemberId>"
					+ "<ns:MemberCardNumber>"+escaparXml(numeroTarjeta)+"</ns:MemberCardNumber>"
				+ "</ns:ValidateMemberRequest>"
			+ "</soapenv:Body>"
		+ "</soapenv:Envelope>";
		// A null or empty reply maps to code 3, the "-1" marker maps to code -1 with the stored
		// error text, and any other text is parsed as the SOAP response.
		respuesta = invocarServicio(this.urlServicio, peticionXML);
		if(respuesta != null && !respuesta.equals("")){
			// A body consisting exactly of "-1" would also be taken as the rejected-status marker.
			if(respuesta.equals("-1")){
				resultado.errorDescription = errorDescription;
				resultado.responseCode = -1;
				resultado.success = false;
			}else{
				resultado = parsearRespuestaServicio(respuesta,numeroTarjeta,userSessionId);
			}
		}else{
			resultado.responseCode = 3;
			resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
		}
		return resultado;
	}

	// Escapa los caracteres especiales de XML; un valor nulo se deja tal cual
	private static String escaparXml(String valor) {
		// The null check keeps htmlEncode from being called with null; a card such as "12&3"
		// becomes "12&amp;3", and angle brackets and quotes are escaped the same way.
		if (valor == null) {
			return null;
		}
		return TextUtils.htmlEncode(valor);
	}

	/**
	 * Returns the response body joined line by line, "-1" when PortCheck rejects the HTTP status,
	 * or null when the entity can't be built or an I/O error or timeout occurs.
	 */
	private String invocarServicio(String URL, String requestString) {
		
		String auxiliarString, resultadoFinal;
		HttpParams httpParameters = new BasicHttpParams();

		// Set the timeout in milliseconds until a connection is established.
		int tiempoEspera = 3000;
		// 3000 ms is allowed to open the connection, and up to 180000 ms, three minutes, between
		// received data.
		HttpConnectionParams.setConnectionTimeout(httpParameters, tiempoEspera);

		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int tiempoRespuesta = 180000;
		HttpConnectionParams.setSoTimeout(httpParameters, tiempoRespuesta);

		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpPost httpPost = new HttpPost(URL);
		httpPost.setHeader("Content-type", "text/xml");
		httpPost.setHeader("SOAPAction", "http://vista.co.nz/services/WSVistaWebClient.ServiceContracts/1/ValidateMember");
		httpPost.setHeader("charset", "utf-8");
		HttpResponse httpResponse;
		try {
			httpPost.setEntity(new StringEntity(requestString, "UTF8"));
			// Starting from an empty string lets the read loop append; it stays empty if the body
			// has no lines, which the caller reports as code 3.
			resultadoFinal = "";
		} catch (java.nio.charset.UnsupportedCharsetException e1) {
			e1.printStackTrace();
			return null;
		}
		try {
			httpResponse = httpClient.execute(httpPost);
			// The numeric status, such as "200", is passed to PortCheck as text; a response code
			// of 0 means the body is read.
			PortCheck portCheck = new PortCheck(String.valueOf(httpResponse.getStatusLine().getStatusCode()), context);
			if (portCheck.getResponseCode() == 0) {
				InputStream inputStream = null;
				BufferedReader bufferedReader = null;
				try {
					// get inputstream using HttpResponse object.
					inputStream = httpResponse.getEntity().getContent();
	
					bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
	
					// readLine strips line breaks, so lines are joined with no separator; XML
					// split between tags still parses.
					while ((auxiliarString = bufferedReader.readLine()) != null) {
						resultadoFinal += auxiliarString;
					}
				} finally {
					// Closing the reader also closes the stream it wraps, so the stream is closed
					// directly only when the reader was never created.
					if (bufferedReader != null) {
						bufferedReader.close();
					} else if (inputStream != null) {
						inputStream.close();
					}
				}
			} else {
				errorDescription = portCheck.getErrorDescription();
				resultadoFinal = "-1";
			}
		

		} catch (SocketTimeoutException e) {
			// Timeouts and other I/O errors both return null, which validarMembresiaLatam reports
			// as code 3.
			Log.e("ValidateMember", e.getMessage(), e);
			resultadoFinal = null;
		} catch (IOException ioe) {
			Log.e("ValidateMember", ioe.getMessage(), ioe);
			resultadoFinal = null;
		}
		return resultadoFinal;
	}

	/**
	 * Builds a fresh result that always carries the session id. "OK" with a MemberId gives
	 * success, "OK" without one or "MemberNotFound" gives 2, a missing or empty Result gives 3,
	 * any other value or a parsing exception gives 4.
	 */
	private ValidateMemberResponse parsearRespuestaServicio(String respuesta, String numeroTarjeta, String userSessionId){
		HashMap<String, String> resultadosParseados;
		final String ETIQUETA_ESPERADA = "Result";
		final String[] ETIQUETAS_Y_ATRIBUTOS = new String[]{ETIQUETA_ESPERADA, "MemberId", "Email", "FullName", "City", "State", "MemberLevelId"};
		ValidateMemberResponse resultado = new ValidateMemberResponse();
		resultado.userSessionId = userSessionId;
		
		try {
			
			// The map is looked up only by the tag names in ETIQUETAS_Y_ATRIBUTOS; a missing tag
			// gives null from get.
			resultadosParseados = Utils.parseSimpleResults(respuesta, ETIQUETAS_Y_ATRIBUTOS);
			// Estos valores pueden ser nulos segun el resultado (strings)
			
			
			resultado.response = resultadosParseados.get(ETIQUETA_ESPERADA);
			if ("OK".equals(resultado.response)) {
				if(resultadosParseados.get("MemberId")!=null){
					
					resultado.cardNumber = numeroTarjeta;
					resultado.city = resultadosParseados.get("City");
					resultado.email = resultadosParseados.get("Email");
					resultado.fullName = resultadosParseados.get("FullName");
					resultado.memberId = resultadosParseados.get("MemberId");
					resultado.state = resultadosParseados.get("State");
					resultado.levelId = resultadosParseados.get("MemberLevelId");
					// If the balance parse throws, the catch below reports code 4, and success
					// stays false because the next line is not reached.
					resultado.balanceList = this.parsearBalancesLoyalty(respuesta, "MemberBalance");
					resultado.success = true;
				}else{
					resultado.responseCode = 2;
					resultado.errorDescription = "Usuario no vigente";
				}
			} else if ("MemberNotFound".equals(resultado.response)) {
				resultado.responseCode = 2;
				resultado.errorDescription = "Usuario no encontrado";
		
			} else if (resultado.response == null || resultado.response.equals("")) {
				resultado.responseCode = 3;
				resultado.errorDescription = context.getString(R.string.no_hubo_respuesta_servicio_internet);
			} else {
				resultado.responseCode = 4;
					resultado.errorDescription = "Error desconocido";
			
			}
		} catch (Exception e) {
			resultado.responseCode = 4;
			resultado.errorDescription = "Excepci\ufffdn al parsear los datos";
			Log.e("ValidateMember", e.getMessage(), e);
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Each element named tagBalances becomes one LoyaltyMemberBalance, filled from child elements
	 * named BalanceTypeID, Name, Message and PointsRemaining; other children are ignored, so an
	 * element without them still adds an empty entry.
	 */
	private ArrayList<LoyaltyMemberBalance> parsearBalancesLoyalty(String xmlString, String tagBalances) throws ParserConfigurationException, SAXException, IOException{
		ArrayList<LoyaltyMemberBalance> balanceList = new ArrayList<LoyaltyMemberBalance>();
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			// With this feature set, the parser rejects any document that declares a DOCTYPE; if
			// the parser doesn't support the feature, parsing goes on without it.
			docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// El parser no soporta la caracteristica; se continua sin ella
		}
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		docBuilder.isValidating();
		Document doc = docBuilder.parse (new InputSource(new StringReader(xmlString)));
		// Normalizing merges adjacent text nodes, so a child's first node holds its whole text
		// value.
		doc.getDocumentElement().normalize();
		NodeList nodoMemberInfo, listaMemberBalance;
		Node nodoMemberBalance;
		nodoMemberInfo = doc.getElementsByTagName(tagBalances);
		LoyaltyMemberBalance memberBalance;
		for(int i=0; i<nodoMemberInfo.getLength();i++){
			memberBalance = new LoyaltyMemberBalance();
			listaMemberBalance = nodoMemberInfo.item(i).getChildNodes();
			for(int j=0; j<listaMemberBalance.getLength();j++){
				nodoMemberBalance = listaMemberBalance.item(j);
				// Whitespace text nodes are named "#text", so they match none of the names below
				// and are skipped.
				String nombreNodo = nodoMemberBalance.getNodeName();
				if (nombreNodo != null) {
					Node primerNodo = nodoMemberBalance.getFirstChild();
					// Empty elements have no first child and leave their field unset.
					if (primerNodo != null) {
						String valorDelTexto = primerNodo.getNodeValue();
						if (nombreNodo.equals("BalanceTypeID")) {
							memberBalance.balanceTypeId = valorDelTexto;
						} else if (nombreNodo.equals("Name")) {
							memberBalance.name = valorDelTexto;
						} else if (nombreNodo.equals("Message")) {
							memberBalance.setMessage(valorDelTexto);
						} else if (nombreNodo.equals("PointsRemaining")) {
							memberBalance.pointsRemaining = valorDelTexto;
						}
					}
				}
			}
			balanceList.add(memberBalance);
		}
		return balanceList;
	}
	

	@Override
	protected void onPostExecute(ValidateMemberResponse resultado) {
        // Runs on the UI thread with whichever result the background path produced, success or
        // error.
        delegado.AlValidarClubCinepolis(resultado);
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
