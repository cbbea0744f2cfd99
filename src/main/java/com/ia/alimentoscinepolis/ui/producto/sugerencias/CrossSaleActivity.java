/*
 * Builds the suggestion list from the intent extras and keeps the ticked products in a list that
 * the adapter updates through the ProductSelected callback. After each change it recomputes the
 * total and the add button. Adding saves each ticked product to the Realm cart and tells the cart
 * listener the new count once. Adding, skipping, the toolbar arrow and the back key all end
 * through terminar.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.carrito.CarritoListener;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.adapters.CrossSaleAdapter;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

/**
 * Offers the products the catalogue suggests with the product just added ("productSelected"): the
 * buyer ticks the ones wanted ("productSuggestion") and adds them to the cart, or skips them. It
 * always answers RESULT_OK, since the main product is in the cart either way.
 */
public class CrossSaleActivity extends AppCompatActivity implements CrossSaleAdapter.ProductSelected {

    /**
     * Ticked products, in the order they were ticked. remove relies on Producto equality, so
     * unticking removes the first equal entry.
     */
    private final List<Producto> seleccionados = new ArrayList<>();
    private TextView tvTotal;
    private Button btnAgregar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_sale);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_backward);
        ((TextView) findViewById(R.id.viewTitle)).setText(getString(R.string.title_sugerencias));

        // Both extras are read as Serializable and cast unchecked. A missing suggestion list
        // becomes an empty one, so the adapter always gets a list.
        Producto principal = (Producto) getIntent().getSerializableExtra("productSelected");
        List<Producto> sugerencias = (List<Producto>) getIntent().getSerializableExtra("productSuggestion");
        if (sugerencias == null) {
            sugerencias = new ArrayList<>();
        }

        TextView tvPrincipal = findViewById(R.id.tv_cross_sale_principal);
        // Without the main product, the heading keeps the layout's own text.
        if (principal != null) {
            tvPrincipal.setText(String.format(getString(R.string.cross_sale_agregado), principal.getNombreCompleto()));
        }
        tvTotal = findViewById(R.id.tv_cross_sale_total);
        RecyclerView rvSugerencias = findViewById(R.id.rv_cross_sale);
        rvSugerencias.setLayoutManager(new LinearLayoutManager(this));
        rvSugerencias.setAdapter(new CrossSaleAdapter(this, sugerencias, this));

        btnAgregar = findViewById(R.id.btn_cross_sale_agregar);
        btnAgregar.setOnClickListener(v -> agregarSeleccionados());
        Button btnOmitir = findViewById(R.id.btn_cross_sale_omitir);
        btnOmitir.setOnClickListener(v -> terminar());
        // Called last because it writes to tvTotal and btnAgregar, which must be assigned first.
        // It starts from an empty selection, so the button begins disabled.
        updateTotal();
    }

    @Override
    public void updateTotal(Producto product, boolean isSelected) {
        if (isSelected) {
            seleccionados.add(product);
        } else {
            seleccionados.remove(product);
        }
        updateTotal();
    }

    private void updateTotal() {
        // Sums getPrecio of the ticked products; for example, 45.0 and 30.0 give 75.0 before
        // formatting. While the selection is empty, the button is disabled and drawn at half
        // opacity.
        double total = 0;
        for (Producto producto : seleccionados) {
            total += producto.getPrecio();
        }
        tvTotal.setText(String.format(getString(R.string.carrito_total),
                CurrencyUtils.floatToMoney(this, CurrencyUtils.getTotalFloat(total))));
        btnAgregar.setEnabled(!seleccionados.isEmpty());
        btnAgregar.setAlpha(seleccionados.isEmpty() ? 0.5f : 1f);
    }

    private void agregarSeleccionados() {
        // Each product is saved on its own, then the listener is notified once with the cart's new
        // product count.
        for (Producto producto : seleccionados) {
            App.getInstance().getRealmHelper().saveProducto(producto);
        }
        CarritoListener carritoListener = App.getInstance().getCarritoListener();
        if (carritoListener != null) {
            carritoListener.onCarritoUpdated(App.getInstance().getRealmHelper().getNumeroProductos());
        }
        terminar();
    }

    private void terminar() {
        // ProductoAdded is set to true on every exit, to go with the RESULT_OK code.
        Intent result = new Intent();
        result.putExtra("ProductoAdded", true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            terminar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; terminar sets the result and finishes instead.
        terminar();
    }
}
