/*
 * Plain value holder for one suggestion row, with a getter and a setter per field. The product
 * presenter reads productSuggestionId to load the suggested product, sizeId and ingredientId to
 * preselect a size and ingredients, and price as the suggested price.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A product the catalogue suggests together with another one (table Sugerencia): the suggested
 * product, the size and ingredient it comes with, its price and whether the buyer can change them.
 */
public class CrossSaleModel extends BaseBean {

    private int suggestionId;
    private int productId;
    /**
     * Id of the product offered. When the lookup by this id yields a product with id 0, the
     * presenter skips the suggestion.
     */
    private int productSuggestionId;
    /**
     * When no size of the suggested product has this id, the presenter puts price on the product
     * itself instead of on a size.
     */
    private int sizeId;
    private String sizeName;
    /**
     * Every ingredient of the suggested product with this id is marked selected in its category.
     * Categories with no match keep their selection as loaded.
     */
    private int ingredientId;
    private String ingredientName;
    private int order;
    private boolean configurable;
    private double price;

    public int getSuggestionId() {
        return suggestionId;
    }

    public void setSuggestionId(int suggestionId) {
        this.suggestionId = suggestionId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductSuggestionId() {
        return productSuggestionId;
    }

    public void setProductSuggestionId(int productSuggestionId) {
        this.productSuggestionId = productSuggestionId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(int ingredientId) {
        this.ingredientId = ingredientId;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isConfigurable() {
        return configurable;
    }

    public void setConfigurable(boolean configurable) {
        this.configurable = configurable;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
