/*
 * Declares the Retrofit endpoints for the purchase flow: ticket and annual-pass payments by
 * several methods, food orders and their cancellation, order session refresh or cancel, schedules,
 * loyalty card and PIN checks, and cinema food data. Each method only describes a request.
 * Retrofit builds the call, and with the RxJava 1 adapter nothing is sent until the returned
 * Observable is subscribed, once per subscription. Paths with a leading slash resolve from the
 * base host root, the two schedule calls use an absolute URL, and the pinpoint pair resolves under
 * the base path.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypalfoods.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every call returns a Retrofit Response wrapper, so HTTP error statuses arrive as normal
 * emissions. Callers must check isSuccessful themselves.
 */
public interface CompraService {

    /**
     * No leading slash, unlike the other paths here, so this is resolved under the base URL's own
     * path.
     */
    @POST("v1/members/pinpoint/register_attributes")
    Observable<Response<RegisterAttributesResponse>> sendUserAttributes(@Body UserAttributesRequest userAttributesRequest);

    /**
     * Resolved under the base path like sendUserAttributes and takes the same request type. A
     * successful body is parsed into the shared Error model rather than a dedicated response
     * class.
     */
    @POST("v1/members/pinpoint/unregister_attributes")
    Observable<Response<mx.com.ia.cinepolis.core.models.Error>> deleteUserAttributes(@Body UserAttributesRequest userAttributesRequest);

    /**
     * The Void body means only the status code carries the result, and any payload the server
     * sends is discarded.
     */
    @POST("/v2/members/loyalty/validate")
    Observable<Response<Void>> validaTarjeta(@Body LoyaltyDetailsRequest request);

    /**
     * ComboService declares this same path and types, so changing the endpoint here without
     * changing it there leaves the two order calls pointing at different URLs.
     */
    @POST("/v6/foods/orders")
    Observable<Response<OrderResponse>> generarOrden(@Body OrderRequest request);

    /**
     * Takes the same OrderRequest type as generarOrden. Success is judged from the status alone
     * because the body type is Void.
     */
    @POST("/v6/foods/orders/cancel")
    Observable<Response<Void>> cancelFoodsOrders(@Body OrderRequest request);

    /**
     * The trailing slash is part of the path Retrofit sends, so this URL differs from one without
     * it. No other purchase path here ends in a slash.
     */
    @POST("/v9/purchases/paypal/")
    Observable<Response<CompraResponse>> pagoPayPal(@Body CompraPayPalRequest request);

    /**
     * Shares the prefix of pagoPayPal but takes a PayPalRequest and answers a PayPalResponse
     * rather than a CompraResponse.
     */
    @POST("/v9/purchases/paypal/order")
    Observable<Response<PayPalResponse>> getUrLPayPal(@Body PayPalRequest request);

    /**
     * Answers the same CompraResponse as the other completing payment calls in this interface.
     */
    @POST("/v9/purchases/bank_card")
    Observable<Response<CompraResponse>> pagoTarjetaBancaria(@Body CompraConTarjetaRequest request);

    /**
     * Same resource as refreshSession. DELETE cancels the order, while PATCH only refreshes it.
     */
    @DELETE("/v2/orders/{session_id}")
    Observable<Response<Void>> cancelarOrden(@Path("session_id") String sessionId, @Query("country_code") String countryCode);

    /**
     * A null orderType omits the order_type key because Retrofit drops null query values. A null
     * sessionId makes Retrofit throw, since path values must be non-null.
     */
    @PATCH("/v2/orders/{session_id}")
    Observable<Response<Void>> refreshSession(@Path("session_id") String sessionId, @Query("country_code") String countryCode, @Query("order_type") String orderType);

    /**
     * Annual-pass counterpart of pagoPayPal, taking the same request type.
     */
    @POST("/v9/purchases/annual_pass/paypal")
    Observable<Response<CompraResponse>> pagoPaseAnualPayPal(@Body CompraPayPalRequest request);

    /**
     * Annual-pass counterpart of pagoTarjetaBancaria.
     */
    @POST("/v9/purchases/annual_pass/bank_card")
    Observable<Response<CompraResponse>> pagoPaseAnualTarjetaBancaria(@Body CompraConTarjetaRequest request);

    /**
     * Takes its request type from the visacheckoutfoods package. decryptVisaCheckout is a separate
     * call under the same prefix.
     */
    @POST("/v9/purchases/visa_checkout")
    Observable<Response<CompraResponse>> pagoVisaCheckout(@Body PaymentVisaCheckoutRequest paymentVisaCheckoutRequest);

