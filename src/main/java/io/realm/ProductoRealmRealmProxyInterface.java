/*
 * Declares the accessor contract for a product record kept in Realm, pairing a realmGet$ reader
 * with a realmSet$ writer for every persisted field. Besides scalar values, the record links to
 * one selected TamanioRealm, to lists of sizes and extras, to three separate lists of
 * CategoriaIngredienteRealm, and to a list of further ProductoRealm records, so products can nest
 * inside one another. A proxy implementing it routes each of those reads and writes through the
 * open Realm.
 */
package io.realm;

import mx.com.ia.cinepolis.core.realm.CategoriaIngredienteRealm;
import mx.com.ia.cinepolis.core.realm.ExtraAlimentosRealm;
import mx.com.ia.cinepolis.core.realm.ProductoRealm;
import mx.com.ia.cinepolis.core.realm.TamanioRealm;

public interface ProductoRealmRealmProxyInterface {
    public String realmGet$nombre();
    public String realmGet$comentarios();
    public boolean realmGet$isFromCombo();
    /**
     * tamanioSeleccionado is a single link, kept apart from the tamanios list; nothing in this
     * contract ties the selected value to an entry of that list.
     */
    public TamanioRealm realmGet$tamanioSeleccionado();
    public int realmGet$orden();
    public String realmGet$descripcion();
    public double realmGet$precio();
    public int realmGet$promotionsApplied();
    public int realmGet$dealMax();
    public RealmList<CategoriaIngredienteRealm> realmGet$categoriasIngredientes();
    /**
     * productos has ProductoRealm itself as its element type, so a record can contain other
     * product records to whatever depth the stored data has.
     */
    public RealmList<ProductoRealm> realmGet$productos();
    public int realmGet$dealMin();
    public int realmGet$idCategoria();
    public boolean realmGet$isSuggestion();
    public String realmGet$imagen();
    public boolean realmGet$hasDeal();
    public String realmGet$valueDiscount();
    public String realmGet$typeDiscount();
    public boolean realmGet$esVisible();
    public int realmGet$cantidad();
    public String realmGet$dealDescription();
    public String realmGet$subcategoria();
    public boolean realmGet$isUpSale();
    /**
     * extras and extrasSelected share the element type ExtraAlimentosRealm but are separate lists,
     * so changing one leaves the other as it was.
     */
    public RealmList<ExtraAlimentosRealm> realmGet$extras();
    public RealmList<ExtraAlimentosRealm> realmGet$extrasSelected();
    public String realmGet$sku();
    public int realmGet$originalId();
    public RealmList<CategoriaIngredienteRealm> realmGet$categoriasComplementos();
    /**
     * id and originalId are both plain int values; this contract keeps no rule linking them.
     */
    public int realmGet$id();
    public RealmList<CategoriaIngredienteRealm> realmGet$categoriasFeatures();
    /**
     * dealPrice is a double while valueDiscount and typeDiscount are stored as strings, so any
     * arithmetic on a discount needs the string parsed first.
     */
    public double realmGet$dealPrice();
    public RealmList<TamanioRealm> realmGet$tamanios();
    public String realmGet$dealWarningMessage();
    public String realmGet$categoria();
    public String realmGet$nombreCompleto();
    public void realmSet$nombre(String value);
    public void realmSet$comentarios(String value);
    public void realmSet$isFromCombo(boolean value);
    public void realmSet$tamanioSeleccionado(TamanioRealm value);
    public void realmSet$orden(int value);
    public void realmSet$descripcion(String value);
    public void realmSet$precio(double value);
    public void realmSet$promotionsApplied(int value);
    public void realmSet$dealMax(int value);
    public void realmSet$categoriasIngredientes(RealmList<CategoriaIngredienteRealm> value);
    public void realmSet$productos(RealmList<ProductoRealm> value);
    public void realmSet$dealMin(int value);
    public void realmSet$idCategoria(int value);
    public void realmSet$isSuggestion(boolean value);
    public void realmSet$imagen(String value);
    public void realmSet$hasDeal(boolean value);
    public void realmSet$valueDiscount(String value);
    public void realmSet$typeDiscount(String value);
    public void realmSet$esVisible(boolean value);
    public void realmSet$cantidad(int value);
    public void realmSet$dealDescription(String value);
    public void realmSet$subcategoria(String value);
    public void realmSet$isUpSale(boolean value);
    public void realmSet$extras(RealmList<ExtraAlimentosRealm> value);
    public void realmSet$extrasSelected(RealmList<ExtraAlimentosRealm> value);
    public void realmSet$sku(String value);
    public void realmSet$originalId(int value);
    public void realmSet$categoriasComplementos(RealmList<CategoriaIngredienteRealm> value);
    public void realmSet$id(int value);
    public void realmSet$categoriasFeatures(RealmList<CategoriaIngredienteRealm> value);
    public void realmSet$dealPrice(double value);
    public void realmSet$tamanios(RealmList<TamanioRealm> value);
    public void realmSet$dealWarningMessage(String value);
    public void realmSet$categoria(String value);
    public void realmSet$nombreCompleto(String value);
}
