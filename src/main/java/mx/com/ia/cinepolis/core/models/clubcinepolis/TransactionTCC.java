package mx.com.ia.cinepolis.core.models.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A movement of the loyalty card: date, concept, cinema and points earned or used.
 */
public class TransactionTCC extends BaseBean {

    private String date;

    private String concept;

    private String cinema;

    private float points;

    public String getDate() {
        return date;
    }

    public String getConcept() {
        return concept;
    }

    public String getCinema() {
        return cinema;
    }

    public float getPoints() {
        return points;
    }
}
