/*
 * Request naming a cinema, a user session and a concessions quantity.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class ConcessionsRequest {
	public String CinemaId;
	public String userSessionId;
	public int Quantity;
	
	public ConcessionsRequest(){
		
	}
}
