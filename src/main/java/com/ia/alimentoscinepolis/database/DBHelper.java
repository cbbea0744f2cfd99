/*
 * Reads a prebuilt, read-only SQLite catalog of food products and turns its rows into model
 * objects: category trees, products, sizes, ingredient, feature and complement groups, extras,
 * combo parts, upsell prices, cross-sell suggestions and route content. The tables come only from
 * a database file copied into place, because the helper's create and upgrade hooks do nothing.
 * Each query method calls open(), which points the shared database field at a new read-only
 * connection. It then reads its cursor into new objects and calls close(). A method that queries
 * again in the middle of a read, such as the recursive subcategory walk, must re-open or restore
 * that field before it continues.
 */
package com.ia.alimentoscinepolis.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.ComboSize;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.ConfigurableSuggestions;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.CrossSaleModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.RouteBD;
import mx.com.ia.cinepolis.core.models.Tamanio;
import mx.com.ia.cinepolis.core.utils.StringUtils;

import rx.Observable;

/**
 * Extends SQLiteOpenHelper to locate the database file and to create it when it is missing;
 * queries run on connections opened by open(), not on getReadableDatabase().
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Holds the connection from the latest open() call; every query reads through it and close()
     * releases it. Because it is one shared field, a nested open() replaces it, which is why
     * getIdsSubcategorias saves and restores it around its recursive call.
     */
    private SQLiteDatabase database;
    /**
     * Used only to resolve the database file path inside the app's database directory.
     */
    private Context context;

    public DBHelper(Context context) {
        // The file name passed here must match the one open(), checkDataBase() and copyDataBase()
        // resolve, or the helper and the query methods would point at different files.
        super(context, "alimentos_cinepolis.sqlite", null, 1);
        this.context = context;
    }

    /**
     * Left empty because the tables arrive with the copied database file; the helper itself only
     * yields an empty database when getReadableDatabase() runs on a missing file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //empty
    }

    /**
     * Empty, so the helper never alters a file. Column differences between database files are
     * handled at read time by getCurrentColumns instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        //empty
    }

    @Deprecated
    public void copyDataBase(File file) throws IOException {

        // When no file exists yet, getReadableDatabase() makes the helper create the database
        // directory and an empty database, so the output stream below has a place to write.
        if (!this.checkDataBase()) {
            this.getReadableDatabase();
        }

        // Copies the given file byte for byte over the database file, replacing whatever the
        // helper created, since FileOutputStream truncates an existing file before writing.
        InputStream myInput = new FileInputStream(file);
        // Path to the database file
        File fileN = this.context.getDatabasePath("alimentos_cinepolis.sqlite");
        // Returns false and does nothing when the file already exists, which is the usual case
        // after the step above.
        fileN.createNewFile();
        OutputStream myOutput = new FileOutputStream(fileN);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read() returns -1 at the end of the stream, which ends the loop. Each pass writes only
        // the bytes actually read, so a final chunk of 300 bytes is written as 300, not padded to
        // 1024.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    @Deprecated
    private boolean checkDataBase() {
        File databaseFile = this.context.getDatabasePath("alimentos_cinepolis.sqlite");
        return databaseFile.exists();
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Each call opens a fresh read-only connection to the copied file and overwrites the field
     * without closing the connection already there. Every open() is therefore paired with a
     * close() before the next open(), except where a caller saves and restores the field as
     * getIdsSubcategorias does.
     */
    public void open() {
        String ruta = this.context.getDatabasePath("alimentos_cinepolis.sqlite").getPath();
        this.database = SQLiteDatabase.openDatabase(ruta, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Returns only the direct children of idPadre, in Orden order, not the whole subtree. The
     * column list is computed before open() because getCurrentColumns opens and then closes the
     * shared connection; calling it afterwards would close the connection this query needs.
     */
    public List<Categoria> getCategorias(int idPadre) {
        List<Categoria> categorias = new ArrayList<>();
        final List<String> columns =  this.getCurrentColumns("VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS );
        this.open();
        Cursor cursor = this.database.query("VIP_CategoriaProducto", columns.toArray( new String[]{} ),
                "IdPadre= ?", new String[]{Integer.toString(idPadre)}, null, null, "Orden ASC");
        // On an empty cursor isAfterLast() is true at once, so the loop body never runs and an
        // empty list comes back; the other loops over cursors behave the same way.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Categoria categoria = new Categoria();
            categoria.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            categoria.setIdPadre(cursor.getInt(cursor.getColumnIndex("IdPadre")));
            categoria.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            categoria.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            categoria.setClave(cursor.getString(cursor.getColumnIndex("Clave")));
            categoria.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            categoria.setImageVisible(cursor.getInt(cursor.getColumnIndex("MostrarImagen")));
            categoria.setTypeSize(cursor.getString(cursor.getColumnIndex("TipoTamanio")));

            // OcultarPrecio is read only when the table has it, so older database files without
            // that column still load. The query above asked only for existing columns, so
            // getColumnIndex would return -1 for it otherwise.
            if( columns.contains("OcultarPrecio") ){
                categoria.setHidePrice(cursor.getInt(cursor.getColumnIndex("OcultarPrecio")));
            }

            categorias.add(categoria);
        }
        this.close();
        cursor.close();
        return categorias;
    }

    /**
     * Lists only visible products (EsVisible = 1) of one category, sorted by Orden. Unlike
     * getProducto, it leaves the suggestion and upselling flags unset.
     */
    public List<Producto> getProductos(int idCategoria) {
        List<Producto> productos = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Producto", DBContract.Productos.COLUMNAS,
                "IdCategoria= ? AND EsVisible = 1", new String[]{Integer.toString(idCategoria)}, null, null, "Orden ASC");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Producto producto = new Producto();
            producto.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            productos.add(producto);
        }
        this.close();
        cursor.close();
        return productos;
    }

    /**
     * Fetches one product by Id, whatever its visibility. When no row matches, it returns a new
     * Producto holding only default field values rather than null, so a caller has to inspect a
     * field to tell a miss from a hit.
     */
    public Producto getProducto(int id) {
        Producto producto = new Producto();
        this.open();
        Cursor cursor = this.database.query("VIP_Producto", DBContract.Productos.COLUMNAS, "Id= ?", new String[]{Integer.toString(id)}, null, null, "Orden");
        // Only the first row is mapped, so if several rows shared the Id, the one sorted first by
        // Orden would win.
        if (cursor.moveToFirst()) {
            producto.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            // TieneSugerencia is passed on as the raw integer, while TieneSugerenciaCombo is
            // reduced to a boolean by comparing it with 1.
            producto.setHasCrassSale(cursor.getInt(cursor.getColumnIndex("TieneSugerencia")));
            producto.setHasUpSelling(cursor.getInt(cursor.getColumnIndex("TieneSugerenciaCombo")) == 1);
        }
        this.close();
        cursor.close();
        return producto;
    }

    /**
     * Same mapping as getProducto, but the EsVisible = 0 filter returns the product only while it
     * is hidden. A visible product with this id yields an empty Producto.
     */
    public Producto getHiddenProduct(int id) {
        Producto producto = new Producto();
        this.open();
        Cursor cursor = this.database.query("VIP_Producto", DBContract.Productos.COLUMNAS, "Id= ? AND EsVisible = 0", new String[]{Integer.toString(id)}, null, null, "Orden");
        if (cursor.moveToFirst()) {
            producto.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            producto.setHasCrassSale(cursor.getInt(cursor.getColumnIndex("TieneSugerencia")));
            producto.setHasUpSelling(cursor.getInt(cursor.getColumnIndex("TieneSugerenciaCombo")) == 1);
        }
        this.close();
        cursor.close();
        return producto;
    }



    /**
     * Joins sizes with the product-size relation and selects every column, so the cursor carries
     * the columns of both tables, with VIP_Tamanios first.
     */
    public List<Tamanio> getTamanios(int id) {
        List<Tamanio> tamanios = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Tamanios,VIP_Rel_Producto_Tamanio", null, "VIP_Tamanios.Id=IdTamanio AND IdProducto= ?",
                new String[]{Integer.toString(id)}, null, null, "Orden");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Tamanio tamanio = new Tamanio();
            // Position 0 is the first column of VIP_Tamanios, because SQLite lists a comma join's
            // columns table by table in FROM order. This read and the price read at position 8
            // depend on that layout and shift if either table gains or loses columns ahead of
            // them.
            tamanio.setId(cursor.getInt(0));
            tamanio.setIdUpsale(cursor.getInt(cursor.getColumnIndex("IdTamanioUpsale")));
            tamanio.setUpsaleCopy(cursor.getString(cursor.getColumnIndex("Copy")));
            tamanio.setIcono(cursor.getString(cursor.getColumnIndex("Imagen")));
            // IsDefault and Default are two distinct columns feeding two distinct fields. Both
            // become booleans by comparing with 1.
            tamanio.setDefault(cursor.getInt(cursor.getColumnIndex("IsDefault")) == 1);
            tamanio.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            tamanio.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            tamanio.setPrecio(cursor.getDouble(8));
            tamanio.setEsDefault(cursor.getInt(cursor.getColumnIndex("Default")) == 1);
            tamanios.add(tamanio);
        }
        this.close();
        cursor.close();
        return tamanios;
    }

    /**
     * Builds ingredient groups for a product with one query for its ingredient categories and then
     * one more query per category. A product with 3 categories therefore runs 4 queries on the
     * same connection.
     */
    public List<CategoriaIngrediente> getIngredientes(int id) {
        List<CategoriaIngrediente> categorias = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Rel_Producto_CategoriaIngrediente,VIP_CategoriaIngrediente", null, " IdCategoriaIngrediente=VIP_CategoriaIngrediente.Id AND IdProducto= ?",
                new String[]{Integer.toString(id)}, null, null, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            CategoriaIngrediente categoria = new CategoriaIngrediente();
            categoria.setIdCategoriaIngrediente(cursor.getInt(cursor.getColumnIndex("IdCategoriaIngrediente")));
            categoria.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            categoria.setCantidad(cursor.getInt(cursor.getColumnIndex("CantidadIngredientes")));
            categoria.setDescripcion(cursor.getString(cursor.getColumnIndex("Copy")));
            List<Ingrediente> ingredientes = new ArrayList<>();
            // Filters by both product and category, since the relation table is keyed by both.
            // This inner cursor uses the same connection as the outer one and is closed after each
            // category, before close() at the end releases that connection.
            Cursor c = this.database.query("VIP_Rel_Producto_Ingrediente,VIP_Ingrediente", null, " IdIngrediente=VIP_Ingrediente.Id AND IdProducto= ? AND IdCategoriaIngrediente= ?",
                    new String[]{Integer.toString(id), Integer.toString(categoria.getIdCategoriaIngrediente())}, null, null, "Orden");
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                Ingrediente ingrediente = new Ingrediente();
                ingrediente.setIdIngrediente(c.getInt(c.getColumnIndex("IdIngrediente")));
                ingrediente.setIdCategoriaIngrediente(c.getInt(c.getColumnIndex("IdCategoriaIngrediente")));
                ingrediente.setNombre(c.getString(c.getColumnIndex("Nombre")));
                ingrediente.setPrecio(c.getDouble(c.getColumnIndex("Precio")));
                ingrediente.setIcono(c.getString(c.getColumnIndex("Icono")));
                // Default fills both the default flag and the starting selection, so an ingredient
                // marked as default starts out selected.
                ingrediente.setDefault(c.getInt(c.getColumnIndex("Default")) == 1);
                ingrediente.setOrden(c.getInt(c.getColumnIndex("Orden")));
                ingrediente.setSelected(c.getInt(c.getColumnIndex("Default")) == 1);
                ingrediente.setColor(c.getString(c.getColumnIndex("Color")));
                ingredientes.add(ingrediente);
            }
            categoria.setIngredientes(ingredientes);
            c.close();
            categorias.add(categoria);
        }
        this.close();
        cursor.close();
        return categorias;
    }

    /**
     * Groups a product's features under their feature categories. The features come from one join
     * ordered by Orden, and categoriasHash caches the category lookups so each distinct category
     * id is queried once.
     */
    public List<CategoriaIngrediente> getFeatures(int id) {
        List<CategoriaIngrediente> categorias = new ArrayList<>();
        HashMap<Integer, CategoriaIngrediente> categoriasHash = new HashMap<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Feature,VIP_Rel_Producto_Feature", null, " VIP_Feature.Id=VIP_Rel_Producto_Feature.IdFeature AND IdProducto= ?", new String[]{Integer.toString(id)}, null, null,
                "Orden");
        List<Ingrediente> ingredientes = new ArrayList<>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Ingrediente ingrediente = new Ingrediente();
            ingrediente.setIdIngrediente(cursor.getInt(cursor.getColumnIndex("IdFeature")));
            ingrediente.setIdCategoriaIngrediente(cursor.getInt(cursor.getColumnIndex("IdCatFeature")));
            ingrediente.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            // Features carry no price and start unselected whatever Default says; the Codigo
            // column fills the icon.
            ingrediente.setPrecio(0);
            ingrediente.setIcono(cursor.getString(cursor.getColumnIndex("Codigo")));
            ingrediente.setDefault(cursor.getInt(cursor.getColumnIndex("Default")) == 1);
            ingrediente.setSelected(false);
            ingrediente.setColor(cursor.getString(cursor.getColumnIndex("Color")));
            ingredientes.add(ingrediente);

            // A category is looked up only on its first appearance. If VIP_Categoria_Feature has
            // no row for that id, nothing is stored, the next feature of that category queries
            // again, and its features never reach the result, because the grouping below walks
            // only the map.
            if (!categoriasHash.containsKey(ingrediente.getIdCategoriaIngrediente())) {
                Cursor c = this.database.query("VIP_Categoria_Feature", null, "Id= ?",
                        new String[]{Integer.toString(ingrediente.getIdCategoriaIngrediente())}, null, null, null);
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    CategoriaIngrediente categoria = new CategoriaIngrediente();
                    categoria.setIdCategoriaIngrediente(ingrediente.getIdCategoriaIngrediente());
                    categoria.setNombre(c.getString(c.getColumnIndex("Nombre")));
                    categoria.setCantidad(c.getInt(c.getColumnIndex("Cantidad")));
                    categoria.setDescripcion(c.getString(c.getColumnIndex("Copy")));
                    categoriasHash.put(ingrediente.getIdCategoriaIngrediente(), categoria);
                }
                c.close();
            }
        }

        // Iterates a HashMap, so category order follows hashing rather than Orden, while the
        // features inside a category keep the Orden order of the first query. For example,
        // features A (cat 5), B (cat 2) and C (cat 5) give cat 5 → [A, C] and cat 2 → [B].
        for (Map.Entry<Integer, CategoriaIngrediente> categoriaEntry : categoriasHash.entrySet()) {
            CategoriaIngrediente categoria = categoriaEntry.getValue();
            int key = categoriaEntry.getKey();
            List<Ingrediente> ingredientesSuscritps = new ArrayList<>();
            // Observable.from over a list with no scheduler emits synchronously, so the list is
            // full before setIngredientes runs.
            Observable.from(ingredientes).filter(o -> o.getIdCategoriaIngrediente() == key).subscribe(ingredientesSuscritps::add);
            categoria.setIngredientes(ingredientesSuscritps);
            categorias.add(categoria);
        }
        this.close();
        cursor.close();
        return categorias;
    }


