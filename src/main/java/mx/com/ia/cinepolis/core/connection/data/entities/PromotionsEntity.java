/*
 * Declares one call that emits the promotions response for a country code string.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import rx.Observable;

/**
 * Promotion banners of a country.
 */
public interface PromotionsEntity {

    Observable<GetPromotionsResponse> getPromotions(String countryCode);

}
