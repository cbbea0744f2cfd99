/*
 * Fragment screen offering card activation. On creation it resets the API configuration, clears
 * the stored Cinecash token and preferences, and then inflates the layout. Once the view exists,
 * one button opens the ConfiguracionPagoPuntos screen through MainActivity and the other returns
 * home. Both handlers cast the host activity to MainActivity, so this fragment works only inside
 * that activity.
 */
package com.ia.cinepolis.android.smartphone.fragments;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ia.cinepolis.android.smartphone.ConfiguracionPagoPuntos;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;

public class FragmentSprint extends BaseFragment {

    private Button btnActivar, otroMomento;

    public static FragmentSprint newInstance() {
        return new FragmentSprint();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initalizateApiConfig runs before removePreinstaledCinecashPreferences, which uses api.
        initalizateApiConfig();
        removePreinstaledCinecashPreferences();

        return inflater.inflate(R.layout.fragment_sprint, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferencesTarjeta = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = preferencesTarjeta.edit();

        btnActivar = (Button) view.findViewById(R.id.btn_activar_tarjeta);
        otroMomento = (Button) view.findViewById(R.id.btn_otro_momento);

        btnActivar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored Cinecash email from the cinecash preferences; it is null when
                // no email was saved.
                SharedPreferences settings = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
                String email = settings.getString("cinecash_correo", null);
                if (email == null)
                    ((MainActivity) getActivity()).onFragmentInteraction(ConfiguracionPagoPuntos.newInstance(false, false), R.string.pago_puntos, false, true, true, 0, true);
                else
                    ((MainActivity) getActivity()).onFragmentInteraction(ConfiguracionPagoPuntos.newInstance(false, false), R.string.pago_puntos, false, true, true, 0, true);
            }
        });

        // Leaves this screen for home without changing any stored preferences.
        otroMomento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openHome();
            }
        });
    }

    /**
     * Drops the Token entry from the Cinecash preferences wrapper and asks api to remove its
     * Cinecash preferences; it runs on every onCreateView, including when the view is recreated.
     */
    public void removePreinstaledCinecashPreferences() {
        getPreferencesCinecash().removeValue("Token");
        api.removeCinecashPrefrences();
    }


}
