/*
 * Talks to the annual pass web service through a WebServicesManager, either validating a pass
 * number and PIN or fetching the ticket types the pass may buy for a showtime. Both requests pass
 * one shared Handler plus an operation code, and the handler reads the reply text from the
 * manager. procesarResultadoServicio then parses that text and reports a RespuestaPaseAnual, or
 * null on failure, to the listener given to the constructor. Once cancelarTareas is called, the
 * handler drops every later message, and nothing resets the flag.
 */
package com.ia.cinepolis.android.smartphone.servicios.wscinepolis;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.RespuestaPaseAnual;
import com.ia.cinepolis.android.smartphone.vo.TicketType;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ServicioPaseAnual {

	private WebServicesManager managerWS;
	private String urlServicio;
	/**
	 * Must be non-null if a request may fail, since the handler's failure branch calls it
	 * directly; procesarResultadoServicio checks it first.
	 */
	private RespuestasServicioPaseAnual context;
	
	/**
	 * Operation codes travel as the message's what field, so the handler knows which callback to
	 * use.
	 */
	private final int OPERACION_VALIDAR_PASE					= 0;
	private final int OPERACION_OBTENER_BOLETOS					= 1;
	
	private final String PARAM_PASE								= "Pase";
	private final String PARAM_PIN								= "Pass";
	
	private final String PARAM_ID_CINE							= "Cinema";
	private final String PARAM_ID_SHOWTIME						= "SessionID";
	private final String PARAM_ID_SESION						= "WebUserID";
	
	private final String RESPUESTA_ESTATUS						= "stStatus";
	private final String RESPUESTA_CODIGO						= "stCode";
	
	private final String RESPUESTA_ID_SESION					= "UserID";
	
	/**
	 * Set only by cancelarTareas and never cleared, so cancelling is permanent for this instance.
	 */
	private boolean cancelarTareas;
	
	public ServicioPaseAnual(RespuestasServicioPaseAnual context, String urlServicio) {
		this.context			= context;
		this.urlServicio		= urlServicio;
		
		managerWS = new WebServicesManager();
	}
	
	public void validarPaseAnual(String numeroPaseAnual, String pin) {
		
		HashMap<String, String> parametros = new HashMap<String, String>();
		parametros.put(PARAM_PASE, numeroPaseAnual);
		parametros.put(PARAM_PIN, pin);
		
		managerWS.getContentFromWS(urlServicio, parametros, manejadorValidacionPaseAnual, OPERACION_VALIDAR_PASE, null);
	}
	
	/**
	 * Sends the same request as validarPaseAnual plus the cinema, showtime id and user session id.
	 * It is tagged OPERACION_OBTENER_BOLETOS so that the reply is parsed for ticket types.
	 */
	public void obtenerBoletos(String numeroPaseAnual, String pin, String idConjunto, String idShowtime, String idSesion) {
		
		HashMap<String, String> parametros = new HashMap<String, String>();
		parametros.put(PARAM_PASE, numeroPaseAnual);
		parametros.put(PARAM_PIN, pin);
		parametros.put(PARAM_ID_CINE, idConjunto);
		parametros.put(PARAM_ID_SHOWTIME, idShowtime);
		parametros.put(PARAM_ID_SESION, idSesion);
		
		managerWS.getContentFromWS(urlServicio, parametros, manejadorValidacionPaseAnual, OPERACION_OBTENER_BOLETOS, null);
	}
	
	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread that builds this
	 * object. That thread must have a Looper, and all callbacks run on it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler manejadorValidacionPaseAnual = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if (!cancelarTareas) {
				String result = (String) managerWS.getDocument();
				
				// Example: a null document with what 0 gives alValidarPaseAnual(null), and with
				// what 1 gives alObtenerBoletosPaseAnual(null). A what of -1 matches neither code
				// and goes to onResponseError.
				if(result != null && msg.what != -1) {
					procesarResultadoServicio(result, msg.what);
				} else {
					if(msg.what == OPERACION_VALIDAR_PASE) {
						context.alValidarPaseAnual(null);
					} else if(msg.what == OPERACION_OBTENER_BOLETOS) {
						context.alObtenerBoletosPaseAnual(null);
					} else {
						context.onResponseError();
					}
				}
			
				super.handleMessage(msg);
			}
		};
	};
	
	/**
	 * Builds the response from stStatus and stCode for both operations; only a ticket request
	 * answered OK also gets tickets, the limit, the pass id and the session id. Any exception
	 * turns the whole response into null. That includes trim failing on a missing status or code,
	 * and a non-numeric price.
	 */
	private void procesarResultadoServicio(String resultado, int tipoOperacion) {
		
		RespuestaPaseAnual respuesta = null;
		
		try {
			
			HashMap<String, String> resultados = Utils.parseSimpleResults(resultado, new String[]{RESPUESTA_ESTATUS, RESPUESTA_CODIGO, RESPUESTA_ID_SESION});
			
			respuesta = new RespuestaPaseAnual();
								
			respuesta.codigoResultado = resultados.get(RESPUESTA_CODIGO).trim();
			respuesta.status = resultados.get(RESPUESTA_ESTATUS).trim();						

			if(tipoOperacion == OPERACION_OBTENER_BOLETOS && respuesta.status.equals("OK")) {
		
				int maxBoletos = 0;
				String idPaseAnual = "";
				String userSessionId = resultados.get(RESPUESTA_ID_SESION);
				
				DocumentBuilderFactory fabricaConstructorDocumento = DocumentBuilderFactory.newInstance();
				DocumentBuilder constructorDocumento = fabricaConstructorDocumento.newDocumentBuilder();
				
				constructorDocumento.isValidating();
				
				// The same reply text is parsed a second time as a DOM so the repeated TicketTypes
				// elements can be walked.
				Document contenido = constructorDocumento.parse(new InputSource(new StringReader(resultado)));
				contenido.getDocumentElement().normalize();
				
				ArrayList<TicketType> tickets = new ArrayList<TicketType>();
				
				TicketType ticketType;
				
				NodeList dataItem = contenido.getElementsByTagName("TicketTypes");
				
				for(int i = 0; i < dataItem.getLength(); i++) {
					
					Node node = dataItem.item(i);
					ticketType = null;
					
					// Whitespace text children have no first child and are skipped by the check
					// below.
					NodeList ticketElements = node.getChildNodes();
	
					for (int j = 0; j < ticketElements.getLength(); j++) {
	
						Node ticketTypeNode = ticketElements.item(j);
						
						if (ticketTypeNode.getFirstChild() != null) {
	
							Node nodeInfo = ticketTypeNode.getFirstChild();
							String nodeName = ticketTypeNode.getNodeName();
							String nodeValue = nodeInfo.getNodeValue();
							
							if (nodeName.equals("AreaCat_strCode")) {
								
								// A TicketType is created only when one of its own five fields
								// appears. So a TicketTypes element that carries only loyalty
								// fields adds no ticket.
								if (ticketType == null) ticketType = new TicketType();
								ticketType.OptionalAreaCatSequence = nodeValue;
	
							} else if (nodeName
									.equals("AreaCat_strSeatAllocationOn")) {
								
								if (ticketType == null) ticketType = new TicketType();
								ticketType.areaAllowsSeatSelection = nodeValue
										.equals("Y");
	
							} else if (nodeName
									.equals("Price_strTicket_Type_Code")) {
								
								if (ticketType == null) ticketType = new TicketType();
								ticketType.TicketTypeCode = nodeValue;											
								
							} else if (nodeName.equals("Price_strTicket_Type_Description")) {
								
								if (ticketType == null) ticketType = new TicketType();
								ticketType.ticketTypeDescription = nodeValue;
								
							} else if (nodeName.equals("Price_intTicket_Price")) {
	
								if (ticketType == null) ticketType = new TicketType();
								ticketType.PriceInCents = Integer.parseInt(nodeValue);
								
							} else if (nodeName.equals("Price_intLoyaltyQtyAvailable")) {
								
								// These two values are overwritten for each TicketTypes element,
								// so the last one present wins.
								maxBoletos = Integer.parseInt(nodeValue);
							} else if (nodeName.equals("Price_strLoyaltyRecognitionID")) {
								
								idPaseAnual = nodeValue;
							}
						}
					}
					
					if (ticketType != null) {					
						tickets.add(ticketType);											
					}
				}
				
				respuesta.boletos = tickets;	
				respuesta.maximoBoletos = maxBoletos;
				respuesta.idSesion = userSessionId;
				respuesta.idPaseAnual = idPaseAnual;
			}
			
		} catch(Exception e) {
			e.printStackTrace();
			respuesta = null;
		}
		
		// For validation the response carries only the status and the code.
		if(context != null) {
			if(tipoOperacion == OPERACION_VALIDAR_PASE) {
				context.alValidarPaseAnual(respuesta);
			} else if(tipoOperacion == OPERACION_OBTENER_BOLETOS) {
				context.alObtenerBoletosPaseAnual(respuesta);
			}
		}
	}
	
	public void cancelarTareas() {
		cancelarTareas = true;
	}
	
	public interface RespuestasServicioPaseAnual {		
		public void alValidarPaseAnual(RespuestaPaseAnual respuesta);
		public void alObtenerBoletosPaseAnual(RespuestaPaseAnual respuesta);
		public void onResponseError();
	}
}
