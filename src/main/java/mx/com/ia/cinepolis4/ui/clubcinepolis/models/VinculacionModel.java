package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import java.io.Serializable;

/**
 * Presentation model of the card-linking flow. It holds the email of a linkup left pending, which
 * the first step offers again.
 */
public class VinculacionModel implements Serializable {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
