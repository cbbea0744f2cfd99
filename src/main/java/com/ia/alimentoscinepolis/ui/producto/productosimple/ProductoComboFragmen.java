package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.os.Bundle;
import android.view.View;

import com.ia.alimentoscinepolis.ui.producto.ProductosComboActivity;

/**
 * The detail of one product of a combo, inside ProductosComboActivity. It configures the product
 * like the plain detail, but "continue" hands it to the combo being put together instead of
 * adding it to the cart.
 */
public class ProductoComboFragmen extends ProductoFragment {

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnAgregar.setOnClickListener(v -> {
            if (producto != null && validaProducto() && getActivity() instanceof ProductosComboActivity) {
                producto.setFromCombo(true);
                int idCategoriaCombo = getArguments() != null ? getArguments().getInt("IdCategoriaCombo") : 0;
                ((ProductosComboActivity) getActivity()).agregarProductoACombo(producto, idCategoriaCombo);
            }
        });
    }
}
