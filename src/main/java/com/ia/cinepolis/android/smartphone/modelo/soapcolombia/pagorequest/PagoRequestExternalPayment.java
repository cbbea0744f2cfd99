/*
 * Middle layer between the request body and ExternalPaymentIN. It adds only the
 * tem:ExternalPayment wrapper element.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "tem:ExternalPayment", strict = false)
public class PagoRequestExternalPayment {
    /**
     * Because this element is optional, a null value is left out on write, which leaves an
     * ExternalPayment element with no children.
     */
    @Element(name = "tem:ExternalPaymentIN", required = false)
    private PagoRequestExternalPaymentIN pagoRequestExternalPaymentIN;

    public PagoRequestExternalPaymentIN getPagoRequestExternalPaymentIN() {
        return pagoRequestExternalPaymentIN;
    }

    public void setPagoRequestExternalPaymentIN(PagoRequestExternalPaymentIN pagoRequestExternalPaymentIN) {
        this.pagoRequestExternalPaymentIN = pagoRequestExternalPaymentIN;
    }
}
