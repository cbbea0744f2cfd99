package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.CineCashEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CineCashService;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;

import rx.Observable;

/**
 * Network implementation of CineCashEntity. The member data needs the session token, so a
 * rejected token (401) is refreshed once and the request sent again, as NetCinepolisIdEntity does
 * for the profile.
 */
public class NetCineCashEntity extends OAuthRefreshFactory implements CineCashEntity {

    private final CineCashService cineCashService;

    public NetCineCashEntity(CineCashService cineCashService) {
        this.cineCashService = cineCashService;
    }

    @Override
    public Observable<CineCashResponse> getTransactions(String countryCode, Boolean withFolio) {
        return cineCashService.getTransactions(countryCode, withFolio).onErrorResumeNext(
                refreshToken(cineCashService.getTransactions(countryCode, withFolio)));
    }
}
