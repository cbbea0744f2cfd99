package mx.com.ia.cinepolis4.ui.compra.seats;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

/**
 * Presenter of the seat map step. It has no collaborators: the seat selection request is sent by
 * CompraActivity through CompraPresenter.
 */
public class SeatSelectionPresenter extends SimpleDroidMVPPresenter<SeatSelectionView, SeatSelectionModel> {

    @Inject
    public SeatSelectionPresenter() {
    }
}
