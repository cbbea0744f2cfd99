/*
 * Covers the app's ticket purchase calls: session refresh, reservation and folio-zero booking, and
 * payment by bank card (two request versions), Club Cinepolis, CineCash, PayPal, Visa Checkout,
 * annual pass, VisaNet, Spreedly and Kueski. Unlike CompraEntity, it carries no isAnnualPass
 * flags, because the annual pass has its own compraPaseAnual call. It also validates a loyalty PIN
 * and sends user attributes.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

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

public interface PaymentEntityApp {

    /**
     * Takes a machine id and a session id, unlike the CompraEntity variant, which takes a refresh
     * token, a session token and an API key.
     */
    Observable<Void> refrescarSesion(String idMaquina, String idSesion);

    /**
     * reserva, folioZero and compraPaseAnual all take a ReservaRequest and emit a CompraResponse;
     * only the method called tells them apart.
     */
    Observable<CompraResponse> reserva(ReservaRequest reservaRequest);

    Observable<CompraResponse> folioZero(ReservaRequest reservaRequest);

    /**
     * Its CompraResponse comes from the tarjeta package and is fully qualified because the
     * imported purchases CompraResponse already holds the simple name; compraTarjetaBancariav2
     * emits the shared type.
     */
    Observable<mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse> compraTarjetaBancaria(CompraConTarjetaRequest compraConTarjetaRequest);

    Observable<CompraResponse> compraTarjetaBancariav2(CompraConTarjetaRequestV2 compraConTarjetaRequest);

    Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest compraClubCinepolisRequest);

    Observable<CompraResponse> compraCinecash(CompraCinecashRequest compraCinecash);

    /**
     * PayPalRequest here is the purchases.paypal type, not the paypalfoods one that getUrLPayPal
     * in CompraEntity takes.
     */
    Observable<PayPalResponse> getUrLPayPal(PayPalRequest payPalRequest);

    Observable<CompraResponse> compraPayPal(CompraPayPalRequest compraPayPalRequest);

    /**
     * DecryptVisaCheckoutResponse here comes from the visacheckout requests package, a different
     * type from the visacheckoutfoods one used in CompraEntity.
     */
    Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest);

    Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest);

    Observable<LoyaltyDetailsResponse> validatePinLoyalty(LoyaltyDetailsRequest loyaltyDetailsRequest);

    Observable<CompraResponse> compraPaseAnual(ReservaRequest paseAnualRequest);

    /**
     * Emits a String for a route counter string; compraVisaNet is the only other VisaNet call.
     */
    Observable<String> nextCounterVisaNet(String routeCounter);

    Observable<CompraResponse> compraVisaNet(PaymentVisanetRequest paymentVisanetRequest);

    Observable<CompraResponse> paymentSpreedly(PaymentSpreedlyRequest spreedlyRequest);

    Observable<KueskiResponse> getUrLKueski(KueskiRequest kueskiRequest);

    Observable<CompraResponse> compraKueski(CompraKueskiRequest compraKueskiRequest);

    Observable<RegisterAttributesResponse> sendUserAttributes(UserAttributesRequest userAttributesRequest);

}
