/*
 * Retrofit contract for POST /v2/purchases. The key is sent in an api_key header and the content
 * type in Content-Type. The BodyPurchase is serialized as the body by the client's converter.
 */
package com.ia.cinepolis.android.smartphone.api.purchase.interfaces;

import com.ia.cinepolis.android.smartphone.api.purchase.models.BodyPurchase;
import com.ia.cinepolis.android.smartphone.api.purchase.models.ResponsePurchase;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IPurchaseService {

    @POST("/v2/purchases")
    Call<ResponsePurchase> purchase(@Header("api_key") String stringAuthorization, @Header("Content-Type") String contentType, @Body BodyPurchase bodyPurchase);

}
