/*
 * Shows a map with one marker per cinema complex read from the local database, then centres the
 * camera. The position comes from the arguments set by newInstance, and a 0, 0 pair means the
 * complex coordinates kept in the preferences are used instead. The MapView's lifecycle is passed
 * on by hand from the fragment's own callbacks: onCreate in onCreateView, then resume, pause and
 * destroy. Coordinates stored as text go through posicion, and any that fail to parse are skipped
 * instead of throwing.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.data.Complejo;
import com.ia.cinepolis.android.smartphone.db.dao.ComplejoDAO;

import java.util.ArrayList;

/**
 * Map of the cinemas of the city: every complex gets a marker with its address and phone. The
 * camera starts on the given position, or on the complex chosen in the billboard when the
 * position is 0, 0 (opened from the menu).
 */
public class UbicacionFragment extends BaseFragment {

	/**
	 * Argument keys written by newInstance and read back in onViewCreated.
	 */
	private static final String ARG_LATITUD = "latitud";
	private static final String ARG_LONGITUD = "longitud";

	private MapView mMapView;

	/**
	 * The position goes into the arguments, so it is still there when the system recreates the
	 * fragment.
	 */
	public static UbicacionFragment newInstance(double latitud, double longitud) {
		UbicacionFragment fragment = new UbicacionFragment();
		Bundle args = new Bundle();
		args.putDouble(ARG_LATITUD, latitud);
		args.putDouble(ARG_LONGITUD, longitud);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_ubicacion, container, false);
		mMapView = (MapView) view.findViewById(R.id.mapa_ubicacion);
		// The MapView must get onCreate, with the same saved state, before its other lifecycle
		// calls.
		mMapView.onCreate(savedInstanceState);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			MapsInitializer.initialize(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null map ends the setup here, leaving the fragment with no markers and no camera move.
		GoogleMap mapa = mMapView.getMap();
		if (mapa == null) {
			return;
		}

		ComplejoDAO dao = new ComplejoDAO(getActivity());
		ArrayList<Complejo> complejos = dao.consultaTodosComplejos();
		// The DAO is closed as soon as the list is read; the loop below uses only the returned
		// objects.
		dao.close();
		for (Complejo complejo : complejos) {
			// A complex with a missing or non-numeric latitude or longitude gives null and gets no
			// marker.
			LatLng posicion = posicion(complejo.getLatitud(), complejo.getLongitud());
			if (posicion != null) {
				mapa.addMarker(new MarkerOptions().position(posicion)
						.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
						.title(complejo.getNombre())
						.snippet(getString(R.string.direcci_n_) + complejo.getDireccion()
								+ getString(R.string._tel_fono_) + complejo.getTelefono()));
			}
		}

		double latitud = getArguments().getDouble(ARG_LATITUD);
		double longitud = getArguments().getDouble(ARG_LONGITUD);
		LatLng centro;
		// Exactly 0.0 for both is read as "no position given", so a real point at 0, 0 can never
		// be centred this way.
		if (latitud == 0.0 && longitud == 0.0) {
			centro = posicion(getPreferencesCinepolis().getString("complejo_latitud"),
					getPreferencesCinepolis().getString("complejo_longitud"));
		} else {
			centro = new LatLng(latitud, longitud);
		}
		// With no usable stored coordinates the camera is not moved and stays at the map's default
		// view.
		if (centro != null) {
			mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(centro, 12));
		}
	}

	/**
	 * Parses two text coordinates and returns null instead of throwing on null or unparsable text,
	 * e.g. ("19.43", "abc") gives null.
	 */
	private static LatLng posicion(String latitud, String longitud) {
		try {
			return new LatLng(Double.parseDouble(latitud), Double.parseDouble(longitud));
		} catch (NumberFormatException | NullPointerException e) {
			return null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Guards the case where the view was never created, so mMapView was never set.
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		super.onDestroy();
	}
}
