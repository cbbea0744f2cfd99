/*
 * Turns each CompraService call, which emits a Retrofit Response wrapper, into an Observable of
 * just the response body for the purchase flow. That flow covers card validation, schedules,
 * session refresh and cancel, food order creation and cancel, payment by bank card, PayPal and
 * Visa Checkout, and user attribute sync. Every method unwraps the same way: a successful response
 * emits its body, and any other response becomes an onError carrying the throwable built by
 * ResponseUtils.processErrorResponse. The three payment methods use a boolean to pick between a
 * regular and an annual-pass endpoint. The injected service is the only state.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.CompraService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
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

import retrofit2.Response;

import rx.Observable;

/**
 * Implementación de la definición de CompraEntity
 *
 */
public class NetCompraEntity implements CompraEntity {

    /**
     * Set once by the constructor and used by every method. It is not checked for null, so a
     * service must be supplied before any call is made.
     */
    private CompraService compraService;

    public NetCompraEntity(CompraService compraService) {
        this.compraService = compraService;
    }

    /**
     * Success means a 2xx status. In that case the Void-typed body is emitted once, so subscribers
     * should treat the emission as the signal rather than read its value.
     */
    @Override
    public Observable<Void> validaTarjeta(ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest) {
        return compraService.validaTarjeta(validaTarjetaClubCinepolisRequest)
                .flatMap(validationResponse -> validationResponse.isSuccessful() ? Observable.just(validationResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(validationResponse)));
    }

    @Override
    public Observable<GetSchedulesResponse> getSchedules(String countryCode, List<Integer> cinemas, String date, boolean offset) {
        // A null list and an empty list give the same result: null is passed on as the cinemas
        // argument, so the request carries no cinema filter built here.
        String cinemasString = null;
        if (cinemas != null && !cinemas.isEmpty()) {
            // Only a non-empty list is joined into a single string by ResponseUtils.implode, for
            // example a list holding 3 and 7.
            cinemasString = ResponseUtils.implode(cinemas);
        }
        // The third argument is always true whatever the caller passes. The caller's offset flag
        // is forwarded as the last argument.
        return compraService.getSchedules(countryCode, cinemasString, true, date, offset)
                .flatMap(scheduleResponseResponse -> scheduleResponseResponse.isSuccessful() ? Observable.just(scheduleResponseResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(scheduleResponseResponse)));
    }

    @Override
    public Observable<Void> refrescarSesion(String sessionID, String countryCode, String orderType) {
        // Both the session ID and the order type are passed through unchanged. A non-2xx reply
        // surfaces as onError, so callers know the refresh did not happen.
        return compraService.refreshSession(sessionID, countryCode, orderType)
                .flatMap(refreshSessionResponse -> refreshSessionResponse.isSuccessful() ? Observable.just(refreshSessionResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(refreshSessionResponse)));
    }

    @Override
    public Observable<Void> cancelarOrden(String sessionID, String countryCode) {
        return compraService.cancelarOrden(sessionID, countryCode)
                .flatMap(refreshSessionResponse -> refreshSessionResponse.isSuccessful() ? Observable.just(refreshSessionResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(refreshSessionResponse)));
    }

    /**
     * The request is sent as given, and the server's OrderResponse body is emitted on success.
     */
    @Override
    public Observable<OrderResponse> generarOrden(OrderRequest request) {
        return compraService.generarOrden(request)
                .flatMap(ordenResponse -> ordenResponse.isSuccessful() ? Observable.just(ordenResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(ordenResponse))
                );
    }

