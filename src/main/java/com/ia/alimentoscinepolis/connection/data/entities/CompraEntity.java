package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.UserAttributesRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.DecryptVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.DecryptVisaCheckoutResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.PayPalResponse;

import java.util.List;

import rx.Observable;

/**
 * Purchase operations exposed to the UI layer. Each call returns a cold Observable, so nothing is
 * sent until it is subscribed.
 */
public interface CompraEntity {

    /**
     * Emits no payload; only completion or error tells the caller whether the card was accepted.
     */
    Observable<Void> validaTarjeta(ValidaTarjetaClubCinepolisRequest request);

    Observable<OrderResponse> generarOrden(OrderRequest request);

    Observable<OrderResponse> cancelFoodsOrders(OrderRequest request);

    /**
     * isAnualPass selects the annual-pass purchase endpoint instead of the regular one, with the
     * same request body.
     */
    Observable<CompraResponse> compraPayPal(CompraPayPalRequest request, boolean isAnualPass);

    Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest request, boolean isAnualPass);

    /**
     * Completion alone signals that the order session was kept alive.
     */
    Observable<Void> refrescarSesion(String id, String countryCode, String orderType);

    Observable<PayPalResponse> getUrLPayPal(PayPalRequest request);

    Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest, boolean isAnualPass);

    Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest);

    Observable<Void> cancelarOrden(String sessionId, String countryCode);

    Observable<com.ia.alimentoscinepolis.models.Error> sendUserAttributes(UserAttributesRequest userAttributesRequest);

    Observable<com.ia.alimentoscinepolis.models.Error> deleteUserAttributes(UserAttributesRequest userAttributesRequest);

    /**
     * The cinemas list must be turned into the single string the schedules query takes.
     */
    Observable<GetSchedulesResponse> getSchedules(String city, List<Integer> cinemas, String date, boolean hideExpiredSchedule);

}
