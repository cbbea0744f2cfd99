/*
 * Wraps CinepolisIdService for login and profile lookup. oAuthToken unpacks the request object
 * into separate service arguments. It turns an unsuccessful Response into an error with
 * ResponseUtils.processErrorResponseCinepolisID, a different mapper from the one the other net
 * entities use. getProfile instead attaches a fallback built by the inherited refreshToken method,
 * which only comes into play when the first profile call errors.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CinepolisIdService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.oauth.AuthTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ProfileResponse;
import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetCinepolisIdEntity extends OAuthRefreshFactory implements CinepolisIdEntity {

    /**
     * Service reference for Cinepolis ID
     */
    private CinepolisIdService cinepolisIdService;

    /**
     * Constructor, for manage data of service
     * @param cinepolisIdService Cinepolis Id Service Injected
     */
    public NetCinepolisIdEntity(CinepolisIdService cinepolisIdService) {
        this.cinepolisIdService = cinepolisIdService;
    }

    /**
     * Realiza login de usuario
     * @param request Request for send to service
     * @return Http Response RxJava
     */
    @Override
    public Observable<OAuthTokenResponse> oAuthToken(AuthTokenRequest request) {
        // Arguments are passed by position, so this order must match the service method's
        // parameter order: country code, username, password, grant type, client id, client secret.
        return cinepolisIdService.oAuthToken(
                request.getCountryCode(),
                request.getUsername(),
                request.getPassword(),
                request.getGrantType(),
                request.getClientId(),
                request.getClientsecret()
        ).flatMap(new Func1<Response<OAuthTokenResponse>, Observable<OAuthTokenResponse>>() {
            @Override
            public Observable<OAuthTokenResponse> call(Response<OAuthTokenResponse> oAuthTokenResponseResponse) {
                if (oAuthTokenResponseResponse.isSuccessful()){
                    return Observable.just(oAuthTokenResponseResponse.body());
                }
                // Failed logins go through the Cinepolis ID mapper, not the generic
                // processErrorResponse.
                return Observable.error(ResponseUtils.processErrorResponseCinepolisID(oAuthTokenResponseResponse));
            }
        });
    }

    /**
     * Get my profile
     * @param token access_token
     * @return Http Response RxJava
     */
    @Override
    public Observable<ProfileResponse> getProfile(String token) {
        // The fallback chain is assembled here around a second getProfile call with the same
        // token. onErrorResumeNext subscribes to it only after the first call signals an error.
        // Unlike oAuthToken, there is no Response unwrapping, so any failure the service signals
        // leads to the fallback.
        return cinepolisIdService.getProfile(token).onErrorResumeNext(
                refreshToken(cinepolisIdService.getProfile(token))
        );
    }
}
