/*
 * Result of completing an order, with its transaction number, booking id and booking number.
 * setResponse stores "" in place of null, so getResponse never returns null.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class CompleteOrderResponse {
	private String response = "";
	public String errorDescription = "";
	public int responseCode;
	public String vistaTransNumber;
	public String vistaBookingId;
	public String vistaBookingNumber;
	public boolean success;
	
	public CompleteOrderResponse(){
		
	}
	
	public String getResponse() {
		return response;
	}
	
	public void setResponse(String response) {
		if(response == null)
		{
			this.response ="";
		}
		else
		{
			this.response = response;
		}
	}

}
