package com.ia.cinepolis.android.smartphone;

import android.os.Bundle;
import android.view.View;

/**
 * Activation of the payment with Club Cinépolis points: the Cinépolis ID session of
 * ConfiguracionCineCashFragment, after which the loyalty card of the app is offered to be linked
 * to the account (BaseFragment.validateTCCCards).
 */
public class ConfiguracionPagoPuntos extends ConfiguracionCineCashFragment {

    public static ConfiguracionPagoPuntos newInstance(boolean desdeConfiguracion, boolean desdePerfil) {
        ConfiguracionPagoPuntos fragment = new ConfiguracionPagoPuntos();
        fragment.setArguments(argumentos(desdeConfiguracion, desdePerfil));
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (haySesion()) {
            validateTCCCards();
        }
    }

    @Override
    protected void alIniciarSesion() {
        validateTCCCards();
    }
}
