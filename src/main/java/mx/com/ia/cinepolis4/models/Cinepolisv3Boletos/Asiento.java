package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;

/**
 * A seat chosen in a purchase kept by the previous version of the app. IdFisico is the physical
 * seat id as "row:number", e.g. "F:12". Field names follow the stored JSON.
 */
public class Asiento implements Serializable {

    public String IdFisico;

    public Asiento() {
        this.IdFisico = "";
    }
}
