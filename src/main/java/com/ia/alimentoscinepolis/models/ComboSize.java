package com.ia.alimentoscinepolis.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A size a product may take inside a combo (table VIP_Combo_Tamanio).
 */
public class ComboSize extends BaseBean {

    private int comboSizeId;
    private int idCombo;
    private int idProduct;
    private int idSize;
    private int hopk;
    private int defaultSelected;
    private int order;

    public int getComboSizeId() {
        return comboSizeId;
    }

    public void setComboSizeId(int comboSizeId) {
        this.comboSizeId = comboSizeId;
    }

    public int getIdCombo() {
        return idCombo;
    }

    public void setIdCombo(int idCombo) {
        this.idCombo = idCombo;
    }

    /**
     * The product of the combo the size belongs to.
     */
    public int getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(int idProduct) {
        this.idProduct = idProduct;
    }

    public int getIdSize() {
        return idSize;
    }

    public void setIdSize(int idSize) {
        this.idSize = idSize;
    }

    public int getHopk() {
        return hopk;
    }

    public void setHopk(int hopk) {
        this.hopk = hopk;
    }

    /**
     * 1 when the combo comes with this size unless the buyer changes it.
     */
    public int getDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(int defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
