package com.ia.cinepolis.android.smartphone;

import air.Cinepolis.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ia.cinepolis.android.smartphone.data.Ciudades;
import com.ia.cinepolis.android.smartphone.db.dao.AbstractDAO;
import com.ia.cinepolis.android.smartphone.gcm.RegistrationIntentService;
import com.ia.cinepolis.android.smartphone.utils.ConnectionUtils;
import com.ia.cinepolis.android.smartphone.vo.RespuestaCinecash;
import com.ia.cinepolis.android.smartphone.webservice.WebServicesManager;
import com.ia.cinepolis.android.smartphone.widgets.MenuLateral;

import java.lang.ref.WeakReference;

/**
 * Main screen of the billboard: one content area where the sections are shown as fragments, the
 * main menu (MenuPrincipalFragment) sliding in from the start edge and the profile menu
 * (MenuPerfilFragment) from the end edge. Until a city is chosen and its billboard database is
 * on the phone, the content is the city list.
 */
public class MainActivity extends AppCompatActivity {

	/** Title value that shows the application name. */
	public static final int TITULO_INICIO = -1;
	/** Title value that leaves the current title as it is. */
	public static final int TITULO_SIN_CAMBIO = -2;

	public static Typeface robotoBold;
	public static Typeface robotoLight;
	public static Typeface robotoRegular;

	/** Side menus of the running main screen. */
	public static MenuLateral menu;

	/** True while the city list was opened from the complexes screen, to change city. */
	public static boolean carteleraCiudades = false;

	/** Cinecash user data of the signed-in user, once read from the service. */
	public static RespuestaCinecash.DatosUsuario usuario;

	private static WeakReference<MainActivity> instancia;

	public int ciudadSeleccionada = -1;
	public int paisSeleccionado = -1;

	private MenuPrincipalFragment menuPrincipal;
	private MenuPerfilFragment menuPerfil;
	private TextView barraAzul;
	private boolean conBotonMenu = true;
	private WebServicesManager managerCiudades;

	/**
	 * Loads the Roboto faces from the assets once per process.
	 */
	public static void cargarFuentes(Context context) {
		if (robotoBold == null) {
			robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
			robotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
			robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cargarFuentes(this);
		instancia = new WeakReference<MainActivity>(this);
		setContentView(R.layout.activity_main_legacy);

		menu = (MenuLateral) findViewById(R.id.menu_lateral);
		barraAzul = (TextView) findViewById(R.id.barra_azul);
		barraAzul.setTypeface(robotoBold);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		SharedPreferences preferences = getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
		ciudadSeleccionada = preferences.getInt("ciudad_id", -1);
		paisSeleccionado = preferences.getInt("pais", -1);

		FragmentManager fm = getSupportFragmentManager();
		if (savedInstanceState == null) {
			menuPrincipal = MenuPrincipalFragment.newInstance();
			menuPerfil = new MenuPerfilFragment();
			fm.beginTransaction()
					.replace(R.id.menu_principal_container, menuPrincipal)
					.replace(R.id.menu_perfil_container, menuPerfil)
					.commit();
		} else {
			menuPrincipal = (MenuPrincipalFragment) fm.findFragmentById(R.id.menu_principal_container);
			menuPerfil = (MenuPerfilFragment) fm.findFragmentById(R.id.menu_perfil_container);
		}

		startService(new Intent(this, RegistrationIntentService.class));

		if (savedInstanceState == null) {
			if (ciudadSeleccionada == -1 || !AbstractDAO.existeBase(this)) {
				sinBotonMenu();
				cargarCiudades(preferences);
			} else {
				setBarraAzul(paisSeleccionado);
				activarPerfilUsuario();
				openHome();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		instancia = new WeakReference<MainActivity>(this);
		menu = (MenuLateral) findViewById(R.id.menu_lateral);
	}

	@Override
	protected void onPause() {
		// CiudadesFragment leaves the navigation for its onResume while the screen is paused.
		getSharedPreferences("stop_start_conf", Context.MODE_PRIVATE).edit().putBoolean("pausado", true).commit();
		super.onPause();
	}

	/**
	 * The cities come from the service the first time and are kept as JSON under "ciudades";
	 * the city list is shown once they are there.
	 */
	private void cargarCiudades(final SharedPreferences preferences) {
		if (!"[]".equals(preferences.getString("ciudades", "[]"))) {
			muestraCiudadesFragment();
			return;
		}
		managerCiudades = new WebServicesManager();
		managerCiudades.getContentFromWS(getString(R.string.servicio_ciudades), null, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0 && managerCiudades.getDocument() != null) {
					Ciudades[] ciudades = (Ciudades[]) managerCiudades.getDocument();
					preferences.edit().putString("ciudades", new Gson().toJson(ciudades)).commit();
				}
				if (!isFinishing()) {
					muestraCiudadesFragment();
				}
			}
		}, 0, Ciudades[].class);
	}

