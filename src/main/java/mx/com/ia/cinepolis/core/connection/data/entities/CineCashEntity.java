package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;

import rx.Observable;

/**
 * CineCash balance and movements of the signed-in member.
 */
public interface CineCashEntity {

    Observable<CineCashResponse> getTransactions(String countryCode, Boolean withFolio);
}
