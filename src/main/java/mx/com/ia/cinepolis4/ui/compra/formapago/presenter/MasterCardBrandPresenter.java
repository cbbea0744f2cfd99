/*
 * Requests Mastercard BIN data through the injected interactor and passes the result or error to
 * the attached view. The constructor registers the presenter as the interactor's listener, so
 * outcomes arrive through the two callbacks.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.presenter;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.MastercardBrandInteractor;
import mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand.MastercardBrandResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.MasterCardBrandView;

public class MasterCardBrandPresenter extends SimpleDroidMVPPresenter<MasterCardBrandView, MastercardBrandResponse> implements MastercardBrandInteractor.OnGetMastercardBrandBines {

    MastercardBrandInteractor mastercardBrandInteractor;

    @Inject
    public MasterCardBrandPresenter(MastercardBrandInteractor mastercardBrandInteractor) {
        this.mastercardBrandInteractor = mastercardBrandInteractor;
        mastercardBrandInteractor.setListener(this);
    }

    public void getMasterCardBines(){
        // The field is set only in the constructor, so it is null only if null was injected, and
        // then the request is silently skipped.
        if (mastercardBrandInteractor != null) {
            mastercardBrandInteractor.getMastercardBines();
        }
    }

    @Override
    public void onGetMastercardBines(MastercardBrandResponse mastercardBinesResponse) {
        // A result arriving with no view attached is dropped, not kept for later.
        if (getMvpView() != null) {
            getMvpView().onMasterCardBinesSuccess(mastercardBinesResponse);
        }
    }

    @Override
    public void onGetMastercardBinesException(Exception ex) {
        if (getMvpView() != null) {
            // Only the message reaches the view, and it may be null for exceptions built without
            // one.
            getMvpView().onError(ex.getMessage());
        }
    }
}
