/*
 * Top of the payment request tree. Simple XML serializes this envelope and its optional header and
 * body, then goes down through ExternalPayment to ExternalPaymentIN, which carries the order and
 * card values. The namespace list binds the soap and tem prefixes that the element names in the
 * nested request classes use.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * No strict flag is set here, unlike the nested classes. Simple XML therefore fails when reading
 * an envelope that holds unexpected elements.
 */
@Root(name = "soap:Envelope")
@NamespaceList({
        @Namespace(reference = "http://www.w3.org/2003/05/soap-envelope", prefix = "soap"),
        @Namespace(reference = "http://tempuri.org/", prefix = "tem")
})
public class PagoRequestEnvelope {
    @Element(name = "soap:Header", required = false)
    private PagoRequestHeader pagoRequestHeader;
    @Element(name = "soap:Body", required = false)
    private PagoRequestBody pagoRequestBody;

    public PagoRequestHeader getPagoRequestHeader() {
        return pagoRequestHeader;
    }

    public void setPagoRequestHeader(PagoRequestHeader pagoRequestHeader) {
        this.pagoRequestHeader = pagoRequestHeader;
    }

    public PagoRequestBody getPagoRequestBody() {
        return pagoRequestBody;
    }

    public void setPagoRequestBody(PagoRequestBody pagoRequestBody) {
        this.pagoRequestBody = pagoRequestBody;
    }
}
