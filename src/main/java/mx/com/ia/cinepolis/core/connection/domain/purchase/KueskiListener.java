package mx.com.ia.cinepolis.core.connection.domain.purchase;

/**
 * Told whether the data needed to refund a Kueski payment could be kept on the device.
 */
public interface KueskiListener {

    void saveDatosStore(boolean isSaved);
}
