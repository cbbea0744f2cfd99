/*
 * Declares the Cinepolis ID account calls, matching ClubCinepolisRegisterService method for method
 * in name and arguments. Each one emits the plain response body instead of a Retrofit Response
 * wrapper.
 */
package mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis;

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
 * Cinepolis ID account requests: sign in, sign up, e-mail and phone verification and the user profile.
 */
public interface ClubCinepolisRegisterEntity {

    Observable<ClubCinepolisLoginResponse> login(ClubCinepolisLoginRequest request);

    /**
     * The matching service method sends token as the Authorization header and idCadena as the
     * chain_id query parameter.
     */
    Observable<UserInfoResponse> getUserProfile(String token, int idCadena);

    Observable<RecuperarContrasenaResponse> recoverPassword(String email);

    Observable<VinculacionPasswordlessResponse> validateEmail(String email);

    /**
     * Pairs with validateEmail by taking an email and an otp string; nothing here enforces calling
     * validateEmail first.
     */
    Observable<ValidateOtpResponse> validateOtp(String email, String otp);

    Observable<SignUpResponse> signUp(UserDataModel userDataModel);

    Observable<SearchCpResponse> searchCp(String cp);

    Observable<ValidatePhoneResponse> validatePhone(String phoneNumber, String token);

    /**
     * Takes four strings in a row (telefono, tarjeta, token, ai); the service sends token as a
     * header and the rest as the phone, card_number and ai query parameters.
     */
    Observable<ValidatePhoneOobResponse> validateOob(String telefono, String tarjeta, String token, String ai);

}
