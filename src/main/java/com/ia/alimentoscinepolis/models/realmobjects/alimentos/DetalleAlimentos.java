package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-persisted food line holding a name and a price. Realm uses the empty constructor.
 */
public class DetalleAlimentos extends RealmObject implements Serializable {

    private String foodNameDetail;
    private double foodPrice;
    public DetalleAlimentos() {
    }

    public DetalleAlimentos(String foodNameDetail, double foodPrice) {

        setFoodNameDetail(foodNameDetail);
        setFoodPrice(foodPrice);
    }

    public String getFoodNameDetail() {
        return foodNameDetail;
    }

    public void setFoodNameDetail(String foodNameDetail) {
        this.foodNameDetail = foodNameDetail;
    }

    public double getFoodPrice() {
        return foodPrice;
    }

    public void setFoodPrice(double foodPrice) {
        this.foodPrice = foodPrice;
    }
}
