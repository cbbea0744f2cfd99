package mx.com.ia.cinepolis4.ui.perfil;

import android.app.Activity;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;

/**
 * Profile tab logic without injection: the unread notifications badge and the browser login.
 * Results go back to the fragment through PerfilListener.
 */
public class MiPerfilPresenter {

    public interface PerfilListener {
        void showBadgeNotification(boolean showBadge);

        void hideLoading();

        void showLoading();

        void onSuccessUniversalLogin(Credentials credentials, UniversalLoginRCC.Methods methods);

        void onFailureUniversalLogin(AuthenticationException exception);
    }

    private final PerfilListener listener;

    public MiPerfilPresenter(PerfilListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the badge while any stored notification is unread.
     */
    public void getNotifications() {
        RealmHelper realmHelper = new RealmHelper();
        realmHelper.open();
        boolean hasUnread = !realmHelper.getNotificationsNotRead().isEmpty();
        realmHelper.close();
        listener.showBadgeNotification(hasUnread);
    }

    /**
     * Opens the browser login. The loader stays up until the login answers.
     */
    public void openUniversalLogin(Activity activity) {
        listener.showLoading();
        UniversalLoginRCC.getInstance().loginWithBrowser(activity, UniversalLoginRCC.Methods.login,
                new UniversalLoginRCC.UniversalLoginCallback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        listener.hideLoading();
                        listener.onSuccessUniversalLogin(credentials, UniversalLoginRCC.Methods.login);
                    }

                    @Override
                    public void onFailure(AuthenticationException exception) {
                        listener.hideLoading();
                        listener.onFailureUniversalLogin(exception);
                    }
                });
    }
}
