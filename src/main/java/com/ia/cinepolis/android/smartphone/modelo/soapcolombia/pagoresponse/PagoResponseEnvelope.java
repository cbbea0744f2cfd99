package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagoresponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Root of the payment answer. Strict is off, so the header and anything else besides the body
 * are skipped when reading.
 */
@Root(name = "Envelope", strict = false)
public class PagoResponseEnvelope {

    @Element(name = "Body", required = false)
    private PagoResponseBody pagoResponseBody;

    public PagoResponseBody getPagoResponseBody() {
        return pagoResponseBody;
    }

    public void setPagoResponseBody(PagoResponseBody pagoResponseBody) {
        this.pagoResponseBody = pagoResponseBody;
    }
}
