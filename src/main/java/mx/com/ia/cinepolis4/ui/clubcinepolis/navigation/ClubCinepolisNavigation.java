package mx.com.ia.cinepolis4.ui.clubcinepolis.navigation;

import androidx.fragment.app.Fragment;

/**
 * Implemented by the activities that host the club login, registration and linking steps. Each
 * step fragment moves the flow on through its host.
 */
public interface ClubCinepolisNavigation {

    /**
     * Shows the next step, kept on the back stack under the tag.
     */
    void nextFragment(Fragment fragment, String tag);

    /**
     * Shows the last step of a flow, after which Back leaves the flow.
     */
    void finalStep(Fragment fragment, String tag);

    /**
     * Asks the host to open the login screen.
     */
    void iniciarSesion();
}
