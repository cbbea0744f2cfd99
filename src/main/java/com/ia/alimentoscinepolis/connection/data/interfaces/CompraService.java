/*
 * Retrofit description of the purchase HTTP API, in which each method maps one request to one
 * endpoint and @Body objects are serialized by the converter the Retrofit instance was built with.
 * Every call returns Observable<Response<T>>, so HTTP error statuses arrive as a Response whose
 * isSuccessful() is false rather than as an Observable error, and callers must check it, as
 * NetComboEntity does. Paths starting with a slash resolve from the base URL's host root. The two
 * pinpoint paths without one resolve under the base URL's own path, and getSchedules uses an
 * absolute URL that bypasses the base URL.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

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

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CompraService {

    @POST("v1/members/pinpoint/register_attributes")
    Observable<Response<mx.com.ia.cinepolis.core.models.Error>> sendUserAttributes(@Body UserAttributesRequest userAttributesRequest);

    @POST("v1/members/pinpoint/unregister_attributes")
    Observable<Response<mx.com.ia.cinepolis.core.models.Error>> deleteUserAttributes(@Body UserAttributesRequest userAttributesRequest);

    @POST("/v2/members/loyalty/validate")
    Observable<Response<Void>> validaTarjeta(@Body ValidaTarjetaClubCinepolisRequest request);

    @POST("/v6/foods/orders")
    Observable<Response<OrderResponse>> generarOrden(@Body OrderRequest request);

    @POST("/v6/foods/orders/cancel")
    Observable<Response<OrderResponse>> cancelFoodsOrders(@Body OrderRequest request);

    @POST("/v9/purchases/paypal/")
    Observable<Response<CompraResponse>> pagoPayPal(@Body CompraPayPalRequest request);

    @POST("/v9/purchases/paypal/order")
    Observable<Response<PayPalResponse>> getUrLPayPal(@Body PayPalRequest request);

    @POST("/v9/purchases/bank_card")
    Observable<Response<CompraResponse>> pagoTarjetaBancaria(@Body CompraConTarjetaRequest request);

    /**
     * DELETE here and PATCH in refreshSession act on the same /v2/orders/{session_id} resource.
     * session_id is substituted into the path URL-encoded, and country_code becomes a query
     * parameter that is left out of the URL when null.
     */
    @DELETE("/v2/orders/{session_id}")
    Observable<Response<Void>> cancelarOrden(@Path("session_id") String sessionId, @Query("country_code") String countryCode);

    @PATCH("/v2/orders/{session_id}")
    Observable<Response<Void>> refreshSession(@Path("session_id") String sessionId, @Query("country_code") String countryCode, @Query("order_type") String orderType);

    /**
     * The annual-pass variants of the PayPal, bank card and Visa Checkout purchases take the same
     * request types as the ordinary ones, so the choice between the two endpoints is made by the
     * caller, not by the body.
     */
    @POST("/v9/purchases/annual_pass/paypal")
    Observable<Response<CompraResponse>> pagoPaseAnualPayPal(@Body CompraPayPalRequest request);

    @POST("/v9/purchases/annual_pass/bank_card")
    Observable<Response<CompraResponse>> pagoPaseAnualTarjetaBancaria(@Body CompraConTarjetaRequest request);

    @POST("/v9/purchases/visa_checkout")
    Observable<Response<CompraResponse>> pagoVisaCheckout(@Body PaymentVisaCheckoutRequest paymentVisaCheckoutRequest);

    @POST("/v9/purchases/annual_pass/visa_checkout")
    Observable<Response<CompraResponse>> pagoPaseAnualVisaCheckout(@Body PaymentVisaCheckoutRequest paymentVisaCheckoutRequest);


    /** Decrypt **/
    @POST("/v9/purchases/visa_checkout/decrypt")
    Observable<Response<DecryptVisaCheckoutResponse>> decryptVisaCheckout(@Body DecryptVisaCheckoutRequest decryptVisaCheckoutRequest);

    /**
     * The absolute URL means the Retrofit base URL is ignored for this call. Both booleans are
     * sent as the text true or false, and cinemas is a single query value, so the caller must
     * already have combined several cinema ids into one string.
     */
    @GET("https://cdn-api.cinepolis.com/v2/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedules(@Query("country_code") String country_code, @Query("cinemas") String cinemas, @Query("include_movies") boolean include_movies, @Query("date") String date, @Query("offset") boolean offset);

}
