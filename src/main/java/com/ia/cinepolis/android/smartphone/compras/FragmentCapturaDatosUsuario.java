/*
 * Builds the payment-method step of a ticket purchase from the order passed in the fragment
 * arguments. It assembles an ordered title list from the country, the showtime's CineCash and
 * reservation status, the ticket types and a Visa Checkout resource flag. That list feeds both a
 * spinner and a ViewPager whose adapter creates one FragmentoDatosUsuario page per title, and
 * spinner and page selections keep each other in step. Requests from the host activity (adelante,
 * validaTCC, isEmptyTCC) are forwarded to the page currently showing, found by its pager tag, and
 * the activity is cast to CompraCinepolis for navigation buttons and Visa Checkout. A nested date
 * picker dialog clamps picked dates to a range.
 */
package com.ia.cinepolis.android.smartphone.compras;

import air.Cinepolis.R;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.PointTarget;
import com.ia.cinepolis.android.smartphone.Aplicacion;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyDetails;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.db.dao.CarteleraDAO;
import com.ia.cinepolis.android.smartphone.servicios.vista.ticketingservice.CancelOrderTask;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.vo.TicketType;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FragmentCapturaDatosUsuario extends BaseFragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = FragmentCapturaDatosUsuario.class.getSimpleName();

    private Spinner spinnerOpcionesPago;
    private ViewPager pagosPager;
    public LinearLayout scroll_datos;
    private RespuestaCinecash.DatosUsuario datosUsuario_cinecash;

    private ProgressDialog loading;
    private MyPagerAdapter adapter;
    private EnabledButtonListener mEnabledButtonListener;
    private Orden orden;
    private float saldoCinecash;
    /**
     * These titles are both the spinner labels and the keys getItem compares, so changing a
     * string's text changes which purchase type its page gets.
     */
    private final String ITEM_CINECASH = "CineCash®";
    private final String ITEM_RESERVAR = "Reservar";
    private final String ITEM_PAYPAL = "PayPal";
    private final String ITEM_TARJETA_CREDITO = "Tarjeta Bancaria";
    private final String ITEM_TARJETA_CREDITO_COLOMBIA = "Tarjeta VISA";
    private final String ITEM_PASE_ANUAL = "Pase anual";
    private final String ITEM_PUNTOS = "Puntos Club Cinépolis®";
    private final String ITEM_VISA_CHECKOUT = "Visa Checkout";
    /**
     * Maps each title added to Titulos to its purchase-type string; getItem derives the same
     * strings on its own from the title.
     */
    private HashMap<String, String> tipoMedioPago = new HashMap<>();

    /**
     * Set only while validarDatos runs, so a nested adelante call made during validation is
     * ignored.
     */
    private boolean validadndoDatos = false;
    private boolean isVCOPromotionSelected;
    /**
     * Last page index applied from the spinner, restored when valorEstablecidoPager is set.
     */
    private int valorPager = 0;
    private boolean valorEstablecidoPager = false;
    /**
     * Stays -1 unless addVCOItems runs, then holds the Visa Checkout title's position.
     */
    private int visaCheckOutSpinnerIndex = -1;
    /**
     * The order of this list fixes the spinner positions, the pager pages and the position part of
     * each page fragment's tag.
     */
    private ArrayList<String> Titulos = new ArrayList<>();


    /**
     * The order is stored under the "orden" key, which onCreateView reads back, so the fragment
     * must be created through this method.
     */
    public static FragmentCapturaDatosUsuario newInstance(Orden ordenObj){
        Bundle args = new Bundle();
        args.putSerializable("orden", ordenObj);
        FragmentCapturaDatosUsuario fragment = new FragmentCapturaDatosUsuario();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_compra_captura_datos_usuario, container, false);
        initalizateApiConfig();
        orden = (Orden) getArguments().getSerializable("orden");
        ArrayList<TicketType> boletosTipo = orden.boletos;
        for(int i=0; i< boletosTipo.size(); i++){
            if(boletosTipo.get(i).isDynamicallyPriced && boletosTipo.get(i).Qty > 0){
            }
        }
        scroll_datos = (LinearLayout)view.findViewById(R.id.contenedor_principal);
        pagosPager = (ViewPager)view.findViewById(R.id.pagos_pager);
        spinnerOpcionesPago = (Spinner)view.findViewById(R.id.metodos_spinner);
        CarteleraDAO carteleraDAO = new CarteleraDAO(getActivity());
        // When the DAO reports the showtime as CineCash, the card, PayPal and reservation options
        // are left out.
        boolean isCinecash = carteleraDAO.isCinecash(orden.idConjunto,orden.idShowtime,orden.idPelicula);
        // An annual-pass purchase gets a single page, and the spinner and its label are hidden
        // because there is nothing to choose.
        if(orden.tipoCompra.equals("compraPaseAnual")){
            Titulos.add(ITEM_PASE_ANUAL);
            tipoMedioPago.put(ITEM_PASE_ANUAL, "compraPaseAnual");
            spinnerOpcionesPago.setVisibility(View.GONE);
            view.findViewById(R.id.label_selecciona_metodo).setVisibility(View.GONE);
        }else {
            if(!isCinecash) {
                // Country id 9 gets a different card title, but getItem maps both card titles to
                // "compraTarjetaCredito".
                if (orden.idPais != 9) {
                    Titulos.add(ITEM_TARJETA_CREDITO);
                } else {
                    Titulos.add(ITEM_TARJETA_CREDITO_COLOMBIA);
                }
            }
            tipoMedioPago.put(ITEM_TARJETA_CREDITO,"compraTarjetaCredito");
            // Country id 1 is the only one that gets CineCash, PayPal, points and Visa Checkout.
            if(orden.idPais == 1){
                Titulos.add(ITEM_CINECASH);
                tipoMedioPago.put(ITEM_CINECASH,"compraCinecash");
            }
            if(orden.idPais == 1 && !isCinecash) {
                Titulos.add(ITEM_PAYPAL);
                tipoMedioPago.put(ITEM_PAYPAL,"paypal");
            }
            SharedPreferences some_data2  = getActivity().getSharedPreferences("is_settings", 0);
            boolean isSalaArte = some_data2.getBoolean("is_sala_de_arte",false);
            boolean isReservaPermitida = some_data2.getBoolean("is_reserva_permitida",false);
            boolean isReservaPermitidaCompraAnticipada = true;
            ArrayList<TicketType> boletos = new ArrayList<>();
            boletos = orden.boletos;
            // Any ticket with Qty above 0 whose description contains one of these texts removes
            // reservation; for example "SUPER ECONOMICO" with Qty 2 does, while Qty 0 does not.
            for(int i =0;i<boletos.size();i++){
                String tiket = boletos.get(i).ticketTypeDescription.toString();
                if(tiket.contains("SUPER ECONOMICO") || tiket.contains("REDUCIDO") || tiket.contains("ECONOMICO")) {
                    if(boletos.get(i).Qty >0){
                        isReservaPermitidaCompraAnticipada = false;
                    }
                }
            }
            if(isReservaPermitidaCompraAnticipada) {
                boolean reserva;
                // Only when both settings flags are true is the reservation checked by the movie's
                // vista id; otherwise it is checked by complex, showtime and movie.
                if(isSalaArte && isReservaPermitida){
                    reserva = carteleraDAO.isReservaSalaArte(orden.idPeliculaVista);
                }else{
                    reserva = carteleraDAO.isReserva(orden.idConjunto, orden.idShowtime, orden.idPelicula);
                }

                if (reserva) {
                    if (!isCinecash) {
                        Titulos.add(ITEM_RESERVAR);
                        tipoMedioPago.put(ITEM_RESERVAR,"reservacion");
                    }
                }
            }
            if(orden.idPais == 1){
                SharedPreferences some_data  = getActivity().getSharedPreferences("cinepolis", 0);
                String tarjeta = some_data.getString("tarjeta", null);
                Titulos.add(ITEM_PUNTOS);
                tipoMedioPago.put(ITEM_PUNTOS, "puntos");
            }
            Boolean isVisaCheckoutEnabled = getResources().getBoolean(R.bool.enabled_visa_checkout);
            // Visa Checkout needs both the resource flag and country id 1; addVCOItems appends it
            // last.
            if (isVisaCheckoutEnabled && orden.idPais == 1) {
                addVCOItems();
            }
        }
        // The DAO is closed only after every query above has run.
        carteleraDAO.close();
        // FragmentPagerAdapter reuses a fragment it finds under a position's tag instead of
        // calling getItem, so leftover pages from an earlier view are removed to force fresh pages
        // for the current title list.
        for (int i=0; i < Titulos.size(); i++){
            Fragment f = ObtenerFragmentoporPosicion(i);
            if (f!= null) {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.remove(f).commit();
            }
        }
        // Runs before the adapter is created because it may replace the title list with Visa
        // Checkout alone.
        validateVCOPromotionOptions();
        // The adapter uses the activity's fragment manager, the same one
        // ObtenerFragmentoporPosicion searches by tag.
        adapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        pagosPager.setAdapter(adapter);
        pagosPager.addOnPageChangeListener(this);
        GoogleAnalytics.RegistraEvento(getActivity(),"Compra","DatosPago",orden.nombrePelicula);
        // Only the closed spinner view is styled, as 18sp bold white text; the dropdown rows keep
        // the default layout.
        spinnerOpcionesPago.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,Titulos){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                v.setTextColor(getContext().getResources().getColor(R.color.blanco) );
                v.setTypeface(null, Typeface.BOLD);
                return v;
            }
        });

        // Selecting a title moves the pager, toggles Visa Checkout in the activity, and shows the
        // navigation buttons for every title except Visa Checkout, whose button state is left
        // unchanged.
        spinnerOpcionesPago.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // Recolors the displayed item; any exception, such as having no child yet, is
                    // ignored.
                    TextView tv = (TextView)parent.getChildAt(0);
                    tv.setTextColor(Color.WHITE);
                }catch(Exception e){}
                // onDestroyView, and onResume's jump to the points page after a pause, set
                // valorEstablecidoPager, so the selection they cause ignores the spinner's position
                // and restores the page that was showing (valorPager). The flag is then cleared, so
                // later selections follow the spinner.
                if (valorEstablecidoPager) {
                    position = valorPager;
                    valorEstablecidoPager = false;
                }
                valorPager = position;
                pagosPager.setCurrentItem(position);
                if(Titulos.get(position).equals(ITEM_VISA_CHECKOUT)){
                    ((CompraCinepolis)getActivity()).enableVisaCheckout();
                }else{
                    ((CompraCinepolis)getActivity()).disableVisaCheckout();
                }

                if(pagosPager != null){
                    if(pagosPager.getAdapter().getPageTitle(position).equals(ITEM_PUNTOS)){
                        ((CompraCinepolis) getActivity()).mostrarBotonesNavegacion(true);
                    }else{
                        if(!Titulos.get(position).equals(ITEM_VISA_CHECKOUT)){
                            ((CompraCinepolis) getActivity()).mostrarBotonesNavegacion(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    /**
     * Each resume may show the one-time spinner tutorial and, for country id 1, moves the pager to
     * the points page.
     */
    @Override
    public void onResume(){
        super.onResume();
        ((CompraCinepolis) getActivity()).mostrarBotonDetallePelicula(true);

        final SharedPreferences settings = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        // The tutorial shows while this flag is missing or true; it is written false right after
        // being shown.
        boolean mostrarTakeOver = settings.getBoolean("takeover.pagos", true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB // => Api 11
                && mostrarTakeOver
                && !orden.tipoCompra.equals("compraPaseAnual")) {
            final ViewTreeObserver observer = spinnerOpcionesPago.getViewTreeObserver();

            // Waiting for a layout pass ensures the spinner has a window position and size before
            // the highlight point is computed.
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Solo se debe ejecutar una vez despues de haber mostrado
                        try {
                            observer.removeOnGlobalLayoutListener(this);
                        } catch (NoSuchMethodError e) {
                            // to prevent a NoSuchMethodError on old versions (deprecation)
                            observer.removeGlobalOnLayoutListener(this);
                        }

                        int[] posicionVistaEnPantalla = new int[2];
                        spinnerOpcionesPago.getLocationInWindow(posicionVistaEnPantalla); // regresa [x, y]

                        // Targets a quarter of the way across and halfway down the spinner; a
                        // spinner at (40, 300) sized 400 by 80 gives (140, 340).
                        Point point = new Point(posicionVistaEnPantalla[0] + spinnerOpcionesPago.getWidth()/4,
                                posicionVistaEnPantalla[1] + spinnerOpcionesPago.getHeight()/2);

                        new ShowcaseView.Builder(getActivity(), false)
                                .setTarget(new PointTarget(point))
                                .setStyle(R.style.ShowCaseTheme)
                                .setContentTitle(getString(R.string.texto_takeover))
                                .build();

                        settings.edit().putBoolean("takeover.pagos", false).apply();
                    }
                });
            }
        }

        // With titles [card, CineCash, PayPal, points], the loop stops at num 3 and shows the
        // points page.
        if(orden.idPais == 1){
            int num = 0;
            for(String titulo : Titulos)
            {
                if(titulo.equals(ITEM_PUNTOS)) {
                    // The flag is raised only if the pager is laid out and the page actually
                    // changes, and the |= keeps a flag already set by onDestroyView.
                    valorEstablecidoPager |= ViewCompat.isLaidOut(pagosPager) && pagosPager.getCurrentItem() != num;
                    pagosPager.setCurrentItem(num);
                    break;
                }
                num++;
            }
        }
    }

    /**
     * Visa Checkout is switched off whenever this step leaves the foreground; onItemSelected
     * switches it back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((CompraCinepolis)getActivity()).disableVisaCheckout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        valorEstablecidoPager = true;
    }

    public void atras(){
       ((CompraCinepolis) getActivity()).atras();
    }

    /**
     * The listener is stored before validation so pages created afterwards by getItem receive it.
     */
    public void adelante(EnabledButtonListener listener){
        mEnabledButtonListener = listener;
        if(!validadndoDatos) {
            validadndoDatos = true;
            //Validamos todos los datos.
            validarDatos();
            validadndoDatos =false;
        }
    }

    /**
     * Returns true whenever the current page is not a FragmentoDatosUsuario; the current page must
     * already exist in the fragment manager.
     */
    public boolean isEmptyTCC (){
        boolean emptyTCC = true;
        Fragment fragmento = ObtenerFragmentoporPosicion(pagosPager.getCurrentItem());
        if(fragmento.getClass().equals(FragmentoDatosUsuario.class)) {
            FragmentoDatosUsuario fr = (FragmentoDatosUsuario) fragmento;
            emptyTCC = fr.isEmptyTCC();
        }
        return emptyTCC;
    }

    public void validaTCC (){
        Fragment fragmento = ObtenerFragmentoporPosicion(pagosPager.getCurrentItem());
        if(fragmento.getClass().equals(FragmentoDatosUsuario.class)) {
            FragmentoDatosUsuario fr = (FragmentoDatosUsuario) fragmento;
            fr.validaTCC();
        }
    }

    /**
     * Changes the shared order object itself, not a copy, so later readers of this order also see
     * "visaCheckout".
     */
    public Orden getOrdenVisaCheckout() {
        orden.tipoCompra = "visaCheckout";
        return orden;
    }

    private void validarDatos() {
        Fragment fragmento = ObtenerFragmentoporPosicion(pagosPager.getCurrentItem());
        if(fragmento.getClass().equals(FragmentoDatosUsuario.class)) {
            FragmentoDatosUsuario fr = (FragmentoDatosUsuario) fragmento;
            // The label is made visible again before forwarding, since an annual-pass purchase hid
            // it in onCreateView.
            getView().findViewById(R.id.label_selecciona_metodo).setVisibility(View.VISIBLE);
            fr.adelante();
        }
    }

    public void terminarActividad(){
        Log.d("COMPRACINEPOLIS", "Terminando actividad CapturadatosUsuario");
    }


    /**
     * With a non-empty session id, it clears the activity's session id, cancels the ticketing
     * order with client credentials chosen by platform, and cancels the commission if one was
     * made; it goes back in every case.
     */
    public void irAtras(){
        if(!orden.idSesion.equals("")){
            ((CompraCinepolis)getActivity()).idSesionUsuario = "";
            CancelOrderTask cancelOrderTask = new CancelOrderTask();
            cancelOrderTask.idPais = orden.idPais;
            cancelOrderTask.urlServicio = CompraCinepolis.urlTicketingService;
            cancelOrderTask.context = getActivity();

            String clientId;
            String clientName;

            if(Utils.isBlackBerry()){
                clientId = getString(R.string.optionalClientIdBB);
                clientName = getString(R.string.optionalClientNameBB);
            }else{
                clientId = getString(R.string.optionalClientId);
                clientName = getString(R.string.optionalClientName);
            }

            cancelOrderTask.OptionalClientId = clientId;
            cancelOrderTask.OptionalClientName = clientName;

            cancelOrderTask.execute(new String[] {orden.idSesion});

            if(orden.comisionRealizada){
                Utils.cancelComision(orden, getActivity(), clientId, clientName);
            }
        }

        ((CompraCinepolis)getActivity()).atras();
   }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives its pages; pager id 100 and position 2 give
     * "android:switcher:100:2". The result is null if that page has not been created.
     */
    public Fragment ObtenerFragmentoporPosicion(int position) {
        String name ;
        name = "android:switcher:" + pagosPager.getId() + ":" +  position;
        return getActivity().getSupportFragmentManager().findFragmentByTag(name);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Swiping records the index in the activity and moves the spinner; the spinner callback then
     * sets the pager to the page it already shows, which ends the round trip.
     */
    @Override
    public void onPageSelected(int arg0) {
        Log.e(TAG, "onPageSelected:" + arg0);
        ((CompraCinepolis)  getActivity()).setSelectedPaymentOptionIndex(arg0);
        spinnerOpcionesPago.setSelection(arg0);
    }

    /**
     * Page count and titles come straight from Titulos, so that list must not change after the
     * adapter is set.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
        }

		@Override
		public CharSequence getPageTitle(int position) {
			return Titulos.get(position);
		}

		@Override public int getCount() {
            return Titulos.size();
		}
		
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }

        /**
         * A title that matches none of the cases leaves the purchase type as an empty string.
         */
        @Override
		public Fragment getItem(int position){
            String tipoCompra = "";
            final String esTipo = Titulos.get(position);
            if (esTipo.equals(ITEM_TARJETA_CREDITO)){
                tipoCompra = "compraTarjetaCredito";
            }else if(esTipo.equals(ITEM_PASE_ANUAL)){
                tipoCompra = "compraPaseAnual";
            }else if(esTipo.equals(ITEM_CINECASH)){
                tipoCompra = "compraCinecash";
            }else if(esTipo.equals(ITEM_PAYPAL)){
                tipoCompra = "paypal";
            }else if(esTipo.equals(ITEM_PUNTOS)){
                tipoCompra = "puntos";
            }else if(esTipo.equals(ITEM_VISA_CHECKOUT)) {
                tipoCompra = "visaCheckout";
            }else if(esTipo.equals(ITEM_RESERVAR)){
                tipoCompra = "reservacion";
            }else if(esTipo.equals(ITEM_TARJETA_CREDITO_COLOMBIA)){
                tipoCompra = "compraTarjetaCredito";
            }

            FragmentoDatosUsuario fragmentoDatosUsuario = FragmentoDatosUsuario.newInstance(position, orden, tipoCompra);
            // The page receives the listener held at creation time; pages already built are not
            // updated when the field later changes.
            fragmentoDatosUsuario.habilitarBoton(mEnabledButtonListener);
            return fragmentoDatosUsuario;
		}
    }

    /**
     * Keeps the picker between minDate and maxDate by resetting it whenever a change falls outside
     * them.
     */
    public static class LimitedRangeDatePickerDialog extends DatePickerDialog {
        /**
         * Defaults to the moment the dialog is created, so the earliest day allowed is the
         * creation day.
         */
        private Calendar minDate = Calendar.getInstance();
        private Calendar maxDate;

        public LimitedRangeDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, Calendar minDate, Calendar maxDate) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
            this.maxDate = maxDate;
            // The full date style is kept for the title, and setTitle(null) clears the dialog's
            // initial title.
            mTitleDateFormat = DateFormat.getDateInstance(DateFormat.FULL);
            setTitle(null);
        }

        /**
         * newDate keeps the current time of day, so picking the creation day itself is allowed,
         * because minDate was taken earlier that same day. A day before minDate resets the picker
         * to minDate's year, month and day, and a day after maxDate resets it to maxDate's.
         * Calendar months start at 0.
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, month, day);

            if (minDate != null && minDate.after(newDate)) {
                view.init(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH), this);
            } else if (maxDate != null &&  maxDate.before(newDate)) {
                view.init(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH), this);
            } else {
                view.init(year, month, day, this);
            }
        }

        private DateFormat mTitleDateFormat;
    }

    /**
     * Resets the application-wide rejection and code-difference flags and clears its map when this
     * step is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((Aplicacion)getContext().getApplicationContext()).setRechazoVista(false);
        ((Aplicacion)getActivity().getApplication()).setCdgDiferente(false);
        ((Aplicacion)getActivity().getApplication()).limpiarHashMap();
    }

    /**
     * A non-null response stores the balance as text under "puntos" in the "cinepolis"
     * preferences; commit writes it synchronously, and a null response leaves the stored value as
     * it was.
     */
    @Override
    public void onGetLoyaltyDetails(ResponseLoyaltyDetails responseLoyaltyDetails, String error) {
        super.onGetLoyaltyDetails(responseLoyaltyDetails, error);
        if(responseLoyaltyDetails != null) {
            SharedPreferences some_data  = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = some_data.edit();
            editor.putString("puntos", String.valueOf(responseLoyaltyDetails.getBalance()));
            editor.commit();
        }
    }

    /**
     * The listener is called right away, so it must not be null.
     */
    public void habilitarBoton(EnabledButtonListener enabledButtonListener) {
        mEnabledButtonListener = enabledButtonListener;
        mEnabledButtonListener.onEnabledButtonListener();
    }

    public int getVisaCheckOutSpinnerIndex() {
        return this.visaCheckOutSpinnerIndex;
    }

    /***************** VCO METHODS ******************/

    /***
     * Validate if selected promotion is for VCO.
     * */
    private void validateVCOPromotionOptions() {
        // If the lookup or the cast throws, the exception is printed and the flag keeps its
        // previous value, false on first use. An active promotion reduces the options to Visa
        // Checkout alone, at index 0.
        try {
            isVCOPromotionSelected = ((CompraCinepolis) getActivity())
                    .isVCOPromotionActive();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isVCOPromotionSelected) {
            Titulos = new ArrayList<>();
            tipoMedioPago = new HashMap<>();
            addVCOItems();
        }
    }

    /***
     * Add the Visa Checkout item for the payment methods spinner.
     * */
    private void addVCOItems() {
        // Reading the size before adding yields the new item's position; with four titles already
        // present, the index is 4.
        visaCheckOutSpinnerIndex = Titulos.size();
        Titulos.add(ITEM_VISA_CHECKOUT);
        tipoMedioPago.put(ITEM_VISA_CHECKOUT, "visaCheckout");
    }

}
