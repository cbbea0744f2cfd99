/*
 * Covers the e-mail passwordless start and OTP check, validateTcc, data comparison, sign-up,
 * postal code search and personal data reads. Each call emits its own response type, and none
 * fixes an order on the others.
 */
package mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Vinculacion;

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
 * Linking of an existing loyalty card to a Cinepolis ID account.
 */
public interface VinculacionEntity {

    Observable<VinculacionPasswordlessResponse> validateEmail(String email);

    /**
     * Takes one ValidateOtpRequest instead of the two strings that
     * ClubCinepolisRegisterEntity.validateOtp takes, and emits a VinculacionEmailOtpResponse.
     */
    Observable<VinculacionEmailOtpResponse> validateOtp(ValidateOtpRequest request);

    Observable<VinculacionTccResponse> validateTcc(SearchTccRequest request);

    Observable<CompareDataResponse> compareData(CompareDataRequest request);

    /**
     * Takes a SignupRequest, while ClubCinepolisRegisterEntity.signUp takes a UserDataModel; both
     * emit SignUpResponse.
     */
    Observable<SignUpResponse> signup(SignupRequest request);

    Observable<SearchCpResponse> searchCp(String cp);

    /**
     * The int argument is named socialNetworkId here, where PersonalDataEntity names its int
     * numeroTarjetaEstatus and ClubCinepolisRegisterEntity names it idCadena.
     */
    Observable<UserInfoResponse> getPersonalData(String accessToken, int socialNetworkId);

}
