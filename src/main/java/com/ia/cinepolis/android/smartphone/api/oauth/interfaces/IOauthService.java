/*
 * Declares a POST of a Purchase body to /v1/logs/purchases that returns a Call typed as String.
 */
package com.ia.cinepolis.android.smartphone.api.oauth.interfaces;

import com.ia.cinepolis.android.smartphone.api.logs.models.Purchase;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IOauthService {

    @POST("/v1/logs/purchases")
    Call<String> purchase(@Body Purchase purchase);

}
