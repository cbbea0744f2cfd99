/*
 * Mutable bean for one food line, serialized by Gson with snake_case keys for the name and price
 * and the Java field names for the rest. Each field is set separately through its setter and
 * nothing checks one against another, so name, price, quantity and size are stored exactly as
 * given.
 */
package mx.com.ia.cinepolis.core.models.compra;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A line of a food order as it is kept with the order (see RealmHelper.savePedido).
 */
public class FoodDetails extends BaseBean {

    private int id;

    @SerializedName("food_name_detail")
    private String foodNameDetail;

    /**
     * A double; it stays 0.0 until setFoodPrice runs, and a missing JSON key leaves it at 0.0 too.
     */
    @SerializedName("food_price")
    private double foodPrice;

    /**
     * Ingredients, complements and extras are plain strings, so any list of items must already be
     * joined into text before it is set.
     */
    private String ingredients;

    private String complements;

    private String extras;

    private String description;

    /**
     * Stays 0 until set, so a line built without setQuantity carries a zero quantity.
     */
    private int quantity;

    private String size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
