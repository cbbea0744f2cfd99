/*
 * Puts the purchase-side requests behind one interface: session refresh and token revocation,
 * order creation and cancellation, showtime schedules, loyalty checks, user attribute sync, cinema
 * data, and payment by bank card, PayPal, Visa Checkout, Club Cinepolis, Spreedly and Kueski. Six
 * payment calls share CompraResponse as their result. Nothing here fixes an order between calls,
 * so any sequence is up to callers, such as getting a PayPal or Kueski URL before the matching
 * purchase.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypalfoods.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import rx.Observable;

/**
 * Purchase operations exposed to the UI layer. Each call returns a cold Observable, so nothing is
 * sent until it is subscribed.
 */
public interface CompraEntity {

    /**
     * Typed Void, so a subscriber gets only completion or an error; getLoyaltyDetails takes the
     * same request type and emits the details.
     */
    Observable<java.lang.Void> validaTarjeta(LoyaltyDetailsRequest request);

    /**
     * Emits the same LoyaltyDetailsResponse as getLoyaltyDetails but starts from a
     * TokenValidateRequest.
     */
    Observable<LoyaltyDetailsResponse> validaTokenClubCinepolis(TokenValidateRequest request);

    Observable<GetSchedulesResponse> getSchedules(String cinema, List<Integer> routes, String date, boolean isNineToFive);

    /**
     * Adds isFoodVip, a vipFoodsMemberDetail string, useDefaultCardStatus and isOnlineShowtime to
     * the getSchedules arguments; the emitted type stays GetSchedulesResponse.
     */
    Observable<GetSchedulesResponse> getVipFoodsSchedules(String cinema, List<Integer> routes, String date, boolean isFoodVip, String vipFoodsMemberDetail, boolean useDefaultCardStatus, boolean isOnlineShowtime);

    /**
     * All three arguments are Strings, so passing them in the wrong order still compiles;
     * PaymentEntityApp declares a two-argument variant.
     */
    Observable<java.lang.Void> refrescarSesion(String refreshToken,String sessionToken,String apiKey);

    /**
     * Cancels by order id and user id strings, while cancelFoodsOrders takes a whole OrderRequest.
     */
    Observable<java.lang.Void> cancelarOrden(String orden, String userId);

    Observable<OrderResponse> generarOrden(OrderRequest request);

    /**
     * isAnnualPass also appears on compraPayPal, startPaymentVisaCheckout and compraKueski, but
     * not on compraClubCinepolis or paymentSpreedly.
     */
    Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest request, boolean isAnnualPass);

    Observable<PayPalResponse> getUrLPayPal(PayPalRequest request);

    Observable<CompraResponse> compraPayPal(CompraPayPalRequest request, boolean isAnnualPass);

    Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest request);

    Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest request, boolean isAnnualPass);

    Observable<RegisterAttributesResponse> sendUserAttributes(UserAttributesRequest attributesRequest);

    /**
     * The result type is fully qualified because the simple name Error would otherwise resolve to
     * java.lang.Error, which every Java file imports implicitly.
     */
    Observable<mx.com.ia.cinepolis.core.models.Error> deleteUserAttributes(UserAttributesRequest attributesRequest);

    Observable<java.lang.Void> cancelFoodsOrders(OrderRequest orderRequest);

    Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest request);

    Observable<RecuperarPinResponse> sendRecuperarPin(RecuperarPinRequest request);

    Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest request);

    Observable<CompraResponse> paymentSpreedly(PaymentSpreedlyRequest request);

    Observable<KueskiResponse> getUrLKueski(KueskiRequest request);

    Observable<CompraResponse> compraKueski(CompraKueskiRequest request, boolean isAnnualPass);

    Observable<RevokeRefreshTokenResponse> revokeRefreshToken(RevokeRefreshTokenRequest request);

    /**
     * Takes the same request type that RefoundDataEntity stores and hands back.
     */
    Observable<java.lang.Void>kueskiRefund(RefoundKueskiRequest request);

    /**
     * Both cinema lookups take only a cinema id string, and each emits its own response type.
     */
    Observable<CinemaDataResponse> getCinemaData(String cinemaId);

    Observable<OrderTypeResponse> getOrderType(String cinemaId);

}
