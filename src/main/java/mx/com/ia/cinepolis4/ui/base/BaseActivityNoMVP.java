package mx.com.ia.cinepolis4.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Base activity without a presenter. On first create it adds getInitialFragment() to the getContainer()
 * view.
 */
public abstract class BaseActivityNoMVP extends AppCompatActivity {
	/**
	 * Obtiene el layout que la clase derivada utiliza.
	 *
	 * @return Layout Id
	 */
	@LayoutRes
	protected abstract int getLayout();

	protected abstract int getContainer();

	protected abstract Fragment getInitialFragment();

	/**
	 * Indica si el HomeAsUp debe estar o no habilitado
	 *
	 * @return true si debe habilitarse
	 */
	public abstract boolean setHomeAsUpEnabled();

	/**
	 * Indica si se muestra el HomeAsUp indicator propio
	 *
	 * @return true si se usa el icono de regreso
	 */
	public abstract boolean setHomeAsUpIndicator();

	/**
	 * Indica si se debe inicializar la toolbar como action bar.
	 *
	 * @return true or false
	 */
	public abstract boolean setToolbar();

	@BindView(R.id.toolbar)
	protected Toolbar toolbar;
	@BindView(R.id.viewTitle)
	protected TextView mTextTitle;

	protected PreferencesHelper preferences;

	/**
	 * Indica cuando la activity ya ha sido completamente creada, sin importar si es la primera vez o
	 * no.
	 *
	 * @param savedInstanceState {@link Bundle}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayout());
		ButterKnife.bind(this);
		initToolbar();
		// Preferences come from the application singleton, not from injection.
		preferences = CinepolisApplication.getInstance().getPreferences();
		if (savedInstanceState == null) {
			initFragment();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		App.getInstance().setCurrentActivity(this);
	}

	public void  initFragment() {
		// A container id of zero or less skips adding an initial fragment, and
		// getInitialFragment() is then never called.
		if (getContainer() > 0) {
			FragmentManager fragManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragManager.beginTransaction();
			// add, not replace. commit throws if called after the state has been saved, which
			// onCreate does not hit.
			transaction.add(getContainer(), getInitialFragment());
			transaction.commit();
		}
	}

	public void startNextFragment(Fragment nextFragment, int idContainer){
		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragManager.beginTransaction();
		transaction.replace(idContainer, nextFragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// commitAllowingStateLoss lets this run after the state is saved. The change may then be
		// lost if the activity is recreated.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Obtiene el Fragment {@link Fragment} del contenedor R.id.container
	 *
	 * @return {@link Fragment}
	 */
	public Fragment getCurrentFragment() {
		// Looks up R.id.container, not getContainer(), so it returns null for subclasses that host
		// fragments under another id.
		return getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/**
	 * Set title ActionBar.
	 *
	 * @param title: The title to display in the actionbar.
	 */
	public void setTitleActionBar(String title) {
		// Needs an action bar. getSupportActionBar() returns null when none is set, for example
		// when setToolbar() is false.
		getSupportActionBar().setTitle(title);
	}

	/**
	 * Muestra el icono de Back en la barra de navegación.
	 */
	public void showNavigationIconBack() {
		// Also needs an action bar, and it overrides whatever setHomeAsUpEnabled() chose in
		// initToolbar.
		toolbar.setNavigationIcon(R.drawable.ic_arrow_backward);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Cambia el color del título en el toolbar.
	 *
	 * @param color Color del texto (@android:color).
	 */
	public void changeColotTitleToolbar(@ColorInt int color) {
		toolbar.setTitleTextColor(color);
	}

	/**
	 * Cambio de icono del navigation icon del {@link androidx.appcompat.widget.Toolbar}.
	 *
	 * @param iconResId Id del recurso Drawable
	 */
	public void changeNavigationIcon(@DrawableRes int iconResId) {
		toolbar.setNavigationIcon(iconResId);
	}

	public void changeNavigationIcon(Drawable drawable) {
		toolbar.setNavigationIcon(drawable);
	}

	/**
	 * Cambia el TitleText del Toolbar.
	 *
	 * @param title Texto a mostrar en el título de la toolbar.
	 */
	public void changeTitleToolbar(String title) {
		mTextTitle.setText(title);
	}

	/**
	 * Controla la visibilidad de la toolbar
	 *
	 * @param visible boolean true si es visible, false si no.
	 */
	public void setVisibleToolbar(boolean visible) {
		if (toolbar != null) {
			if (visible){
				toolbar.setVisibility(View.VISIBLE);
			} else {
				toolbar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Cambia la gavedad del título del toolbar.
	 * Por ejemplo: (Gravity.CENTER)
	 *
	 * @param gravity Gravedad a ser aplicada.
	 */
	public void setGravityTitle(int gravity) {
		Toolbar.LayoutParams params =
				new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
		params.gravity = gravity;
		mTextTitle.setLayoutParams(params);
	}

	/**
	 * Establece el toolbar del layout como action bar, oculta su título y configura
	 * el HomeAsUp según las clases derivadas.
	 */
	private void initToolbar() {
		if (setToolbar()) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeAsUpEnabled());
			if (setHomeAsUpIndicator()) {
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_backward);
			}
		}
	}

	/**
	 * Same two checks as in BaseActivity. The dialog gets an empty title, and the WebView package
	 * is fixed inside openDialogWebViewEnabled.
	 */
	public boolean validateWebView(Context context) {
		if(!AppUtils.getInstance().existApp("com.google.android.webview", context, 0)){
			openDialogWebViewEnabled(context, "", getString(R.string.error_package_webview), getString(R.string.btn_accept_package_webview), getString(R.string.btn_cancel_package_webview), false);
			return false;
		}else if(!AppUtils.getInstance().webViewEnabled()){
			openDialogWebViewEnabled(context, "", getString(R.string.error_active_webview), getString(R.string.accept), getString(R.string.cancel), true);
			return false;
		}else
			return true;
	}

	/**
	 * title is shown as the dialog title. isOpenSettings chooses the settings screen over the
	 * store page.
	 */
	private void openDialogWebViewEnabled(Context context, String title, String message, String textAccept, String textCancel, boolean isOpenSettings){
		DialogBuilder.showQuestionDialog(title, message, textAccept, textCancel, context, false, new DialogBuilder.AlertAction(){
			@Override
			public void PositiveMethod(DialogInterface dialog, int id) {
				if(isOpenSettings)
					AppUtils.getInstance().openAppDetailsSettings(context, "com.google.android.webview", "package");
				else
					AppUtils.getInstance().openGoogleStore(context, "com.google.android.webview");

				dialog.cancel();
			}

			@Override
			public void NegativeMethod(DialogInterface dialog, int id) {
				dialog.cancel();

			}

			@Override
			public void onCancel() {

			}
		});
	}
}
