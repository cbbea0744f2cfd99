/*
 * Declares two RxJava calls: one trades an AuthTokenRequest for an OAuth token response, and the
 * other fetches a profile for a token string.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.oauth.AuthTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ProfileResponse;
import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;
import rx.Observable;

public interface CinepolisIdEntity {

    Observable<OAuthTokenResponse> oAuthToken(AuthTokenRequest request);

    Observable<ProfileResponse> getProfile(String token);

}
