/*
 * Shows one product so the user can configure it and add it to the cart. onCreate reads the
 * arguments. initView builds the adapters and loads icon routes and extras from the database.
 * onResume asks the presenter for the product, and the presenter answers through showProducto,
 * which fills the views and applies either a quantity deal or a movie festival deal. Size,
 * ingredient, extra and quantity changes all mutate the shared producto and then call
 * actualizaPrecio to redraw prices. The add button validates the product, then splits it into a
 * deal part and a regular part and hands each non-null part to the presenter, while a collapsible
 * bar reports the deal state.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.ComboSize;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductosComboActivity;
import com.ia.alimentoscinepolis.ui.producto.adapters.CategoriasIngredientesAdapter;
import com.ia.alimentoscinepolis.ui.producto.adapters.ExtraSelectAdapter;
import com.ia.alimentoscinepolis.ui.producto.adapters.TamaniosAdapter;
import com.ia.alimentoscinepolis.ui.producto.comentarios.ComentariosActivity;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.RouteBD;
import mx.com.ia.cinepolis.core.models.Tamanio;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.deals.Deal;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.AnimationsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.EventsManager;

public class ProductoFragment extends BaseFragment<ProductoModel, ProductoView, ProductoPresenter> implements ProductoView,
        TamaniosAdapter.TamanioSelectedListener, CategoriasIngredientesAdapter.CategoriaIngredienteUpdateListener {

    /**
     * Request codes that onActivityResult dispatches on; setClickListenetComentarios starts the
     * comments screen with AGREGAR_COMENTARIOS_INTENT, and a SUGERENCIAS_INTENT result is
     * forwarded to the host activity's result.
     */
    public static final int AGREGAR_EXTRA_INTENT = 1;
    public static final int AGREGAR_COMENTARIOS_INTENT = 2;
    public static final int SUGERENCIAS_INTENT = 3;

    /**
     * Column count of the size grid set up in initView.
     */
    private int SPAN_COUNT_TAMANIO = 3;
    private int idProducto;
    private String categoria;
    private String subcategoria;
    private List<ComboSize> comboSizes;
    private TamaniosAdapter tamaniosAdapter;
    private CategoriasIngredientesAdapter categoriasIngredientesAdapter;
    private CategoriasIngredientesAdapter featuresAdapter;
    private CategoriasIngredientesAdapter complementosAdapter;
    private ExtraSelectAdapter extrasAdapter;

    protected Producto producto;

    /**
     * Quantity passed in the arguments; showProducto only applies it to the product when it is
     * greater than 1, so 0 and 1 keep the product's own quantity.
     */
    private int productQuantity;
    /**
     * Quantity ceiling used to grey out the plus button, and also the deal maximum and maximum
     * promotions for the movie festival deal.
     */
    private int maxQuentity = 10;
    private float currentPrice;
    /**
     * True while the extras list is expanded; flipped as soon as the toggle animation starts, not
     * when it ends.
     */
    private boolean isExpan = false;
    /**
     * Set after a product is sent to the cart so further taps on the add button do nothing;
     * onResume clears it again.
     */
    private boolean executeEvent = false;
    /**
     * Whether the deal bar is shown; showHideSnackLayout flips it only when its animation ends,
     * and it is saved in onSaveInstanceState.
     */
    private boolean isSnackVisible = false;
    /**
     * When true and a quantity deal exists, showProducto taps the plus button until the quantity
     * reaches the deal minimum, then clears the flag.
     */
    private boolean fromBanner = false;
    /**
     * Quantity deal from the arguments; showProducto sets it back to null when no promotions are
     * left to apply, which turns off every deal branch that tests it.
     */
    private Deal deal;
    /**
     * Movie festival deal from the arguments; when present, the product always shows its deal
     * price.
     */
    private Deal movieFestivalDeal;
    private DBHelper dbHelper;
    /**
     * Icon routes for both the plain and the selected category icons, shared by the size and
     * category adapters.
     */
    private List<RouteBD> routeIconsBD;

    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.rvTamanios)
    RecyclerView rvTamanios;
    @BindView(R.id.rvCategoriasIngredientes)
    RecyclerView rvCategoriasIngredientes;
    @BindView(R.id.rvFeatures)
    RecyclerView rvFeatures;
    @BindView(R.id.rvComplementos)
    RecyclerView rvComplementos;
    @BindView(R.id.rvExtras)
    RecyclerView rvExtras;
    @BindView(R.id.llComentarios)
    LinearLayout llComentarios;
    @BindView(R.id.lyExpandable)
    LinearLayout lyExpandable;
    @BindView(R.id.btnMas)
    Button btnMas;
    @BindView(R.id.btnMenos)
    Button btnMenos;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.btnAgregar)
    Button btnAgregar;
    @BindView(R.id.llTamanios)
    LinearLayout llTamanios;
    @BindView(R.id.llExtras)
    LinearLayout llExtras;
    @BindView(R.id.lbComentarios)
    TextView lbComentarios;
    @BindView(R.id.tvDescripcion)
    TextView tvDescripcion;
    @BindView(R.id.tvInfoProduct)
    TextView tvInfoProduct;
    @BindView(R.id.tvAgregarExtras)
    TextView tvAgregarExtras;
    @BindView(R.id.imgAgregarExtras)
    ImageView imgAgregarExtras;
    @BindView(R.id.tvComentarios)
    TextView tvComentarios;
    @BindView(R.id.tvPrecio)
    TextView tvPrecio;
    @BindView(R.id.tvPrecioTotal)
    TextView tvPrecioTotal;
    @BindView(R.id.tvCantidad)
    TextView tvCantidad;
    @BindView(R.id.tvMultiLineComentarios)
    EditText tvMultiLineComentarios;
    @BindView(R.id.tvSnackInfo)
    TextView tvSnackInfo;
    @BindView(R.id.imgCloseSnack)
    ImageView imgCloseSnack;
    @BindView(R.id.imgInfoIcon)
    ImageView imgInfoIcon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; every value read here is later consumed by
        // showProducto or onResume.
        idProducto = getArguments().getInt("IdProducto");
        categoria = getArguments().getString("Categoria");
        subcategoria = getArguments().getString("Subcategoria");
        comboSizes = (List<ComboSize>) getArguments().getSerializable("ComboSizes");
        // Defaults to 0 when the caller passed no quantity.
        productQuantity = getArguments().getInt("ProductQuantity", 0);
        fromBanner = getArguments().getBoolean("FromBanner");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        btnMas.setOnClickListener(clickListenerIncrementarCantidad);
        btnMenos.setOnClickListener(clickListenerDisminuirCantidad);
        btnAgregar.setOnClickListener(clickListenerAgregarProducto);
        imgCloseSnack.setOnClickListener(clickListenerCloseSnack);
        // Taps on either the icon or the label run the same expand/collapse toggle for the extras
        // list.
        EventsManager.clickEvent(imgAgregarExtras).observe(this, aVoid -> setClickListenerAgregarExtras());
        EventsManager.clickEvent(tvAgregarExtras).observe(this, aVoid -> setClickListenerAgregarExtras());

        // Begin Tamanios
        tamaniosAdapter = new TamaniosAdapter(getActivity(), new ArrayList<Tamanio>(), new ArrayList<RouteBD>());
        // All adapters start empty; showProducto feeds them once the product arrives.
        tamaniosAdapter.setListener(this);
        rvTamanios.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT_TAMANIO));
        rvTamanios.setAdapter(tamaniosAdapter);
        rvTamanios.setHasFixedSize(true);
        // Nested scrolling off lets the list scroll with its parent instead of on its own, and the
        // same is set for each list below.
        rvTamanios.setNestedScrollingEnabled(false);

        // Categorias Ingredientes
        categoriasIngredientesAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<CategoriaIngrediente>(), new ArrayList<RouteBD>());
        // All three category adapters report back to this fragment through onCategoriaUpdate and
        // onUpdatePriceFromIngredient.
        categoriasIngredientesAdapter.setListener(this);
        rvCategoriasIngredientes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategoriasIngredientes.setAdapter(categoriasIngredientesAdapter);
        rvCategoriasIngredientes.setHasFixedSize(true);
        rvCategoriasIngredientes.setNestedScrollingEnabled(false);

        // Categorias Features
        featuresAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<CategoriaIngrediente>(), new ArrayList<RouteBD>());
        featuresAdapter.setListener(this);
        rvFeatures.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFeatures.setAdapter(featuresAdapter);
        rvFeatures.setHasFixedSize(true);
        rvFeatures.setNestedScrollingEnabled(false);

        // Categorias Complementos
        complementosAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<CategoriaIngrediente>(), new ArrayList<RouteBD>());
        complementosAdapter.setListener(this);
        rvComplementos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComplementos.setAdapter(complementosAdapter);
        rvComplementos.setHasFixedSize(true);
        rvComplementos.setNestedScrollingEnabled(false);

        // Routes Icons in BD
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        // Plain icon routes come first and the selected ones are appended, so the adapters receive
        // both sets in one list.
        routeIconsBD = dbHelper.getRoutesDB(getActivity().getString(R.string.category_icon_plain));
        routeIconsBD.addAll(dbHelper.getRoutesDB(getActivity().getString(R.string.category_icon_selected)));

        // Get Extras
        List<ExtraAlimentos> extras = dbHelper.getExtras(this.idProducto);
        extrasAdapter = new ExtraSelectAdapter(getActivity(), extras, new ArrayList<ExtraAlimentos>());
        extrasAdapter.setListener(new ExtraSelectAdapter.ExtrasSelectListener() {
            @Override
            public void onExtraSelected(ExtraAlimentos extra) {
                // Builds a new list with the newly selected extra first, followed by the previous
                // selections. Example: [A, B] selected, then C is chosen, gives [C, A, B]. The
                // empty and non-empty branches yield the same shape.
                List<ExtraAlimentos> listaComplementos = new ArrayList<>();
                List<ExtraAlimentos> listaComplemetosOld = new ArrayList<ExtraAlimentos>();
                if (producto.getExtrasSelected().size() == 0) {
                    listaComplementos.add(extra);
                } else {
                    listaComplementos.add(extra);
                    for (ExtraAlimentos extraP : producto.getExtrasSelected()) {
                        listaComplementos.add(extraP);
                    }
                }
                producto.setExtrasSelected(listaComplementos);
                actualizaPrecio();
            }

            @Override
            public void onExtraUnselected(ExtraAlimentos extra) {
                // Collects the selected ids into a parallel list so indexOf gives the position to
                // remove. Only the first extra with a matching id is dropped, and nothing changes
                // when the id is not selected.
                List<Integer> extrasToDelete = new ArrayList<>();
                for (ExtraAlimentos extraP : producto.getExtrasSelected()) {
                    extrasToDelete.add(extraP.getId());
                }
                if (extrasToDelete.contains(extra.getId())) {
                    int indexToDelete = extrasToDelete.indexOf(extra.getId());
                    producto.getExtrasSelected().remove(indexToDelete);
                }
                actualizaPrecio();
            }
        });
        // A one-column vertical staggered grid, so extras stack in a single column.
        StaggeredGridLayoutManager sGrendLayout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvExtras.setLayoutManager(sGrendLayout);
        rvExtras.setAdapter(extrasAdapter);
        rvExtras.setHasFixedSize(true);
        rvExtras.setNestedScrollingEnabled(false);
        // Starts hidden; setClickListenerAgregarExtras measures the list and slides it open.
        rvExtras.setVisibility(View.GONE);

        // Get Cinema Settings
        Cinema cinema = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
        if (cinema.getSettings().getTypeFoodSales().toLowerCase().contains("VIP".toLowerCase())
                || cinema.getSettings().getTypeFoodSales().toLowerCase().contains("atmosfera".toLowerCase())) {
            llComentarios.setVisibility(View.VISIBLE);
            setTextFieldsListaner();
        }

        // Inside the combo flow the add button reads as a continue action instead.
        if (getActivity() instanceof ProductosComboActivity) {
            btnAgregar.setText(getActivity().getString(R.string.continue_string));
        }
    }

    /**
     * Watches the inline comment box. While it holds text, the hint label is hidden and the
     * selected background and even margins are used; when it is empty, the hint and border come
     * back. Every change copies the text into producto, so producto must already be set by
     * showProducto.
     */
    private void setTextFieldsListaner() {
        tvMultiLineComentarios.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    lbComentarios.setVisibility(View.GONE);
                    llComentarios.setBackground(getResources().getDrawable(R.drawable.bg_line_selected));
                    AppUtils.getInstance().setMargins(getActivity(), tvMultiLineComentarios, 15, 15, 15, 15);
                } else {
                    lbComentarios.setVisibility(View.VISIBLE);
                    llComentarios.setBackground(getResources().getDrawable(R.drawable.bg_line_border));
                    AppUtils.getInstance().setMargins(getActivity(), lbComentarios, 10, 10, 10, 0);
                    AppUtils.getInstance().setMargins(getActivity(), tvMultiLineComentarios, 10, 0, 10, 10);
                }
                producto.setComentarios(tvMultiLineComentarios.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the add button each time the screen returns to the foreground.
        executeEvent = false;
        // The product is only fetched once; after showProducto has run, later resumes keep the
        // configured producto.
        if (producto == null) getPresenter().getProducto(idProducto, comboSizes);
        // Reruns the deal-bar logic so the bar reflects the current quantity after returning.
        if (isSnackVisible) showHideSnack();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the bar flag is saved; the product itself is refetched through onResume.
        outState.putBoolean("snackbar_visible", isSnackVisible);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Replays the bar only when a product is already loaded, because showHideSnack reads
        // producto and the deal.
        if (producto != null && savedInstanceState != null && savedInstanceState.getBoolean("snackbar_visible", false)) {
            showHideSnack();
        }
    }

    @Override
    public void showProducto(Producto producto) {
        // Set Quantity from last producto if exist
        if (productQuantity > 1)
            producto.setCantidad(productQuantity);
        this.producto = producto;
        // Get Deals
        int promotionsApplied = getPresenter().getPromotionsApplied(producto);
        deal = (Deal) getArguments().getSerializable("Deal");
        if (deal != null) {
            // Integer division gives how many more times the deal can apply. Example: min 2, max 6
            // and 1 already applied give 6/2 - 1 = 2. The deal's min must be non-zero here.
            int promotionsToApply = (deal.getMax() / deal.getMin()) - promotionsApplied;
            if (promotionsToApply > 0) {
                this.producto.setDealMin(deal.getMin());
                this.producto.setDealMax(deal.getMax());
                // The strike price is truncated to an int before it is stored as the deal price.
                this.producto.setDealPrice(deal.getStrikePrice().intValue());
                this.producto.setDealDescription(deal.getDescription());
                this.producto.setMaxPromotionsToApply(promotionsToApply);
            } else {
                // No promotions remain, so the deal is dropped and pricing falls back to regular;
                // the bar is restyled and toggled 100 ms later through a handler on this thread.
                deal = null;
                updateSnackStyle();
                new Handler().postDelayed(() -> showHideSnackLayout(), 100L);
            }
        }

        // Get Movie Festival deal
        movieFestivalDeal = (Deal) getArguments().getSerializable("MovieFestivalDeal");
        if (movieFestivalDeal != null) {
            // Movie festival deals apply from 1 up to maxQuentity units, and the current quantity
            // counts as the promotions already applied.
            this.producto.setTypeDiscount(movieFestivalDeal.getType());
            this.producto.setValueDiscount(movieFestivalDeal.getTypeValue());
            this.producto.setDealWarningMessage(movieFestivalDeal.getWarningMessage());
            // Min and max quantity to aplly the discount
            this.producto.setDealMin(1);
            this.producto.setDealMax(maxQuentity);
            // Set promotions aplied
            this.producto.setPromotionsApplied(this.producto.getCantidad());
            this.producto.setMaxPromotionsToApply(maxQuentity);

            // Check discounts in description
            if (producto.getTypeDiscount().equalsIgnoreCase("Price") && movieFestivalDeal.getTypeValue() != null && !movieFestivalDeal.getTypeValue().isEmpty()) {
                producto.setDealPrice(Double.parseDouble(movieFestivalDeal.getTypeValue()));
            } else if (producto.getTypeDiscount().equalsIgnoreCase("Percent") && movieFestivalDeal.getTypeValue() != null && !movieFestivalDeal.getTypeValue().isEmpty()) {
                double value = Double.parseDouble(movieFestivalDeal.getTypeValue()) / 100;
                producto.setDealPrice(producto.getPrecio() * value);
            }
        }

        // Category and subcategory come from the fragment arguments, not from the fetched product.
        producto.setCategoria(categoria);
        producto.setSubcategoria(subcategoria);
        tvComentarios.setVisibility(View.GONE);

        System.out.println("========================");
        System.out.println(getActivity());
        // The image URL and the generic placeholder/error image come from the host activity, keyed
        // by its claveCategoriaPadre; under any other host no image is loaded.
        if (getActivity() instanceof ProductoActivity) {
            Glide.with(getActivity()).load(((ProductoActivity) getActivity()).urlProducto.trim())
                    .placeholder(((ProductoActivity) getActivity()).getImagenGenerica(((ProductoActivity) getActivity()).claveCategoriaPadre))
                    .animate(android.R.anim.fade_in)
                    .error(((ProductoActivity) getActivity()).getImagenGenerica(((ProductoActivity) getActivity()).claveCategoriaPadre))
                    .fitCenter()
                    .into(imgProduct);
        } else if (getActivity() instanceof ProductosComboActivity) {
            Glide.with(getActivity()).load(((ProductosComboActivity) getActivity()).urlProducto.trim())
                    .placeholder(((ProductosComboActivity) getActivity()).getImagenGenerica(((ProductosComboActivity) getActivity()).claveCategoriaPadre))
                    .animate(android.R.anim.fade_in)
                    .error(((ProductosComboActivity) getActivity()).getImagenGenerica(((ProductosComboActivity) getActivity()).claveCategoriaPadre))
                    .fitCenter()
                    .into(imgProduct);
        }

        tvDescripcion.setText(this.producto.getNombreCompleto());
        // The description must be non-null; the info text is only revealed when it is not empty.
        if (!producto.getDescripcion().isEmpty()) {
            tvInfoProduct.setVisibility(View.VISIBLE);
            tvInfoProduct.setText(producto.getDescripcion());
        }

        // Popcorn is detected by comparing the lower-cased name with a string resource, and turns
        // on the size adapter's mix mode.
        if (this.producto.getNombre().toLowerCase().equals(getString(R.string.palomitas)))
            tamaniosAdapter.setPalomitasMix();

        // Each section below is hidden when its list is empty; otherwise its list goes to the
        // matching adapter.
        if (producto.getTamanios().isEmpty()) {
            llTamanios.setVisibility(View.GONE);
        } else {
            tamaniosAdapter.setTamanios(producto.getTamanios(), routeIconsBD, producto.isHasUpSelling());
        }

        if (producto.getCategoriasIngredientes().isEmpty()) {
            rvCategoriasIngredientes.setVisibility(View.GONE);
        } else {
            categoriasIngredientesAdapter.setCategorias(producto.getCategoriasIngredientes(), routeIconsBD);
        }

        if (producto.getCategoriasFeatures().isEmpty()) {
            rvFeatures.setVisibility(View.GONE);
        } else {
            featuresAdapter.setCategorias(producto.getCategoriasFeatures(), routeIconsBD);
        }

        if (producto.getCategoriasComplementos().isEmpty()) {
            rvComplementos.setVisibility(View.GONE);
        } else {
            complementosAdapter.setCategorias(producto.getCategoriasComplementos(), routeIconsBD);
        }

        // The extras block is shown whenever the product has extras, though the list inside stays
        // collapsed until toggled.
        if (producto.getExtras().isEmpty()) {
            llExtras.setVisibility(View.GONE);
        } else {
            llExtras.setVisibility(View.VISIBLE);
        }
        tvCantidad.setText(Integer.toString(this.producto.getCantidad()));
        tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio())));

        // The struck-through label starts at twice the unit price. Example: a price of 50 shows
        // 100. actualizaPrecio later overwrites it with the regular price when a deal applies.
        tvPrecioTotal.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio() * 2)));
        tvPrecioTotal.setPaintFlags(tvPrecioTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // At a quantity of 1 or less, the minus button is greyed and made unclickable; the plus
        // check only runs inside this branch.
        if (getActivity() != null && producto.getCantidad() <= 1) {
            btnMenos.setAlpha(0.5f);
            btnMenos.setClickable(false);
            if (producto.getCantidad() >= maxQuentity) {
                btnMas.setAlpha(0.5f);
                btnMas.setClickable(false);
            }
        }
        // Taps the plus button min - 1 times, so a quantity of 1 reaches the deal minimum.
        // Example: min 3 gives two taps and a quantity of 3. Each tap runs the increment listener,
        // including its price and bar updates.
        if (fromBanner && deal != null) {
            for (int i = 1; i < deal.getMin(); i++) {
                btnMas.performClick();
            }
            fromBanner = false;
        } else {
            showHideSnack();
        }
    }

    @Override
    public void onProductoAgregado() {
        // Reports success to the host activity's caller with the ProductoAdded flag and closes the
        // host.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ProductoAdded", true);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_producto;
    }

    @Override
    protected void performFieldInjection() {
        // Injection through the application component fills fields this class uses, such as
        // preferencesHelper, before they are read.
        App.getAppComponent().inject(this);
    }

    @Override
    protected ProductoModel createPresentationModel() {
        return new ProductoModel();
    }

    /**
     * Raises the quantity while it is below 10, updates the label and price, re-enables minus, and
     * greys plus at maxQuentity. The deal bar is re-evaluated even when the limit blocked the
     * increment.
     */
    private View.OnClickListener clickListenerIncrementarCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (producto.getCantidad() < 10) {
                producto.incrementaCantidad();
                tvCantidad.setText(Integer.toString(producto.getCantidad()));
                actualizaPrecio();
                if (getActivity() != null) {
                    btnMenos.setAlpha(1f);
                    btnMenos.setClickable(true);
                    if (producto.getCantidad() >= maxQuentity) {
                        btnMas.setAlpha(0.5f);
                        btnMas.setClickable(false);
                    }
                }
            }
            showHideSnack();
        }
    };

    /**
     * Mirror of the increment listener: lowers the quantity while it is above 1, re-enables plus,
     * and greys minus when 1 is reached.
     */
    private View.OnClickListener clickListenerDisminuirCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (producto.getCantidad() > 1) {
                producto.disminuyeCantidad();
                tvCantidad.setText(Integer.toString(producto.getCantidad()));
                actualizaPrecio();
                if (getActivity() != null) {
                    btnMas.setAlpha(1f);
                    btnMas.setClickable(true);
                    if (producto.getCantidad() <= 1) {
                        btnMenos.setAlpha(0.5f);
                        btnMenos.setClickable(false);
                    }
                }
            }
            showHideSnack();
        }
    };

    /**
     * Adds only after validaProducto passes, and at most once per resume; the ProductoAdded
     * preference is saved before the cart calls are made.
     */
    private View.OnClickListener clickListenerAgregarProducto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validaProducto()) {
                if (!executeEvent) {
                    preferencesHelper.saveBoolean("ProductoAdded", true);
                    agregarProductoACarrito();
                    executeEvent = true;
                }
            }
        }
    };

    /**
     * With a movie festival deal and a size that has a non-zero price, the deal price is
     * recomputed from the size. "Price" uses the fixed value, and "Percent" uses that percentage
     * of the size price. The size is then stored, passed to the ingredient adapter and priced; a
     * null size also reaches these setters.
     */
    @Override
    public void onTamanioSelected(Tamanio tamanio) {
        // Check if the product has a deal
        if (producto.hasDeal() && movieFestivalDeal != null && tamanio != null && tamanio.getPrecio() != 0) {
            // Set the new Deal Price depending on the product size
            if (producto.getTypeDiscount().equalsIgnoreCase("Price") && movieFestivalDeal.getTypeValue() != null && !movieFestivalDeal.getTypeValue().isEmpty()) {
                producto.setDealPrice(Double.parseDouble(movieFestivalDeal.getTypeValue()));
            } else if (producto.getTypeDiscount().equalsIgnoreCase("Percent") && movieFestivalDeal.getTypeValue() != null && !movieFestivalDeal.getTypeValue().isEmpty()) {
                double percentage = Double.parseDouble(movieFestivalDeal.getTypeValue()) / 100;
                producto.setDealPrice(tamanio.getPrecio() * percentage);
            }
        }

        producto.setTamanioSeleccionado(tamanio);
        categoriasIngredientesAdapter.setIdTamanioSeleccionado(tamanio);
        actualizaPrecio();
    }

    /**
     * For popcorn, the size adapter gets the number of selected ingredients; every category change
     * then reprices.
     */
    @Override
    public void onCategoriaUpdate(int numIngredientesSeleccionados) {
        if (producto.getNombre().toLowerCase().equals(getString(R.string.palomitas)))
            tamaniosAdapter.setNumIngredientesSeleccionados(numIngredientesSeleccionados);
        actualizaPrecio();
    }

    /**
     * Sums the selected ingredient prices, or for popcorn uses only the highest-priced selection
     * in the first category. Example: selections of 10 and 15 add to 25 normally, but give 15 for
     * popcorn. New size objects carrying that ingredient price replace the adapter's list, so the
     * product's own sizes are not modified. With no selections nothing is rebuilt, but the
     * listener is still told.
     */
    @Override
    public void onUpdatePriceFromIngredient(List<Ingrediente> ingredientsSelected) {
        if (ingredientsSelected != null && ingredientsSelected.size() > 0) {
            double ingredientePrice = 0;
            for (Ingrediente ingrediente : ingredientsSelected) {
                ingredientePrice += ingrediente.getPrecio();
            }
            // Check if its POPCORNS
            boolean isPopCorn = producto.getNombre().toLowerCase()
                    .equals(App.getInstance().getApplicationContext().getString(R.string.palomitas)) ||
                    producto.getNombre().toLowerCase()
                            .equals(App.getInstance().getApplicationContext().getString(R.string.palomitas_para_llevar));

            if (isPopCorn) {
                // Get higher price ingredient
                ingredientePrice = getIngredientHigherPrice();
            }

            // Crear una nueva instancia de cada tamaño
            if (producto != null && producto.getTamanios() != null) {
                // Every field is copied across by hand, so a new Tamanio field must also be added
                // here or it is lost from the rebuilt list.
                List<Tamanio> tamanios = new ArrayList<>();
                for (Tamanio tamanioU : producto.getTamanios()) {
                    Tamanio tamanioN = new Tamanio();
                    tamanioN.setPrecio(tamanioU.getPrecio());
                    tamanioN.setPrecioIngrediente(ingredientePrice);
                    tamanioN.setId(tamanioU.getId());
                    tamanioN.setEsDefault(tamanioU.isEsDefault());
                    tamanioN.setDefault(tamanioU.isDefault());
                    tamanioN.setIcono(tamanioU.getIcono());
                    tamanioN.setIdUpsale(tamanioU.getIdUpsale());
                    tamanioN.setNombre(tamanioU.getNombre());
                    tamanioN.setUpsaleCopy(tamanioU.getUpsaleCopy());
                    tamanios.add(tamanioN);
                }
                tamaniosAdapter.setTamanios(tamanios, routeIconsBD, producto.isHasUpSelling());
            }
        }
        // The host, if it registered, receives the adapter's current sizes after every ingredient
        // price update.
        if (onProductChanged != null)
            onProductChanged.updatedSizePrice(tamaniosAdapter.getProductSizes());
    }

    /**
     * Returns the largest price among the selected ingredients of the first ingredient category,
     * or 0 when none is selected; the product must have at least one category.
     */
    private double getIngredientHigherPrice() {
        double higherPrice = 0;
        for (Ingrediente ingredientePopCorn : producto.getCategoriasIngredientes().get(0).getIngredientesSeleccionados()) {
            // Check if the current Ingredient is higher thant the last
            if (ingredientePopCorn.getPrecio() > higherPrice) {
                // Replace to use the price of the higher ingredient selected to sum it to the tamaños
                higherPrice = ingredientePopCorn.getPrecio();
            }
        }
        return higherPrice;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extras screen returns selected extra ids as an int array. Matching extras are taken
        // from the product in the product's own order and replace both the adapter list and the
        // selection.
        if (requestCode == AGREGAR_EXTRA_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                int[] extrasSeleccionados = data.getExtras().getIntArray("Extras");
                List<Integer> extras = new ArrayList<>();
                for (int index : extrasSeleccionados) {
                    extras.add(index);
                }
                List<ExtraAlimentos> extrasSelectFiltrados = new ArrayList<>();
                for (ExtraAlimentos extra : producto.getExtras()) {
                    if (extras.contains(extra.getId())) {
                        extrasSelectFiltrados.add(extra);
                    }
                }
                extrasAdapter.setExtras(extrasSelectFiltrados);
                producto.setExtrasSelected(extrasSelectFiltrados);
                actualizaPrecio();
            }
        } else if (requestCode == AGREGAR_COMENTARIOS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The comment label is only revealed for non-empty text, but text and product
                // comments are always overwritten, so an empty result clears them.
                String comentarios = data.getExtras().getString("Comentarios");
                if (!comentarios.isEmpty()) tvComentarios.setVisibility(View.VISIBLE);
                tvComentarios.setText(comentarios);
                producto.setComentarios(comentarios);
            }
        } else if (requestCode == SUGERENCIAS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Pasar a la siguiente actividad con intent propio de la misma.
                getActivity().setResult(SUGERENCIAS_INTENT, data);
                getActivity().finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Collapsing animates from the current height to 0, rotates the icon back and hides the list
     * at the end. Expanding first makes the list visible and measures it at the parent's exact
     * width with unbounded height. It then animates from 0 to that measured height and rotates the
     * icon 180 degrees.
     */
    private void setClickListenerAgregarExtras() {
        ValueAnimator slideAnimator;
        if (isExpan) {
            slideAnimator = AnimationsUtils.slideAnimator(rvExtras, rvExtras.getHeight(), 0);
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AnimationsUtils.createRotateAnimator(imgAgregarExtras, 180f, 0f).start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    imgAgregarExtras.setBackground(getResources().getDrawable(R.drawable.ic_add_product));
                    rvExtras.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            rvExtras.setVisibility(View.VISIBLE);
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) rvExtras.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            rvExtras.measure(widthSpec, heightSpec);
            slideAnimator = AnimationsUtils.slideAnimator(rvExtras, 0, rvExtras.getMeasuredHeight());
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AnimationsUtils.createRotateAnimator(imgAgregarExtras, 0f, 180f).start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    imgAgregarExtras.setBackground(getResources().getDrawable(R.drawable.ic_remove_product));
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // The flag flips before the animation runs, so a second tap mid-animation starts the
        // opposite animation.
        isExpan = !isExpan;
        slideAnimator.start();
    }

    /**
     * Opens the comments screen with the current text under "editCommentKey"; it is started from
     * the host activity with AGREGAR_COMENTARIOS_INTENT.
     */
    private void setClickListenetComentarios() {
        String textoComentarios = tvComentarios.getText().toString();
        Bundle parametros = new Bundle();
        parametros.putString("editCommentKey", textoComentarios);
        Intent intentComentarios = new Intent(getActivity(), ComentariosActivity.class);
        intentComentarios.putExtras(parametros);
        getActivity().startActivityForResult(intentComentarios, AGREGAR_COMENTARIOS_INTENT);
    }

    /**
     * With a quantity deal, reaching the minimum marks the product as on deal, shows the deal
     * price and shows the regular price struck through. Below the minimum, the struck label is
     * hidden, the regular price is shown, and the deal description and flag are cleared. Example:
     * min 2 gives the regular price at a quantity of 1 and the deal price at 2. A movie festival
     * deal always shows deal pricing; with no deal only the regular price is set.
     */
    private void actualizaPrecio() {
        if (deal != null) {
            if (producto.getCantidad() >= deal.getMin()) {
                producto.setHasDeal(true);

                tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecioDeal())));

                tvPrecioTotal.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio())));
                tvPrecioTotal.setPaintFlags(tvPrecioTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrecioTotal.setVisibility(View.VISIBLE);
            } else {
                if ((deal.getMin() - producto.getCantidad()) > 0) {
                    tvPrecioTotal.setVisibility(View.GONE);
                    tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio())));
                    producto.setDealDescription("");
                    producto.setHasDeal(false);
                } else {
                    tvPrecioTotal.setVisibility(View.GONE);
                    tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio())));
                    producto.setDealDescription("");
                    producto.setHasDeal(false);
                }
            }
        } else if (movieFestivalDeal != null) {
            producto.setHasDeal(true);
            tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecioDeal())));
            tvPrecioTotal.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio())));
            tvPrecioTotal.setPaintFlags(tvPrecioTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrecioTotal.setVisibility(View.VISIBLE);
        } else {
            tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio())));
        }
    }

    /**
     * Returns the units not covered by the quantity deal. Example: 2 promotions applied with a min
     * of 2 put 4 units in the deal, so a quantity of 5 yields a copy holding 1 regular unit. With
     * a movie festival deal or no deal, the product itself is returned. When the deal covers every
     * unit, the result is null.
     */
    private Producto getRegularProductForShoppingCart() {
        // Deal is not null and it has deal: remaining quantity which is not in a deal (if any)
        if (producto.hasDeal() && deal != null) {
            int units_in_deal = producto.getPromotionsApplied() * producto.getDealMin();
            // if the total is bigger than the units in the deal
            if (producto.getCantidad() - units_in_deal > 0)
            {
                Producto productoTmp = new Producto(producto);
                productoTmp.setHasDeal(false);
                productoTmp.setCantidad(producto.getCantidad() - units_in_deal);
                return productoTmp;
            }
        }

        // Movie deal has a regular product to add
        if (movieFestivalDeal != null || !producto.hasDeal()) {
            return producto;
        }

        return null;
    }

    /**
     * Returns producto itself for the deal part, after setHiddenProduct has rewritten it in place.
     */
    private Producto getDealProductForShoppingCart() {
        // deal is not null and product has deal
        if (producto.hasDeal() && deal != null) {
            setHiddenProduct(producto);
            return producto;
        }
        return null;
    }

    /**
     * Gives the product the deal's description. If the deal names a product id, that product is
     * loaded from the database. When it is a combo, the products of every combo category are
     * collected, marked as from a combo, and given this product's ingredient categories. A loaded
     * product with a non-zero id then lends its id, sku, names and ingredient categories, and the
     * old id is kept as the original id.
     */
    private void setHiddenProduct(Producto producto) {
        Producto product = null;
        producto.setDescripcion(this.deal.getDescription());
        if (this.deal.getProductDeal() != null && !this.deal.getProductDeal().isEmpty()) {
            product = dbHelper.getProducto(Integer.parseInt(this.deal.getProductDeal().trim()));
            if (dbHelper.isCombo(product.getId())) {
                List<CategoriaCombo> categoriasCombo = dbHelper.getCategoriasCombo(product.getId());
                List<Producto> productosList = new ArrayList<Producto>();
                for (CategoriaCombo categoriaCombo : categoriasCombo) {
                    List<Producto> productos = dbHelper.getProductosCategoriaCombo(categoriaCombo.getIdCategoriaCombo());
                    for (Producto productoSc : productos) {
                        productoSc.setFromCombo(true);
                        productoSc.setCategoriasIngredientes(producto.getCategoriasIngredientes());
                    }
                    productosList.addAll(productos);
                }
                producto.setProductos(productosList);
            }
        }

        if (product != null && product.getId() != 0) {
            // Add IDs && fill fields
            producto.setOriginalId(producto.getId());
            producto.setId(product.getId());
            producto.setSku(product.getSku());
            producto.setNombre(product.getNombre());
            producto.setNombreCompleto(product.getNombreCompleto());
            producto.setCategoriasIngredientes(product.getCategoriasIngredientes());
        }
    }

    private void agregarProductoACarrito() {
        // The regular part must be built first: building the deal part rewrites producto's id,
        // name and ingredients, and the regular copy is taken from the state before that rewrite.
        Producto productoRegular = getRegularProductForShoppingCart();
        Producto productoHidden = getDealProductForShoppingCart();

        // The deal part is sent before the regular part; either call is skipped when its part is
        // null.
        if (productoHidden != null) {
            getPresenter().agregarProductoACarrito(getActivity(), productoHidden);
        }
        if (productoRegular != null) {
            getPresenter().agregarProductoACarrito(getActivity(), productoRegular);
        }
    }

    @Override
    public void onProductoAgregadoACompra() {
    }

    /**
     * A product is valid when its quantity is positive, a size is chosen if sizes exist, and every
     * non-extra ingredient category with a positive required count has at least one selection.
     * Only the first failure shows a dialog. A quantity of 0 fails without any message.
     */
    protected boolean validaProducto() {
        boolean cantidadValida = true;
        boolean ingredientesValidos = true;
        boolean tamanioSeleccionado = true;

        if (producto.getCantidad() > 0) {
            if (!producto.getTamanios().isEmpty()) {
                if (producto.getTamanioSeleccionado() == null) {
                    tamanioSeleccionado = false;
                    DialogBuilder.showAlertDialogMessage(getString(R.string.tamanio_empty), getString(R.string.accept), getContext(), true);
                }
            }
            if (tamanioSeleccionado && !producto.getCategoriasIngredientes().isEmpty()) {
                for (CategoriaIngrediente categoria : producto.getCategoriasIngredientes()) {
                    if (!isExtras(categoria)) {
                        if (categoria.getIngredientesSeleccionados().size() < 1 && categoria.getCantidad() > 0) {
                            ingredientesValidos = false;
                            DialogBuilder.showAlertDialogMessage(String.format(getString(R.string.ingrediente_empty), categoria.getNombre()), getString(R.string.accept), getContext(), true);
                            break;
                        }
                    }
                }
            }
        } else {
            cantidadValida = false;
        }
        return cantidadValida && tamanioSeleccionado && ingredientesValidos;
    }

    /**
     * Categories whose lower-cased name contains "extra" (for example "Extras") are exempt from
     * the ingredient check.
     */
    private boolean isExtras(CategoriaIngrediente categoria) {
        return categoria.getNombre().toLowerCase().contains("extra");
    }

    /**
     * Closing the bar uses the same toggle, which collapses it when it is shown.
     */
    private View.OnClickListener clickListenerCloseSnack = view -> {
        showHideSnackLayout();
    };

    /**
     * Three states: below the deal minimum uses the warning colour and the deal's warning message.
     * Exceeding the allowed promotions or units uses red and the "total applied" text. Otherwise
     * the check icon shows counts: the presenter count plus applied, out of the presenter count
     * plus the maximum. Example: 1 counted, 1 applied and a maximum of 2 give 2 of 3.
     */
    private void updateSnackStyle() {
        // Update the style of the snackbar (red, green, orange)
        if (producto.getCantidad() < producto.getDealMin()) {
            lyExpandable.setBackgroundColor(getResources().getColor(R.color.circle_point_club_cinepolis));
            imgInfoIcon.setImageResource(R.drawable.ic_deal_information);
            tvSnackInfo.setText(deal.getWarningMessage());
        } else if (producto.getPromotionsApplied() > producto.getMaxPromotionsToApply() || producto.getCantidad() > (producto.getDealMin() * producto.getMaxPromotionsToApply())) {
            lyExpandable.setBackgroundColor(getResources().getColor(R.color.color_category_red));
            imgInfoIcon.setImageResource(R.drawable.ic_deal_information);
            tvSnackInfo.setText(getActivity().getString(R.string.total_deal_applied));
        } else {
            lyExpandable.setBackgroundColor(getResources().getColor(R.color.header_dialogs));
            imgInfoIcon.setImageResource(R.drawable.ico_check);
            tvSnackInfo.setText(String.format(getString(R.string.deal_applied),
                    getPresenter().getPromotionsApplied(producto) + producto.getPromotionsApplied(),
                    getPresenter().getPromotionsApplied(producto) + producto.getMaxPromotionsToApply()));
        }
    }

    /**
     * With a quantity deal, the bar is restyled and its flag set to false, so the toggle posted
     * 100 ms later expands it. The middle branch instead marks it visible so the toggle collapses
     * it. With no deal of either kind, only the regular price label is refreshed.
     */
    private void showHideSnack() {
        if (deal != null) {
            if ((producto.getCantidad() == deal.getMin()) ||
                    (producto.getCantidad() > deal.getMin() && producto.getCantidad() <= deal.getMax())) {

                isSnackVisible = false;
                updateSnackStyle();
            } else if (deal.getMax() >= producto.getCantidad() && (deal.getMin() - producto.getCantidad() <= 0)) {
                isSnackVisible = true;
            } else {
                isSnackVisible = false;
                updateSnackStyle();
            }
            new Handler().postDelayed(() -> showHideSnackLayout(), 100L);
        } else if (movieFestivalDeal == null) {
            tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), CurrencyUtils.getTotalFloat(producto.getPrecio())));
        }
    }


    /**
     * Collapses from the current height to 0 or expands from 0 to the measured height, measured at
     * the parent's width with unbounded height. While the animated height is 20 or less, it is
     * also used as llMain's elevation. At the end of the animation, the flag flips and a collapsed
     * bar is set to GONE.
     */
    private void showHideSnackLayout() {
        ValueAnimator slideAnimator;
        if (isSnackVisible) {
            final int finalHeight = lyExpandable.getHeight();
            slideAnimator = AnimationsUtils.slideAnimator(lyExpandable, finalHeight, 0, new AnimationsUtils.AnimationListener() {
                @Override
                public void Update(int height) {
                    if (height <= 20)
                        llMain.setElevation(height);
                }
            });
        } else {
            // Prepare the View for the animation
            // Visible, but invisible to the user
            if (lyExpandable.getVisibility() == View.GONE)
                lyExpandable.setVisibility(View.VISIBLE);
            // Calculate the total size of the View
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) lyExpandable.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            lyExpandable.measure(widthSpec, heightSpec);
            slideAnimator = AnimationsUtils.slideAnimator(lyExpandable, 0, lyExpandable.getMeasuredHeight(), new AnimationsUtils.AnimationListener() {
                @Override
                public void Update(int height) {
                    if (height <= 20)
                        llMain.setElevation(height);
                }
            });
        }

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isSnackVisible) {
                    if (lyExpandable.getVisibility() == View.VISIBLE)
                        lyExpandable.setVisibility(View.GONE);
                    isSnackVisible = false;
                } else {
                    isSnackVisible = true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slideAnimator.start();
    }

    /**
     * Optional host callback for size price changes; it stays null unless
     * setOnProductSizePriceChanged is called.
     */
    private OnProductChanged onProductChanged;

    public void setOnProductSizePriceChanged(OnProductChanged onProductChanged) {
        this.onProductChanged = onProductChanged;
    }

    /**
     * Receives the size list from the size adapter each time onUpdatePriceFromIngredient runs.
     */
    public interface OnProductChanged {
        void updatedSizePrice(List<Tamanio> products);
    }
}
