package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand.MastercardBrandResponse;
import rx.Observable;

/**
 * Card number prefixes (BINs) that get the Mastercard brand experience.
 */
public interface MastercardBrandEntity {

    Observable<MastercardBrandResponse> getMastercardBines();

}
