/*
 * Shows the cinema complexes for the city stored in the "cinepolis" preferences, loaded from the
 * local database according to the user's VIP and festival flags, and highlights the complex chosen
 * before. All binding happens in onResume, so returning to the fragment rereads preferences and
 * requeries the list. Picking a row writes complejo_id, complejo_nombre and esTodos back to the
 * same preferences, then asks MainActivity to refresh its search and go back. Tapping the city
 * label or the change-city button opens the city list only when a connection check passes;
 * otherwise a dialog may appear.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.data.Complejo;
import com.ia.cinepolis.android.smartphone.db.dao.AbstractDAO;
import com.ia.cinepolis.android.smartphone.db.dao.ComplejoDAO;
import com.ia.cinepolis.android.smartphone.utils.ConnectionUtils;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class ComplejosFragment extends Fragment implements View.OnClickListener{
	
	private static final String TODOS = "todos";
	private ListView listaComplejos;
	private Button cambiar_ciudad;
	private TextView ciudad, complejo;
	boolean muestraTodos;
	private int id_ciudad, id_complejo;
	private String nombre_ciudad, nombre_complejo;
	ArrayList<Complejo> complejos; 
	boolean redireccion = false, esTodos;
	

	public static ComplejosFragment newInstance(boolean todos) {
		ComplejosFragment complejosFragment = new ComplejosFragment();
		Bundle args = new Bundle();
		args.putBoolean(TODOS, todos);
		complejosFragment.setArguments(args);
		return complejosFragment;
	}

	public ComplejosFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			muestraTodos = getArguments().getBoolean(TODOS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_complejos, container, false);
	}

	@Override
	public void onResume() {
		//Registra evento para Google Analytics
		GoogleAnalytics.CambiaPantalla(getActivity(), "Complejos");
		
		SharedPreferences sharedpreferences_usuario;
		sharedpreferences_usuario = getActivity().getSharedPreferences("cinepolis", Activity.MODE_PRIVATE);
		
		//Obtiene el tipo de usuario
		boolean esVIP = sharedpreferences_usuario.getBoolean("VIP",
				false);
		boolean esFes = sharedpreferences_usuario.getBoolean("fes", false);
		
		ComplejoDAO complejoDao = new ComplejoDAO(getActivity());
		
		// The festival flag takes precedence: when it is set, the VIP flag is not consulted.
		if(esFes)
			complejos = complejoDao.consultaComplejosFestivales(muestraTodos);
		else
			complejos = complejoDao.consultaComplejos(esVIP, muestraTodos);
		
		// The DAO is closed right after the query, so the list is used from memory from here on.
		complejoDao.close();
		
		// With muestraTodos and exactly two rows, the second row is dropped and esTodos is
		// committed as false. This must happen before the esTodos read below, so that the stored
		// complejo_id decides the highlight.
		if(complejos.size()==2 && muestraTodos){
			SharedPreferences.Editor editor = sharedpreferences_usuario.edit();
			editor.putBoolean("esTodos", false);
			editor.commit();
			complejos.remove(1);
		}
		
		id_ciudad = sharedpreferences_usuario.getInt("ciudad_id", 0);
		nombre_ciudad = sharedpreferences_usuario.getString("ciudad_nombre", null);
		esTodos = sharedpreferences_usuario.getBoolean("esTodos", false);
		
		// In "all" mode the id becomes -1, the same id the row listener treats as the
		// all-complexes entry, so that row gets highlighted.
		if(esTodos){
			id_complejo = -1;
			nombre_complejo = getString(R.string.todos_los_complejos);
		}
		else{
			id_complejo = sharedpreferences_usuario.getInt("complejo_id", -1);
			nombre_complejo = sharedpreferences_usuario.getString("complejo_nombre", getString(R.string.todos_los_complejos));
		}

		// getView() is non-null here because onCreateView has already inflated the layout by the
		// time onResume runs.
		ciudad = ((TextView) getView().findViewById(R.id.ciudad));
		ciudad.setText(nombre_ciudad);
		ciudad.setTypeface(MainActivity.robotoBold);
		
		complejo = ((TextView) getView().findViewById(R.id.complejo));
		complejo.setText(nombre_complejo);
		complejo.setTypeface(MainActivity.robotoBold);
		
		cambiar_ciudad = ((Button) getView().findViewById(R.id.btn_cambia_ciudad));
		cambiar_ciudad.setOnClickListener(this);
		cambiar_ciudad.setTypeface(MainActivity.robotoRegular);
		
		ciudad.setOnClickListener(this);
		complejo.setOnClickListener(this);
		
		// Sin coincidencia, ningún elemento queda resaltado
		int selected = complejos.size();
		
		// The first row whose id matches wins. For example, ids [-1, 5, 8] with id_complejo 8 give
		// selected 2; with no match, selected stays one past the last index.
		for(int i=0; i<complejos.size(); i++){
			Complejo cp = complejos.get(i);
			if(cp.getId()==id_complejo){
				selected = i;
				break;
			}
		}
		
		listaComplejos = (ListView) getView().findViewById(R.id.complejos);
		listaComplejos.setAdapter(new ComplejosAdapter(getActivity(), R.layout.simple_list_item_cinepolis_clear,
			complejos, selected));

		// The listener reads the field complejos, the same list given to the adapter, so the
		// clicked position indexes the row that was drawn.
		listaComplejos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View view,
					int position, long id) {
				Complejo complejo = complejos.get(position);
				SharedPreferences sharedpreferences;
				sharedpreferences = getActivity().getSharedPreferences("cinepolis",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				
				// Either way, the id and name are stored. commit writes synchronously before
				// MainActivity is told to refresh and navigate back.
				if(complejo.getId()==-1){
					editor.putBoolean("esTodos", true);
					// Registra evento para Google Analytics
					GoogleAnalytics.RegistraEvento(getActivity(), "Complejo", "SeleccionComplejo",
							"Todos los complejos");
				}
				else{
					editor.putBoolean("esTodos", false);
					// Registra evento para Google Analytics
					GoogleAnalytics.RegistraEvento(getActivity(), "Complejo", "SeleccionComplejo",
						complejo.getNombre());
				}
				
				editor.putInt("complejo_id",complejo.getId());
				editor.putString("complejo_nombre", complejo.getNombre());
				editor.commit();
				
				((MainActivity) getActivity()).actualizarBuscador();
				((MainActivity) getActivity()).onBackPressed();
			}
		});
		
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Draws each complex name as a single TextView, coloured yellow at the selected position and
	 * white elsewhere.
	 */
	private class ComplejosAdapter extends ArrayAdapter<Complejo>{
		
		int layout;
		Activity activity;
		ArrayList<Complejo> complejos;
		int selected;
		
		public ComplejosAdapter(FragmentActivity activity, int resource, int textViewResourceId, List<Complejo> objects) {
			super(activity, resource, textViewResourceId, objects);
			layout = textViewResourceId;
			this.activity = activity;
		}
		
		/**
		 * This constructor does not pass the list to the base ArrayAdapter, so getCount, getItem
		 * and getItemId are overridden to read the list kept here instead. Item ids are simply the
		 * positions.
		 */
		public ComplejosAdapter(FragmentActivity activity, int resource, ArrayList<Complejo> complejos, int selected) {
			super(activity, resource);
			layout = resource;
			this.activity = activity;
			this.complejos = complejos;
			this.selected = selected;
		}
		
		@Override
		public int getCount() {
			return complejos.size();
		}
		
		@Override
		public Complejo getItem(int position) {
			return complejos.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			TextView transaccionView;
			
			// Recycled views are reused as they are, so the colour must be reset on every bind;
			// otherwise a reused row would keep the previous row's highlight.
			if (convertView == null) {
				LayoutInflater inflater = activity.getLayoutInflater();
				transaccionView = (TextView) inflater.inflate(layout, null);
			} else {
				transaccionView = (TextView) convertView;
			}
			
			if(selected==position)
				transaccionView.setTextColor(activity.getResources().getColor(R.color.amarillo_seleccion));
			else
				transaccionView.setTextColor(activity.getResources().getColor(R.color.blanco));
			
			transaccionView.setText(complejos.get(position).getNombre());
			transaccionView.setTypeface(MainActivity.robotoRegular);

			return transaccionView;
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the complex label refreshes the search and goes back without changing the stored
		// selection.
		switch (v.getId()) {
		case R.id.complejo:
			((MainActivity) getActivity()).actualizarBuscador();
			getActivity().onBackPressed();
			break;
		case R.id.ciudad:
		case R.id.btn_cambia_ciudad:
			// The flag MainActivity.carteleraCiudades is set before the city list fragment is
			// shown; without a connection, the dialog below is used instead.
			redireccion = ConnectionUtils.CheckInternet(getActivity());
			if(redireccion){
				MainActivity.carteleraCiudades = true;
				((MainActivity) getActivity()).onFragmentInteraction(CiudadesFragment.newInstance(), -2, false, false, false, 0, false);
			}else
				dialogosConexion();
			break;		
		default:
			break;
		}
	
	}
	
	/**
	 * The dialog is shown only when the local database exists; otherwise the tap has no visible
	 * effect. The dialog cannot be cancelled, and its button only dismisses it.
	 */
	public void dialogosConexion(){
		
		if(AbstractDAO.existeBase(getActivity())){
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(R.string.mensaje_no_internet_si_base_datos).setTitle(R.string.cinepolis);
			
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.aceptar,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
						}
					});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			
		}
	}

}
