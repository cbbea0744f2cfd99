/*
 * Fetches the folio benefit redemption list for a country through the injected Retrofit service
 * and exposes it as an Observable, turning a non-successful status into an error built by
 * ResponseUtils.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoliosBenefitsService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;

import retrofit2.Response;

import rx.Observable;

/**
 * Network implementation of FoliosBenefitsEntity.
 */
public class NetFolioBenefitsEntity implements FoliosBenefitsEntity {

    /**
     * Sole dependency, assigned once in the constructor; getFoliosBenefits calls it directly, so
     * it must not be null.
     */
    private FoliosBenefitsService foliosBenefitsService;

    public NetFolioBenefitsEntity(FoliosBenefitsService foliosBenefitsService) {
        this.foliosBenefitsService = foliosBenefitsService;
    }

    @Override
    public Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String country) {
        // The country string is passed through unchanged, with no empty or null check here.
        Observable<Response<List<FoliosRedemptionResponse>>> foliosRedemptionResponses = foliosBenefitsService.getFoliosBenefits(country);

        // Emits the full list for the given country as one item, or the ResponseUtils error when
        // the status is not successful.
        return foliosRedemptionResponses.flatMap(
                response -> response.isSuccessful() ?
                        Observable.just(response.body()) :
                        Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
