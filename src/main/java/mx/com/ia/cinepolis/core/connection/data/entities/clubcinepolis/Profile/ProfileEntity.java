package mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Profile;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WalletTCCResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import rx.Observable;

/**
 * Profile screen requests: user data, the loyalty card pass for Google Wallet, and the token check.
 */
public interface ProfileEntity {

    Observable<UserInfoResponse> getPersonalData(String idUser, int idCadena);

    Observable<WalletTCCResponse> getGoogleWallet(String idUser, int idCadena);

    Observable<LoyaltyDetailsResponse> validaTokenClubCinepolis(TokenValidateRequest request);

}
