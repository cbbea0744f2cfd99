package mx.com.ia.cinepolis4.ui.movie;

import com.ia.alimentoscinepolis.utils.PinPointManager;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;

/**
 * Records in the user's analytics profile the movies whose synopsis the user opened.
 */
public class SynopsisPresenter {

    private final CompraInteractor compraInteractor;

    @Inject
    public SynopsisPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
    }

    public void sendMovie(String movieName) {
        if (movieName != null && !movieName.isEmpty()) {
            new PinPointManager(compraInteractor).sendMoviewFromSynopsis(movieName);
        }
    }
}
