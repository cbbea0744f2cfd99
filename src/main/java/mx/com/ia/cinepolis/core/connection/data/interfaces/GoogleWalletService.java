package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit description of the GoogleWallet endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface GoogleWalletService {

    @POST("/v1/purchases/google_wallet")
    Observable<Response<GoogleWalletResponse>> getGoogleWalletJwt(@Body GoogleWalletRequest request);

}
