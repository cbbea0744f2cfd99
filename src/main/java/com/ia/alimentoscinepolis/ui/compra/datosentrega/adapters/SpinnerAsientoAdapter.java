package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Seat numbers of the delivery data spinner (array asientos, whose first entry is the prompt, so
 * seat n sits at position n).
 */
public class SpinnerAsientoAdapter extends ArrayAdapter<String> {

    public SpinnerAsientoAdapter(Context context, List<String> asientos) {
        super(context, android.R.layout.simple_spinner_item, asientos);
    }
}
