/*
 * Shows one seat as an inflated layout with an id label and a checkbox, filled either from a
 * DatosAsiento or from a SOAP reply. Checkbox changes update seleccionado and are passed to the
 * registered AlSeleccionarAsientoListener, except the one change caused by setSeleccionado, which
 * the evitarEvento flag swallows.
 */
package com.ia.cinepolis.android.smartphone.compras.display;

import air.Cinepolis.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.compras.eventos.AlSeleccionarAsientoListener;
import com.ia.cinepolis.android.smartphone.vo.DatosAsiento;

import org.ksoap2.serialization.SoapObject;

public class AsientoDisplay extends RelativeLayout implements AlSeleccionarAsientoListener{

	private CheckBox checkAsiento;
	private TextView txtIdAsiento;
	private boolean seleccionado;
	private DatosAsiento datosAsiento;
	private AlSeleccionarAsientoListener mAlSeleccionarAsiento;
	private boolean evitarEvento;
	
	public AsientoDisplay(Context context,AttributeSet atributos){
		super(context,atributos);
		
		LayoutInflater inflater = (LayoutInflater)context  
			      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);      
			    inflater.inflate(R.layout.layout_compra_asiento, this, true);  				 
		checkAsiento = (CheckBox)findViewById(R.id.check_asiento);
		txtIdAsiento = (TextView)findViewById(R.id.txt_id_asiento);
		
		txtIdAsiento.setTypeface(MainActivity.robotoLight);
		
		checkAsiento.setOnCheckedChangeListener(alSeleccionarAsiento);
	}
	
	public DatosAsiento getDatosAsiento(){
		return datosAsiento;
	}
	
	/**
	 * Used for seats that are only labelled: the checkbox is disabled and hidden, so the seat
	 * cannot be picked.
	 */
	public void setDatosAsiento(DatosAsiento p_datos){
		datosAsiento = p_datos;
		txtIdAsiento.setText(datosAsiento.Id);
		checkAsiento.setEnabled(false);
		checkAsiento.setVisibility(RelativeLayout.GONE);
	}
	
	public void setDatosAsiento(SoapObject p_datos){
		datosAsiento = new DatosAsiento();
		datosAsiento.Id = p_datos.getPropertyAsString("Id");
		datosAsiento.Priority = p_datos.getPropertyAsString("Priority");
		datosAsiento.SeatStyle = p_datos.getPropertyAsString("SeatStyle");
		datosAsiento.Status = p_datos.getPropertyAsString("Status");
		datosAsiento.AreaCategoryCode = p_datos.getPropertyAsString("AreaCategoryCode");
		// Only a seat whose Status is exactly "Empty" can be checked; any other status leaves the
		// checkbox disabled.
		checkAsiento.setEnabled(datosAsiento.Status.equals("Empty"));
		txtIdAsiento.setText(datosAsiento.Id);
	}
	
	public void setAlSeleccionarAsientoListener(AlSeleccionarAsientoListener alSeleccionar){
		mAlSeleccionarAsiento = alSeleccionar;
	}
	
	private CompoundButton.OnCheckedChangeListener alSeleccionarAsiento = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// seleccionado is updated before the flag test so it matches the checkbox even when
			// the notification is suppressed.
			seleccionado = arg1;
			if(evitarEvento){
				evitarEvento = false;
				return;
			}
			
			alSeleccionar();					
		}
	};
	
	public void alSeleccionar(){
		if(mAlSeleccionarAsiento != null){
			mAlSeleccionarAsiento.alSeleccionarAsiento(this);
		}
	}

	/**
	 * Does nothing when told of a selection; notifications from this view go to
	 * mAlSeleccionarAsiento instead.
	 */
	@Override
	public void alSeleccionarAsiento(AsientoDisplay p_asiento) {
	}

	public boolean isSeleccionado() {
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
		// The flag is raised only when setChecked will really change the state, since
		// CompoundButton fires its listener only on a change; a flag raised without a change would
		// swallow the next user tap.
		evitarEvento = checkAsiento.isChecked() != seleccionado;
		checkAsiento.setChecked(seleccionado);
	}	
}
