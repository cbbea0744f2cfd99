package mx.com.ia.cinepolis4.ui.cinemas;

/**
 * Screen that asked CinemasPresenter for the cinemas of the city.
 */
public interface CinemasView {

    /**
     * The cinemas of the city arrived; they can be put into the schedules.
     */
    void injectCinemas();

    void showError(String message);
}
