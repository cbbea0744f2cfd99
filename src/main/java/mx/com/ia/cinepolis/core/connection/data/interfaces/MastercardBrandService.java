package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand.MastercardBrandResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import rx.Observable;

/**
 * Retrofit description of the MastercardBrand endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface MastercardBrandService {

    @GET("/v1/purchases/mastercard/bins")
    Observable<Response<MastercardBrandResponse>> getMastercardBines();

}
