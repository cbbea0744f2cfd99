/*
 * Collects a card number, security code, expiry month and top-up amount for a bank-card recharge,
 * checks them locally, and then runs a chain of asynchronous steps before moving on to
 * RecargaBanco2Fragment. Pressing confirm validates the form and shows a progress dialog.
 * getCinecashSessionVistaToken then authenticates in the background, initilizateCybersource runs
 * device profiling, and manager fetches the client IP into handler. handler sends the fraud check
 * whose result arrives in eventHandler2. The shared cancelado flag and the single progressDialog
 * tie these steps together, and static fields let the static nested date-picker classes write the
 * chosen expiry back into the form.
 */
package com.ia.cinepolis.android.smartphone;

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
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.data.Pais;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.PasswordUtils;
import com.ia.cinepolis.android.smartphone.utils.SharedPreferencesUtils;
import com.ia.cinepolis.android.smartphone.utils.StringFormatUtils;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.webservice.SecurityService;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;
import com.ia.cinepolis.android.smartphone.webservice.cybersource.IWsdl2CodeEvents;
import com.ia.cinepolis.android.smartphone.webservice.cybersource.VectorString;
import com.ia.cinepolis.android.smartphone.webservice.cybersource.visCybersourceCnpl;
import com.threatmetrix.TrustDefenderMobile.Config;
import com.threatmetrix.TrustDefenderMobile.EndNotifier;
import com.threatmetrix.TrustDefenderMobile.ProfilingResult;
import com.threatmetrix.TrustDefenderMobile.THMStatusCode;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Pantalla de llenado de datos de recarga de bancomer y/u otro banco
 * 
 */
