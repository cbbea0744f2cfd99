/*
 * Reads the combo, its categories and its up-sale sizes from the local database when created, and
 * builds the detail screen from them. It keeps a quantity between 1 and the maximum; that quantity
 * drives the buttons and is stored on the combo. Configuring starts the category flow through the
 * host ProductoActivity, and the finished selection returns in onActivityResult. agregarCombo then
 * saves the combo in Realm, pushes the new count to the cart listener, records the addition and
 * closes the activity with RESULT_OK.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.ComboSize;
import com.ia.alimentoscinepolis.ui.carrito.CarritoListener;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

/**
 * The detail of a combo. The combo's products are chosen one category at a time: the first here,
 * the rest in ProductosComboActivity, which answers (request code 1) with every product chosen.
 * The combo then goes into the cart with its products and the quantity set here, at most
 * "MaxQuantity" when that is given (the Monday combo bought with tickets).
 */
public class ComboFragment extends Fragment {

    /**
     * Only results with this code, RESULT_OK and non-null data are handled here; every other
     * result goes to super.
     */
    public static final int REQUEST_PRODUCTOS_COMBO = 1;

    /**
     * Used when the arguments give no MaxQuantity, or give zero or less.
     */
    private static final int MAX_QUANTITY_DEFAULT = 10;

    private DBHelper dbHelper;
    private Producto combo;
    private List<CategoriaCombo> categorias = new ArrayList<>();
    private List<ComboSize> comboSizes = new ArrayList<>();
    /**
     * Starts at 1, and setCantidad keeps it within 1..maxQuantity.
     */
    private int cantidad = 1;
    /**
     * Always at least 1: either a positive MaxQuantity argument or MAX_QUANTITY_DEFAULT.
     */
    private int maxQuantity;

