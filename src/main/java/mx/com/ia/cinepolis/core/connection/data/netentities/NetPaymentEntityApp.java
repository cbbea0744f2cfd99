/*
 * Passes each payment, reservation, loyalty and user-attribute operation to PaymentServiceApp and
 * converts its HTTP response into an RxJava stream. Every method follows the same pattern. It
 * calls one service method with the caller's arguments unchanged, emits the response body once
 * when the status is 2xx, and otherwise ends the stream with the error from
 * ResponseUtils.processErrorResponse. The class holds no state other than the injected service, so
 * calls are independent and may come in any order. Any order the purchase flow needs, such as
 * reserving before paying, is left to the callers.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PaymentServiceApp;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.cinecash.CompraCinecashRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.reserva.ReservaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.tarjeta.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visanet.PaymentVisanetRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;

import rx.Observable;

/**
 * NetPaymentEntityApp.java
 */
public class NetPaymentEntityApp implements PaymentEntityApp {

    /**
     * Sole dependency, set once in the constructor and used by every method.
     */
    private PaymentServiceApp paymentServiceApp;

    public NetPaymentEntityApp(PaymentServiceApp paymentServiceApp) {
        this.paymentServiceApp = paymentServiceApp;
    }

    /**
     * The stream emits a single item with no data on success, so subscribers only need the
     * completion or error signal. Both ids are passed to refreshSession in the order given.
     */
    @Override
    public Observable<Void> refrescarSesion(String idMaquina, String idSesion) {
        return paymentServiceApp.refreshSession(idMaquina, idSesion).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Sends the reservation request; a 2xx response yields a CompraResponse.
     */
    @Override
    public Observable<CompraResponse> reserva(ReservaRequest reservaRequest) {
        return paymentServiceApp.reserva(reservaRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Takes the same ReservaRequest type as reserva but calls the service's folioZero endpoint
     * instead.
     */
    @Override
    public Observable<CompraResponse> folioZero(ReservaRequest reservaRequest) {
        return paymentServiceApp.folioZero(reservaRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Returns the CompraResponse type from the tarjeta package, which is not the CompraResponse
     * returned by the other purchase methods here.
     */
    @Override
    public Observable<mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse> compraTarjetaBancaria(CompraConTarjetaRequest compraConTarjetaRequest) {
        return paymentServiceApp.compraTarjetaBancaria(compraConTarjetaRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * The v2 card purchase takes CompraConTarjetaRequestV2 and returns the common CompraResponse,
     * unlike compraTarjetaBancaria.
     */
    @Override
    public Observable<CompraResponse> compraTarjetaBancariav2(CompraConTarjetaRequestV2 compraConTarjetaRequest) {
        return paymentServiceApp.compraTarjetaBancariav2(compraConTarjetaRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Club Cinepolis purchase; the request goes unchanged to the matching service method.
     */
    @Override
    public Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest compraClubCinepolisRequest) {
        return paymentServiceApp.compraClubCinepolis(compraClubCinepolisRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Cinecash purchase; a non-2xx status ends the stream with the processed error and emits no
     * CompraResponse.
     */
    @Override
    public Observable<CompraResponse> compraCinecash(CompraCinecashRequest compraCinecash) {
        return paymentServiceApp.compraCinecash(compraCinecash).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Fetches PayPal data before the PayPal purchase; this class does not link it to compraPayPal.
     */
    @Override
    public Observable<PayPalResponse> getUrLPayPal(PayPalRequest payPalRequest) {
        return paymentServiceApp.getUrLPayPal(payPalRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Completes a PayPal purchase and emits the CompraResponse body on a 2xx status.
     */
    @Override
    public Observable<CompraResponse> compraPayPal(CompraPayPalRequest compraPayPalRequest) {
        return paymentServiceApp.compraPayPal(compraPayPalRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * The public name differs from the service method it calls, which is decryptVisaCheckout.
     */
    @Override
    public Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest) {
        return paymentServiceApp.decryptVisaCheckout(decryptVisaCheckoutRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Calls paymentVisaCheckout on the service and emits the purchase result.
     */
    @Override
    public Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest) {
        return paymentServiceApp.paymentVisaCheckout(paymentVisaCheckoutRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Sends the loyalty details request and emits the LoyaltyDetailsResponse body on success.
     */
    @Override
    public Observable<LoyaltyDetailsResponse> validatePinLoyalty(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        return paymentServiceApp.validatePinLoyalty(loyaltyDetailsRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Reuses ReservaRequest as the request type and calls the service's compraPaseAnual endpoint.
     */
    @Override
    public Observable<CompraResponse> compraPaseAnual(ReservaRequest paseAnualRequest) {
        return paymentServiceApp.compraPaseAnual(paseAnualRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });    }

    /**
     * The route string is forwarded unchanged, and the body is emitted as a plain String.
     */
    @Override
    public Observable<String> nextCounterVisaNet(String routeCounter) {
        return paymentServiceApp.nextCounterVisaNet(routeCounter).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * VisaNet purchase; the request goes unchanged and the CompraResponse body is emitted on
     * success.
     */
    @Override
    public Observable<CompraResponse> compraVisaNet(PaymentVisanetRequest paymentVisanetRequest) {
        return paymentServiceApp.compraVisaNet(paymentVisanetRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Purchase through the Spreedly request type, unwrapped the same way as the other purchases.
     */
    @Override
    public Observable<CompraResponse> paymentSpreedly(PaymentSpreedlyRequest spreedlyRequest) {
        return paymentServiceApp.paymentSpreedly(spreedlyRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Calls the service's getUrlKueski, whose name differs only in letter case, and emits the
     * KueskiResponse body.
     */
    @Override
    public Observable<KueskiResponse> getUrLKueski(KueskiRequest kueskiRequest) {
        return paymentServiceApp.getUrlKueski(kueskiRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Kueski purchase; the body or the processed error is emitted, exactly as in the other
     * purchase methods.
     */
    @Override
    public Observable<CompraResponse> compraKueski(CompraKueskiRequest compraKueskiRequest) {
        return paymentServiceApp.compraKueski(compraKueskiRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Sends user attributes and emits the RegisterAttributesResponse body on a 2xx status.
     */
    @Override
    public Observable<RegisterAttributesResponse> sendUserAttributes(UserAttributesRequest userAttributesRequest) {
        return paymentServiceApp.sendUserAttributes(userAttributesRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }
}
