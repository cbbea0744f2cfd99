/*
 * Stores one purchased ticket line, a description and an int price, as a Realm object, so a
 * Transaction can persist it in its ticket list.
 */
package mx.com.ia.cinepolis.core.models.compra;

import io.realm.RealmObject;

import java.io.Serializable;

public class Boleto extends RealmObject implements Serializable {

    String description;
    int price;

    public Boleto(String description, int price) {
        this.description = description;
        this.price = price;
    }

    /**
     * Realm needs this public no-argument constructor to build instances when it reads objects.
     */
    public Boleto (){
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
