/*
 * Lets the user pick how to top up CineCash: a CineCash card, Bancomer, or Visa/MasterCard/Amex.
 * Each resume wires the three buttons and applies Roboto Regular to every text view in the layout.
 * It also drops any saved spinner selection from the "cinecash" preferences. A click logs an
 * analytics event and asks MainActivity to show the next top-up fragment, or shows a static
 * offline alert.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;

public class CineCashFormaPagoFragment extends Fragment implements View.OnClickListener {

	/**
	 * Used by the static mensajeSimple helpers; set on view creation and cleared in onDestroy, not
	 * onDestroyView.
	 */
	static Activity activity;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		return inflater.inflate(R.layout.fragment_cine_cash_forma_pago, container, false);
	}

	@Override
	public void onDestroy() {
		// Clears only its own activity, so a later instance's reference survives.
		if (activity == getActivity()) {
			activity = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		
		Button btnCineCard = (Button) getView().findViewById(R.id.btn_cinecard);
		btnCineCard.setOnClickListener(this);
		
		Button btnBancomer = (Button) getView().findViewById(R.id.btn_bancomer);
		btnBancomer.setOnClickListener(this);
		
		Button btnVISA = (Button) getView().findViewById(R.id.btn_visa);
		btnVISA.setOnClickListener(this);
		
		// Runs on every resume, walking the whole view tree.
		overrideFonts(getActivity(), getView());

		//limpiar preferencias detalle spenner
		SharedPreferences preferences = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove("spinnerSelection");
		// commit writes synchronously, so the next screen in the flow starts without a remembered
		// spinner choice.
		editor.commit();

		super.onResume();
	}
	
	
    /**
     * Recurses depth-first through ViewGroups and changes only leaf views; any exception is
     * swallowed and stops the walk.
     */
    private void overrideFonts(final Context context, final View v) {
    	try {
    		if (v instanceof ViewGroup) {
    			ViewGroup vg = (ViewGroup) v;
    			for (int i = 0; i < vg.getChildCount(); i++) {
    				View child = vg.getChildAt(i);
    				overrideFonts(context, child);
    			}
    		} 
    		else {
    			if (v instanceof TextView) {
    				((TextView) v).setTypeface(MainActivity.robotoRegular);
    				
    			}  	else if(v instanceof Button) {			
    					((Button) v).setTypeface(MainActivity.robotoRegular);
    			}
    		}
    	} catch (Exception e) 	{

    	}
    }
    
    @Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_cinecard:
				if(((MainActivity)getActivity()).checaConexion()) {
					// The event is logged before the fragment switch, and only when online.
					GoogleAnalytics.RegistraEvento(getActivity(),"RecargaCineCash","FormaPago","TarjetaCineCash");
					((MainActivity) getActivity()).onFragmentInteraction(new RecargaCinecard1Fragment(), R.string.cinecash, false, false, false, 0, false);
				}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
			break;
			case R.id.btn_bancomer:
				if(((MainActivity)getActivity()).checaConexion()) {
					// The same bank fragment serves both bank options; the label passed to
					// newInstance tells them apart.
					GoogleAnalytics.RegistraEvento(getActivity(),"RecargaCineCash","FormaPago","Bancomer");
					((MainActivity) getActivity()).onFragmentInteraction(RecargaBanco1Fragment.newInstance(getString(R.string.bancomer)), R.string.cinecash, false, false, false, 0,false);
				}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
				break;
			case R.id.btn_visa:
				if(((MainActivity)getActivity()).checaConexion()) {
					GoogleAnalytics.RegistraEvento(getActivity(), "RecargaCineCash", "FormaPago", "TC");
					((MainActivity) getActivity()).onFragmentInteraction(RecargaBanco1Fragment.newInstance(getString(R.string.visa_mc_amex)), R.string.cinecash, false, false, false, 0, false);
				}else mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
				break;
		}
	}
    
    /**
     * Needs the static activity set by onCreateView; resolves both string ids through it before
     * building the dialog.
     */
    public static void mensajeSimple(int mensaje, int titulo) {
		mensajeSimple(activity.getString(mensaje), activity.getString(titulo));
	}
	protected static void mensajeSimple(String mensaje, String titulo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(mensaje)
		.setTitle(titulo);
		// Dialog is dismissed only through its Accept button.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	
}
