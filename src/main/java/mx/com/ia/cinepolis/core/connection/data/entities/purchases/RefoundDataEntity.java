package mx.com.ia.cinepolis.core.connection.data.entities.purchases;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;

/**
 * Keeps the data needed to refund a Kueski payment until the refund is done.
 */
public interface RefoundDataEntity {

    /**
     * @return whether the data was kept
     */
    boolean saveDataRefound(RefoundKueskiRequest request);

    boolean existDataRefound();

    /**
     * @return the kept data, or null
     */
    RefoundKueskiRequest getDataRefound();

    void removeDataRefound();
}
