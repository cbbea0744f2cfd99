/*
 * Signs the user in to the Cinecash account and shows its state. A sign-in goes through three
 * steps. iniciarSesion checks the input, stores the e-mail and asks for a token. onGetToken then
 * ciphers and stores the typed password and asks for the profile. Finally onGetProfile refreshes
 * the profile menu and calls alIniciarSesion, which subclasses such as ConfiguracionPagoPuntos
 * override. mostrarEstado switches between the sign-in layout and the session layout according to
 * haySesion. passwordCapturado carries the typed password from the first step to the second.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.api.CinepolisApi;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.modelo.Perfil;
import com.ia.cinepolis.android.smartphone.modelo.TokenInicio;
import com.ia.cinepolis.android.smartphone.utils.Utils;

/**
 * Cinépolis ID (Cinecash) account of the app. Without a session it asks for the Cinépolis ID and
 * password, signs in, keeps the password ciphered and reads the profile; with a session it shows
 * the account and lets the user sign out. After signing in it goes back to the configuration when
 * opened from there, and to the Cinecash screen otherwise.
 */
public class ConfiguracionCineCashFragment extends BaseFragment {

    /**
     * Bundle keys of the two entry flags.
     */
    private static final String DESDE_CONFIGURACION = "desdeconfig";
    private static final String DESDE_PERFIL = "desdeperfil";

    protected boolean desdeConfiguracion;
    protected boolean desdePerfil;

    private LinearLayout layoutInicioSesion;
    private LinearLayout layoutSesion;
    private EditText editCinepolisId;
    private EditText editPassword;
    private TextView txtUsuario;
    /**
     * Password typed in the last attempt. It is kept only until the token answer arrives, and is
     * then cleared.
     */
    private String passwordCapturado;

    public static ConfiguracionCineCashFragment newInstance(boolean desdeConfiguracion, boolean desdePerfil) {
        ConfiguracionCineCashFragment fragment = new ConfiguracionCineCashFragment();
        fragment.setArguments(argumentos(desdeConfiguracion, desdePerfil));
        return fragment;
    }

    /**
     * Protected and static so that subclass factories build the same Bundle.
     */
    protected static Bundle argumentos(boolean desdeConfiguracion, boolean desdePerfil) {
        Bundle args = new Bundle();
        args.putBoolean(DESDE_CONFIGURACION, desdeConfiguracion);
        args.putBoolean(DESDE_PERFIL, desdePerfil);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both flags stay false, so after signing in the Cinecash screen is
        // opened.
        if (getArguments() != null) {
            desdeConfiguracion = getArguments().getBoolean(DESDE_CONFIGURACION);
            desdePerfil = getArguments().getBoolean(DESDE_PERFIL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_configuracion_cinecash, container, false);

        layoutInicioSesion = (LinearLayout) view.findViewById(R.id.layout_inicio_sesion_cinecash);
        layoutSesion = (LinearLayout) view.findViewById(R.id.layout_sesion_cinecash);
        editCinepolisId = (EditText) view.findViewById(R.id.edit_cinepolis_id);
        editPassword = (EditText) view.findViewById(R.id.edit_password_cinecash);
        txtUsuario = (TextView) view.findViewById(R.id.txt_usuario_cinecash);
        // The typefaces are the static fields loaded by MainActivity.cargarFuentes, so that must
        // have run before this view is built.
        editCinepolisId.setTypeface(MainActivity.robotoLight);
        editPassword.setTypeface(MainActivity.robotoLight);
        txtUsuario.setTypeface(MainActivity.robotoBold);

        ((Button) view.findViewById(R.id.btn_iniciar_sesion_cinecash)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iniciarSesion();
            }
        });
        ((Button) view.findViewById(R.id.btn_cerrar_sesion_cinecash)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing out clears the stored Cinecash values and then redraws the layout from
                // what remains stored.
                api.removeCinecashPrefrences();
                mostrarEstado();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout state is chosen once the views are bound, including for subclasses.
        mostrarEstado();
    }

    protected boolean haySesion() {
        // The e-mail is stored before the token is requested, so a session needs both a non-empty
        // token and a stored e-mail.
        return api.tkn != null && !api.tkn.isEmpty()
                && !getPreferencesCinecash().getString(CinepolisContracts.CINECASH_EMAIL).isEmpty();
    }

