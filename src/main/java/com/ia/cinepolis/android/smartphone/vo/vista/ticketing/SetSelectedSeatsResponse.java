/*
 * Result of setting the chosen seats. success starts false and errorDescription starts as "".
 * setResponse stores "" for null, so getResponse never returns null.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class SetSelectedSeatsResponse {
	private String response = "";
	public String errorDescription = "";
	public int responseCode;
	public boolean success;
	
	
	public SetSelectedSeatsResponse(){
		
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