    /**
     * Annual-pass counterpart of pagoVisaCheckout.
     */
    @POST("/v9/purchases/annual_pass/visa_checkout")
    Observable<Response<CompraResponse>> pagoPaseAnualVisaCheckout(@Body PaymentVisaCheckoutRequest paymentVisaCheckoutRequest);


    /** Decrypt **/
    @POST("/v9/purchases/visa_checkout/decrypt")
    Observable<Response<DecryptVisaCheckoutResponse>> decryptVisaCheckout(@Body DecryptVisaCheckoutRequest decryptVisaCheckoutRequest);

    /**
     * The absolute URL overrides the base URL entirely, and cinemas arrive as one preformatted
     * string.
     */
    @GET("https://cdn-api.moviehouse.example/v2/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedules(@Query("country_code") String country_code, @Query("cinemas") String cinemas, @Query("include_movies") boolean include_movies, @Query("date") String date, @Query("offset") boolean offset);


    /**
     * Uses the same absolute URL as getSchedules with three extra keys. The boolean keys are
     * always sent as true or false, while a null vipFoodsMemberDetail is left out of the query.
     */
    @GET("https://cdn-api.moviehouse.example/v2/schedules")
    Observable<Response<GetSchedulesResponse>> getVipFoodsSchedules(@Query("country_code") String country_code, @Query("cinemas") String cinemas, @Query("include_movies") boolean include_movies, @Query("date") String date, @Query("offset") boolean offset, @Query("vip_foods_member_detail") String vipFoodsMemberDetail, @Query("use_default_card_status") boolean useDefaultCardStatus, @Query("is_online_showtime") boolean isOnlineShowtime);

    /**
     * ProfileService maps the same path with the same request and response types, so the two
     * declarations must be kept in step.
     */
    @POST("/v2/members/loyalty/token/validate")
    Observable<Response<LoyaltyDetailsResponse>> validaTokenClubCinepolis(@Body TokenValidateRequest request);

    /**
     * Posts under v3, whereas validaTarjeta posts the same LoyaltyDetailsRequest to v2. This call
     * answers member details instead of a bare status.
     */
    @POST("/v3/members/loyalty/validate_pin")
    Observable<Response<LoyaltyDetailsResponse>> validatePinLoyalty(@Body LoyaltyDetailsRequest request);

    @POST("/v2/members/loyalty/recover_pin")
    Observable<Response<RecuperarPinResponse>> sendRecuperarPin(@Body RecuperarPinRequest request);

    /**
     * Pays through its own loyalty request type and answers the common CompraResponse.
     */
    @POST("/v9/purchases/loyalty")
    Observable<Response<CompraResponse>> compraClubCinepolis(@Body CompraClubCinepolisRequest request);

    /**
     * The request body carries all inputs, and no query or header is added here.
     */
    @POST("/v9/purchases/spreedly")
    Observable<Response<CompraResponse>> paymentSpreedly(@Body PaymentSpreedlyRequest request);

    /**
     * The three kueski calls share one prefix: checkout answers a KueskiResponse, order_complete
     * answers a CompraResponse, and order answers a Void body.
     */
    @POST("/v9/purchases/kueski/checkout")
    Observable<Response<KueskiResponse>> getUrlKueski(@Body KueskiRequest request);

    @POST("/v9/purchases/kueski/order_complete")
    Observable<Response<CompraResponse>> pagoKueski(@Body CompraKueskiRequest request);

    /**
     * Sent as a POST, and the Void body leaves only the status code to inspect.
     */
    @POST("/v9/purchases/kueski/order")
    Observable<Response<Void>> refundKueski(@Body RefoundKueskiRequest request);

    /**
     * Revokes by JSON body and parses a RevokeRefreshTokenResponse, unlike the form-encoded
     * refresh in OAuthRefresService.
     */
    @POST("/v2/oauth/revoke")
    Observable<Response<RevokeRefreshTokenResponse>> revokeRefreshToken(@Body RevokeRefreshTokenRequest request);

    /**
     * Retrofit URL-encodes the cinema id into the path segment, and a null id throws before any
     * request is made.
     */
    @GET("/v1/foods/cinemas/{cinema}/data")
    Observable<Response<CinemaDataResponse>> getCinemaData(@Path("cinema") String cinemaId);

    /**
     * Same path shape as getCinemaData with a different last segment. Neither call sends a
     * country_code.
     */
    @GET("/v1/foods/cinemas/{cinema}/order_type")
    Observable<Response<OrderTypeResponse>> getOrderType(@Path("cinema") String cinemaId);

}
