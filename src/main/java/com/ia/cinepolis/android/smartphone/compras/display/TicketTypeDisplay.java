/*
 * Shows one ticket type as a row with description, price, quantity and plus and minus buttons.
 * setTicketType must be called before any click, since the click handler reads _ticketType, and
 * delegado must be set, since it is called without a null check. Each click changes the local
 * count and the ticket type's Qty and SeatsQty, refreshes the quantity label and reports money and
 * ticket deltas to delegado. totalBoletosComprados is never changed here; the caller keeps it
 * current so the plus button respects maxBoletos across all rows.
 */
package com.ia.cinepolis.android.smartphone.compras.display;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.compras.CompraCinepolis;
import com.ia.cinepolis.android.smartphone.vo.TicketType;

import java.text.NumberFormat;
import java.util.Locale;

public class TicketTypeDisplay extends LinearLayout{

	private int maxBoletos;
	int boletosSeleccionados = 0;
	private Context context;
	public TipoBoletoListener delegado;
	
	public int totalBoletosComprados = 0;	
	
	private TicketType _ticketType;
	Button btnMas;
	Button btnMenos;
	TextView txtCantidad;
	TextView txtDescBoleto;
	TextView textoAmarillo;
	
	private OnClickListener clickBtnListener = new OnClickListener() {
		
		@Override
		public void onClick(View p_boton) {
			float diferenciaDinero = 0;
			int diferenciaBoletos = 0;
			// Promotion types move two tickets per click.
			int multiplicador = 1;
			if (_ticketType.isVCOPromotion() || _ticketType.isLatamMasterCardPromotion()) {
				multiplicador = 2;
			}
						
			switch(p_boton.getId()){
			case R.id.mas_btn:
				if(totalBoletosComprados < maxBoletos){
					// A promotion needs room for a whole pair: with maxBoletos 4 and 3 already
					// bought, 3 < 4 passes the check above but 3 + 2 > 4, so the click is ignored
					// without notifying delegado.
					if ((_ticketType.isVCOPromotion() || _ticketType.isLatamMasterCardPromotion()) && maxBoletos < totalBoletosComprados + multiplicador) {
						return;
					}
					
					// Dynamically priced types are also capped by their own max: with Qty 4 and
					// max 4, another click returns here.
					if (_ticketType.isDynamicallyPriced && _ticketType.Qty + multiplicador > _ticketType.max) {
						return;
					}
					
					
					boletosSeleccionados += multiplicador;
					_ticketType.Qty += multiplicador;
					// SeatsQty moves by one package per click, and diferenciaDinero is one
					// PriceInCents per click whatever the multiplier.
					_ticketType.SeatsQty += _ticketType.seatsPerPackage;
					diferenciaDinero = _ticketType.PriceInCents;
					diferenciaBoletos = multiplicador;
				}
				break;
			case R.id.menos_btn:
				if(boletosSeleccionados > 0){
					
					boletosSeleccionados -= multiplicador;
					_ticketType.Qty -= multiplicador;
					_ticketType.SeatsQty -= _ticketType.seatsPerPackage;
					diferenciaDinero = -_ticketType.PriceInCents;
					// Subtracting from zero gives -multiplicador, the same size as the plus case
					// with the opposite sign.
					diferenciaBoletos -= multiplicador;
				}
				break;
			}
			// When neither branch changed anything, the deltas stay zero, yet the label refresh
			// and the delegado call still run.
			mostrarTextoSeleccionados();
			
			// Delegar cambio
			delegado.alCambiarCantidadBoletos(diferenciaDinero,diferenciaBoletos,_ticketType);
		}
	};
	
	public TicketTypeDisplay(Context context, AttributeSet atributos,int mMaxBoletos){
		super(context,atributos);
		this.context = context;
		maxBoletos = mMaxBoletos;
		LayoutInflater inflater = (LayoutInflater)context  
			      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);      
			    inflater.inflate(R.layout.layout_compra_tipo_boleto, this, true);  
		    
	    this.setOrientation(LinearLayout.HORIZONTAL);
	    
		txtDescBoleto = (TextView)findViewById(R.id.descripcion_boleto);
		txtCantidad = (TextView)findViewById(R.id.cantidad_boleto);
		textoAmarillo = (TextView) findViewById(R.id.texto_amarillo);
		
		btnMas = (Button)findViewById(R.id.mas_btn);
		btnMenos = (Button)findViewById(R.id.menos_btn);
		
		btnMas.setOnClickListener(clickBtnListener);
		btnMenos.setOnClickListener(clickBtnListener);
		
