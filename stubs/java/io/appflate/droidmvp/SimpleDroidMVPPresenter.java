package io.appflate.droidmvp;

/**
 * Stand-in for droidmvp's SimpleDroidMVPPresenter: keeps the attached view (null while detached)
 * and the presentation model for subclasses.
 */
public abstract class SimpleDroidMVPPresenter<V extends DroidMVPView, M> implements DroidMVPPresenter<V, M> {

    private V mvpView;
    private M presentationModel;

    @Override
    public void attachView(V mvpView, M presentationModel) {
        this.mvpView = mvpView;
        this.presentationModel = presentationModel;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    @Override
    public void onDestroy() {
    }

    public M getPresentationModel() {
        return presentationModel;
    }

    protected V getMvpView() {
        return mvpView;
    }
}