    private void mostrarEstado() {
        if (haySesion()) {
            layoutInicioSesion.setVisibility(View.GONE);
            layoutSesion.setVisibility(View.VISIBLE);
            String nombre = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_NAME);
            String correo = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_EMAIL);
            // Without a name only the e-mail is shown. Otherwise the name goes on one line and the
            // e-mail on the next, as "name\nemail".
            txtUsuario.setText(nombre.isEmpty() ? correo : nombre + "\n" + correo);
        } else {
            layoutSesion.setVisibility(View.GONE);
            layoutInicioSesion.setVisibility(View.VISIBLE);
        }
    }

    private void iniciarSesion() {
        // The Cinépolis ID is trimmed, but the password is sent exactly as typed. It is trimmed
        // only to test whether it is blank.
        String correo = editCinepolisId.getText().toString().trim();
        passwordCapturado = editPassword.getText().toString();
        // The checks run in order: empty ID, e-mail format, blank password, connection. Only the
        // first failing one is reported.
        if (correo.isEmpty()) {
            getSimpleAlertDialog(getString(R.string.alerta), getString(R.string.ingresa_tu_cinepolis_id), getString(R.string.aceptar), null);
        } else if (!Utils.isValidEmail(correo)) {
            getSimpleAlertDialog(getString(R.string.alerta), getString(R.string.cinepolis_id_no_valido), getString(R.string.aceptar), null);
        } else if (passwordCapturado.trim().isEmpty()) {
            getSimpleAlertDialog(getString(R.string.alerta), getString(R.string.ingresa_la_contrasena_cinepolis_id), getString(R.string.aceptar), null);
        } else if (!((MainActivity) getActivity()).checaConexion()) {
            getSimpleAlertDialog(getString(R.string._alerta_), getString(R.string.mensaje_no_internet_si_base_datos), getString(R.string.aceptar), null);
        } else {
            showProgress(getString(R.string.verificando_usuario_cinecash));
            // The e-mail is stored before the request, and onGetToken removes it again if no token
            // comes back.
            getPreferencesCinecash().saveValue(CinepolisContracts.CINECASH_EMAIL, correo);
            // The answer arrives through onGetToken.
            api.getApiToken(CinepolisApi.RedirectService.NONE, correo, passwordCapturado);
        }
    }

    /**
     * With the token kept, the password is kept ciphered and the profile is asked for.
     */
    @Override
    public void onGetToken(TokenInicio response, String response_message) {
        // A null token ends the attempt. The e-mail stored in iniciarSesion is removed, so
        // haySesion stays false, and the base class reports the message.
        if (response == null) {
            closeProgress();
            getPreferencesCinecash().removeValue(CinepolisContracts.CINECASH_EMAIL);
            super.onGetToken(response, response_message);
            return;
        }
        try {
            // The context is set on CipherAES before CipherAES.cipher is called.
            new CipherAES().setContext(getActivity());
            getPreferencesCinecash().saveValue(CinepolisContracts.CINECASH_PASSWORD, CipherAES.cipher(passwordCapturado));
        } catch (Exception e) {
            // If ciphering fails, any stored password is dropped instead of an older one being
            // kept. The profile is still requested.
            getPreferencesCinecash().removeValue(CinepolisContracts.CINECASH_PASSWORD);
        }
        // The plain password is no longer held once it has been ciphered.
        passwordCapturado = null;
        // The profile answer arrives through onGetProfile.
        api.getCinecashProfile();
    }

    @Override
    public void onGetProfile(Perfil response, String response_message) {
        // The progress started in iniciarSesion is closed whether or not a profile came back.
        closeProgress();
        super.onGetProfile(response, response_message);
        // The answer can arrive after the fragment has left its activity, so the activity is
        // checked first.
        if (response != null && getActivity() != null) {
            ((MainActivity) getActivity()).actualizaMenuPerfil();
            alIniciarSesion();
        }
    }

    /**
     * Where to go once signed in.
     */
    protected void alIniciarSesion() {
        // From the configuration, back returns to it. Otherwise CinecashFragment replaces the
        // content with the cinecash title, not from a menu (false), clearing the back stack
        // (true), with the menu button (true), no animation (0), and added to the back stack
        // (true).
        if (desdeConfiguracion) {
            getActivity().onBackPressed();
        } else {
            ((MainActivity) getActivity()).onFragmentInteraction(CinecashFragment.newInstance(true),
                    R.string.cinecash, false, true, true, 0, true);
        }
    }
}
