/*
 * Stores one food line of an order with plain getters and setters and no checks or derived values.
 * The two-argument constructor sets only the name and price. Every other field keeps its default
 * (0 for id and quantity, null for the strings) until its setter is called.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-persisted food line of an order: name, price, chosen ingredients, complements, extras,
 * size and quantity. Realm uses the empty constructor.
 */
public class DetalleAlimentos extends RealmObject implements Serializable {

    /**
     * Neither constructor sets id, so it stays 0 until setId is called.
     */
    private int id;
    private String foodNameDetail;
    private double foodPrice;
    /**
     * Ingredients, complements and extras are each kept as a single string, not as a list.
     */
    private String ingredients;
    private String complements;
    private String extras;
    private String description;
    /**
     * Not multiplied into foodPrice here; the price stays as it was given.
     */
    private int quantity;
    private String size;
    /**
     * Realm needs this no-argument constructor, and it leaves every field at its default.
     */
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getComplements() {
        return complements;
    }

    public void setComplements(String complements) {
        this.complements = complements;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
