/*
 * Lets the user link, view and remove a loyalty card number, keeping the linked card's details in
 * the "cinepolis" shared preferences. On each resume the views are bound again and
 * verificarTarjetaGuardada runs. It shows either the entry form or the stored card, depending on
 * whether a "tarjeta" preference exists. Adding a card checks its length and starts a
 * ValidateMemberTask against the country's loyalty URL. The task reports back through
 * AlValidarClubCinepolis, which saves the member data and then either redraws this screen or opens
 * MiClubCinepolisFragment. Pausing dismisses the shared progress dialog and cancels any pending
 * tasks.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.api.id.IdServices;
import com.ia.cinepolis.android.smartphone.api.id.models.HeaderProfile;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyGetEmail;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.modelo.Perfil;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice.GetMemberTransactionListTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice.ValidateMemberTask;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.PasswordUtils;
import com.ia.cinepolis.android.smartphone.utils.RandomString;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.utils.mensajeSimpleShow;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.GetMemberTransactionListResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.ValidateMemberResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click listener for its two buttons and the loyalty-service callbacks, so the
 * tasks it launches report their results back to this instance through their delegado field.
 */
public class ConfiguracionClubCinepolis extends BaseFragment implements
        View.OnClickListener, RespuestasVista.LoyaltyService  {

    /**
     * Argument keys under which newInstance stores the two flags and onCreate reads them back.
     */
    private static final String DESDE_PERFIL = "desdeperfil";
    private static final String DESDE_CONFIGURACION = "desdeconfig";

    private Button btn_agregar, btn_eliminar;
    private TextView edit_numero_tarjeta;
    /**
     * The dialog and both flags are static, so every instance shares them and the most recently
     * created or attached instance decides their values.
     */
    static ProgressDialog progressDialog;
    /**
     * Last card number typed into the entry field; it is set only when the add button passes the
     * connectivity check.
     */
    private String tarjeta;
    private FragmentActivity activity;
    /**
     * Country id read from preferences in onResume; it selects the loyalty service URL and is
     * copied into each task, so tasks must start after onResume has run.
     */
    private int idPais;
    static boolean desdeConfiguracion;
    static boolean desdePerfil;
    /**
     * At most one validation task and one transaction task are kept at a time; starting a new one
     * cancels the previous one, and onPause cancels both.
     */
    ValidateMemberTask validateMemberTask;
    GetMemberTransactionListTask getTransactionsTask;
    public String cinecash_TCC;

    private TextView leyenda_eliminar, leyenda_ingresar ;
    private TextView nombre, numero_tarjeta;

    private RelativeLayout layoutQuiero;
    private Button btnAfiliacion;

    /**
     * The flags travel in the arguments bundle rather than a constructor, so they are still
     * available when the system recreates the fragment.
     */
    public static ConfiguracionClubCinepolis newInstance(boolean desdeConfiguracion, boolean desdePerfil) {
        ConfiguracionClubCinepolis fragment = new ConfiguracionClubCinepolis();
        Bundle args = new Bundle();
        args.putBoolean(DESDE_CONFIGURACION, desdeConfiguracion);
        args.putBoolean(DESDE_PERFIL, desdePerfil);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the static flags keep whatever values an earlier instance set.
        if (getArguments() != null) {
            desdeConfiguracion = getArguments().getBoolean(DESDE_CONFIGURACION);
            desdePerfil = getArguments().getBoolean(DESDE_PERFIL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tarjeta_club, container, false);
        // activity must be set before getTCCByCinecash, which reads preferences through it.
        activity = getActivity();

        getTCCByCinecash();

        initalizateApiConfig();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutQuiero = (RelativeLayout) view.findViewById(R.id.layout_quiero);
        btnAfiliacion = (Button) view.findViewById(R.id.btn_afiliacion);

        // Opens the affiliation page in whatever app handles web URLs, outside this app.
        btnAfiliacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.cinepolis.com/club-cinepolis-afiliacion/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    /**
     * Prefills the entry field from the signed-in profile. The profile service is called only when
     * the cinecash preferences hold a non-empty token and no card number. For example, a token
     * with CINECASH_TCC null or "" triggers the call, while a stored card number skips it.
     */
    private void getTCCByCinecash() {

        final SharedPreferences preferencesCineCash = activity.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
        String tkn = preferencesCineCash.getString(CinepolisContracts.CINECASH_TOKEN, null);
        String tcc = preferencesCineCash.getString(CinepolisContracts.CINECASH_TCC, null);
        if (tkn != null && !tkn.isEmpty() && ( tcc == null || tcc.isEmpty())){
            String tknType = preferencesCineCash.getString(CinepolisContracts.CINECASH_TOKEN_TYPE, null);
            HeaderProfile userProfile = new HeaderProfile(getContext(),tknType, tkn);
            IdServices.getInstance().getIdProfile(userProfile)
                    .enqueue(new Callback<Perfil>() {
                                 @Override
                                 public void onResponse(Call<Perfil> call, final Response<Perfil> response) {
                                     // The response may arrive after the view is gone; without
                                     // this check, findViewById would be called on a null view.
                                     if (getView() == null) {
                                         return;
                                     }
                                     edit_numero_tarjeta = (EditText) getView().findViewById(R.id.edit_numero_tarjeta);
                                     // A response with no body leaves the field untouched, and
                                     // onFailure below ignores errors entirely.
                                     if (response.body() != null){
                                         edit_numero_tarjeta.setText(response.body().getTcc());
                                         new CipherAES();
                                         String tcc_response = null;
                                         try {
                                             preferencesCineCash.edit().putString(CinepolisContracts.CINECASH_TCC, tcc_response).apply();
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }finally {
                                             // Placed in finally so the card check runs whether or
                                             // not the preference write throws; it runs only when
                                             // the screen was opened from configuration.
                                             if (desdeConfiguracion){
                                                 validateTCCCards();
                                             }

                                         }
                                     }
                                 }

                                 @Override
                                 public void onFailure(Call<Perfil> call, Throwable t) {

                                 }
                             }

                    );
        }
    }

    @Override
    public void onResume() {

        // The country id defaults to 1 when it was never stored, and obtenerRutaLoyalty maps 1 to
        // the loyalty_mexico_secure or loyalty_mexico URL.
        SharedPreferences preferencias = activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        idPais = preferencias.getInt("pais", 1);

        leyenda_eliminar = (TextView) getView().findViewById(R.id.leyenda_eliminar);
        leyenda_ingresar = (TextView) getView().findViewById(R.id.leyenda_ingresar);
        nombre = (TextView) getView().findViewById(R.id.nombre);
        numero_tarjeta = (TextView) getView().findViewById(R.id.numero_tarjeta);

        // Views are looked up again on each resume, replacing any reference the profile callback
        // may have set.
        edit_numero_tarjeta = (EditText) getView().findViewById(R.id.edit_numero_tarjeta);
        edit_numero_tarjeta.setTypeface(MainActivity.robotoLight);
        btn_agregar = (Button) getView().findViewById(R.id.btn_agregar);
        btn_eliminar = (Button) getView().findViewById(R.id.btn_eliminar);

        btn_agregar.setOnClickListener(this);
        btn_eliminar.setOnClickListener(this);

        // Runs after every view is bound and both listeners are attached, because it toggles
        // visibility on all of them.
        verificarTarjetaGuardada();
        super.onResume();
    }

    /**
     * Switches the screen between two modes based only on the "tarjeta" preference. With no stored
     * card, it shows the entry form, re-enables the add button and prefills the field with the
     * api's card number. With a stored card, it shows the stored name and number and hides the
     * form.
     */
    private void verificarTarjetaGuardada() {
        SharedPreferences preferences = activity.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        String num_tarjeta = preferences.getString("tarjeta", null);

        if (num_tarjeta == null) {
            leyenda_ingresar.setVisibility(View.VISIBLE);
            edit_numero_tarjeta.setVisibility(View.VISIBLE);
            btn_agregar.setVisibility(View.VISIBLE);
            layoutQuiero.setVisibility(View.VISIBLE);

            leyenda_eliminar.setVisibility(View.GONE);
            nombre.setVisibility(View.GONE);
            numero_tarjeta.setVisibility(View.GONE);
            btn_eliminar.setVisibility(View.GONE);
            ((MainActivity) getActivity()).actualizaMenuPerfil();
            // Re-enabling the button here is how the add button becomes usable again after a
            // failed validation or a card removal.
            btn_agregar.setEnabled(true);
            edit_numero_tarjeta.setText(api.getTccCinepolisIdTcc());
        } else {
            String strnombre = preferences.getString("nombre", "");
            nombre.setText(strnombre);
            numero_tarjeta.setText(num_tarjeta);

            leyenda_ingresar.setVisibility(View.GONE);
            edit_numero_tarjeta.setVisibility(View.GONE);
            btn_agregar.setVisibility(View.GONE);
            layoutQuiero.setVisibility(View.GONE);
            leyenda_eliminar.setVisibility(View.VISIBLE);
            nombre.setVisibility(View.VISIBLE);
            numero_tarjeta.setVisibility(View.VISIBLE);
            btn_eliminar.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).actualizaMenuPerfil();
            // The email lookup runs only when a stored email exists and is the empty string; a
            // null email skips it. The progress shown here is closed in onGetLoyaltyEmail.
            String email = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_EMAIL);
            if (email != null && email.isEmpty()){
                showProgress(getString(R.string.cargando_));
                api.getEmail(num_tarjeta);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_eliminar:
                eliminarTarjetaClubCinepolis();
                break;
            case R.id.btn_agregar:
                validarTarjetaClubCinepolis();
                break;
        }
    }

    /**
     * Checks the typed number in order: connectivity first, then length, then the remote
     * validation.
     */
    private void validarTarjetaClubCinepolis() {
        if (!((MainActivity) getActivity()).checaConexion()) {
            new mensajeSimpleShow(getActivity(), getString(R.string._alerta_), getString(R.string.mensaje_no_internet_si_base_datos));
        } else {
            tarjeta = edit_numero_tarjeta.getText().toString();
            // Any non-empty length other than 16 is rejected; for example, "1234" gets the
            // invalid-card message. An empty field gets its own alert, and only exactly 16
            // characters reach the service.
            if (tarjeta.length() != 16 && !tarjeta.isEmpty()) {
                new mensajeSimpleShow(getActivity(), getString(R.string._alerta_), getString(R.string.tarjeta_club_invalida));
            } else if (tarjeta.isEmpty()) {
                getSimpleAlertDialog(getString(R.string._alerta_), getString(R.string.club_cinepolis_empty_tcc), getString(R.string.aceptar), null);
            } else {

                api.getEmail(tarjeta);
                // The button stays disabled until a result arrives or the user cancels, so
                // repeated taps cannot start parallel validations.
                btn_agregar.setEnabled(false);
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = getActivity().getCurrentFocus();
                if (currentFocus != null) {
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // The dialog can be cancelled with back but not by touching outside it; cancelling
                // stops the task and re-enables the button.
                progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.consultando));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                progressDialog.show();

                // The listener reads validateMemberTask only when the user cancels, and by then
                // the new task below has been assigned.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        validateMemberTask.cancel(true);
                        btn_agregar.setEnabled(true);
                    }
                });

                // Any earlier validation is cancelled so that only the newest one reports to this
                // fragment.
                if (validateMemberTask != null) {
                    validateMemberTask.cancel(true);
                    validateMemberTask = null;
                }
                validateMemberTask = new ValidateMemberTask();

                new CipherAES();
                validateMemberTask.setContext(getActivity());
                validateMemberTask.delegado = this;
                validateMemberTask.idPais = idPais;
                validateMemberTask.urlServicio = obtenerRutaLoyalty(idPais);
                // Each validation uses a fresh 32-character uppercase session id.
                validateMemberTask.userSessionId = new RandomString(32).nextString().toUpperCase();
                // On BlackBerry devices, the client id and name come from a separate pair of
                // string resources.
                if (Utils.isBlackBerry()){
                    validateMemberTask.OptionalClientId = getString(R.string.optionalClientIdBB);
                    validateMemberTask.OptionalClientName = getString(R.string.optionalClientNameBB);
                } else {
                    validateMemberTask.OptionalClientId = getString(R.string.optionalClientId);
                    validateMemberTask.OptionalClientName = getString(R.string.optionalClientName);
                }

                // The card number is the only argument to execute; everything else was set as
                // fields above.
                validateMemberTask.execute(tarjeta);
            }
        }
    }

    /**
     * Receives the ValidateMemberTask result. On success it saves the member profile, then either
     * redraws this screen when opened from configuration, or updates the menu and navigates to
     * MiClubCinepolisFragment with the returned session id. On failure it chooses a message by
     * responseCode and redraws the form.
     */
    @Override
    public void AlValidarClubCinepolis(ValidateMemberResponse resultado) {

        progressDialog.dismiss();

        final SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();

        if (resultado.success) {

            // The full name is lowercased before it is passed to PasswordUtils.capitalize.
            editor.putString("nombre", PasswordUtils.capitalize(resultado.fullName.toLowerCase(), null));
            editor.putString("tarjeta", resultado.cardNumber);
            editor.putString("city", resultado.city);
            editor.putString("state", resultado.state);
            editor.putString("level_id", resultado.levelId);

            // Only balances whose type id matches the points or visits resource are stored; other
            // types are ignored, and a later matching entry overwrites an earlier one under the
            // same key.
            for (short i = 0; i < resultado.balanceList.size(); i++) {
                if (resultado.balanceList.get(i).balanceTypeId.equals(getString(R.string.id_transaccion_cc_puntos))) {
                    editor.putString("puntos", resultado.balanceList.get(i).pointsRemaining);
                } else if (resultado.balanceList.get(i).balanceTypeId.equals(getString(R.string.id_transaccion_cc_num_visitas))) {
                    editor.putString("numero_visitas", resultado.balanceList.get(i).pointsRemaining);
                }
            }
            // commit writes synchronously, so verificarTarjetaGuardada below already sees the new
            // "tarjeta" value and shows the stored-card mode.
            editor.commit();

            String userSessionIdCipher = resultado.userSessionId;
            final CipherAES cipher = new CipherAES();
            cipher.setContext(getActivity());

            GoogleAnalytics.RegistraEvento(getActivity(),"Configuracion", "ClubCinepolis", "AgregarTCC");

            // Records whether the validated card equals the card number held by the api;
            // eliminarTarjetaClubCinepolis clears this flag.
            boolean vinculation = this.api.getTccCinepolisIdTcc().equals(resultado.cardNumber);
            getPreferencesCinecash().saveValue(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC, vinculation);

            if (desdeConfiguracion) {

                // validateTCCCards runs only when api.tkn is non-null and empty.
                if (api.tkn != null && api.tkn.isEmpty()){
                    validateTCCCards();
                }
                verificarTarjetaGuardada();
            } else {
                ((MainActivity) getActivity()).actualizaMenuPerfil();
                ((MainActivity) getActivity()).onFragmentInteraction(MiClubCinepolisFragment.newInstance(true, userSessionIdCipher), R.string.clubcinepolis, false, true, true, 0, true);
            }
        } else {
            progressDialog.dismiss();

            // responseCode 2 gets a titled dialog, 1 and any unlisted code get fixed messages, and
            // -1 shows the service's own errorDescription.
            if (resultado.responseCode == 2) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.tarjeta_club_cinepolis_invalida)
                        .setMessage(R.string.tarjeta_club_invalida_)
                        .setPositiveButton(R.string.aceptar_ok, null)
                        .show();
            } else if (resultado.responseCode == 1) {
                new mensajeSimpleShow(getActivity(), getString(R.string._alerta_), getString(R.string.resultado_club_cinepolis_encontrado_no_valido));
            } else if (resultado.responseCode == -1) {
                new mensajeSimpleShow(getActivity(), getString(R.string._alerta_), resultado.errorDescription);
            } else {
                new mensajeSimpleShow(getActivity(), getString(R.string._alerta_), getString(R.string.servicio_no_disponible_intenta_nuevamente));
            }
            // With no stored card, redrawing re-enables the add button that validation disabled.
            verificarTarjetaGuardada();
        }
    }

    /**
     * Fetches the member's transactions for an existing session id; the result arrives in
     * AlObtenerTransaccionesClubCinepolis.
     */
    private void obtenerTransaccionesClubCinepolis(String userSessionId) {
        if (getTransactionsTask != null) {
            getTransactionsTask.cancel(true);
            getTransactionsTask = null;
        }
        getTransactionsTask = new GetMemberTransactionListTask();
        getTransactionsTask.delegado = this;
        getTransactionsTask.idPais = idPais;
        getTransactionsTask.urlServicio = obtenerRutaLoyalty(idPais);
        getTransactionsTask.userSessionId = userSessionId;
        // The context is assigned on the task class rather than the instance, so every
        // GetMemberTransactionListTask shares it.
        GetMemberTransactionListTask.context = getActivity();
        getTransactionsTask.execute();
    }

    /**
     * On success, follows the same redraw-or-navigate branch as validation, passing the session id
     * stored on the task. On failure, it shows an invalid-number message and redraws the form.
     */
    @Override
    public void AlObtenerTransaccionesClubCinepolis(GetMemberTransactionListResponse resultado) {
        progressDialog.dismiss();

        if (resultado.success) {
            activity.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
            GoogleAnalytics.RegistraEvento(getActivity(),"Configuracion", "ClubCinepolis", "AgregarTCC");
            if (desdeConfiguracion) {
                verificarTarjetaGuardada();
            } else {
                ((MainActivity) getActivity()).actualizaMenuPerfil();
                ((MainActivity) getActivity()).onFragmentInteraction(MiClubCinepolisFragment.newInstance(true,
                        getTransactionsTask.userSessionId), R.string.clubcinepolis, false, true, true, 0, true);
            }
        } else {
            new mensajeSimpleShow(getActivity(), getString(R.string._alerta_), getString(R.string.tarjeta_numero_no_valido));
            verificarTarjetaGuardada();
        }
    }

    /**
     * Asks for confirmation in a dialog that back cannot dismiss; only the Yes button removes the
     * card.
     */
    private void eliminarTarjetaClubCinepolis() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.club_eliminar_tarjeta)
                .setTitle(R.string._alerta_);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Removes every card key written by AlValidarClubCinepolis plus UUID, so
                // verificarTarjetaGuardada then finds no "tarjeta" and shows the entry form.
                SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("UUID");
                editor.remove("nombre");
                editor.remove("city");
                editor.remove("state");
                editor.remove("tarjeta");
                editor.remove("puntos");
                editor.remove("level_id");
                editor.remove("numero_visitas");
                editor.commit();
                edit_numero_tarjeta.setText("");
                getPreferencesCinepolis().removeValue("banco_tarjeta");
                getPreferencesCinecash().removeValue(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC);
                getPreferencesCinecash().removeValue(CinepolisContracts.VINCULATED_MESSAGE);
                // The stored cinecash email and password are also removed, but only when api.tkn
                // is non-null and empty.
                if (api.tkn != null && api.tkn.isEmpty()) {
                    getPreferencesCinecash().removeValue(CinepolisContracts.CINECASH_EMAIL);
                    getPreferencesCinecash().removeValue(CinepolisContracts.CINECASH_PASSWORD);
                }
                verificarTarjetaGuardada();
                GoogleAnalytics.RegistraEvento(getActivity(),"Configuracion", "ClubCinepolis", "EliminarTCC");
            }
        });
        builder.setNegativeButton(R.string.no, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //retorna la ruta de LoyaltyService
    private String obtenerRutaLoyalty(int idPais) {
        // Maps the country id to a loyalty URL string resource. Only id 1 has a secure variant,
        // chosen when cipher.isChannelSave returns true. Ids without a case, such as 7 or 8,
        // return an empty string.
        final CipherAES cipher = new CipherAES();
        String ruta = "";
        boolean channelOption = cipher.isChannelSave(activity);
        switch (idPais) {
            case 1:
                ruta = channelOption ? getString(R.string.loyalty_mexico_secure) : getString(R.string.loyalty_mexico);
                break;
            case 2:
                ruta = getString(R.string.loyalty_guatemala);
                break;
            case 9:
                ruta = getString(R.string.loyalty_colombia);
                break;
            case 3:
                ruta = getString(R.string.loyalty_costarica);
                break;
            case 5:
                ruta = getString(R.string.loyalty_salavador);
                break;
            case 6:
                ruta = getString(R.string.loyalty_honduras);
                break;
            case 4:
                ruta = getString(R.string.loyalty_panama);
                break;
            default:
                break;
        }
        return ruta;
    }

    @Override
    public void onPause() {
        // Dismisses the shared dialog and cancels both tasks before the fragment leaves the
        // foreground.
        detenerTareasAsincronas();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The static dialog reference is cleared only when the dialog is not showing, so a dialog
        // still visible from another instance is left in place.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog = null;
        }
        super.onDestroy();
    }

    private void detenerTareasAsincronas() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (validateMemberTask != null) {
            validateMemberTask.cancel(true);
            validateMemberTask = null;
        }
        if (getTransactionsTask != null) {
            getTransactionsTask.cancel(true);
            getTransactionsTask = null;
        }
    }

    /**
     * Overrides the base handler with an empty body, so a back press delivered here does nothing
     * in this fragment.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Closes the progress that verificarTarjetaGuardada showed when requesting the email, after
     * the base class has handled the response.
     */
    @Override
    public void onGetLoyaltyEmail(ResponseLoyaltyGetEmail response, String nextAction) {
        super.onGetLoyaltyEmail(response, nextAction);
        closeProgress();
    }
}
