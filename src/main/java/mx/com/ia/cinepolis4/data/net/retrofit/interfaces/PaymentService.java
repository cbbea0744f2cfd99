/*
 * Holds the purchase calls: an unpaid booking, and purchases paid by annual pass, loyalty, stored
 * balance, card, external wallet or benefit folio. It also holds helper calls for order URLs,
 * session refresh, a merchant counter, loyalty PIN checks and checkout decryption. Each call
 * returns an Observable wrapped in Response, so Retrofit runs the request on subscription and HTTP
 * error codes reach callers as values. Paths that begin with a slash resolve against the host of
 * the base URL, while the full URL in nextCounterVisaNet goes to a different host.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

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

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PaymentService {

    @POST("/v9/purchases/unpaid_booking")
    Observable<Response<CompraResponse>> reserva(@Body ReservaRequest request);

    @POST("/v9/purchases/annual_pass")
    Observable<Response<CompraResponse>> compraPaseAnual(@Body ReservaRequest request);

    @POST("/v9/purchases/loyalty")
    Observable<Response<CompraResponse>> compraClubCinepolis(@Body CompraClubCinepolisRequest request);

    @POST("/v9/purchases/cinecash")
    Observable<Response<CompraResponse>> compraCinecash(@Body CompraCinecashRequest request);

    @POST("/v9/purchases/paypal/")
    Observable<Response<CompraResponse>> compraPayPal(@Body CompraPayPalRequest request);

    /**
     * Posts to the same path as compraTarjetaBancariav2 but with the CompraConTarjetaRequest
     * model, and decodes the reply into a different CompraResponse class from the formapago
     * response package, so callers must use the type that matches their request.
     */
    @POST("/v9/purchases/bank_card")
    Observable<Response<mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse>> compraTarjetaBancaria(
            @Body CompraConTarjetaRequest request);

    @POST("/v9/purchases/bank_card")
    Observable<Response<CompraResponse>> compraTarjetaBancariav2(
            @Body CompraConTarjetaRequestV2 request);

    /**
     * Uses the same ReservaRequest body as reserva and compraPaseAnual but posts it to the benefit
     * purchase path.
     */
    @POST("/v9/purchases/benefit")
    Observable<Response<CompraResponse>> folioZero(
            @Body ReservaRequest request);

    /**
     * Returns a PayPalResponse describing an order, not a CompraResponse for a finished purchase.
     */
    @POST("/v9/purchases/paypal/order")
    Observable<Response<PayPalResponse>> getUrLPayPal(@Body PayPalRequest cinemaVisitsRequest);

    /**
     * A PATCH with no body; Retrofit URL-encodes sessionId into the path, and only the status code
     * of the Void reply carries information.
     */
    @PATCH("/v2/orders/{session_id}")
    Observable<Response<Void>> refreshSession(@Path(value = "session_id") String sessionId, @Query("country_code") String cc);

    @POST("/v9/purchases/visanet/")
    Observable<Response<CompraResponse>> compraVisaNet(
            @Body PaymentVisanetRequest request);

    /**
     * The absolute URL sends this request to a host outside the base URL, with merchantId filling
     * the path segment; the reply is read as a String.
     */
    @GET("https://api.vnforapps.com/api.tokenization/api/v2/merchant/{merchant_id}/nextCounter")
    Observable<Response<String>> nextCounterVisaNet(@Path("merchant_id") String merchantId);

    /**
     * Posts loyalty details for PIN validation under the members path rather than under purchases.
     */
    @POST("/v2/members/loyalty/validate_pin")
    Observable<Response<LoyaltyDetailsResponse>> validatePinLoyalty(@Body LoyaltyDetailsRequest loyaltyDetailsRequest);

    /**
     * Decryption and payment for a checkout are separate calls, and the decrypt reply uses its own
     * response type rather than CompraResponse.
     */
    @POST("/v9/purchases/visa_checkout/decrypt")
    Observable<Response<DecryptVisaCheckoutResponse>> decryptVisaCheckout(@Body DecryptVisaCheckoutRequest request);

    @POST("/v9/purchases/visa_checkout")
    Observable<Response<CompraResponse>> paymentVisaCheckout(@Body PaymentVisaCheckoutRequest request);

    @POST("/v9/purchases/spreedly")
    Observable<retrofit2.Response<CompraResponse>> paymentSpreedly(@Body PaymentSpreedlyRequest request);
}
