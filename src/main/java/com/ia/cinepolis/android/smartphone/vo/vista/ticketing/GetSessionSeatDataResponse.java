/*
 * Result of a seat data call. seatLayoutData is typed as Object, so readers must cast it.
 * setResponse replaces null with "", so getResponse never returns null.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class GetSessionSeatDataResponse {
	
	private String response = "";
	public String errorDescription = "";
	public int responseCode;
	public int totalValueCents;
	public int bookingFeeValueCents;
	public boolean success = false;	
	public Object seatLayoutData;
	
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
