/*
 * Stores a product as a Realm database object, built either empty or by copying a Producto model
 * together with its sizes, ingredient, feature and complement categories, available and selected
 * extras, and nested products, each converted to its Realm counterpart. The selected size, the
 * ingredient and feature categories, the selected extras and the quantity all feed getPrecio,
 * which derives the line total from them. setTamanios also picks the selected size from the list's
 * default flag, so setting the sizes can change the price. Most other members only store and
 * return copied values.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.Tamanio;

/**
 * Nested products in productos are ProductoRealm objects themselves, so a product can hold a tree
 * of products, and the copy constructor builds that tree recursively.
 */
public class ProductoRealm extends RealmObject {

    private int id;
    private int idCategoria;
    private int originalId;
    private int promotionsApplied;
    private String typeDiscount;
    private String valueDiscount;
    private String dealDescription; // Usado para deals
    private String dealWarningMessage;  // Usado para deals
    private String sku;
    private String nombre;
    private String nombreCompleto;
    private String descripcion;
    /**
     * Quantity that getPrecio multiplies the whole unit price by; only the no-arg constructor
     * defaults it to 1.
     */
    private int cantidad;
    private String imagen;
    /**
     * Base unit price, copied from Producto.getPrecioSencillo; getPrecio uses it only when no size
     * is selected.
     */
    private double precio;
    private int orden;
    private boolean esVisible;
    private boolean hasDeal;    // Usado para deals
    private double dealPrice;   // Usado para deals
    private int dealMin;    // Usado para deals
    private int dealMax;    // Usado para deals

    private boolean isFromCombo=false;
    private String comentarios;
    private String categoria;
    private String subcategoria;

    private boolean isSuggestion;
    private boolean isUpSale;

    /**
     * All sizes on offer; setTamanios scans it for the default entry.
     */
    private RealmList<TamanioRealm> tamanios;
    private RealmList<CategoriaIngredienteRealm> categoriasIngredientes;
    private RealmList<CategoriaIngredienteRealm> categoriasFeatures;
    private RealmList<CategoriaIngredienteRealm> categoriasComplementos;
    private RealmList<ExtraAlimentosRealm> extras;  //extras disponibles
    private RealmList<ExtraAlimentosRealm> extrasSelected; //extras elegidos, se suman al precio
    private RealmList<ProductoRealm> productos; //productos incluidos

    /**
     * When set, its price replaces precio as the starting point of getPrecio.
     */
    private TamanioRealm tamanioSeleccionado;

