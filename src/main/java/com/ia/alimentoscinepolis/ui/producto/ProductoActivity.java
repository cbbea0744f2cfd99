/*
 * Shows the detail screen for one food item. onCreate copies the launching intent's extras into
 * fields and asks the local database whether the product id is a combo. It then adds either a
 * ComboFragment or a ProductoFragment to the container. Those fragments call back into
 * startProductoComboSelection and startSugerencias to open child screens for a result.
 * onActivityResult either forwards that result to the current fragment or closes this activity and
 * passes a result code up to its caller. On back navigation and session expiry, the
 * "KEY_IS_COMBO_LUNES" preference and the session callbacks decide whether an "EndSession" extra
 * goes back with the result.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.ComboSize;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.CrossSaleActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.SessionTimerListener;
import mx.com.ia.cinepolis.core.models.Tamanio;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.responses.deals.Deal;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.utils.DateUtil;

/**
 * Actividad principal de productos
 * <p>
 * Contenedor de
 * <ol>
 * <li>{@link ProductoFragment}</li>
 * <li>{@link ComboFragment}</li>
 * </ol>
 */
public class ProductoActivity extends AppCompatActivity implements ProductoFragment.OnProductChanged, SessionTimerListener {

    /**
     * Result code sent to the caller when the user leaves while the "KEY_IS_COMBO_LUNES"
     * preference is true. It is also recognized when the combo child screen reports it back.
     */
    public static int RESULT_BACK_COMBO_LUNES = 4512;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then; setUpToolBar and the
     * navigation icon call must run after binding.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private DBHelper dbHelper;

    private int idProducto;
    /**
     * Forwarded as "ClaveCatPadre" to ProductosComboActivity; it is null when the launching intent
     * lacks that extra.
     */
    public String claveCategoriaPadre;
    private int idCategoriaCombo;
    /**
     * Read from the "totalPriceComboLunes" extra and handed to ComboFragment as "PrecioProducto";
     * it is 0 when absent.
     */
    private int precioProducto;
    private String nombreProducto;
    /**
     * Image URL from the "UrlImagen" extra, public so holders of this activity can read it.
     */
    public String urlProducto;

    private String nombreCategoria;
    private String nombreSubcategoria;
    /**
     * Ticket purchase data; when present, getDelivery builds cinema, movie, showtime and seat
     * details from it.
     */
    private Boletos boletos;
    private AppDynamics appDynamics;
    private int maxQuantity;
    private Deal deal;
    /**
     * Last size list reported by ProductoFragment through updatedSizePrice; it stays null until
     * the fragment calls back.
     */
    private List<Tamanio> productSizes;
    private Deal movieFestivalDeal;
    /**
     * Assigned from getBooleanExtra with a false default, so after onCreate it holds a value even
     * if the extra is missing.
     */
    private Boolean fromBanner = false;

