/*
 * Plain value holder filled field by field through setters: an id, a suggestion id, an ingredient
 * with id, name and price, and a size with id and name. No value is checked or derived.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * One option of a configurable suggestion (table SugerenciaConfiguracion): a size or ingredient
 * the buyer may pick instead, with the ingredient's price.
 */
public class ConfigurableSuggestions extends BaseBean {

    private int id;
    /**
     * Set through setSuggestionID, with a capital ID, unlike suggestionId in CrossSaleModel.
     */
    private int suggestionID;
    private int ingredientId;
    private String ingredientName;
    private double ingredientPrice;
    private int sizeId;
    private String sizeName;

    public void setId(int id) {
        this.id = id;
    }

    public void setSuggestionID(int suggestionID) {
        this.suggestionID = suggestionID;
    }

    public void setIngredientId(int ingredientId) {
        this.ingredientId = ingredientId;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public void setIngredientPrice(double ingredientPrice) {
        this.ingredientPrice = ingredientPrice;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }
}
