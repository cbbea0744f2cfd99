/*
 * Feeds a ViewPager from its own copy of the bought tickets. Each page is inflated from
 * item_boleto_comprado and filled through BoletosCompradosAdapter.bind, and every tap goes to the
 * single listener. update replaces the whole list. Because every page reports POSITION_NONE, the
 * pager discards and rebuilds all pages after each change.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;

/**
 * One page per ticket already bought; tapping a page chooses that ticket as the delivery place.
 */
public class BoletosCompradosViewPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Filled by copying, so later changes to the caller's list are not seen until update is
     * called.
     */
    private final List<Delivery> boletos = new ArrayList<>();
    private final BoletosCompradosAdapter.OnBoletoSelected listener;

    public BoletosCompradosViewPagerAdapter(Context context, List<Delivery> boletos,
                                            BoletosCompradosAdapter.OnBoletoSelected listener) {
        this.context = context;
        this.boletos.addAll(boletos);
        this.listener = listener;
    }

    public void update(List<Delivery> boletos) {
        this.boletos.clear();
        this.boletos.addAll(boletos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return boletos.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged drop every current page, so no card
        // keeps showing a ticket that has left the list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Captured as final, so each page's click reports the ticket it was built with. A null
        // listener makes taps do nothing.
        final Delivery boleto = boletos.get(position);
        View card = LayoutInflater.from(context).inflate(R.layout.item_boleto_comprado, container, false);
        BoletosCompradosAdapter.bind(card, boleto);
        card.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBoletoSelected(boleto);
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
