/*
 * Maps the SOAP body of the payment reply. Reading goes from the body through
 * ExternalPaymentResponse to ExternalPaymentResult, where the status and booking values are held.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagoresponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "soap:Body", strict = false)
public class PagoResponseBody {
    /**
     * This element is optional, so a body without it still parses and the getter returns null.
     * Callers must check for null before going deeper.
     */
    @Element(name = "ExternalPaymentResponse", required = false)
    private PagoResponseExternalPaymentResponse responseExternalPaymentResponse;

    public PagoResponseExternalPaymentResponse getResponseExternalPaymentResponse() {
        return responseExternalPaymentResponse;
    }

    public void setResponseExternalPaymentResponse(PagoResponseExternalPaymentResponse responseExternalPaymentResponse) {
        this.responseExternalPaymentResponse = responseExternalPaymentResponse;
    }
}
