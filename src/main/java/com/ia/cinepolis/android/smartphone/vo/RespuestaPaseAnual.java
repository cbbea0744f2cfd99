package com.ia.cinepolis.android.smartphone.vo;

import java.util.ArrayList;

/**
 * @category VO
 * @see Value Object en donde se realiza parseo de respuesta Pase Anual Cinepolis
 * 
 */

public class RespuestaPaseAnual {
	
	/**
	 * Parsed annual pass response. Fields stay null or zero until the parser fills them.
	 */
	public int maximoBoletos;
	public String idSesion;
	public String status; 
	public String codigoResultado;
	public String idPaseAnual;
	public ArrayList<TicketType> boletos;
	

}
