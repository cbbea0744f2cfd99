/*
 * Request to store the seats chosen for a session. selectedSeats maps string keys to BoletoArea
 * entries and stays null until set; seatData starts as "".
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

import com.ia.cinepolis.android.smartphone.compras.BoletoArea;

import java.util.HashMap;

public class SetSelectedSeatsRequest {
	public String userSessionId;
	public String sessionId;
	public String cinemaId;
	public boolean returnOrder;
	public String seatData;	
	public HashMap<String, BoletoArea> selectedSeats;
	
	public SetSelectedSeatsRequest(){
	 seatData = "";
	}
}
