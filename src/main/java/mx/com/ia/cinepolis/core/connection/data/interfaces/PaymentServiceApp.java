/*
 * Declares the Retrofit endpoints the app uses for payments. There is one purchase call per
 * payment method, plus helper calls for checkout URLs, decryption, a counter, loyalty PIN
 * validation, user attribute registration, refunds and session refresh. Each method returns an
 * RxJava 1 Observable of a Retrofit Response. A non-2xx status therefore arrives as an ordinary
 * item whose isSuccessful() the caller must check, and only transport failures reach onError. Most
 * purchase calls share the CompraResponse result type, so callers can handle different payment
 * methods the same way.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.cinecash.CompraCinecashRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;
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

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PaymentServiceApp {
    /**
     * Shares its path with compraTarjetaBancaria below. The two differ only in the request body
     * class and in which CompraResponse class the reply is parsed into.
     */
    @POST("/v11/purchases/bank_card")
    Observable<Response<CompraResponse>> compraTarjetaBancariav2(@Body CompraConTarjetaRequestV2 request);

    /**
     * A full URL in the annotation makes Retrofit ignore the configured base URL, so this call
     * goes to an external tokenization host. merchantId fills the {merchant_id} segment, and the
     * reply body is read as a plain String.
     */
    @GET("https://api.vnforapps.com/api.tokenization/api/v2/merchant/{merchant_id}/nextCounter")
    Observable<Response<String>> nextCounterVisaNet(@Path("merchant_id") String merchantId);

    /**
     * Like the other paths that begin with a slash, this one is resolved from the root of the base
     * URL's host, dropping any path the base URL carries. The trailing slash is sent as part of
     * the path.
     */
    @POST("/v11/purchases/visanet/")
    Observable<Response<CompraResponse>> compraVisaNet(@Body PaymentVisanetRequest compraVisaNetRequest);

    @POST("/v11/purchases/visa_checkout")
    Observable<Response<CompraResponse>> paymentVisaCheckout(@Body PaymentVisaCheckoutRequest compraVisaCheckoutRequest);

    @POST("/v11/purchases/loyalty")
    Observable<Response<CompraResponse>> compraClubCinepolis(@Body CompraClubCinepolisRequest compraClubCinepolisRequest);

    @POST("/v11/purchases/cinecash")
    Observable<Response<CompraResponse>> compraCinecash(@Body CompraCinecashRequest compraCinecash);

    /**
     * folioZero, reserva and compraPaseAnual all send a ReservaRequest, so only the chosen
     * endpoint decides whether the booking is treated as a benefit, an unpaid booking or an annual
     * pass purchase.
     */
    @POST("/v11/purchases/benefit")
    Observable<Response<CompraResponse>> folioZero(@Body ReservaRequest folioCeroRequest);

    @POST("/v11/purchases/unpaid_booking")
    Observable<Response<CompraResponse>> reserva(@Body ReservaRequest reservaRequest);

    @POST("/v3/members/loyalty/validate_pin")
    Observable<Response<LoyaltyDetailsResponse>> validatePinLoyalty(@Body LoyaltyDetailsRequest request);

    @POST("/v11/purchases/annual_pass")
    Observable<Response<CompraResponse>> compraPaseAnual(@Body ReservaRequest reservaRequest);

    /**
     * No body is parsed (Void), so the caller can judge the outcome only from the status via
     * isSuccessful().
     */
    @POST("/v11/purchases/kueski/order")
    Observable<Response<Void>> refoundKueski(@Body RefoundKueskiRequest request);

    @POST("/v11/purchases/kueski/order_complete")
    Observable<Response<CompraResponse>> compraKueski(@Body CompraKueskiRequest request);

    /**
     * The checkout calls here and at getUrLPayPal return method-specific responses instead of
     * CompraResponse. The actual purchase for each method is a separate call.
     */
    @POST("/v11/purchases/kueski/checkout")
    Observable<Response<KueskiResponse>> getUrlKueski(@Body KueskiRequest request);

    @POST("/v11/purchases/paypal/")
    Observable<Response<CompraResponse>> compraPayPal(@Body CompraPayPalRequest compraPayPalRequest);

    @POST("/v11/purchases/paypal/order")
    Observable<Response<PayPalResponse>> getUrLPayPal(@Body PayPalRequest payPalRequest);

    /**
     * With no leading slash, this path is resolved relative to the base URL's path. All the other
     * relative paths here are resolved from the host root.
     */
    @POST("v1/members/pinpoint/register_attributes")
    Observable<Response<RegisterAttributesResponse>> sendUserAttributes(@Body UserAttributesRequest userAttributes);

    /**
     * The result type is written fully qualified because the imported CompraResponse is a
     * different class from the tarjeta one used here.
     */
    @POST("/v11/purchases/bank_card")
    Observable<Response<mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse>> compraTarjetaBancaria(@Body CompraConTarjetaRequest compraConTarjetaRequest);

    @POST("/v11/purchases/visa_checkout/decrypt")
    Observable<Response<DecryptVisaCheckoutResponse>> decryptVisaCheckout(@Body DecryptVisaCheckoutRequest request);

    /**
     * A PATCH with no body. The session id goes into the path, and the value passed as cityId is
     * sent as the country_code query parameter.
     */
    @PATCH("/v3/orders/{session_id}")
    Observable<Response<Void>> refreshSession(@Path("session_id") String sessionId, @Query("country_code") String cityId);

    @POST("/v11/purchases/spreedly")
    Observable<Response<CompraResponse>> paymentSpreedly(@Body PaymentSpreedlyRequest request);

}
