/*
 * Serializable ticket line stored by Realm that pairs a description with an integer price;
 * Transaction keeps a list of these.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class Boleto extends RealmObject implements Serializable {

    int price;
    String description;

    public Boleto(String description, int price) {
        this.description=description;
        this.price = price;
    }

    /**
     * Realm requires a public no-argument constructor to create instances when it reads records,
     * so leave it in place.
     */
    public Boleto() {

    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