    /**
     * Callback inicial para la actividad
     *
     * @param savedInstanceState Bundle que contiene información de estados previos
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_producto);

        ButterKnife.bind(this);

        // Extras are read before setUpDetalleProducto because the fragment arguments are built
        // from these fields. Missing ints default to 0, and missing strings and serializables come
        // back null.
        idProducto = getIntent().getIntExtra("IdProducto", 0);
        nombreProducto = getIntent().getStringExtra("NombreProducto");
        urlProducto = getIntent().getStringExtra("UrlImagen");
        claveCategoriaPadre = getIntent().getStringExtra("ClaveCatPadre");
        idCategoriaCombo = getIntent().getIntExtra("IdCategoriaCombo", 0);
        nombreCategoria = getIntent().getStringExtra("NombreCatPadre");
        nombreSubcategoria = getIntent().getStringExtra("NombreSubCategoria");
        precioProducto = getIntent().getIntExtra("totalPriceComboLunes", 0);
        maxQuantity = getIntent().getIntExtra("MaxQuantity", 0);
        boletos = (Boletos) getIntent().getSerializableExtra("boletos");
        appDynamics = (AppDynamics) getIntent().getSerializableExtra("AppDynamics");
        deal = (Deal) getIntent().getSerializableExtra("Deal");
        movieFestivalDeal = (Deal) getIntent().getSerializableExtra("MovieFestivalDeal");
        fromBanner = getIntent().getBooleanExtra("FromBanner", false);

        // Must exist before setUpDetalleProducto, which queries isCombo on it.
        dbHelper = new DBHelper(this);
        setUpToolBar();
        setUpProducto();
        setUpDetalleProducto();
        // Replaces the toolbar's navigation icon with the custom back arrow once the action bar is
        // configured.
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_backward);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the session listener every time it comes to the front, so
        // refreshSession, cancelSession and onSessionEnd below are invoked on it.
        App.getInstance().setSessionListener(this, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow mirrors onBackPressed. With the preference true, the caller gets
        // code 4512 plus EndSession=true. With it false, no result is set, so Android delivers
        // RESULT_CANCELED with no data.
        if (id == android.R.id.home) {
            boolean isComboLunes = App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES", false);
            if (isComboLunes) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("EndSession", true);
                setResult(ProductoActivity.RESULT_BACK_COMBO_LUNES, resultIntent);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        // How a child result is handled depends on which fragment currently occupies the
        // container.
        if (getCurrentFragment() instanceof ProductoFragment) {
            // A suggestions result that arrives with no session started is passed straight up
            // under the same code and this screen closes; anything else goes to the fragment.
            if (requestCode == ProductoFragment.SUGERENCIAS_INTENT && !App.getInstance().isSessionStarted()) {
                setResult(ProductoFragment.SUGERENCIAS_INTENT, data);
                finish();
            } else {
                this.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (getCurrentFragment() instanceof ComboFragment) {
            // For request code 100, the result code decides whether and how this activity closes.
            if (requestCode == 100) {
                if (resultCode == RESULT_CANCELED) {
                    // getBooleanExtra defaults to true, so non-null data without the extra still
                    // ends the session. Null data, or EndSession=false, leaves this screen open.
                    if (data != null && data.getBooleanExtra("EndSession", true)) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("EndSession", true);
                        setResult(RESULT_CANCELED, resultIntent);
                        finish();
                    }
                } else if (resultCode == RESULT_BACK_COMBO_LUNES) {
                    // Same rule as the cancel branch, but the caller receives code 4512 instead of
                    // RESULT_CANCELED.
                    if (data != null && data.getBooleanExtra("EndSession", true)) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("EndSession", true);
                        setResult(RESULT_BACK_COMBO_LUNES, resultIntent);
                        finish();
                    }
                } else {
                    // Any other code, for example RESULT_OK, relays the data unchanged as
                    // RESULT_OK and closes.
                    setResult(RESULT_OK, data);
                    finish();
                }
            } else if (requestCode == ProductoFragment.SUGERENCIAS_INTENT) {
                setResult(ProductoFragment.SUGERENCIAS_INTENT, data);
                finish();
            } else {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // No known fragment in the container, so the framework's default dispatch applies.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Callback de acción del usuario
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event resets the app-wide inactivity timer, postponing onSessionEnd.
        App.getInstance().refreshUserInactivityTimer();
    }

    /**
     * Obtener la instancia del fragment actual
     *
     * @return Fragmento actual de la actividad
     */
    public Fragment getCurrentFragment() {
        // Returns null before the transaction in setUpDetalleProducto has executed, in which case
        // onActivityResult takes the default branch.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Configuración inicial de toolbar
     */
    private void setUpToolBar() {
        setSupportActionBar(mToolbar);

        // getSupportActionBar can return null; the guard avoids a crash when no action bar is
        // installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Configuración inicial producto
     */
    private void setUpProducto() {
    }

    /**
     * Configuración inicial del detalle del producto
     */
    private void setUpDetalleProducto() {
        Fragment fragment;
        // The database, not the intent, decides the fragment type for this product id.
        if (dbHelper.isCombo(idProducto)) {
            fragment = getDetalleProductoCombo();
        } else {
            fragment = getSimpleDetalleProducto();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Obtener el fragment para producto sencillo
     *
     * @return {@link Fragment} para ir
     */
    private Fragment getSimpleDetalleProducto() {
        // Setup fragment
        ProductoFragment fragment = new ProductoFragment();
        // Registers this activity so updatedSizePrice receives the fragment's size list.
        fragment.setOnProductSizePriceChanged(this);
        Bundle arguments = new Bundle();
        arguments.putInt("IdProducto", idProducto);
        arguments.putInt("IdCategoriaCombo", idCategoriaCombo);
        arguments.putString("Categoria", nombreCategoria);
        arguments.putString("Subcategoria", nombreSubcategoria);
        arguments.putSerializable("Deal", deal);
        arguments.putSerializable("MovieFestivalDeal", movieFestivalDeal);
        arguments.putBoolean("FromBanner", fromBanner);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Obtención de Combos
     *
     * @return Fragment a utilizar
     */
    private Fragment getDetalleProductoCombo() {
        ComboFragment fragment = new ComboFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("IdProducto", idProducto);
        arguments.putString("Categoria", nombreCategoria);
        arguments.putString("Subcategoria", nombreSubcategoria);
        arguments.putInt("PrecioProducto", precioProducto);
        arguments.putInt("MaxQuantity", maxQuantity);
        arguments.putSerializable("Boletos", boletos);
        // The Delivery is computed once, here, from the boletos field as it stands at fragment
        // creation.
        arguments.putSerializable("Delivery", getDelivery());
        arguments.putSerializable("AppDynamics", appDynamics);
        arguments.putSerializable("MovieFestivalDeal", movieFestivalDeal);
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

        // categoriaPadre must be non-null, since switching on a null String throws
        // NullPointerException. Unknown keys, for example "pizza", fall back to icon_clasicos.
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
     * Inicio de actividad de seleccion de Combos
     *
     * @param categoriaCombo      El combo para establecer los productos
     * @param productoSeleccionado El productoSeleccionado para combo
     * @param categorias          Las categorías sobrantes
     * @param productSizes Lista de tamaños de producto
     */
    public void startProductoComboSelection(CategoriaCombo categoriaCombo, Producto productoSeleccionado, List<CategoriaCombo> categorias, List<ComboSize> productSizes) {
        // These extra keys match the ones ProductosComboActivity reads in onCreate. Both lists are
        // cast to Serializable, so passing a list type that is not Serializable throws
        // ClassCastException.
        Intent intent = new Intent(this, ProductosComboActivity.class);
        intent.putExtra("ClaveCatPadre", claveCategoriaPadre);
        intent.putExtra("Producto", productoSeleccionado);
        intent.putExtra("IdCategoriaCombo", categoriaCombo.getIdCategoriaCombo());
        intent.putExtra("CategoriasRestantes", (Serializable) categorias);
        intent.putExtra("ComboSizes", (Serializable) productSizes);
        intent.putExtra("ProductQuantity", categoriaCombo.getCantidad());
        // The reply is handled by the ComboFragment branch of onActivityResult while that fragment
        // is shown.
        startActivityForResult(intent, ComboFragment.REQUEST_PRODUCTOS_COMBO);
    }

    /**
     * Inicio de actividad de sugerencias
     *
     * @param productoPrincipal        Producto principal seleccionado para obtener suegrencia
     * @param productosSugeridos Lista de productos sugeridos en carrusel
     */
    public void startSugerencias(Producto productoPrincipal, List<Producto> productosSugeridos) {
        Intent intent = new Intent(this, CrossSaleActivity.class);
        intent.putExtra("productSelected", productoPrincipal);
        intent.putExtra("productSuggestion", (Serializable) productosSugeridos);
        // The reply comes back under SUGERENCIAS_INTENT and is handled by the suggestions rules in
        // onActivityResult.
        startActivityForResult(intent, ProductoFragment.SUGERENCIAS_INTENT);
    }

    /**
     * Callback de evento de presionar el boton volver
     */
    @Override
    public void onBackPressed() {
        // Sets the same result as the toolbar up arrow before the default back handling closes the
        // screen.
        boolean isComboLunes = App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES", false);
        if (isComboLunes) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("EndSession", true);
            setResult(ProductoActivity.RESULT_BACK_COMBO_LUNES, resultIntent);
        }
        // Finishes the activity, delivering whatever result was set just above.
        super.onBackPressed();
    }

    /**
     * Renueva la sesion del usuario
     */
    @Override
    public void refreshSession() {
        // Invoked by the session machinery to extend the purchase session timer.
        App.getInstance().restartSessionTimer();
    }

    /**
     * Cancela la sesión y regresa al resultado
     */
    @Override
    public void cancelSession() {
        // Caller receives RESULT_CANCELED with EndSession=true, the same contract as onSessionEnd.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("EndSession", true);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Establece el resultado de la sesion terminada
     */
    @Override
    public void onSessionEnd() {
        // End session
        Intent resultIntent = new Intent();
        // Reports the session as ended so the caller can unwind its own flow.
        resultIntent.putExtra("EndSession", true);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    @Override
    public void cancelSessionOnPurchaseError() {

    }


    @Override
    public void updatedSizePrice(List<Tamanio> productSizes) {
        // Keeps the caller's list reference rather than a copy.
        this.productSizes = productSizes;
    }

    /**
     * Actualizar los precios en caso de cambios de Ingredientes Extra
     *
     * @param producto El producto para actualizar los precios
     */
    private void updateExtraPrice(Producto producto) {
        // Copies price and ingredient price index by index from productSizes, so both lists must
        // share the same order. For example, with 3 product sizes and 2 stored entries nothing
        // changes; a null or empty stored list also leaves prices untouched.
        int sizesAvailable = producto.getTamanios().size();
        if (productSizes != null && !productSizes.isEmpty() && sizesAvailable == productSizes.size()) {
            for (int i = 0; i < sizesAvailable; i++) {
                Double precioIngredienteCal = productSizes.get(i).getPrecioIngrediente();
                Double precioTamanioCal = productSizes.get(i).getPrecio();
                producto.getTamanios().get(i).setPrecio(precioTamanioCal);
                producto.getTamanios().get(i).setPrecioIngrediente(precioIngredienteCal);
            }
        }
    }

    /**
     * Obtención de delivery con datos del usuario para compra de alimentos
     *
     * @return {@link Delivery}
     */
    private Delivery getDelivery() {
        // Fields stay unset when there are no tickets.
        Delivery delivery = new Delivery();

        if (boletos != null) {
            delivery.setIdCinema(boletos.getIdVistaComplejo());
            delivery.setNombreCinema(boletos.getComplejo());
            delivery.setIdPelicula(Integer.toString(boletos.getPelicula().getId()));
            delivery.setNombrePelicula(boletos.getPelicula().getNombrePelicula());
            delivery.setIdFuncion(boletos.getDetalleFuncion().getIdFuncion());
            delivery.setHoraFuncion(DateUtil.toDateShowTime(boletos.getDetalleFuncion().getFechaHora()));
            delivery.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
            delivery.setPoster(boletos.getPelicula().getPoster());
            // Only the first seat of a comma-separated list is kept, so "F7,F8" yields "F7". An
            // empty seat string sets no seat.
            if (!boletos.getAsientos().isEmpty()) {
                List<String> asientos = Arrays.asList(boletos.getAsientos().split(","));
                delivery.setAsiento(asientos.get(0));
            }
            delivery.setHoraEntrega(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            delivery.setLength(boletos.getPelicula().getDuracion());

            // The format comes from the first ticket type the collection's iterator returns.
            if (boletos.getTiposBoletos() != null) {
                Iterator<TipoBoleto> iterator = boletos.getTiposBoletos().iterator();
                if (iterator.hasNext()) {
                    delivery.setFormat(iterator.next().getFormatName());
                }
            }
        }

        return delivery;
    }
}
