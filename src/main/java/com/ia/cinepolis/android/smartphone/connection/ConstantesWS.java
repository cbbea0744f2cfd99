/*
 * Holds the server base URL and the api key header name and value, and builds each server method's
 * endpoint from that base.
 */
package com.ia.cinepolis.android.smartphone.connection;

public class ConstantesWS
{
	public static final String URL_SERVER = "https://api.tickets.example/v3/purchases/visa_checkout/";
	public static final String API_KEY_HEADER_NAME = "api_key";
	public static final String API_KEY_VALUE = "YOUR_API_KEY";
	
	/**
	 * Metodos existentes en el Servidor 
	 */
	public enum Metodo 
	{
		PaymentVisaCheckout(""),
		DecryptVisaCheckout("decrypt");
		
		private final String url;

		Metodo(String metodo)
		{
			// Each endpoint is the base URL plus the method's path, so PaymentVisaCheckout, with
			// an empty path, is the base URL itself.
			this.url = URL_SERVER.concat(metodo);
		}
		
		public String getURL() 
		{
			return url;
		}
	}
}
