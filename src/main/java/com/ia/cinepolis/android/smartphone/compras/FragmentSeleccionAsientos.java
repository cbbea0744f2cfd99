/*
 * Runs the seat-selection step of a ticket purchase for one Orden: it opens a ticketing order,
 * fetches the session's seat layout, turns it into rows for the SeatsView, and reserves the chosen
 * seats before moving on to user-data capture. Control is a chain of server round trips:
 * onCreateView calls crearOrden, alGenerarOrden continues into obtenerMapaAsientos,
 * alObtenerMapaAsientos into dibujarMapaAsientos, and adelante into reservarAsientos, whose reply
 * is handled by alReservarAsientos. The shared orden object carries the session id, totals and
 * per-area selections between steps. The loading dialog and mEnabledButtonListener are shared by
 * every step and are released through habilitarBoton once each round trip ends.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.compras.display.AsientoDisplay;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.AddTicketsTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.CancelOrderTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.GetSessionSeatDataTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.SetSelectedSeatsTask;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.RandomString;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.DatosAsiento;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.AddTicketsRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.AddTicketsResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.CompleteOrderResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.GetSessionSeatDataRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.GetSessionSeatDataResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.SetSelectedSeatsRequest;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.SetSelectedSeatsResponse;
import com.ia.cinepolis.android.smartphone.widgets.experimental.SeatsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as the ticketing-service response handler for the requests it sends, so the purchase flow
 * continues inside the same fragment instance.
 */
public class FragmentSeleccionAsientos extends BaseFragment implements RespuestasVista.TicketingService {

	/**
	 * Looked up in onStart, so it is null before that callback and must not be used earlier.
	 */
	public SeatsView seats;
	private ImageView imagen_escalar;
	Animation animation;

	/**
	 * Maps each row's PhysicalName to its seats; rows with the same name in different areas share
	 * one list, and insertion order follows the layout's first appearance of each row.
	 */
	LinkedHashMap<String, ArrayList<Asiento>> mapa;

	private ProgressDialog loading;
	private EnabledButtonListener mEnabledButtonListener;

	private String mensajeLoading;

	/**
	 * Created empty in onCreateView; alReservarAsientos turns its entries, in order, into the
	 * DatosAsiento list stored on the order.
	 */
	private ArrayList<AsientoDisplay> asientosSeleccionados;

	private Orden orden;

	/**
	 * When true, pressing OK on the next alert also calls atras on the activity, leaving this step
	 * after a failed order or map request.
	 */
	private boolean cancelarSeleccionAsientos = false;

	/**
	 * Keyed by area key from orden.boletosArea; only filled when the order has more than one area,
	 * otherwise it stays null and is passed as null to seats.
	 */
	public Map<String, Paint> mPaintsMap;

	/**
	 * The order travels as a Serializable argument under "orden", so onCreateView works on a
	 * deserialized copy rather than the caller's instance.
	 */
	public static FragmentSeleccionAsientos newInstance(Orden orden) {

		Bundle argumentos = new Bundle();
		argumentos.putSerializable("orden", orden);
		FragmentSeleccionAsientos fragmento = new FragmentSeleccionAsientos();
		fragmento.setArguments(argumentos);
		return fragmento;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_compra_seleccion_asientos, container, false);

