/*
 * Profile-menu screen. Each time it resumes, it binds its views, draws the profile from two
 * preference files and fills the saved-purchases list. When a card number is stored, it also
 * starts a two-step loyalty lookup. recargaInformacionClub starts ValidateMemberTask with this
 * fragment as delegate. AlValidarClubCinepolis then stores name, card, city, state and points, and
 * chains GetMemberTransactionListTask. AlObtenerTransaccionesClubCinepolis keeps the transactions
 * and redraws through actualizaMenuPerfil. View fields are assigned only in onResume, so every
 * drawing method depends on onResume having run first.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.compras.AdapterMisCompras;
import com.ia.cinepolis.android.smartphone.compras.FragmentMisComprasDetalle;
import com.ia.cinepolis.android.smartphone.data.TransaccionClubCinepolis;
import com.ia.cinepolis.android.smartphone.servicios.vista.RespuestasVista;
import com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice.GetMemberTransactionListTask;
import com.ia.cinepolis.android.smartphone.servicios.vista.loyaltyservice.ValidateMemberTask;
import com.ia.cinepolis.android.smartphone.utils.PasswordUtils;
import com.ia.cinepolis.android.smartphone.utils.RandomString;
import com.ia.cinepolis.android.smartphone.utils.Utils;
import com.ia.cinepolis.android.smartphone.utils.mensajeSimpleShow;
import com.ia.cinepolis.android.smartphone.vo.Orden;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.GetMemberTransactionListResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.ValidateMemberResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Fragmento de información del perfil en el menú principal
 */
public class MenuPerfilFragment extends Fragment implements RespuestasVista.LoyaltyService {
	private Button btnVerTransacciones;
	private TextView viewCreditos;
	private TextView viewPuntos;
	private LinearLayout area_boletos,area_movimientos;
	private RelativeLayout area_registro;
	private ImageView logoCinecash;
	private SharedPreferences pref_cinecash;
	private SharedPreferences pref_cinepolis;
	private ArrayList<Orden> compras;
	private ListView listaCompras;
	private TextView txtMensajeNoCompras;
	private TextView tv_nombre;
	private TextView tv_ciudad;
	
	//-----------------------------------------------------
	private ValidateMemberTask validateMemberTask;
	/**
	 * Tracks the in-flight transaction request so cancelarTareasLoyalty can stop it; it is reset
	 * to null after cancelling.
	 */
	private GetMemberTransactionListTask getMemberTransactionListTask;
	private LinearLayout movimientos;
	/**
	 * Last successful transaction list. It stays null until the second lookup succeeds, and until
	 * then actualizaMenuPerfil draws no movement rows.
	 */
	private ArrayList<TransaccionClubCinepolis> transactions;
	
