/*
 * Builds and refreshes a profile screen whose rows, header and login or logout controls follow the
 * stored "Settings" configuration and the current session token. onCreateView inflates and binds
 * the views, loads the configuration and registers every click handler once. onResume reloads the
 * configuration, then after a 500 ms delay runs validateToken, showHideConfiguration and
 * showHeader in that order, and creates the presenter that fetches notifications. The order
 * matters: validateToken may append "user_data" to the profile list before showHideConfiguration
 * reads it, and showHideConfiguration sets the showHeader flag that showHeader then reads. The
 * presenter reports back through the PerfilListener methods for the badge, the loading dialog and
 * login results.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.EventsManager;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.acercade.AcercaDeActivity;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonLatamActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.configuracion.ConfiguracionActivity;
import mx.com.ia.cinepolis4.ui.help.HelpActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPerfilConLogin;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPerfilSinLogin;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesActivity;
import mx.com.ia.cinepolis4.ui.notifications.MyNotificationsActivity;
import mx.com.ia.cinepolis4.ui.personaldata.PersonalDataActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Fragment that hosts the profile screen; it must live inside HomeActivityMVP, because many
 * handlers cast getActivity() to that type.
 */
public class MiPerfilFragment extends BaseFragmentNoVMP implements MiPerfilPresenter.PerfilListener {

