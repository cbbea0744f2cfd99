package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.FoliosBenefitsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

import retrofit2.Response;

import rx.Observable;

/**
 * Network implementation of FoliosBenefitsEntity.
 */
public class NetFolioBenefitsEntity implements FoliosBenefitsEntity {

    private FoliosBenefitsService foliosBenefitsService;

    public NetFolioBenefitsEntity(FoliosBenefitsService foliosBenefitsService) {
        this.foliosBenefitsService = foliosBenefitsService;
    }

    @Override
    public Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String country) {
        Observable<Response<List<FoliosRedemptionResponse>>> foliosRedemptionResponses = foliosBenefitsService.getFoliosBenefits(country);

        // Emits the full list for the given country as one item, or the ResponseUtils error when
        // the status is not successful.
        return foliosRedemptionResponses.flatMap(
                response -> response.isSuccessful() ?
                        Observable.just(response.body()) :
                        Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
