package mx.com.ia.cinepolis.core.data;

/**
 * Settings of the REST client: the base address of the services.
 */
public class DataConfiguration {

    private final String baseUrl;

    public DataConfiguration(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
