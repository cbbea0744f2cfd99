/*
 * Holds one size option for a product: its identifiers, display name and icon, price, extra
 * ingredient price, list position and whether it is preselected. A size is either built empty and
 * filled through setters, or copied from a stored TamanioRealm record, which fills only some of
 * the fields.
 */
package mx.com.ia.cinepolis.core.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.TamanioRealm;

public class Tamanio extends BaseBean {

    private int Id;
    
    private int IdUpsale;
    private boolean esDefault;
    private double precioIngrediente;

    private String upsaleCopy;

    private String nombre;
    private double precio;
    private String icono;
    private int orden;

    public Tamanio() {
    }

    /**
     * Copies id, upsale id, upsale copy, name, price and the default flag from the stored record.
     * precioIngrediente, icono and orden are not copied, so they stay at 0, null and 0 until set.
     */
    public Tamanio(TamanioRealm tamanio) {

        setId(tamanio.getId());
        setIdUpsale(tamanio.getIdUpsale());
        setUpsaleCopy(tamanio.getUpsaleCopy());
        setNombre(tamanio.getNombre());
        setPrecio(tamanio.getPrecio());
        setEsDefault(tamanio.isEsDefault());
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIdUpsale() {
        return IdUpsale;
    }

    public void setIdUpsale(int idUpsale) {
        IdUpsale = idUpsale;
    }

    public String getUpsaleCopy() {
        return upsaleCopy;
    }

    public void setUpsaleCopy(String upsaleCopy) {
        this.upsaleCopy = upsaleCopy;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Boxes the primitive price, so the result is never null and an unset price reads as 0.0.
     */
    public Double getPrecio() {
        return precio;
    }

    /**
     * The argument is unboxed into a primitive, so passing null throws NullPointerException.
     */
    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    public boolean isEsDefault() {
        return esDefault;
    }

    public void setEsDefault(boolean esDefault) {
        this.esDefault = esDefault;
    }

    /**
     * Same flag as isEsDefault (the size chosen at first).
     */
    public boolean isDefault() {
        return esDefault;
    }

    public void setDefault(boolean isDefault) {
        this.esDefault = isDefault;
    }

    /**
     * Position of the size in the list of the product.
     */
    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public double getPrecioIngrediente() {
        return precioIngrediente;
    }

    public void setPrecioIngrediente(double precioIngrediente) {
        this.precioIngrediente = precioIngrediente;
    }
}
