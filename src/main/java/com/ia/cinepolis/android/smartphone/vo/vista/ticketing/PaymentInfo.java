/*
 * Card and payment details sent inside CompleteOrderRequest. The ValueCents amounts are ints;
 * useAsBookingRef starts true, and billFullOutstandingAmount and cardBalance start at 0.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class PaymentInfo {
	public String cardType;
	public String cardNumber;
	public String cardExpiryMonth;
	public String cardExpiryYear;
	public String cardCVC;
	public String paymentSystemId;	
	public int billFullOutstandingAmount = 0;
	public int paymentValueCents;
	public boolean useAsBookingRef = true;
	public int cardBalance = 0;
	public int billingValueCents;
}