    /**
     * Realm needs a public no-arg constructor to create instances; the empty lists set here keep
     * getPrecio and list getters from meeting null on a fresh object.
     */
    public ProductoRealm(){
        this.isFromCombo=false;
        this.cantidad=1;
        tamanios=new RealmList<>();
        categoriasIngredientes=new RealmList<>();
        categoriasFeatures = new RealmList<>();
        categoriasComplementos = new RealmList<>();
        extras = new RealmList<>();
        extrasSelected = new RealmList<>();
        productos = new RealmList<>();

    }
    /**
     * Deep-copies a Producto, wrapping each size, category, extra and nested product in a new
     * Realm object. Every list getter on producto must return non-null, or its for-each loop
     * throws NullPointerException.
     */
    public ProductoRealm(Producto producto){
        this.id = producto.getId();
        this.originalId = producto.getOriginalId();
        this.idCategoria = producto.getIdCategoria();
        this.sku = producto.getSku();
        this.nombre = producto.getNombre();
        this.nombreCompleto = producto.getNombreCompleto();
        this.imagen = producto.getImagen();
        this.descripcion = producto.getDescripcion();
        this.precio = producto.getPrecioSencillo();
        this.orden = producto.getOrden();
        this.esVisible = producto.isEsVisible();
        this.comentarios=producto.getComentarios();
        // The quantity is copied as-is, so a Producto with quantity 0 yields a zero total in
        // getPrecio.
        this.cantidad=producto.getCantidad();
        this.isFromCombo=producto.isFromCombo();

        this.categoria = producto.getCategoria();
        this.subcategoria = producto.getSubcategoria();
        this.isSuggestion = producto.isSuggestion();
        this.isUpSale = producto.isUpSale();

        //DEAL
        this.hasDeal = producto.hasDeal();
        this.dealPrice = producto.getDealPrice();
        this.dealMin = producto.getDealMin();
        this.dealMax = producto.getDealMax();
        this.promotionsApplied = producto.getPromotionsApplied();
        this.typeDiscount = producto.getTypeDiscount();
        this.valueDiscount = producto.getValueDiscount();
        this.dealWarningMessage = producto.getDealWarningMessage();
        this.dealDescription = producto.getDealDescription();

        // The selected size is copied as its own TamanioRealm, separate from the matching entry
        // built into tamanios below. The default flag is not consulted here, because setTamanios
        // is not called.
        if(producto.getTamanioSeleccionado()!=null){
            this.tamanioSeleccionado = new TamanioRealm(producto.getTamanioSeleccionado());
        }

        this.tamanios = new RealmList<>();
        for (Tamanio tamanio : producto.getTamanios()){
            TamanioRealm tamanioRealm = new TamanioRealm(tamanio);
            this.tamanios.add(tamanioRealm);
        }

        this.categoriasIngredientes = new RealmList<>();
        for (CategoriaIngrediente catIng : producto.getCategoriasIngredientes()){
            CategoriaIngredienteRealm categoriaIngredienteRealm = new CategoriaIngredienteRealm(catIng);
            this.categoriasIngredientes.add(categoriaIngredienteRealm);
        }

        this.categoriasFeatures = new RealmList<>();
        for (CategoriaIngrediente catIng : producto.getCategoriasFeatures()){
            CategoriaIngredienteRealm categoriaIngredienteRealm = new CategoriaIngredienteRealm(catIng);
            this.categoriasFeatures.add(categoriaIngredienteRealm);
        }

        this.categoriasComplementos = new RealmList<>();
        for (CategoriaIngrediente catIng : producto.getCategoriasComplementos()){
            CategoriaIngredienteRealm categoriaIngredienteRealm = new CategoriaIngredienteRealm(catIng);
            this.categoriasComplementos.add(categoriaIngredienteRealm);
        }

        this.extras = new RealmList<>();
        for (ExtraAlimentos extra : producto.getExtras()){
            ExtraAlimentosRealm extraAlimentosRealm = new ExtraAlimentosRealm(extra);
            this.extras.add(extraAlimentosRealm);
        }
        this.extrasSelected = new RealmList<>();
        for (ExtraAlimentos extra : producto.getExtrasSelected()){
            ExtraAlimentosRealm extraAlimentosRealm = new ExtraAlimentosRealm(extra);
            this.extrasSelected.add(extraAlimentosRealm);
        }

        // Recursive call: each included Producto goes through this same constructor, so its own
        // sizes, extras and nested products are copied too.
        this.productos = new RealmList<>();
        for (Producto producto2 : producto.getProductos()){
            ProductoRealm productoRealm = new ProductoRealm(producto2);
            this.productos.add(productoRealm);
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
     * Starts from the selected size's price, or the base price if there is none. It adds the
     * surcharge of every ingredient category and feature category, plus the price of every
     * selected extra, then multiplies by cantidad. Complement categories, available extras and
     * included products do not enter the sum. Example: size 50.0, one ingredient category adding
     * 10.0, one selected extra 5.0, cantidad 2 gives (50.0 + 10.0 + 5.0) * 2 = 130.0.
     */
    public Double getPrecio() {
        Double precioSum;
        if(tamanioSeleccionado != null){
            precioSum = tamanioSeleccionado.getPrecio();
        }
        else{
            precioSum = precio;
        }

        // The list setters accept any value, including null, so each list is checked before it is
        // iterated.
        if(categoriasIngredientes!=null){
            for(CategoriaIngredienteRealm categoriaIngredienteRealm : categoriasIngredientes){
                precioSum = precioSum + categoriaIngredienteRealm.getPrecioParaAgregar();
            }
        }

        if(categoriasFeatures!=null){
            for(CategoriaIngredienteRealm categoriaIngredienteRealm : categoriasFeatures){
                precioSum = precioSum + categoriaIngredienteRealm.getPrecioParaAgregar();
            }
        }

        if(extrasSelected!=null){
            for(ExtraAlimentosRealm extraAlimentosRealm : extrasSelected){
                precioSum = precioSum + extraAlimentosRealm.getPrecio();
            }
        }

        // Applied after all surcharges, so extras and categories are counted once per unit.
        precioSum = precioSum * cantidad;

        return precioSum;
    }

    /**
     * Raw stored base price, unaffected by size, extras or quantity.
     */
    public Double getPrecioSencillo() { return precio; }

    /**
     * The Double is auto-unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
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

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<TamanioRealm> getTamanios() {
        return tamanios;
    }

    /**
     * Along with storing the list, selects the size flagged as default. The loop does not stop at
     * the first match, so if several are flagged the last one wins. If none is flagged, the
     * previous selection stays. A null list throws NullPointerException in the loop.
     */
    public void setTamanios(RealmList<TamanioRealm> tamanios) {
        this.tamanios = tamanios;
        for (TamanioRealm tamanio : tamanios){
            if(tamanio.isEsDefault()){
                // The selected size is the list element itself, not a copy, unlike in the copy
                // constructor.
                this.tamanioSeleccionado = tamanio;
            }
        }
    }

    public List<CategoriaIngredienteRealm> getCategoriasIngredientes() {
        return categoriasIngredientes;
    }

    public void setCategoriasIngredientes(RealmList<CategoriaIngredienteRealm> categoriasIngredientes) {
        this.categoriasIngredientes = categoriasIngredientes;
    }

    public RealmList<CategoriaIngredienteRealm> getCategoriasFeatures() {
        return categoriasFeatures;
    }

    public void setCategoriasFeatures(RealmList<CategoriaIngredienteRealm> categoriasFeatures) {
        this.categoriasFeatures = categoriasFeatures;
    }

    public RealmList<CategoriaIngredienteRealm> getCategoriasComplementos() {
        return categoriasComplementos;
    }

    public void setCategoriasComplementos(RealmList<CategoriaIngredienteRealm> categoriasComplementos) {
        this.categoriasComplementos = categoriasComplementos;
    }

    public TamanioRealm getTamanioSeleccionado() {
        return tamanioSeleccionado;
    }

    /**
     * No check is made that the size belongs to tamanios; getPrecio uses whatever is set, and null
     * falls back to the base price.
     */
    public void setTamanioSeleccionado(TamanioRealm tamanioSeleccionado) {
        this.tamanioSeleccionado = tamanioSeleccionado;
    }

    public RealmList<ExtraAlimentosRealm> getExtras() {
        return extras;
    }

    public void setExtras(RealmList<ExtraAlimentosRealm> extras) {
        this.extras = extras;
    }

    public RealmList<ExtraAlimentosRealm> getExtrasSelected() {
        return extrasSelected;
    }

    public void setExtrasSelected(RealmList<ExtraAlimentosRealm> extrasSelected) {
        this.extrasSelected = extrasSelected;
    }

    public boolean isFromCombo() {
        return isFromCombo;
    }

    public void setFromCombo(boolean fromCombo) {
        isFromCombo = fromCombo;
    }

    public RealmList<ProductoRealm> getProductos() {
        return productos;
    }

    public void setProductos(RealmList<ProductoRealm> productos) {
        this.productos = productos;
    }

    public String getComentarios() {
        return comentarios;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public void setCantidad(int cantidad){
        this.cantidad=cantidad;
    }

    public int getCantidad() {
        return cantidad;
    }

    /**
     * No upper bound; getPrecio scales linearly with the new count.
     */
    public void incrementaCantidad() {
        this.cantidad++;
    }

    /**
     * Nothing stops the count from reaching zero or going negative, and getPrecio multiplies by it
     * unchanged.
     */
    public void disminuyeCantidad() {
        this.cantidad--;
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

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    /**
     * Only stores the flag copied from Producto; getPrecio never reads the deal fields.
     */
    public boolean hasDeal() {
        return hasDeal;
    }

    public void setHasDeal(boolean hasDeal) {
        this.hasDeal = hasDeal;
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

    public int getOriginalId() {
        return originalId;
    }

    public void setOriginalId(int originalId) {
        this.originalId = originalId;
    }

    public int getPromotionsApplied() {
        return promotionsApplied;
    }

    public void setPromotionsApplied(int promotionsApplied) {
        this.promotionsApplied = promotionsApplied;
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
}
