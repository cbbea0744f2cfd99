/*
 * Holds the payment outcome the reply returns: a status and message, a numeric credibanco_id, and
 * a second status with a booking id, transaction number and booking number. Every element is
 * optional and strict = false skips unknown ones, so missing values come back null instead of
 * failing the parse.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagoresponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ExternalPaymentResult", strict = false)
public class PagoResponseExternalPaymentResult {
    /**
     * Element names vary in case, with status lowercase but VistaBookingId capitalized, and each
     * must match the reply's tag exactly.
     */
    @Element(name = "status", required = false)
    private String status;
    @Element(name = "message", required = false)
    private String message;
    /**
     * This is the only numeric field. Non-numeric text in credibanco_id makes reading fail, while
     * a missing element leaves null.
     */
    @Element(name = "credibanco_id", required = false)
    private Integer crediBancoId;
    /**
     * vistaStatus is separate from status, and this class does not relate the two.
     */
    @Element(name = "vistaStatus", required = false)
    private String vistaStatus;
    @Element(name = "VistaBookingId", required = false)
    private String vistaBookingId;
    @Element(name = "VistaTransNumber", required = false)
    private String vistaTransNumber;
    @Element(name = "VistaBookingNumber", required = false)
    private String vistaBookingNumber;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCrediBancoId() {
        return crediBancoId;
    }

    public void setCrediBancoId(Integer crediBancoId) {
        this.crediBancoId = crediBancoId;
    }

    public String getVistaStatus() {
        return vistaStatus;
    }

    public void setVistaStatus(String vistaStatus) {
        this.vistaStatus = vistaStatus;
    }

    public String getVistaBookingId() {
        return vistaBookingId;
    }

    public void setVistaBookingId(String vistaBookingId) {
        this.vistaBookingId = vistaBookingId;
    }

    public String getVistaTransNumber() {
        return vistaTransNumber;
    }

    public void setVistaTransNumber(String vistaTransNumber) {
        this.vistaTransNumber = vistaTransNumber;
    }

    public String getVistaBookingNumber() {
        return vistaBookingNumber;
    }

    public void setVistaBookingNumber(String vistaBookingNumber) {
        this.vistaBookingNumber = vistaBookingNumber;
    }
}
