/*
 * Shows the confirmation summary of a cinema purchase and, when the user goes forward, runs one
 * payment flow chosen by orden.tipoCompra and orden.idPais. The summary covers the movie, cinema,
 * date, tickets, sorted seats, totals and the terms text. Card payments in countries 1 and 2 pass
 * through device profiling, an IP lookup and the visCybersourceCnpl check before
 * CompleteOrderTask. Country 9 sends a SOAP request through Retrofit instead, and Cinecash wraps
 * the order in register, authorize, confirm or undo wallet calls. Points, Visa checkout and PayPal
 * go through api.doPurchase, RequestConnectionAPI and the CompraPayPal screen. Every outcome ends
 * in mostrarConfirmacionCompra or in an alert plus habilitarBoton, and both rely on the shared
 * orden and on mEnabledButtonListener being set first.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ia.alimentoscinepolis.ui.compra.metododepago.ConfigureVisaPaymentInfo;
import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;
import com.ia.cinepolis.android.smartphone.api.purchase.models.BodyPurchase;
import com.ia.cinepolis.android.smartphone.api.purchase.models.ResponsePurchase;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.connection.ConstantesWS;
import com.ia.cinepolis.android.smartphone.connection.RequestConnectionAPI;
import com.ia.cinepolis.android.smartphone.connection.RequestConnectionInterface;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.data.Complejo;
import com.ia.cinepolis.android.smartphone.data.Pais;
import com.ia.cinepolis.android.smartphone.db.dao.ComplejoDAO;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.interfaces.IPagoRequest;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest.PagoRequestBody;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest.PagoRequestEnvelope;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest.PagoRequestExternalPayment;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest.PagoRequestExternalPaymentIN;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest.PagoRequestHeader;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagoresponse.PagoResponseEnvelope;
import com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagoresponse.PagoResponseExternalPaymentResult;
import com.ia.cinepolis.android.smartphone.servicios.now.NowService;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.CompleteOrderTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.ConcessionsTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.ExternalPaymentStartingTask;
import com.ia.cinepolis.android.smartphone.servicios.wscinepolis.GetEstadoCompraTask;
import com.ia.cinepolis.android.smartphone.utils.CountryUtils;
import com.ia.cinepolis.android.smartphone.utils.FacebookAnalytics;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.SharedPreferencesUtils;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.utils.mensajeSimpleShow;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.AddTicketsResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.CompleteOrderRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.CompleteOrderResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.ConcessionsResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.GetSessionSeatDataResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.PayPalRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.PayPalResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.PaymentInfo;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.SetSelectedSeatsResponse;
import com.ia.cinepolis.android.smartphone.webservice.SecurityService;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;
import com.ia.cinepolis.android.smartphone.webservice.cybersource.IWsdl2CodeEvents;
import com.ia.cinepolis.android.smartphone.webservice.cybersource.VectorString;
import com.ia.cinepolis.android.smartphone.webservice.cybersource.visCybersourceCnpl;
import com.ia.cinepolis.android.smartphone.widgets.CinepolisTextView;
import com.threatmetrix.TrustDefenderMobile.Config;
import com.threatmetrix.TrustDefenderMobile.EndNotifier;
import com.threatmetrix.TrustDefenderMobile.ProfilingOptions;
import com.threatmetrix.TrustDefenderMobile.ProfilingResult;
import com.threatmetrix.TrustDefenderMobile.THMStatusCode;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobileVersion;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.connection.ServiceHost;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Results come back through three callback sets: ticketing task results (alCompletarOrden,
 * alAutorizarPagoExterno), the paid-status check (onGetEstadoResult) and RequestConnectionAPI
 * results for the Visa checkout request (processResponse, showErrorMessage); the api field,
 * showProgress and onPurchase come from BaseFragment.
 */
public class FragmentConfirmacionDatos extends BaseFragment implements RespuestasVista.TicketingService, GetEstadoCompraTask.ResultadoServicioConfirmacion, RequestConnectionInterface {
    private static final String TAG = "CINEPOLIS_PAYPAL";
    /**
     * Request id handed to RequestConnectionAPI in startPaymentVisaCheckout; it is the requestId
     * that comes back in processResponse and showErrorMessage.
     */
    private static final int REQUEST_PAYMENT_VISA_CHACKOUT = 1;
    private ConcessionsTask concessionsTask;
    /**
     * Counts PayPal failures the user has answered; postActivityResult offers a retry only while
     * this is below 2.
     */
    private int reintentos = 0;
    private int RESPONSE_PAYPAL = 400;
    private WebView webviewFingerprintCybersource;
    /**
     * Session id made in obtenerFingerprintCybersource; handlerObtenerIP later sends the same
     * value with the fraud check, so profiling must run before the IP lookup.
     */
    private String sesionCybersource;
    private Button btnSiguiente, btnAtras;
    private CheckBox chkFacebook, chkTwitter;
    private CinepolisTextView totalTccPoints;
    private LinearLayout containerTccPoints;
    private String cinemaType;
    private TextView
            tvMedioPago,
            tvNombre,
            tvNumeroTarjeta,
            tvFechaExpiracion;
    /**
     * Progress dialog created anew by each comenzarCompra; habilitarBoton dismisses it,
     * closeAlternativeProgress cancels and nulls it, and processResponse and showErrorMessage
     * cancel it without a null check, so they expect comenzarCompra to have run.
     */
    private ProgressDialog loading;
    /**
     * Joined seat list built in onCreateView ("NA" when no seats); it is shown on screen and later
     * passed to NowService.createCard.
     */
    private String stringAsientos;
    /**
     * Created lazily by whichever Cinecash step runs first and reused by the later register,
     * confirm and undo calls.
     */
    private SecurityService servicioCinecash;
    private boolean comision = false;

    private EditText editTextDialogUserInput;
    private View.OnClickListener alTapBoton = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.siguiente_btn:
                    comenzarCompra();
                    break;
                case R.id.atras_btn:
                    ((CompraCinepolis) getActivity()).atras();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Must be set through adelante or habilitarBoton(listener) before any flow ends, because
     * habilitarBoton() calls it without a null check.
     */
    private EnabledButtonListener mEnabledButtonListener;

