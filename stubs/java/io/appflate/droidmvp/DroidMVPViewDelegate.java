package io.appflate.droidmvp;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Stand-in for droidmvp's DroidMVPViewDelegate: the lifecycle part shared by DroidMVPActivity and
 * DroidMVPFragment. onCreate restores the presentation model from the saved state (or creates it)
 * and creates the presenter; onStart attaches the view, onStop detaches it, onDestroy tells the
 * presenter; onSaveInstanceState keeps a Serializable or Parcelable presentation model.
 */
public abstract class DroidMVPViewDelegate<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> {

    private P presenter;
    private M presentationModel;
    private String presentationModelKey;

    protected abstract P createPresenter();

    protected abstract M createPresentationModel();

    @SuppressWarnings("unchecked")
    public void onCreate(DroidMVPView mvpView, Bundle savedInstanceState) {
        presentationModelKey = mvpView.getClass().getName() + "$PresentationModel";
        presentationModel = null;
        if (savedInstanceState != null && savedInstanceState.containsKey(presentationModelKey)) {
            presentationModel = (M) savedInstanceState.get(presentationModelKey);
        }
        if (presentationModel == null) {
            presentationModel = createPresentationModel();
        }
        presenter = createPresenter();
    }

    public void onStart(V mvpView) {
        checkPresenter();
        if (presentationModel == null) {
            throw new IllegalStateException("createPresentationModel() returned null");
        }
        presenter.attachView(mvpView, presentationModel);
    }

    public void onStop() {
        checkPresenter();
        presenter.detachView();
    }

    public void onDestroy() {
        checkPresenter();
        presenter.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (presentationModel instanceof Parcelable) {
            outState.putParcelable(presentationModelKey, (Parcelable) presentationModel);
        } else if (presentationModel instanceof Serializable) {
            outState.putSerializable(presentationModelKey, (Serializable) presentationModel);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    private void checkPresenter() {
        if (presenter == null) {
            throw new IllegalStateException("no presenter: createPresenter() returned null or onCreate was not called");
        }
    }
}
