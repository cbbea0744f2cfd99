/*
 * Adapts the registration and login service to plain Observables: each method forwards its
 * arguments unchanged to the matching service call and flatMaps the Response. Failures raised
 * before any reply, such as a lost connection, skip the flatMap and reach the subscriber as the
 * original error. The class does not extend OAuthRefreshFactory, so a 401 on the token-carrying
 * calls is not retried here.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ClubCinepolisRegisterService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ClubCinepolisLoginRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ClubCinepolisLoginResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarContrasenaResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidateOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneOobResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.clubcinepolis.UserDataModel;
import rx.Observable;

/**
 * Network implementation of ClubCinepolisRegisterEntity: a successful reply emits its body, any other status the error built by ResponseUtils.
 */
public class NetClubCinepolisRegisterEntity implements ClubCinepolisRegisterEntity {

    /**
     * Set once in the constructor, and every method sends through it.
     */
    private final ClubCinepolisRegisterService service;

    public NetClubCinepolisRegisterEntity(ClubCinepolisRegisterService service) {
        this.service = service;
    }

    /**
     * Login needs no token. A successful reply with no body emits null rather than completing
     * empty.
     */
    @Override
    public Observable<ClubCinepolisLoginResponse> login(ClubCinepolisLoginRequest request) {
        return service.login(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * The token and chain id are passed through as given, and nothing is refreshed if the token is
     * rejected.
     */
    @Override
    public Observable<UserInfoResponse> getUserProfile(String token, int idCadena) {
        return service.getUserProfile(token, idCadena)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * Sends only the email, and the error path uses the same ResponseUtils mapping as the other
     * methods here.
     */
    @Override
    public Observable<RecuperarContrasenaResponse> recoverPassword(String email) {
        return service.recoverPassword(email)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * Answers the same VinculacionPasswordlessResponse type that VinculacionService.validateEmail
     * declares.
     */
    @Override
    public Observable<VinculacionPasswordlessResponse> validateEmail(String email) {
        return service.validateEmail(email)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * Arguments are forwarded in the order email, then otp, which must match the parameter order
     * of the service method.
     */
    @Override
    public Observable<ValidateOtpResponse> validateOtp(String email, String otp) {
        return service.validateOtp(email, otp)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * The UserDataModel is handed to the service as is, so the service declaration decides how it
     * is sent.
     */
    @Override
    public Observable<SignUpResponse> signUp(UserDataModel userDataModel) {
        return service.signUp(userDataModel)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * Postal-code lookup with no email, answering SearchCpResponse.
     */
    @Override
    public Observable<SearchCpResponse> searchCp(String cp) {
        return service.searchCp(cp)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * The phone number comes first and the token second, matching the service call.
     */
    @Override
    public Observable<ValidatePhoneResponse> validatePhone(String phoneNumber, String token) {
        return service.validatePhone(phoneNumber, token)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * All four strings are forwarded unchanged and in the same order to validateOob.
     */
    @Override
    public Observable<ValidatePhoneOobResponse> validateOob(String telefono, String tarjeta, String token, String ai) {
        return service.validateOob(telefono, tarjeta, token, ai)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
