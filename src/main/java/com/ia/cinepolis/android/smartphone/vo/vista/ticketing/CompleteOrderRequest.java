/*
 * Request to complete the order for a user session. It carries payment details in paymentInfo,
 * customer contact fields, optional member and client data, and flags for payment and print
 * stream. It has only fields, which callers set after construction.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class CompleteOrderRequest {
	public String userSessionId;
	public boolean returnPrintStream;
	public boolean generatePrintStream;
	public boolean performPayment;
	public PaymentInfo paymentInfo;
	public String customerName;
	public String customerPhone;
	public String customerEmail;
	public String customerZipCode;
	public boolean unpaidBooking;
	public String OptionalMemberId;
	public boolean optionalReturnMemberBalances;
	public String optionalClientId;
	public String optionalClientName;
	public String optionalClientClass;
	public String purchaseType;
	public String tipoCompra;
	
	public CompleteOrderRequest(){
		
	}
}
