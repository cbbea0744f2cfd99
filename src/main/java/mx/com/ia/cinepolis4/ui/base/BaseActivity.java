package mx.com.ia.cinepolis4.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.AWSStartupHandler;
import com.amazonaws.mobile.client.AWSStartupResult;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.DroidMVPActivity;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * BaseActivity
 * <p>
 * Clase base para {@link android.app.Activity Activity}s que extienden de
 * {@link io.appflate.droidmvp.DroidMVPActivity DroidMVPActivity} de DroidMVP.<br>
 *
 * Como una actividad base, esta define un comportamiento personalizado que puede ser aplicado
 * a actividades que la extiendan.
 *
 */
public abstract class BaseActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
		extends DroidMVPActivity<M, V, P> {

	/**
	 * Obtiene el layout que la clase derivada utiliza.
	 *
	 * @return Layout Id
	 */
	@LayoutRes
	protected abstract int getLayout();

	/**
	 * Indica si el HomeAsUp debe estar o no habilitado
	 *
	 * @return true si debe habilitarse
	 */
	public abstract boolean setHomeAsUpEnabled();


	/**
	 * Returned as-is from createPresenter, so it stays null until BaseActivity_MembersInjector has
	 * run.
	 */
	@Inject
	P presenter;

	/* Ver {@link BaseActivity#setToolbar} */
	@BindView(R.id.toolbar)
	protected Toolbar toolbar;
	@BindView(R.id.viewTitle)
	protected TextView mTextTitle;
	protected Dialog dialog;

	@Inject
	protected PreferencesHelper preferencesHelper;
	/**
	 * Read once in onCreate from the "Settings" preference and not refreshed afterwards.
	 */
	protected ConfigurationResponse configuration;


	/**
	 * Indica cuando la activity ya ha sido completamente creada, sin importar si es la primera vez o
	 * no.
	 *
	 * @param savedInstanceState {@link Bundle}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters. The layout must be set before ButterKnife.bind can find the toolbar and
		// title, and initToolbar uses the bound toolbar.
		setContentView(getLayout());
		ButterKnife.bind(this);
		initToolbar();

		AppUtils.getInstance().disableAutofill(getWindow());

		// preferencesHelper must already be injected when this line runs.
		configuration = preferencesHelper.getObject("Settings", ConfigurationResponse.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume so App holds the foreground activity. initializeManager later uses
		// it as the scope of the Firebase listener.
		App.getInstance().setCurrentActivity(this);
	}

	/**
	 * Obtiene el presenter inyectado.
	 *
	 * @return P presenter
	 */
	@Override
	protected P createPresenter() {
		return presenter;
	}

	protected void dissmisDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Retorna el fragmento visible de la clase indicada.
	 *
	 * @return Fragment
	 */
	public Fragment getCurrentFragment(Class<? extends Fragment> fragmentClass) {
		// Matches by exact class name, so subclasses of fragmentClass do not match. Invisible and
		// null fragments are skipped, and null is returned when nothing matches.
		Fragment fragment;

		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment frag : fragments) {
				if (frag != null && frag.isVisible()) {
					String fragmentName = frag.getClass().getName();

					if (fragmentName.equals(fragmentClass.getName())) {
						fragment = frag;
						return fragment;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Inicializa AWSMobileClient
	 *
	 */
	public void initAWSMobileClient() {
		// Initialize the AWSMobileClient
		AWSMobileClient.getInstance().initialize(this, new AWSStartupHandler() {
			@Override
			public void onComplete(AWSStartupResult awsStartupResult) {
				// Pinpoint setup waits until AWSMobileClient has finished starting, because it
				// reads that client's credentials provider and configuration.
				initializeManager();
			}
		}).execute();
	}

	/**
	 * Obtiene el Fragment {@link Fragment} del contenedor R.id.container
	 *
	 * @return {@link Fragment}
	 */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
   }

	/**
	 * Inicializa el PinpointManager e inicia la sesión de analíticas
	 *
	 */
	private void initializeManager() {
		// The manager and token registration are set up only while App holds no manager. Later
		// calls reuse the stored manager.
		if (App.getPinpointManager() == null) {
			final PinpointConfiguration pinpointConfig = new PinpointConfiguration(
					getApplicationContext(),
					AWSMobileClient.getInstance().getCredentialsProvider(),
					AWSMobileClient.getInstance().getConfiguration());

			final PinpointManager pinpointManager = new PinpointManager(pinpointConfig);
			App.setPinpointManager(pinpointManager);

			// new Handler() binds to the calling thread's Looper and throws if that thread has
			// none.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					try {
						FirebaseInstanceId.getInstance().getInstanceId()
								.addOnSuccessListener(App.getInstance().getCurrentActivity(), new OnSuccessListener<InstanceIdResult>() {
									@Override
									public void onSuccess(InstanceIdResult instanceIdResult) {
										// Obtener el token del dispositivo
										String deviceToken = instanceIdResult.getToken();
										// The flag is false when no token was returned.
										preferencesHelper.saveBoolean("KEY_FB_INITIALIZATED", deviceToken != null);
										// Registro del token a amazon
										App.getPinpointManager().getNotificationClient().registerDeviceToken(deviceToken);
									}
								});
					}
					catch (Exception e){
						e.printStackTrace();
					}
				}
			});
		}
		// Runs on every call, whether or not the manager was just created here.
		App.getPinpointManager().getSessionClient().startSession();
		App.getPinpointManager().getAnalyticsClient().submitEvents();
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
		// Replaces the title's layout params with wrap-width, full-height ones, so earlier margins
		// or sizes are dropped.
		Toolbar.LayoutParams params =
				new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
		params.gravity = gravity;
		mTextTitle.setLayoutParams(params);
	}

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

	/**
	 * Establece el toolbar del layout como action bar, oculta su título y configura
	 * el HomeAsUp según las clases derivadas.
	 */
	private void initToolbar() {
		// When a subclass returns false, the toolbar is left as a plain view and the HomeAsUp
		// settings are not applied.
		if (setToolbar()) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(setHomeAsUpEnabled());
			if (setHomeAsUpIndicator()) {
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_backward);
			}
		}
	}

	public ConfigurationResponse getSettingsApp() {
		return this.configuration;
	}

	/**
	 * Returns false and shows a dialog when the system WebView package is missing (offers its
	 * store page) or disabled (offers its app settings).
	 */
	public boolean validateWebView(Context context) {
		if(!AppUtils.getInstance().existApp("com.google.android.webview", context, 0)){
			openDialogAppEnabled(context, "com.google.android.webview", getString(R.string.error_package_webview), getString(R.string.btn_accept_package_webview), getString(R.string.btn_cancel_package_webview), false);
			return false;
		}else if(!AppUtils.getInstance().webViewEnabled()){
			openDialogAppEnabled(context, "com.google.android.webview", getString(R.string.error_active_webview), getString(R.string.accept), getString(R.string.cancel), true);
			return false;
		}else
			return true;
	}

	/**
	 * Returns false and shows a dialog offering the store page when the wallet package is not
	 * installed.
	 */
	public boolean validateAppleWallet(Context context) {
		if(!AppUtils.getInstance().existApp("com.google.android.apps.walletnfcrel", context, 0)){
			openDialogAppEnabled(context, "com.google.android.apps.walletnfcrel", getString(R.string.error_package_google_wallet), getString(R.string.btn_accept_package_webview), getString(R.string.btn_cancel_package_webview), false);
			return false;
		}else if(!isAppEnabled(context, "com.google.android.apps.walletnfcrel")){
			openDialogAppEnabled(context, "com.google.android.apps.walletnfcrel", getString(R.string.error_active_google_wallet), getString(R.string.accept), getString(R.string.cancel), true);
			return false;
		}else {
			return true;
		}
	}

	private boolean isAppEnabled(Context context, String packageApp) {
		try {
			return context.getPackageManager().getApplicationInfo(packageApp, 0).enabled;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * isOpenSettings chooses the app settings screen over the store listing for packageApp. Both
	 * buttons close the dialog.
	 */
	private void openDialogAppEnabled(Context context, String packageApp, String message, String textAccept, String textCancel, boolean isOpenSettings){
		DialogBuilder.showQuestionDialog("", message, textAccept, textCancel, context, false, new DialogBuilder.AlertAction(){
			@Override
			public void PositiveMethod(DialogInterface dialog, int id) {
				if(isOpenSettings)
					AppUtils.getInstance().openAppDetailsSettings(context, packageApp, "package");
				else
					AppUtils.getInstance().openGoogleStore(context, packageApp);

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
