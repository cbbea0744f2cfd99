package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

/**
 * Result of a PayPal payment: state, message and three booking identifiers. All fields start null,
 * and no setter validates its value.
 */
public class PayPalResponse {
	
	private String responseState;
	private String responseVistaBookingId;
	private String responseVistaBookingNumber;
	private String responseVistaTransNumber;
	/**
	 * Public, so it can be set directly as well as through setResponseMessage.
	 */
	public String responseMessage;
	
	/**
	 * @return the responseState
	 */
	public String getResponseState() {
		return responseState;
	}
	/**
	 * @param responseState the responseState to set
	 */
	public void setResponseState(String responseState) {
		this.responseState = responseState;
	}
	/**
	 * @return the responseMessage
	 */
	public String getResponseMessage() {
		return responseMessage;
	}
	/**
	 * @param responseMessage the responseMessage to set
	 */
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	/**
	 * @return the responseVistaBookingId
	 */
	public String getResponseVistaBookingId() {
		return responseVistaBookingId;
	}
	/**
	 * @param responseVistaBookingId the responseVistaBookingId to set
	 */
	public void setResponseVistaBookingId(String responseVistaBookingId) {
		this.responseVistaBookingId = responseVistaBookingId;
	}
	/**
	 * @return the responseVistaBookingNumber
	 */
	public String getResponseVistaBookingNumber() {
		return responseVistaBookingNumber;
	}
	/**
	 * @param responseVistaBookingNumber the responseVistaBookingNumber to set
	 */
	public void setResponseVistaBookingNumber(String responseVistaBookingNumber) {
		this.responseVistaBookingNumber = responseVistaBookingNumber;
	}
	/**
	 * @return the responseVistaTransNumber
	 */
	public String getResponseVistaTransNumber() {
		return responseVistaTransNumber;
	}
	/**
	 * @param responseVistaTransNumber the responseVistaTransNumber to set
	 */
	public void setResponseVistaTransNumber(String responseVistaTransNumber) {
		this.responseVistaTransNumber = responseVistaTransNumber;
	}
	

}
