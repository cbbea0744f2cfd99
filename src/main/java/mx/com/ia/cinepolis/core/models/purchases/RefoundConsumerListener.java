package mx.com.ia.cinepolis.core.models.purchases;

/**
 * Asked to call the refund service when a purchase is cancelled after it was paid.
 */
public interface RefoundConsumerListener {

    void onCallServiceRefound();
}
