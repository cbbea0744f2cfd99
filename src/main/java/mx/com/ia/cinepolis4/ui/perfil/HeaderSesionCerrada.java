/*
 * Profile header fragment shown to a signed-out user, offering two actions. The create-profile
 * button opens a country-specific registration URL from CountryUtils through an ACTION_VIEW
 * intent. The already-have-account text starts CinepolisIdActivity. ButterKnife binds the views in
 * onCreateView, and the generated binding routes the button's click to crearCuenta.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.CountryUtils;
import mx.com.ia.cinepolis.core.utils.EventsManager;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdActivity;

public class HeaderSesionCerrada extends BaseFragmentNoVMP {
    @BindView(R.id.crear_perfil)
    Button mCrearPerfil;
    @BindView(R.id.ya_tengo_cuenta)
    TextView mYaTengoCuenta;


    /**
     * Fragments need a public no-argument constructor so they can be recreated; newInstance only
     * calls it.
     */
    public HeaderSesionCerrada() {
    }

    public static HeaderSesionCerrada newInstance() {
        return new HeaderSesionCerrada();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mi_perfil_sesion_cerrada, container, false);

        // Must run before the click subscription below, because mYaTengoCuenta stays null until
        // binding.
        ButterKnife.bind(this, view);
        // Taps on this text come through an EventsManager click stream observed with this fragment
        // as the lifecycle owner, not through an @OnClick method.
        EventsManager.clickEvent(mYaTengoCuenta).observe(this, voi -> {
            startActivity(new Intent(getActivity(), CinepolisIdActivity.class));
        });
        return view;
    }

    @OnClick(R.id.crear_perfil)
    public void crearCuenta(){
        // The activity must be attached here, since both the URL lookup and the intent use it; the
        // URL opens in whichever app handles ACTION_VIEW for it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CountryUtils.getUrlRegister(getActivity())));
        startActivity(browserIntent);
    }
}