/**
 * Same grouping as getFeatures, applied to complements and their categories: one ordered join, one
 * cached lookup per category id, then a grouping pass over the map. The icon comes from Imagen and
 * the price is fixed at 0.
 */
public List<CategoriaIngrediente> getComplementos(int id) {
        List<CategoriaIngrediente> categorias = new ArrayList<>();
        HashMap<Integer, CategoriaIngrediente> categoriasHash = new HashMap<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Complemento,VIP_Rel_Producto_Complemento", null, " VIP_Complemento.Id=VIP_Rel_Producto_Complemento.IdComplemento AND IdProducto= ?", new String[]{Integer.toString(id)}, null, null,
                "Orden");
        List<Ingrediente> ingredientes = new ArrayList<>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Ingrediente ingrediente = new Ingrediente();
            ingrediente.setIdIngrediente(cursor.getInt(cursor.getColumnIndex("IdComplemento")));
            ingrediente.setIdCategoriaIngrediente(cursor.getInt(cursor.getColumnIndex("IdCategoriaComplemento")));
            ingrediente.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            ingrediente.setPrecio(0);
            ingrediente.setIcono(cursor.getString(cursor.getColumnIndex("Imagen")));
            ingrediente.setDefault(cursor.getInt(cursor.getColumnIndex("Default")) == 1);
            ingrediente.setSelected(false);
            ingrediente.setColor(cursor.getString(cursor.getColumnIndex("Color")));
            ingredientes.add(ingrediente);

            // As in getFeatures, a category id with no row in VIP_Categoria_Complemento is queried
            // again for each of its complements, and those complements are left out of the result.
            if (!categoriasHash.containsKey(ingrediente.getIdCategoriaIngrediente())) {
                Cursor c = this.database.query("VIP_Categoria_Complemento", null, "Id= ?",
                        new String[]{Integer.toString(ingrediente.getIdCategoriaIngrediente())}, null, null, null);
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    CategoriaIngrediente categoria = new CategoriaIngrediente();
                    categoria.setIdCategoriaIngrediente(ingrediente.getIdCategoriaIngrediente());
                    categoria.setNombre(c.getString(c.getColumnIndex("Nombre")));
                    categoria.setCantidad(c.getInt(c.getColumnIndex("Cantidad")));
                    categoria.setDescripcion(c.getString(c.getColumnIndex("Copy")));
                    categoriasHash.put(ingrediente.getIdCategoriaIngrediente(), categoria);
                }
                c.close();
            }
        }

        // HashMap order decides the category order; complements keep their Orden order within each
        // category.
        for (Map.Entry<Integer, CategoriaIngrediente> categoriaEntry : categoriasHash.entrySet()) {
            CategoriaIngrediente categoria = categoriaEntry.getValue();
            int key = categoriaEntry.getKey();
            List<Ingrediente> ingredientesSuscritps = new ArrayList<>();
            Observable.from(ingredientes).filter(o -> o.getIdCategoriaIngrediente() == key).subscribe(ingredientesSuscritps::add);
            categoria.setIngredientes(ingredientesSuscritps);
            categorias.add(categoria);
        }
        this.close();
        cursor.close();
        return categorias;
    }

    /**
     * Returns the extras linked to a product, sorted by Orden. Each extra's id comes from the
     * relation table's IdExtra column.
     */
    public List<ExtraAlimentos> getExtras(int id) {
        List<ExtraAlimentos> extras = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Extras,VIP_Rel_Producto_Extras", null, "VIP_Extras.Id=IdExtra AND VIP_Rel_Producto_Extras.IdProducto= ?",
                new String[]{Integer.toString(id)}, null, null, "Orden");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            ExtraAlimentos extra = new ExtraAlimentos();
            extra.setId(cursor.getInt(cursor.getColumnIndex("IdExtra")));
            extra.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            extra.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            extra.setDefault(cursor.getInt(cursor.getColumnIndex("Default")) == 1);
            extras.add(extra);
        }
        this.close();
        cursor.close();
        return extras;
    }



    /**
     * Returns every Rutas row whose Code equals code exactly; an unknown code gives an empty list.
     */
    public List<RouteBD> getRoutesDB(String code) {
        List<RouteBD> routesDB = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("Rutas", null, "Rutas.Code=?",
                new String[]{code}, null, null, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            RouteBD route = new RouteBD();
            route.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            route.setCode(cursor.getString(cursor.getColumnIndex("Code")));
            route.setContent(cursor.getString(cursor.getColumnIndex("Content")));
            routesDB.add(route);
        }
        this.close();
        cursor.close();
        return routesDB;
    }



    /**
     * A product counts as a combo when it has at least one row in the combo-category relation;
     * moveToFirst() returns false on an empty cursor.
     */
    public boolean isCombo(int id) {
        this.open();
        Cursor cursor = this.database.query("VIP_Rel_Producto_Categoria_Combo", null, "IdProducto= ?", new String[]{Integer.toString(id)}, null, null, null);
        boolean next = cursor.moveToFirst();
        this.close();
        cursor.close();
        return next;
    }

    /**
     * Lists a combo's category slots with the size and quantity stored for each. Rows come back in
     * table order, since no ORDER BY is given.
     */
    public List<CategoriaCombo> getCategoriasCombo(int id) {
        List<CategoriaCombo> categorias = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Rel_Producto_Categoria_Combo", null, "IdProducto= ?", new String[]{Integer.toString(id)}, null, null, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            CategoriaCombo categoria = new CategoriaCombo();
            categoria.setIdProducto(cursor.getInt(cursor.getColumnIndex("IdProducto")));
            categoria.setIdCategoriaCombo(cursor.getInt(cursor.getColumnIndex("IdCategoriaCombo")));
            categoria.setIdTamanio(cursor.getInt(cursor.getColumnIndex("IdTamanio")));
            categoria.setCantidad(cursor.getInt(cursor.getColumnIndex("Cantidad")));
            categoria.setCopy(cursor.getString(cursor.getColumnIndex("Copy")));
            categorias.add(categoria);
        }
        this.close();
        cursor.close();
        return categorias;
    }

    /**
     * Maps each VIP_Combo_Tamanio row of a combo, where IdProducto is the combo and IdProductoHijo
     * the product offered in it. HOPK is read as an int here, while the product queries read it as
     * a string SKU.
     */
    public List<ComboSize> getUpSaleSizes(int id) {
        List<ComboSize> sizes = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("VIP_Combo_Tamanio", null, "IdProducto= ?", new String[]{Integer.toString(id)}, null, null, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            ComboSize size = new ComboSize();
            size.setComboSizeId(cursor.getInt(cursor.getColumnIndex("Id")));
            size.setIdCombo(cursor.getInt(cursor.getColumnIndex("IdProducto")));
            size.setIdProduct(cursor.getInt(cursor.getColumnIndex("IdProductoHijo")));
            size.setIdSize(cursor.getInt(cursor.getColumnIndex("IdTamanio")));
            size.setHopk(cursor.getInt(cursor.getColumnIndex("HOPK")));
            size.setDefaultSelected(cursor.getInt(cursor.getColumnIndex("Default")));
            size.setOrder(cursor.getInt(cursor.getColumnIndex("Orden")));
            sizes.add(size);
        }
        this.close();
        cursor.close();
        return sizes;
    }

    /**
     * Lists the products that can fill a combo category by joining the combo-product table with
     * VIP_Producto. The id comes from IdProducto, and EsVisible is not filtered, so hidden
     * products are included.
     */
    public List<Producto> getProductosCategoriaCombo(int id) {
        List<Producto> productos = new ArrayList<>();
        this.open();
        Cursor cursor = this.database.query("VIP_ProductoCombo,VIP_Producto", null, "VIP_Producto.Id=IdProducto AND VIP_ProductoCombo.IdCategoriaCombo= ?", new String[]{Integer.toString(id)}, null, null
                , null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Producto producto = new Producto();
            producto.setId(cursor.getInt(cursor.getColumnIndex("IdProducto")));
            producto.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            producto.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            producto.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            producto.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            producto.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            producto.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            producto.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            producto.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            producto.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            productos.add(producto);
        }
        this.close();
        cursor.close();
        return productos;
    }


    /**
     * Searches the visible products that lie in the subcategories under cat, matching cad anywhere
     * in Nombre or NombreCompleto.
     */
    public List<Producto> buscar(int cat, String cad) {

        List<Producto> lista = new ArrayList<>();
        // Wraps the text for LIKE, so "pop" becomes "%pop%"; SQLite's LIKE ignores case only for
        // ASCII letters.
        String lcadena = '%' + cad + '%';

        // Descendant ids are collected before open(), because getIdsSubcategorias ends with
        // close(), which would shut this method's connection. Only descendants are listed, not cat
        // itself: if cat 1 has children 2 and 3 and 2 has child 4, the filter becomes IN (2,4,3),
        // and a category with no children gives IN (), which matches nothing.
        String id = TextUtils.join(",", this.getIdsSubcategorias( cat ));
        String[] args = {lcadena, lcadena};

        this.open();

        Cursor cursor = this.database.query(
                "VIP_Producto", DBContract.Productos.COLUMNAS,
                "(Nombre LIKE ? OR NombreCompleto LIKE ? ) AND IdCategoria IN ("+ id +") AND EsVisible = 1",
                args,
                null, null, "Orden ASC");

        for( cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext() ) {
            Producto prod = new Producto();
            prod.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            prod.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            prod.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            prod.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            prod.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            prod.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            prod.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            prod.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            prod.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            prod.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);

            lista.add( prod );
        }

        this.close();

        cursor.close();

        return lista;

    }

    /**
     * Searches all visible products by name regardless of case and accents. The input passes
     * through StringUtils.normalizeRemoveAccents, while each column is lowercased and stripped of
     * accented letters in SQL, so both sides can be compared in plain form.
     */
    public List<Producto> buscar( String cad ) {
        List<Producto> lista = new ArrayList<>();
        String query;

        cad = StringUtils.normalizeRemoveAccents( cad );
        String lcadena = '%' + cad + '%';

        this.open();
        // Lowercase the column and strip accents so the search ignores them
        String replace = "replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace( lower(Nombre), '\u00e1','a'), '\u00e3','a'), '\u00e2','a'), '\u00e9','e'), '\u00ea','e'), '\u00ed','i'),'\u00f3','o') ,'\u00f5','o') ,'\u00f4','o'),'\u00fa','u'), '\u00e7','c')";
        // Same expression as the one above but over NombreCompleto; the two must apply the same
        // replacements or one column could match where the other does not.
        String replace2= "replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace( lower(NombreCompleto), '\u00e1','a'), '\u00e3','a'), '\u00e2','a'), '\u00e9','e'), '\u00ea','e'), '\u00ed','i'),'\u00f3','o') ,'\u00f5','o') ,'\u00f4','o'),'\u00fa','u'), '\u00e7','c')";
        // Wraps both expressions once more, so these replacements run after lower() and the eleven
        // above. A stored "CAFÉ" that lower() leaves as "cafÉ" becomes "cafe" here and matches an
        // input reduced to "cafe".
        replace = replaceMoreAccentsSql(replace);
        replace2 = replaceMoreAccentsSql(replace2);
            // Only column names and fixed literals are built into the SQL text; the search pattern
            // goes in through the two arguments, one per LIKE.
            query = "(" +
				replace + " LIKE ? OR " +
				replace2 + " LIKE ? ) AND " + "EsVisible" + " = 1";
        String[] args = {lcadena, lcadena};

        Cursor cursor = this.database.query(
                "VIP_Producto", DBContract.Productos.COLUMNAS, query,
                args,
                null, null, "Orden ASC");

        for( cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext() ) {
            Producto prod = new Producto();
            prod.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            prod.setIdCategoria(cursor.getInt(cursor.getColumnIndex("IdCategoria")));
            prod.setSku(cursor.getString(cursor.getColumnIndex("HOPK")));
            prod.setNombre(cursor.getString(cursor.getColumnIndex("Nombre")));
            prod.setNombreCompleto(cursor.getString(cursor.getColumnIndex("NombreCompleto")));
            prod.setDescripcion(cursor.getString(cursor.getColumnIndex("Descripcion")));
            prod.setImagen(cursor.getString(cursor.getColumnIndex("Imagen")));
            prod.setPrecio(cursor.getDouble(cursor.getColumnIndex("Precio")));
            prod.setOrden(cursor.getInt(cursor.getColumnIndex("Orden")));
            prod.setEsVisible(cursor.getInt(cursor.getColumnIndex("EsVisible")) == 1);
            lista.add( prod );
        }

        this.close();
        cursor.close();

        return lista;
    }

    /**
     * Wraps an SQL expression so uppercase accented letters, which lower() may leave as they are,
     * map as the Java normalization maps them: to plain letters where it strips the accent, else
     * to their lowercase form (so "\u00d1" matches the "\u00f1" the input keeps).
     */
    private static String replaceMoreAccentsSql(String expression) {
        // accented and plain are paired by index and must stay the same length, 24 each, or charAt
        // would throw. The first eleven letters lose their accent, and the other thirteen only
        // become lowercase.
        String accented = "\u00c1\u00c3\u00c2\u00c9\u00ca\u00cd\u00d3\u00d5\u00d4\u00da\u00c7"
                + "\u00c0\u00c4\u00c8\u00cb\u00cc\u00ce\u00cf\u00d2\u00d6\u00d9\u00db\u00dc\u00d1";
        String plain = "aaaeeiooouc"
                + "\u00e0\u00e4\u00e8\u00eb\u00ec\u00ee\u00ef\u00f2\u00f6\u00f9\u00fb\u00fc\u00f1";
        // Each pass wraps the whole expression, so the last pair (Ñ) ends up outermost and is
        // applied last. After the first pass an expression x reads replace(x, 'Á','a').
        for (int i = 0; i < accented.length(); i++) {
            expression = "replace(" + expression + ", '" + accented.charAt(i) + "','" + plain.charAt(i) + "')";
        }
        return expression;
    }

    /**
     * Returns the ids of every category below idPadre, depth first, with each child followed by
     * its own descendants. Children 2 and 3 of 1, with 4 under 2, give [2, 4, 3]. The list is
     * empty when idPadre has no children.
     */
    private List<Integer> getIdsSubcategorias(int idPadre) {
        List<Integer> resultado = new ArrayList<>();

        this.open();

        Cursor cursor = this.database.query("VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS,
                "IdPadre = ?", new String[]{Integer.toString(idPadre)}, null, null, "Orden ASC");
        // The recursive call opens and closes its own connection through the same field. Saving
        // the outer connection lets this loop keep reading its cursor and lets the close() below
        // release this level's connection instead of the already closed inner one.
        SQLiteDatabase outerDatabase = this.database;

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int idCategoria = cursor.getInt(cursor.getColumnIndex("Id"));
            resultado.add(idCategoria);
            List<Integer> subResultado = this.getIdsSubcategorias(idCategoria);
            this.database = outerDatabase;

            if( !subResultado.isEmpty() ) {
                resultado.addAll(subResultado);
            }
        }

        this.close();
        cursor.close();

        return resultado;
    }

    /**
     * Returns the Nombre of the category with this id, or "" when none exists; the loop keeps the
     * last matching row.
     */
    public String getNombreCategoriaProducto(int id) {
        String results = "";

        this.open();

        Cursor cursor = this.database.query("VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS,
                "Id = ?", new String[]{Integer.toString(id)}, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            results = cursor.getString(cursor.getColumnIndex("Nombre"));
        }

        this.close();
        cursor.close();

        return results;
    }

    /**
     * Same lookup as getNombreCategoriaProducto but returns Clave, with "" when the id is missing.
     */
    public String getClaveCategoriaProducto(int id) {
        String resultado = "";

        this.open();

        Cursor cursor = this.database.query("VIP_CategoriaProducto", DBContract.CategoriasProductos.COLUMNAS,
                "Id = ?", new String[]{Integer.toString(id)}, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            resultado =  cursor.getString(cursor.getColumnIndex("Clave"));
        }

        this.close();
        cursor.close();

        return resultado;
    }

    /**
     * Reads nothing from the database and always returns an empty string.
     */
    public String getVersion() {
        return "";
    }

    /**
     * Lists the cross-sell suggestions of a product in Orden order. Each names a suggested
     * product, a size and an ingredient with their names, and a price.
     */
    public List<CrossSaleModel> getSuggestions( int productId ){
        List<CrossSaleModel> crossSaleModels = new ArrayList<>();
        this.open();

        Cursor cursor = this.database.query("Sugerencia",
                DBContract.Suggestions.COLUMNAS,
                "IdProducto= ?", new String[]{ Integer.toString(productId ) }, null, null, "Orden ASC");

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            CrossSaleModel crossSaleModel = new CrossSaleModel();

            crossSaleModel.setSuggestionId( cursor.getInt(cursor.getColumnIndex("Id")) );
            crossSaleModel.setProductId( cursor.getInt(cursor.getColumnIndex("IdProducto")) );
            crossSaleModel.setProductSuggestionId(cursor.getInt(cursor.getColumnIndex("IdProductoSugerencia")));
            crossSaleModel.setSizeId( cursor.getInt(cursor.getColumnIndex("IdTamanio")) );
            crossSaleModel.setSizeName( cursor.getString(cursor.getColumnIndex("NombreTamanio")) );
            crossSaleModel.setIngredientId( cursor.getInt(cursor.getColumnIndex("IdIngrediente")) );
            crossSaleModel.setIngredientName( cursor.getString(cursor.getColumnIndex("NombreIngrediente")) );
            crossSaleModel.setOrder( cursor.getInt(cursor.getColumnIndex("Orden")) );
            // EsConfigurable becomes true only for the value 1; any other value counts as false.
            crossSaleModel.setConfigurable( cursor.getInt(cursor.getColumnIndex("EsConfigurable")) == 1 );
            crossSaleModel.setPrice( cursor.getDouble(cursor.getColumnIndex("Precio")) );

            crossSaleModels.add(crossSaleModel);
        }

        this.close();
        cursor.close();

        return crossSaleModels;
    }

    /**
     * Returns the ingredient and size entries stored for one suggestion id, in table order since
     * no ORDER BY is given.
     */
    public List<ConfigurableSuggestions> getConfigurableSuggestion( int suggestionId ){
        List<ConfigurableSuggestions> configurableSuggestions = new ArrayList<>();

        this.open();
        Cursor cursor = this.database.query( "SugerenciaConfiguracion",
                DBContract.ConfigurableSuggestions.COLUMNAS,
                "IdSugerencia= ?", new String[]{ Integer.toString(suggestionId ) }, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            ConfigurableSuggestions configurableSuggestionsItem = new ConfigurableSuggestions();

            configurableSuggestionsItem.setId( cursor.getInt(cursor.getColumnIndex("Id")) );
            configurableSuggestionsItem.setIngredientId( cursor.getInt(cursor.getColumnIndex("IdIngrediente")) );
            configurableSuggestionsItem.setIngredientName(cursor.getString(cursor.getColumnIndex("NombreIngrediente")));
            configurableSuggestionsItem.setSizeId( cursor.getInt(cursor.getColumnIndex("IdTamanio")) );
            configurableSuggestionsItem.setSizeName( cursor.getString(cursor.getColumnIndex("NombreTamanio")) );
            configurableSuggestionsItem.setSuggestionID(cursor.getInt(cursor.getColumnIndex("IdSugerencia")));
            configurableSuggestionsItem.setIngredientPrice(cursor.getDouble(cursor.getColumnIndex("PrecioIngrediente")));

            configurableSuggestions.add(configurableSuggestionsItem);
        }

        this.close();
        cursor.close();

        return configurableSuggestions;
    }

    /**
     * Looks up the combo price for a product with one upsold item identified by hopk. Returns 0.0
     * when no row matches; when several match, the last row read wins because each pass overwrites
     * comboPrice.
     */
    public double getComboPriceWithOneUpSelling( int idProduct, int hopk ){
        double comboPrice = 0.0d;

        String[] args = { Integer.toString(idProduct), Integer.toString(hopk)};

        this.open();
        Cursor cursor = this.database.query( "VIP_Combo_Upselling",
                DBContract.ComboUpSelling.COLUMNAS,
                "IdProducto = ? AND Hopk = ?",
                args, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            comboPrice = cursor.getDouble(cursor.getColumnIndex("Precio") );
        }

        this.close();
        cursor.close();

        return comboPrice;
    }

    public List<Integer> getHopkPadre( int idProduct ){
        List<Integer> hopkPadre = new ArrayList<>();

        // The column string is placed right after SELECT, producing SELECT DISTINCT HopkPadre; the
        // result column is still named HopkPadre, so getColumnIndex finds it below.
        String[] columns= {"DISTINCT HopkPadre"};

        this.open();

        Cursor cursor = this.database.query( "VIP_Combo_Upselling",
                columns,
                "IdProducto = ?",
                new String[] {Integer.toString(idProduct)},
                null,
                null,
                null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            hopkPadre.add(  cursor.getInt(cursor.getColumnIndex("HopkPadre") ) );
        }

        this.close();
        cursor.close();

        return  hopkPadre;
    }

    /**
     * Returns a combo's upsell price only when the row count equals sizeContainer. commaHopkChilds
     * is inserted into the SQL as is and must be a comma-separated list such as "101,102". With
     * sizeContainer 2 and both rows present, the last row's Precio is returned; with one row
     * found, the check fails and 0.0 is returned.
     */
    public double getComboUpSelling(int idProduct, int HopkPadre, String commaHopkChilds, int sizeContainer){
        double upSellingPirce = 0.0d;

        String[] args = {Integer.toString(idProduct), Integer.toString(HopkPadre)};

        this.open();

        Cursor cursor = this.database.query( "VIP_Combo_Upselling",
                null,
                "IdProducto = ? AND HopkPadre = ? AND Hopk in ( " + commaHopkChilds + " )",
                args,
                null,
                null,
                null);

        // getCount() runs the query fully, so the count is known before any row is read. With
        // sizeContainer 0 and no rows the check passes, but the loop does not run, so the result
        // is still 0.0.
        if( cursor.getCount() == sizeContainer ){
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                upSellingPirce = cursor.getDouble(cursor.getColumnIndex("Precio"));
            }
        }

        this.close();
        cursor.close();

        return upSellingPirce;
    }

    /**
     * Returns the names in statcColumns that the table really has, in their original order. The
     * LIMIT "0" query yields no rows, but the cursor still lists the table's columns, so
     * getColumnIndex is -1 only for missing ones. Because this opens and closes the shared
     * connection, callers run it before their own open().
     */
    private List<String> getCurrentColumns( final String tableName, final String[] statcColumns){
        this.open();
        Cursor cursor = this.database.query(tableName, null, null, null, null, null, null, "0");
        final List<String> columns = Arrays.stream(statcColumns)
                .filter( s -> cursor.getColumnIndex(s) != -1 )
                .collect(Collectors.toList());
        this.close();
        cursor.close();
        return columns;
    }

    /**
     * Reports whether the copied file opens and holds a queryable VIP_CategoriaProducto table. Any
     * exception from open() or the query gives false; the LIMIT "0" query reads no rows.
     */
    public boolean checkDatabaseConsistency() {
        try{
            this.open();
            Cursor cursor = this.database.query("VIP_CategoriaProducto", null, null, null, null, null, null, "0");
            this.close();
            cursor.close();
        }catch(Exception e){
            this.close();
            return false;
        }
        this.close();
        return true;
    }
}
