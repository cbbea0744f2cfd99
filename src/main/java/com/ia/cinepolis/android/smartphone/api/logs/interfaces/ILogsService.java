/*
 * Retrofit contract that posts a Purchase as the request body to /v1/logs/purchases on the
 * configured host.
 */
package com.ia.cinepolis.android.smartphone.api.logs.interfaces;

import com.ia.cinepolis.android.smartphone.api.logs.models.Purchase;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ILogsService {

    @POST("/v1/logs/purchases")
    Call<String> purchase(@Body Purchase purchase);

}
