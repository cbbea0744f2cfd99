/*
 * Result of adding tickets. totalValueCents is an Integer and stays null until set, while the int
 * bookingFeeValueCents starts at 0. setResponse maps null to "".
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class AddTicketsResponse {
	private String response = "";
	public String errorDescription = "";
	public int responseCode;
	public Integer totalValueCents;
	public int bookingFeeValueCents;
	public boolean success;
	public String seatData = "";
	
	
	
	public AddTicketsResponse(){
		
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
