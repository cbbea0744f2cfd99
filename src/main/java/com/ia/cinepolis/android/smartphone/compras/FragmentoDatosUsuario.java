/*
 * Collects the buyer details for one payment mode of a purchase, checks them, and hands the shared
 * Orden to a confirmation screen. The mode string given to newInstance decides which input
 * containers onCreateView shows. adelante validates the visible fields and fills the order. It may
 * first start a club-card lookup (ValidateMemberTask), a cash-account login (an AsyncTask over
 * SecurityService) or a commission fetch (ConcessionsTask). Their results come back through
 * AlValidarClubCinepolis, alValidarUsuarioCinecash and terminarcionAdelante, and every successful
 * path ends in mostrarConfirmacion. habilitarBoton must set the listener before any alert or
 * result arrives, because ocultarCarga calls that listener directly.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyDetails;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice.ValidateMemberTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.ConcessionsTask;
import com.ia.cinepolis.android.smartphone.utils.CreditCardsUtils;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.utils.ViewUtils;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.GetMemberTransactionListResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.ValidateMemberResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.ConcessionsRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.ConcessionsResponse;
import com.ia.cinepolis.android.smartphone.webservice.SecurityService;
import com.ia.cinepolis.android.smartphone.widgets.CinepolisEditText;

import io.card.payment.CreditCard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One page of the purchase pager. It also acts as the loyalty-service delegate, so the membership
 * validation task reports back to AlValidarClubCinepolis here.
 */
public class FragmentoDatosUsuario extends BaseFragment implements RespuestasVista.LoyaltyService {
	/**
	 * Argument keys written by newInstance and read back in onCreate. Both methods must use the
	 * same constants.
	 */
	private static final String ARG_POSICION = "posicion";
	private static final String ARG_TIPO = "tipo";
	private static final String ARG_ORDEN = "orden";
    /**
     * Preference key in the "cinepolis" store. It is set to true when the user leaves a purchase
     * to activate points payment.
     */
    public static final String PREF_PAGO_PUNTOS="pagoPuntos";

	/**
	 * Request code for the card scanner activity. onActivityResult only acts when the result
	 * carries this code.
	 */
	private static final int SCAN_REQUESTCODE = 1;

	/**
	 * Page index from the arguments. onCreateView stores it as the tag of the root container.
	 */
	private int posicion;
	private Context context;
	private LinearLayout contenedorCinecash, contenedorInfoUsuario,contenedorInfoTarjeta,contenedorPuntos,contenedorVisaCheckout;
	private boolean bandera;
    private LinearLayout contenedorPuntosNoConfigurado;
	private EditText txtNombre, txtMail, txtNumeroTarjeta,txtFechaVencimiento,txtCodigoSeguridad, txtClubCinepolis,etTarjetaClubCinepolisVisaCheckout,txtClubCinepolisPayPal;
	private Button btnFechaVencimiento,btnActivarNoConfigurado;
	private EditText txtUsuarioCinecash, txtPasswordCinecash,
			txtClubCinepolisCinecash,cardTcc,nameTcc,emailTcc;
	/**
	 * Written by the background cash-login task and shown by alValidarUsuarioCinecash when the
	 * login fails.
	 */
	private String mensajeError;
	/**
	 * Cash-account balance. It is multiplied by 100 before being compared with orden.totalCompra,
	 * so a balance of 50.0 covers a total of up to 5000.
	 */
	private float saldoCinecash;
	/**
	 * The worker thread writes this and cambiarMensajeLoading applies it on the UI thread.
	 */
	private String mensajeLoading;
	/**
	 * Progress dialog shared by the login, lookup and commission steps. buscarUsuarioClubCinepolis
	 * reuses it when it is already showing, so one dialog spans chained steps.
	 */
	private ProgressDialog loading;
	/**
	 * Set only after a login whose balance covers the total. guardarDatosUsuario reads it in
	 * "compraCinecash" mode.
	 */
	private RespuestaCinecash.DatosUsuario datosUsuario_cinecash;
	/**
	 * Card type label that validarDatosTarjeta fills through validarTipoTarjeta. adelante and
	 * guardarDatosUsuario compare it with the tarjeta_* string resources.
	 */
	private String tipoTarjeta;
	/**
	 * Payment mode: "compraCinecash", "compraTarjetaCredito", "paypal", "puntos", "visaCheckout",
	 * or any other value, which is handled as a plain reservation.
	 */
	private String tipo;
	private Orden orden;
	private CheckBox chkGuardarDatosUsuario, chkSMS;
    private TextView tvCopyVisaCheckout;
	private Spinner mCompanias;
	private EnabledButtonListener mEnableButtonListener;
    /**
     * Loyalty balance text from the last successful membership validation. It is saved under
     * "puntos".
     */
    private String pointsTCC;
	/**
	 * Points read back from the "puntos" preference, as a float.
	 */
	private float puntosAcumulados=0f;
    /**
     * Club card number shown in the points form. It is loaded from api.mPreferencesCinepolis and
     * then replaced by the "cinepolis" store value in two of the restore branches.
     */
    private String tarjetaClub;
	private ConcessionsTask concessionsTask;
	
	/**
	 * Shared click handler for the expiry button and the activate-points button. It hides the soft
	 * keyboard before acting on either one.
	 */
	private View.OnClickListener alTapBoton = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			CompraCinepolis.hideSoftKeyboard(getActivity());
            final int id = view.getId();
            if (id == R.id.btn_vencimiento) {
				mostrarSeleccionFecha();
			}

