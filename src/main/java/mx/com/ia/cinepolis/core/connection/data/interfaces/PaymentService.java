/*
 * Declares the payment-method and stored-card endpoints: listing methods for a flow, re-caching a
 * card token with its CVV, and listing, deleting or creating a card wallet. Each call runs only
 * when its Observable is subscribed.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import java.util.ArrayList;
import java.util.List;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.PaymentMethodsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletCard;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletIDResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit description of the Payment endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface PaymentService {

    /**
     * Four query keys travel with a JSON body on the same POST, and Retrofit drops any of them
     * that is null from the URL.
     */
    @POST("/v2/purchases/payment_methods")
    Observable<Response<PaymentMethodResponse>> getPaymentMethods(@Query("uuid") String uuid, @Query("flow_type") String flowType, @Query("country_code") String countryCode, @Query("category") String category, @Body PaymentMethodsRequest request);

    /**
     * The caller supplies the whole Authorization value, and a null value sends no header.
     */
    @POST("/v1/spreedly/payment_methods/{card_token}/recache")
    Observable<Response<ReCachingResponse>> getReCachingTokenCVV(@Header("Authorization") String token, @Path("card_token") String cardToken, @Query("cvv") String cvv, @Query("reference") String reference);

    /**
     * Each element of emails becomes its own emails key, so two addresses give emails=a&emails=b,
     * and an empty list adds none.
     */
    @GET("/v1/spreedly/wallets/{wallet_id}/cards")
    Observable<Response<ArrayList<WalletCard>>> getWalletCardList(@Path("wallet_id") String walletId, @Query("country_code") String countryCode, @Query("emails") List<String> emails);

    /**
     * Sends a single email key, not the list that getWalletCardList sends, and also answers a card
     * list.
     */
    @DELETE("/v1/spreedly/wallets/{wallet_id}/cards/{card_token}")
    Observable<Response<ArrayList<WalletCard>>> deleteWalletCard(@Path("wallet_id") String walletId, @Path("card_token") String paymentMethodToken, @Query("country_code") String countryCode, @Query("email") String email);

    /**
     * Sends no body, so user_id is the only input.
     */
    @POST("/v1/spreedly/wallets")
    Observable<Response<WalletIDResponse>> getWalletID(@Query("user_id") String userId);

}
