/*
 * Maps the SOAP body of the payment request for the Simple XML framework and wraps one optional
 * ExternalPayment element. strict = false lets unknown child elements be skipped when reading.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "soap:Body", strict = false)
public class PagoRequestBody {
    @Element(name = "tem:ExternalPayment", required = false)
    private PagoRequestExternalPayment pagoRequestExternalPayment;

    public PagoRequestExternalPayment getPagoRequestExternalPayment() {
        return pagoRequestExternalPayment;
    }

    public void setPagoRequestExternalPayment(PagoRequestExternalPayment pagoRequestExternalPayment) {
        this.pagoRequestExternalPayment = pagoRequestExternalPayment;
    }
}
