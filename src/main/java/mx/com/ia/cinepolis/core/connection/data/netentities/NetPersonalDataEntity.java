/*
 * Reads and writes a user's personal data through the personal-data service, and runs a cp search
 * by email. Each call forwards its arguments unchanged. A successful HTTP reply is unwrapped to
 * its body, and any other reply becomes the error produced by ResponseUtils. The class keeps no
 * state besides the service.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.PersonalData.PersonalDataEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PersonalDataService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.personaldata.PersonalDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import rx.Observable;

/**
 * Network implementation of PersonalDataEntity.
 */
public class NetPersonalDataEntity implements PersonalDataEntity {

    private final PersonalDataService service;

    public NetPersonalDataEntity(PersonalDataService service) {
        this.service = service;
    }

    @Override
    public Observable<PersonalDataResponse> setPersonalData(String token, UserInfoResponse request) {
        // A UserInfoResponse is used as the outgoing payload, sent together with the token. The
        // reply type is PersonalDataResponse, not UserInfoResponse.
        return service.setPersonalData(token, request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<SearchCpResponse> searchCp(String cp, String email) {
        // This takes an email alongside cp. VinculacionEntity has a separate one-argument searchCp
        // that returns the same response type.
        return service.searchCp(cp, email)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<UserInfoResponse> getPersonalData(String token, int numeroTarjetaEstatus) {
        // numeroTarjetaEstatus is an int and is forwarded without any range check.
        return service.getPersonalData(token, numeroTarjetaEstatus)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
