/*
 * Emits a country's folio redemption entries as one list; the getFoliosBenefits call in
 * TicketsEntity emits the same type.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import rx.Observable;

public interface FoliosBenefitsEntity {

    Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String country);

}
