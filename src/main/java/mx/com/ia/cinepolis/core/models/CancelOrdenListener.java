package mx.com.ia.cinepolis.core.models;

/**
 * Told when the cancellation of the order of the purchase in course ends.
 */
public interface CancelOrdenListener {

    void onDelete();

    void onDeleteError(Throwable error);
}
