/*
 * Walks the user through choosing one product per remaining combo category, starting with the
 * product passed in the intent. Each product appears in a ProductoComboFragmen. Every call to
 * agregarProductoACombo either shows the next category's product on a new back-stack entry or
 * returns the collected list. The list goes back as "ProductosSeleccionados" with RESULT_OK once
 * the back-stack depth equals the number of remaining categories. Back-stack depth therefore
 * serves as the index into categoriasRestantes. The selected list is saved in the instance state,
 * so it survives recreation.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.ComboSize;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoComboFragmen;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;

import rx.Observable;

/**
 * {@link AppCompatActivity} que muestra los producto de las categorias de combo
 */
public class ProductosComboActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    private DBHelper dbHelper;

    /**
     * Must be non-null: onCreate reads its image, and the first fragment is built from its id.
     */
    private Producto firstProduct;
    private int firstIdCategoriaCombo;

    /**
     * Indexed by the current back-stack depth; it must be non-null before agregarProductoACombo
     * runs.
     */
    private List<CategoriaCombo> categoriasRestantes;
    private List<ComboSize> comboSizes;
    /**
     * Products in the order they were confirmed; this is the list returned to the caller.
     */
    private List<Producto> productosSeleccionados;
    public String claveCategoriaPadre;
    public String urlProducto;
    private int productQuantity;

    /**
     * Inicio de Actividad
     *
     * @param savedInstanceState Bundle de donde se obtiene información previa
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_producto);
        ButterKnife.bind(this);

        // Uses the application context, so the helper holds no reference to this activity.
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());

        productosSeleccionados = new ArrayList<>();
        // Restores selections made before the activity was recreated; otherwise the list starts
        // empty.
        if (savedInstanceState != null && savedInstanceState.getSerializable("ProductosSeleccionados") != null) {
            productosSeleccionados = (List<Producto>) savedInstanceState.getSerializable("ProductosSeleccionados");
        }

        claveCategoriaPadre = getIntent().getStringExtra("ClaveCatPadre");
        firstProduct = (Producto) getIntent().getSerializableExtra("Producto");
        firstIdCategoriaCombo = getIntent().getIntExtra("IdCategoriaCombo", 0);
        productQuantity = getIntent().getIntExtra("ProductQuantity", 0);
        categoriasRestantes = (List<CategoriaCombo>) getIntent().getSerializableExtra("CategoriasRestantes");
        comboSizes = (List<ComboSize>) getIntent().getSerializableExtra("ComboSizes");
        // Route prefix plus the trimmed image name. When no single matching route exists the
        // prefix is "", so " a.png " becomes just "a.png".
        urlProducto = getPathDetail().concat(firstProduct.getImagen().trim());
        setUpToolBar();
        // On recreation the FragmentManager restores the container and back stack itself; adding
        // again would stack a second fragment.
        if (savedInstanceState == null) {
            setUpDetalleProducto();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets app-wide code reach whichever activity is in front.
        App.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists selections so the restore in onCreate can recover them.
        outState.putSerializable("ProductosSeleccionados", (Serializable) productosSeleccionados);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up arrow shares the back behaviour below.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never pops the fragment stack; it returns whatever has been selected so far,
        // possibly an empty list, as RESULT_OK.
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProductosSeleccionados", (Serializable) productosSeleccionados);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Callback de resultado de otra actividad externa
     *
     * @param requestCode Codigo de petición
     * @param resultCode  Código de respuesta
     * @param data        Información contenida del resultado
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the container holds a ProductoFragment or ComboFragment;
        // any other fragment gets the framework's default dispatch.
        if (getCurrentFragment() instanceof ProductoFragment) {
            this.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else if (getCurrentFragment() instanceof ComboFragment) {
            this.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Callback de acción del usuario
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every user interaction resets the app-wide inactivity timer.
        App.getInstance().refreshUserInactivityTimer();
    }

    public void setCurrentTitle(String title) {
    }

    /**
     * Obtener la instancia del fragment actual
     *
     * @return Fragmento actual de la actividad
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Configuración inicial de toolbar
     */
    private void setUpToolBar() {
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_backward);
    }

    /**
     * Configuración inicial producto
     *
     * @param urlProducto Url donde se encuentra la imagen del producto
     */
    private void setUpProducto(String urlProducto) {
        // Only stores the URL; nothing in this screen redraws from it here.
        this.urlProducto = urlProducto;
    }

    /**
     * Configuración inicial del detalle del producto
     */
    private void setUpDetalleProducto() {
        Fragment fragment;
        // First product, category and quantity come straight from the intent.
        fragment = getSimpleDetalleProducto(firstProduct, firstIdCategoriaCombo, productQuantity);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added without a back-stack entry, so the depth stays 0 while the first product is shown.
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Visualizar el siguiente fragment
     *
     * @param fragment Nuevo fragmento para agregar transición
     */
    public void startNextFragment(Fragment fragment) {
        // replace plus addToBackStack raises the back-stack count by one, which
        // agregarProductoACombo reads as the next category index. commitAllowingStateLoss lets
        // this run from a dialog callback even after state was saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Obtener el fragment para producto sencillo
     *
     * @return {@link Fragment} para ir
     */
    private Fragment getSimpleDetalleProducto(Producto producto, int idCategoriaCombo, int cantidad) {
        // Setup fragment
        ProductoComboFragmen fragment = new ProductoComboFragmen();
        Bundle arguments = new Bundle();
        // ProductQuantity is stored with putSerializable, so it travels as a boxed Integer rather
        // than an int.
        arguments.putInt("IdProducto", producto.getId());
        arguments.putInt("IdCategoriaCombo", idCategoriaCombo);
        arguments.putSerializable("ComboSizes", (Serializable) comboSizes);
        arguments.putSerializable("ProductQuantity", cantidad);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Obtener el recurso grafico de cada categoria para la imagen
     *
     * @param categoriaPadre Clave de la Categoria padre correspondiente
     * @return Recurso del drawable correspondiente
     */
    public int getImagenGenerica(String categoriaPadre) {

        // Same mapping as in ProductoActivity; a null key throws, and unknown keys fall back to
        // icon_clasicos.
        switch (categoriaPadre) {
            case "bar":
                return R.drawable.icon_bar;
            case "baguis":
                return R.drawable.icon_bagui;
            case "combos-alimentos":
                return R.drawable.icon_combo;
            case "cafe":
                return R.drawable.icon_cafe;
            case "clasicos":
                return R.drawable.icon_clasicos;
            case "crepas":
                return R.drawable.icon_crepa;
            case "snacks":
                return R.drawable.icon_snacks;
            case "dulceria":
                return R.drawable.icon_dulceria;
            case "ensaladas":
                return R.drawable.icon_ensalada;
            case "frappes":
                return R.drawable.icon_frappe_smoothie;
            case "sushi":
                return R.drawable.icon_sushi;
            case "reposteria":
                return R.drawable.icon_reposteria;
            default:
                return R.drawable.icon_clasicos;
        }
    }

    /**
     * Agregar el producto seleccionado por el usuario al combo
     *
     * @param producto          Producto seleccionado
     * @param idCategoriaCombo  ID de la categoria de combo a la que pertenece
     */
    public void agregarProductoACombo(Producto producto, int idCategoriaCombo) {
        // Example with two remaining categories: depth 0 shows category 0, depth 1 shows category
        // 1, and at depth 2 the third product is added and the list of three returns.
        if (getNumberOfFragments() == categoriasRestantes.size()) {
            productosSeleccionados.add(producto);
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ProductosSeleccionados", (Serializable) productosSeleccionados);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            configureNextProduct(producto);
        }
    }

    /**
     * Configuración para obtener la siguiente información de producto o combo
     *
     * @param producto Producto seleccionado anteriormente
     */
    private void configureNextProduct(final Producto producto) {
        // Expands the app bar so the next product's header is visible again.
        appBarLayout.setExpanded(true);

        // The current depth picks the next category, and the database supplies that category's
        // products.
        final CategoriaCombo categoriaCombo = categoriasRestantes.get(getNumberOfFragments());
        final List<Producto> productos = dbHelper.getProductosCategoriaCombo(categoriaCombo.getIdCategoriaCombo());

        // With several candidates the user must choose one from a dialog.
        if (productos.size() > 1) {
            List<String> itemNames = new ArrayList<>();
            for (Producto item : productos) {
                itemNames.add(item.getNombre());
            }

            DialogBuilder.SelectAlertAction selectAlertAction = new DialogBuilder.SelectAlertAction() {
                @Override
                public void onSelect(DialogInterface dialog, int which) {
                    // The previous product is added only inside onSelect, so if nothing is chosen
                    // the list and stack stay unchanged.
                    productosSeleccionados.add(producto);

                    Producto productoSeleccionado = productos.get(which);
                    setUpProducto(getPathDetail().concat(productoSeleccionado.getImagen().trim()));
                    startNextFragment(getSimpleDetalleProducto(productoSeleccionado, categoriaCombo.getIdCategoriaCombo(), categoriaCombo.getCantidad()));
                }
            };
            DialogBuilder.showSelectorDialog(
                    categoriaCombo.getCopy(),
                    itemNames,
                    this,
                    true,
                    selectAlertAction);
        } else {
            // With one candidate it is shown directly. With none, the product is still added but
            // no fragment is pushed, so the depth and next index stay the same.
            productosSeleccionados.add(producto);
            Producto productoSeleccionado;
            if (!productos.isEmpty()) {
                productoSeleccionado = productos.get(0);
                setUpProducto(getPathDetail().concat(productoSeleccionado.getImagen().trim()));
                startNextFragment(getSimpleDetalleProducto(productoSeleccionado, categoriaCombo.getIdCategoriaCombo(), categoriaCombo.getCantidad()));
            }
        }
    }

    /**
     * Obtiene el numero de fragmentos
     *
     * @return Numero de fragmentos de la actividad
     */
    private int getNumberOfFragments() {
        // Counts only entries pushed by startNextFragment; the initial fragment is not on the
        // stack.
        return getSupportFragmentManager().getBackStackEntryCount();
    }


    /**
     * Obtener el path de key para producto detalle
     *
     * @return {@link String} url path
     */
    private String getPathDetail() {
        // Returns the URL of the route whose key equals the producto_detalle string, only when
        // exactly one matches; zero or several matches yield "".
        List<Route> routeList = App.getInstance().getRoutes();
        if (routeList != null) {
            List<Route> routes = new ArrayList<>();
            // Observable.from over a list with no scheduler emits synchronously, so routes is
            // filled before its size is checked.
            Observable.from(routeList)
                    .filter(route -> route.getKey().equals(getString(R.string.producto_detalle)))
                    .subscribe(routes::add);
            if (routes.size() == 1) {
                return routes.get(0).getUrl();
            }
        }
        return "";
    }
}
