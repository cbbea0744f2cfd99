package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

/**
 * Answer of AddConcessions / RemoveConcessions: the result state and the new order total.
 */
public class ConcessionsResponse {
	public String responseState;
	public String response = "";
	public String errorDescription = "";

	public String getResponseState() {
		return responseState;
	}

	public void setResponseState(String responseState) {
		this.responseState = responseState;
	}

	public String getResponse() {
		return response;
	}

	/**
	 * Null becomes "", so getResponse never returns null.
	 */
	public void setResponse(String response) {
		this.response = response == null ? "" : response;
	}
}
