/*
 * Backs the account-linking steps with the vinculacion service: email validation, OTP check, TCC
 * search, data comparison, signup, a cp search and a personal-data fetch by access token. Each
 * method forwards its arguments unchanged and turns the HTTP reply into a single stream result. A
 * successful reply becomes its body, and any other reply becomes the ResponseUtils error. No state
 * is held besides the service, so calls can run in any order from this class's side.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Vinculacion.VinculacionEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.VinculacionService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ValidateOtpRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.CompareDataRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SearchTccRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SignupRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.CompareDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import rx.Observable;

/**
 * Network implementation of VinculacionEntity.
 */
public class NetVinculacionEntity implements VinculacionEntity {

    private final VinculacionService service;

    public NetVinculacionEntity(VinculacionService service) {
        this.service = service;
    }

    @Override
    public Observable<VinculacionPasswordlessResponse> validateEmail(String email) {
        // Only the email string is sent. The reply parses as a VinculacionPasswordlessResponse.
        return service.validateEmail(email)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<VinculacionEmailOtpResponse> validateOtp(ValidateOtpRequest request) {
        // The ValidateOtpRequest is forwarded whole. Success yields a VinculacionEmailOtpResponse.
        return service.validateOtp(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<VinculacionTccResponse> validateTcc(SearchTccRequest request) {
        // Takes a SearchTccRequest. A successful body is emitted as VinculacionTccResponse.
        return service.validateTcc(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<CompareDataResponse> compareData(CompareDataRequest request) {
        // The CompareDataRequest is sent unchanged, and the successful body comes back as
        // CompareDataResponse.
        return service.compareData(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<SignUpResponse> signup(SignupRequest request) {
        // The SignupRequest goes out as is. Success emits a SignUpResponse, and any other status
        // turns into the ResponseUtils error.
        return service.signup(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<SearchCpResponse> searchCp(String cp) {
        // This takes cp alone, unlike PersonalDataEntity's searchCp, which also sends an email.
        return service.searchCp(cp)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<UserInfoResponse> getPersonalData(String accessToken, int socialNetworkId) {
        // accessToken and socialNetworkId go through unchanged. socialNetworkId is an int with no
        // range check here.
        return service.getPersonalData(accessToken, socialNetworkId)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