            // Asks for confirmation before leaving the purchase. Only on "yes" does it close the
            // purchase through CompraCinepolis and set PREF_PAGO_PUNTOS.
            if (id == R.id.btn_activar_no_configurado) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.salir_de_compra_no_configurada)
                        .setTitle(R.string.alerta)
                        .setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ((CompraCinepolis)getActivity()).cerrarCompra();
                                final SharedPreferences preferenciasCompra = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
                                preferenciasCompra.edit().putBoolean(FragmentoDatosUsuario.PREF_PAGO_PUNTOS,true).commit();
                            }
                        })
                        .setNegativeButton(R.string.no, null)
                        .show();
            }
		}
	};

	/**
	 * Posted through runOnUiThread from the login worker, because the dialog message may only be
	 * changed on the UI thread.
	 */
	private Runnable cambiarMensajeLoading = new Runnable() {
		@Override
		public void run() {
			loading.setMessage(mensajeLoading);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Requires creation through newInstance. Without that, getArguments() returns null and
        // these reads throw.
        this.posicion = getArguments().getInt(ARG_POSICION);
		this.orden = (Orden) getArguments().getSerializable(ARG_ORDEN);
		this.tipo = getArguments().getString(ARG_TIPO);

        initalizateApiConfig();
	}

	/**
	 * Builds the fragment with its page index, order and mode string. These are kept in the
	 * arguments bundle so they survive recreation.
	 */
	public static FragmentoDatosUsuario newInstance(int posicion, Orden orden,String Tipo) {
		FragmentoDatosUsuario datos = new FragmentoDatosUsuario();
		Bundle args = new Bundle();
		args.putInt(ARG_POSICION, posicion);
		args.putSerializable(ARG_ORDEN, orden);
		args.putString(ARG_TIPO, Tipo);
		datos.setArguments(args);

		return datos;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// formatearTextos runs on this view before the fields are bound. It looks every field up
		// by id and sets its typeface.
		View vista = inflater.inflate(R.layout.layout_fragmentodatosusuariotarjeta, container, false);
        initalizateApiConfig();
		formatearTextos(vista);
		context = getActivity();
		LinearLayout layout = (LinearLayout) vista.findViewById(R.id.contenedor);
		// The page position is kept as a view tag so the container can be matched to its page.
		layout.setTag(posicion);
		bandera = false;
        vista.findViewById(R.id.scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanPress(v);
            }
        });

		txtNombre = (EditText) vista.findViewById(R.id.txt_nombre);
		tvCopyVisaCheckout = (TextView) vista.findViewById(R.id.tv_copy_visa_checkout);
		txtMail = (EditText) vista.findViewById(R.id.txt_mail);
		btnFechaVencimiento = (Button) vista.findViewById(R.id.btn_vencimiento);
		btnFechaVencimiento.setOnClickListener(alTapBoton);
		txtNumeroTarjeta = (EditText) vista.findViewById(R.id.txt_numero_tarjeta);
		txtFechaVencimiento = (EditText) vista.findViewById(R.id.txt_vencimiento);
		txtCodigoSeguridad = (EditText) vista.findViewById(R.id.txt_numero_seguridad);
		// A newly inflated field is normally empty. This check only applies the length limits when
		// the layout already holds text.
		if (txtNumeroTarjeta.getText().length() > 0) {
			textTarjetaChange();
		}
		// The watcher is attached before obtenerDatosGuardados runs, so a restored card number
		// also gets its length limits and clears the security code.
		txtNumeroTarjeta.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable editable) {
				textTarjetaChange();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		txtClubCinepolis = (EditText) vista.findViewById(R.id.txt_numero_tcc);
		etTarjetaClubCinepolisVisaCheckout = (EditText)vista.findViewById(R.id.txt_numero_tcc_visa_checkout);
		contenedorCinecash = (LinearLayout) vista.findViewById(R.id.contenedor_cinecash);
		contenedorInfoUsuario = (LinearLayout) vista.findViewById(R.id.contenedor_datos_usuario);
		contenedorInfoTarjeta = (LinearLayout) vista.findViewById(R.id.contenedor_tarjeta_credito);
		contenedorPuntos = (LinearLayout) vista.findViewById(R.id.contenedor_pago_puntos);
        contenedorVisaCheckout = (LinearLayout) vista.findViewById(R.id.contenedor_visa_checkout);
        contenedorPuntosNoConfigurado = (LinearLayout) vista.findViewById(R.id.contenedor_pago_puntos_no_configurado);
		txtUsuarioCinecash = (EditText) vista.findViewById(R.id.txt_usuario_cinecash);
		txtPasswordCinecash = (EditText) vista.findViewById(R.id.txt_password_cinecash);
		txtClubCinepolisCinecash = (EditText) vista.findViewById(R.id.txt_numero_tcc_cinecash);
		cardTcc = (CinepolisEditText)vista.findViewById(R.id.edit_datos_personales_puntos_tarjeta);
		nameTcc = (CinepolisEditText)vista.findViewById(R.id.edit_datos_personales_puntos_nombre);
		emailTcc = (CinepolisEditText) vista.findViewById(R.id.edit_email_tcc);

		chkSMS = (CheckBox) vista.findViewById(R.id.chk_sms);
		// The SMS label is built from a format resource filled with the charge from
		// Utils.getChargeSMS. The box then starts unchecked and hidden.
		final String textoSMS = String.format(getResources().getString(R.string.label_recibir_sms), Utils.getChargeSMS(getActivity()));
		chkSMS.setText(textoSMS);
		mCompanias = (Spinner) vista.findViewById(R.id.companias_celular_spinner);
		chkSMS.setChecked(false);
		chkSMS.setVisibility(View.GONE);
		chkGuardarDatosUsuario = (CheckBox) vista.findViewById(R.id.chk_guardar_datos);
		// Chooses the visible containers by mode. Every branch hides the ones it does not use, and
		// each calls contenedorPuntos so the not-configured points panel always ends up hidden.
		if (tipo != null && tipo.equals("compraCinecash")) {
			contenedorCinecash.setVisibility(View.VISIBLE); // Muestra el
															// contendo de
															// cinecash
			contenedorInfoTarjeta.setVisibility(View.GONE); // Oculta la
															// informacion de
															// los datos de la
															// tarjeta
			contenedorInfoUsuario.setVisibility(View.GONE); // Oculta la
															// informacion de
															// usuario clasica
            contenedorVisaCheckout.setVisibility(View.GONE);
            contenedorPuntos(0); //el 0 es para que oculte el contenedor de puntos

		} else if (tipo != null && tipo.equals("compraTarjetaCredito")) {
			contenedorCinecash.setVisibility(View.GONE); // Oculta el contenedor
															// de cinecash
			contenedorInfoTarjeta.setVisibility(View.VISIBLE); // Muestra la
																// informacion
																// de los datos
																// de la tarjeta
			contenedorInfoUsuario.setVisibility(View.VISIBLE); // Muestra la
																// informacion
																// de usuario
																// clasica
            txtClubCinepolis.setVisibility(View.VISIBLE);
            contenedorPuntos(0);
            contenedorVisaCheckout.setVisibility(View.GONE);

			if (orden.idPais == 3) {
			}
		} else if (tipo != null && tipo.equals("paypal")) {
			contenedorCinecash.setVisibility(View.GONE); // Oculta el contenedor
															// de cinecash
			contenedorInfoTarjeta.setVisibility(View.GONE); // Oculta la
															// informacion de
															// los datos de la
															// tarjeta
			contenedorInfoUsuario.setVisibility(View.VISIBLE); // Muestra la
																// informacion
																// de usuario
																// clasica

			if (orden.idPais == 1) {
			}
            contenedorPuntos(0);
            contenedorVisaCheckout.setVisibility(View.GONE);
        } else if (tipo != null && tipo.equals("puntos")) {
            contenedorCinecash.setVisibility(View.GONE); // Oculta el contenedor
            // de cinecash
            contenedorInfoTarjeta.setVisibility(View.GONE); // Oculta la
            // informacion de
            // los datos de la
            // tarjeta
            contenedorInfoUsuario.setVisibility(View.GONE); // Oculta la
            // informacion
            // de usuario
            // clasica
            contenedorPuntos(1);
            chkGuardarDatosUsuario.setVisibility(View.GONE);
            contenedorVisaCheckout.setVisibility(View.GONE);

        } else if(tipo != null && tipo.equals("visaCheckout")){

            contenedorPuntos(0);

            contenedorCinecash.setVisibility(View.GONE); // Oculta el contenedor
            // de cinecash
            contenedorInfoTarjeta.setVisibility(View.GONE); // Oculta la
            // informacion de
            // los datos de la
            // tarjeta
            contenedorInfoUsuario.setVisibility(View.GONE); // Oculta la
            // informacion de usuario
            contenedorPuntos.setVisibility(View.GONE);
            chkGuardarDatosUsuario.setVisibility(View.GONE);
            contenedorVisaCheckout.setVisibility(View.VISIBLE);

		} else {
			contenedorCinecash.setVisibility(View.GONE); // Oculta el contenedor
															// de cinecash
			contenedorInfoTarjeta.setVisibility(View.GONE); // Oculta la
															// informacion de
															// los datos de la
															// tarjeta
			contenedorInfoUsuario.setVisibility(View.VISIBLE); // Muestra la
																// informacion
																// de usuario
																// clasica
            txtClubCinepolis.setVisibility(View.GONE); //El campo debe desaparecer
            contenedorPuntos(0);
			chkSMS.setChecked(false);
			chkSMS.setVisibility(View.GONE);
            contenedorVisaCheckout.setVisibility(View.GONE);

		}
		// Looks up a framework drawable by name at run time and gives it to the save-data checkbox
		// as its check mark.
		int id = Resources.getSystem().getIdentifier("btn_check_holo_dark", "drawable", "android");
		chkGuardarDatosUsuario.setButtonDrawable(id);

		// Restores saved data only after all fields are bound and the visibility is set, because
		// the restore writes into every form.
		obtenerDatosGuardados();

		return vista;
	}

	/**
	 * Sets the length limits from the first digit. "3…" allows 15 card digits and a 4-digit code;
	 * any other digit allows 16 and 3. Each change clears the security code so a code of the old
	 * length is not kept. Disabling long click blocks the paste menu on both fields.
	 */
	private void textTarjetaChange() {
		txtNumeroTarjeta.setLongClickable(false);
		txtCodigoSeguridad.setLongClickable(false);

		if (txtNumeroTarjeta.getText().length() > 0) {
			int maxLengthCard = 16;
			int maxLengthCode = 3;

			if (txtNumeroTarjeta.getText().toString().substring(0, 1).compareTo("3") == 0) {
				maxLengthCard = 15;
				maxLengthCode = 4;
			}

			txtCodigoSeguridad.setText(""); // Limpiar el campo de codigo de
											// seguridad
			txtNumeroTarjeta.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLengthCard) });
			txtCodigoSeguridad.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLengthCode) });

		}
	}

    /**
     *
     * @param opt 0 lo oculta,1 lo muestra
     */
    private void contenedorPuntos(int opt){
        // Case 1 shows the points form. Any other value hides it. The not-configured panel is
        // hidden after the switch in every case.
        switch(opt){
            case 1: contenedorPuntos.setVisibility(View.VISIBLE);contenedorPuntosNoConfigurado.setVisibility(View.GONE);break;
            default: contenedorPuntos.setVisibility(View.GONE);break;
        }
        contenedorPuntosNoConfigurado.setVisibility(View.GONE);
    }

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Fetches the SMS commission only when none has been set and none has been fetched yet.
	 * Otherwise it confirms at once. The fetch adds one unit of item "5806" to the session and
	 * only happens for country 1.
	 */
	public void comisionCalc() {
        if(orden.comision<=0&&!orden.comisionRealizada) {
            loading = new ProgressDialog(context);
            loading.setMessage(getString(R.string.cargando_));
            loading.setCancelable(false);
            loading.show();

            // //Obtenemos el valor de comision desde el ID del producto 5806
            if (orden.idPais == 1) {
                CipherAES cifrado = new CipherAES();
                cifrado.setContext(getActivity());
                ConcessionsRequest request = new ConcessionsRequest();
                // On a channel where isChannelSave is true, the session id goes through
                // CipherAES.cipher and the device string is added after a space. If ciphering
                // throws, userSessionId is left unassigned.
                if (cifrado.isChannelSave(context)) {

                    try {
                        request.userSessionId = CipherAES.cipher(orden.idSesion, true) + " " + CipherAES.getDivece();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    request.userSessionId = orden.idSesion;
                }
                request.CinemaId = orden.idConjunto;
                request.Quantity = 1;

                // The task gets the order, the shared dialog and this fragment as its delegate.
                // terminarcionAdelante is the step that dismisses the dialog and continues.
                concessionsTask = new ConcessionsTask();
                concessionsTask.context = getActivity();
                concessionsTask.urlServicio = CompraCinepolis.urlTicketingService;
                concessionsTask.context = getActivity();
                concessionsTask.type = "AddConcessions";
                concessionsTask.orden = orden;
                concessionsTask.IdItem = "5806";
                concessionsTask.loading = loading;
                concessionsTask.delegado = this;
                if (Utils.isBlackBerry()) {
                    concessionsTask.OptionalClientId = getString(R.string.optionalClientIdBB);
                    concessionsTask.OptionalClientName = getString(R.string.optionalClientNameBB);
                } else {
                    concessionsTask.OptionalClientId = getString(R.string.optionalClientId);
                    concessionsTask.OptionalClientName = getString(R.string.optionalClientName);
                }
                concessionsTask.execute(request);
            }
        }else{
            mostrarConfirmacion();
            loading.dismiss();
            ocultarCarga();
        }
	}
    /**
     * True when the checkout club-card field holds no text.
     */
    public boolean isEmptyTCC(){
        return etTarjetaClubCinepolisVisaCheckout.getText().toString().isEmpty();
    }
    /**
     * Club card numbers must be exactly 16 characters. Only then does the membership lookup run,
     * and its result continues in AlValidarClubCinepolis.
     */
    public void validaTCC(){
        if (etTarjetaClubCinepolisVisaCheckout.getText().length() != 16) {
            mostrarAlerta(getString(R.string.alerta), getString(R.string.numero_club_cinepolis_no_valido));
        } else {
            buscarUsuarioClubCinepolis(etTarjetaClubCinepolisVisaCheckout.getText().toString());
        }
    }
    /**
     * Entry point for the "next" action. tipo must be non-null here. Each mode validates its own
     * fields, fills orden, and then confirms directly or starts a remote step whose callback
     * confirms later.
     */
    public void adelante(){

        if (tipo.equals("compraCinecash")) {

            if (validarDatosCinecash()) {
                orden.tipoCompra = "compraCinecash";
                autenticarUsuarioCinecash();
            }
        }
        else if(tipo.equals("puntos")){
                if(validateTCCForm()){
                    orden.tipoCompra = "puntos";
                    buscarUsuarioClubCinepolis(cardTcc.getText().toString());
                }
        }else {
			if (validarDatosUsuario()) {
				if (tipo.equals("compraTarjetaCredito")) {
					if (validarDatosTarjeta()) {
                        // Snapshot of the entered card data, compared with the copy held by
                        // Aplicacion. Equal maps set setCdgDiferente(true). If compararHashMap
                        // finds only the code changed, the flag is true and the snapshot replaces
                        // the copy. Any other change sets false and replaces it. With no copy yet,
                        // the snapshot is only stored.
                        HashMap<String, String> valores = new HashMap<String, String>();
						orden.idMembresia = "";
						orden.tipoCompra = "compraTarjetaCredito";
						orden.nombreCliente = txtNombre.getText().toString();
						orden.mailCliente = txtMail.getText().toString();
						CipherAES cifrado = new CipherAES();
						cifrado.setContext(context);
						orden.numeroTarjeta = txtNumeroTarjeta.getText().toString();
						orden.codigoSeguridadTarjeta = txtCodigoSeguridad.getText().toString();

						String mesNotacionAmericana = txtFechaVencimiento.getText().toString();
						// The expiry text has the form MM/yyyy, as written by onDateSet or the
						// scanner. Index 0 of the split is the month and index 1 the year.
						orden.mesExpiracionTarjeta = mesNotacionAmericana.split("/")[0];
						orden.anioExpiracionTarjeta = mesNotacionAmericana.split("/")[1];
						orden.tipoTarjeta = tipoTarjeta;

                        valores.put("nombre",orden.nombreCliente);
                        valores.put("mail",orden.mailCliente);
                        valores.put("tarjeta", orden.numeroTarjeta);
                        valores.put("codigo", orden.codigoSeguridadTarjeta);
                        valores.put("mes", orden.mesExpiracionTarjeta);
                        valores.put("anio", orden.anioExpiracionTarjeta);
                        valores.put("tcc",txtClubCinepolis.getText().toString());

                        if(((Aplicacion)getActivity().getApplication()).getValores().size()!=0){
                            if(((Aplicacion)getActivity().getApplication()).getValores().equals(valores)){
                                ((Aplicacion)getActivity().getApplication()).setCdgDiferente(true);
                            }else{

                                if(compararHashMap(valores)) {
                                    ((Aplicacion) getActivity().getApplication()).setCdgDiferente(true);
                                    ((Aplicacion) getActivity().getApplication()).setValores(valores);
                                }else{
                                    ((Aplicacion) getActivity().getApplication()).setCdgDiferente(false);
                                    ((Aplicacion) getActivity().getApplication()).setValores(valores);
                                }

                            }
                        }else{
                            ((Aplicacion) getActivity().getApplication()).setValores(valores);
                        }

                        // Validar número de tarjeta del usuario si se especifico en el campo tarjeta club cinepolis
                        if (txtClubCinepolis.getText().toString().length() > 0) {
                            buscarUsuarioClubCinepolis(txtClubCinepolis.getText().toString());
                        } else {
                            // SMS checked with no commission fetched yet runs comisionCalc. SMS
                            // checked with a commission fetched restores comisionTempo. SMS
                            // unchecked sets the commission to zero.
                            if (chkSMS.isChecked() && !orden.comisionRealizada)
                                comisionCalc();
                            else {
                                if(chkSMS.isChecked() && orden.comisionRealizada)
                                    orden.comision = orden.comisionTempo;
                                if (!chkSMS.isChecked()) {
                                    // Country 9 accepts only cards whose type equals the
                                    // tarjeta_visa resource. Any other card gets an alert and no
                                    // confirmation.
                                    if (orden.idPais == 9) {
                                        if (tipoTarjeta.equals(getString(R.string.tarjeta_visa))) {
                                            orden.comision = 0.0f;
                                            mostrarConfirmacion();
                                        } else
                                            mostrarAlerta(getString(R.string.alerta), getString(R.string.solo_se_aceptan_visa));
                                    }else{
                                        orden.comision = 0.0f;
                                        mostrarConfirmacion();
                                    }
                                }
                            }
                        }

                    }
				} else if (tipo.equals("paypal")) { //PAYPAL
					orden.idMembresia = "";
					orden.tipoCompra = "paypal";
					if (txtClubCinepolis.getText().toString().length() > 0) {
						if (txtClubCinepolis.getText().length() != 16)
							mostrarAlerta(getString(R.string.alerta), getString(R.string.numero_club_cinepolis_no_valido));
						else
							buscarUsuarioClubCinepolis(txtClubCinepolis.getText().toString());
					} else {
						if (chkSMS.isChecked() && !orden.comisionRealizada)
							comisionCalc();
						else {
                            if(chkSMS.isChecked()&&orden.comisionRealizada)
                                orden.comision = orden.comisionTempo;
                            if(!chkSMS.isChecked()){
                                orden.comision = 0.0f;
                            }
							mostrarConfirmacion();
						}

                    }

                    // Name and mail are copied into the order after the branch, on every path
                    // through it.
                    orden.mailCliente = txtMail.getText().toString();
                    orden.nombreCliente = txtNombre.getText().toString();
                } else {
                    // Any other mode counts as a reservation. A "compraPaseAnual" type already on
                    // the order is kept.
                    if (!orden.tipoCompra.equals("compraPaseAnual"))
                        orden.tipoCompra = "reservacion";
                    orden.nombreCliente = txtNombre.getText().toString();
                    orden.mailCliente = txtMail.getText().toString();
                    orden.telefonoCliente = "";

                    mostrarConfirmacion();
                }

            }
        }
    }

    /**
     * Returns true only when the entry under "codigo" is the single entry whose value is missing
     * from the stored values. The match is by value, not by key. If only the code changes from
     * "123" to "456", the result is true. If the name also changes, or nothing is missing, the
     * result is false.
     */
    public boolean compararHashMap(HashMap<String,String> hashMap){

        boolean cSeguridad=false;
        HashMap<String,String> mHash = ((Aplicacion)getActivity().getApplication()).getValores();
        for(Map.Entry<String, String> entry : hashMap.entrySet()) {
            if(!mHash.containsValue(entry.getValue())){
                if(entry.getKey().equals("codigo")){
                    cSeguridad = true;
                }else{
                    cSeguridad = false;
                    break;
                }
            }
        }


        return cSeguridad;
    }

    @Override
    public void onGetLoyaltyDetails(ResponseLoyaltyDetails response, String message) {
        closeProgress();
        super.onGetLoyaltyDetails(response, message);

        SharedPreferences preferenciasUsuario = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        puntosAcumulados = Float.parseFloat(preferenciasUsuario.getString("puntos", "0.0"));

        if(orden.totalCompra>puntosAcumulados*100){
            mostrarAlerta(getString(R.string.puntos_insuficientes_titulo), getString(R.string.puntos_insuficientes));
        }else{
            mostrarConfirmacion();
        }

    }

    /**
     * Completion of the commission path. It confirms, then dismisses the dialog opened in
     * comisionCalc and re-enables the button.
     */
    public void terminarcionAdelante(ConcessionsResponse result){
        mostrarConfirmacion();
        loading.dismiss();
        ocultarCarga();
    }

	/**
	 * Checks run in order and only the first failure is alerted: a non-blank user, that the user
	 * is a valid email, a non-blank password, then an optional club card of exactly 16 characters.
	 */
	private boolean validarDatosCinecash() {
		boolean valido = false;

		if (txtUsuarioCinecash.getText().toString().trim().equals("")) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.ingresa_tu_cinepolis_id));
		} else if (!Utils.isValidEmail(txtUsuarioCinecash.getText())) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.cinepolis_id_no_valido));
		} else if (txtPasswordCinecash.getText().toString().trim().equals("")) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.ingresa_la_contrasena_cinepolis_id));
		} else if (txtClubCinepolisCinecash.getText().toString().trim().length() > 0 && txtClubCinepolisCinecash.getText().length() != 16) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.numero_club_cinepolis_no_valido));
		} else {
			valido = true;
		}

		return valido;
	}

	/**
	 * The order's cash fields are cleared before the request, so a failed attempt leaves no
	 * credentials from an earlier one.
	 */
	private void autenticarUsuarioCinecash() {
		loading = new ProgressDialog(getActivity());
		loading.setCancelable(false);
		loading.setMessage(getString(R.string.verificando_usuario_cinecash));
		loading.show();

		orden.cinepolisId = "";
		orden.passwordCinecash = "";
		orden.creditoCinecash = 0f;

		AsyncTask<Void, Void, Boolean> autenticarCinechasTask = new AsyncTask<Void, Void, Boolean>() {

			String usuarioCinecash;
			String password;
			RespuestaCinecash respuesta;
			RespuestaCinecash respuestaGetUser;
			SecurityService servicioCinecash = new SecurityService(getActivity().getApplicationContext());

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				// Field text is read in onPreExecute on the UI thread. doInBackground then works
				// only with these copies.
				usuarioCinecash = txtUsuarioCinecash.getText().toString();
				password = txtPasswordCinecash.getText().toString();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				Boolean encontrado = false;
				// Three calls run in sequence: autenticarRaw, getUser, getBalance. Each continues
				// only when estatus is 0; otherwise that response's mensajeError becomes the
				// failure message.
				int idClienteCinecash = getResources().getInteger(R.integer.id_cliente_cinecash);
				respuesta = servicioCinecash.autenticarRaw(idClienteCinecash, usuarioCinecash, password);

				if (respuesta.estatus == 0) {
					respuestaGetUser = servicioCinecash.getUser(idClienteCinecash, usuarioCinecash);

					if (respuestaGetUser.estatus == 0) {
						// The full name is saved to the "cinecash" store before the balance check,
						// so it is kept even when the balance later falls short.
						SharedPreferences preferences = FragmentoDatosUsuario.this.context.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("cinecash_nombre", ((RespuestaCinecash.DatosUsuario) respuestaGetUser.datos).getNombreCompleto());
						editor.commit();
						Log.d("COMPRACINEPOLIS", "Cinecash Usuario verificado");
						Log.d("COMPRACINEPOLIS", "Obteniendo saldo del usuario");
						mensajeLoading = getString(R.string.obteniendo_creditos_cinecash);
						getActivity().runOnUiThread(cambiarMensajeLoading);

						respuesta = servicioCinecash.getBalance(idClienteCinecash, usuarioCinecash);
						if (respuesta.estatus == 0) {
							saldoCinecash = Float.parseFloat(respuesta.datos.toString());
							Log.d("COMPRACINEPOLIS", "Cinecash Saldo del usuario: " + saldoCinecash);
							// With a balance of 40.0 and a total of 4500, 4000 < 4500 gives the
							// insufficient-credit message. With 50.0, 5000 is enough and the order
							// receives the credentials and balance.
							if (saldoCinecash * 100 < orden.totalCompra) {
								mensajeError = getString(R.string.creditos_cineash_no_suficientes);
							} else {
								datosUsuario_cinecash = (RespuestaCinecash.DatosUsuario) respuestaGetUser.datos;
								orden.nombreCliente = datosUsuario_cinecash.getNombreCompleto();
								orden.cinepolisId = usuarioCinecash;
								orden.passwordCinecash = password;
								orden.mailCliente = usuarioCinecash;
								orden.creditoCinecash = saldoCinecash;
								encontrado = true;
							}
						} else {
							mensajeError = respuesta.mensajeError;
						}
					} else {
						mensajeError = respuestaGetUser.mensajeError;
					}

				} else {
					Log.e("COMPRACINEPOLIS", "Usuario CineCash no encontrado");
					mensajeError = respuesta.mensajeError;
				}

				return encontrado;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// onPostExecute runs on the UI thread, so the result handler can show dialogs.
				FragmentoDatosUsuario.this.alValidarUsuarioCinecash(result);
			}
		};

		autenticarCinechasTask.execute();
	}

	/**
	 * After a good login with a club card, the dialog stays open and buscarUsuarioClubCinepolis
	 * reuses it. Without a card it closes and the SMS commission rules decide the next step.
	 */
	private void alValidarUsuarioCinecash(Boolean validado) {
		if (validado) {
			if (txtClubCinepolisCinecash.getText().length() != 0) {
				buscarUsuarioClubCinepolis(txtClubCinepolisCinecash.getText().toString());
			} else {
				loading.dismiss();
				ocultarCarga();

				if (chkSMS.isChecked() && !orden.comisionRealizada)
					comisionCalc();
				else {
                    if(chkSMS.isChecked()&&orden.comisionRealizada)
                        orden.comision = orden.comisionTempo;
                    if(!chkSMS.isChecked()){
                        orden.comision = 0.0f;
                    }
					mostrarConfirmacion();
				}
			}
		} else {
			loading.dismiss();
			ocultarCarga();
			mostrarAlerta(getString(R.string.alerta), mensajeError);
		}
	}

	/**
	 * Prefills every form from preferences. The name, mail and phone come from the first source
	 * that has a name: "nombreUsuario" in "cinepolis", then "cinecash_nombre" in "cinecash", then
	 * "nombre" in "cinepolis". The last two also reload the club card and points.
	 */
	private void obtenerDatosGuardados() {
		// Obtenemos las referencias
		SharedPreferences preferenciasCinecash = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		txtUsuarioCinecash.setText(preferenciasCinecash.getString("cinecash_correo", ""));

		SharedPreferences preferenciasUsuario = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        txtClubCinepolisCinecash.setText(preferenciasUsuario.getString("tarjeta", ""));
        etTarjetaClubCinepolisVisaCheckout.setText(preferenciasUsuario.getString("tarjeta", ""));

        txtClubCinepolis.setText(preferenciasUsuario.getString("tarjeta", ""));


        String nombreUsuario = "";
        String mailUsuario = "";
        String telefonoUsuario = "";
        tarjetaClub = api.mPreferencesCinepolis.getString("tarjeta");
		if (!preferenciasUsuario.getString("nombreUsuario", "").equals("")) {
			nombreUsuario = preferenciasUsuario.getString("nombreUsuario", "");
			mailUsuario = preferenciasUsuario.getString("emailUsuario", "");
			telefonoUsuario = preferenciasUsuario.getString("celularUsuario", "");
		} else if (!preferenciasCinecash.getString("cinecash_nombre", "").equals("")) {
			nombreUsuario = preferenciasCinecash.getString("cinecash_nombre", "");
			mailUsuario = preferenciasCinecash.getString("cinecash_correo", "");
			telefonoUsuario = preferenciasCinecash.getString("cinecash_telefono", "");
            tarjetaClub = preferenciasUsuario.getString("tarjeta","");
            puntosAcumulados = Float.parseFloat(preferenciasUsuario.getString("puntos", "0.0"));
		} else if (!preferenciasUsuario.getString("nombre", "").equals("")) {
			nombreUsuario = preferenciasUsuario.getString("nombre", "");
			mailUsuario = preferenciasUsuario.getString("emailClubCinepolis", "");
			telefonoUsuario = preferenciasUsuario.getString("telefono_club_cinepolis", "");
            tarjetaClub = preferenciasUsuario.getString("tarjeta","");
            puntosAcumulados = Float.parseFloat(preferenciasUsuario.getString("puntos", "0.0"));
		}



        // Concatenating with "" turns each value into text before it is set on the points form.
        nameTcc.setText(""+nombreUsuario);
        emailTcc.setText(""+mailUsuario);
        cardTcc.setText(""+tarjetaClub);

		if (!Utils.isNumeric(telefonoUsuario)) {
		}

        txtNombre.setText(nombreUsuario);
		txtMail.setText(mailUsuario);

		// Datos tarjeta de credito
		if (!preferenciasCinecash.getString("banco_tarjeta", "").equals("")) {
			String tarjetaNumero = "";

			try {
				tarjetaNumero = CipherAES.decipher(preferenciasCinecash.getString("banco_tarjeta", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			txtNumeroTarjeta.setText(tarjetaNumero);
			txtFechaVencimiento.setText(preferenciasCinecash.getString("banco_vencimiento", ""));
		}
	}

	/**
	 * Starts the membership validation. The session id sent is the order's id with its last five
	 * characters removed, so "ABCDEFGHIJ" is sent as "ABCDE". The answer arrives in
	 * AlValidarClubCinepolis.
	 */
	private void buscarUsuarioClubCinepolis(String numeroTarjeta) {
		if (loading == null || !loading.isShowing()) {
			loading = new ProgressDialog(getActivity());
			loading.setMessage(getString(R.string.obteniendo_usuario_club_cinepolis));
			loading.show();
		} else {
			loading.setMessage(getString(R.string.obteniendo_usuario_club_cinepolis));
		}

		// The task gets this fragment as delegate, the client id and name chosen for the platform,
		// the country, the trimmed session and the loyalty service URL.
		ValidateMemberTask validarClubCinepolisTask = new ValidateMemberTask();
		validarClubCinepolisTask.setContext(context);
		validarClubCinepolisTask.delegado = this;
		if (Utils.isBlackBerry()) {
			validarClubCinepolisTask.OptionalClientId = getString(R.string.optionalClientIdBB);
			validarClubCinepolisTask.OptionalClientName = getString(R.string.optionalClientNameBB);
		} else {
			validarClubCinepolisTask.OptionalClientId = getString(R.string.optionalClientId);
			validarClubCinepolisTask.OptionalClientName = getString(R.string.optionalClientName);
		}
		String idSesion = orden.idSesion;
		idSesion = idSesion.substring(0, idSesion.length() - 5); // quita los ultimos 5 caracteres
        validarClubCinepolisTask.idPais = orden.idPais;
        validarClubCinepolisTask.userSessionId = idSesion;
        validarClubCinepolisTask.urlServicio = CompraCinepolis.urlLoyaltyService;

		validarClubCinepolisTask.execute(numeroTarjeta);
	}

	// Muestra el selector de fecha de vencimiento
	public void mostrarSeleccionFecha() {
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getFragmentManager(), "tag");
	}

	/**
	 * Non-static inner dialog, since it writes the outer txtFechaVencimiento. It opens at the date
	 * stored in that field's tag, or today, and hides the day column so only month and year are
	 * chosen.
	 */
	@SuppressLint("ValidFragment")
	public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			final Calendar c = Calendar.getInstance();
			final Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

            // The tag holds the millis saved by onDateSet. 0L means no earlier pick, so the picker
            // starts today.
            Long dateLong = (Long) (txtFechaVencimiento.getTag() != null ? txtFechaVencimiento.getTag() : 0L);
			if (dateLong > 0) {
				calendar.setTimeInMillis(dateLong);
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
			}
			DatePickerDialog dialog = new FragmentCapturaDatosUsuario.LimitedRangeDatePickerDialog(context, this, year, month, day, null, null);
			// On API 11 and later, the day spinner is found by its framework id and hidden when
			// present.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				View dayPicker = dialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
				if (dayPicker != null)
					dayPicker.setVisibility(View.GONE);
			}

			// Oculta el selector de dia por reflexion
			try {
				// Second way to hide the day column. The private "mDatePicker" field is read from
				// one class above the dialog's runtime class, and any "mDayPicker" or
				// "mDaySpinner" view inside it is hidden. The three reflection exceptions are only
				// logged, leaving the day visible.
				java.lang.reflect.Field[] datePickerDialogFields = dialog.getClass().getSuperclass().getDeclaredFields();
				for (java.lang.reflect.Field datePickerDialogField : datePickerDialogFields) {
					if ("mDatePicker".equals(datePickerDialogField.getName())) {
						datePickerDialogField.setAccessible(true);
						DatePicker datePicker = (DatePicker) datePickerDialogField.get(dialog);
						java.lang.reflect.Field datePickerFields[] = datePicker.getClass().getDeclaredFields();
						for (java.lang.reflect.Field datePickerField2 : datePickerFields) {
							if ("mDayPicker".equals(datePickerField2.getName()) || "mDaySpinner".equals(datePickerField2.getName())) {
								datePickerField2.setAccessible(true);
								Object dayPicker = new Object();
								dayPicker = datePickerField2.get(datePicker);
								((View) dayPicker).setVisibility(View.GONE);
							}
						}
					}

				}
			} catch (SecurityException ex) {
				Log.d("ERROR", ex.getMessage());
			} catch (IllegalArgumentException ex) {
				Log.d("ERROR", ex.getMessage());
			} catch (IllegalAccessException ex) {
				Log.d("ERROR", ex.getMessage());
			}

			return dialog;
		}

		/**
		 * Formats the pick as MM/yyyy with the US locale, so month index 6 becomes "07" and the
		 * day is dropped. It also stores the millis in the tag so the picker reopens on the same
		 * month.
		 */
		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar tmpcal = Calendar.getInstance();
			tmpcal.set(year, month, day, 0, 0, 0); // Warn month is 0 based !
			String format = "MM/yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
			txtFechaVencimiento.setText(sdf.format(tmpcal.getTime()));
			txtFechaVencimiento.setTag(tmpcal.getTimeInMillis());
		}
	}

	/**
	 * The full name must split on single spaces into at least two parts, so "A" fails and "A B"
	 * passes. The mail must then be non-blank and pass Utils.isValidEmail.
	 */
	private boolean validarDatosUsuario() {
		boolean valido = false;
		String[] nombreCompeto = txtNombre.getText().toString().split(" ");

		if (txtNombre.getText().toString().trim().equals("") || nombreCompeto.length < 2) { // Validamos que
																									// haya
																									// ingresado
																									// su
																									// nombre
																									// completo
			mostrarAlerta(getString(R.string.alerta), getString(R.string.ingresa_nombre_completo));
		} else if (txtMail.getText().toString().trim().equals("")) { // Validar
																		// que
																		// haya
																		// ingresado
																		// su
																		// email
			mostrarAlerta(getString(R.string.alerta), getString(R.string.ingresa_email));
		} else if (!Utils.isValidEmail(txtMail.getText().toString())) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.email_no_valido));
		} else {
			valido = true;
		}

		return valido;
	}

	/**
	 * Checks run in order, first failure only. A selected promotion rejects a valid non-MASTERCARD
	 * number. Then: empty number; length by first digit (3 needs 15, 4 or 5 needs 16); a known
	 * type; a code of 3 or 4; a code length matching the type; an optional 16-character club card;
	 * a non-blank expiry.
	 */
	private boolean validarDatosTarjeta() {
		boolean valido;

		String card = txtNumeroTarjeta.getText().toString();
		if(((CompraCinepolis)getActivity()).isMasterCardPromotionSelected()
				&& !CreditCardsUtils.creditCardType(card).equals(CreditCardsUtils.MASTERCARD) && CreditCardsUtils.isValid(card)){
			mostrarAlerta(getString(R.string.alerta),getString(R.string.master_card_invalid));
			valido = false;
		} else if (txtNumeroTarjeta.getText().toString().trim().equals("")) { //Se valida el número de la tarjeta
			mostrarAlerta(getString(R.string.alerta), getString(R.string.tarjeta_credito_no_valida));
			valido = false;
		} else if (txtNumeroTarjeta.getText().toString().substring(0, 1).compareTo("3") == 0
				&& txtNumeroTarjeta.getText().length() != 15) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.tarjeta_credito_no_valida));
			valido = false;
		} else if ((txtNumeroTarjeta.getText().toString().substring(0, 1).compareTo("4") == 0 || txtNumeroTarjeta
				.getText().toString().substring(0, 1).compareTo("5") == 0)
				&& txtNumeroTarjeta.getText().length() != 16) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.tarjeta_credito_no_valida));
			valido = false;
		} else if ((tipoTarjeta = validarTipoTarjeta(txtNumeroTarjeta.getText().toString())).equals("")) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.solo_se_aceptan_visa_mc_amex));
			valido = false;
		} else if (txtCodigoSeguridad.getText().toString().trim().equals("") || 
				(txtCodigoSeguridad.getText().length() != 3 && txtCodigoSeguridad.getText().length() != 4)) { //Se valida el número de seguridad
			mostrarAlerta(getString(R.string.alerta), getString(R.string.cvc_no_valido));
			valido = false;
		} else if ((txtNumeroTarjeta.getText().toString().substring(0, 1).compareTo("4") == 0 || txtNumeroTarjeta
				.getText().toString().substring(0, 1).compareTo("5") == 0)
				&& txtCodigoSeguridad.getText().length() != 3) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.cvc_no_valido));
			valido = false;
			//Si es American Express, el codigo de 3 digitos no es valido
		} else if (txtNumeroTarjeta.getText().toString().substring(0, 1).compareTo("3") == 0
				&& txtCodigoSeguridad.getText().length() != 4) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.cvc_no_valido));
			valido = false;
		} else if (txtClubCinepolis.getText().toString().trim().length() > 0
				&& txtClubCinepolis.getText().length() != 16) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.numero_club_cinepolis_no_valido));
			valido = false;
		} else if (txtFechaVencimiento.getText().toString().trim().length() < 1) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.cinecash_falta_fecha_vencimiento));
			valido = false;
		} else {
			valido = true;
		}

		return valido;
	}

	/**
	 * Sets the shared light typeface on every label, field and checkbox of all the mode
	 * containers.
	 */
	private void formatearTextos(View view) {
		((TextView) view.findViewById(R.id.label_ingresa_cinepolis_id_cinecash)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.label_datos_personales)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.label_datos_pago)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_usuario_cinecash)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_password_cinecash)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_numero_tcc_cinecash)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_nombre)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_mail)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_numero_tcc)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_numero_tarjeta)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_numero_seguridad)).setTypeface(MainActivity.robotoLight);
		((TextView) view.findViewById(R.id.txt_vencimiento)).setTypeface(MainActivity.robotoLight);
		((CheckBox) view.findViewById(R.id.chk_guardar_datos)).setTypeface(MainActivity.robotoLight);

        ((CheckBox) view.findViewById(R.id.chk_sms)).setTypeface(MainActivity.robotoLight);
        ((TextView) view.findViewById(R.id.edit_datos_personales_puntos_nombre)).setTypeface(MainActivity.robotoLight);
        ((TextView) view.findViewById(R.id.edit_email_tcc)).setTypeface(MainActivity.robotoLight);
        ((TextView)view.findViewById(R.id.edit_datos_personales_puntos_tarjeta)).setTypeface(MainActivity.robotoLight);

	}

    /**
     * Saves the entered data for next time. The flag controls whether the club card number is
     * stored too. It is true from the confirmation path and false after a failed membership
     * validation, so a rejected card is not saved.
     */
    private void guardarDatosUsuario(boolean tarjetaClub) {
        SharedPreferences preferenciasUsuario = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPreferenciasUsuario = preferenciasUsuario.edit();

        if (tipo.equals("compraCinecash")) {

            datosUsuario_cinecash.GuardarDatosUsuario(getActivity(), saldoCinecash);

            if (txtClubCinepolisCinecash.getText().length() != 0 && tarjetaClub)
                editorPreferenciasUsuario.putString("tarjeta", txtClubCinepolisCinecash.getText().toString());

        } else if (tipo.equals("paypal")) {
            if (txtClubCinepolis.getText().length() != 0 && tarjetaClub)
                editorPreferenciasUsuario.putString("tarjeta", txtClubCinepolis.getText().toString());

        } else {

            editorPreferenciasUsuario.putString("nombreUsuario", txtNombre.getText().toString());
            editorPreferenciasUsuario.putString("emailUsuario", txtMail.getText().toString());

            // Card details go to the "cinecash" store. The number passes through CipherAES.cipher;
            // if that throws, the number is left out but the holder, expiry and type are still
            // written. tipo_Tarjeta stays null when no type resource matches.
            if (tipo.equals("compraTarjetaCredito")) {
                SharedPreferences preferenciasCinecash = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorPreferenciasCinecash = preferenciasCinecash.edit();
                String tipo_Tarjeta = null;
                if (tipoTarjeta.equals(getString(R.string.tarjeta_mc)))
                    tipo_Tarjeta = getActivity().getString(R.string.mastercard);
                else if (tipoTarjeta.equals(getString(R.string.tarjeta_visa)))
                    tipo_Tarjeta = getActivity().getString(R.string.visa);
                else if (tipoTarjeta.equals(getString(R.string.tarjeta_amex)))
                    tipo_Tarjeta = getActivity().getString(R.string.american_express);

                editorPreferenciasCinecash.putString("banco_titular", txtNombre.getText().toString());
                try {
                    String tarjetaNumero = CipherAES.cipher(txtNumeroTarjeta.getText().toString());
                    editorPreferenciasCinecash.putString("banco_tarjeta", tarjetaNumero);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                editorPreferenciasCinecash.putString("banco_vencimiento", txtFechaVencimiento.getText().toString());
                editorPreferenciasCinecash.putString("banco_tipo", tipo_Tarjeta);
                editorPreferenciasCinecash.commit();

                if (txtClubCinepolis.getText().length() != 0 && tarjetaClub)
                    editorPreferenciasUsuario.putString("tarjeta", txtClubCinepolis.getText().toString());

            }
            // In points mode, the name and mail written above are replaced by the points-form
            // values, but only when the flag is true and a card number is present.
            if(tipo.equals("puntos")) {

                if (cardTcc.getText().length() != 0 && tarjetaClub) {
                    editorPreferenciasUsuario.putString("nombreUsuario", nameTcc.getText().toString());
                    editorPreferenciasUsuario.putString("emailUsuario", emailTcc.getText().toString());
                    editorPreferenciasUsuario.putString("tarjeta", cardTcc.getText().toString());
                }
            }

        }

        // One commit writes all the changes to the "cinepolis" store made on every branch above.
        editorPreferenciasUsuario.commit();
    }

	/**
	 * Maps the first digit to a type resource: 5 → tarjeta_mc, 4 → tarjeta_visa, 3 → tarjeta_amex,
	 * anything else → "". It reads charAt(0), so callers must pass non-empty text.
	 */
	private String validarTipoTarjeta(String tarjeta) {
		String resultado = "";
		Character primerDigito = tarjeta.charAt(0);

		if (primerDigito.toString().equals("5"))
			resultado = getString(R.string.tarjeta_mc);
		else if (primerDigito.toString().equals("4"))
			resultado = getString(R.string.tarjeta_visa);
		else if (primerDigito.toString().equals("3"))
			resultado = getString(R.string.tarjeta_amex);

		return resultado;
	}

	/**
	 * Parses orden.fechaOriginal as yyyy-MM-dd and compares era, year and day of year with now. If
	 * parsing fails, the date stays as now and counts as today. A same-day showing proceeds at
	 * once; any other date first asks the advance-purchase question.
	 */
	private void mostrarConfirmacion() {
		boolean isToday = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date funcionDate = new Date();
		try {
			funcionDate = sdf.parse(orden.fechaOriginal);
		} catch (ParseException e) {
			Log.e(FragmentoDatosUsuario.class.getSimpleName(), e.getMessage(), e);
		}
		Calendar todayCalendar = Calendar.getInstance(), functionCalendar = Calendar.getInstance();
		functionCalendar.setTime(funcionDate);
		if (todayCalendar.get(Calendar.ERA) == functionCalendar.get(Calendar.ERA) && todayCalendar.get(Calendar.YEAR) == functionCalendar.get(Calendar.YEAR)
				&& todayCalendar.get(Calendar.DAY_OF_YEAR) == functionCalendar.get(Calendar.DAY_OF_YEAR)) {
			isToday = true;
		}

		if (isToday) {
            // "visaCheckout" hands off to the activity. Every other mode saves data if the box is
            // ticked and pushes FragmentConfirmacionDatos, carrying the button listener over.
            if(tipo.equals("visaCheckout")){
                ((CompraCinepolis)getActivity()).initProcessVisaCheckout();
            }else {
                Log.d("COMPRACINEPOLIS", "Mostrando confirmación...");
                if (chkGuardarDatosUsuario.isChecked()) {
                    guardarDatosUsuario(true);
                }

                FragmentConfirmacionDatos confirmacionDatos = FragmentConfirmacionDatos.newInstance(orden);
                confirmacionDatos.habilitarBoton(mEnableButtonListener);
                ((CompraCinepolis) getActivity()).siguiente(confirmacionDatos, true,
                        "confirmacionDatos");
            }
		} else {
			new AlertDialog.Builder(getActivity()).setMessage(R.string.alerta_compra_anticipada).setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
                    if(tipo.equals("visaCheckout")){
                        ((CompraCinepolis)getActivity()).initProcessVisaCheckout();
                    }else {
                        Log.d("COMPRACINEPOLIS", "Mostrando confirmación...");
                        if (chkGuardarDatosUsuario.isChecked()) {
                            guardarDatosUsuario(true);
                        }

                        FragmentConfirmacionDatos confirmacionDatos = FragmentConfirmacionDatos.newInstance(orden);
                        confirmacionDatos.habilitarBoton(mEnableButtonListener);
                        ((CompraCinepolis) getActivity()).siguiente(confirmacionDatos, true, "confirmacionDatos");
                    }
				}
			}).setNegativeButton(R.string.no, null).show();

			// Re-enables the button while the advance-purchase question is open. Answering "no"
			// leaves the user on this page.
			this.ocultarCarga();
		}

	}

	/**
	 * Every alert also calls ocultarCarga, so each validation failure re-enables the "next"
	 * button.
	 */
	private void mostrarAlerta(String titulo, String mensaje) {
		new AlertDialog.Builder(getActivity()).setTitle(titulo).setMessage(mensaje).setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();

		this.ocultarCarga();
	}

	@Override
	public void AlValidarClubCinepolis(ValidateMemberResponse resultado) {
		loading.dismiss();
		ocultarCarga();

		if (resultado.success) {
			orden.idMembresia = resultado.memberId;
			orden.tcc = resultado.cardNumber;

            pointsTCC = resultado.getLoyaltyBalance();
            // The balance is scaled before the cast, so the fraction counts: "12.75" gives
            // 1275.
            int integerPoints = (int) (Float.parseFloat(pointsTCC) * 100);

            // Only points mode checks the balance. A total of 1300 against 12.75 points, scaled to
            // 1275, is refused with an alert and the order does not move on.
            if (tipo.equals("puntos") && orden.totalCompra > integerPoints) {
                getSimpleAlertDialog(getString(R.string.tcc_puntos_insuficientes), getString(R.string.tcc_puntos_insuficientes_detalle), getString(R.string.ok), null);
            }else {

            // Saves the balance under "puntos" through api.mPreferencesCinepolis, then applies the
            // same SMS commission rules as adelante before confirming.
            api.mPreferencesCinepolis.saveValue("puntos", pointsTCC);

            if (chkSMS.isChecked() && !orden.comisionRealizada)
                comisionCalc();
            else {
                if(chkSMS.isChecked()&&orden.comisionRealizada)
                    orden.comision = orden.comisionTempo;
                if(!chkSMS.isChecked()){
                    orden.comision = 0.0f;
                }
                mostrarConfirmacion();
            }
        }
		} else {
			if (chkGuardarDatosUsuario.isChecked()) {
				guardarDatosUsuario(false);
            }

			if (resultado.responseCode == 1) {
				mostrarAlerta(getString(R.string.alerta), getString(R.string.resultado_club_cinepolis_encontrado_no_valido));
			} else if (resultado.responseCode == 2) {
				mostrarAlerta(getString(R.string.alerta), getString(R.string.numero_club_cinepolis_no_valido));
			} else  if (resultado.responseCode == -1) {
				mostrarAlerta(getString(R.string.alerta), resultado.errorDescription);
			} else {
				mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_club_cinepolis_no_disponible));
			}
		}
	}

	@Override
	public void AlObtenerTransaccionesClubCinepolis(GetMemberTransactionListResponse resultado) {
	}

	@Override
	public void onBackPressed() {
	}

	/**
	 * Starts the card scanner whose result returns to onActivityResult under SCAN_REQUESTCODE.
	 */
	public void onScanPress(View v) {
		Intent scanIntent = Utils.getScannerIntent(getActivity());
		startActivityForResult(scanIntent, SCAN_REQUESTCODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on a scanner result that carries card data. Setting the number fires the card
		// watcher. The expiry is written only when the scan says it is valid, as a zero-padded
		// month, a slash and the year (month 3 becomes "03"), the same MM/yyyy shape that adelante
		// splits.
		if (requestCode == SCAN_REQUESTCODE && data != null && data.hasExtra("io.card.payment.scanResult")) {
			CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
			txtNumeroTarjeta.setText(scanResult.cardNumber);
			txtNumeroTarjeta.setInputType(InputType.TYPE_CLASS_NUMBER);
			if (scanResult.isExpiryValid()) {
				txtFechaVencimiento.setText(String.format("%02d/%d", scanResult.expiryMonth, scanResult.expiryYear));
			}
		}
	}

	/**
	 * When the preference flag links the cash account to a club card, locks the mail, both club
	 * card fields and the cash user field. TYPE_NULL keeps the keyboard from opening and alpha 0.6
	 * dims each field.
	 */
	private void lockVinculatedFields() {
		boolean isVinculated = getPreferencesCinecash().getBoolean(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC);
		boolean isPaypalCompra = tipo.equals("paypal");
		float ALPHA = .6f;
		if (isVinculated) {
			txtMail.setEnabled(false);
			txtMail.setInputType(InputType.TYPE_NULL);
			ViewUtils.changeAlpha(txtMail, ALPHA);

			txtClubCinepolis.setEnabled(false);
			txtClubCinepolis.setInputType(InputType.TYPE_NULL);
			ViewUtils.changeAlpha(txtClubCinepolis, ALPHA);

			//cinecash
			txtClubCinepolisCinecash.setEnabled(false);
			txtClubCinepolisCinecash.setInputType(InputType.TYPE_NULL);
			ViewUtils.changeAlpha(txtClubCinepolisCinecash, ALPHA);

			txtUsuarioCinecash.setEnabled(false);
			txtUsuarioCinecash.setInputType(InputType.TYPE_NULL);
			ViewUtils.changeAlpha(txtUsuarioCinecash, ALPHA);
		}
	}

	/**
	 * Tells the host that work has ended, through the listener from habilitarBoton. It therefore
	 * needs that listener to be set first.
	 */
	private void ocultarCarga() {
		mEnableButtonListener.onEnabledButtonListener();
	}

	/**
	 * Stores the listener for later use by ocultarCarga and mostrarConfirmacion, and fires it once
	 * immediately.
	 */
	public void habilitarBoton(EnabledButtonListener listener) {
		mEnableButtonListener = listener;
		mEnableButtonListener.onEnabledButtonListener();
	}

    /**
     * Checks the points form in order: a name of at least 2 characters, a non-empty email, an
     * email that matches Patterns.EMAIL_ADDRESS, then a 16-character card. Each value is copied
     * onto Aplicacion as its own check passes, and only the first failure is alerted.
     */
    private boolean validateTCCForm(){
        boolean valido ;
        String nombre = nameTcc.getText().toString();
        String tcc = cardTcc.getText().toString();
        String email = emailTcc.getText().toString();

        if(nombre.isEmpty() || nombre.length()<2){
            mostrarAlerta(getString(R.string.alerta), getString(R.string.ingresa_nombre_completo));
            valido=false;
        }else{
            ((Aplicacion)getActivity().getApplication()).setNombre(nombre);
            if(email.isEmpty()){
                mostrarAlerta(getString(R.string.alerta),getString(R.string.ingresa_email));
                valido=false;
            }else{
                ((Aplicacion)getActivity().getApplication()).setEmail(email);
                if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    mostrarAlerta(getString(R.string.alerta),getString(R.string.email_no_valido));
                    valido=false;
                }else{
                    ((Aplicacion)getActivity().getApplication()).setEmail(email);
                    if(tcc.isEmpty() || tcc.length() != 16){
                        mostrarAlerta(getString(R.string.alerta), getString(R.string.numero_club_cinepolis_no_valido));
                        valido = false;
                    }else{
                        ((Aplicacion)getActivity().getApplication()).setTcc(tcc);
                        valido = true;
                    }
                }
            }
        }

        return valido;
    }

}