    private static final String TAG = MiPerfilFragment.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_custom)
    TextView mTitleCustom;
    @BindView(R.id.mis_tarjetas)
    LinearLayout mMisTarjetas;
    @BindView(R.id.notification_badge)
    ImageView imageViewBadge;
    @BindView(R.id.setting)
    ImageView mSetting;
    @BindView(R.id.header_container)
    FrameLayout mHeaderContainer;
    @BindView(R.id.txt_user_name)
    TextView mTvUserName;
    @BindView(R.id.logout_container)
    LinearLayout mLogoutContainer;
    @BindView(R.id.cerrar_sesion_new)
    TextView mTvCerrarSesion;
    @BindView(R.id.visita_guiada)
    TextView mTvVisitaGuiada;
    @BindView(R.id.acerca_de)
    TextView mTvAcercaDe;
    @BindView(R.id.libro)
    TextView mTvLibro;
    @BindView(R.id.ver_tutorial)
    TextView mTutorialYoutube;
    @BindView(R.id.buzon)
    TextView mTvBuzon;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.cinepolis_logo_container)
    ConstraintLayout mCinepolisLogoContainer;
    @BindView(R.id.mis_datos)
    LinearLayout mUserData;
    @BindView(R.id.mis_boletos)
    LinearLayout mMisBoletos;
    @BindView(R.id.mis_pedidos)
    LinearLayout mMisPedidos;
    @BindView(R.id.mis_compras)
    LinearLayout mMisCompras;
    @BindView(R.id.mis_notificaciones)
    LinearLayout mMisNotificaciones;
    @BindView(R.id.box_iniciar_sesion)
    LinearLayout mLogin;
    @BindView(R.id.club_cinepolis)
    LinearLayout mClubCinepolis;
    @BindView(R.id.cinecash)
    LinearLayout mCinecash;
    @BindView(R.id.cineticket)
    TextView mCineticket;
    @BindView(R.id.cinepolis_logo)
    ImageView mImgCinepolisLogo;
    /**
     * Created only inside the delayed onResume task, so getPresenter() returns null until the
     * first resume has waited its 500 ms.
     */
    MiPerfilPresenter mPresenter;
    /**
     * Loaded from the "Settings" preference object; an empty instance replaces a missing one, so
     * later code checks its profile and features lists instead of the object itself.
     */
    private ConfigurationResponse configuration;
    /**
     * Set to true only by showHideConfiguration when the cinepolis_id profile entry appears;
     * showHeader() reads it to choose between the logo block and a header fragment.
     */
    private boolean showHeader = false;
    /**
     * Refilled on every showHeader() call from the sensitive preference, with "" as the default
     * when nothing is stored.
     */
    private String nameUser = "";
    /**
     * Holds the dialog that is open now, so hideLoading can dismiss it and showLoading can close
     * an earlier one before it opens another.
     */
    private AlertDialog mProgressDialog;

    private SendAttributes listener;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_mi_perfil, container, false);
        // Binding has to happen before setListener(), since every click registration takes one of
        // the bound views.
        ButterKnife.bind(this, root);
        configuration = preferences.getObject("Settings", ConfigurationResponse.class);
        if (configuration == null) {
            configuration = new ConfigurationResponse();
        }
        // The no-argument overload registers the click handlers; it is separate from
        // setListener(SendAttributes), which only stores a callback.
        setListener();
        return root;
    }

    public void setListener(SendAttributes listener) {
        this.listener = listener;
    }


    @Override
    public void onResume() {
        super.onResume();
        // preferences can still be null here, so it falls back to the application-wide preferences
        // before anything reads it.
        if (this.preferences == null) {
            this.preferences = CinepolisApplication.getInstance().getPreferences();
        }
        // Reloaded on each resume so that settings changed on other screens show up when the user
        // comes back.
        configuration = preferences.getObject("Settings", ConfigurationResponse.class);
        String country = preferences.getString("current.country", "MX");
        if (configuration == null) {
            configuration = new ConfigurationResponse();
        }

        // The mTvLibro row is visible only when the stored country code is "PE"; with no stored
        // country the default "MX" hides it.
        if (country.equals("PE"))
            mTvLibro.setVisibility(View.VISIBLE);
        else
            mTvLibro.setVisibility(View.GONE);

        // The loading dialog stays up through the 500 ms delay and is closed at the end of the
        // delayed task.
        showLoading();
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            validateToken();
            // isAdded() guards the calls that use getString and the toolbar, because the fragment
            // may have been detached during the delay.
            if (isAdded()) {
                showHideConfiguration();
                setUpToolBar();
            }
            showHeader();
            // A new presenter is made on every resume, and its notification request ends in
            // showBadgeNotification.
            mPresenter = new MiPerfilPresenter(this);
            getPresenter().getNotifications();
            if (getActivity() != null) {
                ((HomeActivityMVP) getActivity()).showTutorial();
            }
            hideLoading();
        }, 500);
    }

    /**
     * Valida si se muestra la sesión iniciada
     */
    public void validateToken() {
        // Returns early when detached, because getToken() reads the session token through
        // getContext().
        if (getContext() == null) {
            return;
        }
        // With a token, "user_data" is added to the profile list so that showHideConfiguration
        // will show mUserData, the logout text appears and the login box is hidden.
        if (!getToken().isEmpty()) {
            if (configuration != null) {
                if (configuration.profile == null) {
                    configuration.profile = new ArrayList<>();
                }
                configuration.profile.add("user_data");
            }
            mTvCerrarSesion.setVisibility(View.VISIBLE);
            mLogin.setVisibility(View.GONE);
        } else {
            mUserData.setVisibility(View.GONE);
            mTvCerrarSesion.setVisibility(View.GONE);
            // Without a token, the login box and the cards row are mutually exclusive: when
            // isClubCinepolisEnabled is true the login box shows and the cards row hides, and when
            // it is false the reverse happens.
            mLogin.setVisibility(AppUtils.getInstance().isClubCinepolisEnabled() ? View.VISIBLE : View.GONE);
            mMisTarjetas.setVisibility(AppUtils.getInstance().isClubCinepolisEnabled() ? View.GONE : View.VISIBLE);
        }

    }

    private void setListener() {

        // Each handler is observed with a lifecycle owner, and all of them are registered once per
        // view creation in onCreateView.
        EventsManager.clickEvent(mSetting).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), ConfiguracionActivity.class));
        });

        EventsManager.clickEvent(mUserData).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), PersonalDataActivity.class));
        });

        EventsManager.clickEvent(mMisBoletos).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), MisBoletosActivity.class));
        });

        EventsManager.clickEvent(mMisCompras).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), MyPurchasesActivity.class));
            // Sections that are tracked send an analytics event after the activity launches,
            // labelled with that section's string resource.
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_mis_compras)));
        });

        EventsManager.clickEvent(mMisNotificaciones).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), MyNotificationsActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_mis_notificaciones)));
        });

        EventsManager.clickEvent(mTvLibro).observe(this, aVoid -> {
            showDialogGoOutCinepolisApp();
        });

        EventsManager.clickEvent(mClubCinepolis).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), ClubCinepolisActivity.class));
        });

        EventsManager.clickEvent(mMisTarjetas).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), MisTarjetasActivity.class));
        });


        EventsManager.clickEvent(mCineticket).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), HelpActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_cineticket)));
        });

        EventsManager.clickEvent(mTvBuzon).observe(this, aVoid -> {

            // The country is read at click time, so the comparison is case-insensitive: a stored
            // "mx" opens BuzonActivity, and any other value, such as "PE", opens
            // BuzonLatamActivity.
            String country = preferences.getString("current.country", "MX");

            boolean isMX = country.equalsIgnoreCase("MX");
            if (isMX) {
                startActivity(new Intent(getActivity(), BuzonActivity.class));
            } else {
                startActivity(new Intent(getActivity(), BuzonLatamActivity.class));
            }
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_buzon)));
        });

        EventsManager.clickEvent(mTvAcercaDe).observe(this, aVoid -> {
            startActivity(new Intent(getActivity(), AcercaDeActivity.class));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_acerca_de)));
        });

        EventsManager.clickEvent(mTvCerrarSesion).observe(this, aVoid -> {
            // Logs out only after the user confirms; the positive action clears the local session,
            // tells the host to close the session, locks navigation and updates the club icon.
            DialogBuilder.showQuestionDialogTCC(
                    getString(R.string.club_cinepolis_close_sesion_title),
                    getString(R.string.club_cinepolis_close_sesion_description),
                    getString(R.string.mi_perfil_cerrar_sesion),
                    getString(R.string.cancel),
                    getActivity(), false, new DialogBuilder.AlertAction() {

                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            UniversalLoginRCC.getInstance().logoutLocal(getActivity());
                            ((HomeActivityMVP) getActivity()).closeUserSession();
                            ((HomeActivityMVP) getActivity()).setLockedNavigation(true);
                            ((HomeActivityMVP) getActivity()).changeClubIcon();
                            // One second later the host shows its tutorial and unlocks navigation,
                            // so the user cannot navigate away while the logout settles.
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                ((HomeActivityMVP) getActivity()).showTutorial();
                                ((HomeActivityMVP) getActivity()).setLockedNavigation(false);
                            }, 1000);
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });
        EventsManager.clickEvent(mTvVisitaGuiada).observe(this, aVoid -> {
            // Clears the intro and first-run flags in both preference stores so that every guided
            // intro shows again, then chooses the logged-in tutorial only when
            // isClubCinepolisEnabled is true and a session token exists.
            preferences.clear("KEY_INTRO_CINEMAS");
            preferences.clear("KEY_INTRO_PELICULAS");
            preferences.clear("KEY_INTRO_MY_PURCHASES");
            preferences.clear("APP_FIRST_RUN");
            preferences.clear("APP_FIRST_LOGIN");
            App.getInstance().getPrefs().clear("KEY_INTRO_ALIMENTOS");
            if (AppUtils.getInstance().isClubCinepolisEnabled() && !AppUtils.getInstance().getTokenSesion(getActivity()).isEmpty()) {
                showTutorialForUserLogged();
            } else {
                showTutorial();
            }
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_visita_guiada)));
        });

        EventsManager.clickEvent(mTutorialYoutube).observe(this, aVoid -> {
            // Reads a fresh configuration instead of the field, and does nothing when there is no
            // configuration or no others section; otherwise it formats youtubeTutorialID into
            // youtube_url_format and opens that URL.
            ConfigurationResponse configuration = preferences.getObject("Settings", ConfigurationResponse.class);
            if (configuration == null || configuration.others == null) {
                return;
            }
            String url = String.format(getString(R.string.youtube_url_format), configuration.others.youtubeTutorialID);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.mi_perfil_tutorial_youtube)));
        });

        EventsManager.clickEvent(mLogin).observe(getActivity(), aVoid -> {
            // Starts login through the presenter; the outcome comes back in
            // onSuccessUniversalLogin or onFailureUniversalLogin.
            getPresenter().openUniversalLogin(getActivity());
            App.getInstance().getGaController().sendOpenProfileSectionData(AnalyticsUtils.getOpenProfileSectionData(getString(R.string.cinepolis_log_in)));
        });
    }

    public void onStartClubCinepolisSession() {
        // Asks the host to show the login only when the walkthrough-without-login key already
        // exists in preferences; otherwise it does nothing.
        if (preferences.contains("KEY_PROFILE_WALKTHROUGH_WITHOUT_LOGIN_SHOWN")) {
            ((HomeActivityMVP) getActivity()).showLoginClubCinepolisWithRequestCode(false);
        }
    }

    /**
     * Confirms before leaving the app; only the positive button opens the link_book URL with an
     * ACTION_VIEW intent.
     */
    private void showDialogGoOutCinepolisApp() {
        DialogBuilder.showQuestionDialog(
                getString(R.string.go_out_app),
                getString(R.string.go_out_app_message),
                getString(R.string.btn_open),
                getString(R.string.cancel),
                getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String url = getString(R.string.link_book);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void showTutorialForUserLogged() {
        // Both tutorial dialogs are shown through the child fragment manager and tagged with their
        // class name.
        DialogTutorialPerfilConLogin tutorial = new DialogTutorialPerfilConLogin();
        tutorial.show(getChildFragmentManager(), DialogTutorialPerfilConLogin.class.getName());
    }

    public void showTutorial() {
        DialogTutorialPerfilSinLogin tutorial = new DialogTutorialPerfilSinLogin();
        tutorial.show(getChildFragmentManager(), DialogTutorialPerfilSinLogin.class.getName());
    }

    /*
     * Metodo encargado de refrescar la vista del perfil según el estado de la sesión
     */
    public void refreshDataUI() {
        showLoading();
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            validateToken();
            showHideConfiguration();
            showHeader();
            if (getActivity() != null) {
                ((HomeActivityMVP) getActivity()).showTutorial();
            }
            hideLoading();
        }, 500);
    }


    private void showHideConfiguration() {

        // Hides all nine rows first, so after this method only the current profile and features
        // entries decide what is visible.
        if (mUserData != null) mUserData.setVisibility(View.GONE);
        if (mMisBoletos != null) mMisBoletos.setVisibility(View.GONE);
        if (mMisPedidos != null) mMisPedidos.setVisibility(View.GONE);
        if (mMisCompras != null) mMisCompras.setVisibility(View.GONE);
        if (mMisNotificaciones != null) mMisNotificaciones.setVisibility(View.GONE);
        if (mClubCinepolis != null) mClubCinepolis.setVisibility(View.GONE);
        if (mCinecash != null) mCinecash.setVisibility(View.GONE);
        if (mCineticket != null) mCineticket.setVisibility(View.GONE);
        if (mMisTarjetas != null) mMisTarjetas.setVisibility(View.GONE);

        if (configuration != null && configuration.profile != null && getContext() != null) {
            // The checks form an else-if chain, so each entry shows at most one row. Example: with
            // a token and the list ["user_data", my_purchases], only mUserData and mMisCompras end
            // up visible.
            for (String profile : configuration.profile) {
                // The user_data entry shows its row only while a session token exists.
                if (profile.equalsIgnoreCase("user_data") && !getToken().isEmpty()) {
                    if (mUserData != null) {
                        mUserData.setVisibility(View.VISIBLE);
                    }
                } else if (!AppUtils.getInstance().isClubCinepolisEnabled() && profile.equalsIgnoreCase(getString(R.string.setting_profile_my_tickets))) {
                    if (mMisBoletos != null) mMisBoletos.setVisibility(View.VISIBLE);
                } else if (profile.equalsIgnoreCase(getString(R.string.setting_profile_my_orders))) {

                } else if (profile.equalsIgnoreCase(getString(R.string.setting_profile_my_purchases))) {
                    if (mMisCompras != null) mMisCompras.setVisibility(View.VISIBLE);
                } else if (profile.equalsIgnoreCase(getString(R.string.setting_profile_my_notifications))) {
                    if (mMisNotificaciones != null)
                        mMisNotificaciones.setVisibility(View.VISIBLE);
                } else if (!AppUtils.getInstance().isClubCinepolisEnabled() && profile.equalsIgnoreCase(getString(R.string.setting_profile_loyalty))) {
                    if (mClubCinepolis != null) mClubCinepolis.setVisibility(View.VISIBLE);
                } else if (profile.equalsIgnoreCase(getString(R.string.setting_profile_cinecash))) {

                } else if (profile.equalsIgnoreCase(getString(R.string.setting_profile_payment_cards)) && validateTCC()) {
                    if (mMisTarjetas != null) mMisTarjetas.setVisibility(View.VISIBLE);
                } else if (profile.equalsIgnoreCase(getString(R.string.setting_profile_cinepolis_id))) {
                    showHeader = true;
                }
            }
        }
        // The cineticket row depends on the features list, not the profile list, and is checked
        // after the loop.
        if (configuration != null && configuration.features != null && getContext() != null) {
            if (SettingsUtils.isPropertySettingsEnabled(configuration.features, getString(R.string.setting_profile_cineticket))) {
                if (mCineticket != null) mCineticket.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the text before the first space: "Ana María López" gives "Ana", a name with no space
     * comes back unchanged, and a leading space gives "".
     */
    private String formatedName(String nameUser) {
        String name = "";
        if (nameUser.contains(" ")) {
            name = nameUser.split(" ", 2)[0];
        } else {
            name = nameUser;
        }
        return name;
    }

    /*
     * Metodo encargado de mostrar el header de sesión cerrada o sesión iniciada y el escudo de logo Cinepolis
     */
    public void showHeader() {
        if (getContext() == null) {
            return;
        }

        nameUser = preferences.loadSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", "");
        // The session counts as active when a stored name exists together with either a session
        // token, or isClubCinepolisEnabled being false and a non-empty "clubcinepolis.tarjeta"
        // value.
        boolean isSessionActive = (!AppUtils.getInstance().getTokenSesion(getActivity()).isEmpty()
                && !nameUser.isEmpty()) || (
                !AppUtils.getInstance().isClubCinepolisEnabled() && !App.getInstance().getPrefs()
                        .getString("clubcinepolis.tarjeta", "").isEmpty() && !nameUser.isEmpty());

        if (isSessionActive) {
            mTvUserName.setText(formatedName(nameUser));
        } else {
            mTvUserName.setText(getResources().getString(R.string.mi_perfil_welcome));
            mLogoutContainer.setVisibility(View.GONE);
        }
        // Without the cinepolis_id flag the logo block is shown; with it, the header fragment is
        // chosen from the separate "clubcinepolisid.token" preference, not from getToken().
        if (!showHeader) {
            if (mCinepolisLogoContainer != null)
                mCinepolisLogoContainer.setVisibility(View.VISIBLE);
        } else {
            if (mCinepolisLogoContainer != null)
                mCinepolisLogoContainer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(preferences.getString("clubcinepolisid.token", ""))) {
                mCollapsingToolbar.setContentScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
                mCollapsingToolbar.setStatusBarScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
                // commitAllowingStateLoss lets this transaction run from the delayed handler even
                // if the fragment's state has already been saved.
                getChildFragmentManager().beginTransaction().replace(R.id.header_container, HeaderSesionCerrada.newInstance()).commitAllowingStateLoss();
                if (mLogoutContainer != null) mLogoutContainer.setVisibility(View.GONE);
            } else {
                if (mLogoutContainer != null) mLogoutContainer.setVisibility(View.VISIBLE);
                mCollapsingToolbar.setContentScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
                mCollapsingToolbar.setStatusBarScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
                getChildFragmentManager().beginTransaction().replace(R.id.header_container, HeaderSesionIniciada.newInstance()).commitAllowingStateLoss();
            }
        }
    }

    private void setUpToolBar() {
        mTitleCustom.setText(R.string.tab_title_profile);
    }

    /**
     * Muestra u oculta el badge de notificaciones
     */
    @Override
    public void showBadgeNotification(boolean showBadge) {
        if (getContext() == null) {
            return;
        }
        // The top and bottom padding use the same dimension and the end padding is 0; only the
        // start padding changes, so the row leaves room for the badge icon when it is visible.
        int linearBackgroundStartBottomEnd = (int) getResources().getDimension(R.dimen.mi_perfil_espacio_items);
        int linearBackgroundTopString = (int) getResources().getDimension(R.dimen.mi_perfil_espacio_items);

        if (showBadge) {
            imageViewBadge.setVisibility(View.VISIBLE);
            int linearTitleMiPerfilStart = (int) getResources().getDimension(R.dimen.vertical_margin_badge);
            mMisNotificaciones.setPadding(linearTitleMiPerfilStart, linearBackgroundTopString, 0, linearBackgroundStartBottomEnd);
        } else {
            imageViewBadge.setVisibility(View.GONE);
            int linearTitleProfileStart = (int) getResources().getDimension(R.dimen.start_margin);
            mMisNotificaciones.setPadding(linearTitleProfileStart, linearBackgroundTopString, 0, linearBackgroundStartBottomEnd);
        }
    }

    /**
     * Oculta el loading spinner
     */
    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Se muestra un spinner loading
     */
    @Override
    public void showLoading() {
        // Dismissing first keeps a second showLoading call from stacking dialogs, since only the
        // newest one is stored in mProgressDialog.
        hideLoading();
        mProgressDialog = DialogBuilder.showProgressDialog(
                getString(R.string.wait),
                null,
                getActivity(), false);
    }

    /**
     * Refresca la vista tras el login de Universal Login y navega según la opción recibida
     */
    @Override
    public void onSuccessUniversalLogin(Credentials credentials, UniversalLoginRCC.Methods methods) {
        // Refreshes the screen and the club icon on every successful login or other method, before
        // any navigation.
        refreshDataUI();
        ((HomeActivityMVP) getActivity()).changeClubIcon();
        // Navigation runs only for the login method with a non-empty "opcion" extra. The value is
        // lower-cased and passed to Options.valueOf, so "CARTELERA" selects home; valueOf throws
        // IllegalArgumentException for a value that matches no constant, and any other constant
        // falls through the switch.
        if (methods == UniversalLoginRCC.Methods.login
                && !UniversalLoginRCC.getInstance().extraInfo(credentials, "opcion").isEmpty()) {
            UniversalLoginRCC.Options option = UniversalLoginRCC.Options.valueOf(
                    UniversalLoginRCC.getInstance().extraInfo(credentials, "opcion").toLowerCase());
            switch (option) {
                case cartelera:
                    ((HomeActivityMVP) getActivity()).selectHome();
                    break;
                case beneficios:
                    ((HomeActivityMVP) getActivity()).validateClub();
                    break;
            }
        }
    }

    private MiPerfilPresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void onFailureUniversalLogin(AuthenticationException exception) {

    }

    /**
     * True when a session token exists or isClubCinepolisEnabled is false; showHideConfiguration
     * uses it to gate the payment cards row.
     */
    private boolean validateTCC() {
        return (!getToken().isEmpty() || !AppUtils.getInstance().isClubCinepolisEnabled());
    }

    /**
     * Reads the token through getContext(), so callers check that the fragment is attached first.
     */
    private String getToken() {
        return AppUtils.getInstance().getTokenSesion(getContext());
    }

    /**
     * Callback type stored by setListener(SendAttributes).
     */
    public interface SendAttributes {
        void sendAttributes();

        void deleteAttributes();
    }

}
