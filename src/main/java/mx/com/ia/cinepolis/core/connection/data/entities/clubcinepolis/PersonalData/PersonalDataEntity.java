/*
 * Read and write share one type: getPersonalData emits a UserInfoResponse and setPersonalData
 * takes one back, each with a token string.
 */
package mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.PersonalData;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.personaldata.PersonalDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import rx.Observable;

/**
 * Personal data of the signed-in user: read, update, and postal code look-up.
 */
public interface PersonalDataEntity {

    Observable<PersonalDataResponse> setPersonalData(String token, UserInfoResponse request);

    /**
     * Unlike the searchCp calls of the register and linking entities, this one also takes an
     * email.
     */
    Observable<SearchCpResponse> searchCp(String cp, String email);

    Observable<UserInfoResponse> getPersonalData(String token, int numeroTarjetaEstatus);

}
