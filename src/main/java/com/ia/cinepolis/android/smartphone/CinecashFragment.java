/*
 * Shows the user's wallet balance and transaction history, split across three tabs. onCreateView
 * first reads the stored token, email and name from preferences. It then wires the views and tabs,
 * attaches the recharge button listener and asks the inherited api object for wallet details. The
 * answer arrives later in onWalletDetails, which formats the credits, fills the RecyclerView and
 * installs a tab listener. That listener refilters the saved transaction list by tab index. The
 * recharge button checks connectivity through the host MainActivity before navigating to the
 * payment fragment.
 */
package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.ia.cinepolis.android.smartphone.adapters.TransactionsAdapter;
import com.ia.cinepolis.android.smartphone.adapters.decorators.ItemDecoratorCinecashTransactions;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseWalletDetails;
import com.ia.cinepolis.android.smartphone.base.BaseFragment;
import com.ia.cinepolis.android.smartphone.contracts.CinepolisContracts;
import com.ia.cinepolis.android.smartphone.data.Transfer;
import com.ia.cinepolis.android.smartphone.utils.GoogleAnalytics;
import com.ia.cinepolis.android.smartphone.utils.StringFormatUtils;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.widgets.CinepolisTextView;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CinecashFragment extends BaseFragment {
	private static final String TAG = CinecashFragment.class.getSimpleName();
    private static final String EXTRA_VALIDAR_REINGRESO = "extra.validarReingreso";
    /**
     * Captured in onCreate; the recharge listener checks it for null before casting the referent
     * to MainActivity.
     */
    private WeakReference<Activity> activity;
    private TabHost mTabHost;
    private com.ia.cinepolis.android.smartphone.compras.CipherAES cripto = new com.ia.cinepolis.android.smartphone.compras.CipherAES();
    private Button mSaldo;
    private String tkn;
    private String tknType;
    private CinepolisTextView mCreditos;
    private ProgressBar mListProgress;
    private CinepolisTextView mNombre;
    private CinepolisTextView mEmptyMessage;
    protected RespuestaCinecash.DatosUsuario usuario;
    protected ArrayList<Transfer> total;
    /**
     * Index of the tab currently shown, using the same numbering getIdTab returns (0 movimientos,
     * 1 compras, 2 recargas).
     */
    private int mLastTabPressed;
    private RecyclerView mRecylerTransactions;
    private TransactionsAdapter mTransactionsAdapter;
    private ArrayList<ResponseWalletDetails.Transaction> mTransactions;
    private String mCredits;
	private String mCorreo;
	/**
	 * Static, so its value is shared by every instance of this fragment; each onCreate resets it
	 * to false.
	 */
	private static boolean intentaRegistro;
	/**
	 * Stores the flag in the arguments Bundle so it survives fragment recreation; onCreate reads
	 * it back.
	 */
	public static CinecashFragment newInstance(boolean validarReingreso) {
    	CinecashFragment cinecashFragment = new CinecashFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_VALIDAR_REINGRESO, validarReingreso);
        cinecashFragment.setArguments(bundle);
        return cinecashFragment;
    }

    /**
     * Stays true unless onCreate finds arguments carrying a different value.
     */
    public boolean isValidarReingreso = true;
    private String mStoredName;	

    public CinecashFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also yields true, matching the field's default.
            isValidarReingreso = getArguments().getBoolean(EXTRA_VALIDAR_REINGRESO, true);
        }
        intentaRegistro = false;
        // Held weakly so the fragment does not keep a destroyed activity reachable.
        activity = new WeakReference<Activity>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_cinecash, container, false);
        // Order matters: configUI must assign mSaldo before setListeners uses it, and mNombre must
        // exist before the stored name is set below. The details request goes out last because its
        // callback touches these views.
        loadPreferences();
        configUI(view);
        setListeners();
        loadPurchases();
        mNombre.setText(mStoredName);
        GoogleAnalytics.CambiaPantalla(getActivity(), "CineCash");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Muestra un dialog informativo
     */
    public void mensajeSimple(int mensaje, int titulo) {
        // Resolves both string resources through the activity, so the activity must still be
        // referenced when this is called.
        mensajeSimple(activity.get().getString(mensaje),
                activity.get().getString(titulo));
    }

    protected void mensajeSimple(String mensaje, String titulo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.get());
        builder.setMessage(mensaje).setTitle(titulo);
        builder.setCancelable(false);
        // The click handler is empty; the dialog closes on its own when the button is pressed,
        // while setCancelable(false) only blocks back and outside touches.
        builder.setPositiveButton(R.string.aceptar,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Wraps the response under key "respuesta"; what = 1 lets a handler tell this general error
     * apart from the login error built below with what = 2.
     */
    public Message ObtenerMensajeError(RespuestaCinecash respuesta) {
        Message mensaje = new Message();
        Bundle datos = new Bundle();
        datos.putSerializable("respuesta", respuesta);
        mensaje.setData(datos);
        mensaje.what = 1;

        return mensaje;
    }

    public Message ObtenerMensajeErrorLogin(RespuestaCinecash respuesta) {
        Message mensaje = new Message();
        Bundle datos = new Bundle();
        datos.putSerializable("respuesta", respuesta);
        mensaje.setData(datos);
        mensaje.what = 2;

        return mensaje;
    }

    /**
     * configura parametros iniciales de UI
     */
    private void configUI(View view) {
        mRecylerTransactions = (RecyclerView) view.findViewById(R.id.recycler_transaction);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecylerTransactions.setLayoutManager(mLayoutManager);
        mListProgress = (ProgressBar) view.findViewById(R.id.loading_cincecash);
        mNombre = (CinepolisTextView) view.findViewById(R.id.nombre);
        mEmptyMessage = (CinepolisTextView) view.findViewById(R.id.empty_wallet_transactions);
        mCreditos = (CinepolisTextView) view.findViewById(R.id.creditos);
        mSaldo = (Button) view.findViewById(R.id.recarga_saldo);
        mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        configTabs();
    }
    /**
     * tabs
     */
    private void configTabs() {
		// setup() must run before addTab when the TabHost comes from findViewById rather than a
		// TabActivity.
		mTabHost.setup();
		// The order of these three addTab calls defines tab indices 0, 1 and 2, which getIdTab
		// maps back from the labels.
		mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.movimientos))
				.setIndicator(getString(R.string.movimientos))
				.setContent(R.id.tab1));
		mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.compras))
				.setIndicator(getString(R.string.compras))
				.setContent(R.id.tab2));
                mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.recargas))
                .setIndicator(getString(R.string.recargas))
                .setContent(R.id.tab3));

		Typeface fontExt = null;
		
		// For each tab title, sets 10sp white text and a Roboto font chosen by whether the current
		// typeface is bold.
		for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
			TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			tv.setTextColor(getActivity().getResources().getColor(R.color.blanco));
			if (tv.getTypeface() != null && tv.getTypeface().getStyle() == Typeface.BOLD)
			    fontExt = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
			else
			    fontExt = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
			if(fontExt != null)
			    tv.setTypeface(fontExt);
		}
	}

    /**
     * carga datos desde preferencias
     */
    private void loadPreferences() {
        tkn = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_TOKEN);
        tknType = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_TOKEN_TYPE);
        mCorreo = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_EMAIL);
        mStoredName = getPreferencesCinecash().getString(CinepolisContracts.CINECASH_NAME);
    }
    
    /**
     * Asigna los listeners para los eventos de diferentes vistas
     */
    private void setListeners() {
    	
    	// Recharge flow: with no connection it shows an alert; otherwise it sets the club flag,
    	// swaps in the payment fragment and logs an analytics event.
    	mSaldo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (activity.get() != null) {
                    // The cast assumes the host activity is a MainActivity.
                    if (!((MainActivity) activity.get()).checaConexion()) {
                        mensajeSimple(R.string.mensaje_no_internet_si_base_datos, R.string._alerta_);
                    }
                    else {
                    	getPreferencesCinepolis().saveValue(CinepolisContracts.CINEPOLIS_CINECLUB, true);
                        ((MainActivity) activity.get()).onFragmentInteraction(new CineCashFormaPagoFragment(),
                                R.string.cinecash,
                                false, 
                                false,
                                false,
                                0,
                                false);
                        GoogleAnalytics.RegistraEvento(getActivity(), "CineCash", "Recarga", "");
                    }
                }
            }
        });
    }

    
	public void loadPurchases()
    {
		// The result arrives asynchronously through the onWalletDetails override below.
		api.getWalletDetails(true);
	}
	
	@Override
    public void onWalletDetails(ResponseWalletDetails response, String status) {
		// The spinner is hidden on both branches, whether or not a response arrived.
		mListProgress.setVisibility(View.GONE);
	    if(response != null ) {
            // Stored in mCredits as the full formatted sentence, not just the number.
            mCredits = fixCredits(response.getCredits());
	        mCreditos.setText(mCredits);
            if(getContext() != null) initializateRecyclerTransactions(response.getTransactions());
            // Resetting to 0 matches the first tab shown, so only a switch to a different tab
            // triggers filtering.
            mLastTabPressed = 0;
            mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabLabel) {
                    int idTab = getIdTab(tabLabel);
                    // Selecting the already-active tab is ignored.
                    if(idTab != mLastTabPressed){
                        mLastTabPressed = idTab;
                        // Filters the full mTransactions list by tab id, then toggles the empty
                        // message from the adapter's resulting item count.
                        mTransactionsAdapter.filterRecylerData(mTransactions, idTab);
                        Log.e(TAG, "walletDetails");
                        if(mTransactionsAdapter.getItemCount() == 0){
                            showEmptyMessage();
                        }else{
                            hideEmptyMessage();
                        }
                    }
                }
            });
        }else{
            mListProgress.setVisibility(View.GONE);
            // A null response is handed to the base class together with the status.
            super.onWalletDetails(response, status);
        }
	    // Valida vinculación de TCC.
	    if(!getPreferencesCinecash().getBoolean(CinepolisContracts.VINCULATED_CINECASH_WITH_TCC)){
	        validateTCCCards();
        }
    }

    /**
     * Normalizes the separator and reduces the value to an integer string. It then formats that
     * number with US grouping, so 1234 becomes "1,234", and inserts the result into the credits
     * template. Integer.valueOf throws NumberFormatException if the reduced string is not a valid
     * integer.
     */
    private String fixCredits(String credits){
        String fixedCredits = StringFormatUtils.fixDecimalSeparator(credits);
        fixedCredits = StringFormatUtils.getIntegerFromFloatStringValue(fixedCredits);
        String numberWithDecimalSeparator = NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(fixedCredits));
        return String.format(getString(R.string.cinecash_total_creditos), numberWithDecimalSeparator);
    }

    private void initializateRecyclerTransactions(ArrayList<ResponseWalletDetails.Transaction> transactions){
        // Kept as the unfiltered source list; the tab listener always filters from it, not from
        // the adapter's current contents.
        mTransactions = transactions;
        mRecylerTransactions.addItemDecoration(new ItemDecoratorCinecashTransactions(getResources().getDrawable(R.drawable.line_cineacash_item_divider)));
        mTransactionsAdapter = new TransactionsAdapter(transactions, getContext());
        mRecylerTransactions.setAdapter(mTransactionsAdapter);
        // An empty list shows the message at once; a null list does not, and a non-empty list
        // leaves the recycler visible.
        if(transactions != null && transactions.size() == 0){
            showEmptyMessage();
        }
    }

    private void showEmptyMessage(){
        mRecylerTransactions.setVisibility(View.GONE);
        mEmptyMessage.setVisibility(View.VISIBLE);
    }

    private void hideEmptyMessage(){
        mRecylerTransactions.setVisibility(View.VISIBLE);
        mEmptyMessage.setVisibility(View.GONE);
    }

    /**
     * Compares case-insensitively against the localized labels; an unknown label yields -1. The
     * checks are independent ifs, so if two resource strings were equal, the last match would win.
     */
    private int getIdTab(String labeTab){
        int id = -1;
        if(labeTab.toLowerCase().equals(getString(R.string.compras).toLowerCase())) id = 1;
        if(labeTab.toLowerCase().equals(getString(R.string.movimientos).toLowerCase())) id = 0;
        if(labeTab.toLowerCase().equals(getString(R.string.recargas).toLowerCase())) id = 2;
        return id;
    }
}
