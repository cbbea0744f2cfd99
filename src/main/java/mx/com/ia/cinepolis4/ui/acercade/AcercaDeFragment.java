package mx.com.ia.cinepolis4.ui.acercade;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.OperationCanceledException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.EventsManager;
import mx.com.ia.cinepolis.core.utils.StringUtils;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis.core.widgets.CinepolisTextView;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

import tec.android.com.qadebbuger.dialogs.DialogAuthentication;
import tec.android.com.qadebbuger.enums.AppInfo;
import tec.android.com.qadebbuger.interfaces.QAAuthenticationCallback;
import tec.android.com.qadebbuger.managers.PackageManager;

/**
 * About screen with links to the legal pages and support, plus a hidden QA entry reached by
 * tapping the logo.
 */
public class AcercaDeFragment extends BaseFragmentNoVMP implements QAAuthenticationCallback {

  @BindView(R.id.tv_aviso_privacidad)
  CinepolisTextView mPrivacyPolicy;
  @BindView(R.id.tv_ia)
  TextView mTvIA;
  @BindView(R.id.tv_tyc)
  TextView mTvTyc;
  @BindView(R.id.rl_tyc_cinecash)
  RelativeLayout mRlTycCinecash;
  @BindView(R.id.ll_soporte)
  LinearLayout mLlSoporte;

  @BindView(R.id.imageView_logo_cinepolis) ImageView ivLogo;
  @BindView(R.id.version) TextView mVersion;

  private DatosUsuarioNew currentUser;
  
  /**
   * Logo taps counted since the last reset.
   */
  private int lockCount = 0;

  /**
   * Contabiliza el número de veces que pudo haber habilitado el modo QA. Al llegar a 3,
   * entra al modo de deshabilitación.
   */
  private int qaModeAttempts = 0;

  /**
   * Diálogo de autenticación para el modo QA.
   */
  private DialogAuthentication authenticationDialog;

  /**
   * Último Toast mostrado, para poder cancelarlo.
   */
  private Toast toast;

  public static AcercaDeFragment newInstance() {
    return new AcercaDeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_acerca_de, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.mVersion.setText(getVersionNameApp());
    // Read once per view creation; a later change to the stored user is not seen until the view is
    // recreated.
    currentUser = App.getInstance().getPrefs()
      .getObject("KEY_USER_DATA", DatosUsuarioNew.class);
    setPolicyTitle();
    setListener();
    setupUnlockingListener();

  }

  private String getVersionNameApp() {
    String version = Utils.getVersionNameApp(getActivity());
    return String.format(getString(R.string.acerca_de_text_version), version);
  }

  private void setupUnlockingListener() {
    ivLogo.setOnClickListener(view -> {
      // Eight taps on the logo lead to the QA authentication dialog.
      performUnlockingAlgorithm(8);
    });
  }

  private void performUnlockingAlgorithm(int tapLimitToUnlock) {
    // Validated first, so an invalid limit throws before the counter or the toast change.
    checkTapLimit(tapLimitToUnlock);

    // Cancela un toast previamente activo.
    if (toast != null) {
      toast.cancel();
    }

    // Este bloque if verifica si tiene sentido entrar al modo de aumentar perfil QA. Para ello
    // debe cumplir el login base de la aplicación y no haber fallado tres veces.
    if (!isLoggedIn() || qaModeAttempts >= 3) {
      // Resetting here means taps by a user who does not qualify never add up.
      lockCount = 0;
      return;
    }

    // se ayuda de un contador para llevar la cuenta de cuantas veces ha pulsado el botón del
    // logo. Al alcanzar el límite, manda traer el diálogo de autenticación.
    lockCount++;

    // Si el número de toques es menor a tapLimitToUnlock, el algoritmo es interrumpido para que el
    // usuario pueda seguir intentándolo.
    if (lockCount < tapLimitToUnlock) {

      // en los últimos tres toques antes del límite se avisa cuántos faltan
      if (lockCount >= tapLimitToUnlock - 3 && lockCount < tapLimitToUnlock) {
        String message = getString(R.string.info_close_qa);
        buildCustomToast(String.format(message, tapLimitToUnlock - lockCount));
      }
      return;
    }

    // El contador debe permanecer a cero hasta la siguiente consulta del método.
    lockCount = 0;

    // getActivity() is null once the fragment is detached, and then no dialog is shown.
    if (getActivity() != null) {
      showDialogQAAuthentication();
    }
  }

  private boolean isLoggedIn() {
    // Counts as logged in only when a stored user exists and its email equals this fixed address,
    // ignoring case.
    return currentUser != null && currentUser.getEmail()
      .equalsIgnoreCase("qa.tester@mobile.example");
  }

  private void setPolicyTitle() {
    String title = StringUtils.getPrivacePolicyTitle(getContext());
    mPrivacyPolicy.setText(title);
  }