    private TextView tvCantidad;
    private TextView tvPrecio;
    private Button btnMenos;
    private Button btnMas;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        // Missing arguments act as an empty Bundle, so IdProducto reads as 0 and the maximum falls
        // back to the default.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        int idProducto = arguments.getInt("IdProducto");
        // Example: MaxQuantity 2 caps the quantity at 2, while 0, a negative value or no value
        // gives 10.
        maxQuantity = arguments.getInt("MaxQuantity", 0) > 0 ? arguments.getInt("MaxQuantity") : MAX_QUANTITY_DEFAULT;
        // Later methods use combo without a null check, so getProducto must find this id.
        combo = dbHelper.getProducto(idProducto);
        combo.setCategoria(arguments.getString("Categoria"));
        combo.setSubcategoria(arguments.getString("Subcategoria"));
        // The category key is looked up from the product's category id, not taken from the
        // arguments.
        combo.setClaveCategoria(dbHelper.getClaveCategoriaProducto(combo.getIdCategoria()));
        // Zero, also the default when absent, keeps the database price.
        int precioProducto = arguments.getInt("PrecioProducto", 0);
        if (precioProducto > 0) {
            // The Monday combo is sold at the price the ticket purchase gave.
            combo.setPrecio((double) precioProducto);
        }
        // Both lists are read once here; the order of categorias decides which category
        // configurarCombo treats as first.
        categorias = dbHelper.getCategoriasCombo(idProducto);
        comboSizes = dbHelper.getUpSaleSizes(idProducto);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_combo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_combo_nombre)).setText(combo.getNombreCompleto());
        ((TextView) view.findViewById(R.id.tv_combo_descripcion)).setText(combo.getDescripcion());
        LinearLayout llCategorias = view.findViewById(R.id.ll_combo_categorias);
        for (CategoriaCombo categoria : categorias) {
            TextView tvCategoria = new TextView(getContext());
            // One text row per category, built in code and added in list order, filled with the
            // category's quantity and copy.
            tvCategoria.setText(String.format(getString(R.string.combo_categoria), categoria.getCantidad(), categoria.getCopy()));
            llCategorias.addView(tvCategoria);
        }

        ImageView imgCombo = view.findViewById(R.id.img_combo);
        // The image is set only under a ProductoActivity host; under any other host the image view
        // keeps its layout default.
        if (getActivity() instanceof ProductoActivity) {
            ProductoActivity activity = (ProductoActivity) getActivity();
            // A null claveCategoriaPadre is passed as an empty key, and the same generic image
            // serves as the placeholder while loading and as the fallback on a load error.
            int placeholder = activity.getImagenGenerica(activity.claveCategoriaPadre != null ? activity.claveCategoriaPadre : "");
            if (activity.urlProducto != null) {
                Glide.with(activity).load(activity.urlProducto.trim()).placeholder(placeholder).error(placeholder)
                        .fitCenter().into(imgCombo);
            } else {
                imgCombo.setImageResource(placeholder);
            }
        }

        tvCantidad = view.findViewById(R.id.tv_combo_cantidad);
        tvPrecio = view.findViewById(R.id.tv_combo_precio);
        btnMenos = view.findViewById(R.id.btn_combo_menos);
        btnMas = view.findViewById(R.id.btn_combo_mas);
        // The buttons do not check bounds themselves; setCantidad clamps, so for example 1 - 1 = 0
        // becomes 1.
        btnMenos.setOnClickListener(v -> setCantidad(cantidad - 1));
        btnMas.setOnClickListener(v -> setCantidad(cantidad + 1));
        view.findViewById(R.id.btn_combo_configurar).setOnClickListener(v -> configurarCombo());
        // Applies the starting quantity so the text, buttons and price agree before any click.
        setCantidad(cantidad);
    }

    private void setCantidad(int nuevaCantidad) {
        // Example with maxQuantity 10: 11 becomes 10 and 0 becomes 1.
        cantidad = Math.max(1, Math.min(nuevaCantidad, maxQuantity));
        tvCantidad.setText(Integer.toString(cantidad));
        btnMenos.setEnabled(cantidad > 1);
        // A disabled button is dimmed to half opacity: the minus button at 1, the plus button at
        // maxQuantity.
        btnMenos.setAlpha(cantidad > 1 ? 1f : 0.5f);
        btnMas.setEnabled(cantidad < maxQuantity);
        btnMas.setAlpha(cantidad < maxQuantity ? 1f : 0.5f);
        combo.setCantidad(cantidad);
        // The price text is built from combo.getPrecio alone; cantidad does not enter it.
        tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(combo.getPrecio())));
    }

    /**
     * Chooses the product of the first category (asking when it has several) and goes on with the
     * other categories in ProductosComboActivity. A combo without categories goes to the cart as it
     * is.
     */
    private void configurarCombo() {
        if (categorias.isEmpty()) {
            agregarCombo(new ArrayList<>());
            return;
        }
        final CategoriaCombo primera = categorias.get(0);
        // The remaining categories in order, passed on for the next screens; subList(1, size) is
        // empty when there is only one category.
        final List<CategoriaCombo> restantes = new ArrayList<>(categorias.subList(1, categorias.size()));
        final List<Producto> productos = dbHelper.getProductosCategoriaCombo(primera.getIdCategoriaCombo());
        if (productos.isEmpty()) {
            // An empty first category stops configuration with a message, and nothing goes to the
            // cart.
            DialogBuilder.showAlertDialogMessage(getString(R.string.combo_sin_productos), getString(R.string.accept), getActivity(), true);
        } else if (productos.size() == 1) {
            // A single product is taken without asking.
            startSeleccion(primera, productos.get(0), restantes);
        } else {
            List<String> nombres = new ArrayList<>();
            for (Producto producto : productos) {
                nombres.add(producto.getNombre());
            }
            // which indexes nombres, which was built in the same order as productos, so it picks
            // the matching product.
            DialogBuilder.showSelectorDialog(primera.getCopy(), nombres, getActivity(), true,
                    (dialog, which) -> startSeleccion(primera, productos.get(which), restantes));
        }
    }

    private void startSeleccion(CategoriaCombo categoria, Producto producto, List<CategoriaCombo> restantes) {
        ((ProductoActivity) getActivity()).startProductoComboSelection(categoria, producto, restantes, comboSizes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancel or missing data for request code 1 also goes to super, so the combo is added
        // only on a complete, successful answer.
        if (requestCode == REQUEST_PRODUCTOS_COMBO && resultCode == Activity.RESULT_OK && data != null) {
            List<Producto> seleccionados = (List<Producto>) data.getSerializableExtra("ProductosSeleccionados");
            // Leaving the product screens before the last category answers with fewer products
            // than categories: the combo is not complete yet.
            if (seleccionados != null && seleccionados.size() == categorias.size()) {
                agregarCombo(seleccionados);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void agregarCombo(List<Producto> productos) {
        for (Producto producto : productos) {
            // Each chosen product is flagged as part of a combo before saving; a combo without
            // categories saves an empty product list.
            producto.setFromCombo(true);
        }
        combo.setProductos(productos);
        combo.setCantidad(cantidad);
        // Saved with the current cantidad; the count sent to the cart listener is read after this
        // save.
        App.getInstance().getRealmHelper().saveProducto(combo);
        CarritoListener carritoListener = App.getInstance().getCarritoListener();
        // The listener is optional; without one, the count is not pushed but the combo is still
        // saved.
        if (carritoListener != null) {
            carritoListener.onCarritoUpdated(App.getInstance().getRealmHelper().getNumeroProductos());
        }
        // Both a stored preference and the result extra mark the addition, and the host activity
        // is then finished.
        App.getInstance().getPrefs().saveBoolean("ProductoAdded", true);
        Intent result = new Intent();
        result.putExtra("ProductoAdded", true);
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }
}
