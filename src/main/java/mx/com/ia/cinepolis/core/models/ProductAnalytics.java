/*
 * Mutable product record for purchase analytics: plain fields set one by one, plus a map of custom
 * dimensions keyed by index.
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A product of the analytics of a purchase.
 */
public class ProductAnalytics extends BaseBean {

    private String id;

    private String name;

    private String brand;

    private String variant;

    private String category;

    /**
     * quantity and price are primitives and stay 0 until set.
     */
    private int quantity;

    private double price;

    /**
     * Starts as an empty HashMap, so a freshly built object never has a null map; its JSON key is
     * "custom_dimensions".
     */
    @SerializedName("custom_dimensions")
    private Map<Integer,String> customDimensions = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the live map, so changes made through it alter this product.
     */
    public Map<Integer,String> getCustomDimensions() {
        return customDimensions;
    }

    /**
     * Adds or replaces one dimension: setting index 3 to "A" and then to "B" leaves only 3 -> "B".
     */
    public void setCustomDimensions(int index, String value) {
        customDimensions.put(index, value);
    }
}
