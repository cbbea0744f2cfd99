/*
 * Shows the signed-in loyalty member's profile and transaction list. It also offers a button to
 * start CineCash activation. onResume reads the member data cached in the "cinepolis" preferences.
 * With no card stored, it opens the club configuration screen once, and backs out if the card is
 * still missing on return. With a card, it fills the views from the cache. It then fetches
 * transactions directly with the session id passed in arguments, or first validates the card. The
 * validation callback rewrites the cache and views, then requests transactions. The transactions
 * callback filters and lists them and asks the api for the card's email.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.adapters.TransaccionAdapter;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseUpdateCard;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.compras.CipherAES;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.data.TransaccionClubCinepolis;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice.GetMemberTransactionListTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice.ValidateMemberTask;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.PasswordUtils;
import com.ia.cinepolis.android.smartphone.utils.RandomString;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.GetMemberTransactionListResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.ValidateMemberResponse;

import java.util.ArrayList;

/**
 * Receives the loyalty task results through the RespuestasVista.LoyaltyService callbacks; each
 * task is given this fragment as its delegado.
 */
public class MiClubCinepolisFragment extends BaseFragment implements RespuestasVista.LoyaltyService {
	
	private FragmentActivity activity;
	private static final String FROM_CONFIGURACION = "arg.form_configuracion";
	private static final String SESSION_ID = "arg.session_id";
	// atributos

	private ListView listaTransacciones;
	private TextView viewNombre, viewTarjeta, viewCiudad,viewPuntos;
	private TextView mTipoSocio,mPuntosClub,mCantidadVisitas;
    /**
     * Static, so it is shared by every instance; reset in onCreate and set once the configuration
     * screen has been opened, so a second resume without a card leaves instead of reopening it.
     */
    private static boolean intentaRegistro;

 	private GetMemberTransactionListTask getTransactionsTask;
 	private ValidateMemberTask validateMemberTask;
 	private TransaccionAdapter adapter;
 	private ArrayList<TransaccionClubCinepolis> transacciones;

    private boolean mFromConfiguracion;
    private String mSessionId;


    /**
     * Country id from preferences (default 1), used to pick the loyalty service URL in
     * obtenerRutaLoyalty.
     */
    private int idPais;
 
  	/**
  	 * Card number from preferences; null means the member has not registered a card yet, which
  	 * drives the branching in onResume.
  	 */
  	private String numeroTarjeta;
  	private ProgressBar progress;
  	private String levelId;
    private LinearLayout layoutActivarCinecash;
    private Button btnActivarCinecash;
	/**
	 * Passing From as true together with a non-null sessionId makes onResume skip card validation
	 * and load transactions straight away with that session.
	 */
	public static MiClubCinepolisFragment newInstance(boolean From, String sessionId) {
		MiClubCinepolisFragment fragment = new MiClubCinepolisFragment();
        Bundle args = new Bundle();
        args.putBoolean(FROM_CONFIGURACION, From);
        args.putString(SESSION_ID,sessionId);
        fragment.setArguments(args);

		return fragment;
	}

	public MiClubCinepolisFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    intentaRegistro = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mFromConfiguracion = getArguments().getBoolean(FROM_CONFIGURACION, false);
	    mSessionId = null;
        // Stays null when the arguments carry no session id, which forces the validation path in
        // onResume.
        mSessionId = getArguments().getString(SESSION_ID);

