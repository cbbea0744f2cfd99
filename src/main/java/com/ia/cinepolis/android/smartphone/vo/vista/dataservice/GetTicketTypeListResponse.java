/*
 * Result of a ticket type list call. success defaults to false, and setResponse stores "" in place
 * of null, so getResponse never returns null.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.dataservice;

import com.ia.cinepolis.android.smartphone.vo.TicketType;

import java.util.ArrayList;

public class GetTicketTypeListResponse {
	private String response = "";
	public String errorDescription = "";
	public int responseCode;
	public boolean success = false;
	/**
	 * Stays null until the caller assigns it.
	 */
	public ArrayList<TicketType> ticketTypes;
	
	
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