	/**
	 * Shows a section in the content area.
	 *
	 * @param fragment     the section
	 * @param titulo       string resource of the title; TITULO_INICIO shows the application name
	 *                     and TITULO_SIN_CAMBIO keeps the current title
	 * @param desdeMenu    the section was picked in a side menu, which is closed
	 * @param limpiarPila  the sections opened before are dropped first
	 * @param conMenu      the home button opens the main menu (true) or goes back (false)
	 * @param animacion    enter animation resource, 0 for none
	 * @param agregarAPila the section is kept in the back stack, so back returns to the previous
	 */
	public void onFragmentInteraction(Fragment fragment, int titulo, boolean desdeMenu, boolean limpiarPila,
									  boolean conMenu, int animacion, boolean agregarAPila) {
		if (desdeMenu && menu != null) {
			menu.closeDrawers();
		}
		FragmentManager fm = getSupportFragmentManager();
		if (limpiarPila && fm.getBackStackEntryCount() > 0) {
			fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		FragmentTransaction transaction = fm.beginTransaction();
		if (animacion != 0) {
			transaction.setCustomAnimations(animacion, 0);
		}
		transaction.replace(R.id.main_root_fragment, fragment);
		if (agregarAPila) {
			transaction.addToBackStack(null);
		}
		transaction.commitAllowingStateLoss();

		if (titulo == TITULO_INICIO) {
			setTitle(R.string.app_name);
		} else if (titulo != TITULO_SIN_CAMBIO) {
			setTitle(titulo);
		}
		if (conMenu) {
			conBotonMenu();
		} else {
			sinBotonMenu();
		}
	}

	/**
	 * Opens the billboard home on the running main screen, if there is one.
	 */
	public static void openHomeScreen() {
		MainActivity activity = instancia != null ? instancia.get() : null;
		if (activity != null && !activity.isFinishing()) {
			activity.openHome();
		}
	}

	/**
	 * Drops every open section and shows the billboard home.
	 */
	public void openHome() {
		onFragmentInteraction(MainFragment.newInstance(), TITULO_INICIO, true, true, true, 0, false);
	}

	public void muestraCiudadesFragment() {
		onFragmentInteraction(CiudadesFragment.newInstance(), R.string.ciudad, false, false, carteleraCiudades, 0,
				carteleraCiudades);
	}

	public boolean checaConexion() {
		return ConnectionUtils.CheckInternet(this);
	}

	/**
	 * Opens the main menu when it is closed and closes it when it is open.
	 */
	public void abre_cierra_menu() {
		if (menu != null) {
			menu.toggle();
		}
	}

	/**
	 * The home button opens the main menu and the menus can slide.
	 */
	public void conBotonMenu() {
		conBotonMenu = true;
		if (menu != null) {
			menu.setSlidingEnabled(true);
		}
	}

	private void sinBotonMenu() {
		conBotonMenu = false;
	}

	/**
	 * The profile menu can be slid in once a city has been chosen.
	 */
	public void activarPerfilUsuario() {
		if (menu != null) {
			menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
		}
	}

	/**
	 * The bar under the title shows the chosen city; it is hidden while no country is chosen.
	 */
	public void setBarraAzul(int idPais) {
		if (barraAzul == null) {
			return;
		}
		if (idPais <= 0) {
			barraAzul.setVisibility(View.GONE);
		} else {
			String ciudad = getSharedPreferences("cinepolis", Context.MODE_PRIVATE).getString("ciudad_nombre", "");
			barraAzul.setText(ciudad);
			barraAzul.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Club data belongs to one country, so it is dropped when the country changes.
	 */
	public void borrarDatosCambioPais() {
		if (menuPrincipal != null && menuPrincipal.getActivity() != null) {
			menuPrincipal.borrarTClub();
		}
	}

	public void actualizarMenu() {
		if (menuPrincipal != null && menuPrincipal.getView() != null) {
			menuPrincipal.actualizarMenu();
		}
	}

	public void deseleccionaElementosMenu() {
		if (menuPrincipal != null && menuPrincipal.getView() != null) {
			menuPrincipal.deseleccionaElementosMenu();
		}
	}

	/**
	 * The search and the section images of the main menu follow the chosen city and complex.
	 */
	public void actualizarBuscador() {
		if (menuPrincipal != null && menuPrincipal.getView() != null) {
			menuPrincipal.activarBuscadorFull();
			menuPrincipal.activarSecciones();
		}
	}

	public void actualizaMenuPerfil() {
		if (menuPerfil != null && menuPerfil.getView() != null) {
			menuPerfil.actualizaMenuPerfil();
		}
	}

	public void actualizarMisCompras() {
		if (menuPerfil != null && menuPerfil.getView() != null) {
			menuPerfil.actualizarMisCompras();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (conBotonMenu) {
				abre_cierra_menu();
			} else {
				onBackPressed();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Closes an open menu first; then goes back through the sections, and from a section that
	 * is not in the back stack to the home.
	 */
	@Override
	public void onBackPressed() {
		if (menu != null && (menu.isDrawerOpen(GravityCompat.START) || menu.isDrawerOpen(GravityCompat.END))) {
			menu.closeDrawers();
			return;
		}
		FragmentManager fm = getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
			if (fm.getBackStackEntryCount() == 1) {
				conBotonMenu();
			}
			return;
		}
		Fragment actual = fm.findFragmentById(R.id.main_root_fragment);
		if (actual != null && !(actual instanceof MainFragment) && !(actual instanceof CarteleraListaFragment)
				&& ciudadSeleccionada != -1) {
			openHome();
			return;
		}
		super.onBackPressed();
	}
}