public class RecargaBanco1Fragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Set by eventHandler to the fingerprint WebView; doTimerTask polls its load progress.
	 */
	protected WebView view;
	/**
	 * Arguments key written by newInstance and read back in onCreate.
	 */
	private static final String BANK_TYPE = "tipo_banco";

    /** The Intent identifier of the card scanner */
    private static final int SCAN_REQUESTCODE = 1;

    /**
     * Chosen expiry month as epoch millis, 0 until DatePickerFragment.onDateSet runs; static so
     * that static nested class can write it. It seeds the picker's start date and is the fallback
     * when the typed expiry fails to parse.
     */
    static long expira;
	private TrustDefenderMobile profile;
	/**
	 * Built once per confirm in initilizateCybersource and reused by handler, so the profiling
	 * request and the fraud-check call carry the same session id.
	 */
	private static String sESSION_ID_NUM;
	/**
	 * Set in onCreateView; the static mensajeSimple overloads and DatePickerFragment build their
	 * dialogs from it, so they need onCreateView to have run first.
	 */
	private static Context context;
	/**
	 * Filled while onClick validates the form, then read later by handler and by eventHandler2
	 * when building the request and the next screen.
	 */
	String monto, codigo, vencimiento, tarjeta;
	/**
	 * Recreated in every onResume; handler reads the fetched IP back through its getDocument.
	 */
	private static WebServicesManager manager;
	private EditText numero_tarjeta, codigo_seguridad;
	private Button btn_atras, btn_confirmar, btn_fecha;
	/**
	 * Set when the user backs out of the progress dialog. The next handler, eventHandler or
	 * eventHandler2 callback drops its result and resets the flag to false.
	 */
	boolean cancelado;

	/**
	 * Shown once validation passes; every later step in the chain ends by dismissing or cancelling
	 * it, and a cancel also fires the OnCancelListener set in onClick.
	 */
	private ProgressDialog progressDialog;
	
	private Spinner cantidades;
	
	/**
	 * tipo_banco comes from the arguments, labels the screen and is handed to the next fragment;
	 * ttipo_banco only feeds analytics labels; tipo_tarjeta holds one of VISA, MC or AX.
	 */
	private String tipo_banco, ttipo_banco, tipo_tarjeta;
	
	/**
	 * Static so DatePickerFragment.onDateSet can write the formatted month into it.
	 */
	private static EditText edit_fecha;
	
	/**
	 * Display names sent in the card-type slot of the fraud-check vector and passed on to
	 * RecargaBanco2Fragment.
	 */
	private final static String VISA = "Visa";
	private final static String MC = "Mastercard";
	private final static String AX = "Amex";
	
	/**
	 * The bank label travels in the arguments Bundle rather than a constructor, so it is restored
	 * along with the fragment.
	 */
	public static RecargaBanco1Fragment newInstance(String tipo_banco) {
		RecargaBanco1Fragment fragment = new RecargaBanco1Fragment();

		Bundle args = new Bundle();
		args.putString(BANK_TYPE, tipo_banco);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			tipo_banco = getArguments().getString(BANK_TYPE);
		}
		
		if(tipo_banco.equals(R.string.bancomer)){
			ttipo_banco = "TBanamex";
		}else{
			ttipo_banco = tipo_banco;
		}
		
		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower card fields stay
		// reachable.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initalizateApiConfig();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		initalizateApiConfig();
		
		// Must be assigned before any mensajeSimple call, since those static helpers build dialogs
		// from this field.
		context = getActivity();
		// A fresh profiler per view, bound to the org id resource; onDestroy releases it with
		// tidyUp.
		profile = new TrustDefenderMobile(getString(R.string.cybersource_orgId));
		View v = inflater.inflate(R.layout.fragment_recarga_banco1, container, false);
		
		// Opens the card scanner; the result comes back in onActivityResult under
		// SCAN_REQUESTCODE.
		v.findViewById(R.id.scanner).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivityForResult(Utils.getScannerIntent(getActivity()), SCAN_REQUESTCODE);
            }
        });
		
		return v ;
	}

	@Override
	public void onResume() {
		// The "cinecash" preferences hold the last spinner position and the stored card data
		// restored below.
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"cinecash", Context.MODE_PRIVATE);
		
		TextView view = (TextView) this.getView().findViewById(R.id.label_compra_cinecash1);
		
		view.setText(String.format(getString(R.string.cinecash_introduce_numero_tarjeta), tipo_banco));
		
		// The adapter is rebuilt on every resume from R.array.recargas; the selected string later
		// becomes monto unchanged.
		cantidades = (Spinner) getView().findViewById(R.id.recargas_spinner);
		ArrayAdapter<String>spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item, getResources().getStringArray(R.array.recargas));
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cantidades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Repaints the shown item white; the catch absorbs the case where the spinner has
				// no child view yet.
				try{ 
					((TextView)parent.getChildAt(0)).setTextColor(Color.WHITE);
				}catch(Exception e){}
				
				GoogleAnalytics.RegistraEvento(getActivity(),
						"DetalleCineCashRecargar" + ttipo_banco,
						"DetalleRecargar" + ttipo_banco + "-Cantidad",
						"DetalleRecargar-" + ttipo_banco);
			}
		});
		cantidades.setAdapter(spinnerArrayAdapter);
		// Restores the position onPause saved, defaulting to the first amount.
		cantidades.setSelection(preferences.getInt("spinnerSelection", 0));
		
		numero_tarjeta = (EditText) getView().findViewById(R.id.numero_tarjeta);
		numero_tarjeta.setOnClickListener(this);
		
		codigo_seguridad = (EditText) getView().findViewById(R.id.codigo_seguridad);
		
		numero_tarjeta.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {}

			@Override
			public void afterTextChanged(Editable arg0) {
				
				numero_tarjeta.setLongClickable(false);
				codigo_seguridad.setLongClickable(false);
				
				// Runs only while the field holds exactly one character, so the limits are chosen
				// once from the first digit. A leading 3 gives a 15-digit number and a 4-digit
				// code; any other first digit gives 16 and 3.
				if (numero_tarjeta.getText().length() > 0 && 
						numero_tarjeta.getText().length() < 2) {
					int maxLengthCard, maxLengthCode;
					if (numero_tarjeta.getText().toString().substring(0, 1)
							.compareTo("3") == 0) {
						maxLengthCard = 15;
						maxLengthCode = 4;
					} else {
						maxLengthCard = 16;
						maxLengthCode = 3;
					}
					// The code is cleared because its allowed length may have just changed, for
					// example from 4 down to 3.
					codigo_seguridad.setText("");
					numero_tarjeta.setFilters(new InputFilter[] {
							new InputFilter.LengthFilter(maxLengthCard)});
					
					codigo_seguridad.setFilters(new InputFilter[] {
							new InputFilter.LengthFilter(maxLengthCode)});
				}
				
			}
		});
		
		// Looks up the same view again, this time to attach the click listener.
		codigo_seguridad = (EditText) getView().findViewById(R.id.codigo_seguridad);
		codigo_seguridad.setOnClickListener(this);
		
		btn_atras = (Button) getView().findViewById(R.id.btn_atras);
		btn_atras.setOnClickListener(this);
		
		btn_confirmar = (Button) getView().findViewById(R.id.btn_confirmar);
		btn_confirmar.setOnClickListener(this);
		
		edit_fecha = (EditText) getView().findViewById(R.id.fecha_vencimiento);
		
		btn_fecha = (Button) getView().findViewById(R.id.fecha_vencimiento_over);
		btn_fecha.setOnClickListener(this);

		manager = new WebServicesManager();

		new CipherAES();
		
		// The stored number is kept encrypted; if deciphering throws, strTarjeta keeps the value
		// as stored.
		String strTarjeta = preferences.getString("banco_tarjeta", null);
		if(strTarjeta!=null){
			try {
				strTarjeta=CipherAES.decipher(strTarjeta);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// The expiry is read only when a card number was stored, so a saved expiry is never shown
		// without its card.
		String strVencimiento = null;
		if(strTarjeta != null)
			strVencimiento = preferences.getString("banco_vencimiento", null);
		
		if( strTarjeta != null ){
			numero_tarjeta.setText(strTarjeta);
			edit_fecha.setText(strVencimiento);
		}

		// Resetting here keeps a cancellation from an earlier visit from swallowing the first
		// callback of a new attempt.
		cancelado = false;

		// Runs after all views are bound so the typeface reaches every TextView in the tree.
		overrideFonts(getActivity(), getView());

		super.onResume();
	}

	/**
	 * Overrides aplication fonts
	 * @param context activity context
	 * @param v view layout
	 */
	private void overrideFonts(final Context context, final View v) {
		// Walks the view tree depth-first, setting the typeface on each leaf TextView; any
		// exception simply stops the walk.
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setTypeface(MainActivity.robotoRegular);
			} else if (v instanceof Button) {
				((Button) v).setTypeface(MainActivity.robotoRegular);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.fecha_vencimiento_over:
			showDatePickerDialog();
		    break;
		case R.id.btn_atras:
			GoogleAnalytics.RegistraEvento(getActivity(), "RecargaCineCash", "CancelarRecarga", "DatosPago");
			getActivity().onBackPressed();
		    break;
		case R.id.btn_confirmar:
			boolean datos_validos;
			
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);	
			if(getActivity().getCurrentFocus()!=null){
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			
			// Connectivity is checked first, so no field is validated while offline.
			if (!((MainActivity) this.getActivity()).checaConexion()) {
				mensajeSimple(
						R.string.mensaje_no_internet_si_base_datos,
						R.string._alerta_);
			} else {
				tarjeta = numero_tarjeta.getText().toString().trim();

				// A negative position means nothing is selected, which leads to the
				// amount-required message at the end.
				int position = cantidades.getSelectedItemPosition();

				if (position >= 0) {
					monto = (String) cantidades.getSelectedItem();

					// Returns null for an unrecognized number; otherwise a short code, of which
					// "ax", "mc" and "vi" are handled below.
					String tipo = StringFormatUtils.formatoValidoTarjeta(tarjeta);

					if(tipo==null){
						mensajeSimple(R.string.cinecash_tipo_tarjeta_no_reconocido,
								R.string._alerta_);
						
					} else {

						/* checar numero tarjeta */
						datos_validos = StringFormatUtils.luhnTest(tarjeta);

						// luhnTest runs the checksum over the trimmed number; a failing number
						// stops validation here.
						if (!datos_validos) {
							mensajeSimple(
									R.string.cinecash_numero_tarjeta_invalido,
									R.string._alerta_);
						} else {
							datos_validos = true;

							/* revisar codigo seguridad */
							codigo = codigo_seguridad.getText().toString().trim();

							if (codigo.length() == 0) {
								datos_validos = false;
								mensajeSimple(
										R.string.cinecash_codigo_seguridad_vacio,
										R.string._alerta_);
							} else if (datos_validos) {

								// Amex codes must have exactly 4 digits and all others exactly 3,
								// so "123" fails on an "ax" card and "1234" fails on a "vi" card.
								if ("ax".equals(tipo) && (codigo.length() != 4)) {
									datos_validos = false;
									mensajeSimple(
											R.string.cinecash_numero_de_seguridad_invalido,
											R.string._alerta_);
								} else if ((!"ax".equals(tipo)) && (codigo.length() != 3)){
									datos_validos = false;
									mensajeSimple(
											R.string.cinecash_numero_de_seguridad_invalido,
											R.string._alerta_);
								}

								// The card-type name is set even when the code length failed;
								// datos_validos alone decides whether the flow continues.
								if ("ax".equals(tipo)) {
									tipo_tarjeta = AX;
								}
								
								if ("mc".equals(tipo)) {
									tipo_tarjeta = MC;
								}
								
								if ("vi".equals(tipo)) {
									tipo_tarjeta = VISA;
								}

							}

							if (datos_validos) {

							    vencimiento = edit_fecha.getText().toString().trim();

							    if(vencimiento.length()==0){
									datos_validos = false;
									mensajeSimple(R.string.cinecash_falta_fecha_vencimiento,
											R.string._alerta_);
							    } else {
							    	datos_validos=true;

									// SimpleDateFormat is lenient by default, so an entry with
									// month 13 rolls over into January of the next year instead of
									// failing. A parse failure falls back to expira below.
									SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
									Date vencimientoDate = null;
									try {
										vencimientoDate = format.parse(vencimiento);
									} catch(Exception e) {
										Log.e(RecargaBanco1Fragment.class.getSimpleName(), "Error al parsear fecha de vencimiento", e);
									}

									Calendar vence=Calendar.getInstance();

									Calendar hoy=Calendar.getInstance();

									if(vencimientoDate != null) {
										vence.setTime(vencimientoDate);
									} else {
										vence.setTimeInMillis(expira);
									}

									// Calendar.MONTH is zero-based on both sides, so the
									// comparison stays consistent. With today in the sixth month,
									// an entry for the fifth month of this year is rejected, and
									// the sixth month of this year is accepted.
									int yvence=vence.get(Calendar.YEAR);

									int mvence=vence.get(Calendar.MONTH);

									int yhoy=hoy.get(Calendar.YEAR);

									int mhoy=hoy.get(Calendar.MONTH);
									
									if(yvence<yhoy){
										datos_validos=false;
										mensajeSimple("El mes de vencimiento de tu tarjeta no es v\u00e1lido.", getString(R.string._alerta_));
									}
									else if (mvence<mhoy && yvence==yhoy){
										datos_validos=false;
										mensajeSimple("El mes de vencimiento de tu tarjeta no es v\u00e1lido.", getString(R.string._alerta_));
									}

							    }
								
							}
							
							if(datos_validos){

								// Cancellable by back, not by touching outside. The two listeners
								// below mark the attempt as abandoned so later callbacks drop
								// their results.
								progressDialog = ProgressDialog.show(getActivity(), "",
										getString(R.string.procesando));
							    progressDialog.setCancelable(true);
							    
						    	// Every key event reaches this listener, but only back dismisses
						    	// the dialog and sets cancelado. Returning true consumes all
						    	// keys.
						    	progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
							        @Override
							        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
										if(keyCode==KeyEvent.KEYCODE_BACK){
							        		arg0.dismiss();
							        		cancelado = true;
							        	}
							            return true;
							        }
							    });
							    
							    progressDialog.setCanceledOnTouchOutside(false);
							    // Fires only on cancel(), which the timeout and error paths call;
							    // dismiss() from the back-key listener does not reach here, so
							    // that path sets the flag without showing this message.
							    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
									
									@Override
									public void onCancel(DialogInterface dialog) {
										mensajeSimple(R.string.error_conexion_fallo_servicio, R.string._alerta_);
										cancelado = true;
									}
								});
							    
								progressDialog.show();

								// Starts the asynchronous chain: authentication, then profiling,
								// then the IP fetch, then the fraud check.
								getCinecashSessionVistaToken();
							}
						}
					}
					

				} else {
					mensajeSimple(R.string.cinecash_necesario_seleccionar_un_monto_,
							R.string._alerta_);
				}
			}

			break;

		default:
			break;
		}

	}
	
	@Override
	public void onPause() {
		// Saves the amount position so onResume can restore it on the next visit.
		int selectedPosition = cantidades.getSelectedItemPosition();
		
		SharedPreferences preferences = getActivity()
				.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("spinnerSelection", selectedPosition);
		editor.commit();
		
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// profile is null only if onCreateView never ran.
		if(profile!=null){
			profile.tidyUp();
		}
	}
	
