/*
 * Wraps the payment result in the reply. The class-level namespace places ExternalPaymentResponse
 * in the same namespace the request binds to the tem prefix, without a prefix in the element name.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagoresponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * No strict = false here, so Simple XML rejects a response element that holds children other than
 * ExternalPaymentResult.
 */
@Root(name = "ExternalPaymentResponse")
@Namespace(reference = "http://tempuri.org/")
public class PagoResponseExternalPaymentResponse {
    @Element(name = "ExternalPaymentResult", required = false)
    private PagoResponseExternalPaymentResult pagoResponseExternalPaymentResult;

    public PagoResponseExternalPaymentResult getPagoResponseExternalPaymentResult() {
        return pagoResponseExternalPaymentResult;
    }

    public void setPagoResponseExternalPaymentResult(PagoResponseExternalPaymentResult pagoResponseExternalPaymentResult) {
        this.pagoResponseExternalPaymentResult = pagoResponseExternalPaymentResult;
    }
}