    /**
     * Only the endpoint depends on masPaseAnual; the same request object is sent either way, and
     * both endpoints share the same response handling.
     */
    @Override
    public Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest request, boolean masPaseAnual) {
        // The regular card endpoint is the default.
        Observable<Response<CompraResponse>> observable = compraService.pagoTarjetaBancaria(request);
        // When the flag is true, the annual-pass endpoint replaces the default before anything
        // subscribes, so only this one is subscribed to. For example, with masPaseAnual true the
        // payment goes to pagoPaseAnualTarjetaBancaria.
        if (masPaseAnual) {
            observable = compraService.pagoPaseAnualTarjetaBancaria(request);
        }
        return observable.flatMap(compraResponseResponse -> compraResponseResponse.isSuccessful() ? Observable.just(compraResponseResponse.body())
                : Observable.error(ResponseUtils.processErrorResponse(compraResponseResponse)));
    }

    @Override
    public Observable<PayPalResponse> getUrLPayPal(PayPalRequest request) {
        return compraService.getUrLPayPal(request)
                .flatMap(urlPaypalResponse -> urlPaypalResponse.isSuccessful() ? Observable.just(urlPaypalResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(urlPaypalResponse)));
    }

    /**
     * This follows the same selection as the card payment: pagoPayPal by default, and
     * pagoPaseAnualPayPal when masPaseAnual is true.
     */
    @Override
    public Observable<CompraResponse> compraPayPal(CompraPayPalRequest request, boolean masPaseAnual) {
        Observable<Response<CompraResponse>> observable = compraService.pagoPayPal(request);
        if (masPaseAnual) {
            observable = compraService.pagoPaseAnualPayPal(request);
        }
        return observable.flatMap(comprarPaypalResponse -> comprarPaypalResponse.isSuccessful() ? Observable.just(comprarPaypalResponse.body())
                : Observable.error(ResponseUtils.processErrorResponse(comprarPaypalResponse)));
    }

    /**
     * Only the decryption step runs here. The decrypted result is emitted for the caller to use in
     * a later startPaymentVisaCheckout request.
     */
    @Override
    public Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest request) {
        return compraService.decryptVisaCheckout(request).flatMap(decryptVisaCheckoutResponseResponse ->
                decryptVisaCheckoutResponseResponse.isSuccessful() ? Observable.just(decryptVisaCheckoutResponseResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(decryptVisaCheckoutResponseResponse))
        );
    }

    /**
     * Again the flag picks the endpoint: pagoVisaCheckout by default, and
     * pagoPaseAnualVisaCheckout when masPaseAnual is true.
     */
    @Override
    public Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest request, boolean masPaseAnual) {
        Observable<Response<CompraResponse>> observable = compraService.pagoVisaCheckout(request);
        if (masPaseAnual) {
            observable = compraService.pagoPaseAnualVisaCheckout(request);
        }
        return observable.flatMap(paymentVisaCheckoutResponse -> paymentVisaCheckoutResponse.isSuccessful() ? Observable.just(paymentVisaCheckoutResponse.body())
                : Observable.error(ResponseUtils.processErrorResponse(paymentVisaCheckoutResponse)));
    }

    /**
     * On a 2xx status the body, typed as the core Error model, is emitted as an ordinary value.
     * Only non-2xx responses reach onError.
     */
    @Override
    public Observable<mx.com.ia.cinepolis.core.models.Error> sendUserAttributes(UserAttributesRequest request) {
        return compraService.sendUserAttributes(request).flatMap(
                response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response))
        );
    }

    /**
     * Error handling is the same as in sendUserAttributes, but the call goes to the delete
     * endpoint with the same kind of request.
     */
    @Override
    public Observable<mx.com.ia.cinepolis.core.models.Error> deleteUserAttributes(UserAttributesRequest request) {
        return compraService.deleteUserAttributes(request).flatMap(
                response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response))
        );
    }

    /**
     * The same OrderRequest type used to create orders is sent here to cancel food orders.
     */
    @Override
    public Observable<OrderResponse> cancelFoodsOrders(OrderRequest request) {
        return compraService.cancelFoodsOrders(request)
                .flatMap(ordenResponse -> ordenResponse.isSuccessful() ? Observable.just(ordenResponse.body())
                        : Observable.error(ResponseUtils.processErrorResponse(ordenResponse))
                );
    }

}
