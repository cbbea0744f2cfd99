package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of the delivery data spinner (array filas, whose first entry is the prompt).
 */
public class SpinnerFilaAdapter extends ArrayAdapter<String> {

    public SpinnerFilaAdapter(Context context, List<String> filas) {
        super(context, android.R.layout.simple_spinner_item, filas);
    }
}
