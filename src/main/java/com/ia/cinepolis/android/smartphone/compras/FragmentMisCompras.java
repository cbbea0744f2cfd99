/*
 * Lists the purchases kept as a JSON array under "misCompras" in the "comprasGuardadas"
 * preferences, and opens a detail fragment for the tapped row. onCreateView binds the list and the
 * empty-state text and installs the click listener. onResume rebuilds the list every time the
 * fragment returns to the foreground, so changes made while the detail was open show up on return.
 * The click handler indexes compras directly, which works because cargarCompras builds the list
 * and the adapter from the same ArrayList.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.vo.Orden;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The purchases made on this phone, as FragmentConfirmacionCompra saved them under "misCompras";
 * tapping one opens its detail.
 */
public class FragmentMisCompras extends BaseFragment {

	/**
	 * Backs both the adapter and the click handler, so a row position is always an index into this
	 * list.
	 */
	private ArrayList<Orden> compras = new ArrayList<Orden>();
	private ListView listaCompras;
	private TextView txtSinCompras;

	public static FragmentMisCompras newInstance() {
		return new FragmentMisCompras();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_mis_compras, container, false);
		listaCompras = (ListView) view.findViewById(R.id.lista_mis_compras);
		txtSinCompras = (TextView) view.findViewById(R.id.txt_sin_compras);
		txtSinCompras.setTypeface(MainActivity.robotoLight);
		// The tapped Orden is handed to the detail as an argument; position matches compras
		// because the adapter was built from that same list.
		listaCompras.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				((MainActivity) getActivity()).onFragmentInteraction(
						FragmentMisComprasDetalle.newInstance(compras.get(position)),
						R.string.mis_boletos, false, false, true, 0, true);
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs here rather than in onCreateView, so the views already exist and the list is
		// refreshed on every resume.
		cargarCompras();
	}

	/**
	 * Each element of the saved array is the Gson text of one Orden.
	 */
	private void cargarCompras() {
		// A fresh list on every reload, so repeated resumes never append duplicates to the
		// previous contents.
		compras = new ArrayList<Orden>();
		SharedPreferences preferences = getActivity().getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE);
		// When the key is missing, the default "" skips parsing and leads straight to the
		// empty-state branch.
		String misCompras = preferences.getString("misCompras", "");
		if (!misCompras.equals("")) {
			try {
				JSONArray comprasArray = new JSONArray(misCompras);
				Gson gson = new Gson();
				for (int i = 0; i < comprasArray.length(); i++) {
					// Each array element is turned back into JSON text so Gson can map it onto an
					// Orden.
					compras.add(gson.fromJson(comprasArray.get(i).toString(), Orden.class));
				}
			} catch (JSONException e) {
				// A malformed array throws away any orders already parsed, so the user sees the
				// empty-state message rather than a partial list.
				compras.clear();
			}
		}
		if (compras.isEmpty()) {
			listaCompras.setVisibility(View.GONE);
			txtSinCompras.setVisibility(View.VISIBLE);
		} else {
			// A new adapter is created on each reload because compras was replaced.
			listaCompras.setAdapter(new AdapterMisCompras(getActivity(), R.layout.layout_item_mis_compras, compras, false));
			listaCompras.setVisibility(View.VISIBLE);
			txtSinCompras.setVisibility(View.GONE);
		}
	}
}
