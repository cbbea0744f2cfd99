/*
 * Read-only list of included food items with their total from "concessions_total". The total reads
 * as 0 when absent, while the list stays null.
 */
package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Food items included with the tickets and their total (cents).
 */
public class ConcessionDataResponse extends BaseBean {

    private List<Concession> concessions;

    @SerializedName("concessions_total")
    private int concessionsTotal;

    public List<Concession> getConcessions() {
        return concessions;
    }

    public int getConcessionsTotal() {
        return concessionsTotal;
    }
}
