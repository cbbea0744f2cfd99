/*
 * Links or unlinks an annual pass. onStart reads "numeroPaseAnual" from the "cinepolis"
 * preferences and shows either the entry form or the stored-pass view. Adding a pass checks the
 * connection and the field contents, shows a cancellable progress dialog, and sends the number and
 * PIN to ServicioPaseAnual. The result comes back through alValidarPaseAnual or onResponseError;
 * both dismiss the dialog, and on success the number is saved and the view switches. Removing a
 * pass only deletes the stored preference. onPause cancels and drops the service, so the next
 * validation creates a new one.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.servicios.wscinepolis.ServicioPaseAnual;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.vo.RespuestaPaseAnual;

/**
 * Registers itself as the service's callback, so the three interface methods below are invoked
 * with this fragment's results.
 */
public class ConfiguracionPaseAnual extends Fragment implements ServicioPaseAnual.RespuestasServicioPaseAnual{

    private EditText txtNumeroPaseAnual;
    private EditText txtPinPaseAnual;

    private Button btnAgregar;
    private Button btnEliminar;

    private ServicioPaseAnual servicioPaseAnual;
    /**
     * Static and shared across instances; the result callbacks dismiss it without a null check, so
     * it is always assigned in validarPaseAnual before the request is sent.
     */
    static ProgressDialog loading;

    public static ConfiguracionPaseAnual newInstance() {

        return new ConfiguracionPaseAnual();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fields and buttons found here are kept so that mostrarFormulario and
        // mostrarInformacion can toggle their visibility later.
        View view = inflater.inflate(R.layout.configuracion_pase_anual, container, false);

        txtNumeroPaseAnual = (EditText)view.findViewById(R.id.txt_numero_pase_anual_configuracion);
        txtNumeroPaseAnual.setTypeface(MainActivity.robotoLight);
        txtPinPaseAnual = (EditText)view.findViewById(R.id.txt_pin_pase_anual_configuracion);
        txtPinPaseAnual.setTypeface(MainActivity.robotoLight);

        btnAgregar = (Button)view.findViewById(R.id.btn_agregar);
        // Both buttons share one listener, which dispatches on the clicked view's id.
        btnAgregar.setOnClickListener(AlTapBoton);

        btnEliminar = (Button)view.findViewById(R.id.btn_eliminar);
        btnEliminar.setOnClickListener(AlTapBoton);

        GoogleAnalytics.CambiaPantalla(getActivity(), "ConfiguracionPaseAnual");

        return view;
    }

    @Override
    public void onStart() {

        SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        // A null default means no pass is stored, and that selects the entry form.
        String numero_pase_configuracion = preferencias.getString("numeroPaseAnual", null);

        if (numero_pase_configuracion != null){

            // On later starts the stored number is shown as saved, without the "Pase Anual: "
            // prefix that alValidarPaseAnual adds right after a successful validation.
            TextView text = (TextView)getView().findViewById(R.id.leyenda_numero_pase_anual_configuracion);
            text.setText(numero_pase_configuracion);

            mostrarInformacion();
        }else{

            TextView text = (TextView)getView().findViewById(R.id.leyenda_numero_pase_anual_configuracion);
            text.setText("");

            mostrarFormulario();
        }

        super.onStart();
    }

    /**
     * Shows the entry fields, the entry legend and the add button, and hides the stored-number
     * label, the removal legend and the delete button.
     */
    private void mostrarFormulario(){

        txtNumeroPaseAnual.setVisibility(View.VISIBLE);
        txtPinPaseAnual.setVisibility(View.VISIBLE);

        TextView leyendaIngresar = (TextView)getView().findViewById(R.id.leyenda_ingresar);
        leyendaIngresar.setVisibility(View.VISIBLE);

        btnAgregar.setVisibility(View.VISIBLE);

        TextView numPaseAnual = (TextView)getView().findViewById(R.id.leyenda_numero_pase_anual_configuracion);
        numPaseAnual.setVisibility(View.GONE);

        TextView leyendaEliminar = (TextView)getView().findViewById(R.id.leyenda_eliminar_pase_anual);
        leyendaEliminar.setVisibility(View.GONE);

        TextView leyendaPaseAnual = (TextView)getView().findViewById(R.id.leyenda_numero_pase_anual_configuracion);
        leyendaPaseAnual.setVisibility(View.GONE);

        btnEliminar.setVisibility(View.GONE);
    }

