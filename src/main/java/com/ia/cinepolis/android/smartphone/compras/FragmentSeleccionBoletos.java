/*
 * Lets the user choose how many tickets of each type to buy for one showtime, then builds an Orden
 * and moves on to seat selection. newInstance packs the show data into arguments, which
 * onCreateView copies into fields. If a session id was passed, onViewCreated builds the rows at
 * once from the ticket list in the arguments. Otherwise it sets buscarBoletos, and onResume
 * fetches prices through GetTicketTypesListTask, whose callback AlObtenerPrecioBoletos builds the
 * rows. Each TicketTypeDisplay reports quantity changes to alCambiarCantidadBoletos, which keeps
 * the running totals that obtenerAsientos later reads. The static loading dialog is shared between
 * the fetch, the row building and habilitarBoton.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.MainActivity;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.compras.display.TicketTypeDisplay;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.dataservice.GetTicketTypesListTask;
import com.ia.cinepolis.android.smartphone.utils.ConnectionUtils;
import com.ia.cinepolis.android.smartphone.utils.DateUtils;
import com.ia.cinepolis.android.smartphone.utils.FacebookAnalytics;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.TicketType;
import com.ia.cinepolis.android.smartphone.vo.vista.dataservice.GetTicketTypeListResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FragmentSeleccionBoletos extends BaseFragment implements TicketTypeDisplay.TipoBoletoListener,RespuestasVista.DataService{
	private static final String TAG =FragmentSeleccionBoletos.class.getSimpleName();
	/**
	 * Show data copied from the arguments bundle in onCreateView and later copied into the Orden
	 * by obtenerAsientos.
	 */
	private String idShowtime;
    private String idConjunto;
    private String idPelicula;
    private String idPeliculaVista;
    private String nombrePelicula;
    private String nombreConjunto;
    private String fechaFuncion;
    private String horaFuncion;
    private String sala;
    private String ciudad;
    private String clasificacion;  
    private String fechaOriginal; 
    private String Formato;
    private int idPais;
    private String idPaseAnual;
  
    /**
     * Static, so it is shared by every instance; crearDisplays, the failure callback and
     * habilitarBoton all check or dismiss it.
     */
    private static ProgressDialog loading;
    /**
     * Holds only the rows that passed the anticipated-ticket filter in crearDisplays, in the order
     * they were added to the container.
     */
    private ArrayList<TicketTypeDisplay> ticketDisplays;
    private ArrayList<TicketType> ticketTypes;

    private TextView txtTotalCompra;
    /**
     * Running purchase total as an int; actualizarTotal adds each change to it and truncates any
     * fraction.
     */
    private int totalCompra=0;
    /**
     * Sum of the quantity changes reported by the rows; zero makes obtenerAsientos refuse to
     * continue.
     */
    private int totalBoletos;
    /**
     * Comes from the arguments in the session flow, or from the maximo_boletos resource in
     * onResume; each new row is built with it.
     */
    private int maxBoletos=0;
    
    private Button btnContinuar, btnAtras;
    /**
     * Rebuilt from scratch on every quantity change, keyed by OptionalAreaCatSequence.
     */
    private HashMap<String,BoletoArea> boletosArea;
    private LinearLayout contenedorBoletos;
    private TextView txtMensajeMaximoBoletos;
    private boolean esCompraPaseAnual = false;
    /**
     * True only in the flow without a session; onResume fetches prices only while it is set, and
     * adelante clears it.
     */
    private boolean buscarBoletos = false;
    private EnabledButtonListener mEnabledButtonListener;
    
	private SharedPreferences preferencesSetings;
	
	/**
	 * Keeps the VCO promotion alert to a single showing until adelante resets it.
	 */
	private boolean messageVCOPromoViewd;

	/**
	 * Both buttons are routed here: siguiente tries to build the order, and atras delegates to the
	 * host CompraCinepolis.
	 */
	private View.OnClickListener alClicBoton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.siguiente_btn){
				obtenerAsientos();
			}else if(id == R.id.atras_btn){
				((CompraCinepolis)getActivity()).atras();
			}
		}
	};

	/**
	 * userSessionId is stored under "idSesion", and onViewCreated uses its presence to pick the
	 * annual-pass flow; tickets and maxBoletos are read only in that flow.
	 */
	public static FragmentSeleccionBoletos newInstance(String idShowtime, String idConjunto, String idPelicula, String nombrePelicula, String nombreConjunto,
            String fechaFuncion, String horaFuncion, String sala, String ciudad, String clasificacion, String fechaOriginal, int idPais, 
            String userSessionId, int maxBoletos, ArrayList<TicketType> tickets, String idPaseAnual, String Formato, String idPeliculaVista) {

		FragmentSeleccionBoletos fragmento = new FragmentSeleccionBoletos();

		Bundle argumentos = new Bundle();
		argumentos.putString("idShowtime", idShowtime);
		argumentos.putString("idConjunto", idConjunto);
		argumentos.putString("idPelicula", idPelicula);
		argumentos.putString("nombrePelicula", nombrePelicula);
		argumentos.putString("nombreConjunto", nombreConjunto);
		argumentos.putString("fechaFuncion", fechaFuncion);
		argumentos.putString("horaFuncion", horaFuncion);
		argumentos.putString("sala", sala);
		argumentos.putString("ciudad", ciudad);
		argumentos.putString("clasificacion", clasificacion);
		argumentos.putString("fechaOriginal", fechaOriginal);
		argumentos.putInt("idPais", idPais);
		argumentos.putString("idSesion", userSessionId);
		argumentos.putInt("maxBoletos", maxBoletos);
		argumentos.putSerializable("tickets", tickets);
		argumentos.putString("idPaseAnual", idPaseAnual);
		argumentos.putString("Formato", Formato);
		argumentos.putString("idPeliculaVista",idPeliculaVista);
		fragmento.setArguments(argumentos);

		return fragmento;
	}
	
	
	/**
	 * Inflates the layout, starts the total at the currency symbol plus "0.00" and copies the show
	 * fields from the arguments; the annual-pass values are read later, in onViewCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GoogleAnalytics.CambiaPantalla(getActivity(), "Compra");
		View v =  inflater.inflate(R.layout.layout_compra_seleccion_boletos, container, false);
		this.contenedorBoletos=(LinearLayout)v.findViewById(R.id.contenedor_precios);
		this.txtTotalCompra = (TextView) v.findViewById(R.id.txt_total);
		this.txtTotalCompra.setText(CompraCinepolis.simboloMoneda+"0.00");
		
		Bundle argumentos = getArguments();
		idShowtime = argumentos.getString("idShowtime");
		idConjunto = argumentos.getString("idConjunto");
		idPelicula = argumentos.getString("idPelicula");
		idPeliculaVista = argumentos.getString("idPeliculaVista");
		nombrePelicula = argumentos.getString("nombrePelicula");
		nombreConjunto = argumentos.getString("nombreConjunto");
		fechaFuncion = argumentos.getString("fechaFuncion");
		horaFuncion = argumentos.getString("horaFuncion");
		sala = argumentos.getString("sala");
		ciudad = argumentos.getString("ciudad");
		clasificacion = argumentos.getString("clasificacion");	
		fechaOriginal = argumentos.getString("fechaOriginal");
		Formato = argumentos.getString("Formato");
		idPais = argumentos.getInt("idPais");
		
		((TextView)v.findViewById(R.id.label_selecciona_boletos)).setTypeface(MainActivity.robotoLight);
		((TextView)v.findViewById(R.id.label_total)).setTypeface(MainActivity.robotoRegular);
		txtMensajeMaximoBoletos = (TextView) v.findViewById(R.id.label_no_puedes_comprar);
		txtMensajeMaximoBoletos.setTypeface(MainActivity.robotoLight);
		txtTotalCompra.setTypeface(MainActivity.robotoRegular);
		
		
		return v;
	}
	
	
	/**
	 * Picks the flow, logs analytics and shows any stored alert for the showtime before calling
	 * the superclass.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		if(getArguments().getString("idSesion") != null){ // Si tiene sesion almacenada, entonces es el flujo del pase anual buscado al vuelo
			esCompraPaseAnual = true;
			ticketTypes = (ArrayList<TicketType>) getArguments().getSerializable("tickets");
			maxBoletos = getArguments().getInt("maxBoletos");
			idPaseAnual = getArguments().getString("idPaseAnual");
			Log.d("PaseAnual", "Pase anual seleccion boletos: " + idPaseAnual);
			// The ticket list already came with the arguments, so the rows are built without a
			// network call.
			crearDisplays(view);

		}else
			buscarBoletos = true;
		
        GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "IniciarCompra", nombrePelicula);
        GoogleAnalytics.RegistraEvento(getActivity(), "Compra", "TiposBoletos", nombrePelicula);

        //Alerta
        try{
            // The showtime id must parse as an int, otherwise the exception lands in the outer
            // catch and no alert is shown; finally closes the DAO even when getAlerta throws.
            CarteleraDAO cartelera =new CarteleraDAO(getActivity());
            String msj;
            try{
                msj =cartelera.getAlerta(Integer.parseInt(idShowtime));
            } finally {
                cartelera.close();
            }
            if(msj!=null)
               mensajeSimple(msj, "Alerta");
        }
        catch (Exception e){
            Log.e(FragmentSeleccionBoletos.class.getSimpleName(),"Error al mostrar alerta",e);
        }
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Runs on every resume, but fetches only when the container is still empty, so coming back to
	 * this screen does not duplicate the rows; without connectivity it only shows the no-internet
	 * dialog.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(buscarBoletos){  // Si no hay sesion, entonces es el flujo normal
			esCompraPaseAnual = false;
			maxBoletos = getResources().getInteger(R.integer.maximo_boletos);//valor maximo de boletos por compra  *Este valor se sobreescribe si es compra de pase anual
			txtMensajeMaximoBoletos.setText(String.format(getString(R.string.no_puedes_comprar_mas_de_x_boletos), maxBoletos));
			
			if(ConnectionUtils.CheckInternet(getContext())){ //validar si hay conexion
				if(contenedorBoletos.getChildCount() == 0)
					obtenerPrecioBoletos();
			}else{
				getSimpleAlertDialog(getContext().getString(R.string.alerta), getContext().getString(R.string.mensaje_no_internet_si_base_datos), getContext().getString(R.string.aceptar), null);
			}
		}
		
	}
	@Override
	public void onStart() {
		super.onStart();
		
		
	}
	
	public void atras() {
		((CompraCinepolis)getActivity()).atras();
	}

	/**
	 * The listener is stored before obtenerAsientos so that habilitarBoton can re-enable the
	 * caller's button on the failure path.
	 */
	public void adelante(EnabledButtonListener mEnabledButtonListener) {
		this.mEnabledButtonListener = mEnabledButtonListener;
		obtenerAsientos();
		buscarBoletos = false;
		messageVCOPromoViewd = false;
	}
	
	/**
	 * Shows a cancelable progress dialog; cancelling it cancels the task and finishes the whole
	 * activity.
	 */
	private void obtenerPrecioBoletos() {
		loading =  ProgressDialog.show(getActivity(),"",this.getString(R.string.obteniendo_precios), true,false);
		final GetTicketTypesListTask ticketTypesTask = new GetTicketTypesListTask();
		loading.setCancelable(true);
		loading.setCanceledOnTouchOutside(false);
		loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            	ticketTypesTask.cancel(true);
            	getActivity().finish();
            }
        });
		
		ticketTypesTask.idConjunto = this.idConjunto; 
		ticketTypesTask.idShowtime = this.idShowtime;
		ticketTypesTask.idPais = idPais;
		// context is a static field of the task class, not a per-task field.
		GetTicketTypesListTask.context = getActivity();
		ticketTypesTask.optionalClientClass = getActivity().getString(R.string.optional_client_class_vista);
        ticketTypesTask.urlServicio = CompraCinepolis.urlDataservices;
        ticketTypesTask.delegado = this;
        
        CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
        preferencesSetings = getActivity().getSharedPreferences("is_settings", Context.MODE_PRIVATE);
        boolean isSalaArte =  preferencesSetings.getBoolean("is_sala_de_arte", false);
        boolean isSpecialPrices = preferencesSetings.getBoolean("is_special_prices", false);
        // When the "is_sala_de_arte" setting is true, the "is_special_prices" setting decides the
        // early-purchase flag; otherwise the DAO decides it per complex. For example,
        // is_sala_de_arte=true with is_special_prices=false sends false whatever the complex says.
        if(isSalaArte){
        	ticketTypesTask.esCompraAnticipada = isSpecialPrices;
        }else{
	        if(carteleraDAO.esCompaAnticipadaComplejo(idConjunto)) {
	            ticketTypesTask.esCompraAnticipada = true;
	        } else {
	            ticketTypesTask.esCompraAnticipada = false;
	        }
        }
        carteleraDAO.close();
		// Executed only after every field above is set, because the task reads them when it runs.
		ticketTypesTask.execute();
	}
	
	/**
	 * On success, the response's types replace the list and the rows are built; crearDisplays
	 * dismisses the loading dialog and totalBoletos is reset. On failure, responseCode 3 gets the
	 * no-internet dialog and any other code shows errorDescription in an alert that finishes the
	 * activity.
	 */
	@Override
    public void AlObtenerPrecioBoletos(GetTicketTypeListResponse resultado) {

        if(resultado.success){
            Log.d("response", resultado.toString());
            this.ticketTypes = resultado.ticketTypes;
            crearDisplays(getView());
            totalBoletos=0;
        }else{
    		
    		if (resultado.responseCode == 3){
    			getSimpleAlertDialog(getContext().getString(R.string.alerta), getContext().getString(R.string.mensaje_no_internet_si_base_datos), getContext().getString(R.string.aceptar), null);
    			
    		}else
    			mostrarAlerta(getString(R.string.alerta), resultado.errorDescription);
        	loading.dismiss();
        }

    }
	/**
	 * Non-cancelable alert whose only button finishes the host activity.
	 */
	public void getSimpleAlertDialog(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).setTitle(getString(R.string.alerta));
        builder.setCancelable(false); //cancelar
        builder.setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                getActivity().finish();

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

	// Crear displays de tipos de boleto
	private void crearDisplays(View rootView) {
        // An empty list shows an alert that finishes the activity. Otherwise the container is
        // cleared and one row is added per ticket type that passes the anticipated check.
        if (ticketTypes.size() > 0) {
			this.contenedorBoletos.removeAllViews();
			ticketDisplays = new ArrayList<TicketTypeDisplay>();

			String nombreAreaActual="";
			ArrayList<TextView> titulosArea = new ArrayList<TextView>();

			for (int i = 0; i < ticketTypes.size(); i++) {
                // Evaluated on every iteration with the same showtime string, so its result is the
                // same for all ticket types.
                boolean isValidAnticipatedBuy = isValidAnticipatedBuy(fechaOriginal +" "+ horaFuncion);
                boolean isAnticipatedTicket = isAnticipatedTicket(ticketTypes.get(i));
                ticketTypes.get(i).isVCOPromotion();

                if (!isAnticipatedTicket || (isAnticipatedTicket && isValidAnticipatedBuy)) {
                    // A header is added whenever the area differs from the previous shown ticket's
                    // area. For example, areas A,A,B give two headers, while A,B,A give three.
                    if (!nombreAreaActual.equals(ticketTypes.get(i).areaDescription)) {
                        nombreAreaActual = ticketTypes.get(i).areaDescription;
                        TextView txtNombreArea = new TextView(getActivity());
                        txtNombreArea.setText(nombreAreaActual);
                        txtNombreArea.setTextColor(Color.WHITE);
                        txtNombreArea.setTypeface(MainActivity.robotoLight);
                        txtNombreArea.setBackgroundColor(getActivity().getResources().getColor(R.color.gris_item_cinecash));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        txtNombreArea.setLayoutParams(layoutParams);
                        txtNombreArea.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        contenedorBoletos.addView(txtNombreArea);
                        titulosArea.add(txtNombreArea);
                    }

                    TicketTypeDisplay tipoBoleto = new TicketTypeDisplay(getActivity(), null, maxBoletos);
                    tipoBoleto.setTicketType(ticketTypes.get(i));

                    tipoBoleto.delegado = this;
                    contenedorBoletos.addView(tipoBoleto);
                    ticketDisplays.add(tipoBoleto);
                }
			}

			// A lone header is removed, so areas are labelled only when at least two headers were
			// added.
			if (titulosArea.size() == 1) {
				contenedorBoletos.removeView(titulosArea.get(0));
			}
		} else {
			mostrarAlerta(getString(R.string.alerta), getString(R.string.boletos_no_disponibles_intenta_otra_funcion));
		}

		// Reached on both branches, so the fetch's progress dialog closes even when no tickets are
		// available.
		if(loading != null)
			if(loading.isShowing())
				loading.dismiss();
	}
	/**
	 * With nothing selected, it alerts and re-enables the button. Otherwise it packs every row's
	 * TicketType, the area map and the show data into an Orden with commissions reset, hands the
	 * Orden to the activity and navigates to seat selection.
	 */
	private void obtenerAsientos(){
		if(totalBoletos==0){
			new AlertDialog.Builder(getActivity())
    	    .setTitle(getString(R.string.alerta))
    	    .setMessage(getString(R.string.selecciona_un_tipo_boleto))
    	    .setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
    	        @Override
				public void onClick(DialogInterface dialog, int which) {
    	        }
    	     })
    	     .show();
			habilitarBoton();
		}
		else{
			ArrayList<TicketType> boletosSeleccionados=new ArrayList<TicketType>();
			// Every shown row is included, including rows whose quantity is zero.
			for(int i=0;i<this.ticketDisplays.size();i++)
				boletosSeleccionados.add(ticketDisplays.get(i).getTicketType());
			
			Orden miOrden=new Orden();
			miOrden.boletosArea=this.boletosArea;
			miOrden.boletos=boletosSeleccionados;	
			miOrden.idShowtime=idShowtime;
			miOrden.idConjunto=idConjunto;
			miOrden.idPelicula=this.idPelicula;
			miOrden.idPeliculaVista = idPeliculaVista;
			miOrden.totalCompra=totalCompra;
			miOrden.totalBoletos=totalCompra;
			miOrden.nombreConjunto=nombreConjunto;
			miOrden.nombrePelicula=nombrePelicula;
			miOrden.fechaFuncion=fechaFuncion;
			miOrden.horaFuncion=horaFuncion;
			miOrden.sala=sala;
			miOrden.ciudad=ciudad;
			miOrden.clasificacionPelicula=clasificacion;	
			miOrden.fechaOriginal = fechaOriginal;
			miOrden.idPais = idPais;
			miOrden.formatoPelicula = Formato;
			miOrden.comision = 0;
			miOrden.comisionTempo = 0;
			miOrden.comisionRealizada = false;
			if(esCompraPaseAnual){
				miOrden.tipoCompra = "compraPaseAnual";
				// The annual-pass order also carries the session id and the pass id, read from the
				// arguments.
				miOrden.idSesion = getArguments().getString("idSesion");
				miOrden.idPaseAnual = idPaseAnual;
				Log.d("PaseAnual", "PaseAnual en orden: " + miOrden.idPaseAnual);
				Log.e("Sesion", "ID_Sesion: " + miOrden.idSesion);

			}
			// le pasamos la orden como argumento e iniciamos la siguiente vista
			FragmentSeleccionAsientos fragmentSiguiente=FragmentSeleccionAsientos.newInstance(miOrden);
			// Passes the same button listener on so the next screen can re-enable the button too.
			fragmentSiguiente.setEnableListener(mEnabledButtonListener);

			((CompraCinepolis)getActivity()).setOrden(miOrden);
			((CompraCinepolis)getActivity()).siguiente(fragmentSiguiente, true, "seleccionAsientos");
		}
				
		// Logged on both branches, including when no ticket was selected.
		FacebookAnalytics.addEvent(getContext(),"fb_mobile_initiated_checkout");
	}
	
	/**
	 * totalBoletos and totalCompra arrive as changes, not absolutes, and are added to the running
	 * values. The area map sums Qty and SeatsQty per area code: in one area, rows (Qty 2, seats 2)
	 * and (Qty 1, seats 2) give totalBoletos 3 and totalAsientos 4.
	 */
	@Override
	public void alCambiarCantidadBoletos(float totalCompra,int totalBoletos, TicketType ticketTypeSelected) {
		this.totalBoletos +=  totalBoletos;
		actualizarTotal(totalCompra);
		boletosArea =  new HashMap<String,BoletoArea>();
		for(short i = 0; i < ticketDisplays.size(); i++){
			TicketType ticketTemporal = ticketDisplays.get(i).getTicketType();
			// Every row receives the new overall count, not only the row that changed.
			ticketDisplays.get(i).totalBoletosComprados = this.totalBoletos;
			
			// mapear por area, asientos y boletos 
			if(boletosArea.get(ticketTemporal.OptionalAreaCatSequence) == null){
				BoletoArea ba = new BoletoArea();
				ba.codigoArea = ticketTemporal.OptionalAreaCatSequence;
				ba.nombreArea = ticketTemporal.areaDescription;
				ba.totalAsientos = ticketTemporal.SeatsQty;
				ba.totalBoletos = ticketTemporal.Qty;
				boletosArea.put(ticketTemporal.OptionalAreaCatSequence, ba);
			}else{
				BoletoArea ba = boletosArea.get(ticketTemporal.OptionalAreaCatSequence);
				ba.totalBoletos += ticketTemporal.Qty;
				ba.totalAsientos += ticketTemporal.SeatsQty;
			}
			
		}
		try {

			if (ticketTypeSelected.isVCOPromotion()&& ticketTypeSelected.Qty > 0){

			}
			// Besides returning the flag, findVCOPromotionTickets may show the one-time promotion
			// alert.
			boolean isVCOPromotionActive = findVCOPromotionTickets();
			((CompraCinepolis) getActivity()).setVCOPromotionActive(isVCOPromotionActive);

			if (ticketTypeSelected.isLatamMasterCardPromotion()&& ticketTypeSelected.Qty > 0){

			}
			// The activity is told whether any LatamMasterCard promotion ticket currently has a
			// quantity.
			boolean isPromotionMasterCardActive = findLatamMasterCardPromotionTickets();
			((CompraCinepolis) getActivity()).setMasterCardPromotionSelected(isPromotionMasterCardActive);

		} catch (Exception e) {
			// A failure in the promotion checks or the activity cast is only printed, so the
			// totals and area map updated above still stand.
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the change and truncates it to int: 0 + 45.5 stores 45. If idPais is 5, the stored
	 * total is divided by 100 for display (4550 shows as 45.5) with the simbolo_moneda_salvador
	 * symbol. Otherwise a total of zero or less shows "$0.0".
	 */
	public void actualizarTotal(float total){
		this.totalCompra = (int) (this.totalCompra + total);
		
		if(idPais != 5){
		String price = "$0.0";
		if(totalCompra > 0){

                price = Utils.formatearPrecio(totalCompra);

		}
		txtTotalCompra.setText(price);
		}else{
			String moneda = getString(R.string.simbolo_moneda_salvador);
	        txtTotalCompra.setText(Utils.formatearPrecio(moneda, (float)totalCompra / 100));
		}
	}
	
	/**
	 * Non-cancelable alert whose button closes it and finishes the activity; the button listener
	 * is re-enabled right away.
	 */
	private void mostrarAlerta(String titulo,String contenido){
		new AlertDialog.Builder(getActivity())
	    .setTitle(titulo)
	    .setMessage(contenido)
	    .setCancelable(false) //cancelar
	    .setPositiveButton(getString(R.string.aceptar), new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int which) {
	        	dialog.dismiss();
	        	getActivity().finish();
	        }
	     })
	    .show();
		
		habilitarBoton();
	}
	
	
	/**
	 * Resolves both string resources and delegates to the String overload.
	 */
	public void mensajeSimple( int mensaje, int titulo ){
		mensajeSimple(getActivity().getString(mensaje), getActivity().getString(titulo));
	}
	
	/**
	 * Informational only: its button just closes the dialog, and the button listener is
	 * re-enabled.
	 */
	protected void mensajeSimple( String mensaje, String titulo ){

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(mensaje).setTitle(titulo);
		builder.setCancelable(false); //cancelar

		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();

		habilitarBoton();
	}
	
	/**
	 * mEnabledButtonListener is set only through adelante, so the call may hit null; that
	 * exception is caught and logged.
	 */
	public void habilitarBoton(){
		if(loading != null)
			loading.dismiss();
		try{
			mEnabledButtonListener.onEnabledButtonListener();
		}catch(Exception e){
			Log.e(TAG, "habilitarBoton");
		}
	}
	/**
	 * Shifts the parsed show date by one second and returns true when DateUtils.countDays from the
	 * adjusted current date to the show is below 4: 3 gives true, 4 gives false.
	 */
	private boolean isValidAnticipatedBuy(String date){
		Date funcion = DateUtils.getDateFromString(date,"yyyy-MM-dd");

		funcion.setTime(funcion.getTime() + 1000);

        Date now = DateUtils.changeTimeOnDate(new Date(), 0, 0, 1, 0);
		
		long countdays = DateUtils.countDays(now, funcion);
        return countdays < 4;
	}

	/**
	 * Matches on either the ticket code or a description substring; any description containing
	 * "ECONOMICO" matches, including "SUPER ECONOMICO".
	 */
	private boolean isAnticipatedTicket(TicketType ticket){
        return  ticket.TicketTypeCode.equals("0614") || ticket.ticketTypeDescription.contains("SUPER ECONOMICO") ||
                ticket.TicketTypeCode.equals("0620") || ticket.ticketTypeDescription.contains("ECONOMICO") ||
                ticket.TicketTypeCode.equals("0615") || ticket.ticketTypeDescription.contains("REDUCIDO");
    }

    /**
     * Returns true at the first LatamMasterCard promotion ticket with a positive quantity.
     */
    public boolean findLatamMasterCardPromotionTickets(){
		for (TicketType ticketType: ticketTypes) {
			if (ticketType.isLatamMasterCardPromotion() && ticketType.Qty > 0) {
				return true;
			}
		}
		return false;
	}

    /**
     * Same scan for VCO promotion tickets, but it also triggers the promotion alert when one is
     * found.
     */
    public boolean findVCOPromotionTickets(){
        for (TicketType ticketType: ticketTypes) {
            if (ticketType.isVCOPromotion() && ticketType.Qty > 0) {
                showVCOPromotionAlert();
                return true;
            }
        }
        return false;
    }

	/**
	 * The flag keeps the alert to a single showing per fetch, even though quantity changes call
	 * this repeatedly.
	 */
	private void showVCOPromotionAlert(){
        if(!messageVCOPromoViewd){
            getSimpleAlertDialog(getString(R.string._alerta_), getString(R.string.vco_promo_alert), getString(R.string.aceptar), null);
            messageVCOPromoViewd = true;
        }
    }

}// FRAGMENT