		txtDescBoleto.setTypeface(MainActivity.robotoLight);
		txtCantidad.setTypeface(MainActivity.robotoBold);
		btnMenos.setTypeface(MainActivity.robotoBold);
		btnMas.setTypeface(MainActivity.robotoBold);
	}
	
	/**
	 * Drops one ticket without notifying delegado or refreshing the quantity label, and with no
	 * check against zero.
	 */
	public void quitarBoleto(){
		boletosSeleccionados--;
		_ticketType.Qty--;
		_ticketType.SeatsQty -=_ticketType.seatsPerPackage;
	}
	
	private void mostrarTextoSeleccionados(){
		txtCantidad.setText(Integer.toString(boletosSeleccionados));
	}
	
	public TicketType getTicketType() {
		return _ticketType;
	}
	public void setTicketType(TicketType _ticketType) {
		this._ticketType = _ticketType;
		SharedPreferences prefs = context.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		// Country code read from the "cinepolis" preferences, 0 when never stored; only 5 takes
		// the float branch below.
		int pais = prefs.getInt("pais", 0);
		if(pais != 5){
			// The price in cents is divided as a decimal, so the cents stay: 12550 shows as 125.5,
			// and 125000 as "1,250".
			txtDescBoleto.setText(_ticketType.ticketTypeDescription + " " + CompraCinepolis.simboloMoneda + NumberFormat.getNumberInstance(Locale.US).format(_ticketType.PriceInCents / 100.0));
		}else{ // pais 5: precio con decimales
			float precio = (float) (_ticketType.PriceInCents);
			txtDescBoleto.setText(_ticketType.ticketTypeDescription + " " + CompraCinepolis.simboloMoneda + NumberFormat.getNumberInstance(Locale.US).format(precio / 100));
		}
		
		txtCantidad.setText(Integer.toString(boletosSeleccionados));
		if (_ticketType.areaDescription.toUpperCase().contains("PUFF")){
			textoAmarillo.setVisibility(VISIBLE);
		}

		// A max of 0 marks the type sold out: both buttons stop responding, the text turns grey
		// and " (Agotados)" is appended to the description set above.
		if(_ticketType.max == 0){
			btnMas.setClickable(false);
			btnMas.setTextColor(getResources().getColor(R.color.gris_oscuro));
			btnMenos.setClickable(false);
			btnMenos.setTextColor(getResources().getColor(R.color.gris_oscuro));
			txtDescBoleto.setText(((String)txtDescBoleto.getText()) + " (Agotados)");


			txtDescBoleto.setTextColor(getResources().getColor(R.color.gris_oscuro));
			txtCantidad.setTextColor(getResources().getColor(R.color.gris_oscuro));
		}
		
		// Runs after the sold-out block, so for dynamically priced types its colours replace the
		// grey set there; a max of 0 or below picks the disabled shade.
		if (_ticketType.isDynamicallyPriced) {
			int colorTextoDisponible = 0;
			int colorTextoDeshabilitado = 0;
			
			// The colour family is chosen by description text, first match winning: the rojo
			// resources, then verde, else naranja.
			if (_ticketType.ticketTypeDescription.contains("SUPER ECONOMICO")) {
				colorTextoDisponible = getResources().getColor(R.color.texto_isDynamicallyPriced_rojo);
				colorTextoDeshabilitado = getResources().getColor(R.color.texto_isDynamicallyPriced_rojo_deshabilitado);
			} else if (_ticketType.ticketTypeDescription.contains("REDUCIDO")) {
				colorTextoDisponible = getResources().getColor(R.color.texto_isDynamicallyPriced_verde);
				colorTextoDeshabilitado = getResources().getColor(R.color.texto_isDynamicallyPriced_verde_deshabilitado);
			} else {
				colorTextoDisponible = getResources().getColor(R.color.texto_isDynamicallyPriced_naranja);
				colorTextoDeshabilitado = getResources().getColor(R.color.texto_isDynamicallyPriced_naranja_deshabilitado);
			}
			
			if (_ticketType.max > 0) {
				txtDescBoleto.setTextColor(colorTextoDisponible);
				txtCantidad.setTextColor(colorTextoDisponible);
			} else {
				txtDescBoleto.setTextColor(colorTextoDeshabilitado);
				txtCantidad.setTextColor(colorTextoDeshabilitado);
			}
		}
	}
	

	/**
	 * diferenciaDinero is in the same units as PriceInCents, positive when tickets are added and
	 * negative when removed; both deltas are zero when a click changed nothing.
	 */
	public interface TipoBoletoListener{
		public void alCambiarCantidadBoletos(float diferenciaDinero,int diferenciaBoletos, TicketType p_ticketType);
	}
}
