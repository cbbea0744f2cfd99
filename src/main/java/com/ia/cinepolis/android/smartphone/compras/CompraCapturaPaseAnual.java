/*
 * Collects an annual-pass number and PIN, checks them locally, then asks ServicioPaseAnual for
 * tickets for the set and showtime ids passed in the fragment's arguments. onCreateView reads
 * those ids and prefills the pass number saved earlier in preferences. validarPaseAnual shows a
 * blocking progress dialog and sends the request; the service answers through
 * alObtenerBoletosPaseAnual or onResponseError, which close the dialog and either hand the tickets
 * to the hosting CompraCinepolis activity or show an alert. onDestroy closes the dialog and
 * cancels pending service work.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.servicios.wscinepolis.ServicioPaseAnual;
import com.ia.cinepolis.android.smartphone.utils.RandomString;
import com.ia.cinepolis.android.smartphone.vo.RespuestaPaseAnual;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;

public class CompraCapturaPaseAnual extends Fragment implements ServicioPaseAnual.RespuestasServicioPaseAnual {
	
	/**
	 * The ids go into the arguments Bundle so the platform can recreate the fragment with them;
	 * onCreateView reads them back by the same keys.
	 */
	public static CompraCapturaPaseAnual newInstance(String _idConjunto,String _idShowtime){
		Bundle args = new Bundle();
		args.putString("idConjunto", _idConjunto);
		args.putString("idShowtime", _idShowtime);
		
		CompraCapturaPaseAnual fragment = new CompraCapturaPaseAnual();
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Static, so each new instance replaces the one object shared by all instances.
	 */
	private static WebServicesManager managerWS;
	
	private Button btnAtras, btnCancelar, btnContinuar;
	
	private EditText txtNumeroPaseAnual, txtPinPaseAnual;
	
	private CheckBox chkGuardarInformacion;
	
	private String idConjunto,idShowtime;
	
	private ServicioPaseAnual servicioPaseAnual;

	public LinearLayout scroll_paseanual;

    public CompraCapturaPaseAnual() {
    	managerWS = new WebServicesManager();
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.compra_captura_pase_anual, container, false);
		
		// getArguments() is null if the fragment was built without newInstance, and this line then
		// throws.
		idConjunto = getArguments().getString("idConjunto");
		idShowtime = getArguments().getString("idShowtime");

        // Must run before obtenerInformacionGuardada and clearFocus, because it assigns
        // txtNumeroPaseAnual, which both of them use.
        formatearTextos(rootView);
        
        chkGuardarInformacion = (CheckBox) rootView.findViewById(R.id.chk_guardar_datos_pase_anual);
        // Looks up a platform drawable by name at runtime; getIdentifier returns 0 when no
        // resource has that name.
        int id = Resources.getSystem().getIdentifier("btn_check_holo_dark", "drawable", "android");
        chkGuardarInformacion.setButtonDrawable(id);

        obtenerInformacionGuardada();
        
        txtNumeroPaseAnual.clearFocus();

        //Necesario para cambiar el tamano del scroll con el teclado
        scroll_paseanual = (LinearLayout) rootView.findViewById(R.id.scroll_paseanual);

		return rootView;
	}
    
    private void formatearTextos(View vista){
    	((TextView)vista.findViewById(R.id.label_ingresa_datos_pase_anual)).setTypeface(MainActivity.robotoLight);
    	
    	txtNumeroPaseAnual = (EditText)vista.findViewById(R.id.txt_numero_pase_anual);
    	txtNumeroPaseAnual.setTypeface(MainActivity.robotoLight);
    	
    	txtPinPaseAnual = (EditText)vista.findViewById(R.id.txt_pin_pase_anual);
    	txtPinPaseAnual.setTypeface(MainActivity.robotoLight);
    }
    
    private void obtenerInformacionGuardada(){
    	// Reads the same preferences file and key that guardarInformacion writes, so a number
    	// appears only after an earlier successful validation with the save box checked.
    	SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
    	String numeroPaseAnual = preferencias.getString("numeroPaseAnual", null);
    	if(numeroPaseAnual != null){
    		txtNumeroPaseAnual.setText(numeroPaseAnual);
    	}
    }
	
    private View.OnClickListener AlTapBoton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int idBoton = v.getId();
			
			// Next runs the same validation as adelante; the pass-free button clears the back
			// stack before starting a normal purchase.
			if(idBoton == R.id.siguiente_btn){
				validarPaseAnual();
			}else if(idBoton == R.id.atras_btn){
				((CompraCinepolis)getActivity()).atras();
			}else if(idBoton == R.id.btn_comprar_sin_pase){
				((CompraCinepolis)getActivity()).limpiarStack();
				((CompraCinepolis)getActivity()).iniciarCompra();
			}
		}
	};
	
	@Override
	public void alValidarPaseAnual(RespuestaPaseAnual resultado) {
		
	}
	
	public void atras() {
		((CompraCinepolis)getActivity()).atras();
	}
	
	public void adelante() {
		validarPaseAnual();
	}
	
	private void validarPaseAnual(){
		// The pass number must be exactly 16 characters and is not trimmed; "1234" (length 4) or
		// 16 characters containing spaces are judged only by length.
		if( txtNumeroPaseAnual.getText().toString().equals("") || txtNumeroPaseAnual.getText().length()!=16 ){
			mostrarAlerta(getString(R.string.alerta),getString(R.string.ingresa_pase_anual));
			
		}else {
			
			// Trimming is used only to detect a blank PIN; the untrimmed text is what gets sent.
			if( txtPinPaseAnual.getText().toString().trim().equals("") ){
				mostrarAlerta(getString(R.string.alerta),getString(R.string.ingresa_pin_pase_anual));
				
			}else{
				CompraCinepolis.hideSoftKeyboard(getActivity());
				
				// The dialog is not cancelable, so input stays blocked until
				// alObtenerBoletosPaseAnual, onResponseError or onDestroy dismisses it.
				loading = new ProgressDialog(getActivity());
				loading.setMessage(getString(R.string.validando_pase_anual));
				loading.setCancelable(false);
				loading.show();
				
				// Created once and reused on later attempts, so cancelarTareas in onDestroy
				// reaches the same object that sent the request.
				if( servicioPaseAnual==null ){
					servicioPaseAnual = new ServicioPaseAnual(this, getString(R.string.servicio_validar_pase_anual));
				}
				
				// Each attempt sends a new 32-character random string in upper case as the last
				// argument.
				servicioPaseAnual.obtenerBoletos(txtNumeroPaseAnual.getText().toString(),txtPinPaseAnual.getText().toString(),idConjunto,idShowtime,(new RandomString(32).nextString()).toUpperCase());
			}
		}
	}

	ProgressDialog loading;
	@Override
	public void alObtenerBoletosPaseAnual(RespuestaPaseAnual resultado) {
		// loading is always assigned before a request is sent, so it is set when this answer
		// arrives.
		loading.dismiss();
		
		if( resultado!=null ){
			// "0" means the pass was accepted, "1" an invalid pass; any other code, or a null
			// result, is reported as the service being unavailable.
			if(resultado.codigoResultado.equals("0")){
				// Acceptance also needs at least one ticket, a positive maximum and a non-empty
				// pass id; for example maximoBoletos 0 shows the no-tickets alert.
				if(resultado.boletos.size() > 0 && resultado.maximoBoletos > 0 && !resultado.idPaseAnual.equals("")){
					// Saving happens only after every check has passed, so a rejected number is
					// never stored.
					if(chkGuardarInformacion.isChecked())
						guardarInformacion();

					((CompraCinepolis)getActivity()).iniciarCompraPaseAnual(resultado.maximoBoletos, resultado.idSesion, resultado.boletos, resultado.idPaseAnual);
				}else {
					mostrarAlerta(getString(R.string.alerta),getString(R.string.no_boletos_para_pase_anual));
				}
			}else if( resultado.codigoResultado.equals("1") ){
				mostrarAlerta(getString(R.string.alerta),getString(R.string.pase_invalido));
			}else{
				mostrarAlerta(getString(R.string.alerta),getString(R.string.servicio_no_disponible_intenta_nuevamente));
			}
		}else{
			mostrarAlerta(getString(R.string.alerta),getString(R.string.servicio_no_disponible_intenta_nuevamente));
		}
	}

	@Override
	public void onResponseError() {
		loading.dismiss();
		mostrarAlerta(getString(R.string.alerta),getString(R.string.servicio_no_disponible_intenta_nuevamente));
	}

	/** Closes the dialog with its screen and drops the pending request's answer. */
	@Override
	public void onDestroy() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
		if (servicioPaseAnual != null) {
			// The callbacks call getActivity and getString, which need an attached fragment, so no
			// answer should reach them after this point.
			servicioPaseAnual.cancelarTareas();
		}
		super.onDestroy();
	}
	
	/**
	 * Needs an attached activity, both for the builder and for getString.
	 */
	private void mostrarAlerta(String titulo, String mensaje) {		

		AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
		dialogo.setTitle(titulo);
		dialogo.setMessage(mensaje);
		dialogo.setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialogo.show();
	}
	
	private void guardarInformacion(){
    	SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferencias.edit(); 

    	editor.putString("numeroPaseAnual",txtNumeroPaseAnual.getText().toString());
    	
    	// commit writes synchronously and returns whether it succeeded; that result is ignored
    	// here.
    	editor.commit(); 
    }
}
