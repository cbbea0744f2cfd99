/*
 * Navigates a category tree stored in the local DBHelper database by keeping the chosen path in a
 * deque: its top is the current category and its bottom is the top-level one. Every navigation
 * step (a tap, the title tap that goes back, a link from the arguments, a finished purchase)
 * changes that deque and then calls mostrarNivel, which redraws the list from it. The product and
 * cart screens are started for a result, and returning from either refreshes the cart count. Link
 * arguments are removed from the bundle once read, and the menu message is removed once shown.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.categorias.adapters.CategoriasAdapter;
import com.ia.alimentoscinepolis.ui.categorias.adapters.ProductosAdapter;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * The menu of the selected cinema, read from its catalogue database: the top categories, then the
 * subcategories or products of the category chosen, and a product opens its detail. The cart bar
 * shows how many products the cart holds and opens it. The arguments carry the ticket purchase the
 * food joins (passed on to the product and cart screens), a category ("category", by key) or
 * product ("product", by id) to open from a link, the deal product to open ("productId") and a
 * menu message to show once.
 */
public class CategoriasFragment extends Fragment implements CategoriasAdapter.OnCategoriaClick,
        ProductosAdapter.OnProductoClick {

    /**
     * Request codes that onActivityResult uses to tell the product screen and the cart screen
     * apart.
     */
    public static final int REQUEST_PRODUCTO = 200;
    public static final int REQUEST_CARRITO = 201;

    /**
     * Shows the food tab's tutorial the first time the menu opens.
     */
    public interface DialogTutorialInterface {
        void showTutorialAlimentos();
    }

    /**
     * The buyer gives up the food of a purchase with tickets and goes on with the tickets alone.
     */
    public interface CancelFoodsPurchasesListener {
        void onCancelFoodsPurchases();
    }

    /**
     * The host opens the cart itself.
     */
    public interface OpenShoppingCartListener {
        void openShoppingCart();
    }

    private DialogTutorialInterface tutorialInterface;
    private CancelFoodsPurchasesListener cancelFoodsPurchasesListener;
    private OpenShoppingCartListener openShoppingCartListener;

    private DBHelper dbHelper;
    private PreferencesHelper preferences;
    /**
     * Path from the root. push adds the chosen category at the head, so peek gives the current
     * category and peekLast the top-level one. An empty deque means the root menu.
     */
    private final Deque<Categoria> ruta = new ArrayDeque<>();

    private RecyclerView rvCategorias;
    private TextView tvTitulo;
    private TextView tvCarritoCantidad;
    private CategoriasAdapter categoriasAdapter;
    private ProductosAdapter productosAdapter;

    public void setTutorialInterface(DialogTutorialInterface tutorialInterface) {
        this.tutorialInterface = tutorialInterface;
    }

    public void setCancelFoodsPurchasesListener(CancelFoodsPurchasesListener cancelFoodsPurchasesListener) {
        this.cancelFoodsPurchasesListener = cancelFoodsPurchasesListener;
    }

    public void setOpenShoppingCartListener(OpenShoppingCartListener openShoppingCartListener) {
        this.openShoppingCartListener = openShoppingCartListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        preferences = App.getInstance().getPrefs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categorias, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvCategorias = view.findViewById(R.id.rv_categorias_alimentos);
        tvTitulo = view.findViewById(R.id.tv_categorias_titulo);
        tvCarritoCantidad = view.findViewById(R.id.tv_categorias_carrito_cantidad);
        Button btnCarrito = view.findViewById(R.id.btn_categorias_carrito);
        Button btnCancelar = view.findViewById(R.id.btn_categorias_cancelar);

        categoriasAdapter = new CategoriasAdapter(this);
        productosAdapter = new ProductosAdapter(this);
        tvTitulo.setOnClickListener(v -> subirNivel());
        btnCarrito.setOnClickListener(v -> abrirCarrito());
        // The cancel button is shown only for a purchase with tickets and food, and only when a
        // host listener was set before the view was created. The click lambda relies on that
        // listener being non-null.
        btnCancelar.setVisibility(getTipoCompra() == TipoCompra.BOLETOS_ALIMENTOS && cancelFoodsPurchasesListener != null
                ? View.VISIBLE : View.GONE);
        btnCancelar.setOnClickListener(v -> cancelFoodsPurchasesListener.onCancelFoodsPurchases());

        // The root level is drawn first so that a link opened next can replace it. The tutorial is
        // requested only while the KEY_INTRO_ALIMENTOS preference is false.
        mostrarNivel();
        abrirDesdeArgumentos();
        mostrarMensajeMenu();
        if (tutorialInterface != null && !preferences.getBoolean("KEY_INTRO_ALIMENTOS", false)) {
            tutorialInterface.showTutorialAlimentos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count each time the fragment resumes, picking up cart changes made while
        // it was not resumed.
        actualizarCarrito();
    }

    private Bundle getArgs() {
        // With no arguments, a fresh empty Bundle is returned on every call, so reads give
        // defaults and removes have no lasting effect.
        return getArguments() != null ? getArguments() : new Bundle();
    }

    private TipoCompra getTipoCompra() {
        TipoCompra tipoCompra = (TipoCompra) getArgs().getSerializable("TipoCompra");
        // A missing TipoCompra is treated as a food-only purchase.
        return tipoCompra != null ? tipoCompra : TipoCompra.ALIMENTOS;
    }

    /**
     * Shows the categories under the current one or, when it has none, its products.
     */
    private void mostrarNivel() {
        Categoria actual = ruta.peek();
        // Id 0 is the parent id of the top-level categories.
        int idPadre = actual != null ? actual.getId() : 0;
        List<Categoria> categorias = dbHelper.getCategorias(idPadre);
        if (actual == null) {
            Cinema cinema = preferences.getObject("CINEMA_SELECTED", Cinema.class);
            tvTitulo.setText(cinema != null ? cinema.getName() : getString(R.string.title_menu_alimentos));
        } else {
            tvTitulo.setText(String.format(getString(R.string.categoria_regresar), actual.getNombre()));
        }
        // The root always shows the category grid, even when it has no categories. A deeper
        // category with no children shows its products in a single-column list instead. That list
        // uses the root category's key to choose the fallback picture and the current category's
        // hidePrice flag.
        if (!categorias.isEmpty() || actual == null) {
            rvCategorias.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvCategorias.setAdapter(categoriasAdapter);
            categoriasAdapter.setCategorias(categorias);
        } else {
            rvCategorias.setLayoutManager(new LinearLayoutManager(getContext()));
            rvCategorias.setAdapter(productosAdapter);
            productosAdapter.setProductos(dbHelper.getProductos(actual.getId()), getRutaImagenes(),
                    CategoriasAdapter.getImagenGenerica(getCategoriaRaiz() != null ? getCategoriaRaiz().getClave() : null),
                    actual.isHidePrice());
        }
    }

    private void subirNivel() {
        // At the root, a title tap does nothing.
        if (!ruta.isEmpty()) {
            ruta.pop();
            mostrarNivel();
        }
    }

    /**
     * The top category of the current path.
     */
    private Categoria getCategoriaRaiz() {
        return ruta.peekLast();
    }

    @Override
    public void onCategoriaClick(Categoria categoria) {
        // Going down pushes the tapped category, and mostrarNivel then treats it as the current
        // one.
        ruta.push(categoria);
        mostrarNivel();
    }

    @Override
    public void onProductoClick(Producto producto) {
        abrirProducto(producto.getId(), producto.getNombreCompleto(), producto.getImagen());
    }

    private void abrirProducto(int idProducto, String nombre, String imagen) {
        Categoria raiz = getCategoriaRaiz();
        Categoria actual = ruta.peek();
        Intent intent = new Intent(getActivity(), ProductoActivity.class);
        intent.putExtra("IdProducto", idProducto);
        intent.putExtra("NombreProducto", nombre);
        // The detail image URL is the detail route joined with the trimmed image name. If either
        // part is missing it becomes empty; for example, a missing route yields just the image
        // name.
        intent.putExtra("UrlImagen", getRutaDetalle().concat(imagen != null ? imagen.trim() : ""));
        intent.putExtra("ClaveCatPadre", raiz != null && raiz.getClave() != null ? raiz.getClave() : "");
        intent.putExtra("NombreCatPadre", raiz != null ? raiz.getNombre() : "");
        intent.putExtra("NombreSubCategoria", actual != null ? actual.getNombre() : "");
        // The ticket purchase goes to the product screen under the lower-case key boletos, while
        // the cart receives it under Boletos.
        if (getArgs().getSerializable("Boletos") != null) {
            intent.putExtra("boletos", getArgs().getSerializable("Boletos"));
        }
        startActivityForResult(intent, REQUEST_PRODUCTO);
    }

    /**
     * A category given by key (a link) is opened along its path; a product given by id, or the
     * deal product, opens its detail.
     */
    private void abrirDesdeArgumentos() {
        String clave = getArgs().getString("category");
        // Each link key is removed once read, so recreating the view from the same arguments does
        // not open it again.
        getArgs().remove("category");
        if (clave != null && !clave.isEmpty()) {
            abrirCategoria(clave, 0);
        }
        String product = getArgs().getString("product");
        int productId = getArgs().getInt("productId", 0);
        getArgs().remove("product");
        getArgs().remove("productId");
        if (product != null && !product.isEmpty()) {
            try {
                // A product string overrides productId. Text that is not an integer, such as abc,
                // gives 0, and then nothing opens.
                productId = Integer.parseInt(product.trim());
            } catch (NumberFormatException e) {
                productId = 0;
            }
        }
        if (productId > 0) {
            Producto producto = dbHelper.getProducto(productId);
            // A returned product with id 0 is taken as not found.
            if (producto.getId() != 0) {
                abrirProducto(producto.getId(), producto.getNombreCompleto(), producto.getImagen());
            }
        }
    }

    /**
     * Depth-first search for a category key that leaves ruta holding the path to the match. Each
     * candidate is pushed before its subtree is searched, and popped if neither it nor any
     * descendant matches. Example: for key cafe under top category A with id 5, the search pushes
     * A, searches getCategorias(5), pushes cafe and matches, leaving cafe on top and A at the
     * bottom. Only the outermost call, with idPadre 0, redraws, and an unknown key leaves ruta as
     * it was.
     */
    private boolean abrirCategoria(String clave, int idPadre) {
        for (Categoria categoria : dbHelper.getCategorias(idPadre)) {
            ruta.push(categoria);
            if (clave.equals(categoria.getClave()) || abrirCategoria(clave, categoria.getId())) {
                if (idPadre == 0) {
                    mostrarNivel();
                }
                return true;
            }
            ruta.pop();
        }
        return false;
    }

    private void mostrarMensajeMenu() {
        String mensaje = getArgs().getString("messageMenuAlimentos");
        if (mensaje != null && !mensaje.trim().isEmpty()) {
            String titulo = getArgs().getString("titleMenuAlimentos", "");
            DialogBuilder.showAlertDialogTittleMessage(titulo, mensaje, getString(R.string.accept), getActivity(), true);
            // Removed only after it has been shown, so the message appears once per arguments
            // bundle.
            getArgs().remove("messageMenuAlimentos");
        }
    }

    private void actualizarCarrito() {
        int cantidad = App.getInstance().getNumeroProductosEnCarrito();
        // The plural resource takes the count twice: once to pick the plural form and once as the
        // format argument. For example, 1 selects the singular form.
        tvCarritoCantidad.setText(getResources().getQuantityString(R.plurals.productos_en_carrito, cantidad, cantidad));
    }

    private void abrirCarrito() {
        // A host that handles the cart itself takes precedence, and the cart activity is not
        // started.
        if (openShoppingCartListener != null) {
            openShoppingCartListener.openShoppingCart();
            return;
        }
        Intent intent = new Intent(getActivity(), CarritoActivity.class);
        intent.putExtra("TipoCompra", getTipoCompra());
        Bundle args = getArgs();
        // Only the purchase extras present in the arguments are copied to the cart activity.
        for (String key : new String[]{"Boletos", "tickets_details", "BoletosComprados", "Concessions"}) {
            if (args.getSerializable(key) != null) {
                intent.putExtra(key, args.getSerializable(key));
            }
        }
        startActivityForResult(intent, REQUEST_CARRITO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code refreshes the count whatever the result code. Only a successful cart
        // result also resets the path.
        if (requestCode == REQUEST_PRODUCTO || requestCode == REQUEST_CARRITO) {
            actualizarCarrito();
            if (requestCode == REQUEST_CARRITO && resultCode == Activity.RESULT_OK) {
                // The purchase ended: the menu starts again from the top.
                ruta.clear();
                mostrarNivel();
            }
        }
    }

    private String getRutaImagenes() {
        return getRuta(getString(R.string.producto_thumb));
    }

    private String getRutaDetalle() {
        return getRuta(getString(R.string.producto_detalle));
    }

    /**
     * Returns the URL of the first route whose key equals the given resource string and whose URL
     * is non-null. Returns an empty string when there are no routes or none match.
     */
    private String getRuta(String key) {
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            for (Route route : routes) {
                if (key.equals(route.getKey()) && route.getUrl() != null) {
                    return route.getUrl();
                }
            }
        }
        return "";
    }
}
