/*
 * Confirmation step of a bank recharge: it shows the amount, type and last four card digits and,
 * on confirm, runs a bank transfer off the main thread. VerificaTarjeta calls
 * SecurityService.transferFromBank and reports the outcome as a message code to a static Handler.
 * The Handler dismisses the progress dialog and re-enables the confirm button. Code 0 pops three
 * back-stack entries and opens RecargaBanco3Fragment. Code 1 shows the service's error text, and
 * other codes show a connection error. The handler and the static dialog helpers reach the screen
 * only through static fields (activity, btn_confirmar, progressDialog, resultado, total, tipo),
 * which later instances overwrite and which are cleared in onDestroyView and onDestroy.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.webservice.SecurityService;

public class RecargaBanco2Fragment extends Fragment implements View.OnClickListener {
	private static final String TARJETA = "tarjeta";
	private static final String VENCIMIENTO = "vencimiento";
	private static final String TOTAL_COMPRA = "total";
	private static final String CLAVE_SEGURIDAD = "clave";
	private static final String TIPO = "tipo";
	private static final String TIPO_TARJETA = "tipo_tarjeta";
	private Button btn_atras;
	/**
	 * Static so the static handler can re-enable it; nulled in onDestroyView so the handler skips
	 * it after the view is gone.
	 */
	private static Button btn_confirmar;
	private TextView datos;
	private String tarjeta;
	private String vencimiento;
	private String clave;
	private VerificaTarjeta asyncTask;
	private static String total;
	private static String tipo;
	private static String tipoTarjeta;
	/**
	 * Written by the background task and read by the handler when it receives message 1.
	 */
	public static RespuestaCinecash resultado;
	private static ProgressDialog progressDialog;
	/**
	 * tarjeta needs at least four characters for the summary text, and vencimiento must contain a
	 * "/" because the task splits it into two parts around it.
	 */
	public static RecargaBanco2Fragment newInstance(String tarjeta, String vencimiento, String total, String clave,
			String tipo, String tipoTarjeta) {
		
		RecargaBanco2Fragment fragment = new RecargaBanco2Fragment();
        Bundle args = new Bundle();
        args.putString(TARJETA, tarjeta);
        args.putString(VENCIMIENTO, vencimiento);
        args.putString(TOTAL_COMPRA, total);
        args.putString(TIPO, tipo);
        args.putString(TIPO_TARJETA,tipoTarjeta);
        args.putString(CLAVE_SEGURIDAD, clave);
        fragment.setArguments(args);
        
    	return fragment;
	}
	
	public RecargaBanco2Fragment(){
		
		
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			tarjeta = getArguments().getString(TARJETA);
			vencimiento = getArguments().getString(VENCIMIENTO);
			total = getArguments().getString(TOTAL_COMPRA);
			tipo = getArguments().getString(TIPO);
			clave = getArguments().getString(CLAVE_SEGURIDAD);
			tipoTarjeta = getArguments().getString(TIPO_TARJETA);
		}
		
		// Stored in the static field used by the handler and the static mensajeSimple overloads;
		// cleared in onDestroy so a late message returns early.
		activity = getActivity();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_recarga_banco2, container, false);
	}
	
	public void onResume() {

		datos = (TextView) getView().findViewById(R.id.label_cantidad_y_tarjeta);
		// Keeps the last four digits, e.g. "1234567890123456" gives "3456"; a shorter string
		// throws.
		String tarjeta_4 = tarjeta.substring(tarjeta.length() - 4, tarjeta.length());
		String texto = String.format(getString(R.string.cinecash_texto_cifra_y_tarjeta), total,tipo, tarjeta_4);
		datos.setText(texto);
		
		btn_atras = (Button) getView().findViewById(R.id.btn_atras);
		btn_atras.setOnClickListener(this);		
		btn_confirmar = (Button) getView().findViewById(R.id.btn_confirmar);
		btn_confirmar.setOnClickListener(this);	
		// Walks the whole view tree to apply MainActivity's Roboto typeface.
		overrideFonts(getActivity(),getView());
		
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		btn_confirmar = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		activity = null;
		super.onDestroy();
	}

	/**
	 * Recurses into every ViewGroup child; any exception is swallowed so font problems never stop
	 * the screen from showing.
	 */
	private void overrideFonts(final Context context, final View v) {
	    try {
	        if (v instanceof ViewGroup) {
	            ViewGroup vg = (ViewGroup) v;
	            for (int i = 0; i < vg.getChildCount(); i++) {
	                View child = vg.getChildAt(i);
	                overrideFonts(context, child);
	            }
	        } else if (v instanceof TextView) {
	        	((TextView) v).setTypeface(MainActivity.robotoRegular);
	        }
	        else if (v instanceof Button)
	        {
	        	 ((Button ) v).setTypeface(MainActivity.robotoRegular);
	        }
	    } catch (Exception e) {
	    }
	}
	
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
			case R.id.btn_atras:
				GoogleAnalytics.RegistraEvento(getActivity(), "RecargaCineCash", "CancelarRecarga", "Confirmacion" );
				getActivity().onBackPressed();
			break;
			case R.id.btn_confirmar:
				boolean conexion = ((MainActivity) getActivity()).checaConexion();
				if (!conexion) {			
           			mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
           		} else {					
           			// Disabled until the handler re-enables it, so repeated taps cannot start
           			// overlapping transfers.
           			btn_confirmar.setEnabled(false);
           			progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.procesando));
           			progressDialog.setCancelable(true);
           			progressDialog.setCanceledOnTouchOutside(false);
           			// Back-cancelling the dialog cancels the task; the task checks isCancelled
           			// only before calling the service, so a transfer already in progress still
           			// completes.
           			progressDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
		                @Override
		                public void onCancel(DialogInterface dialog) {
		                    asyncTask.cancel(true);
		                }
		            });
           			progressDialog.show();
           			// An AsyncTask instance can run only once, so a new one is made when none
           			// exists or the previous one has finished.
           			if (asyncTask == null){
           				asyncTask = new VerificaTarjeta();   
           			}else if (asyncTask.getStatus() == AsyncTask.Status.FINISHED){
           				asyncTask = new VerificaTarjeta();
           			}
           			asyncTask.execute(tarjeta);           			
           		}
           		break;
			default:
				break;
		}
	}
	
	static FragmentActivity activity;
	
	/**
	 * Static overloads resolve string resources through the static activity, so they need it to be
	 * non-null.
	 */
	public static void mensajeSimple(String mensaje, int titulo){
		
		mensajeSimple(mensaje ,activity.getString(titulo));
	}
	
	public static void mensajeSimple(int mensaje, int titulo){
		
		mensajeSimple(activity.getString(mensaje), activity.getString(titulo));
	}
	
	protected static void mensajeSimple(String mensaje, String titulo){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		 builder.setMessage(mensaje).setTitle(titulo);		 
		 builder.setCancelable(false);
		 builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	           }
	       });
		 
		 AlertDialog alertDialog = builder.create();
		 alertDialog.show();
		
	}
	
	static Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			// These two steps happen for every message, even when the activity is already gone.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (btn_confirmar != null) {
				btn_confirmar.setEnabled(true);
			}
			if (activity == null) {
				return;
			}
			
			switch (msg.what) {
			case 0:	
				FragmentManager fmanager = activity.getSupportFragmentManager();
							
				// Pops three back-stack entries immediately before showing the success screen with
				// the static total and tipo.
				fmanager.popBackStackImmediate();
				fmanager.popBackStackImmediate();
				fmanager.popBackStackImmediate();
				
				((MainActivity) activity).onFragmentInteraction(RecargaBanco3Fragment.newInstance(total, tipo), R.string.cinecash,false,false,false,0,false);							
				
				break;
			case 1:
				mensajeSimple(resultado.mensajeError, R.string._alerta_);
				break;
			default:
				mensajeSimple(R.string.error_conexion_fallo_servicio, R.string._alerta_);
				break;
			}
			
			super.handleMessage(msg);
		};	
	};
	public class VerificaTarjeta extends AsyncTask<String, Void, String>{

		@Override
		protected String doInBackground(String... params) {
			
			// Runs off the main thread; the outcome reaches the UI only through handler messages.
			String tarjeta = params[0];

			SecurityService service = new SecurityService(getActivity());
			int channel = getActivity().getResources().getInteger(R.integer.channel);

			
			if( !isCancelled()){
				// The first and second halves of vencimiento, split at "/", are sent as separate
				// arguments; the card type is uppercased.
				resultado = service.transferFromBank(tarjeta, clave, vencimiento.split("/")[0], vencimiento.split("/")[1], total,channel,tipoTarjeta.toUpperCase());
			}else{
				// Message 2 falls into the handler's default branch and shows the connection
				// error.
				handler.sendEmptyMessage(2);
				return total;
			}
			
			// estatus 0 means success (message 0); any other status sends message 1 to show
			// resultado.mensajeError.
			if (resultado.estatus == 0){
				handler.sendEmptyMessage(0);   						
			}else{
				handler.sendEmptyMessage(1);
			}
			
			return total;
		}		
	}
	

}
