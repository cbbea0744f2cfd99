package com.ia.alimentoscinepolis.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * One category of a combo (table VIP_Rel_Producto_Categoria_Combo): how many products of it the
 * combo includes, of which size, and the text asking for them.
 */
public class CategoriaCombo extends BaseBean {

    private int idProducto;
    private int idCategoriaCombo;
    private int idTamanio;
    private int cantidad;
    private String copy;

    public int getIdProducto() {
        return idProducto;
    }

    public void setIdProducto(int idProducto) {
        this.idProducto = idProducto;
    }

    public int getIdCategoriaCombo() {
        return idCategoriaCombo;
    }

    public void setIdCategoriaCombo(int idCategoriaCombo) {
        this.idCategoriaCombo = idCategoriaCombo;
    }

    public int getIdTamanio() {
        return idTamanio;
    }

    public void setIdTamanio(int idTamanio) {
        this.idTamanio = idTamanio;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }
}
