/*
 * Reads app configuration and version data through SettingsService. Each call's response is
 * unwrapped into its body when the status is 2xx, or into an error from
 * ResponseUtils.processErrorResponse.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.SettingsEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SettingsService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;

import rx.Observable;

/***
 * NetSettingsEntity.java
 *
 */

public class NetSettingsEntity implements SettingsEntity {

    private SettingsService settingsService;

    public NetSettingsEntity(SettingsService settingsService){
        this.settingsService = settingsService;
    }


    /**
     * Forwards flag and version unchanged to the service.
     */
    @Override
    public Observable<ConfigurationResponse> getSettings(String flag, String version) {

        return settingsService.getSettings(flag, version).flatMap(response -> {
            if (response.isSuccessful())
                return Observable.just(response.body());
            // Reached only on a non-2xx status, since the success branch returns earlier.
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<VersionsResponse> getVersion(String platform) {
        // The platform string is forwarded unchanged; on success the VersionsResponse body is
        // emitted.
        return settingsService.getVersion(platform).flatMap(response -> {
            if (response.isSuccessful())
                return Observable.just(response.body());
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }
}