    /**
     * Shows the stored-pass state and clears both inputs, so a number or PIN typed earlier does
     * not reappear if the form is shown again.
     */
    private void mostrarInformacion(){

        txtNumeroPaseAnual.setVisibility(View.GONE);
        txtNumeroPaseAnual.setText("");

        txtPinPaseAnual.setVisibility(View.GONE);
        txtPinPaseAnual.setText("");

        TextView leyendaIngresar = (TextView)getView().findViewById(R.id.leyenda_ingresar);
        leyendaIngresar.setVisibility(View.GONE);

        btnAgregar.setVisibility(View.GONE);

        TextView numPaseAnual = (TextView)getView().findViewById(R.id.leyenda_numero_pase_anual_configuracion);
        numPaseAnual.setVisibility(View.VISIBLE);

        TextView leyendaEliminar = (TextView)getView().findViewById(R.id.leyenda_eliminar_pase_anual);
        leyendaEliminar.setVisibility(View.VISIBLE);

        TextView leyendaPaseAnual = (TextView)getView().findViewById(R.id.leyenda_numero_pase_anual_configuracion);
        leyendaPaseAnual.setVisibility(View.VISIBLE);

        btnEliminar.setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in order: connection, number length, then PIN. Each failure shows an alert
     * and returns, and the request is sent only when all three pass.
     */
    private void validarPaseAnual() {

        // Verificar si hay conexion disponible
        if (!((MainActivity) getActivity()).checaConexion()) {

            mostrarAlerta(getString(R.string.alerta), getString(R.string.no_hay_internet_verifica_conexion));
            Log.d(ConfiguracionPaseAnual.class.getSimpleName(), "Sin conexión");

        } else {

            // Ocultar teclado si es que esta visible
            hideSoftKeyboard(getActivity());

            // Verificar que el campo de numero de pase anual no este vacio y sea de 16 caracteres
            if (txtNumeroPaseAnual.getText().toString().equals("") || txtNumeroPaseAnual.getText().length() != 16) {

                mostrarAlerta(getString(R.string.alerta), getString(R.string.ingresa_pase_anual));
                txtNumeroPaseAnual.requestFocus();
            } else {

                // Verificar que el campo de PIN del pase anual no este vacio
                if (txtPinPaseAnual.getText().toString().trim().equals("")) {

                    mostrarAlerta(getString(R.string.alerta), getString(R.string.ingresa_pin_pase_anual));
                    txtPinPaseAnual.requestFocus();

                } else {

                    loading = new ProgressDialog(getActivity());
                    loading.setMessage(getString(R.string.validando_pase_anual));
                    loading.setCancelable(true);
                    loading.setCanceledOnTouchOutside(true);
                    // Cancelling the dialog stops the pending service work and leaves the screen.
                    // The service is assigned further down in this same call, before any touch can
                    // reach this listener.
                    loading.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {

                            servicioPaseAnual.cancelarTareas();
                            getActivity().onBackPressed();
                        }
                    });
                    loading.show();

                    // The service is reused across taps until onPause sets it to null.
                    if (servicioPaseAnual == null) {

                        servicioPaseAnual = new ServicioPaseAnual(this, getString(R.string.servicio_validar_pase_anual));
                    }
                    servicioPaseAnual.validarPaseAnual(txtNumeroPaseAnual.getText().toString(), txtPinPaseAnual.getText().toString());
                }
            }
        }
    }

    @Override
    public void alValidarPaseAnual(RespuestaPaseAnual resultado) {

        // Dismissed first so the dialog closes whatever the outcome.
        loading.dismiss();

        if (resultado != null){

            // "0" means success. The label is filled from the input field before
            // mostrarInformacion clears it, so the order of these steps matters.
            if (resultado.codigoResultado.equals("0")){

                TextView text = (TextView)getView().findViewById(R.id.leyenda_numero_pase_anual_configuracion);
                text.setText("Pase Anual: " + txtNumeroPaseAnual.getText());

                SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencias.edit();
                editor.putString("numeroPaseAnual", txtNumeroPaseAnual.getText().toString());
                editor.commit();

                mostrarInformacion();

            }else if (resultado.codigoResultado.equals("1")){

                // One specific status text from the service is replaced with the localized
                // invalid-pass message; any other status is shown as received.
                if (resultado.status != null && resultado.status.equals("N\uFFFDmero no de pase o PIN inv\uFFFDlidos")){
                    resultado.status = getString(R.string.pase_invalido);
                }

                mostrarAlerta(getString(R.string.alerta), resultado.status);

            }else{

                // Any code other than "0" or "1" gets the generic service-unavailable message.
                mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
            }

        }else{

            mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
        }
    }

    private void mostrarAlerta(String titulo, String mensaje){

        new AlertDialog.Builder(getActivity())
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Does nothing when the input manager, the focused view or its window token is missing, for
     * example when no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null){

            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private View.OnClickListener AlTapBoton = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.btn_eliminar:

                    eliminarPaseAnual();
                    break;

                case R.id.btn_agregar:

                    validarPaseAnual();
                    break;

                default:

                    break;
            }
        }
    };

    /**
     * Removes the pass locally only, with no service call, then restores the form and logs an
     * analytics event.
     */
    private void eliminarPaseAnual(){

        SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();
        editor.remove("numeroPaseAnual");
        editor.commit();

        mostrarFormulario();

        GoogleAnalytics.RegistraEvento(getActivity(), "Configuracion", "PaseAnual", "Eliminar");
    }

    /**
     * Required by the callback interface; this screen never requests tickets, so nothing is done
     * here.
     */
    @Override
    public void alObtenerBoletosPaseAnual(RespuestaPaseAnual resultado) {
        // No hacer nada xD
    }

    @Override
    public void onResponseError() {

        // Network or parse failures end here: the progress dialog is closed and a generic retry
        // message is shown.
        loading.dismiss();
        mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
    }

    @Override
    public void onPause() {

        // Closes the dialog and cancels pending work, so no result arrives while the fragment is
        // paused. Nulling the service makes the next validation create a new one.
        if (loading!= null && loading.isShowing()) {
            loading.dismiss();
        }
        if (servicioPaseAnual != null) {
            servicioPaseAnual.cancelarTareas();
            servicioPaseAnual = null;
        }

        super.onPause();
    }
}