/**
 * Mostrar dialogo para elegir fecha de vencimiento.
 * se define la clase DatePickerFragment para este fin
 */
public void showDatePickerDialog() {
    // The picker writes the result straight into edit_fecha and expira through onDateSet.
    DialogFragment newFragment = new DatePickerFragment();
    newFragment.show(getFragmentManager(), "datePicker");
}
	
/**
 * Mostrar mensaje simple
 * 
 * @param mensaje
 *            recibe el mensaje a mostrar
 * @param titulo
 *            recibe el titulo del cuadro de dialogo
 */
public static void mensajeSimple(int mensaje, int titulo) {
	// Resolves both resource ids through the static context, so it needs onCreateView to have run
	// first.
	mensajeSimple(context.getString(mensaje), context.getString(titulo));
}

/**
 * Mostrar mensaje simple
 * 
 * @param mensaje
 *            recibe el mensaje a mostrar
 * @param titulo
 *            recibe el titulo del cuadro de dialogo
 */
protected static void mensajeSimple(String mensaje, String titulo) {
	// Not cancellable; the empty OK listener only closes the dialog.
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	builder.setMessage(mensaje).setTitle(titulo);
	builder.setCancelable(false);
	builder.setPositiveButton(R.string.aceptar,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
				}
			});
	AlertDialog alertDialog = builder.create();
	alertDialog.show();
}

	/**
	 * Handler de timer task 
	 */
	private TimerTask mTimerTask;
	/**
	 * Counts one-second ticks of the load watchdog; reset at each start.
	 */
	private int tt=0;
	private Timer t;
	public void doTimerTask()
	{
	    tt = 0;

	    mTimerTask = new TimerTask()
	    {
	        public void run()
	        {
			    // Each tick is posted through handler so the WebView and the dialog are touched on
			    // the thread that owns handler, not the Timer thread.
			    handler.post(new Runnable()
			    {
			        public void run()
			        {
			        	int p = view.getProgress();
			        	tt++;
			        	// A fully loaded page stops the timer. Otherwise the tick after the 30th,
			        	// about 31 seconds in, aborts the load and cancels the dialog, which shows
			        	// the connection-failure message.
			        	if (p==100) {
							t.cancel();
						} else if ( tt > 30 ) {
							view.stopLoading();
							progressDialog.cancel();
						}
			        }
			    });
			}
		};
		
		t = new Timer();
	    // First tick after one second, then every second.
	    t.schedule(mTimerTask, 1000, 1000);
	}
	
	/**
	 * Cancels only the scheduled task; onPageFinished calls this once the fingerprint page loads.
	 */
	public void stopTask() {
		if (mTimerTask != null)
		mTimerTask.cancel();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

       // Only scanner results are handled; a missing intent or extra leaves the form as it was.
       if (requestCode == SCAN_REQUESTCODE) {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                numero_tarjeta.setText(scanResult.cardNumber);
                numero_tarjeta.setInputType(InputType.TYPE_CLASS_NUMBER);

                // Written as "%02d/%d", so month 7 becomes "07/" followed by the year, which
                // matches the "MM/yyyy" parse in onClick.
                if(scanResult.isExpiryValid())
                    edit_fecha.setText(String.format("%02d/%d", scanResult.expiryMonth, scanResult.expiryYear));
            }
        }

	}

	/**
	 * Handler que recibe la IP del cliente y envia los datos de la recarga a CyberSource
	 */
	Handler handler = new Handler() {
		// Receives the IP-fetch result and, on success, sends the fraud-check request built from
		// the validated form fields.
		public void handleMessage(Message msg) {
			// A cancelled attempt drops this message and clears the flag, so only one callback is
			// swallowed.
			if(cancelado){
				cancelado = false;
			} else {
				switch (msg.what) {
				// The error case cancels the dialog, which shows the connection-failure message
				// through its OnCancelListener.
				case -1: //ERROR
					progressDialog.cancel();
					break;
				case 0: //OK

					// The IP comes back with quotes around it; they are removed before use.
					String ip = (String) manager.getDocument();
					Context context2 = context;
					SharedPreferences cinecash_prefs = context2
							.getSharedPreferences("cinecash", 0);

					Pais pais = new Pais(api.mPreferencesCinepolis.getInt("pais"));
					ip = ip.replace("\"", "");

					String nombre = api.mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_NAME);
					nombre = nombre.trim();

					String stTelefono = api.mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_TELEFONO);

					String stCorreo = api.mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_EMAIL);
                	// The response goes to eventHandler2, which decides whether the recharge
                	// continues.
                	visCybersourceCnpl visCysourceCnpl = new visCybersourceCnpl(eventHandler2);
					visCysourceCnpl.context = getActivity();
					VectorString vecParam = new VectorString();

					// The request is positional: each index has a fixed meaning, so adding or
					// removing an entry shifts every later field.
					vecParam.add("");// Cadena de CyberSource Dispositivo DATA [0]
					nombre = nombre.trim();
					// NFD splits accented letters into a base letter plus a mark, the regex drops
					// the non-ASCII marks, and runs of spaces collapse, so é becomes e.
					nombre = Normalizer.normalize(nombre, Normalizer.Form.NFD);
					nombre = nombre.replaceAll(
							"[^\\p{ASCII}]", "");
					nombre = nombre.replaceAll(" +", " ");

					vecParam.add(nombre);// Nombre usuario-casa matriz DATA [1]
					vecParam.add("");// Apellido DATA [2]
					vecParam.add(stCorreo);// Correo casa matriz DATA [3]
					vecParam.add(ip);// Ip Cliente DATA [4]
					vecParam.add(monto);// monto recarga

					vecParam.add(pais.getMoneda());// moneda dependiendo el pais de
												// la casa matriz

					vecParam.add(pais.getPais());// Nombre del pais casa matriz

					final CipherAES cipherAES = new CipherAES();
					cipherAES.context = context;
					String tarjetaNo = tarjeta;
					
					// Over the secure channel the request goes to a different URL, and the card
					// slot holds the ciphered number, a space and the value from getDivece.
					if (cipherAES.isChannelSave(getActivity())) {
						visCysourceCnpl.url = getString(R.string.servicio_cybersource_seguro);
						try{
							tarjetaNo = CipherAES.cipher(tarjeta, true)
									+ " "
									+ CipherAES.getDivece();
						} catch(Exception e){
							e.printStackTrace();
						}
					}

					// card number
					vecParam.add(tarjetaNo);

					// segunda parte de la fecha de vencimiento (año)
					vecParam.add(vencimiento.split("/")[1]);

					// primera parte de la fecha de vencimiento (mes)
					vecParam.add(vencimiento.split("/")[0]);

					// Six empty slots sit between the expiry month and the card-type name.
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add(tipo_tarjeta);

					// "WWW" is followed by eight empty slots, which completes a vector of 27
					// entries.
					vecParam.add("WWW");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					vecParam.add("");
					
					// If sending throws, cancelling the dialog shows the connection-failure
					// message.
					try {
						visCysourceCnpl.csAFSServiceMJOAsync(sESSION_ID_NUM, vecParam);
					} catch (Exception e) {
						e.printStackTrace();
						progressDialog.cancel();
					}
					
					break;

				default:
					break;
				}
			}
		}
	};

	/**
	 * Autentica al usuario de Cinecash, guarda su token y despues inicia
	 * el perfilado de CyberSource
	 */
	private void getCinecashSessionVistaToken() {
		// Credentials and both service calls run off the main thread; onPostExecute continues on
		// the main thread.
		AsyncTask<Void, Void, Boolean> autenticarCinechasTask = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				SecurityService servicioCinecash = new SecurityService(getActivity().getApplicationContext());
				String usuarioCinecash = api.mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_EMAIL);
				String password = api.mCinecashPreferencesUtils.getString(CinepolisContracts.CINECASH_PASSWORD);
				// The password is stored encrypted and is decrypted just before authentication.
				password = PasswordUtils.decrypt(getContext(), password);
				int idClienteCinecash = getResources().getInteger(R.integer.id_cliente_cinecash);
				RespuestaCinecash respuesta = servicioCinecash.autenticarRaw(idClienteCinecash, usuarioCinecash, password);

				Boolean b;

				// Status 0 means success; the account must also pass getUser before the token is
				// kept.
				if (respuesta.estatus == 0) {
					RespuestaCinecash respuestaGetUser = servicioCinecash.getUser(idClienteCinecash, usuarioCinecash);
					if ( respuestaGetUser.estatus == 0 ) {
						// The authentication payload is stored as the legacy token for later
						// requests.
						String key = respuesta.datos.toString();
						api.mCinecashPreferencesUtils.saveValue(CinepolisContracts.CINCASH_TOKEN_LEGACY, key);
						b = true;
					} else{
						getSimpleAlertDialog(getContext().getString(R.string.alerta),
								respuestaGetUser.mensajeError,
								getContext().getString(R.string.aceptar_ok), null);
						b = false;
					}
				} else {
					getSimpleAlertDialog(getContext().getString(R.string.alerta), respuesta.mensajeError,
							getContext().getString(R.string.aceptar_ok), null);
					b = false;
				}

				return b;
			}

			// Profiling starts only when the authentication succeeded; otherwise the progress
			// dialog is closed.
			@Override
			protected void onPostExecute(final Boolean result) {

				if (result) {
					initilizateCybersource();
				} else {
					progressDialog.dismiss();
				}

			}
		};
		// The attempt continues in initilizateCybersource only when both calls succeeded.
		autenticarCinechasTask.execute();
	}

	/**
	 * Creates the session id shared by profiling and the fraud check, then starts device
	 * profiling; completion arrives in the EndNotifier below.
	 */
	private void initilizateCybersource(){

		new CipherAES();

		Calendar calendario = Calendar.getInstance();

		final SimpleDateFormat formateador = new SimpleDateFormat("yyyyMMddhhmmssSSS",
				new Locale("es", "ES"));

		// The format is "WALLET_", ten upper-case hex characters from a UUID, "_", and a 17-digit
		// timestamp, giving 35 characters in total.
		sESSION_ID_NUM = "WALLET_"
				+ UUID.randomUUID().toString().replaceAll("-", "").substring(0, 10)
				.toUpperCase() + "_" + formateador.format(calendario.getTime());

		/* OBTENCION DE HUELLA */
		profile.init(new Config()
				.setTimeout(60)
				.setContext(getActivity())
				.setFPServer("h.online-metrix.net")
				.setEndNotifier(new EndNotifier() {
					// The notifier callback hops to the UI thread with runOnUiThread before
					// touching manager, the dialog or the alert.
					@Override
					public void complete(ProfilingResult profilingResult) {
						if (profilingResult.getStatus() == THMStatusCode.THM_OK) {

							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The result reaches handler, whose case 0 reads it from
									// manager and sends the fraud check.
									manager.getContentFromWS(getString(R.string.URL_getip),
											null, handler, 0, null);
								}
							});

						} else {

							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									progressDialog.dismiss();
									mensajeSimple(R.string.servicio_no_disponible_intenta_nuevamente, R.string.alerta);
								}
							});

						}
					}
				})
		);

		// The merchant id lives in a second preferences file and is read here, not from the
		// "cinecash" file.
		SharedPreferencesUtils prefer =new SharedPreferencesUtils(getContext(), "cinepolis",Context.MODE_PRIVATE );

		String merchIdCybersource = prefer.getString("merchId");

		// The profiling session is the merchant id followed directly by the session id, with no
		// separator.
		profile.doProfileRequest(merchIdCybersource+sESSION_ID_NUM);
	}

	/**
	 * Handles the fraud-check response; an accepted decision moves on to the next recharge screen.
	 */
	IWsdl2CodeEvents eventHandler2 = new IWsdl2CodeEvents() {
    	  public void Wsdl2CodeStartedRequest() { }
    	  public void Wsdl2CodeFinished(String methodName, Object Data) {
    		  // The dialog closes first, so it is gone whether or not the result is then dropped
    		  // as cancelled.
    		  progressDialog.dismiss();
    		  if (cancelado) {
    			  cancelado = false;
    			  return;
    		  }
    		  final visCybersourceCnpl.CybersourcecsAFSServiceMJOResponse cybersourcecsAFSServiceMJOResponse = visCybersourceCnpl
                      .parseCybersourcecsAFSServiceMJOResponse(Data.toString());

    		  // "accept" is matched case-insensitively, but the "reject" check below is exact, so
    		  // any other spelling gets the generic rejection message.
    		  if(cybersourcecsAFSServiceMJOResponse.getDecision().toLowerCase().equals("accept") ){
      	  			((MainActivity)getActivity()).onFragmentInteraction(
    			  			RecargaBanco2Fragment.newInstance(
									tarjeta,
									vencimiento,
									monto, codigo, tipo_banco, tipo_tarjeta),
									R.string.cinecash, false, false, false, 0, false);
      	  		} else {
      	  			if(cybersourcecsAFSServiceMJOResponse.getDecision().equals("reject"))
      	  				mensajeSimple(R.string.cinecash_tarjeta_declinada, R.string._alerta_);
      	  			else
      	  				mensajeSimple(R.string.cinecash_transaccion_rechazada, R.string._alerta_);
      	  		}
    	  }
    	  // Cancelling, rather than dismissing, shows the connection-failure message through the
    	  // OnCancelListener.
    	  public void Wsdl2CodeFinishedWithException(Exception ex) {
    		  progressDialog.cancel();
    	  }

		@Override
		public void Wsdl2CodeEndedRequest() {

		}

    	};

	/**
	 * Renders the returned markup in the hidden fingerprint WebView and continues to the IP fetch
	 * once the page finishes loading.
	 */
	IWsdl2CodeEvents eventHandler = new IWsdl2CodeEvents() {
		public void Wsdl2CodeStartedRequest() {}

		public void Wsdl2CodeFinished(String methodName, Object Data) {
			if( cancelado ) {
				cancelado=false;
			} else {
				// The returned payload is wrapped in a minimal HTML body before loading.
				String html = "<html><body>" + Data.toString() + "</body></html>";
				view = (WebView) getView().findViewById(R.id.fingerprint);

				// The watchdog starts before loading so a page that never finishes still releases
				// the dialog after about 31 seconds.
				doTimerTask();
				view.setWebViewClient(new WebViewClient(){

					@Override
					public void onPageFinished(WebView arg0, String arg1) {
						// The cancelled check runs again here because the user may have backed out
						// while the page was loading.
						stopTask();
						if( cancelado ) {
							cancelado=false;
						} else {
							manager.getContentFromWS(getString(R.string.URL_getip),
									null, handler, 0, null);
						}
					}

				});
				view.loadData(html, "text/html", "utf-8");
				
			}
		}

		// Logs the message and cancels the dialog, which shows the connection-failure alert.
		public void Wsdl2CodeFinishedWithException(Exception ex) {
			Log.d("CyberSource -> Error ", ex.getMessage());
			progressDialog.cancel();
		}

		@Override
		public void Wsdl2CodeEndedRequest() {

		}
	};

	/**
	 * A DatePickerDialog that snaps an out-of-range pick back to the nearest bound; the lower
	 * bound is its own creation time.
	 */
	@SuppressLint("ValidFragment")
	public static class LimitedRangeDatePickerDialog extends DatePickerDialog {

	/**
	 * Initialized when the dialog is built and never reassigned, so it serves as the lower bound;
	 * the constructor's minDate argument is not stored.
	 */
	private Calendar minDate = Calendar.getInstance();
	private Calendar maxDate;
	private DateFormat mTitleDateFormat;

	public LimitedRangeDatePickerDialog(Context context, OnDateSetListener callBack,
	  int year, int monthOfYear, int dayOfMonth, Calendar minDate, Calendar maxDate) {
		 super(context, callBack, year, monthOfYear, dayOfMonth);
		 this.maxDate = maxDate;
		 mTitleDateFormat = DateFormat.getDateInstance(DateFormat.FULL);
		 setTitle(null);
	}

	/**
	 * Rebuilds the picker on each change with the same listener, moving a pick outside the range
	 * back to the bound that was crossed.
	 */
	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		
		Calendar newDate = Calendar.getInstance();
		newDate.set(year, month, day);

		// newDate keeps the current time of day, so picking today stays allowed and only earlier
		// days snap back to minDate.
		if (minDate != null && minDate.after(newDate)) {
			view.init(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH), this);
		}
		else if (maxDate != null && maxDate.before(newDate)) {
			view.init(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH), this);
		}
		else {
			view.init(year, month, day, this);
		}
	}
	}

	/**
	 * Shows a month and year picker for the expiry and writes its choice into edit_fecha and
	 * expira.
	 */
	@SuppressLint("ValidFragment")
	public static class DatePickerFragment extends DialogFragment
	  implements DatePickerDialog.OnDateSetListener {

	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	  // Use the current date as the default date in the picker
		Calendar minDate = Calendar.getInstance();
	  // The picker starts on today unless an earlier pick left expira above 0, in which case it
	  // reopens on that date.
	  final Calendar c = Calendar.getInstance();
	  int year = c.get(Calendar.YEAR);
	  int month = c.get(Calendar.MONTH);
	  int day = c.get(Calendar.DAY_OF_MONTH);
	  
	  Long dateLong = expira;
	  if (dateLong > 0) {
         c.setTimeInMillis(dateLong);
         year = c.get(Calendar.YEAR);
         month = c.get(Calendar.MONTH);
         day = c.get(Calendar.DAY_OF_MONTH);
	  }
	  

	  // Create a new instance of DatePickerDialog and return it
	  DatePickerDialog	dialog = new LimitedRangeDatePickerDialog(context, this, year, month, day, null, null);
      
	  // Only month and year matter, so on API 11 and later the picker's "day" column, looked up by
	  // its system id, is hidden when present.
	  if (Build.VERSION.SDK_INT >= 11) {
		    int day_id = Resources.getSystem().getIdentifier("day", "id", "android");
		    View dayView = dialog.getDatePicker().findViewById(day_id);
		    if (dayView != null) {
		        dayView.setVisibility(View.GONE);
		    }
	        
	  }
	   

	    // Finds the private DatePicker in the parent dialog class and hides its day column by
	    // field name; a missing field simply matches nothing.
	    try {
	        Field f[] = dialog.getClass().getSuperclass().getDeclaredFields();
	        for (Field field : f) {
	                if(field.getName().equals("mDatePicker")) {
	                        field.setAccessible(true);
	                        DatePicker picker = (DatePicker) field.get(dialog);
	                        Field ff[] = picker.getClass().getDeclaredFields();
	                        for(Field dpfield : ff) {
	                                // Either field name is matched, and whichever is present is
	                                // hidden.
	                                if (dpfield.getName().equals("mDayPicker") || dpfield.getName().equals("mDaySpinner") ) {
	                                        dpfield.setAccessible(true);
	                                        Object dayPicker = new Object();
	                                        dayPicker = dpfield.get(picker);
	                                        ((View) dayPicker).setVisibility(View.GONE);
	                                }
	                        }
	                }
	        }
	    }

	    catch (SecurityException e) {Log.d("ERROR", e.getMessage());}
	    catch (IllegalArgumentException e) {Log.d("ERROR", e.getMessage());}
	    catch (IllegalAccessException e) {Log.d("ERROR", e.getMessage());}
	  
	  
	  
	  return dialog;
	}
	
	/**
	 * Turns the picked date into the "MM/yyyy" text that onClick parses.
	 */
	public void onDateSet(DatePicker view, int year, int month, int day) {
	  Calendar tmpcal= Calendar.getInstance();
	  // Time is set to midnight on the chosen day; Locale.US keeps the digits ASCII for the
	  // "MM/yyyy" parse.
	  tmpcal.set(year, month, day, 0, 0, 0);
	  String format = "MM/yyyy";
	  SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.US);
	  edit_fecha.setText(sdf.format(tmpcal.getTime()));
	  // The same millis go into expira, which serves as the parse fallback, and into the field's
	  // tag.
	  expira = tmpcal.getTimeInMillis();
	  edit_fecha.setTag(expira);
	}
	
}

}