    private LinearLayout llContainerVisaCheckout;
    private TrustDefenderMobile profile;
    private String fingerprintId;
    /**
     * Set to true once card profiling has started; on a later attempt after a rejection,
     * comenzarCompra sees it and sends the order straight to completarCompra without profiling
     * again.
     */
    private boolean mFlag = false;
    private String latClie = null;
    private String lonClie = null;
    private LocationListener locListener;
    /**
     * setChecked with the value the box already shows does not fire this listener again, so these
     * calls do not loop; a checked Twitter box starts the activity's login, and an unchecked one
     * logs out and clears the box.
     */
    private CompoundButton.OnCheckedChangeListener AlCambiarCheckBox = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton chkBtn, boolean valor) {
            int id = chkBtn.getId();
            switch (id) {
                case R.id.facebook_chk:
                    if (valor) {
                        ((CompraCinepolis) getActivity()).editarPreferenciaPostear("postearFacebook", true);
                        chkFacebook.setChecked(true);
                    } else {
                        ((CompraCinepolis) getActivity()).editarPreferenciaPostear("postearFacebook", false);
                        chkFacebook.setChecked(false);
                    }
                    break;
                case R.id.twitter_chk:
                    if (valor) {
                        ((CompraCinepolis) getActivity()).loginTwitter();
                    } else {
                        ((CompraCinepolis) getActivity()).logoutTwitter();
                        chkTwitter.setChecked(false);
                    }
                    break;
            }
        }
    };
    /**
     * Receives the IP lookup started by obtenerIPUsuario; what 0 builds and sends the fraud-check
     * request, and any other value shows the service-unavailable alert.
     */
    Handler handlerObtenerIP = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String ipDispositivo = (String) managerWS.getDocument();
                    ipDispositivo = ipDispositivo.replace("\"", "");
                    SharedPreferencesUtils mPreferencesCinepolis = new SharedPreferencesUtils(getContext(), "cinepolis", Context.MODE_PRIVATE);
                    mPreferencesCinepolis.getInt("pais");
                    visCybersourceCnpl servicioCybersource;
                    // Country 2 sends the check to the endpoint in R.string.cybersource_gt; other
                    // countries use the service's own default URL.
                    if (orden.idPais == 2) {
                        String url = getString(R.string.cybersource_gt);
                        servicioCybersource = new visCybersourceCnpl(handlerCybersource, url);
                    } else {
                        servicioCybersource = new visCybersourceCnpl(handlerCybersource);
                    }
                    servicioCybersource.context = getActivity();
                    // The entries are positional: inserting, dropping or reordering one shifts
                    // every later field, and getGtBody trims by position relative to the "ANDROID"
                    // entry.
                    VectorString vecParam = new VectorString();
                    vecParam.add("");
                    // NFD splits accented letters into a base letter plus a combining mark, the
                    // non-ASCII marks are then removed and runs of spaces collapse to one, so
                    // "José  Núñez" becomes "Jose Nunez".
                    String nombreCybersource = orden.nombreCliente.trim();
                    nombreCybersource = Normalizer.normalize(nombreCybersource, Normalizer.Form.NFD);
                    nombreCybersource = nombreCybersource.replaceAll("[^\\p{ASCII}]", "").replaceAll(" +", " ");
                    vecParam.add(nombreCybersource);
                    vecParam.add(orden.telefonoCliente);
                    vecParam.add(orden.mailCliente.toLowerCase());
                    vecParam.add(ipDispositivo);
                    // totalCompra is in cents and comision in currency units: 15000 cents with a
                    // commission of 10.0 gives 150.0 + 10.0, sent as "160.0".
                    vecParam.add(Float.toString((float) orden.totalCompra / 100 + orden.comision));
                    Pais pais = new Pais(orden.idPais);
                    vecParam.add(pais.getMoneda());
                    vecParam.add(pais.getPais());
                    CipherAES cipher = new CipherAES();
                    String tarjeta = orden.numeroTarjeta;
                    // On a protected channel the secure service URL is used and the card number
                    // becomes its ciphered form, a space and the device id; if ciphering throws,
                    // the stack trace is printed and tarjeta keeps the value it had.
                    if (cipher.isChannelSave(getActivity())) {
                        servicioCybersource.url = getString(R.string.servicio_cybersource_seguro);
                        try {
                            tarjeta = CipherAES.cipher(tarjeta, true) + " " + CipherAES.getDivece();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    vecParam.add(tarjeta);
                    vecParam.add(orden.anioExpiracionTarjeta);
                    vecParam.add(orden.mesExpiracionTarjeta);
                    vecParam.add(orden.nombreConjunto);
                    vecParam.add(orden.ciudad);
                    vecParam.add(orden.idConjunto);
                    // This test is case-sensitive and needs spaces on both sides, unlike
                    // getCinemaType, which matches "vip" anywhere in any case.
                    if (orden.nombreConjunto.contains(" VIP ")) vecParam.add("VIP");
                    else vecParam.add("TRADICIONAL");
                    vecParam.add(Integer.toString(orden.obtenerTotalBoletos()));
                    vecParam.add("");
                    // Only AMEX, MASTERCARD and VISA add an entry here; for any other tipoTarjeta
                    // no entry is added at this position.
                    if (orden.tipoTarjeta.equals("AMEX")) vecParam.add("Amex");
                    else if (orden.tipoTarjeta.equals("MASTERCARD"))
                        vecParam.add("Mastercard");
                    else if (orden.tipoTarjeta.equals("VISA")) vecParam.add("Visa");
                    // Marker entry; for country 2, getGtBody keeps the list up to and including
                    // it.
                    vecParam.add("ANDROID");
                    if (orden.tcc != null) {
                        vecParam.add(orden.tcc);
                    } else {
                        vecParam.add("");
                    }
                    // Client coordinates come from the Aplicacion object, not from the latClie and
                    // lonClie fields of this fragment; an empty string stands for a missing value.
                    if (((Aplicacion) getActivity().getApplication()).getLatClie() != null) {
                        vecParam.add(((Aplicacion) getActivity().getApplication()).getLatClie());
                    } else {
                        vecParam.add("");
                    }

                    if (((Aplicacion) getActivity().getApplication()).getLonClie() != null) {
                        vecParam.add(((Aplicacion) getActivity().getApplication()).getLonClie());
                    } else {
                        vecParam.add("");
                    }
                    // For a sala de arte the cinema coordinates come from Aplicacion; otherwise
                    // they are the first row ComplexoDAO returns for idConjunto, and get(0) throws
                    // IndexOutOfBoundsException when that query returns no rows.
                    SharedPreferences preferencesSalArte = getActivity().getSharedPreferences("is_settings", Context.MODE_PRIVATE);
                    boolean isSalaArte = preferencesSalArte.getBoolean("is_sala_de_arte", false);
                    if (isSalaArte) {
                        vecParam.add(((Aplicacion) getActivity().getApplication()).getLatCine());
                        vecParam.add(((Aplicacion) getActivity().getApplication()).getLonCine());
                    } else {
                        ComplejoDAO complejo = new ComplejoDAO(getContext());
                        List<Complejo> mComplejo = complejo.consultaComplejoVista(orden.idConjunto);
                        vecParam.add(mComplejo.get(0).getLatitud());
                        vecParam.add(mComplejo.get(0).getLongitud());
                    }
                    vecParam.add(orden.nombrePelicula);
                    vecParam.add(orden.formatoPelicula);
                    // Minutes from now until the showtime; see minutosFuncion.
                    vecParam.add(String.valueOf(minutosFuncion()));

                    if (orden.idPais == 2)
                        vecParam = getGtBody(vecParam);

                    try {
                        // The reply arrives asynchronously in
                        // handlerCybersource.Wsdl2CodeFinished; only an exception thrown while
                        // starting the call goes to alErrorCompra with the default message.
                        servicioCybersource.csAFSServiceMJOAsync(sesionCybersource, vecParam);
                        Log.e(TAG, "servicioCs");
                    } catch (Exception e) {
                        e.printStackTrace();
                        alErrorCompra(null);
                    }
                    break;
                default:
                    new mensajeSimpleShow(
                            getActivity(),
                            getString(R.string._alerta_),
                            getString(R.string.servicio_no_disponible_intenta_nuevamente));
                    break;
            }

        }
    };

    /**
     * Fraud-check callbacks; only Wsdl2CodeFinished acts, and the start, end and exception
     * callbacks are left empty.
     */
    IWsdl2CodeEvents handlerCybersource = new IWsdl2CodeEvents() {
        public void Wsdl2CodeStartedRequest() {
        }

        public void Wsdl2CodeFinished(String message, Object data) {
            String resultado = (String) data;
            // Any reply containing the accept marker resource counts as approval and continues to
            // completarCompra.
            if (resultado.indexOf(getString(R.string.resultado_accept_cybersource)) != -1) {
                completarCompra();
            } else {
                ((Aplicacion) getActivity().getApplicationContext()).setRechazoVista(true);
                // An empty reply means the service gave no answer, so the alert says the service
                // is unavailable; a non-empty reply is logged to analytics and shown through
                // alErrorCompra.
                if (resultado.compareTo("") == 0) {
                    new mensajeSimpleShow(
                            getActivity(),
                            getString(R.string._alerta_),
                            getString(R.string.servicio_no_disponible_intenta_nuevamente));
                    habilitarBoton();
                } else {
                    GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "Rechazo_Cybersource", orden.nombrePelicula);
                    FacebookAnalytics.addEvent(getContext(), FacebookAnalytics.EVENT_PURCHASE_FAILED);
                    alErrorCompra(resultado);
                }
            }
        }

        public void Wsdl2CodeFinishedWithException(Exception ex) {
        }

        public void Wsdl2CodeEndedRequest() {
        }
    };
    /**
     * Also holds the last downloaded body; handlerObtenerIP reads the IP through getDocument.
     */
    private WebServicesManager managerWS = new WebServicesManager();
    /**
     * Read from the arguments in onCreateView and changed by the flows. For reservations comision
     * is zeroed, completarCompra rewrites tipoCompra "paypal" to "reservacion", and Result and the
     * Vista booking fields are filled from each service reply.
     */
    private Orden orden;

    public Orden getOrden() {
        return orden;
    }

    /**
     * Stores the order under the "orden" key; onCreateView reads it back under that same key, so
     * both must change together.
     */
    public static FragmentConfirmacionDatos newInstance(Orden Param) {

        Bundle b = new Bundle();
        b.putSerializable("orden", Param);
        FragmentConfirmacionDatos fragment = new FragmentConfirmacionDatos();
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sets up the BaseFragment api configuration before the "puntos" branch reads
        // api.mPreferencesCinepolis below.
        initalizateApiConfig();
        orden = (Orden) getArguments().getSerializable("orden");
        // One profiling object serves both profiling flows (card and Visa checkout) and is
        // cancelled in onDestroy.
        profile = new TrustDefenderMobile(getString(R.string.cybersource_orgId));
        Log.e(TAG, "******** version:3.2-100 , code: " + TrustDefenderMobileVersion.numeric);
        View view = inflater.inflate(R.layout.layout_compra_confirmacion_datos, container, false);

        llContainerVisaCheckout = (LinearLayout) view.findViewById(R.id.container_visa_checkout);
        tvMedioPago = (TextView) view.findViewById(R.id.tv_metodo_pago);
        tvNombre = (TextView) view.findViewById(R.id.tv_nombre);
        tvNumeroTarjeta = (TextView) view.findViewById(R.id.tv_numero_tarjeta);
        tvFechaExpiracion = (TextView) view.findViewById(R.id.tv_fecha_expiracion);

        chkFacebook = (CheckBox) view.findViewById(R.id.facebook_chk);
        chkTwitter = (CheckBox) view.findViewById(R.id.twitter_chk);
        containerTccPoints = (LinearLayout) view.findViewById(R.id.container_tcc_points);
        totalTccPoints = (CinepolisTextView) view.findViewById(R.id.total_tcc_points);
        editTextDialogUserInput = (EditText) view.findViewById(R.id.editTextDialogUserInput);
        inicializarBotonesSocial();
        chkFacebook.setOnCheckedChangeListener(AlCambiarCheckBox);
        chkTwitter.setOnCheckedChangeListener(AlCambiarCheckBox);

        // Reservations carry no commission; this runs before the total below is computed, so a
        // reservation total is the ticket amount alone.
        if (orden.tipoCompra.equals("reservacion")) {
            orden.comision = 0f;
        }
        TextView txtSala = ((TextView) view.findViewById(R.id.numero_sala));
        txtSala.setText(orden.sala);
        TextView txtNombrePelicula = (TextView) view.findViewById(R.id.txt_nombre_pelicula);
        TextView labelCondicion = ((TextView) view.findViewById(R.id.label_condicion_compra));
        txtNombrePelicula.setText(orden.nombrePelicula + " (" + orden.clasificacionPelicula + ")");
        TextView txtNombreCine = ((TextView) view.findViewById(R.id.txt_nombre_cine));
        txtNombreCine.setText(orden.nombreConjunto);
        TextView txtFechaFuncion = (TextView) view.findViewById(R.id.txt_fecha_funcion);
        txtFechaFuncion.setText(orden.fechaFuncion);
        TextView txtHoraFuncion = ((TextView) view.findViewById(R.id.txt_hora_funcion));
        txtHoraFuncion.setText(orden.horaFuncion);
        TextView txtBoletosSeleccionados = ((TextView) view.findViewById(R.id.txt_boletos_seleccionados));
        String textoBoletos = "";
        short i;
        // Adds one line per ticket type with Qty > 0, e.g. "(2) Adulto\n(1) Menor\n"; the
        // substring then drops the trailing newline, and it throws StringIndexOutOfBoundsException
        // when no type has Qty > 0, because the text is empty.
        for (i = 0; i < orden.boletos.size(); i++) {
            if (orden.boletos.get(i).Qty > 0) {
                textoBoletos += "(" + orden.boletos.get(i).Qty + ") " + orden.boletos.get(i).ticketTypeDescription + "\n";
            }
        }
        textoBoletos = textoBoletos.substring(0, textoBoletos.length() - 1);
        txtBoletosSeleccionados.setText(textoBoletos);
        TextView txtAsientosSeleccionados = ((TextView) view.findViewById(R.id.txt_asientos_seleccionados));
        ArrayList<Asiento> asientosSeleccionados = new ArrayList<Asiento>();
        ArrayList<String> asientosTotales = new ArrayList<String>();
        // Collects the selected seats of every area; areas whose asientosSeleccionados is null add
        // nothing.
        for (Map.Entry<String, BoletoArea> entry : orden.boletosArea.entrySet()) {
            BoletoArea boletoArea = entry.getValue();
            if (boletoArea.asientosSeleccionados != null) {
                for (Asiento asiento : boletoArea.asientosSeleccionados) {
                    asientosSeleccionados.add(asiento);
                }
            }
        }
        // Sorts by row text and then by column number, so "A9" comes before "A10" (9 - 10 < 0);
        // row text compares as strings ("AA" before "B"), and a column that is not numeric throws
        // NumberFormatException.
        Collections.sort(asientosSeleccionados, new Comparator<Asiento>() {

            public int compare(Asiento n1, Asiento n2) {

                int nameCompare = n1.TextoFila.compareTo(n2.TextoFila);

                if (nameCompare == 0) {

                    nameCompare = Integer.parseInt(n1.TextoColumna) - Integer.parseInt(n2.TextoColumna);
                }

                return nameCompare;

            }

        });
        for (Asiento asiento : asientosSeleccionados) {
            // The colon is removed from each physical id, so a value such as "F:7" shows as "F7".
            asientosTotales.add(asiento.IdFisico.replace(":", ""));
        }
        if (asientosTotales.size() == 0) {
            txtAsientosSeleccionados.setText("NA");
            stringAsientos = "NA";
        } else {
            txtAsientosSeleccionados.setText(TextUtils.join(", ", asientosTotales));
            stringAsientos = TextUtils.join(", ", asientosTotales);
        }

        TextView txtTotalCompra = ((TextView) view.findViewById(R.id.txt_total_compra));

        // Total in currency units: 25000 cents plus a commission of 12.5 gives 250.0 + 12.5 =
        // 262.5.
        float total = (float) orden.totalCompra / 100 + orden.comision;
        TextView labelCompra = ((TextView) view.findViewById(R.id.label_iva_incluido));
        labelCompra.setText(getString(R.string.iva_incluido));
        // With a commission, the SMS charge label and the subtotal row are shown; the subtotal is
        // formatted from orden.totalCompra as passed, while the total uses the value computed
        // above.
        if (orden.comision > 0) {
            TextView labelComision = (TextView) view.findViewById(R.id.comision);
            String textoSMS = String.format(getResources().getString(R.string.label_envio_msm), Utils.getChargeSMS(getActivity()));
            labelComision.setText(textoSMS);
            ((RelativeLayout) view.findViewById(R.id.totales_comision)).setVisibility(View.VISIBLE);
            TextView subtotal = (TextView) view.findViewById(R.id.subtotal);
            subtotal.setText(Utils.formatearPrecio(CompraCinepolis.simboloMoneda, (float) orden.totalCompra));
        } else {
            ((RelativeLayout) view.findViewById(R.id.totales_comision)).setVisibility(View.GONE);
        }
        txtTotalCompra.setText(Utils.formatearPrecio(CompraCinepolis.simboloMoneda, total));
        TextView txtTipoCompra = ((TextView) view.findViewById(R.id.label_confirma_tu_compra));
        String tipoOperacionTerminosCondiciones = "";
        // Points purchases show the balance stored under "puntos". Reservations and card or PayPal
        // purchases pick the title and the terms text by country, and any other country leaves the
        // terms empty.
        if (orden.tipoCompra.equals("puntos")) {
            String tccPoints = api.mPreferencesCinepolis.getString("puntos");
            totalTccPoints.setText(tccPoints + " pts.");
            containerTccPoints.setVisibility(View.VISIBLE);
        } else if (orden.tipoCompra.equals("reservacion")) {
            txtTipoCompra.setText(R.string.confirma_tu_reserva);
            switch (orden.idPais) {
                case 1:
                    tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_reservacion);
                    break;
                case 2:
                case 3:
                case 9:
                    tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_reservacion_costa_rica);
                    break;
                default:
                    break;
            }
        } else if (orden.tipoCompra.equals("compraTarjetaCredito")
                || orden.tipoCompra.equals("paypal")) {
            txtTipoCompra.setText(R.string.confirma_tu_compra);
            switch (orden.idPais) {
                case 1:
                    tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_compra);
                    break;
                case 2:
                case 3:
                    tipoOperacionTerminosCondiciones = getString(R.string.terminos_condiciones_compra_costa_rica);
                    break;
                default:
                    break;
            }
        }
        TextView txtTerminosCondiciones = ((TextView) view.findViewById(R.id.label_condicion_compra));
        txtTerminosCondiciones.setText(tipoOperacionTerminosCondiciones);
        // Cinecash purchases show the trimmed member id and the wallet credit rounded to a whole
        // number; every other type hides that block.
        if (orden.tipoCompra.equals("compraCinecash")) {
            view.findViewById(R.id.contenedor_info_cinecash).setVisibility(View.VISIBLE);
            TextView txtIdMembresia = (TextView) view.findViewById(R.id.txt_cinepolis_id_confirmacion);
            txtIdMembresia.setText(orden.cinepolisId.trim());
            TextView txtCreditosCinecash = (TextView) view.findViewById(R.id.txt_creditos_cinecash_confirmacion);
            txtCreditosCinecash.setText("" + Math.round(orden.creditoCinecash));
        } else {
            view.findViewById(R.id.contenedor_info_cinecash).setVisibility(View.GONE);
        }
        formatearTextos(view);
        GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ConfirmacionCompra", orden.nombrePelicula);

        // When the order total differs from the ticket total, the ticket cost and the fee are
        // shown separately, each as cents / 100 with two decimals: totalBoletos 18000 shows as
        // simboloMoneda followed by 180.00.
        if (orden.totalCompra != orden.totalBoletos) {
            view.findViewById(R.id.container_boletos).setVisibility(View.VISIBLE);
            view.findViewById(R.id.container_fee).setVisibility(View.VISIBLE);

            TextView costoBoletos = (TextView) view.findViewById(R.id.costo_boletos);
            costoBoletos.setText(String.format(CompraCinepolis.simboloMoneda + "%.2f", ((float) orden.totalBoletos / 100)));

            TextView fee = (TextView) view.findViewById(R.id.fee);
            fee.setText(String.format(CompraCinepolis.simboloMoneda + "%.2f", ((float) orden.fee / 100)));
        }

        initalizateApiConfig();
        return view;

    }

    /**
     * Listens for GPS fixes for as long as the view exists (the listener is removed in
     * onDestroyView) and fills the Visa checkout card block.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS off the coordinates stay null until a fix arrives.
        if (!isProviderEnabled) {
            latClie = null;
            lonClie = null;
        }


        LocationManager mlocManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        locListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                if (location != null) {
                    latClie = String.valueOf(location.getLatitude());
                    lonClie = String.valueOf(location.getLongitude());
                } else {
                    latClie = null;
                    lonClie = null;
                }
            }

            public void onProviderDisabled(String provider) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        try {
            // A minimum time and distance of 0 deliver every fix the GPS provider reports.
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locListener);
        } catch (SecurityException e) {
            // Without the location permission the request throws; the purchase goes on without
            // location, as when GPS is off.
        }

        // Only Visa checkout orders carry decryptVisaCheckoutResponse; the card type, holder,
        // number and expiry come from it, with the expiry shown as month/year.
        if (orden.tipoCompra.equals("visaCheckout")) {
            llContainerVisaCheckout.setVisibility(View.VISIBLE);
            tvMedioPago.setText(orden.decryptVisaCheckoutResponse.card.type);
            tvNombre.setText(orden.decryptVisaCheckoutResponse.billTo.name);
            tvNumeroTarjeta.setText(orden.decryptVisaCheckoutResponse.card.cardNumber);
            tvFechaExpiracion.setText(String.format("%1$s/%2$s",
                    orden.decryptVisaCheckoutResponse.card.expiryMonth,
                    orden.decryptVisaCheckoutResponse.card.expiryYear));
        } else {
            llContainerVisaCheckout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraCinepolis) getActivity()).TecladoVisible = false;
        ((CompraCinepolis) getActivity()).mostrarBotonDetallePelicula(false);
        if (obtenerPreferenciaPostear("postearFacebook")) {
            inicializarBotonesSocial();
        }

    }

    /**
     * Left empty; this fragment shows its own loading dialog from comenzarCompra instead.
     */
    @Override
    public void showProgressDialog(int requestId) {
    }

    /**
     * Result of the Visa checkout payment request; a missing or empty booking number counts as
     * failure, otherwise the booking id, number and transaction number are copied to orden before
     * the confirmation screen.
     */
    @Override
    public void processResponse(int requestId, Serializable responseObject) {
        loading.cancel();
        PaymentVisaCheckoutResponse response = (PaymentVisaCheckoutResponse) responseObject;
        if (response.bookingNumber == null || response.bookingNumber.isEmpty()) {
            habilitarBoton();
            if (orden.idPais == 1) {
                mostrarAlerta(getString(R.string.alerta), getString(R.string.error_compra_mexico));
            } else {
                mostrarAlerta(getString(R.string.alerta), getString(R.string.error_compra_mexico));
            }
        } else {
            this.orden.VistaBookingId = response.bookingId;
            this.orden.VistaBookingNumber = response.bookingNumber;
            this.orden.VistaTransNumber = response.transactionNumber;
            habilitarBoton();
            mostrarConfirmacionCompra();
        }
    }

    /**
     * A Visa checkout timeout is passed to the activity to handle; any other error shows its
     * description in an alert.
     */
    @Override
    public void showErrorMessage(int requestId, String errorDescription, int responseCode) {
        loading.cancel();
        habilitarBoton();
        if (responseCode == ConfigureVisaPaymentInfo.VCO_PURCHASE_TIMEOUT) {
            ((CompraCinepolis) getActivity()).showErrorMessage(requestId, errorDescription, responseCode);
        } else {
            mostrarAlerta(getString(R.string.alerta), errorDescription);
        }
    }

    /**
     * Every id listed must exist in layout_compra_confirmacion_datos; a missing view makes
     * findViewById return null and the cast call throw.
     */
    private void formatearTextos(View vista) {
        ((TextView) vista.findViewById(R.id.label_confirma_tu_compra)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_nombre_pelicula)).setTypeface(MainActivity.robotoBold);
        ((TextView) vista.findViewById(R.id.label_cine)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_nombre_cine)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_fecha)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_fecha_funcion)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_hora_funcion)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_hora_funcion)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_tipo_boleto)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_boletos_seleccionados)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_asientos)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.sala)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_asientos_seleccionados)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.numero_sala)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_total_compra)).setTypeface(MainActivity.robotoRegular);
        ((TextView) vista.findViewById(R.id.txt_total_compra)).setTypeface(MainActivity.robotoBold);
        ((TextView) vista.findViewById(R.id.label_iva_incluido)).setTypeface(MainActivity.robotoRegular);
        ((TextView) vista.findViewById(R.id.etiqueta_cinepolis_id_confirmacion)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_cinepolis_id_confirmacion)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.etiqueta_creditos_cinecash_confirmacion)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.txt_creditos_cinecash_confirmacion)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_condicion_compra)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_subtotal)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.subtotal)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.label_comision)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.comision)).setTypeface(MainActivity.robotoLight);
        ((TextView) vista.findViewById(R.id.total_tcc_points)).setTypeface(MainActivity.robotoLight);
    }

    /**
     * Runs only after doProfileVisaCheckout profiling succeeds, so fingerprintId already holds the
     * session id that was profiled; the reply arrives in processResponse or showErrorMessage.
     */
    private void startPaymentVisaCheckout() {

        PaymentVisaCheckoutRequest request = new PaymentVisaCheckoutRequest();

        // The country code is fixed to "MX" whatever orden.idPais holds.
        request.countryCode = "MX";
        request.data = orden.decryptVisaCheckoutRequest.data;
        request.wrappedKey = orden.decryptVisaCheckoutRequest.wrapped_Key;
        request.sessionId = orden.idSesion;
        request.callId = orden.callID;
        request.billTo = orden.decryptVisaCheckoutResponse.billTo;
        request.card = orden.decryptVisaCheckoutResponse.card;
        request.loyaltyCard = orden.tcc;
        request.setCity(orden.ciudad);

        // These helpers read preferences and GPS; getCinemaLocation throws when the stored
        // coordinates are missing or not numeric.
        PaymentVisaCheckoutRequest.Location cinemaPosition = getCinemaLocation();
        PaymentVisaCheckoutRequest.Location clientPosition = getClientLocation();
        String duration = getMovieDuration();
        String cinemaType = getCinemaType(orden.nombreConjunto);

        request.setClientPosition(clientPosition);

        PaymentVisaCheckoutRequest.CinemaPurchase cinemaPurchase
                = new PaymentVisaCheckoutRequest.CinemaPurchase();
        cinemaPurchase.setName(orden.nombreConjunto);
        cinemaPurchase.setPosition(cinemaPosition);
        cinemaPurchase.setType(cinemaType);
        request.setCinema(cinemaPurchase);

        PaymentVisaCheckoutRequest.MoviePurchase moviePurchase
                = new PaymentVisaCheckoutRequest.MoviePurchase();
        moviePurchase.setDuration(duration);
        moviePurchase.setName(orden.nombrePelicula);
        moviePurchase.setFormat(orden.formatoPelicula);
        request.setMovie(moviePurchase);

        request.fingerPrintId = fingerprintId;
        request.fingerPrintRaw = true;

        HashMap<String, String> headers = new HashMap<>();
        headers.put("api_key", "YOUR_API_KEY");

        RequestConnectionAPI requestConnectionAPI
                = new RequestConnectionAPI(getActivity(), REQUEST_PAYMENT_VISA_CHACKOUT, this);
        HashMap<String, Object> paramsConnection = new HashMap();
        paramsConnection.put("KEY_JSON_OBJECT", request);
        // The request object travels under "KEY_JSON_OBJECT" for RequestConnectionAPI to send as
        // the JSON body, and its reply is parsed as PaymentVisaCheckoutResponse.
        requestConnectionAPI.sendJsonPostRequest(
                ConstantesWS.Metodo.PaymentVisaCheckout.getURL(),
                paramsConnection,
                headers,
                PaymentVisaCheckoutResponse.class);
    }

    /**
     * Goes back one step; a Visa checkout order also resets the chosen method in the activity, so
     * the user picks a payment method again.
     */
    public void atras() {

        ((CompraCinepolis) getActivity()).atras();
        if (orden.tipoCompra.equals("visaCheckout")) {
            ((CompraCinepolis) getActivity()).resetVisaChekoutPaymentMethod();
        }

    }

    /**
     * Goes back and re-enables the button.
     */
    public void terminarcionBack(ConcessionsResponse result) {
        ((CompraCinepolis) getActivity()).atras();
        habilitarBoton();
    }

    /**
     * Entry point for the activity's forward button; the listener must be stored first because
     * every flow ends by calling habilitarBoton().
     */
    public void adelante(EnabledButtonListener enabledButtonListener) {
        mEnabledButtonListener = enabledButtonListener;
        comenzarCompra();

    }

    /**
     * In onCreateView this runs before the listeners are attached, so restoring the saved state
     * starts no login; from onResume it runs with them attached, and a changed value goes through
     * AlCambiarCheckBox.
     */
    public void inicializarBotonesSocial() {
        chkFacebook.setChecked(obtenerPreferenciaPostear("postearFacebook"));
        chkTwitter.setChecked(obtenerPreferenciaPostear("postearTwitter"));
    }

    /**
     * Reads the "cinepolis" preferences; a key never written counts as false.
     */
    private boolean obtenerPreferenciaPostear(String idPreferencia) {
        SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        return preferencias.getBoolean(idPreferencia, false);
    }

    /**
     * Stops the session timer for every type except PayPal, shows a non-cancelable progress
     * dialog, then dispatches by tipoCompra and, for cards, by country.
     */
    private void comenzarCompra() {

        if (!orden.tipoCompra.equals("paypal")) {
            ((CompraCinepolis) getActivity()).terminarTiempoSesion();
        }
        if (orden.tipoCompra.equals("reservacion")) {
            loading = new ProgressDialog(getActivity());
            loading.setMessage(getString(R.string.reservando));
            loading.setCancelable(false);
            loading.show();
        } else {
            loading = new ProgressDialog(getActivity());
            loading.setMessage(getString(R.string.completando_compra));
            loading.setCancelable(false);
            loading.show();
        }
        if (orden.tipoCompra.equals("compraPaseAnual") || orden.tipoCompra.equals("reservacion")) {
            completarCompra();
        } else if (orden.tipoCompra.equals("compraCinecash")) {
            realizarPagoCinecash();
        } else if (orden.tipoCompra.equals("compraTarjetaCredito")) {
            // Countries 1 and 2 go through the fraud check unless an earlier attempt was rejected
            // and either isCdgDiferente is true or profiling already ran (mFlag). Countries 3, 4,
            // 5 and 6 complete directly and country 9 uses the SOAP call; any other idPais takes
            // no branch and the progress dialog stays up.
            if (orden.idPais == 1 || orden.idPais == 2) {
                if (((Aplicacion) getActivity().getApplication()).isRechazoVista()) {
                    if (((Aplicacion) getActivity().getApplication()).isCdgDiferente() || mFlag) {
                        completarCompra();
                    } else {
                        obtenerFingerprintCybersource();
                    }
                } else {
                    obtenerFingerprintCybersource();
                }
            } else if (orden.idPais == 3 || orden.idPais == 6 || orden.idPais == 4 || orden.idPais == 5) {
                completarCompra();
            } else if (orden.idPais == 9) {
                completarCompraColombia();
            }

        } else if (orden.tipoCompra.equals("paypal")) {
            pagoPayPal();
        } else if (orden.tipoCompra.equals("puntos")) {
            sendPurchase();
        } else if (orden.tipoCompra.equals("visaCheckout")) {

            doProfileVisaCheckout();
        }
    }

    /**
     * Builds the PayPal token and JSON payload, re-enables the button and opens CompraPayPal; its
     * outcome comes back through postActivityResult.
     */
    private void pagoPayPal() {
        final PayPalRequest payPalRequest = new PayPalRequest(getActivity(), orden);
        payPalRequest.setAccessToken();
        payPalRequest.setStringSendPayPal();
        habilitarBoton();
        CompraPayPal confirmacionCompraPP = CompraPayPal.newInstance(payPalRequest.getJsonObjetSend(), orden);
        confirmacionCompraPP.context = getActivity();
        ((CompraCinepolis) getActivity()).siguiente(confirmacionCompraPP, true, "paypal");
    }

    private void pagoConPuntos() {
        habilitarBoton();
        LayoutInflater li = LayoutInflater.from(getActivity());
        View promptsView = li.inflate(R.layout.compra_confirmacion_puntos, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setView(promptsView);

        final EditText userInput = (EditText) promptsView
                .findViewById(R.id.editTextDialogUserInput);

        TextView correoExample = (TextView) promptsView
                .findViewById(R.id.ingresapasspuntos);
        SharedPreferences preferencesCineCash =
                getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
        correoExample.setText(String.format(getString(R.string.ingresa_pass_puntos), preferencesCineCash.getString(CinepolisContracts.CINECASH_EMAIL, "")));
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String pass = userInput.getText().toString();
                                showProgress(getContext().getString(R.string.cargando_));
                                SharedPreferences preferencesCineCash =
                                        getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
                                String passTCC = preferencesCineCash.getString(CinepolisContracts.CINECASH_PASSWORD, "");
                                new CipherAES();
                                if (passTCC != null && passTCC != "") {
                                    try {
                                        passTCC = CipherAES.decipher(passTCC);
                                        if (pass.equals(passTCC)) {
                                            new CinepolisContracts();
                                            BodyPurchase bodyPurchase = new BodyPurchase();
                                            bodyPurchase.setName(preferencesCineCash.getString(CinepolisContracts.CINECASH_NAME, ""));
                                            bodyPurchase.setEmail(preferencesCineCash.getString(CinepolisContracts.CINECASH_EMAIL, ""));
                                            bodyPurchase.setPhone(preferencesCineCash.getString(CinepolisContracts.CINECASH_TELEFONO, ""));
                                            bodyPurchase.setCountryCode(CountryUtils.getCountryCode(orden.idPais));
                                            bodyPurchase.setType(getString(R.string.club_cinepolis_type));
                                            bodyPurchase.setSessionId(orden.idSesion);
                                            api.doPurchase(bodyPurchase);
                                        } else {
                                            dialog.cancel();
                                            errorPurchaseMsn(getString(R.string.club_cinepolis_compra_incorrecta_pass_diferente));
                                        }
                                    } catch (Exception e) {
                                        dialog.cancel();
                                        e.printStackTrace();
                                    }
                                } else {
                                    dialog.cancel();
                                    errorPurchaseMsn(getString(R.string.club_cinepolis_compra_incorrecta));
                                }

                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reply to api.doPurchase from sendPurchase; a null response only closes the dialogs, while a
     * filled one copies the booking id, number and transaction number before the confirmation
     * screen.
     */
    @Override
    public void onPurchase(ResponsePurchase responsePurchase, String url) {
        super.onPurchase(responsePurchase, url);
        habilitarBoton();
        closeProgress();
        closeAlternativeProgress();
        if (responsePurchase != null) {
            this.orden.VistaBookingId = responsePurchase.getBookingID();
            this.orden.VistaBookingNumber = responsePurchase.getBookingNumber();
            this.orden.VistaTransNumber = responsePurchase.getTransactionNumber();
            mostrarConfirmacionCompra();
        }
    }

    /**
     * This overload only tears down the progress dialogs and re-enables the button; it shows no
     * confirmation or alert itself.
     */
    @Override
    public void onPurchase(ResponsePurchase responsePurchase, String url, BaseResponse baseResponse) {
        super.onPurchase(responsePurchase, url, baseResponse);
        closeProgress();
        closeAlternativeProgress();
        habilitarBoton();
    }

    private void errorPurchaseMsn(String str) {
        closeProgress();
        closeAlternativeProgress();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("")
                .setMessage(str)
                .setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Only re-enables the button; after choosing to retry, the user presses forward again to
     * restart the PayPal flow.
     */
    private void paypalConfirm() {
        habilitarBoton();
    }

    /**
     * Any state other than "OK" is a failure. Each answered prompt raises reintentos: with
     * failures at 0 and 1 the user may retry, and the third failure (reintentos 2) offers only the
     * final message, whose button finishes the activity. "OK" copies the booking data and Result,
     * then shows the confirmation.
     */
    public void postActivityResult(PayPalResponse result) {
        if (result.getResponseState().compareTo("OK") != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (reintentos < 2) {
                builder.setMessage(getString(R.string.opcion_reintento_paypal))
                        .setTitle(getString(R.string._alerta_))
                        .setCancelable(false)
                        .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                paypalConfirm();
                                reintentos++;
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(getString(R.string.fallo_reintento_paypal))
                                        .setTitle(getString(R.string._alerta_));
                                builder.setCancelable(false);
                                builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        reintentos++;
                                        ((CompraCinepolis) getActivity()).finish();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        });
            } else {
                builder.setMessage(getString(R.string.fallo_reintento_paypal))
                        .setTitle(getString(R.string._alerta_));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reintentos++;
                        ((CompraCinepolis) getActivity()).finish();
                    }
                });
            }
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            this.orden.VistaBookingNumber = result.getResponseVistaBookingNumber();
            this.orden.Result = result.getResponseState();
            this.orden.VistaBookingId = result.getResponseVistaBookingId();
            this.orden.VistaTransNumber = result.getResponseVistaTransNumber();
            mostrarConfirmacionCompra();
        }
        // Runs in both branches, after the alert has been shown or the confirmation started.
        habilitarBoton();

    }

    /**
     * Builds the Vista CompleteOrderRequest and runs CompleteOrderTask; the reply arrives in
     * alCompletarOrden.
     */
    private void completarCompra() {

        CompleteOrderRequest completeOrderRequest = new CompleteOrderRequest();
        completeOrderRequest.paymentInfo = new PaymentInfo();
        completeOrderRequest.paymentInfo.paymentSystemId = "ANDROID";

        if (Utils.isBlackBerry()) {
            completeOrderRequest.paymentInfo.paymentSystemId = "BLACKBERRY";
        }
        // Reservations send blank card data and unpaidBooking true; the annual pass sends blank
        // card data as a paid booking with billFullOutstandingAmount 1.
        if (orden.tipoCompra.equals("reservacion")) {
            completeOrderRequest.paymentInfo.cardNumber = "";
            completeOrderRequest.paymentInfo.cardType = "";
            completeOrderRequest.paymentInfo.cardExpiryMonth = "";
            completeOrderRequest.paymentInfo.cardExpiryYear = "";
            completeOrderRequest.paymentInfo.cardCVC = "";
            completeOrderRequest.unpaidBooking = true;
        } else if (orden.tipoCompra.equals("compraPaseAnual")) {
            completeOrderRequest.paymentInfo.cardNumber = "";
            completeOrderRequest.paymentInfo.cardType = "";
            completeOrderRequest.paymentInfo.cardExpiryMonth = "";
            completeOrderRequest.paymentInfo.cardExpiryYear = "";
            completeOrderRequest.paymentInfo.cardCVC = "";
            completeOrderRequest.unpaidBooking = false;
            completeOrderRequest.paymentInfo.billFullOutstandingAmount = 1;
        } else if (orden.tipoCompra.equals("compraTarjetaCredito")) {

            completeOrderRequest.paymentInfo.cardNumber = orden.numeroTarjeta;
            completeOrderRequest.paymentInfo.cardType = orden.tipoTarjeta;
            completeOrderRequest.paymentInfo.cardExpiryMonth = orden.mesExpiracionTarjeta;
            completeOrderRequest.paymentInfo.cardExpiryYear = orden.anioExpiracionTarjeta;
            completeOrderRequest.paymentInfo.cardCVC = orden.codigoSeguridadTarjeta;

            completeOrderRequest.unpaidBooking = false;
        } else {
            completeOrderRequest.paymentInfo.cardNumber = "CNCASH.....2014";
            completeOrderRequest.paymentInfo.cardType = "CINECASH";
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            completeOrderRequest.paymentInfo.cardExpiryMonth = Integer.toString(calendar.get(Calendar.MONTH) + 1);
            completeOrderRequest.paymentInfo.cardExpiryYear = Integer.toString(calendar.get(Calendar.YEAR));
            completeOrderRequest.paymentInfo.cardCVC = "123";

            completeOrderRequest.unpaidBooking = false;
        }
        // A PayPal order is turned into a reservation both in the request and in orden itself, so
        // later checks on tipoCompra see "reservacion".
        if (orden.tipoCompra.equals("paypal")) {
            completeOrderRequest.tipoCompra = "reservacion";
            orden.tipoCompra = "reservacion";
        } else {
            completeOrderRequest.tipoCompra = orden.tipoCompra;
        }
        // Cents sent to Vista: 15000 + (int) (10.0 * 100) = 16000; the cast truncates, so a
        // commission of 0.125 adds 12 cents.
        int paymentValueCents = orden.totalCompra + (int) (orden.comision * 100);
        completeOrderRequest.paymentInfo.paymentValueCents = paymentValueCents;
        completeOrderRequest.paymentInfo.billingValueCents = 0;
        completeOrderRequest.customerEmail = orden.mailCliente;
        completeOrderRequest.customerName = orden.nombreCliente;
        completeOrderRequest.customerPhone = orden.telefonoCliente;
        completeOrderRequest.customerZipCode = "";
        completeOrderRequest.generatePrintStream = true;
        completeOrderRequest.optionalClientClass = getString(R.string.optionalClientClass);
        String
                optionalClientId,
                optionalClientName;
        if (Utils.isBlackBerry()) {
            optionalClientId = getString(R.string.optionalClientIdBB);
            optionalClientName = getString(R.string.optionalClientNameBB);
        } else {
            optionalClientId = getString(R.string.optionalClientId);
            optionalClientName = getString(R.string.optionalClientName);
        }
        completeOrderRequest.optionalClientId = optionalClientId;
        completeOrderRequest.optionalClientName = optionalClientName;
        completeOrderRequest.OptionalMemberId = orden.idMembresia;
        completeOrderRequest.optionalReturnMemberBalances = true;
        completeOrderRequest.performPayment = true;
        completeOrderRequest.returnPrintStream = false;
        String userSession = orden.idSesion;
        completeOrderRequest.userSessionId = userSession;
        // If a commission was applied earlier but is now zero or less, the commission fields are
        // reset and Utils.cancelComision is called before the order completes.
        if (orden.comisionRealizada && orden.comision <= 0) {
            orden.comision = 0;
            orden.comisionTempo = 0;
            orden.comisionRealizada = false;
            Utils.cancelComision(orden, getActivity(), optionalClientId, optionalClientName);

        }
        CompleteOrderTask completeOrderTask = new CompleteOrderTask();
        completeOrderTask.delegado = this;
        // Country 9 uses its own ticketing URL from resources; every other country uses the
        // activity's shared ticketing URL.
        if (orden.idPais != 9) {
            completeOrderTask.urlServicio = CompraCinepolis.urlTicketingService;
        } else {
            completeOrderTask.urlServicio = getString(R.string.ticketingservice_colombia_EXTRA);
        }
        completeOrderTask.idPais = orden.idPais;
        // The context is a static field of CompleteOrderTask, so it is set on the class, not on
        // this instance.
        CompleteOrderTask.context = getActivity();
        completeOrderTask.execute(completeOrderRequest);

    }


    /**
     * Country 1 always gets its generic error text; elsewhere an empty message becomes the
     * declined-card text and any other message is shown as given. The session timer stopped in
     * comenzarCompra is restarted.
     */
    private void alErrorCompra(String mensajeError) {
        Log.d("COMPRACINEPOLIS", "Error en la compra");
        habilitarBoton();
        if (orden.idPais == 1) {
            mostrarAlerta(getString(R.string.alerta), getString(R.string.error_compra_mexico));
        } else if (TextUtils.isEmpty(mensajeError)) {
            mostrarAlerta(getString(R.string.alerta), getString(R.string.tu_tarjeta_fue_declinada));
        } else {
            mostrarAlerta(getString(R.string.alerta), mensajeError);
        }
        GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
        ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
    }

    /**
     * Starts device profiling for card payments; on success obtenerIPUsuario runs, then
     * handlerObtenerIP sends the fraud check and handlerCybersource reads the verdict.
     */
    private void obtenerFingerprintCybersource() {

        mFlag = true;

        Calendar calendario = Calendar.getInstance();
        SimpleDateFormat formateador = new SimpleDateFormat("yyyyMMddhhmmssSSS", new Locale("es", "ES"));

        // Session id is idConjunto, a random number below 1000000000 and a 17-digit timestamp
        // joined by underscores: idConjunto "45" with random 987654 gives "45_987654_" followed by
        // the timestamp. The "hh" pattern is a 12-hour clock.
        sesionCybersource = orden.idConjunto + "_" + Integer.toString(new Random().nextInt(1000000000)) + "_" + formateador.format(calendario.getTime());
        Config myConfig = new Config().setTimeout(60)
                .setContext(getActivity())
                .setFPServer("h.online-metrix.net")
                .setEndNotifier(new EndNotifier() {
            @Override
            public void complete(ProfilingResult profilingResult) {
                if (profilingResult.getStatus() == THMStatusCode.THM_OK) {
                    obtenerIPUsuario();
                } else {
                    // The failure branch goes through runOnUiThread before touching dialogs and
                    // the button.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            habilitarBoton();
                            mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
                            GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
                        }
                    });
                }
                // The package scan is requested after either outcome.
                profile.doPackageScan(0);

            }
        });
        // init must run before doProfileRequest; the profiled session is the stored merchId
        // followed by sesionCybersource.
        profile.init(myConfig);

        SharedPreferencesUtils mPreferencesCinepolis = new SharedPreferencesUtils(getContext(), "cinepolis", Context.MODE_PRIVATE);
        String merchId = mPreferencesCinepolis.getString("merchId");

        profile.doProfileRequest(merchId + sesionCybersource);
    }

    private void obtenerIPUsuario() {
        Log.d("COMPRACINEPOLIS", "Cybersource Obteniendo IP del dispositivo");
        // The IP comes back through handlerObtenerIP with what 0 on success; the body is then read
        // from managerWS.
        managerWS.getContentFromWS(getString(R.string.URL_getip), null, handlerObtenerIP, 0, null);
    }

    /**
     * First step of a Cinecash payment. It validates the wallet session, registers the charge and
     * then calls autorizarPagoExterno; the order is completed later, and the charge is confirmed
     * or undone by the later steps.
     */
    private void realizarPagoCinecash() {

        if (servicioCinecash == null) {
            servicioCinecash = new SecurityService(getActivity().getApplicationContext());
        }

        AsyncTask<Void, Void, String> pagarCinecashTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                String resultadoOperacion = "";
                Log.d("COMPRACINEPOLIS", "Validando sesi\ufffdn Cinecash");
                int idClienteCinecash = getResources().getInteger(R.integer.id_cliente_cinecash);
                RespuestaCinecash resultadoServicio = servicioCinecash.ValidarSesionConReingreso(idClienteCinecash, orden.cinepolisId, orden.passwordCinecash);

                // estatus 0 means success for each wallet call; any other status returns the
                // service's mensajeError as the result text.
                if (resultadoServicio.estatus == 0) {
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    // Amount as text with two decimals: 15000 cents plus a commission of 10.0
                    // gives "160.00".
                    String valuo = formatter.format((float) orden.totalCompra / 100 + orden.comision);
                    // Temporary transaction id below 10000; the same value is sent again by
                    // confirmarCobroCinecash.
                    orden.idTemporalTransaccion = String.valueOf(new Random().nextInt(10000));
                    resultadoServicio = servicioCinecash.registerEWalletPayment(idClienteCinecash, orden.cinepolisId, valuo,
                            orden.idConjunto, orden.nombreConjunto, String.valueOf(orden.obtenerTotalBoletos()), orden.idTemporalTransaccion,
                            orden.idShowtime, orden.nombrePelicula, "");
                    if (resultadoServicio.estatus == 0) {
                        // The id returned by the wallet is kept for the confirm and undo calls; if
                        // datos is null the field keeps its previous value.
                        if (resultadoServicio.datos != null) {
                            orden.idTransaccionCinecash = resultadoServicio.datos.toString();
                        }
                        resultadoOperacion = getString(R.string.resultado_ok);
                    } else {
                        resultadoOperacion = resultadoServicio.mensajeError;
                    }
                } else {
                    resultadoOperacion = resultadoServicio.mensajeError;
                }

                return resultadoOperacion;
            }

            @Override
            protected void onPostExecute(String resultado) {

                // Runs on the UI thread; only the exact OK resource string continues, and any
                // other text is shown as the alert message.
                if (resultado.equals(getString(R.string.resultado_ok))) {
                    autorizarPagoExterno();
                } else {
                    habilitarBoton();
                    mostrarAlerta(getString(R.string.alerta), resultado);
                    GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
                    ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
                }

            }
        };

        pagarCinecashTask.execute();

    }

    /**
     * Runs after Vista reports the Cinecash order complete; it confirms the charge with both
     * transaction ids, and on failure shows the error, undoes the charge and restarts the session
     * timer.
     */
    private void confirmarCobroCinecash() {

        if (servicioCinecash == null) {
            servicioCinecash = new SecurityService(getActivity().getApplicationContext());
        }

        AsyncTask<String, Void, String> confirmarCobroCinecashTask = new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... params) {

                String resultadoOperacion = "";
                Log.d("COMPRACINEPOLIS", "confirmEWalletPayment, Validando sesi\ufffdn Cinecash");
                int idClienteCinecash = getResources().getInteger(R.integer.id_cliente_cinecash);
                NumberFormat formatter = new DecimalFormat("#0.00");
                String valuo = formatter.format((float) orden.totalCompra / 100 + orden.comision);
                RespuestaCinecash resultadoServicio = servicioCinecash.confirmEWalletPayment(idClienteCinecash, orden.cinepolisId, valuo, orden.idTemporalTransaccion, orden.idTransaccionCinecash);
                if (resultadoServicio.estatus == 0) {
                    Log.d("COMPRACINEPOLIS", "confirmEWalletPayment Se confirm\ufffd la operaci\ufffdn correctamente");
                    resultadoOperacion = getString(R.string.resultado_ok);
                } else {
                    Log.e("COMPRACINEPOLIS", "confirmEWalletPayment, no fue posible confirmar la transacci\ufffdn");
                    resultadoOperacion = resultadoServicio.mensajeError;
                }

                return resultadoOperacion;
            }

            @Override
            protected void onPostExecute(String result) {

                habilitarBoton();
                if (result.equals(getString(R.string.resultado_ok))) {
                    mostrarConfirmacionCompra();
                } else {
                    mostrarAlerta(getString(R.string.alerta), result);
                    GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
                    deshacerCobroCinecash();
                    ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
                }

            }
        };

        confirmarCobroCinecashTask.execute();

    }

    /**
     * Revalidates the wallet session, then reverses the charge with idTransaccionCinecash. The
     * outcome is only logged: there is no onPostExecute and nothing is shown to the user.
     */
    private void deshacerCobroCinecash() {

        if (servicioCinecash == null) {
            servicioCinecash = new SecurityService(getActivity().getApplicationContext());
        }

        AsyncTask<String, Void, String> deshacerCobroCinecashTask = new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... params) {

                String resultadoOperacion = "";
                Log.d("COMPRACINEPOLIS", "undoEWalletPayment, Validando sesi\ufffdn Cinecash");
                int idClienteCinecash = getResources().getInteger(R.integer.id_cliente_cinecash);
                RespuestaCinecash resultadoServicio = servicioCinecash.ValidarSesionConReingreso(idClienteCinecash, orden.cinepolisId, orden.passwordCinecash);
                Log.d("COMPRACINEPOLIS", "undoEWalletPayment, Resultado validar sesi\ufffdn: " + resultadoServicio.estatus);
                if (resultadoServicio.estatus == 0) {
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    String valuo = formatter.format((float) orden.totalCompra / 100 + orden.comision);
                    Log.d("COMPRACINEPOLIS", "undoEWalletPayment, Deshaciendo transacci\ufffdn");
                    resultadoServicio = servicioCinecash.undoEWalletPayment(idClienteCinecash, orden.cinepolisId, valuo, orden.idTransaccionCinecash);
                    if (resultadoServicio.estatus == 0) {
                        Log.d("COMPRACINEPOLIS", "undoEWalletPayment Se deshizo la operaci\ufffdn correctamente");
                        resultadoOperacion = getString(R.string.resultado_ok);
                    } else {
                        Log.e("COMPRACINEPOLIS", "undoEWalletPayment, no fue posible deshacer la transacci\ufffdn: " + resultadoServicio.mensajeError);
                    }
                }

                return resultadoOperacion;
            }
        };

        deshacerCobroCinecashTask.execute();

    }

    /**
     * Opens the external payment on the Vista session, using the BB client id and name resources
     * when Utils.isBlackBerry() is true; the reply arrives in alAutorizarPagoExterno.
     */
    private void autorizarPagoExterno() {
        ExternalPaymentStartingTask externalPaymentStartingTask = new ExternalPaymentStartingTask();
        externalPaymentStartingTask.delegado = this;
        externalPaymentStartingTask.context = getActivity();
        if (Utils.isBlackBerry()) {
            externalPaymentStartingTask.OptionalClientId = getString(R.string.optionalClientIdBB);
            externalPaymentStartingTask.OptionalClientName = getString(R.string.optionalClientNameBB);
        } else {
            externalPaymentStartingTask.OptionalClientId = getString(R.string.optionalClientId);
            externalPaymentStartingTask.OptionalClientName = getString(R.string.optionalClientName);
        }

        externalPaymentStartingTask.execute(orden.idSesion);
    }

    @Override
    public void alAutorizarPagoExterno(String resultado) {

        // Only the exact OK resource string goes on to completarCompra; otherwise the wallet
        // charge registered earlier is undone.
        if (resultado.equals(getString(R.string.resultado_ok))) {
            completarCompra();
        } else {
            habilitarBoton();
            mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
            deshacerCobroCinecash();
            GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
            ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
        }

    }

    /**
     * When a "guid.now" value is stored, a NowService card is created in the background and its
     * errors are only logged; the confirmation screen opens right away without waiting for it.
     */
    private void mostrarConfirmacionCompra() {

        SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        final String guid = preferences.getString("guid.now", null);

        if (guid != null) {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object[] params) {
                    NowService nowService = new NowService(getActivity());
                    try {

                        nowService.createCard(orden, guid, stringAsientos);
                    } catch (Exception e) {
                        Log.e("CINEPOLIS_PAYPAL", "Error al crear tarjeta", e);
                    }
                    return null;
                }
            }.execute();
        }

        FragmentConfirmacionCompra confirmacionCompra = FragmentConfirmacionCompra.newInstance(orden);
        ((CompraCinepolis) getActivity()).siguiente(confirmacionCompra, true, "confirmacionCompra");
    }

    /**
     * Asks the order-status service, by session id, whether the charge went through; it runs only
     * while the fragment is attached, and the reply arrives in onGetEstadoResult.
     */
    private void verificarCobroCompra() {

        GetEstadoCompraTask verificacionCompra = new GetEstadoCompraTask();
        if (this.isAdded()) {
            verificacionCompra.webServiceURL = getString(R.string.servicio_otero);
            verificacionCompra.delegado = this;
            verificacionCompra.execute(orden.idSesion);
        }

    }

    @Override
    public void onGetEstadoResult(HashMap<String, String> resultado) {
        habilitarBoton();
        if (resultado != null) {
            String paid = "OrderH_strPaid";
            // "Y" in OrderH_strPaid means the charge went through, so the booking number from the
            // map is kept and the confirmation is shown. When the key is missing, the message
            // depends on the country and on the Result left by alCompletarOrden.
            if (resultado.containsKey(paid)) {
                if (resultado.get(paid).equals("Y")){
                    orden.VistaBookingNumber = resultado.get("OrderH_intVistaBookingNumber");
                    mostrarConfirmacionCompra();
                } else {
                    if (orden.idPais == 1) {
                        mostrarAlerta(getString(R.string.alerta), getString(R.string.error_compra_mexico));
                    } else {
                        mostrarAlerta(getString(R.string.alerta), getString(R.string.no_realizo_pago));
                    }
                    GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
                    ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
                }
            } else {
                String mensajeError;
                if (orden.idPais == 1) {
                    mensajeError = getString(R.string.error_compra_mexico);
                } else if (orden.Result.compareTo("PaymentDeclined") == 0) {
                    mensajeError = getString(R.string.tu_tarjeta_fue_declinada);
                } else {
                    mensajeError = getString(R.string.servicio_no_disponible_intenta_nuevamente);
                }
                mostrarAlerta(getString(R.string.alerta), mensajeError);
                GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
                ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
            }
        } else {
            mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
            GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
            ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
        }
    }

    private void mostrarAlerta(String titulo, String mensaje) {
        new AlertDialog.Builder(getActivity())
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Result is stored before the branch so that the later checks and onGetEstadoResult can read
     * it.
     */
    @Override
    public void alCompletarOrden(CompleteOrderResponse resultado) {

        orden.Result = resultado.getResponse();

        if (resultado.success) {
            this.orden.VistaBookingId = resultado.vistaBookingId;
            this.orden.VistaBookingNumber = resultado.vistaBookingNumber;
            this.orden.VistaTransNumber = resultado.vistaTransNumber;
            // Cinecash still needs its charge confirmed, so the button is re-enabled only when
            // confirmarCobroCinecash finishes.
            if (orden.tipoCompra.equals("compraCinecash")) {
                confirmarCobroCinecash();
            } else {
                habilitarBoton();
                mostrarConfirmacionCompra();
            }
        } else {
            // A country 1 card order that ends in UnexpectedError may still have been charged, so
            // the payment status is checked before any error is shown.
            if ("compraTarjetaCredito".equals(orden.tipoCompra)
                    && orden.idPais == 1
                    && orden.Result.compareTo("UnexpectedError") == 0) {
                verificarCobroCompra();
            } else {
                habilitarBoton();
                // A failed Cinecash order undoes the wallet charge registered earlier.
                if ("compraCinecash".equals(orden.tipoCompra)) {
                    deshacerCobroCinecash();
                }
                String mensajeError;
                // The first matching case picks the message: UnpaidBookingsDisallowed first, then
                // the country 1 texts, then declined (by Result or by the substring in
                // errorDescription), else errorDescription as given.
                if (orden.Result.compareTo("UnpaidBookingsDisallowed") == 0) {
                    mensajeError = getString(R.string.no_admite_reservaciones);
                } else if (orden.idPais == 1 && orden.tipoCompra == "reservacion") {
                    mensajeError = getString(R.string.error_reserva_mexico);
                } else if (orden.idPais == 1 && !resultado.errorDescription.contains("declinad")) {
                    mensajeError = getString(R.string.error_compra_mexico);
                } else if (orden.Result.compareTo("PaymentDeclined") == 0
                        || resultado.errorDescription.contains("declinad")) {
                    mensajeError = getString(R.string.tu_tarjeta_fue_declinada);
                } else {
                    mensajeError = resultado.errorDescription;
                }
                mostrarAlerta(getString(R.string.alerta), mensajeError);
                GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
                ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
            }
        }
    }

    @Override
    public void alGenerarOrden(AddTicketsResponse resultado) {
    }

    @Override
    public void alObtenerMapaAsientos(GetSessionSeatDataResponse resultado) {
    }

    @Override
    public void alReservarAsientos(SetSelectedSeatsResponse resultado) {
    }

    /**
     * Parses fechaOriginal and horaFuncion with "yyyy-MM-dd hh:mm a" in the default locale. A
     * showtime 90 minutes ahead gives 5400000 ms / 60000 = 90; the division truncates toward zero
     * and a past showtime gives a negative value. On a parse error cal1 stays at now and the
     * result is about 0.
     */
    public long minutosFuncion() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        try {
            cal1.setTime(format.parse(orden.fechaOriginal + " " + orden.horaFuncion));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ((cal1.getTimeInMillis() - cal2.getTimeInMillis()) / 60000);
    }

    private String consessions() {
        return "";
    }

    /**
     * Precondition: mEnabledButtonListener is set, or this throws NullPointerException; the dialog
     * dismiss is skipped when closeAlternativeProgress has already cleared loading.
     */
    private void habilitarBoton() {
        if (loading != null) {
            loading.dismiss();
        }
        mEnabledButtonListener.onEnabledButtonListener();
    }

    /**
     * Stores the listener for later habilitarBoton() calls and fires it once at once.
     */
    public void habilitarBoton(EnabledButtonListener enabledButtonListener) {
        mEnabledButtonListener = enabledButtonListener;
        mEnabledButtonListener.onEnabledButtonListener();
    }

    /**
     * Only logs; going back goes through atras.
     */
    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same listener registered in onViewCreated; nulling it makes a later call
        // skip the removal.
        if (locListener != null) {
            ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locListener);
            locListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any profiling still running on the shared profile object.
        if (profile != null) {
            profile.cancel();
        }
    }

    // Drops every parameter after the last "ANDROID" entry
    private VectorString getGtBody(VectorString bodyVars) {
        new VectorString();
        // Walks from the end, so the entry matched is the last "android" entry, compared in any
        // case; index 0 is never checked or removed, and the list passed in is changed in place
        // and returned.
        int i = bodyVars.size() - 1;
        while (i > 0) {
            if (bodyVars.get(i).toLowerCase().equals("android")) {
                i = 0;
            } else {
                bodyVars.remove(i);
            }
            i--;
        }
        return bodyVars;
    }

    private void sendEcomerce() {
        orden.VistaBookingId = "ZAA0003";
        new Pais(orden.idPais);
        double total = (double) orden.totalCompra / 100 + orden.comision;
        String moneda = "MXN";
        switch (orden.idPais) {
            case 1:
                moneda = "MXN";
                break;
            case 2:
                moneda = "CRC";
                break;
            case 3:
                moneda = "GTQ";
                break;
            case 4:
                moneda = "PAB";
                break;
            case 6:
                moneda = "HNL";
                break;
        }
        GoogleAnalytics.sendTransaction(getActivity(), orden, total, moneda);
    }

    /**
     * Points purchase: name, email and loyalty card come from Aplicacion, the phone is sent empty,
     * and the reply arrives in onPurchase.
     */
    private void sendPurchase() {
        showProgress(getContext().getString(R.string.cargando_));
        BodyPurchase bodyPurchase = new BodyPurchase();
        bodyPurchase.setName(((Aplicacion) getActivity().getApplication()).getNombre());
        bodyPurchase.setEmail(((Aplicacion) getActivity().getApplication()).getEmail());
        bodyPurchase.setPhone("");
        bodyPurchase.setCountryCode(CountryUtils.getCountryCode(orden.idPais));
        bodyPurchase.setType(getString(R.string.club_cinepolis_type));
        bodyPurchase.setTcc(((Aplicacion) getActivity().getApplication()).getTcc());
        bodyPurchase.setSessionId(orden.idSesion);
        api.doPurchase(bodyPurchase);
    }

    /**
     * Unlike habilitarBoton, this also nulls the dialog, so a later dismiss is skipped.
     */
    private void closeAlternativeProgress() {
        if (loading != null) {
            loading.cancel();
            loading = null;
        }
    }

    /**
     * Country 9 card payment as a SOAP envelope, serialized by SimpleXml through Retrofit; the
     * reply goes to alCompletarOrdenColombia.
     */
    public void completarCompraColombia() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE logs nothing, so request bodies holding the card number and CVC do not reach
        // the log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        Strategy strategy = new AnnotationStrategy();
        Serializer serializer = new Persister(strategy);


        // Connect, write and read each get two minutes, which bounds how long the progress dialog
        // can stay up.
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .addInterceptor(logging)
                .addInterceptor(ServiceHost.interceptor())
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(SimpleXmlConverterFactory.create(serializer))
                .baseUrl("https://payments.example/")
                .client(okHttpClient)
                .build();

        PagoRequestEnvelope envelope = new PagoRequestEnvelope();
        new PagoRequestHeader();
        PagoRequestBody body = new PagoRequestBody();
        PagoRequestExternalPayment externalPayment = new PagoRequestExternalPayment();
        PagoRequestExternalPaymentIN externalPaymentIN = new PagoRequestExternalPaymentIN();
        externalPaymentIN.setVistaUserId(orden.idSesion);
        externalPaymentIN.setCinemaId(orden.idConjunto);
        externalPaymentIN.setCustomerCardName(orden.nombreCliente);
        // Same cents rule as completarCompra: the total cents plus the commission times 100,
        // truncated.
        externalPaymentIN.setOrderValueInCents(orden.totalCompra + (int) (orden.comision * 100));
        externalPaymentIN.setCardNumber(orden.numeroTarjeta);
        // Keeps the characters at index 2 and 3, so a four-digit year becomes its last two digits;
        // a year shorter than four characters throws StringIndexOutOfBoundsException.
        String anioExpiracion = Character.toString(orden.anioExpiracionTarjeta.charAt(2)) + Character.toString(orden.anioExpiracionTarjeta.charAt(3));
        externalPaymentIN.setCardExpiryYear(anioExpiracion);
        externalPaymentIN.setCardExpiryMonth(orden.mesExpiracionTarjeta);
        externalPaymentIN.setCardCvcNumber(orden.codigoSeguridadTarjeta);
        new Random();
        // Random temporary transaction id from 0 up to 10^13 - 1.
        long transIdTemp = (long) (Math.random() * 10000000000000L);
        externalPaymentIN.setTransIdTemp(String.valueOf(transIdTemp));
        // Only VISA maps to a card type; any other type sends null.
        String cardType = orden.tipoTarjeta.equals("VISA") ? "Visa" : null;
        externalPaymentIN.setCardType(cardType);
        externalPaymentIN.setNoOfInstalments("1");
        externalPaymentIN.setStrClientClass(getString(R.string.optionalClientClass));
        externalPaymentIN.setStrClientId(getString(R.string.optionalClientId));
        externalPaymentIN.setStrEmail(orden.mailCliente);
        externalPaymentIN.setStrClientName(getString(R.string.optionalClientName));
        externalPaymentIN.setStrPhone(orden.telefonoCliente);
        externalPayment.setPagoRequestExternalPaymentIN(externalPaymentIN);
        body.setPagoRequestExternalPayment(externalPayment);
        envelope.setPagoRequestBody(body);


        Call<PagoResponseEnvelope> pagoCall = retrofit.create(IPagoRequest.class).requestPago(envelope);
        // On Android, Retrofit runs these callbacks on the main thread, so they can show dialogs
        // directly.
        pagoCall.enqueue(new retrofit2.Callback<PagoResponseEnvelope>() {
            @Override
            public void onResponse(Call<PagoResponseEnvelope> call, Response<PagoResponseEnvelope> response) {
                PagoResponseEnvelope pagoResponseEnvelope = response.body();
                // A null body covers HTTP errors and empty replies; both show the unavailable
                // message and restart the session timer.
                if (pagoResponseEnvelope == null) {
                    habilitarBoton();
                    mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
                    ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
                    return;
                }
                // The getter chain expects every level of the SOAP reply to be present.
                alCompletarOrdenColombia(pagoResponseEnvelope.getPagoResponseBody().getResponseExternalPaymentResponse().getPagoResponseExternalPaymentResult());
            }

            @Override
            public void onFailure(Call<PagoResponseEnvelope> call, Throwable t) {
                t.printStackTrace();
                habilitarBoton();
                mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
                ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
            }
        });
    }

    /**
     * Mirrors alCompletarOrden for the SOAP reply: status "OK" means success, and on failure the
     * same order of messages applies. A message of "-Error:Unable to connect to the remote server"
     * is replaced by the transaccion_no_completada text.
     */
    public void alCompletarOrdenColombia(PagoResponseExternalPaymentResult result) {

        orden.Result = result.getStatus();

        if (orden.Result.equals("OK")) {
            this.orden.VistaBookingId = result.getVistaBookingId();
            this.orden.VistaBookingNumber = result.getVistaBookingNumber();
            this.orden.VistaTransNumber = result.getVistaTransNumber();
            if (orden.tipoCompra.equals("compraCinecash")) {
                confirmarCobroCinecash();
            } else {
                habilitarBoton();
                mostrarConfirmacionCompra();
            }
        } else {
            if (orden.tipoCompra == "compraTarjetaCredito"
                    && orden.idPais == 1
                    && orden.Result.compareTo("UnexpectedError") == 0) {
                verificarCobroCompra();
            } else {
                habilitarBoton();
                if (orden.tipoCompra == "compraCinecash") {
                    deshacerCobroCinecash();
                }
                String mensajeError;
                if (orden.Result.compareTo("UnpaidBookingsDisallowed") == 0) {
                    mensajeError = getString(R.string.no_admite_reservaciones);
                } else if (orden.idPais == 1 && orden.tipoCompra == "reservacion") {
                    mensajeError = getString(R.string.error_reserva_mexico);
                } else if (orden.idPais == 1) {
                    mensajeError = getString(R.string.error_compra_mexico);
                } else if (orden.Result.compareTo("PaymentDeclined") == 0) {
                    mensajeError = getString(R.string.tu_tarjeta_fue_declinada);
                } else {
                    mensajeError = result.getMessage();
                    if(!TextUtils.isEmpty(mensajeError) && mensajeError.trim().equals("-Error:Unable to connect to the remote server")){
                        mensajeError = getString(R.string.transaccion_no_completada);
                    }
                }
                mostrarAlerta(getString(R.string.alerta), mensajeError);
                GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);
                ((CompraCinepolis) getActivity()).iniciarTiempoSesion();
            }
        }
    }

    /**
     * Reads the cinema coordinates stored as strings; a missing or non-numeric value makes
     * Double.valueOf throw.
     */
    private PaymentVisaCheckoutRequest.Location getCinemaLocation() {

        PaymentVisaCheckoutRequest.Location cinema = new PaymentVisaCheckoutRequest.Location();

        String latitude = api.mPreferencesCinepolis.getString("complejo_latitud");
        String longitude = api.mPreferencesCinepolis.getString("complejo_longitud");

        cinema.setLatitude(Double.valueOf(latitude));
        cinema.setLongitude(Double.valueOf(longitude));

        return cinema;

    }

    /**
     * Uses the last known GPS fix. If there is none (null) or the permission is missing, the
     * exception is caught and the coordinates are left unset on the returned object.
     */
    private PaymentVisaCheckoutRequest.Location getClientLocation() {

        PaymentVisaCheckoutRequest.Location client = new PaymentVisaCheckoutRequest.Location();
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            client.setLatitude(location.getLatitude());
            client.setLongitude(location.getLongitude());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return client;

    }

    private String getMovieDuration() {

        String duration = api.mPreferencesCinepolis.getString("movie_duration");

        return duration;

    }

    /**
     * Case-insensitive match anywhere in the name: "Sala VIP Centro" and "Vipsa" both give "VIP",
     * anything else gives "Tradicional".
     */
    private String getCinemaType(String cinema) {

        boolean isVip = cinema.toLowerCase().contains("vip");
        return (isVip)?"VIP": "Tradicional";

    }

    /**
     * Profiles the device for Visa checkout on the endpoint from resources; success calls
     * startPaymentVisaCheckout, and failure re-enables the button and shows an alert on the UI
     * thread.
     */
    private void doProfileVisaCheckout(){

        EndNotifier notifier = new EndNotifier() {
            @Override
            public void complete(ProfilingResult profilingResult) {

                if (profilingResult.getStatus() == THMStatusCode.THM_OK) {

                    startPaymentVisaCheckout();

                } else {

                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            habilitarBoton();
                            mostrarAlerta(getString(R.string.alerta), getString(R.string.servicio_no_disponible_intenta_nuevamente));
                            GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "ErrorCompra", orden.nombrePelicula);

                        }
                    });

                }

                profile.doPackageScan(0);

            }
        };

        Config config = new Config()
                .setTimeout(60)
                .setContext(getActivity())
                .setFPServer(getResources().getString(R.string.endpoint_cybersource_profile))
                .setEndNotifier(notifier);
        profile.init(config);

        // The session id comes from the activity and is stored before the request, so
        // startPaymentVisaCheckout sends the same id that was profiled.
        fingerprintId = ((CompraCinepolis)getActivity()).getFingerprintCybersourceSessionId();

        ProfilingOptions profilingOptions = new ProfilingOptions();
        profilingOptions.setSessionID(fingerprintId);
        profile.doProfileRequest(profilingOptions);

    }

}
