/*
 * Shows the success screen after credits are topped up by bank or card payment. newInstance stores
 * the total and the payment method in the argument Bundle, and onCreate reads them back. onCreate
 * also logs a "RecargaExitosa" analytics event whose label depends on the payment method. Each
 * onResume writes the total into the label and sets up the finish button, which clears the
 * "deMenu" preference and then goes back.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;

public class RecargaBanco3Fragment extends Fragment {
	
    /**
     * Bundle keys. Each value must be read back with the same key that newInstance used to write
     * it, so "param2" is what ties FORMA_PAGO to onCreate.
     */
    private static final String TOTAL = "total";
    private static final String FORMA_PAGO = "param2";
    private String total;
    private String formaPago;
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param total Total cargado.
     * @param formaPago Forma de pago.
     * @return A new instance of fragment RecargaBanco3Fragment.
     */
    public static RecargaBanco3Fragment newInstance(String total, String formaPago) {
        // Arguments go through the Bundle so they survive the system recreating the fragment.
        // total fills se_han_cargado_creditos and formaPago picks the analytics label.
        RecargaBanco3Fragment fragment = new RecargaBanco3Fragment();
        Bundle args = new Bundle();
        args.putString(TOTAL, total);
        args.putString(FORMA_PAGO, formaPago);
        fragment.setArguments(args);
        return fragment;
    }
	
	public RecargaBanco3Fragment() {
		  
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            total = getArguments().getString(TOTAL);
            formaPago = getArguments().getString(FORMA_PAGO);
        }
        
        String forma = "";
        
        // formaPago is compared with the localized R.string.bancomer text. A match logs the label
        // "Bancomer", and any other payment method logs "TC".
        if(formaPago.equals(getString(R.string.bancomer))) {
        	forma = "Bancomer";
        } else {
        	forma = "TC";
        }
        GoogleAnalytics.RegistraEvento(getActivity(), "CineCash", "RecargaExitosa", forma);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_recarga_banco3, container, false);
	}
	
	@Override
	public void onResume() {
		// onResume runs each time the fragment comes back to the foreground, so the label text and
		// click listener are set again on every resume from the view inflated in onCreateView.
		TextView datos = (TextView) getView().findViewById(R.id.label_compra_cinecash3);
		
		// total is passed as the format argument of se_han_cargado_creditos, so the resource's
		// placeholder decides how it appears.
		String texto = String.format(getString(R.string.se_han_cargado_creditos), total);
		datos.setText(texto);
		
		Button button = (Button) getView().findViewById(R.id.btn_terminar);
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// commit() writes synchronously, so deMenu is already stored as false before
				// onBackPressed leaves this screen.
				SharedPreferences preferences = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
    			SharedPreferences.Editor editor = preferences.edit();
    			editor.putBoolean("deMenu", false);
    			editor.commit();
				getActivity().onBackPressed();
				
			}
		});
		overrideFonts(getActivity(), getView());
		super.onResume();
	}

	/**
	 * Walks the view tree depth-first and gives every TextView the shared
	 * MainActivity.robotoRegular typeface. Buttons also get it, because Button extends TextView.
	 * Any exception stops the walk silently, leaving the rest of the views with their layout
	 * fonts.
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
			} else if (v instanceof Button) {
				((Button) v).setTypeface(MainActivity.robotoRegular);
			}
		} catch (Exception e) {
		}
	}

}
