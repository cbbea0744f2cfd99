package com.ia.alimentoscinepolis.ui.setup;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * What the food setup presenter asks of the food tab: show the cinema list or the categories of the
 * chosen cinema, and report loading and errors.
 */
public interface AlimentosView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showCinemas(List<Cinema> cinemas);

    void showCategories();

    void updateCategories();

    /**
     * Hands the cinemas that sell food to the host screen; hasChange tells that the list was
     * fetched again.
     */
    void onGetCinemas(List<Cinema> cinemas, boolean hasChange);
}
