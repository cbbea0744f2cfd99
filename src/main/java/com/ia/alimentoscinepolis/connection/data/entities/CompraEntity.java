/*
 * Declares the purchase-side data operations for the foods flow: foods order creation and
 * cancellation, PayPal, bank card and Visa Checkout payments, order session refresh and
 * cancellation, loyalty card validation, user attribute registration and schedule lookup. Every
 * method returns an rx Observable, so results and failures reach callers through subscription
 * callbacks. Most methods mirror a call in CompraService. The three payment methods take an
 * isAnualPass flag, and CompraService has a separate annual_pass endpoint for each of those three
 * payment kinds.
 */
package com.ia.alimentoscinepolis.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypalfoods.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;

import java.util.List;

import rx.Observable;

public interface CompraEntity {

    Observable<Void> validaTarjeta(ValidaTarjetaClubCinepolisRequest request);

    Observable<OrderResponse> generarOrden(OrderRequest request);

    Observable<OrderResponse> cancelFoodsOrders(OrderRequest request);

    Observable<CompraResponse> compraPayPal(CompraPayPalRequest request, boolean isAnualPass);

    Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest request, boolean isAnualPass);

    Observable<Void> refrescarSesion(String id, String countryCode, String orderType);

    Observable<PayPalResponse> getUrLPayPal(PayPalRequest request);

    Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest, boolean isAnualPass);

    Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest);

    Observable<Void> cancelarOrden(String sessionId, String countryCode);

    /**
     * Error is written fully qualified because the simple name would otherwise resolve to
     * java.lang.Error, which Java imports implicitly.
     */
    Observable<mx.com.ia.cinepolis.core.models.Error> sendUserAttributes(UserAttributesRequest userAttributesRequest);

    Observable<mx.com.ia.cinepolis.core.models.Error> deleteUserAttributes(UserAttributesRequest userAttributesRequest);

    /**
     * cinemas arrives here as a list, but CompraService.getSchedules takes cinemas as a single
     * String and has different companion parameters, so an implementation has to convert between
     * the two shapes.
     */
    Observable<GetSchedulesResponse> getSchedules(String city, List<Integer> cinemas, String date, boolean hideExpiredSchedule);

}
