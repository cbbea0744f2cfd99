/*
 * Fetches configuration for a flag and version string, and version information for a platform
 * string, each as one emitted response.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import rx.Observable;

public interface SettingsEntity {

    Observable<ConfigurationResponse> getSettings(String flag, String version);

    Observable<VersionsResponse> getVersion(String platform);

}