	//-----------------------------------------------------
	public SharedPreferences.OnSharedPreferenceChangeListener mListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		
		// Only logs the change; nothing is redrawn from here, even though onResume registers this
		// listener on both preference files.
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
										final String key) {
			Log.d("debug", "A preference has been changed");
			
		}
	};
	
	//-----------------------------------------------------
	public MenuPerfilFragment() {
		// Required empty public constructor
	}
	
	
	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment MenuPerfilFragment.
	 */
	public static MenuPerfilFragment newInstance() {
		// An empty Bundle is attached, so getArguments returns non-null in onCreate.
		MenuPerfilFragment fragment = new MenuPerfilFragment();
		final Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			
		}
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
							final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View vista = inflater.inflate(
			R.layout.fragment_menu_perfil, container, false);
		return vista;
	}
	
	@Override
	public void onResume() {
		// Preferences and views are looked up here rather than in onCreateView, so each resume
		// rebinds every view field before any drawing method runs.
		pref_cinecash = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		pref_cinepolis = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		pref_cinecash.registerOnSharedPreferenceChangeListener(mListener);
		pref_cinepolis.registerOnSharedPreferenceChangeListener(mListener);
		btnVerTransacciones = (Button) getView().findViewById(R.id.btn_ver_transacciones);
		
		viewCreditos = (TextView) getView().findViewById(R.id.creditos);
		viewPuntos = (TextView) getView().findViewById(R.id.puntos);
		area_registro = (RelativeLayout) getView().findViewById(R.id.area_registro);
		area_movimientos = (LinearLayout) getView().findViewById(R.id.area_movimientos);
		area_boletos = (LinearLayout) getView().findViewById(R.id.area_boletos);
		logoCinecash = (ImageView) getView().findViewById(R.id.logo_cinecash);
		movimientos = (LinearLayout) getView().findViewById(R.id.movimientos);
		listaCompras = (ListView) getView().findViewById(R.id.lista_compras);
		txtMensajeNoCompras = (TextView) getView().findViewById(R.id.txt_mensaje_no_compras);
		viewCreditos.setTypeface(MainActivity.robotoBold);
		viewPuntos.setTypeface(MainActivity.robotoBold);
		tv_nombre = (TextView) getView().findViewById(R.id.nombre);
		tv_nombre.setTypeface(MainActivity.robotoBold);
		tv_ciudad = (TextView) getView().findViewById(R.id.ciudad);
		tv_ciudad.setTypeface(MainActivity.robotoBold);
		
		/*
		* Si existe el numero de tarjeta
		* Recarga informacion tarjeta
		* */
		String strtarjeta = pref_cinepolis.getString("tarjeta", null);
		// The network lookup starts only when a card number is stored. Either way,
		// actualizaMenuPerfil draws immediately from the stored values, before the asynchronous
		// responses arrive.
		if(strtarjeta!=null){
			recargaInformacionClub(strtarjeta);
		}
		actualizaMenuPerfil();
		actualizarMisCompras();
		btnVerTransacciones.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Without a connection an alert is shown and nothing opens; otherwise the activity
				// switches to MiClubCinepolisFragment.
				if (!((MainActivity) getActivity()).checaConexion()) {
					mensajeSimple(R.string.mensaje_no_internet_si_base_datos,
						R.string._alerta_);
					return;
				}else {
					((MainActivity) getActivity()).onFragmentInteraction(
						MiClubCinepolisFragment.newInstance( false , null),
						R.string.clubcinepolis,
						true,
						true,
						true,
						0,
						true);
				}
			}
		});
		
		super.onResume();
	}
	

	
	/*
	 * Consulta la tarjeta: la valida y después obtiene sus transacciones
	 * */
	public void recargaInformacionClub(String numeroTarjeta){
		Log.d("MenuPerfilFragmnet", "On Recarga Informacion");
		// Any earlier validation or transaction request is cancelled first, so the task fields
		// always refer to the newest lookup chain.
		cancelarTareasLoyalty();
		
		SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		
		validateMemberTask = new ValidateMemberTask();
		new com.ia.cinepolis.android.smartphone.compras.CipherAES();
		validateMemberTask.setContext(getActivity());
		validateMemberTask.delegado = this;
		// The country defaults to 1 when none is stored; it selects the service URL through
		// obtenerRutaLoyalty.
		validateMemberTask.idPais = preferencias.getInt("pais", 1);
		validateMemberTask.urlServicio = obtenerRutaLoyalty(validateMemberTask.idPais);
		// Each lookup gets a fresh 32-character random session id in upper case. The transaction
		// request later uses the userSessionId returned in the validation response.
		validateMemberTask.userSessionId = new RandomString( 32 ).nextString().toUpperCase();
		
		// Client id and name come from different string resources depending on Utils.isBlackBerry.
		if(Utils.isBlackBerry()){
			validateMemberTask.OptionalClientId = getString(R.string.optionalClientIdBB);
			validateMemberTask.OptionalClientName = getString(R.string.optionalClientNameBB);
		} else {
			validateMemberTask.OptionalClientId = getString(R.string.optionalClientId);
			validateMemberTask.OptionalClientName = getString(R.string.optionalClientName);
		}
		
		validateMemberTask.execute(numeroTarjeta);
	}
	
	private void cancelarTareasLoyalty() {
		if(validateMemberTask !=null){
			validateMemberTask.cancel(true);
			validateMemberTask = null;
		}
		if(getMemberTransactionListTask !=null){
			getMemberTransactionListTask.cancel(true);
			getMemberTransactionListTask = null;
		}
	}
	
	/**
	 * Maps a country id to its loyalty service URL. Any id without a case (for example 5, 7 or 8)
	 * returns the empty string, which is passed on as the URL.
	 */
	private String obtenerRutaLoyalty(int idPais) {
		String ruta = "";
		switch (idPais) {
			case 1: // MX
				com.ia.cinepolis.android.smartphone.compras.CipherAES aesCipher = new com.ia.cinepolis.android.smartphone.compras.CipherAES();
				// For country 1, isChannelSave picks between the secure and the plain URL
				// resource.
				boolean channelOption = aesCipher.isChannelSave( getActivity() );
				ruta = channelOption ? getString( R.string.loyalty_mexico_secure ) : getString( R.string.loyalty_mexico );
				break;
			case 2: // GT
				ruta = getString(R.string.loyalty_guatemala);
				break;
			case 3: // CR
				ruta = getString(R.string.loyalty_costarica);
				break;
			case 4: // PA
				ruta = getString(R.string.loyalty_panama);
				break;
			case 6: // HN
				ruta = getString(R.string.loyalty_honduras);
				break;
			case 9: // CO
				ruta = getString(R.string.loyalty_colombia);
				break;
		}
		return ruta;
	}
	
	@Override
	public void AlValidarClubCinepolis(ValidateMemberResponse resultado) {
		// On success the profile fields are written and committed before the transaction request
		// starts. On failure, only response codes -1 and 3 produce an alert; other failures change
		// nothing.
		SharedPreferences preferencias = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferencias.edit();
		if (resultado.success) {
			editor.putString("nombre", PasswordUtils.capitalize(resultado.fullName.toLowerCase(), null));
			editor.putString("tarjeta", resultado.cardNumber);
			editor.putString("city", resultado.city);
			editor.putString("state", resultado.state);
			
			// The first balance entry whose balanceTypeId equals the points-type string supplies
			// "puntos". If none match, the previously stored points value is left untouched.
			for(short i=0;i<resultado.balanceList.size();i++){
				if(resultado.balanceList.get(i).balanceTypeId.equals(getString(R.string.id_transaccion_cc_puntos))){
					editor.putString("puntos", resultado.balanceList.get(i).pointsRemaining);
					break;
				}
			}
			
			// commit writes synchronously, so the stored card and points are in place before the
			// chained request and any later redraw read them.
			editor.commit();
			obtenerTransaccionesClubCinepolis(resultado.userSessionId, preferencias.getInt("pais", 1));
		} else {
			if(resultado.responseCode==-1 || resultado.responseCode==3){
				new mensajeSimpleShow(
						getActivity(), getString(R.string._alerta_), resultado.errorDescription);
			}
			
		}
	}
	private void obtenerTransaccionesClubCinepolis(String userSessionId, int idPais) {
		// context is assigned through the class name, so it is static and shared by every
		// GetMemberTransactionListTask instance.
		getMemberTransactionListTask = new GetMemberTransactionListTask();
		getMemberTransactionListTask.delegado = this;
		GetMemberTransactionListTask.context = getActivity();
		getMemberTransactionListTask.idPais = idPais;
		getMemberTransactionListTask.urlServicio = obtenerRutaLoyalty(idPais);
		getMemberTransactionListTask.userSessionId = userSessionId;
		getMemberTransactionListTask.execute();
	}
	
	@Override
	public void AlObtenerTransaccionesClubCinepolis(GetMemberTransactionListResponse resultado) {
		// A failed transaction response is ignored, so the previous list, if any, keeps being
		// shown.
		if (resultado.success) {
		transactions = resultado.transactions;
		getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		actualizaMenuPerfil();
		}
	}
	
	@Override
	public void onDestroy() {
		Log.d("MenuPerfilFragmnet", "On destroy");
		// Cancels pending loyalty tasks so they are not left running after the fragment is
		// destroyed.
		cancelarTareasLoyalty();
		super.onDestroy();
	}
	
	/**
	 * Redraws the whole profile panel from both preference files and the transactions field. It
	 * can be called repeatedly: from onResume, after the transaction response, and from handler
	 * message 0.
	 */
	public void actualizaMenuPerfil() {
		pref_cinecash = getActivity().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
		pref_cinepolis = getActivity().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		String strpuntos = pref_cinepolis.getString("puntos", "");
		// The country defaults to 0 here, not 1 as elsewhere. With no stored country, the switch
		// below falls to default and leaves visibility as the name logic set it.
		int pais = pref_cinepolis.getInt("pais", 0);
		String cinecash_creditos = pref_cinecash.getString("cinecash_balance_amount", "");
		String nombrecinecash = pref_cinecash.getString("cinecash_nombre", null);
		String cinepolisID = pref_cinecash.getString("cinecash_correo", null);
		String nombreclubcine = pref_cinepolis.getString("nombre", null);
		String strtarjeta = pref_cinepolis.getString("tarjeta", null);
		
		// A stored card number shows the movements area and hides the registration area; no card
		// does the reverse.
		if (strtarjeta != null) {
			area_registro.setVisibility(View.GONE);
			area_movimientos.setVisibility(View.VISIBLE);
		} else {
			
			
			area_registro.setVisibility(View.VISIBLE);
			area_movimientos.setVisibility(View.GONE);
			
		}
		viewCreditos.setText(cinecash_creditos);
		// Points default to the empty string, so no value is shown until validation has stored
		// one.
		viewPuntos.setText(strpuntos+"");
		
		String ciudad = pref_cinepolis.getString("city", null);
		String strstate = pref_cinepolis.getString("state", null);
		// City and state are joined with a comma: city "Leon" with state "Gto" gives "Leon, Gto";
		// city alone gives "Leon, "; neither gives "".
		if (ciudad == null) {
			ciudad = "";
		} else {
			ciudad += ", ";
		}
		if (strstate == null) {
			strstate = "";
		}
		String strCity = ciudad + strstate;
		if (strCity.trim().length() == 1) {
		}
		
		// There are three outcomes. A club name without a wallet name shows a welcome plus the
		// club name. With neither, it shows a welcome plus a sign-in prompt. Whenever a wallet
		// name exists, the logo, credits, wallet name and e-mail are shown, whether or not a club
		// name exists.
		if (nombreclubcine != null && nombrecinecash==null) {
			logoCinecash.setVisibility(View.GONE);
			tv_nombre.setText(R.string.bienvenido);
			tv_ciudad.setText(nombreclubcine);
		} else {
			if(nombrecinecash==null){
				logoCinecash.setVisibility(View.GONE);
				tv_nombre.setText(R.string.bienvenido);
				tv_ciudad.setText(R.string.accede_con_tu_cin_polisid);	
			}else{
				logoCinecash.setVisibility(View.VISIBLE);
				viewCreditos.setVisibility(View.VISIBLE);
				tv_nombre.setText(nombrecinecash);
				tv_ciudad.setText(cinepolisID);
			}
		}
		
		// The country overrides the visibility set above. Countries 2 to 5 always hide the logo
		// and credits; country 1 shows them only with a wallet name. Countries 1 to 5 show the
		// tickets area.
		switch (pais) {
			case 2:
			case 3:
			case 4:
			case 5:
				logoCinecash.setVisibility(View.GONE);
				viewCreditos.setVisibility(View.GONE);
				area_boletos.setVisibility(View.VISIBLE);
				break;
			case 1:
				area_boletos.setVisibility(View.VISIBLE);
				if(nombrecinecash!=null){
					logoCinecash.setVisibility(View.VISIBLE);
					viewCreditos.setVisibility(View.VISIBLE);
				}else{
					logoCinecash.setVisibility(View.GONE);
					viewCreditos.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
		
		//--Movimientos---
		if (transactions != null) {
			// Only transactions whose balance-type id parses to 2 are listed. A non-numeric id
			// makes Integer.parseInt throw NumberFormatException.
			ArrayList<TransaccionClubCinepolis> transaccionesShow = new ArrayList<TransaccionClubCinepolis>();  
			if(transactions.size()>0){
				for(int i=0;i<transactions.size();i++){
					if(Integer.parseInt(transactions.get(i).getTransactionMembershipBalance_balanceType_id())==2){
						transaccionesShow.add(transactions.get(i));
					}
				}
			}
			
			ArrayList<TransaccionClubCinepolis> lastTransfers = transaccionesShow;
			if (getActivity() != null) {
				LayoutInflater inflater = getActivity().getLayoutInflater();
				// Old rows are removed before re-adding, so repeated redraws do not duplicate
				// movements.
				movimientos.removeAllViews();
				

				
				if (lastTransfers != null) {
					for (int i = 0; i < lastTransfers.size(); i++) {
						TransaccionClubCinepolis transfer = lastTransfers.get(i);
						RelativeLayout transaccionView = (RelativeLayout) inflater.inflate(R.layout.item_transaccion_perfil, null);
						
						TextView view = (TextView) transaccionView.findViewById(R.id.complejo);
						view.setTypeface(MainActivity.robotoRegular);
						view.setText(transfer.getComplex_name());
						
						TextView view1 = (TextView) transaccionView.findViewById(R.id.fecha);
						view1.setTypeface(MainActivity.robotoRegular);
						view1.setText(obtieneFecha(transfer.getTransaction_dateTime()));
						
						TextView view2 = (TextView) transaccionView.findViewById(R.id.puntos);
						view2.setTypeface(MainActivity.robotoRegular);
						// When nothing was earned, the redeemed points are shown as negative.
						// Earned "0" with redeemed "150" shows "-150.00 pts."; earned "25.5" shows
						// "25.50 pts.". Locale.ENGLISH keeps the dot as the decimal separator.
						double pointsEarned = Double.parseDouble(transfer.getPointsEarned());
						// Sin puntos ganados se muestran los canjeados en negativo
						if(pointsEarned==0d){
							pointsEarned = 0d - Double.parseDouble(transfer.getPointsRedeemed());
						}
						view2.setText(String.format(Locale.ENGLISH, "%.02f pts.", pointsEarned));
						
						
						
						LinearLayout.LayoutParams margenes=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						// setMargins takes pixel values, so these margins do not scale with screen
						// density.
						margenes.setMargins(0, 4, 8, 3);
						
						movimientos.addView(transaccionView, margenes);
						
					}
				}
				
				
				
				SharedPreferences compras = getActivity().getSharedPreferences("comprasGuardadas",
						Context.MODE_PRIVATE);
				String misCompras = compras.getString("misCompras", "");
				if (!misCompras.equals("")) {
				}
				
			}
		}
	}
	
	/**
	 * Reads the saved purchases as a JSON array string and converts each element into an Orden
	 * with Gson. An empty string, or any exception while parsing, shows the no-purchases message
	 * instead of the list.
	 */
	public void actualizarMisCompras() {
		SharedPreferences compras = getActivity().getSharedPreferences("comprasGuardadas",
			Context.MODE_PRIVATE);
		
		String misCompras = compras.getString("misCompras", "");
		if (misCompras.equals("")) {
			mostrarNoCompras();
		} else {
			try {
				JSONArray comprasArray = new JSONArray(misCompras);
				// The compras field is replaced on each call, and the click listener indexes this
				// same list by row position.
				this.compras = new ArrayList<Orden>();
				Gson gson = new Gson();
				for (short i = 0; i < comprasArray.length(); i++) {
					Orden orden = gson.fromJson(comprasArray.get(i).toString(), Orden.class);
					
					this.compras.add(orden);
				}
				AdapterMisCompras adapter = new AdapterMisCompras(getActivity(),
					R.layout.layout_item_mis_compras, this.compras, true);
				listaCompras.setAdapter(adapter);
				listaCompras.setVisibility(View.VISIBLE);
				// The item listener uses compras.get(position), so the adapter must be built from
				// this exact list for positions to match.
				listaCompras.setOnItemClickListener(alSeleccionarItemLista);
				txtMensajeNoCompras.setVisibility(View.GONE);
			} catch (final Exception e) {
				mostrarNoCompras();
			}
		}
	}
	
	private final AdapterView.OnItemClickListener alSeleccionarItemLista = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
			if (getActivity() != null) {
				Fragment detalleCompra = FragmentMisComprasDetalle.newInstance(compras
					.get(position));
				
				((MainActivity) getActivity()).onFragmentInteraction(detalleCompra,
					R.string.mis_boletos, true, true, true, 0, true);
			}
		}
	};
	

	/**
	 * Message code 0 redraws the profile, but only while the fragment has an activity; other codes
	 * are ignored.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if (getActivity() != null) {
				switch (msg.what) {
					case 0:
						actualizaMenuPerfil();
						break;
					default:
						break;
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Expects the string to start with yyyyMMdd and reorders it as dd/MM/yyyy. A string shorter
	 * than 8 characters throws StringIndexOutOfBoundsException.
	 */
	private String obtieneFecha(String transaction_dateTime) {
		String anio = transaction_dateTime.substring(0, 4);
		String mes = transaction_dateTime.substring(4, 6);
		String dia = transaction_dateTime.substring(6, 8);
		return dia + "/" + mes + "/" + anio;
	}


	@Override
	public void onBackPressed() {
	}
	
	/**
	 * Hides the purchases list and shows the empty-state message in its place.
	 */
	private void mostrarNoCompras() {
		listaCompras.setVisibility(View.GONE);
		txtMensajeNoCompras.setVisibility(View.VISIBLE);
	}
	/**
	 * Resolves both resource ids through the activity, then delegates to the String overload.
	 */
	public void mensajeSimple(final int mensaje, final int titulo) {
		mensajeSimple(getActivity().getString(mensaje), getActivity().getString(titulo));
	}

	protected void mensajeSimple(final String mensaje, final String titulo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(mensaje).setTitle(titulo);
		// The dialog cannot be dismissed by back or an outside touch. Only the accept button
		// closes it, and its handler does nothing beyond that.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int id) {

			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	
	
}
