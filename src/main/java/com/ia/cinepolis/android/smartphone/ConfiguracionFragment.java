/*
 * Builds the settings menu from the items_configuracion string array and hides some entries based
 * on the country id saved in the "cinepolis" preferences. A tap opens the matching settings screen
 * through MainActivity.onFragmentInteraction. Rows are matched by their label with every
 * non-letter removed, not by position. Most entries first check the connection and set the
 * "deMenu" and "esconfiguracion" flags. The static activity field is set in onCreate, and the
 * static mensajeSimple helpers use it to build their dialogs, so onCreate must run before they are
 * called.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;

import java.util.ArrayList;

public class ConfiguracionFragment extends BaseFragment {

	/**
	 * Static, so it is shared by every instance and holds whichever activity created the most
	 * recent fragment; both mensajeSimple overloads depend on it.
	 */
	static FragmentActivity activity;

	public static ConfiguracionFragment newInstance() {
		ConfiguracionFragment fragment = new ConfiguracionFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initalizateApiConfig();

		return inflater.inflate(R.layout.fragment_configuracion, container,
				false);
	}

	@Override
	public void onResume() {
		// The option list is rebuilt from the resource on every resume, so the country-based
		// removals below always start from the full, unshifted list.
		ListView listaOpciones = (ListView) getView().findViewById(
				R.id.opciones_configuracion);

		final String[] opciones_configuracion = getActivity().getResources()
				.getStringArray(R.array.items_configuracion);
		ArrayList<Opcion> opciones = new ArrayList<Opcion>();
		for (int i = 0; i < opciones_configuracion.length; i++) {
			Opcion opcion = new Opcion();
			opcion.id = i;
			opcion.nombre = opciones_configuracion[i];
			// Every run of characters outside a-zA-Z is dropped, accented letters included;
			// "Ubicación y Localización" becomes "UbicacinyLocalizacin", which is the key the
			// click handler compares against.
			opcion.nombre_normalizado = opciones_configuracion[i]
					.replaceAll("[^a-zA-Z]+", "");
			opciones.add(opcion);

		}

		SharedPreferences preferences_cp = getActivity().getSharedPreferences(
				"cinepolis", Context.MODE_PRIVATE);
		// Defaults to 0 when no country is stored; 0 matches no case below, so the full list is
		// kept.
		int idpais = preferences_cp.getInt("pais", 0);

		// Removals go from the highest index down because each remove shifts later items left;
		// with items 0..4, remove(4) then remove(1) leaves 0, 2, 3. Removing index 1 first would
		// make index 4 point past or at a different item. The array must have at least five
		// entries for these calls not to throw.
		switch (idpais) {
		case 2:
			opciones.remove(4);
			opciones.remove(1);

			break;
		case 3:
			opciones.remove(4);
			opciones.remove(1);
			break;
		case 4:
			opciones.remove(4);
			opciones.remove(1);
			break;
		case 5:
			opciones.remove(4);
			opciones.remove(1);
			break;
		case 6:
			opciones.remove(4);
			opciones.remove(1);
			break;
		case 9:
			opciones.remove(4);
			opciones.remove(1);
			break;

		// Country 15 drops indexes 1 through 4, keeping item 0 plus anything from index 5 onward.
		case 15:
			opciones.remove(4);
			opciones.remove(3);
			opciones.remove(2);
			opciones.remove(1);
			break;
		}

		// The getView override only delegates, so each row shows Opcion.toString(), which is the
		// raw label.
		ArrayAdapter<Opcion> adapter = new ArrayAdapter<Opcion>(getActivity(),
				R.layout.item_opcion, opciones) {
			@Override
			public View getView(int pos, View convertView, ViewGroup parent) {
				return super.getView(pos, convertView, parent);
			}
		};
		listaOpciones.setAdapter(adapter);

		listaOpciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				SharedPreferences preferences_cp = getActivity()
						.getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
				// The item is taken from the adapter rather than the resource array, because the
				// removals above mean list positions no longer equal array indexes.
				Opcion elemento = (Opcion) parent.getItemAtPosition(position);

				if (elemento.nombre_normalizado.equals("TarjetaBancaria")) {
					// Indicamos que vamos a la maquina de MENU
					SharedPreferences.Editor editor = preferences_cp.edit();
					// commit() writes synchronously, so the flags are stored before the next
					// fragment is shown and can read them.
					editor.putBoolean("deMenu", true);
					editor.putBoolean("esconfiguracion", true);
					editor.commit();
					((MainActivity) getActivity()).onFragmentInteraction(
							new ConfiguraTarjetaBancoFragment(),
							R.string.configuraci_n, false, false, false, 0,
							false);

				} else if (elemento.nombre_normalizado
						.equals("TarjetaClubCinpolis")) {
					if (!((MainActivity) getActivity()).checaConexion()) {

						mensajeSimple(
								R.string.mensaje_no_internet_si_base_datos,
								R.string._alerta_);

					} else {
						SharedPreferences.Editor editor = preferences_cp.edit();
						editor.putBoolean("deMenu", true);
						editor.putBoolean("esconfiguracion", true);
						editor.commit();
						((MainActivity) getActivity()).onFragmentInteraction(
								ConfiguracionClubCinepolis
										.newInstance(true, false),
								R.string.configuraci_n, false, false, false, 0,
								false);
					}

				} else if (elemento.nombre_normalizado
						.equals("UbicacinyLocalizacin")) {
					if (!((MainActivity) getActivity()).checaConexion()) {

						mensajeSimple(
								R.string.mensaje_no_internet_si_base_datos,
								R.string._alerta_);

					} else {
						SharedPreferences.Editor editor = preferences_cp.edit();
						editor.putBoolean("deMenu", true);
						editor.putBoolean("esconfiguracion", true);
						editor.commit();
						((MainActivity) getActivity()).onFragmentInteraction(
								CiudadesFragment.newInstance(),
								R.string.configuraci_n, false, false, false, 0,
								false);
					}

				} else if (elemento.nombre_normalizado.equals("CineCash")) {
					if (!((MainActivity) getActivity()).checaConexion()) {

						mensajeSimple(
								R.string.mensaje_no_internet_si_base_datos,
								R.string._alerta_);

					} else {
						SharedPreferences.Editor editor = preferences_cp.edit();
						editor.putBoolean("deMenu", true);
						editor.putBoolean("esconfiguracion", true);
						editor.commit();

						getPreferencesCinecash().getString(
								CinepolisContracts.CINECASH_EMAIL);

						((MainActivity) getActivity())
								.onFragmentInteraction(
										ConfiguracionCineCashFragment
												.newInstance(true, false),
										R.string.configuraci_n, false, false,
										false, 0, false);
					}
				} else if (elemento.nombre_normalizado
						.equals("PaseAnualCorporativo")) {
					// Unlike the other entries, the annual pass entry sets neither "deMenu" nor
					// "esconfiguracion" before navigating.
					if (!((MainActivity) getActivity()).checaConexion()) {

						mensajeSimple(
								R.string.mensaje_no_internet_si_base_datos,
								R.string._alerta_);

					} else {
						((MainActivity) getActivity()).onFragmentInteraction(
								ConfiguracionPaseAnual.newInstance(),
								R.string.configuraci_n, false, false, false, 0,
								false);
					}
				}
			}
		});
		// Regular fonts are applied to the whole tree first, and then the title is switched to
		// bold; in the opposite order the recursive pass would overwrite the bold face.
		overrideFonts(getActivity(), getView());

		TextView titulo = (TextView) getView()
				.findViewById(R.id.labelconf);
		titulo.setTypeface(MainActivity.robotoBold);

		super.onResume();
	}

	/**
	 * Walks the view tree depth first and sets the regular face on each leaf TextView. Button
	 * extends TextView, so buttons are caught by the TextView branch. Any exception ends the walk
	 * silently, leaving the remaining views unchanged.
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

	/**
	 * Resolves both resource ids through the static activity, so this can be called without a
	 * fragment instance.
	 */
	public static void mensajeSimple(int mensaje, int titulo) {
		mensajeSimple(activity.getString(mensaje), activity.getString(titulo));
	}

	protected static void mensajeSimple(String mensaje, String titulo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(mensaje).setTitle(titulo);
		// The dialog cannot be dismissed with back or an outside touch; only the accept button,
		// whose empty listener still closes it by AlertDialog default, closes it.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Row model: id is the index in the original resource array, and toString returns nombre, so
	 * ArrayAdapter displays the unmodified label.
	 */
	class Opcion {
		public int id;
		public String nombre;
		public String nombre_normalizado;

		@Override
		public String toString() {
			return nombre;
		}
	}
}
