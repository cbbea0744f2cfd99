/*
 * Shows the cinemas passed in the arguments and handles a tap by comparing the tapped cinema with
 * the one stored in the app preferences. The adapter reports taps through onClick. The host sets
 * both listeners, and either may be unset, so each call checks for null first.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.complejos.adapter.ComplejosAlimentosAdapter;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * The cinemas of the city that sell food ("CINEMAS"), to choose where to order. Choosing the
 * cinema whose menu is already loaded just shows it (OnCinemaSelected); choosing another one
 * makes it the selected cinema, empties the cart (it belongs to the other cinema's menu) and asks
 * the food tab to load again (RefreshListener), which reads the new cinema's menu.
 */
public class SeleccionComplejoFragment extends Fragment implements ComplejosAlimentosAdapter.OnItemClick {

    public interface OnCinemaSelected {
        void onCinemaSelected();
    }

    public interface RefreshListener {
        void resetSetup();
    }

    /**
     * Both listeners stay null until the host sets them; with them unset, a tap still updates the
     * preferences but tells nobody.
     */
    private OnCinemaSelected onCinemaSelectedListener;
    private RefreshListener refreshListener;

    public void setOnCinemaSelectedListener(OnCinemaSelected onCinemaSelectedListener) {
        this.onCinemaSelectedListener = onCinemaSelectedListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_seleccion_complejo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle or a missing "CINEMAS" entry falls back to an empty list, so
        // the screen shows the "no cinemas" text instead of failing.
        List<Cinema> cinemas = getArguments() != null ? (List<Cinema>) getArguments().getSerializable("CINEMAS") : null;
        if (cinemas == null) {
            cinemas = new ArrayList<>();
        }
        RecyclerView rvComplejos = view.findViewById(R.id.rv_complejos_alimentos);
        TextView tvSinComplejos = view.findViewById(R.id.tv_sin_complejos_alimentos);
        rvComplejos.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComplejos.setAdapter(new ComplejosAlimentosAdapter(getContext(), cinemas, this));
        // Exactly one of the two views is visible: the text when the list is empty, and the list
        // otherwise.
        tvSinComplejos.setVisibility(cinemas.isEmpty() ? View.VISIBLE : View.GONE);
        rvComplejos.setVisibility(cinemas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(Cinema cinema) {
        PreferencesHelper preferences = App.getInstance().getPrefs();
        Cinema selected = preferences.getObject("CINEMA_SELECTED", Cinema.class);
        // All three must hold: a cinema is stored, its vista id is non-null and equals the tapped
        // one, and "DATABASE_VERSION" exists. For example, tapping the stored cinema after its
        // version was cleared counts as a new cinema, and its menu loads again.
        boolean menuLoaded = selected != null && selected.getVistaId() != null
                && selected.getVistaId().equals(cinema.getVistaId()) && preferences.contains("DATABASE_VERSION");
        if (menuLoaded) {
            if (onCinemaSelectedListener != null) {
                onCinemaSelectedListener.onCinemaSelected();
            }
            return;
        }
        // The cart is emptied, the cinema is saved under both keys, and the version is cleared
        // before resetSetup runs. So the reload already sees the new cinema and no loaded menu.
        App.getInstance().getRealmHelper().deleteProducts();
        preferences.saveObject("CINEMA_SELECTED", cinema);
        preferences.saveObject("current.food.cinema.selected", cinema);
        preferences.clear("DATABASE_VERSION");
        if (refreshListener != null) {
            refreshListener.resetSetup();
        }
    }
}
