/*
 * Shows the final success screen of a Cinecard top-up. onCreate reads the balance from the
 * arguments and logs a "RecargaExitosa" analytics event with the fixed label "TarjetaCinecash".
 * Each onResume writes the balance into the label and sets the finish button to store deMenu as
 * false in the "cinepolis" preferences and then go back.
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

public class RecargaCinecard3Fragment extends Fragment {
	
	/**
	 * Bundle key shared by newInstance and onCreate. The value is written and read under the same
	 * key.
	 */
	private static final String SALDO = "saldo";

	 private String saldo;
    
    /**
     * saldo is the amount shown in se_han_cargado_creditos. It is kept in the Bundle so it
     * survives recreation.
     */
    public static RecargaCinecard3Fragment newInstance(String saldo) {
        RecargaCinecard3Fragment fragment = new RecargaCinecard3Fragment();
        Bundle args = new Bundle();
        args.putString(SALDO, saldo);
        fragment.setArguments(args);
        return fragment;
    }
	
	public RecargaCinecard3Fragment() {
		  
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            saldo = getArguments().getString(SALDO);  
        }
        
        // Unlike the bank success screen, the label is fixed and does not depend on a payment
        // method.
        GoogleAnalytics.RegistraEvento(getActivity(), "CineCash", "RecargaExitosa", "TarjetaCinecash");
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_recarga_cinecard3, container, false);
	}
	
	@Override
	public void onResume() {
		TextView datos = (TextView) getView().findViewById(R.id.label_compra_cinecash3);
		
		// Uses the same se_han_cargado_creditos format as the bank success screen, with the
		// transferred balance as its argument.
		datos.setText(String.format(getString(R.string.se_han_cargado_creditos), saldo));
		
		Button button = (Button) getView().findViewById(R.id.btn_terminar);
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// commit() writes synchronously, so deMenu is stored as false before onBackPressed
				// leaves this screen.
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
	 * Applies MainActivity.robotoRegular to every TextView in the tree, Buttons included, and
	 * silently ignores any exception.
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
