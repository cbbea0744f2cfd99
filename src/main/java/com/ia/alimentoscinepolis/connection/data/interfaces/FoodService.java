/*
 * Retrofit description of the foods catalogue endpoints. Routes and cinemas come from absolute
 * URLs on a fixed CDN host, while the per-cinema database calls resolve against the base URL.
 * getDataBase returns a raw ResponseBody that is not passed through the converter, so the caller
 * must read and close the stream.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FoodService {

    @GET("https://cdn-api.cinepolis.com/v1/foods/routes")
    Observable<Response<List<Route>>> getRoutes(@Query("country_code") String countryCode);

    /**
     * soloVentaTaquilla is sent as type_food_sales and onlyOnCinemas as include_cinemas.
     */
    @GET("https://cdn-api.cinepolis.com/v2/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemasAlimentos(@Query("cities") String cities, @Query("country_code") String countryCode, @Query("type_food_sales") String soloVentaTaquilla, @Query("include_cinemas") boolean onlyOnCinemas);

    @GET("/v3/foods/cinemas/{cinema}/database")
    Observable<Response<ResponseBody>> getDataBase(@Path("cinema") String cinema, @Query("country_code") String countryCode, @Query("version") String versionBaseDatos);

    @GET("/v3/foods/cinemas/{cinema}/version")
    Observable<Response<DataBaseVersionResponse>> getDataBaseVersion(@Path("cinema") String cinema, @Query("country_code") String countryCode);

}
