package com.ia.alimentoscinepolis.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A category of the food menu (table VIP_CategoriaProducto). Top categories have parent 0; the
 * others hang from idPadre.
 */
public class Categoria extends BaseBean {

    private int id;
    private int idPadre;
    private String nombre;
    private int orden;
    private String clave;
    private String imagen;
    private int imageVisible;
    private String typeSize;
    private int hidePrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdPadre() {
        return idPadre;
    }

    public void setIdPadre(int idPadre) {
        this.idPadre = idPadre;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    /**
     * Key of the category, such as "crepas" or "dulceria"; it picks the generic product picture.
     */
    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    /**
     * Whether the category's picture is shown (MostrarImagen = 1).
     */
    public boolean isImageVisible() {
        return imageVisible == 1;
    }

    public void setImageVisible(int imageVisible) {
        this.imageVisible = imageVisible;
    }

    public String getTypeSize() {
        return typeSize;
    }

    public void setTypeSize(String typeSize) {
        this.typeSize = typeSize;
    }

    /**
     * Whether the products of the category are listed without price (OcultarPrecio = 1).
     */
    public boolean isHidePrice() {
        return hidePrice == 1;
    }

    public void setHidePrice(int hidePrice) {
        this.hidePrice = hidePrice;
    }
}
