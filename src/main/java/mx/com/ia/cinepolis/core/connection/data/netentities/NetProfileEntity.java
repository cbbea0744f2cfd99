/*
 * Loads profile data through the profile service: a user's personal data, a Google Wallet response
 * for the same user and chain id, and the result of validating a Club Cinepolis token. Every call
 * forwards its arguments. A successful HTTP reply is emitted as its body, and an unsuccessful one
 * as the error built by ResponseUtils.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Profile.ProfileEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ProfileService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WalletTCCResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import rx.Observable;

/**
 * Network implementation of ProfileEntity.
 */
public class NetProfileEntity implements ProfileEntity {

    private final ProfileService service;

    public NetProfileEntity(ProfileService service) {
        this.service = service;
    }

    @Override
    public Observable<UserInfoResponse> getPersonalData(String idUser, int idCadena) {
        // Unlike the other getPersonalData variants, this one is keyed by idUser and idCadena, not
        // by a token.
        return service.getPersonalData(idUser, idCadena)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<WalletTCCResponse> getGoogleWallet(String idUser, int idCadena) {
        // Takes the same two arguments as getPersonalData, but the reply is parsed as
        // WalletTCCResponse.
        return service.getGoogleWallet(idUser, idCadena)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<LoyaltyDetailsResponse> validaTokenClubCinepolis(TokenValidateRequest request) {
        // The TokenValidateRequest is sent whole. On success, the reply body is a
        // LoyaltyDetailsResponse.
        return service.validaTokenClubCinepolis(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
