package io.appflate.droidmvp;

/**
 * Stand-in for droidmvp's DroidMVPPresenter: a presenter gets its view and presentation model on
 * attachView (view start), loses the view on detachView (view stop) and is told on onDestroy
 * when its view goes away for good.
 */
public interface DroidMVPPresenter<V extends DroidMVPView, M> {

    void attachView(V mvpView, M presentationModel);

    void detachView();

    void onDestroy();
}
