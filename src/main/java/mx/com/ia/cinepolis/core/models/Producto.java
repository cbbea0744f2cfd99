/*
 * Models a food product in an order: the unit price is the selected size's price or the base
 * price, plus surcharges from selected ingredients, features and extras and from the nested
 * products of a combo, all multiplied by the quantity. Deal fields then turn that total into a
 * discounted subtotal through getSubtotalDeal and getPromotionsApplied. Instances are built empty,
 * as a copy of another product, or from the stored Realm record, converting each nested list.
 * Pricing and checkPalomitas classify products by name using string resources read through the App
 * singleton, and checkPalomitas orders selections so that name-based price rules see the most
 * expensive first.
 */
package mx.com.ia.cinepolis.core.models;

import android.util.Log;

import com.ia.alimentoscinepolis.App;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.CategoriaIngredienteRealm;
import mx.com.ia.cinepolis.core.realm.ExtraAlimentosRealm;
import mx.com.ia.cinepolis.core.realm.ProductoRealm;
import mx.com.ia.cinepolis.core.realm.TamanioRealm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Producto extends BaseBean {
    /**
     * Log tag for the computed price that getPrecio writes on every call.
     */
    private static final String TAG = "Producto";
    private int id;
    private int idCategoria;
    private String sku;
    private String nombre;
    private String nombreCompleto;
    private String imagen;
    private String descripcion;
    /**
     * Base price, used by getPrecio only when no size is selected; getPrecioSencillo returns it
     * unchanged.
     */
    private double precio;
    private int orden;
    private boolean esVisible;
    // Alimentos

    private Tamanio tamanioSeleccionado;
    /**
     * Multiplier applied at the end of getPrecio and divisor in getSubtotalDeal; the no-arg
     * constructor starts it at 1, but nothing here keeps it positive.
     */
    private int cantidad;
    private List<Tamanio> tamanios;
    /**
     * Priced by a rule chosen from the product name: highest selection for popcorn, all but the
     * first for crepes, plain sum otherwise.
     */
    private List<CategoriaIngrediente> categoriasIngredientes;
    /**
     * Always priced as a plain sum of selections.
     */
    private List<CategoriaIngrediente> categoriasFeatures;
    /**
     * Not read by getPrecio, so selections here add nothing to the price.
     */
    private List<CategoriaIngrediente> categoriasComplementos;
    private String comentarios;
    private boolean isFromCombo;
    private List<ExtraAlimentos> extras;
    /**
     * Only this list, not extras, is added to the price in getPrecio.
     */
    private List<ExtraAlimentos> extrasSelected;
    /**
     * Nested products of a combo; getPrecio adds their surcharges and extras but not their base or
     * size prices, and ignores their own quantity.
     */
    private List<Producto> productos;
    private String categoria;
    private String subcategoria;
    private String claveCategoria;
    private int originalId;
    private boolean isSuggestion;
    private boolean isUpSale;
    private int hasCrassSale;
    private boolean hasUpSelling;
    // Deals
    private boolean hasDeal;
    private double dealPrice;
    private int dealMin;
    private int dealMax;
    /**
     * Stored count; while it is 0, a block deal derives the count from the quantity (see
     * getPromotionsApplied).
     */
    private int promotionsApplied;
    /**
     * 0 or less means no cap on blocks.
     */
    private int maxPromotionsToApply;
    /**
     * Null or empty selects the block deal; Percent and Price are matched ignoring case. Any other
     * non-empty value counts as a unit discount in getPromotionsApplied, yet falls through to the
     * block formula in getSubtotalDeal, which then uses the stored promotionsApplied.
     */
    private String typeDiscount;
    /**
     * Not used by any price calculation in this class.
     */
    private String valueDiscount;
    private String dealWarningMessage;
    private String dealDescription;

    /**
     * Starts with empty lists and no size, so getPrecio returns precio times 1 until something is
     * added.
     */
    public Producto() {
        this.cantidad = 1;
        this.isFromCombo = false;
        this.tamanios = new ArrayList<>();
        this.categoriasIngredientes = new ArrayList<>();
        this.categoriasFeatures = new ArrayList<>();
        this.categoriasComplementos = new ArrayList<>();
        this.extras = new ArrayList<>();
        this.extrasSelected = new ArrayList<>();
        this.productos = new ArrayList<>();
    }

    /**
     * A copy of another product: same values, its own lists (holding the same elements).
     */
    public Producto(Producto producto) {
        this.id = producto.id;
        this.idCategoria = producto.idCategoria;
        this.sku = producto.sku;
        this.nombre = producto.nombre;
        this.nombreCompleto = producto.nombreCompleto;
        this.imagen = producto.imagen;
        this.descripcion = producto.descripcion;
        this.precio = producto.precio;
        this.orden = producto.orden;
        this.esVisible = producto.esVisible;
        // The selected size and every list element are shared with the source, so selecting an
        // ingredient in a copied category also changes the original product.
        this.tamanioSeleccionado = producto.tamanioSeleccionado;
        this.cantidad = producto.cantidad;
        // Null lists stay null, which is why getPrecio checks each list before looping.
        this.tamanios = producto.tamanios != null ? new ArrayList<>(producto.tamanios) : null;
        this.categoriasIngredientes = producto.categoriasIngredientes != null ? new ArrayList<>(producto.categoriasIngredientes) : null;
        this.categoriasFeatures = producto.categoriasFeatures != null ? new ArrayList<>(producto.categoriasFeatures) : null;
        this.categoriasComplementos = producto.categoriasComplementos != null ? new ArrayList<>(producto.categoriasComplementos) : null;
        this.comentarios = producto.comentarios;
        this.isFromCombo = producto.isFromCombo;
        this.extras = producto.extras != null ? new ArrayList<>(producto.extras) : null;
        this.extrasSelected = producto.extrasSelected != null ? new ArrayList<>(producto.extrasSelected) : null;
        this.productos = producto.productos != null ? new ArrayList<>(producto.productos) : null;
        this.categoria = producto.categoria;
        this.subcategoria = producto.subcategoria;
        this.claveCategoria = producto.claveCategoria;
        this.originalId = producto.originalId;
        this.isSuggestion = producto.isSuggestion;
        this.isUpSale = producto.isUpSale;
        this.hasCrassSale = producto.hasCrassSale;
        this.hasUpSelling = producto.hasUpSelling;
        this.hasDeal = producto.hasDeal;
        this.dealPrice = producto.dealPrice;
        this.dealMin = producto.dealMin;
        this.dealMax = producto.dealMax;
        this.promotionsApplied = producto.promotionsApplied;
        this.maxPromotionsToApply = producto.maxPromotionsToApply;
        this.typeDiscount = producto.typeDiscount;
        this.valueDiscount = producto.valueDiscount;
        this.dealWarningMessage = producto.dealWarningMessage;
        this.dealDescription = producto.dealDescription;
    }

    /**
     * Copies every field except claveCategoria, hasUpSelling, hasCrassSale and
     * maxPromotionsToApply, which the stored record does not hold. All lists are rebuilt as new
     * objects, and nested combo products are converted recursively.
     */
    public Producto(ProductoRealm producto) {
        setId(producto.getId());
        setIdCategoria(producto.getIdCategoria());
        setSku(producto.getSku());
        setNombre(producto.getNombre());
        setNombreCompleto(producto.getNombreCompleto());
        setImagen(producto.getImagen());
        setDescripcion(producto.getDescripcion());
        setPrecio(producto.getPrecioSencillo());
        setOrden(producto.getOrden());
        setEsVisible(producto.isEsVisible());
        setComentarios(producto.getComentarios());
        // Quantity is taken from the record, so the default of 1 from the no-arg constructor does
        // not apply.
        setCantidad(producto.getCantidad());
        setFromCombo(producto.isFromCombo());
        setCategoria(producto.getCategoria());
        setSubcategoria(producto.getSubcategoria());
        setOriginalId(producto.getOriginalId());
        setSuggestion(producto.isSuggestion());
        setUpSale(producto.isUpSale());
        setHasDeal(producto.hasDeal());
        setDealPrice(producto.getDealPrice());
        setDealMin(producto.getDealMin());
        setDealMax(producto.getDealMax());
        setPromotionsApplied(producto.getPromotionsApplied());
        setTypeDiscount(producto.getTypeDiscount());
        setValueDiscount(producto.getValueDiscount());
        setDealWarningMessage(producto.getDealWarningMessage());
        setDealDescription(producto.getDealDescription());

        // The size is converted separately from the tamanios list, so the selected size is a
        // different object from its matching entry there.
        if (producto.getTamanioSeleccionado() != null) {
            setTamanioSeleccionado(new Tamanio(producto.getTamanioSeleccionado()));
        }

        // Assigned directly instead of through setTamanios, so the stored selected size is kept
        // rather than replaced by the default one.
        tamanios = new ArrayList<>();
        for (TamanioRealm tamanioRealm : producto.getTamanios()) {
            Tamanio tamanio = new Tamanio(tamanioRealm);
            tamanios.add(tamanio);
        }

        categoriasIngredientes = new ArrayList<>();
        for (CategoriaIngredienteRealm categoriaIngredienteRealm : producto.getCategoriasIngredientes()) {
            CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente(categoriaIngredienteRealm);
            categoriasIngredientes.add(categoriaIngrediente);
        }

        categoriasFeatures = new ArrayList<>();
        for (CategoriaIngredienteRealm categoriaIngredienteRealm : producto.getCategoriasFeatures()) {
            CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente(categoriaIngredienteRealm);
            categoriasFeatures.add(categoriaIngrediente);
        }

        categoriasComplementos = new ArrayList<>();
        for (CategoriaIngredienteRealm categoriaIngredienteRealm : producto.getCategoriasComplementos()) {
            CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente(categoriaIngredienteRealm);
            categoriasComplementos.add(categoriaIngrediente);
        }

        extras = new ArrayList<>();
        for (ExtraAlimentosRealm extraAlimentosRealm : producto.getExtras()) {
            ExtraAlimentos extra = new ExtraAlimentos(extraAlimentosRealm);
            extras.add(extra);
        }

        extrasSelected = new ArrayList<>();
        for (ExtraAlimentosRealm extraAlimentosRealm : producto.getExtrasSelected()) {
            ExtraAlimentos extra = new ExtraAlimentos(extraAlimentosRealm);
            extrasSelected.add(extra);
        }

        productos = new ArrayList<>();
        // Each nested record is converted with this same constructor, so nesting of any depth is
        // copied.
        for (ProductoRealm productoComboRealm : producto.getProductos()) {
            Producto productoCombo = new Producto(productoComboRealm);
            productos.add(productoCombo);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Worked example: size price 50; a popcorn product with one ingredient category whose
     * selections cost 10 and 25 adds 25; one feature category with a selection of 5 adds 5; and
     * one selected extra of 8 gives 88 per unit. With cantidad 2 the result is 176.
     */
    public Double getPrecio() {
        Double precio;

        // A selected size replaces the base price instead of adding to it.
        if (tamanioSeleccionado != null) {
            precio = tamanioSeleccionado.getPrecio();
        } else {
            precio = this.precio;
        }

        // The popcorn and crepe tests read string resources through the App singleton, so the
        // application must be initialized and nombre must be non-null whenever at least one
        // category exists. The name is lowercased but the resources are not, so they only match if
        // they are written in lowercase.
        if (categoriasIngredientes != null) {
            for (CategoriaIngrediente categoria : categoriasIngredientes) {
                boolean isPopcorn = this.nombre.toLowerCase().contains(App.getInstance().getApplicationContext().getString(R.string.palomita));
                // Both the sweet and the savory crepe name use getPrecioParaAgregarCrepaDulce,
                // whose result depends on the current order of the selections.
                boolean isCrepe = this.nombre.toLowerCase().equals(App.getInstance().getApplicationContext().getString(R.string.crepa_dulce)) || this.nombre.toLowerCase().equals(App.getInstance().getApplicationContext().getString(R.string.crepa_salada));

                if (isPopcorn) {
                    precio += categoria.getPrecioParaAgregarPalomitas();
                } else if (isCrepe) {
                    precio += categoria.getPrecioParaAgregarCrepaDulce();
                } else {
                    precio += categoria.getPrecioParaAgregar();
                }
            }
        }

        if (categoriasFeatures != null) {
            for (CategoriaIngrediente categoria : categoriasFeatures) {
                precio += categoria.getPrecioParaAgregar();
            }
        }

        // Extras add their price once per unit, before the quantity multiplier.
        if (extrasSelected != null) {
            for (ExtraAlimentos extra : extrasSelected) {
                precio += extra.getPrecio();
            }
        }

        // Nested products only contribute surcharges: popcorn uses the highest selection, and
        // every other name, crepes included, uses the plain sum.
        if (productos != null) {
            for (Producto producto : productos) {
                if (producto.getCategoriasIngredientes() != null) {
                    for (CategoriaIngrediente categoria : producto.getCategoriasIngredientes()) {
                        if (producto.getNombre().toLowerCase().contains(App.getInstance().getApplicationContext().getString(R.string.palomita))) {
                            precio += categoria.getPrecioParaAgregarPalomitas();
                        } else {
                            precio += categoria.getPrecioParaAgregar();
                        }
                    }
                }

                if (producto.getCategoriasFeatures() != null) {
                    for (CategoriaIngrediente categoria : producto.getCategoriasFeatures()) {
                        precio += categoria.getPrecioParaAgregar();
                    }
                }

                if (producto.getExtrasSelected() != null) {
                    for (ExtraAlimentos extra : producto.getExtrasSelected()) {
                        precio += extra.getPrecio();
                    }
                }
            }
        }

        // Logged per unit, before the quantity is applied.
        Log.e(TAG, "getPrecio: " + precio);

        // With cantidad 0 the product costs 0; a negative quantity gives a negative total.
        return precio * cantidad;
    }

    /**
     * Before the order is sent: for popcorn and crepes (where one selected ingredient is charged
     * or free according to its price) the selected ingredients of each category are put from the
     * most to the least expensive, here and in the nested products.
     */
    public void checkPalomitas() {
        String popcorn = App.getInstance().getApplicationContext().getString(R.string.palomita);
        String sweetCrepe = App.getInstance().getApplicationContext().getString(R.string.crepa_dulce);
        String savoryCrepe = App.getInstance().getApplicationContext().getString(R.string.crepa_salada);
        sortIngredients(this, popcorn, sweetCrepe, savoryCrepe);
        // Only direct nested products are sorted; sortIngredients does not descend further.
        if (productos != null) {
            for (Producto producto : productos) {
                sortIngredients(producto, popcorn, sweetCrepe, savoryCrepe);
            }
        }
    }

    /**
     * Uses the same name tests as getPrecio (contains for popcorn, exact equality for both crepes)
     * and sorts nothing for other products or when the name or category list is null.
     */
    private static void sortIngredients(Producto producto, String popcorn, String sweetCrepe, String savoryCrepe) {
        if (producto.getNombre() == null || producto.getCategoriasIngredientes() == null) {
            return;
        }
        String name = producto.getNombre().toLowerCase();
        if (!name.contains(popcorn) && !name.equals(sweetCrepe) && !name.equals(savoryCrepe)) {
            return;
        }
        for (CategoriaIngrediente categoria : producto.getCategoriasIngredientes()) {
            if (categoria.getIngredientesSeleccionados() != null) {
                categoria.sortSelectedIngredients();
            }
        }
    }

    /**
     * Raw base price without size, surcharges or quantity, unlike getPrecio.
     */
    public Double getPrecioSencillo() {
        return precio;
    }

    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public boolean isEsVisible() {
        return esVisible;
    }

    public void setEsVisible(boolean esVisible) {
        this.esVisible = esVisible;
    }

    public List<Tamanio> getTamanios() {
        return tamanios;
    }

    /**
     * Selects the last size flagged as default, e.g. for sizes A (default), B, C (default) it
     * picks C; if none is flagged, the previous selection stays.
     */
    public void setTamanios(List<Tamanio> tamanios) {
        this.tamanios = tamanios;
        for (Tamanio tamanio : tamanios) {
            if (tamanio.isEsDefault()) {
                tamanioSeleccionado = tamanio;
            }
        }
    }

    public List<CategoriaIngrediente> getCategoriasIngredientes() {
        return categoriasIngredientes;
    }

    /**
     * Stores the list as given; unlike setTamanios, it selects nothing.
     */
    public void setCategoriasIngredientes(List<CategoriaIngrediente> categoriasIngredientes) {
        this.categoriasIngredientes = categoriasIngredientes;
    }

    public List<CategoriaIngrediente> getCategoriasFeatures() {
        return categoriasFeatures;
    }

    public void setCategoriasFeatures(List<CategoriaIngrediente> categoriasFeatures) {
        this.categoriasFeatures = categoriasFeatures;
    }

    public List<CategoriaIngrediente> getCategoriasComplementos() {
        return categoriasComplementos;
    }

    public void setCategoriasComplementos(List<CategoriaIngrediente> categoriasComplementos) {
        this.categoriasComplementos = categoriasComplementos;
    }

    public Tamanio getTamanioSeleccionado() {
        return tamanioSeleccionado;
    }

    public void setTamanioSeleccionado(Tamanio tamanioSeleccionado) {
        this.tamanioSeleccionado = tamanioSeleccionado;
    }

    public boolean isFromCombo() {
        return isFromCombo;
    }

    public void setFromCombo(boolean fromCombo) {
        isFromCombo = fromCombo;
    }

    public List<ExtraAlimentos> getExtras() {
        return extras;
    }

    public void setExtras(List<ExtraAlimentos> extras) {
        this.extras = extras;
    }

    public List<ExtraAlimentos> getExtrasSelected() {
        return extrasSelected;
    }

    public void setExtrasSelected(List<ExtraAlimentos> extrasSelected) {
        this.extrasSelected = extrasSelected;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public String getComentarios() {
        return comentarios;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getCantidad() {
        return cantidad;
    }


    /**
     * No bound is enforced here; the deal and price methods read whatever value results.
     */
    public void incrementaCantidad() {
        cantidad++;
    }

    /**
     * Decrementing past 1 reaches 0 or below, where getSubtotalDeal skips the deal and getPrecio
     * returns 0 or less.
     */
    public void disminuyeCantidad() {
        cantidad--;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getSubcategoria() {
        return subcategoria;
    }

    public void setSubcategoria(String subcategoria) {
        this.subcategoria = subcategoria;
    }

    public String getClaveCategoria() {
        return claveCategoria;
    }

    public void setClaveCategoria(String claveCategoria) {
        this.claveCategoria = claveCategoria;
    }

    public int getOriginalId() {
        return originalId;
    }

    public void setOriginalId(int originalId) {
        this.originalId = originalId;
    }

    public boolean isSuggestion() {
        return isSuggestion;
    }

    public void setSuggestion(boolean suggestion) {
        isSuggestion = suggestion;
    }

    public boolean isUpSale() {
        return isUpSale;
    }

    public void setUpSale(boolean upSale) {
        isUpSale = upSale;
    }

    /**
     * Number of products suggested with this one (cross sale), as the catalogue gives it.
     */
    public void setHasCrassSale(int hasCrassSale) {
        this.hasCrassSale = hasCrassSale;
    }

    public boolean isHasUpSelling() {
        return hasUpSelling;
    }

    public void setHasUpSelling(boolean hasUpSelling) {
        this.hasUpSelling = hasUpSelling;
    }

    // Deals. A deal is either a block price (no typeDiscount: dealPrice pays dealMin units, up to
    // maxPromotionsToApply blocks) or a discount per unit: "Price" (dealPrice is the unit price)
    // or "Percent" (dealPrice is the amount taken off each unit).

    public boolean hasDeal() {
        return hasDeal;
    }

    public void setHasDeal(boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getDealMin() {
        return dealMin;
    }

    public void setDealMin(int dealMin) {
        this.dealMin = dealMin;
    }

    public int getDealMax() {
        return dealMax;
    }

    public void setDealMax(int dealMax) {
        this.dealMax = dealMax;
    }

    /**
     * Promotions applied to the units in the cart: the stored number, or for a block deal the
     * number of whole blocks the quantity fills (no more than maxPromotionsToApply when set).
     */
    public int getPromotionsApplied() {
        // Falls back to the stored value when it is already positive, when there is no deal, for
        // unit discounts, or when dealMin is not positive, which also avoids dividing by zero.
        // Example: cantidad 7 and dealMin 3 give 2 blocks; with maxPromotionsToApply 1 the result
        // is 1.
        if (promotionsApplied > 0 || !hasDeal || isUnitDiscount() || dealMin <= 0) {
            return promotionsApplied;
        }
        int blocks = cantidad / dealMin;
        return maxPromotionsToApply > 0 ? Math.min(blocks, maxPromotionsToApply) : blocks;
    }

    public void setPromotionsApplied(int promotionsApplied) {
        this.promotionsApplied = promotionsApplied;
    }

    public int getMaxPromotionsToApply() {
        return maxPromotionsToApply;
    }

    public void setMaxPromotionsToApply(int maxPromotionsToApply) {
        this.maxPromotionsToApply = maxPromotionsToApply;
    }

    public String getTypeDiscount() {
        return typeDiscount;
    }

    public void setTypeDiscount(String typeDiscount) {
        this.typeDiscount = typeDiscount;
    }

    public String getValueDiscount() {
        return valueDiscount;
    }

    public void setValueDiscount(String valueDiscount) {
        this.valueDiscount = valueDiscount;
    }

    public String getDealWarningMessage() {
        return dealWarningMessage;
    }

    public void setDealWarningMessage(String dealWarningMessage) {
        this.dealWarningMessage = dealWarningMessage;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    /**
     * Any non-empty value counts, not just Percent or Price.
     */
    private boolean isUnitDiscount() {
        return typeDiscount != null && !typeDiscount.isEmpty();
    }

    /**
     * Total of the product with the deal applied (cents).
     */
    public Double getSubtotalDeal() {
        // getPrecio already includes surcharges and quantity, so dividing by cantidad gives the
        // configured unit price the deal works on.
        double total = getPrecio();
        // Without a deal, or with a quantity of 0 or less, the undiscounted total is returned;
        // this check also keeps the division below from dividing by zero.
        if (!hasDeal || cantidad <= 0) {
            return total;
        }
        double unit = total / cantidad;
        // Examples with a total of 200 for 2 units (unit 100): Percent with dealPrice 15 gives
        // (100 - 15) * 2 = 170, and Price with dealPrice 80 gives 80 * 2 = 160.
        if ("Percent".equalsIgnoreCase(typeDiscount)) {
            return (unit - dealPrice) * cantidad;
        } else if ("Price".equalsIgnoreCase(typeDiscount)) {
            return dealPrice * cantidad;
        }
        // Block deal: each block of dealMin units costs dealPrice and the remaining units pay the
        // unit price. A total of 700 for 7 units, with dealMin 3 and dealPrice 250, gives 2
        // blocks, so 2 * 250 + 1 * 100 = 600.
        int blocks = getPromotionsApplied();
        return blocks * dealPrice + (cantidad - blocks * dealMin) * unit;
    }

    /**
     * Price shown with the deal: the same as getSubtotalDeal.
     */
    public Double getPrecioDeal() {
        return getSubtotalDeal();
    }

    /**
     * Total of the product without the deal (cents).
     */
    public BigDecimal getPriceWithoutPromotion() {
        // BigDecimal.valueOf uses the Double's shortest decimal string, so 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        return BigDecimal.valueOf(getPrecio());
    }
}
