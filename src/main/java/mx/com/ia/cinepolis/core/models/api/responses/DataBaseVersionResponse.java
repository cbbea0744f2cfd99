package mx.com.ia.cinepolis.core.models.api.responses;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Version of the food catalogue database of a cinema.
 */
public class DataBaseVersionResponse extends BaseBean {

    @SerializedName("database_version")
    private String dataBaseVersion;

    public String getDataBaseVersion() {
        return dataBaseVersion;
    }
}
