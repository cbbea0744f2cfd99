/*
 * Adapts each payment call of the Retrofit-backed PaymentService to the PaymentEntity interface by
 * turning its Response wrapper into an RxJava 1 Observable. Every method follows the same path:
 * the service call emits a Response, and flatMap forwards its body when the HTTP status is
 * successful or emits an error built by a ResponseUtils processor otherwise. Callers therefore see
 * server failures only through onError. The class keeps no state besides the injected service, so
 * it enforces no order between calls such as decrypting and then paying with Visa Checkout.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PaymentService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisanetRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.PayPalResponse;

import rx.Observable;

public class NetPaymentEntity implements PaymentEntity {

    /**
     * Sole collaborator, set once by the constructor; a null service is not checked here and only
     * fails when a method first calls it.
     */
    private PaymentService paymentService;

    public NetPaymentEntity(PaymentService paymentService) {
        this.paymentService = paymentService;
    }

    @Override
    public Observable<Void> refrescarSesion(String sessionID, String countryCode) {
        // The service response has type Void, so the success branch emits whatever body() holds
        // for it; callers should rely on completion rather than on an emitted value.
        return paymentService.refreshSession(sessionID, countryCode)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<CompraResponse> reserva(ReservaRequest reservaRequest) {
        // A non-successful status never reaches onNext: processErrorResponse turns it into a
        // Throwable emitted through onError, so a successful body is the only value delivered.
        return paymentService.reserva(reservaRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<CompraResponse> folioZero(ReservaRequest reservaRequest) {
        // Takes the same ReservaRequest as reserva but calls a separate endpoint, with identical
        // result mapping.
        return paymentService.folioZero(reservaRequest)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    @Override
    public Observable<mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse> compraTarjetaBancaria(CompraConTarjetaRequest compraConTarjetaRequest) {
        return paymentService.compraTarjetaBancaria(compraConTarjetaRequest)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    @Override
    public Observable<CompraResponse> compraTarjetaBancariav2(CompraConTarjetaRequestV2 request) {
        return paymentService.compraTarjetaBancariav2(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest compraConTarjetaRequest) {
        // The parameter is named like a card request but is a CompraClubCinepolisRequest passed
        // straight to the service.
        return paymentService.compraClubCinepolis(compraConTarjetaRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<CompraResponse> compraCinecash(CompraCinecashRequest compraCinecashCinepolis) {
        return paymentService.compraCinecash(compraCinecashCinepolis)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    @Override
    public Observable<PayPalResponse> getUrLPayPal(PayPalRequest request) {
        // Only fetches a PayPalResponse and stores nothing, so compraPayPal must receive
        // everything it needs in its own request.
        return paymentService.getUrLPayPal(request).flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> compraPayPal(CompraPayPalRequest request) {
        return paymentService.compraPayPal(request).flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            // No else is needed because the success branch has already returned.
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest request) {
        // Decryption is a separate request from startPaymentVisaCheckout, and any data carried
        // from one to the other travels in the caller's request objects.
        return paymentService.decryptVisaCheckout(request).flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }
    @Override
    public Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest request) {
        return paymentService.paymentVisaCheckout(request).flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<LoyaltyDetailsResponse> validatePinLoyalty(LoyaltyDetailsRequest request) {
        // A PIN check that comes back with a non-successful status surfaces as onError, not as a
        // LoyaltyDetailsResponse.
        return paymentService.validatePinLoyalty(request).flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> compraPaseAnual(ReservaRequest compraPaseAnualRequest) {
        // The annual pass purchase reuses ReservaRequest as its request body.
        return paymentService.compraPaseAnual(compraPaseAnualRequest)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    @Override
    public Observable<String> nextCounterVisaNet(String merchantId) {
        // The service emits a Response of String, and its raw body is passed on unchanged.
        return paymentService.nextCounterVisaNet(merchantId).flatMap(stringResponse -> {
            if (stringResponse.isSuccessful()) {
                return Observable.just(stringResponse.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(stringResponse));
            }
        });
    }

    @Override
    public Observable<CompraResponse> compraVisaNet(PaymentVisanetRequest request) {
        return paymentService.compraVisaNet(request).flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> paymentSpreedly(PaymentSpreedlyRequest request) {
        // Same mapping as the other purchases: the CompraResponse body on success, a processed
        // error otherwise.
        return paymentService.paymentSpreedly(request).flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }
}
