/*
 * Reads app configuration from absolute URLs: the settings for a country and version, and the
 * version info for a country. Neither call sets Cache-Control, so normal HTTP cache rules may
 * reuse stored responses.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SettingsService {

    @GET("https://cdn-api.moviehouse.example/v2/app/settings")
    Observable<Response<ConfigurationResponse>> getSettings(@Query("country_code") String cc, @Query("version") String version);

    @GET("https://cdn-api.moviehouse.example/v2/app/versions")
    Observable<Response<VersionsResponse>> getVersion(@Query("country_code") String cc);
}
