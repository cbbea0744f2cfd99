package mx.com.ia.cinepolis.core.models;

/**
 * Screen of a purchase in course, told when its session ends (time out, cancelled by the user,
 * or cancelled because the purchase failed).
 */
public interface SessionTimerListener {

    /**
     * The session was renewed; the screen restarts its timer.
     */
    void refreshSession();

    void onSessionEnd();

    void cancelSession();

    void cancelSessionOnPurchaseError();
}