		// Must exist before any reservation reply arrives, since alReservarAsientos iterates it.
		asientosSeleccionados = new ArrayList<AsientoDisplay>();
		orden = (Orden) getArguments().getSerializable("orden");
		animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_and_fade_in);
		imagen_escalar = (ImageView) view.findViewById(R.id.imagen_escalar);
		// Starts the asynchronous chain before the view is returned; the progress dialog shown
		// there stays up until habilitarBoton dismisses it.
		crearOrden();
		DefineEtiquetas(view);

		GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "SeleccionAsientos", orden.nombrePelicula);
		return view;
	}

	/**
	 * Builds one legend label per seating area in a GridLayout and assigns each area a Paint, so
	 * the legend icons and the seat colors line up by area.
	 */
	private void DefineEtiquetas(View view) {

		// With a single area no legend is drawn and mPaintsMap is never created.
		if (orden.boletosArea.size() > 1) {
			int drawableArea[] = { R.drawable.img_asiento_area_1, R.drawable.img_asiento_area_2, R.drawable.img_asiento_area_3, R.drawable.img_asiento_area_4 };
			Paint paints[] = new Paint[4];
			// Four paints and four drawables are paired by index, so the label icon and the map
			// color for an area always come from the same slot.
			mPaintsMap = new HashMap<String, Paint>();

			paints[0] = new Paint();
			paints[0].setColor(Color.parseColor("#6d6d6d"));
			paints[1] = new Paint();
			paints[1].setARGB(255, 101, 139, 172);
			paints[2] = new Paint();
			paints[2].setARGB(255, 70, 110, 149);
			paints[3] = new Paint();
			paints[3].setARGB(255, 68, 92, 116);

			GridLayout layout = (GridLayout) view.findViewById(R.id.layout_etiquetas);
			int contador = 0;
			int contadorPaint = 0;

			// Sorting the keys makes both label order and paint assignment stable regardless of
			// the map's own iteration order.
			SortedSet<String> keys = new TreeSet<String>(orden.boletosArea.keySet());

			// Labels are laid out three per row
			int fila = 0;
			GridLayout.Spec rowSpecFinal;
			for (String key : keys) {
				// Three labels per row: with five areas the labels go to row 0 columns 0, 1, 2 and
				// then row 1 columns 0, 1.
				if (contador == 3) {
					fila++;
					contador = 0;
				}
				rowSpecFinal = GridLayout.spec(fila);
				// The first paint given to a key is kept; keys are unique in the sorted set, so
				// each key gets the paint for its position.
				if (!mPaintsMap.containsKey(key)) {
					mPaintsMap.put(key, paints[contadorPaint]);
				}
				BoletoArea boleto = orden.boletosArea.get(key);
				TextView etiqueta = new TextView(getActivity());
				GridLayout.LayoutParams parametros = new GridLayout.LayoutParams();
				// Margins and padding are given in dp and converted with the display density, e.g.
				// 10 dp at density 2.0 becomes 20 px.
				parametros.leftMargin = (int) (10 * getActivity().getResources().getDisplayMetrics().density);
				parametros.topMargin = (int) (5 * getActivity().getResources().getDisplayMetrics().density);
				parametros.width = GridLayout.LayoutParams.WRAP_CONTENT;
				parametros.height = GridLayout.LayoutParams.WRAP_CONTENT;
				parametros.columnSpec = GridLayout.spec(contador);
				parametros.rowSpec = rowSpecFinal;
				etiqueta.setLayoutParams(parametros);
				Drawable img = getActivity().getResources().getDrawable(drawableArea[contadorPaint]);
				etiqueta.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
				etiqueta.setCompoundDrawablePadding((int) (2 * getActivity().getResources().getDisplayMetrics().density));
				etiqueta.setGravity(Gravity.BOTTOM);
				etiqueta.setText(boleto.nombreArea);
				etiqueta.setTextSize(10.0f);
				etiqueta.setTextColor(getActivity().getResources().getColor(R.color.blanco));

				layout.addView(etiqueta);
				contador++;
				contadorPaint++;
				// The paint index wraps after four areas, so a fifth area reuses slot 0's paint
				// and drawable.
				if (contadorPaint >= drawableArea.length) {
					contadorPaint = 0;
				}
			}
		}
	}

	/**
	 * The seat view is looked up here rather than in onCreateView, so it is available from onStart
	 * until the view is destroyed.
	 */
	@Override
	public void onStart() {
		super.onStart();
		seats = (SeatsView) getView().findViewById(R.id.seats);
	}

	/**
	 * Forwards lifecycle to the seat view before the superclass call; onPause mirrors it so the
	 * view stops work while the fragment is hidden.
	 */
	@Override
	public void onResume() {
		seats.resume();
		super.onResume();
	}

	@Override
	public void onPause() {
		seats.pause();
		super.onPause();
	}

	/**
	 * The empty public constructor lets the framework recreate the fragment; arguments are
	 * supplied through newInstance.
	 */
	public FragmentSeleccionAsientos() {
	}

	public void atras() {
		((CompraCinepolis) this.getActivity()).atras();
	}

	/**
	 * Stores the button listener first because habilitarBoton calls it when the reservation round
	 * trip ends.
	 */
	public void adelante(EnabledButtonListener enabledButtonListener) {
		mEnabledButtonListener = enabledButtonListener;
		reservarAsientos();
	}

	/**
	 * Next triggers seat reservation; Back returns through the activity's atras.
	 */
	private View.OnClickListener alTapBoton = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.siguiente_btn) {
				reservarAsientos();
			} else if (id == R.id.atras_btn) {
				((CompraCinepolis) FragmentSeleccionAsientos.this.getActivity()).atras();
			}
		}
	};

	/**
	 * First step of the chain: asks the ticketing service to add the order's tickets under a
	 * session id, with seat data returned so the following map request works on the same session.
	 */
	private void crearOrden() {
		// Indeterminate and not cancelable, so the user cannot dismiss it while the requests are
		// running; later steps reuse and update this same dialog.
		loading = ProgressDialog.show(getActivity(), "", getString(R.string.generando_orden), true, false);

		// Any purchase type other than compraPaseAnual gets a fresh random 32-character upper-case
		// session id; annual-pass purchases keep the id already stored on the order.
		if (orden.tipoCompra.equals("") || !orden.tipoCompra.equals("compraPaseAnual")) {
			orden.idSesion = new RandomString(32).nextString().toUpperCase();
		}

		String idSesion = orden.idSesion;

		CipherAES cipher = new CipherAES();
		cipher.setContext(getActivity());
		// When isChannelSave returns true, the id sent is the ciphered session id, a space, and
		// the getDivece value; if ciphering throws, the plain id is sent instead. orden.idSesion
		// itself always stays plain.
		if (cipher.isChannelSave(getActivity())) {

			try {
				idSesion = CipherAES.cipher(orden.idSesion, true) + " " + CipherAES.getDivece();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		AddTicketsRequest request = new AddTicketsRequest();
		request.bookingFeeOverride = 0;
		request.bookingMode = 0;
		request.cinemaId = orden.idConjunto;
		request.excludeAreasWithoutTickets = false;
		request.includeAllSeatPriorities = true;
		request.includeSeatNumbers = true;
		request.processOrderValue = true;
		request.reorderSessionTickets = false;
		request.returnDiscountInfo = true;
		request.returnOrder = true;
		request.returnSeatData = true;
		// With auto allocation on, the server may assign seats itself; those come back as Reserved
		// in the seat layout and dibujarMapaAsientos shows them as preselected.
		request.skipAutoAllocation = false;
		request.sessionId = orden.idShowtime;
		request.ticketTypes = orden.boletos;
		request.userSelectedSeatingSupported = true;
		request.userSessionId = idSesion;

		AddTicketsTask addTicketsTask = new AddTicketsTask();
		// Only annual-pass purchases pass their pass id to the task.
		if (orden.tipoCompra.equals("compraPaseAnual")) {

			addTicketsTask.idPaseAnual = orden.idPaseAnual;
		}
		// Registers this fragment to receive the reply, which is handled by alGenerarOrden.
		addTicketsTask.delegado = this;
		addTicketsTask.urlServicio = CompraCinepolis.urlTicketingService;
		addTicketsTask.idPais = orden.idPais;
		addTicketsTask.context = getActivity();
		// Each request in this class picks the client id and name pair by platform in the same
		// way.
		if (Utils.isBlackBerry()) {
			addTicketsTask.OptionalClientId = getString(R.string.optionalClientIdBB);
			addTicketsTask.OptionalClientName = getString(R.string.optionalClientNameBB);
		} else {
			addTicketsTask.OptionalClientId = getString(R.string.optionalClientId);
			addTicketsTask.OptionalClientName = getString(R.string.optionalClientName);
		}
		addTicketsTask.execute(request);
	}

	/**
	 * On success stores the order value and booking fee in cents and moves on to the seat map; on
	 * failure it releases the UI and shows an alert whose OK leads back.
	 */
	public void alGenerarOrden(AddTicketsResponse resultado) {
		if (resultado.success) {

			orden.totalCompra = resultado.totalValueCents;
			orden.fee = resultado.bookingFeeValueCents;

			((CompraCinepolis) getActivity()).idSesionUsuario = orden.idSesion;

			obtenerMapaAsientos();
		} else {
			String mensajeError = null;
			habilitarBoton();
			// Set before the alert so that pressing OK in mostrarAlerta returns to the previous
			// step.
			cancelarSeleccionAsientos = true;

			// The seats-unavailable response string wins first; response codes -1 and 3 show the
			// server's own errorDescription; anything else shows a generic retry message.
			if (resultado.getResponse().equals(getString(R.string.resultado_seats_unavailable))) {
				mensajeError = getString(R.string.no_hay_suficientes_asientos);
			} else if (resultado.responseCode == -1 || resultado.responseCode == 3) {
				mensajeError = resultado.errorDescription;
			} else {
				mensajeError = getString(R.string.servicio_no_disponible_intenta_nuevamente);
			}

			mostrarAlerta(getString(R.string.alerta), mensajeError);
		}
	}

	/**
	 * Second step: requests the session's seat layout for the same session id, reusing the dialog
	 * left open by crearOrden with a new message.
	 */
	private void obtenerMapaAsientos() {
		mensajeLoading = getString(R.string.obteniendo_lugares);
		// Assumes loading was created by crearOrden or reservarAsientos; it is not recreated here.
		loading.setMessage(mensajeLoading);

		GetSessionSeatDataRequest request = new GetSessionSeatDataRequest();

		request.cinemaId = orden.idConjunto;
		request.excludeAreasWithoutTickets = false;
		request.includeAllSeatPriorities = true;
		request.includeBrokenSeats = true;
		request.includeGreyAndSofaSeats = true;
		request.includeHouseSpecialSeats = true;
		request.includeSeatNumbers = true;
		request.returnOrder = true;
		CipherAES cipher = new CipherAES();
		cipher.setContext(getActivity());
		// The session id is encoded the same way as in crearOrden so the server matches this
		// request to the order just created.
		if (cipher.isChannelSave(getActivity())) {

			try {
				request.userSessionId = CipherAES.cipher(orden.idSesion, true) + " " + CipherAES.getDivece();

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			request.userSessionId = orden.idSesion;
		}

		request.sessionId = orden.idShowtime;

		GetSessionSeatDataTask getSessionSeatDataTask = new GetSessionSeatDataTask();
		getSessionSeatDataTask.urlServicio = CompraCinepolis.urlTicketingService;
		getSessionSeatDataTask.idPais = orden.idPais;
		getSessionSeatDataTask.delegado = this;
		getSessionSeatDataTask.context = getActivity();
		if (Utils.isBlackBerry()) {
			getSessionSeatDataTask.OptionalClientId = getString(R.string.optionalClientIdBB);
			getSessionSeatDataTask.OptionalClientName = getString(R.string.optionalClientNameBB);
		} else {
			getSessionSeatDataTask.OptionalClientId = getString(R.string.optionalClientId);
			getSessionSeatDataTask.OptionalClientName = getString(R.string.optionalClientName);
		}
		getSessionSeatDataTask.execute(request);
	}

	/**
	 * Routes the seat-layout reply: no layout means the session has no seat choice, so the step is
	 * skipped; a layout is drawn; a failure cancels the order and alerts.
	 */
	public void alObtenerMapaAsientos(GetSessionSeatDataResponse resultado) {
		if (resultado.success) {
			// Skipping straight to user data still ends with habilitarBoton so the dialog and
			// button state are released.
			if (resultado.seatLayoutData == null) {
				irDatosUsuario();
				habilitarBoton();
			} else {
				resultado.seatLayoutData.toString();
				System.out.println("Comenzar mapa de asientos");
				dibujarMapaAsientos((SoapObject) resultado.seatLayoutData);
				Log.d("COMPRACINEPOLIS", "GetSessionSeatData Mapa de asientos obtenido");
				imagen_escalar.setVisibility(View.VISIBLE);
				imagen_escalar.startAnimation(animation);
				// The listener is attached after the animation starts; it only hides the scaling
				// hint image once the animation ends.
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						imagen_escalar.setVisibility(View.GONE);
					}
				});

			}
		} else {
			// Unlike a failed order creation, a failed map request also cancels the server order
			// opened in crearOrden.
			habilitarBoton();
			cancelarSesion();

			String mensajeError = null;
			cancelarSeleccionAsientos = true;
			if (resultado.getResponse().equals(getString(R.string.resultado_seats_unavailable))) {
				mensajeError = getString(R.string.no_hay_suficientes_asientos);
			} else if (resultado.responseCode == -1) {
				mensajeError = resultado.errorDescription;
			} else {
				mensajeError = getString(R.string.servicio_no_disponible_intenta_nuevamente);
			}
			mostrarAlerta(getString(R.string.alerta), mensajeError);
		}
	}

	/**
	 * Converts the SOAP seat layout into the row map and per-area selected-seat lists, then hands
	 * both to the seat view. Grid size comes from the first area only, and every seat position is
	 * mirrored on both axes.
	 */
	private void dibujarMapaAsientos(SoapObject seatLayoutData) {
		mapa = new LinkedHashMap<String, ArrayList<Asiento>>();

		SoapObject areas = (SoapObject) seatLayoutData.getProperty("Areas");
		int totalAreas = areas.getPropertyCount();
		int maxFilas = 0;
		int maxColumnas = 0;
		int totalBoletos = 0;
		int boletosSeleccionados = 0;
		// Total seats bought across all ticket types; caps how many Reserved seats are treated as
		// this order's selection.
		for (int i = 0; i < orden.boletos.size(); i++) {
			totalBoletos += orden.boletos.get(i).SeatsQty;
		}

		ArrayList<BoletoArea> boletosAreaList = new ArrayList<BoletoArea>();

		String CodigoArea;

		// An empty Areas list leaves maxFilas and maxColumnas at 0.
		if (areas.getPropertyCount() > 0) {
			SoapObject area = (SoapObject) areas.getProperty(0);

			// Areas reported at 100 or more use their row count directly; smaller ones are scaled
			// to the whole layout, e.g. RowCount 10, Height 50, BoundaryTop 0 gives round(10 / 50
			// * 100) = 20 rows.
			float AltoArea = Float.parseFloat(area.getPropertyAsString("Height"));
			if (AltoArea >= 100) {
				maxFilas = Integer.parseInt(area.getPropertyAsString("RowCount"));
			} else {
				maxFilas = Math.round(Float.parseFloat(area.getPropertyAsString("RowCount"))
						/ AltoArea
						* (100 - Float.parseFloat(seatLayoutData
								.getPropertyAsString("BoundaryTop"))));
			}
			// The same scaling for columns uses the layout width between the left and right
			// boundaries, e.g. ColumnCount 12, Width 60, BoundaryLeft 0, BoundaryRight 100 gives
			// round(100 * 12 / 60) = 20 columns.
			float AnchoArea = Float.parseFloat(area.getPropertyAsString("Width"));
			float ColumnasArea;
			if (AnchoArea >= 100) {
				maxColumnas = Integer.parseInt(area.getPropertyAsString("ColumnCount"));
			} else {
				ColumnasArea = Float.parseFloat(area.getPropertyAsString("ColumnCount"));
				maxColumnas = Math
						.round((Float.parseFloat(seatLayoutData
								.getPropertyAsString("BoundaryRight")) - Float
								.parseFloat(seatLayoutData
										.getPropertyAsString("BoundaryLeft")))
								* ColumnasArea / AnchoArea);
			}

		}

		// Areas are processed in layout order; the index i also picks the DISPONIBLE constant and
		// is stored on each seat.
		for (int i = 0; i < totalAreas; i++) {

			int posXArea;
			// Normally the next BoletoArea slot is the current list size; once the list holds
			// totalAreas - 1 entries the loop index is used instead.
			if (boletosAreaList.size() == totalAreas - 1) {
				posXArea = i;
			} else {
				posXArea = boletosAreaList.size();
			}

			SoapObject area = (SoapObject) areas.getProperty(i);

			SoapObject filas = (SoapObject) area.getProperty("Rows");
			boolean areaNew = false;
			int NumeroArea = Integer.parseInt(area.getPropertyAsString("Number"));
			CodigoArea = area.getPropertyAsString("AreaCategoryCode");

			// Area positions are percentages; left is made relative to the layout's left boundary
			// before computing the column offset.
			float AreaLeft = Float.parseFloat(area.getPropertyAsString("Left"));
			AreaLeft = AreaLeft - Float.parseFloat(seatLayoutData.getPropertyAsString("BoundaryLeft"));
			float AreaTop = Float.parseFloat(area.getPropertyAsString("Top"));

			int totalFilas = filas.getPropertyCount();

			for (int j = 0; j < totalFilas; j++) {
				ArrayList<Asiento> array_asientos = new ArrayList<Asiento>();

				SoapObject fila = (SoapObject) filas.getProperty(j);

				// Rows without a readable PhysicalName fall back to their index in the area, e.g.
				// "0", which may merge with a same-named row of another area.
				String physicalName;
				try {
					physicalName = fila.getPropertyAsString("PhysicalName");
				} catch (RuntimeException e) {
					physicalName = Integer.toString(j);
				}

				SoapObject asientos = (SoapObject) fila.getProperty("Seats");

				int totalAsientos = asientos.getPropertyCount();

				// Converts the area's percentage offset to whole grid cells, e.g. 20 columns with
				// AreaLeft 50 gives floor(10) = 10.
				double offsetcolumna = Math.floor(maxColumnas * (AreaLeft / 100));
				// Row offset is the area's top relative to BoundaryTop as a fraction of maxFilas,
				// e.g. 20 rows with AreaTop 25 and BoundaryTop 0 gives 5; it is not floored.
				double offsetfila = maxFilas
						* ((AreaTop - Float.parseFloat(seatLayoutData
								.getPropertyAsString("BoundaryTop"))) / 100);

				for (int k = 0; k < totalAsientos; k++) {
					boolean special = false;
					boolean addAsiento = true;
					SoapObject asiento = (SoapObject) asientos.getProperty(k);

					SoapObject posicion = (SoapObject) asiento.getProperty("Position");
					int posX = Integer.valueOf(posicion.getPropertyAsString("ColumnIndex"));
					int posY = Integer.valueOf(posicion.getPropertyAsString("RowIndex"));

					int FilaAsiento = Integer.valueOf(posicion.getPropertyAsString("RowIndex"));
					int CodigoAsiento = Integer.valueOf(posicion.getPropertyAsString("ColumnIndex"));

					// Both axes are mirrored: with 20 columns, offset 10 and ColumnIndex 0,
					// asientoX = 20 - (0 + 10) - 1 = 9; posX and posY keep the raw indexes.
					float asientoY = ((float) maxFilas - ((float) FilaAsiento + (float) offsetfila)) - 1;
					float asientoX = ((float) maxColumnas - ((float) CodigoAsiento + (float) offsetcolumna)) - 1;

					// Any status other than Empty, Special or Reserved stays drawn as occupied.
					Asiento.TipoAsiento tipo = Asiento.TipoAsiento.OCUPADO;

					// Free seats use the constant for their area index, so valueOf throws
					// IllegalArgumentException if the enum has no DISPONIBLE constant for that
					// index.
					if (asiento.getPropertyAsString("Status").equals("Empty")) {

						// Free seats use the type of their area index
						String disponible = "DISPONIBLE" + i;

						tipo = Asiento.TipoAsiento.valueOf(disponible);
					}
					else if (asiento.getPropertyAsString("Status").equals("Special")) {
						// Special seats are flagged on the Asiento as well as typed, so the flag
						// survives any later change of type.
						tipo = Asiento.TipoAsiento.SPECIAL;
						special = true;
					}
					else if (asiento.getPropertyAsString("Status").equals("Reserved")) {
						// Counts every Reserved seat seen so far across all areas, not per area.
						boletosSeleccionados++;
						// Only the first totalBoletos reserved seats become this order's
						// selection; e.g. with 2 tickets and 3 reserved seats, the third is drawn
						// as available in its area.
						if (boletosSeleccionados <= totalBoletos) {
							tipo = Asiento.TipoAsiento.valueOf("SELECCIONADO");
							// The area's BoletoArea is created lazily on its first selected seat,
							// so areas without reserved seats add no entry.
							if (!areaNew) {
								boletosAreaList.add(new BoletoArea());
								boletosAreaList.get(posXArea).codigoArea = CodigoArea;
								boletosAreaList.get(posXArea).asientosSeleccionados = new ArrayList<Asiento>();
								areaNew = true;
							}
							Asiento asientoSeleccionado = new Asiento(asientoX, asientoY, tipo, (physicalName + ":" + (asiento.getPropertyAsString("Id"))), physicalName,
									(asiento.getPropertyAsString("Id")), (CodigoArea), NumeroArea, posY, posX, i, special);
							boletosAreaList.get(posXArea).asientosSeleccionados.add(asientoSeleccionado);
							boletosAreaList.get(posXArea).totalBoletos++;
							array_asientos.add(asientoSeleccionado);
							addAsiento = false;

						} else {
							// Reserved seats beyond the ticket count are shown as free seats of
							// their area.
							String p = "DISPONIBLE" + i;

							tipo = Asiento.TipoAsiento.valueOf(p);

						}
					}

					// Selected seats were already added to the row above, so this guard keeps them
					// from being added twice.
					if (addAsiento) {
						Asiento asientoFinal = new Asiento(asientoX, asientoY, tipo, (physicalName + ":" + (asiento.getPropertyAsString("Id"))), physicalName,
								(asiento.getPropertyAsString("Id")), (CodigoArea), NumeroArea, posY, posX, i, special);
						array_asientos.add(asientoFinal);
					}

				}

				// Rows sharing a PhysicalName across areas are appended to one list instead of
				// replacing the earlier one.
				if (mapa.get(physicalName) != null) {
					mapa.get(physicalName).addAll(array_asientos);
				} else {
					mapa.put(physicalName, array_asientos);
				}

			}

		}

		// Links each order area to the selected seats found for its area code; the same list
		// object is assigned, not a copy.
		for (Map.Entry<String, BoletoArea> entry : orden.boletosArea.entrySet()) {
			BoletoArea boleto = entry.getValue();
			CodigoArea = boleto.codigoArea;

			// Without any reserved seats every order area starts with an empty selection, which
			// reservarAsientos then checks against totalAsientos.
			if (boletosAreaList.size() == 0) {
				boleto.asientosSeleccionados = new ArrayList<Asiento>();
				continue;
			}
			for (int i = 0; i < boletosAreaList.size(); i++) {
				String codigoArea = boletosAreaList.get(i).codigoArea;
				String codigoArea1 = entry.getValue().codigoArea;
				if (boletosAreaList.get(i).codigoArea.equals(entry.getValue().codigoArea)) {
					boleto.asientosSeleccionados = boletosAreaList.get(i).asientosSeleccionados;
					// When the order map also has an entry keyed by this area code, that entry
					// receives the same list.
					if (orden.boletosArea.get(CodigoArea) != null) {
						orden.boletosArea.get(CodigoArea).asientosSeleccionados = boleto.asientosSeleccionados;
					}
				}
			}
		}

		// Passes the row map, grid size, per-area data and the screen width to the view; this
		// requires onStart to have set seats.
		seats.EstableceDatosAsientos(mapa, maxColumnas, maxFilas, orden.boletosArea, Utils.getWidth(getActivity(), true));

		seats.setPaintsMap(mPaintsMap);

		Log.d("COMPRACINEPOLIS", "Mapa dibujado");
		habilitarBoton();
	}

	/**
	 * Checks that every area has as many selected seats as tickets, then sends the selection to
	 * the server under the order's session id.
	 */
	private void reservarAsientos() {
		Log.d("COMPRACINEPOLIS", "Validando asientos seleccionados");

		// Areas whose selection list is null are not checked.
		for (Map.Entry<String, BoletoArea> entry : orden.boletosArea.entrySet()) {
			BoletoArea boletoArea = entry.getValue();
			if (boletoArea.asientosSeleccionados != null) {
				// Stops at the first short area, e.g. totalAsientos 4 with 2 selected gives
				// diferencia 2, and that number picks the plural form and fills the message.
				if (boletoArea.totalAsientos > boletoArea.asientosSeleccionados.size()) {

					int diferencia = boletoArea.totalAsientos - boletoArea.asientosSeleccionados.size();
					String mensaje = this.getResources().getQuantityString(R.plurals.numero_asientos_faltantes, diferencia, diferencia);

					// The -nombre_area- placeholder gets the quoted area name only when the order
					// spans several areas; otherwise it is removed.
					if (orden.boletosArea.size() > 1) {
						mensaje = mensaje.replace("-nombre_area-", "\"" + boletoArea.nombreArea + "\"");
					} else {
						mensaje = mensaje.replace("-nombre_area-", "");
					}

					mostrarAlerta(getString(R.string.alerta), mensaje);
					return;
				}
			}
		}

		Log.d("COMPRACINEPOLIS", "Asientos v\ufffdlidos");

		// A new dialog is shown for this round trip and dismissed by habilitarBoton in
		// alReservarAsientos.
		loading = ProgressDialog.show(getActivity(), "", getString(R.string.reservando_asientos), true, false);

		SetSelectedSeatsRequest request = new SetSelectedSeatsRequest();
		request.cinemaId = orden.idConjunto;
		request.returnOrder = true;
		request.seatData = "";
		request.selectedSeats = orden.boletosArea;
		request.sessionId = orden.idShowtime;
		CipherAES cipher = new CipherAES();
		cipher.setContext(getActivity());
		// The session id is encoded the same way as in the other requests so the reservation
		// applies to the same server order.
		if (cipher.isChannelSave(getActivity())) {

			try {
				request.userSessionId = CipherAES.cipher(orden.idSesion, true) + " " + CipherAES.getDivece();

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			request.userSessionId = orden.idSesion;
		}

		SetSelectedSeatsTask setSelectedSeatsTask = new SetSelectedSeatsTask();
		setSelectedSeatsTask.idPais = orden.idPais;
		setSelectedSeatsTask.urlServicio = CompraCinepolis.urlTicketingService;
		setSelectedSeatsTask.delegado = this;
		setSelectedSeatsTask.context = getActivity();
		if (Utils.isBlackBerry()) {
			setSelectedSeatsTask.OptionalClientId = getString(R.string.optionalClientIdBB);
			setSelectedSeatsTask.OptionalClientName = getString(R.string.optionalClientNameBB);
		} else {
			setSelectedSeatsTask.OptionalClientId = getString(R.string.optionalClientId);
			setSelectedSeatsTask.OptionalClientName = getString(R.string.optionalClientName);
		}
		setSelectedSeatsTask.execute(request);
	}

	/**
	 * Releases the UI first, then either stores the seats and advances, or alerts and reloads the
	 * map so the user can choose again.
	 */
	@Override
	public void alReservarAsientos(SetSelectedSeatsResponse resultado) {
		habilitarBoton();
		// On success the order's seat list is rebuilt from asientosSeleccionados in its current
		// order.
		if (resultado.success) {

			ArrayList<DatosAsiento> asientos = new ArrayList<DatosAsiento>();

			for (int i = 0; i < asientosSeleccionados.size(); i++) {
				asientos.add(asientosSeleccionados.get(i).getDatosAsiento());
			}

			orden.asientos = asientos;

			irDatosUsuario();

		} else if (resultado.responseCode == 8) {
			// Response code 8 means the chosen seats are reported as sold; code 3 and any other
			// code show the no-response message. Each case reloads the map.
			mostrarAlerta(getString(R.string.alerta), getString(R.string.los_asientos_fueron_vendidos));
			obtenerMapaAsientos();
		} else if (resultado.responseCode == 3) {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.no_hubo_respuesta_servicio_internet));
			obtenerMapaAsientos();
		} else {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.no_hubo_respuesta_servicio_internet));
			obtenerMapaAsientos();
		}
	}

	/**
	 * Moves to the user-data step with the same order object and button listener, then removes
	 * this fragment from the activity's flow.
	 */
	private void irDatosUsuario() {
		FragmentCapturaDatosUsuario capturaDatosUsuario = FragmentCapturaDatosUsuario.newInstance(orden);
		capturaDatosUsuario.habilitarBoton(mEnabledButtonListener);

		((CompraCinepolis) getActivity()).siguiente(capturaDatosUsuario, true, "capturaDatos");
		// Removal happens after siguiente so the next fragment is already added when this one
		// goes.
		eliminarFragmento();
	}

	private void eliminarFragmento() {
		((CompraCinepolis) getActivity()).eliminarFragmento(this);
	}

	/**
	 * Shows a one-button alert; OK only navigates back when cancelarSeleccionAsientos is set and
	 * the fragment still has an activity.
	 */
	private void mostrarAlerta(String titulo, String mensaje) {
		String aceptar = "Aceptar";
		// getString needs an attached fragment, so the literal label is used when it is not added.
		if (isAdded()) {
			aceptar = getString(R.string.aceptar);
		}

		// getActivity is still passed to the builder, so the dialog itself needs an attached
		// activity.
		new AlertDialog.Builder(getActivity()).setTitle(titulo).setMessage(mensaje).setPositiveButton(aceptar, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The activity check prevents a call on null when the fragment was detached before
				// OK was pressed.
				if (cancelarSeleccionAsientos && FragmentSeleccionAsientos.this.getActivity() != null) {
					((CompraCinepolis) FragmentSeleccionAsientos.this.getActivity()).atras();
				}
			}
		}).show();
		habilitarBoton();
	}

	/**
	 * Cancels the server order for the current session id and clears the id held by the activity;
	 * an empty id means there is nothing to cancel.
	 */
	private void cancelarSesion() {
		if (!orden.idSesion.equals("")) {
			CancelOrderTask cancelOrderTask = new CancelOrderTask();
			cancelOrderTask.idPais = orden.idPais;
			cancelOrderTask.urlServicio = CompraCinepolis.urlTicketingService;
			cancelOrderTask.context = getActivity();
			String idClient;
			String idClientName;
			if (Utils.isBlackBerry()) {
				idClient = getString(R.string.optionalClientIdBB);
				idClientName = getString(R.string.optionalClientNameBB);
			} else {
				idClient = getString(R.string.optionalClientId);
				idClientName = getString(R.string.optionalClientName);
			}
			cancelOrderTask.OptionalClientId = idClient;
			cancelOrderTask.OptionalClientName = idClientName;

			cancelOrderTask.execute(orden.idSesion);
			// A commission already charged for this order is also cancelled, using the same client
			// id pair.
			if (orden.comisionRealizada) {
				Utils.cancelComision(orden, getActivity(), idClient, idClientName);
			}
			((CompraCinepolis) getActivity()).idSesionUsuario = "";
		}
	}

	/**
	 * Lets the host supply the listener without starting a reservation, as adelante does.
	 */
	public void setEnableListener(EnabledButtonListener enabledButtonListener) {
		mEnabledButtonListener = enabledButtonListener;
	}

	/**
	 * Order completion and external payment replies have no work in this step.
	 */
	@Override
	public void alCompletarOrden(CompleteOrderResponse orden) {

	}

	@Override
	public void alAutorizarPagoExterno(String resultado) {

	}

	/**
	 * Ends every round trip; loading and mEnabledButtonListener must both be set, since a null in
	 * either throws NullPointerException here.
	 */
	private void habilitarBoton() {
		loading.dismiss();
		mEnabledButtonListener.onEnabledButtonListener();
	}
}
