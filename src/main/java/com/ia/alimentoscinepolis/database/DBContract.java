/*
 * Holds one table's column names per nested class, each as a COLUMNAS array of case-sensitive
 * names spelled exactly as the database declares them. The outer class only groups these lists.
 */
package com.ia.alimentoscinepolis.database;

/**
 * Columns DBHelper reads from the tables of the catalogue database.
 */
public final class DBContract {

    /**
     * Private so the contract is never instantiated; only its static arrays are meant to be used.
     */
    private DBContract() {
    }

    public static final class CategoriasProductos {
        /**
         * MostrarImagen and OcultarPrecio are numeric flags; Categoria treats each as true only
         * when it equals 1.
         */
        public static final String[] COLUMNAS = {"Id", "IdPadre", "Nombre", "Orden", "Clave", "Imagen",
                "MostrarImagen", "TipoTamanio", "OcultarPrecio"};
    }

    public static final class Productos {
        public static final String[] COLUMNAS = {"Id", "IdCategoria", "HOPK", "Nombre", "NombreCompleto",
                "Descripcion", "Imagen", "Precio", "Orden", "EsVisible", "TieneSugerencia", "TieneSugerenciaCombo"};
    }

    public static final class Suggestions {
        public static final String[] COLUMNAS = {"Id", "IdProducto", "IdProductoSugerencia", "IdTamanio",
                "NombreTamanio", "IdIngrediente", "NombreIngrediente", "Orden", "EsConfigurable", "Precio"};
    }

    public static final class ConfigurableSuggestions {
        public static final String[] COLUMNAS = {"Id", "IdSugerencia", "IdIngrediente", "NombreIngrediente",
                "PrecioIngrediente", "IdTamanio", "NombreTamanio"};
    }

    public static final class ComboUpSelling {
        /**
         * Unlike the other lists, this one has no Id column.
         */
        public static final String[] COLUMNAS = {"IdProducto", "HopkPadre", "Hopk", "Precio"};
    }
}
