/*
 * Shows one saved Orden passed in through the arguments and lets the user cancel it through
 * RefundBooking. onCreateView fills each text view via texto, loads the poster with Picasso, and
 * shows the cancel button only for country id 1 with a booking number. Cancelling first asks for
 * confirmation and checks connectivity. It then disables the button and shows progress before
 * starting RefundBooking. The result comes back through onCancelBooking, the BookingService
 * callback, which closes the progress indicator. It then either navigates back or re-enables the
 * button.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.bookingService.RefundBooking;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

/**
 * One saved purchase: movie, cinema, show, seats, confirmation number and total. A purchase made
 * in Mexico can be cancelled here (RefundBooking), which also drops it from the saved ones.
 */
public class FragmentMisComprasDetalle extends BaseFragment implements RespuestasVista.BookingService {

	private static final String ARG_ORDEN = "orden";

	private Orden orden;
	private Button btnCancelar;

	/**
	 * The order is passed through the arguments Bundle rather than a field, so a fragment
	 * recreated by the system still has it.
	 */
	public static FragmentMisComprasDetalle newInstance(Orden orden) {
		FragmentMisComprasDetalle fragment = new FragmentMisComprasDetalle();
		Bundle args = new Bundle();
		args.putSerializable(ARG_ORDEN, orden);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_mis_compras_detalle, container, false);
		// The order is read again on every view creation, so it stays in step with the arguments
		// after recreation.
		orden = (Orden) getArguments().getSerializable(ARG_ORDEN);

		texto(view, R.id.txt_detalle_compra_pelicula, orden.nombrePelicula).setTypeface(MainActivity.robotoBold);
		texto(view, R.id.txt_detalle_compra_complejo, orden.nombreConjunto);
		// fecha() supplies the date, and valor keeps a missing time from printing as "null".
		texto(view, R.id.txt_detalle_compra_funcion, fecha() + " " + valor(orden.horaFuncion));
		texto(view, R.id.txt_detalle_compra_sala, valor(orden.sala));
		texto(view, R.id.txt_detalle_compra_asientos, asientos());
		texto(view, R.id.txt_detalle_compra_confirmacion, valor(orden.VistaBookingNumber));
		texto(view, R.id.txt_detalle_compra_total, Utils.formatearPrecio(orden.totalCompra));

		ImageView cartel = (ImageView) view.findViewById(R.id.image_cartel_detalle_compra);
		// The poster is requested only when a URL exists; otherwise the image the layout already
		// sets stays.
		if (!TextUtils.isEmpty(orden.rutaCartel)) {
			Picasso.with(getActivity()).load(orden.rutaCartel).placeholder(R.drawable.cartel_generico).into(cartel);
		}

		btnCancelar = (Button) view.findViewById(R.id.btn_cancelar_compra);
		// Example: idPais 2 hides the button whatever the booking number. idPais 1 with a null or
		// empty booking number also hides it, because RefundBooking is sent that number.
		btnCancelar.setVisibility(orden.idPais == 1 && !TextUtils.isEmpty(orden.VistaBookingNumber) ? View.VISIBLE : View.GONE);
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmarCancelacion();
			}
		});
		return view;
	}

	/**
	 * Applies the light typeface to every field and returns the view, so the caller can override
	 * it, as the movie title does with bold.
	 */
	private TextView texto(View view, int id, String valor) {
		TextView textView = (TextView) view.findViewById(id);
		textView.setTypeface(MainActivity.robotoLight);
		textView.setText(valor);
		return textView;
	}

	/**
	 * Maps null to "" so string concatenation and setText never show the text "null".
	 */
	private static String valor(String texto) {
		return texto == null ? "" : texto;
	}

	/**
	 * Formats fechaOriginal; if the conversion throws any RuntimeException, it falls back to the
	 * raw fechaFuncion text, or "" when that is null too.
	 */
	private String fecha() {
		try {
			return Utils.convertirFechaString(orden.fechaOriginal);
		} catch (RuntimeException e) {
			return valor(orden.fechaFuncion);
		}
	}

	/**
	 * Row and column of every chosen seat, e.g. "F12, F13".
	 */
	private String asientos() {
		// Walks every area in boletosArea and skips areas with no selected seats. Seat order
		// follows the map's iteration order. With no areas or no seats the result is "".
		ArrayList<String> lista = new ArrayList<String>();
		if (orden.boletosArea != null) {
			for (Map.Entry<String, BoletoArea> entry : orden.boletosArea.entrySet()) {
				if (entry.getValue().asientosSeleccionados != null) {
					for (Asiento asiento : entry.getValue().asientosSeleccionados) {
						lista.add(asiento.TextoFila + asiento.TextoColumna);
					}
				}
			}
		}
		return TextUtils.join(", ", lista);
	}

	private void confirmarCancelacion() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.alerta)
				.setMessage(R.string.confirmar_cancelar_compra)
				.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Connectivity is checked before the button is disabled; offline, the user
						// gets an alert and the button stays usable.
						if (!((MainActivity) getActivity()).checaConexion()) {
							getSimpleAlertDialog(getString(R.string._alerta_), getString(R.string.mensaje_no_internet_si_base_datos),
									getString(R.string.aceptar), null);
							return;
						}
						// Disabling first prevents a second refund request while one is in flight;
						// only the failure branch of onCancelBooking enables it again.
						btnCancelar.setEnabled(false);
						showProgress(getString(R.string.procesando));
						// Sends the booking number and cinema id; the result comes back to this
						// fragment through onCancelBooking.
						new RefundBooking(getActivity(), orden.VistaBookingNumber, orden.idConjunto,
								FragmentMisComprasDetalle.this).execute();
					}
				})
				.setNegativeButton(R.string.no, null)
				.show();
	}

	/**
	 * 0 and 39 mean the booking is cancelled (and already dropped from the saved purchases).
	 */
	@Override
	public void onCancelBooking(int response) {
		// The progress indicator is closed before the detached check, so it is never left showing.
		closeProgress();
		// If the fragment has been detached when the request ends, getString would throw, so
		// nothing more is shown.
		if (getActivity() == null) {
			return;
		}
		if (response == 0 || response == 39) {
			getSimpleAlertDialog(getString(R.string.alerta), getString(R.string.compra_cancelada), getString(R.string.aceptar),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Navigates back; when this screen was opened from FragmentMisCompras,
							// that list reloads in its onResume.
							getActivity().onBackPressed();
						}
					});
		} else {
			// Re-enabled so the user can retry after a failed cancellation.
			btnCancelar.setEnabled(true);
			getSimpleAlertDialog(getString(R.string.alerta), getString(R.string.compra_no_cancelada), getString(R.string.aceptar), null);
		}
	}
}
