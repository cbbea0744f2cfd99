/*
 * Declares a single Retrofit call that posts a payment envelope and reads the reply as
 * PagoResponseEnvelope. The envelope classes define the XML on both sides; this interface adds
 * only the header.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.interfaces;

import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest.PagoRequestEnvelope;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagoresponse.PagoResponseEnvelope;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * SOAP 1.2 call of the ExternalPayment operation; the action travels in the content type.
 */
public interface IPagoRequest {

    /**
     * The path is relative, so the base URL of the Retrofit instance that creates this interface
     * decides the host.
     */
    @Headers("Content-Type: application/soap+xml; charset=utf-8; action=\"http://tempuri.org/ExternalPayment\"")
    @POST("Service.svc")
    Call<PagoResponseEnvelope> requestPago(@Body PagoRequestEnvelope envelope);
}
