/*
 * Keeps a size option for a food item as a Realm-storable object, with an id, an upsale id and
 * copy, a name, a price and a default flag. A copy constructor fills it from a core Tamanio model
 * through the public setters. Each public getter and setter calls a matching realmGet$ or
 * realmSet$ method. On a plain instance those read or write the private field directly. A
 * RealmObjectProxy subclass can override those accessors to reach stored data instead.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import mx.com.ia.cinepolis.core.models.Tamanio;

import io.realm.RealmObject;
import io.realm.TamanioRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class TamanioRealm extends RealmObject implements Serializable, TamanioRealmRealmProxyInterface {

    private int Id;
    private int IdUpsale;
    private String upsaleCopy;
    private String nombre;
    private double precio;
    private boolean esDefault;

    /**
     * Realm needs a no-argument constructor. When the instance is a RealmObjectProxy, its object
     * context is injected before any field is used.
     */
    public TamanioRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies every field from the given Tamanio through the public setters. A null argument throws
     * NullPointerException at the first getter call.
     */
    public TamanioRealm(Tamanio tamanio) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(tamanio.getId());
        setIdUpsale(tamanio.getIdUpsale());
        setUpsaleCopy(tamanio.getUpsaleCopy());
        setNombre(tamanio.getNombre());
        setPrecio(tamanio.getPrecio());
        setEsDefault(tamanio.isEsDefault());
    }

    public int getId() {
        return realmGet$Id();
    }

    public void setId(int Id) {
        realmSet$Id(Id);
    }

    public int getIdUpsale() {
        return realmGet$IdUpsale();
    }

    public void setIdUpsale(int idUpsale) {
        realmSet$IdUpsale(idUpsale);
    }

    public String getUpsaleCopy() {
        return realmGet$upsaleCopy();
    }

    public void setUpsaleCopy(String upsaleCopy) {
        realmSet$upsaleCopy(upsaleCopy);
    }

    public String getNombre() {
        return realmGet$nombre();
    }

    public void setNombre(String nombre) {
        realmSet$nombre(nombre);
    }

    /**
     * Boxes the stored primitive double, so the result is never null even though the return type
     * is Double.
     */
    public Double getPrecio() {
        return realmGet$precio();
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setPrecio(Double precio) {
        realmSet$precio(precio);
    }

    public boolean isEsDefault() {
        return realmGet$esDefault();
    }

    public void setEsDefault(boolean esDefault) {
        realmSet$esDefault(esDefault);
    }

    @Override
    public int realmGet$Id() {
        return Id;
    }

    @Override
    public int realmGet$IdUpsale() {
        return IdUpsale;
    }

    @Override
    public boolean realmGet$esDefault() {
        return esDefault;
    }

    @Override
    public String realmGet$nombre() {
        return nombre;
    }

    @Override
    public double realmGet$precio() {
        return precio;
    }

    @Override
    public String realmGet$upsaleCopy() {
        return upsaleCopy;
    }

    @Override
    public void realmSet$Id(int Id) {
        this.Id = Id;
    }

    @Override
    public void realmSet$IdUpsale(int idUpsale) {
        this.IdUpsale = idUpsale;
    }

    @Override
    public void realmSet$esDefault(boolean esDefault) {
        this.esDefault = esDefault;
    }

    @Override
    public void realmSet$nombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public void realmSet$precio(double precio) {
        this.precio = precio;
    }

    @Override
    public void realmSet$upsaleCopy(String upsaleCopy) {
        this.upsaleCopy = upsaleCopy;
    }
}