  /**
   * For each key, the URL from the stored "Settings" object is used. The bundled string resource
   * is used when the settings object, its purchases section or that URL is missing. Any other type
   * returns "".
   */
  private String getUrl(String type) {
    String url = "";
    ConfigurationResponse configurationResponse = CinepolisApplication.getInstance()
      .getPrefs()
      .getObject("Settings", ConfigurationResponse.class);
    switch (type) {
      case "terms":
        if (configurationResponse != null && configurationResponse.purchases != null
          && configurationResponse.purchases.terms != null) {
          url = configurationResponse.purchases.terms;
        } else {
          url = getContext().getString(R.string.url_terminos_y_condiciones);
        }
        break;
      case "policy":
        if (configurationResponse != null && configurationResponse.purchases != null
          && configurationResponse.purchases.privacyPolicy != null) {
          url = configurationResponse.purchases.privacyPolicy;
        } else {
          url = getContext().getString(R.string.url_aviso_privacidad);
        }
        break;
      case "cinecash":
        if (configurationResponse != null && configurationResponse.purchases != null
          && configurationResponse.purchases.cinecash != null) {
          url = configurationResponse.purchases.cinecash;
        } else {
          url = getContext().getString(R.string.url_terminos_y_condiciones_cinecash);
        }
    }
    return url;
  }

  private void setListener() {
    EventsManager.clickEvent(mTvIA).observe(this, aVoid -> {
      Intent cancelIntent = new Intent(Intent.ACTION_VIEW);
      cancelIntent.setData(Uri.parse(getString(R.string.url_ia)));
      startActivity(cancelIntent);
    });
    EventsManager.clickEvent(mTvTyc).observe(this, aVoid -> {
      openWebView(getUrl("terms"), getString(R.string.web_title_tyc));
      App.getInstance().getGaController()
        .sendRedirectClickData(AnalyticsUtils.getRedirectClickData(mTvTyc.getText().toString(),
          getString(R.string.web_title_tyc)));
    });
    EventsManager.clickEvent(mRlTycCinecash).observe(this, aVoid -> {
      openWebView(getUrl("cinecash"), getString(R.string.acerca_de_text_terminos_y_condiciones_cinecash));
    });
    EventsManager.clickEvent(mPrivacyPolicy).observe(this, aVoid -> {
      openWebView(getUrl("policy"), mPrivacyPolicy.getText().toString());
      App.getInstance().getGaController()
        .sendRedirectClickData(AnalyticsUtils.getRedirectClickData(mPrivacyPolicy.getText().toString(), mPrivacyPolicy.getText()
          .toString()));
    });
    EventsManager.clickEvent(mLlSoporte).observe(this, aVoid -> {
      Intent cancelIntent = new Intent(Intent.ACTION_SENDTO);
      // ACTION_SENDTO with a "mailto:" URI limits the chooser to email apps. The recipient goes in
      // EXTRA_EMAIL as an array.
      cancelIntent.setData(Uri.parse("mailto:"));
      cancelIntent
        .putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.acerca_de_email_soporte_ia)});
      startActivity(cancelIntent);
    });


  }

  private void openWebView(String url, String title) {
    // The host activity must be an AcercaDeActivity, or this cast throws. When validateWebView
    // returns false, nothing opens.
    if (!((AcercaDeActivity) getActivity()).validateWebView(getActivity())) {
      return;
    }
    startActivity(WebViewActivity.getIntent(getActivity(), url, title));
  }





  @Override
  public void onSuccessfullLogin() {
    buildCustomToast(getString(R.string.info_currently_qa));

    if (getActivity() != null) {
      ((AcercaDeActivity) getActivity()).showQAFragment();
    }
  }

  @Override
  public void onLoginFailed() {
    // The counter lives only in this fragment instance. From the third failure on, logo taps reset
    // and return early until the fragment is recreated.
    ++qaModeAttempts;
    if (qaModeAttempts >= 3) {
      buildCustomToast(getString(R.string.info_disable_feature));
    } else {
      buildCustomToast(getString(R.string.info_missing_permissions));
    }
  }

  public void showDialogQAAuthentication() {
    authenticationDialog = new DialogAuthentication.Builder()
      .setPackageName(PackageManager.getPackageInfo(getActivity(), AppInfo.PackageName))
      .setAuthenticationListener(this)
      .create();
    // The dialog reports back through onSuccessfullLogin or onLoginFailed, because this fragment
    // is its listener.
    authenticationDialog.show(getFragmentManager(), "AcercaDeFragment");
  }

  /**
   * Muestra un Toast corto y guarda su referencia para poder cancelarlo después.
   *
   * @param message El mensaje que se mostrará.
   */
  public void buildCustomToast(String message) {
    // Kept so the next logo tap can cancel this toast before showing another.
    toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
    toast.show();
  }

  /**
   * Este método checa que el número de taps requeridos para acceder al panel
   * de desarrollo no sea menor a 3.
   *
   * @param tapLimitToUnlock Número de veces que debe ser presionado
   */
  private void checkTapLimit(int tapLimitToUnlock) {
    if (tapLimitToUnlock < 3) {
      // OperationCanceledException is unchecked, so the caller gets it at runtime with no throws
      // clause.
      throw new OperationCanceledException("The tap limit should be 3 or above.");
    }
  }

}