		activity = getActivity();
		initalizateApiConfig();
		GoogleAnalytics.CambiaPantalla(getActivity(), "ClubCinepolis");
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_mi_club_cinepolis, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        SharedPreferences sp = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
        String correo = sp.getString("cinecash_correo", null);
        // The token and link flag are read once here and captured by the click listener, so later
        // preference changes are not seen until the view is recreated.
        String tkn  = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_TOKEN);
        Boolean vinculated = getPreferencesCinecash().getBoolean(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC);

        layoutActivarCinecash = (LinearLayout) view.findViewById(R.id.layout_activar_cinecash);
        btnActivarCinecash = (Button) view.findViewById(R.id.btn_activar_cinecash);
        btnActivarCinecash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a token but no card link, starts linking; with no token, opens CineCash
                // setup instead; with a token and a link already present, the click does nothing.
                if(tkn != null && !tkn.isEmpty() && !vinculated) {validateTCCCards();}

                if(tkn == null || tkn.isEmpty()) {
                    ((MainActivity) getActivity()).onFragmentInteraction(ConfiguracionCineCashFragment.newInstance(false, false), R.string.cinecash, false, true, true, 0,true);
                }

            }
        });


	}

	@Override
	public void onResume() {
		
		super.onResume();
		SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);	
		this.progress=(ProgressBar)getView().findViewById(R.id.cargando);
		String puntos = preferencias.getString("puntos", "0");
		String numeroVisitas = preferencias.getString("numero_visitas", "0");
		// Lowercased first so PasswordUtils.capitalize can reformat names stored in any case.
		String nombreUsuario = preferencias.getString("nombre", "").toLowerCase();
		nombreUsuario = PasswordUtils.capitalize(nombreUsuario, null);
		String ciudad = preferencias.getString("city",  "");
		String estado = preferencias.getString("state", "");		
		numeroTarjeta = preferencias.getString("tarjeta", null);
		levelId = preferencias.getString("level_id", "");

		// Second resume after the configuration screen still found no card, so the member is sent
		// back instead of looping into configuration again.
		if(intentaRegistro && numeroTarjeta == null){
			getActivity().onBackPressed();
		}else if(numeroTarjeta == null){
			((MainActivity) getActivity()).onFragmentInteraction(ConfiguracionClubCinepolis.newInstance(false,false), R.string.configuraci_n,false,false,false,0,true);
			intentaRegistro = true;
			
		}else{
			// Default 1 selects the Mexico loyalty resources in obtenerRutaLoyalty.
			this.idPais =  preferencias.getInt("pais", 1);
			
			viewPuntos=(TextView)getView().findViewById(R.id.puntos);
			viewNombre=(TextView)getView().findViewById(R.id.nombre);
			viewTarjeta=(TextView)getView().findViewById(R.id.tarjeta);
			viewCiudad =(TextView)getView().findViewById(R.id.ciudad);
			mTipoSocio = (TextView)getView().findViewById(R.id.tipo_socio);
			mPuntosClub = (TextView)getView().findViewById(R.id.puntos_club_cin_polis);
			mCantidadVisitas = (TextView)getView().findViewById(R.id.cantidad_visitas);
			this.listaTransacciones=(ListView)getView().findViewById(R.id.transacciones);


			// Cached values are shown immediately; the network callbacks overwrite them when fresh
			// data arrives.
			mostrarInformacion(nombreUsuario, puntos, numeroVisitas,ciudad,estado,levelId);
			if(mFromConfiguracion && mSessionId != null){
				obtenerTransaccionesClubCinepolis(mSessionId);
			}else{
				validarTarjetaClubCinepolis();
			}

			
			// Hides the list's empty-state text while data is loading.
			TextView empty = (TextView) getView().findViewById(android.R.id.empty);
			empty.setVisibility(View.GONE);
			
		}
	}

	/**
	 * Runs only when MainActivity reports a connection; otherwise no request is made and the
	 * cached values stay on screen. A fresh 32-character uppercased random session id is generated
	 * per call; the response's userSessionId is later reused to fetch transactions.
	 */
	private void validarTarjetaClubCinepolis() {
		boolean conexion = ((MainActivity) getActivity()).checaConexion();
		if (conexion) {
			validateMemberTask = new ValidateMemberTask();
			validateMemberTask.setContext(getActivity());
		    validateMemberTask.delegado = this;
		    validateMemberTask.idPais = idPais;
		    validateMemberTask.urlServicio = obtenerRutaLoyalty(idPais);
		    validateMemberTask.userSessionId = new RandomString(32).nextString().toUpperCase();
			// BlackBerry devices send a different optional client id and name string pair.
			if(Utils.isBlackBerry()){
				validateMemberTask.OptionalClientId = getString(R.string.optionalClientIdBB);
				validateMemberTask.OptionalClientName = getString(R.string.optionalClientNameBB);
			}else{
				validateMemberTask.OptionalClientId = getString(R.string.optionalClientId);
				validateMemberTask.OptionalClientName = getString(R.string.optionalClientName);
			}
		    validateMemberTask.execute(numeroTarjeta);
		}
	}
	
	@Override
	public void AlValidarClubCinepolis(ValidateMemberResponse resultado) {
		// On success the cache is rewritten, so later resumes can show this data without a
		// request.
		if(resultado.success){			
			SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferencias.edit(); 

			String nombreUsuario = resultado.fullName.toLowerCase();
		    nombreUsuario = PasswordUtils.capitalize(nombreUsuario, null);
		    // Both start empty; if balanceList has no entry of a matching type, the screen shows
		    // an empty value while the stored preference keeps its previous value.
		    String puntos = "";
			String numeroVisitas = "";

			editor.putString("nombre", nombreUsuario);										
			editor.putString("tarjeta",resultado.cardNumber);
			editor.putString("city",resultado.city);
			editor.putString("state",resultado.state);
			editor.putString("level_id",resultado.levelId);
					   
		    // Each balance entry is matched by balanceTypeId against two resource strings: the
		    // points type fills puntos, the visits type fills numero_visitas, and other types are
		    // ignored.
		    for (short i=0;i<resultado.balanceList.size();i++) {
		    	if (resultado.balanceList.get(i).balanceTypeId.equals(getString(R.string.id_transaccion_cc_puntos))) {
		    		puntos = resultado.balanceList.get(i).pointsRemaining;
		    		editor.putString("puntos", puntos);
				}else if(resultado.balanceList.get(i).balanceTypeId.equals(getString(R.string.id_transaccion_cc_num_visitas))){
					 numeroVisitas = resultado.balanceList.get(i).pointsRemaining;
				    editor.putString("numero_visitas", numeroVisitas);
				}
            }

            // commit writes synchronously, so the preferences are updated before the screen
            // refreshes and the next request starts.
            editor.commit();

		    mostrarInformacion(nombreUsuario,puntos,numeroVisitas,resultado.city,resultado.state,resultado.levelId);
			obtenerTransaccionesClubCinepolis(resultado.userSessionId);
						
		}else{					
			progress.setVisibility(View.GONE);
			// For response codes -1 and 3 the service's own errorDescription is shown; any other
			// failure code gets the generic "service unavailable" text.
			if(resultado.responseCode != -1 && resultado.responseCode !=3){
				 mensajeSimple(getString(R.string.servicio_no_disponible_intenta_nuevamente), getString(R.string._alerta_));
			}else{
				mensajeSimple(resultado.errorDescription, getString(R.string._alerta_));
			}
			// After a failure the menu is hidden and the fragment is left via the activity's back
			// handling.
			MainActivity activity = (MainActivity) getActivity();
			activity.menu.showMenu(false);
			((MainActivity) getActivity()).onBackPressed();
		}
	}
	
	private void obtenerTransaccionesClubCinepolis(String sessionId){
		this.getTransactionsTask = new GetMemberTransactionListTask();
 		this.getTransactionsTask.delegado = this;
 		this.getTransactionsTask.idPais = idPais;
 		this.getTransactionsTask.urlServicio = obtenerRutaLoyalty(idPais);
 		this.getTransactionsTask.userSessionId = sessionId;
 		
 		// The context is set on a static field of the task class, so it is shared by all
 		// GetMemberTransactionListTask instances.
 		GetMemberTransactionListTask.context = (Context)getActivity();
		this.getTransactionsTask.execute();
	}
	
	@Override
	public void AlObtenerTransaccionesClubCinepolis(GetMemberTransactionListResponse resultado) {
		// Keeps the full unfiltered list; only the filtered copy reaches the adapter.
		transacciones=resultado.transactions;
		progress.setVisibility(View.GONE);
		if (getView() != null) {
			TextView empty = (TextView) getView().findViewById(android.R.id.empty);
			empty.setVisibility(View.GONE);
		}
		if(resultado.success){
			SharedPreferences sharedPreferencesCinecash = activity.getSharedPreferences("cinecash", Context.MODE_PRIVATE);
			if (resultado.transactions != null) {

				ArrayList<TransaccionClubCinepolis> transaccionesShow = new ArrayList<>();


				// Only entries whose balance type id parses to 2 are listed; for ids "1","2","2"
				// two rows are shown.
				if(transacciones.size() > 0){
					for(int i=0; i < transacciones.size(); i++){
						if(Integer.parseInt(transacciones.get(i).getTransactionMembershipBalance_balanceType_id()) == 2){
							transaccionesShow.add(transacciones.get(i));
						}
					}
				}

				mostrarTransacciones(transaccionesShow);
			}

			((MainActivity) getActivity()).actualizaMenuPerfil();
		}else{
			mensajeSimple(getString(R.string.no_hubo_respuesta_servicio_internet), getString(R.string._alerta_));
			MainActivity activity = (MainActivity) getActivity();
			activity.menu.showMenu(false);
			((MainActivity) getActivity()).onBackPressed();
		}


		// Runs after both the success and the failure branch.
		api.getEmail(numeroTarjeta);
	}
	
	/**
	 * Fills the header views; numeroTarjeta comes from the field rather than a parameter, so it
	 * must be set before this is called.
	 */
	private void mostrarInformacion(String nombreUsuario,String puntos,String numVisitas, String ciudad,String estado,String levelId){
		viewNombre.setText(nombreUsuario);
		viewPuntos.setText(puntos + " pts.");
		viewTarjeta.setText(numeroTarjeta);


		mTipoSocio.setText(getTipoSocio(levelId));
		mPuntosClub.setText(puntos);
		mCantidadVisitas.setText(numVisitas);

		// The separator alone is two characters, so the check passes only when city or state is
		// non-empty; with both empty the previous text stays.
		String ubicacion = ciudad + ", " + estado;
		if (ubicacion.length()>2){
			viewCiudad.setText(ubicacion);
		}
	}

	/**
	 * Maps level "4" and "5" to the higher tiers; any other value, including the empty default
	 * from preferences, gives "Nivel Fan".
	 */
	private String getTipoSocio(String levelId){
		switch(levelId){
			case "4":
				return "Nivel Fanático";
			case "5":
				return "Nivel Súper Fanático";
			default:
				return "Nivel Fan";
		}

	}
	
	/**
	 * A new adapter replaces the old one each time, so the list shows only the latest result.
	 */
	private void mostrarTransacciones(ArrayList<TransaccionClubCinepolis> transacciones){
 		adapter = new TransaccionAdapter(getActivity(), R.layout.item_transaccion, 
 													transacciones,null);
 		listaTransacciones.setAdapter(adapter);
 	}
	

	/**
	 * Country 1 picks the secure or plain Mexico URL depending on CipherAES.isChannelSave; ids 2–6
	 * and 9 have fixed URLs; any other id returns an empty string.
	 */
	private String obtenerRutaLoyalty(int idPais){		
		String rutaServicio = "";	
		switch (idPais) {
		case 1:
			CipherAES cipherAES = new CipherAES();
			boolean PrefChannelSave = cipherAES.isChannelSave(getActivity());
			if (PrefChannelSave)
				rutaServicio = getString(R.string.loyalty_mexico_secure);
			else
				rutaServicio = getString(R.string.loyalty_mexico);
			break;
		case 2:
			rutaServicio = getString(R.string.loyalty_guatemala);
			break;
		case 3:
			rutaServicio = getString(R.string.loyalty_costarica);
			break;
		case 4:
			rutaServicio = getString(R.string.loyalty_panama);
			break;
		case 5:
			rutaServicio = getString(R.string.loyalty_salavador);
			break;
		case 6:
			rutaServicio = getString(R.string.loyalty_honduras);
			break;
		case 9:
			rutaServicio = getString(R.string.loyalty_colombia);
			break;
		default:
			rutaServicio = "";
			break;
		}
		
		return rutaServicio;
	}
	
	@Override
	public void onPause() {
		// Cancels and drops both tasks; onResume starts new ones when the fragment comes back.
		detenerTareasAsincronas();
		super.onPause();
	}
	
	private void detenerTareasAsincronas(){
		if(validateMemberTask != null){
			validateMemberTask.cancel(true);
			validateMemberTask=null;
		}	
		if(getTransactionsTask != null){
			getTransactionsTask.cancel(true);
			getTransactionsTask=null;
		}
	}
	
	@Override
	public void onBackPressed() {
	
	}

	/**
	 * Muestra una alerta con el mensaje pasado por parametro.
	 * */
	protected void mensajeSimple(String mensaje, String titulo){

		// The dialog cannot be dismissed by back or outside touch; its single accept button only
		// closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(mensaje).setTitle(titulo);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public void onUpdateCard(ResponseUpdateCard response,String message){
		// Status codes 600 or 611 hide the CineCash activation block; a null response or any other
		// code leaves it visible.
		super.onUpdateCard(response,message);
		if( response != null && (response.getStatusCode() == 600 || response.getStatusCode() == 611)){
			layoutActivarCinecash.setVisibility(View.GONE);
		}

	}



}
