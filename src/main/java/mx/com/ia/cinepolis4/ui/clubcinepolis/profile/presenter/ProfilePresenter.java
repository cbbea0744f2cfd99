/*
 * Sends three kinds of profile requests to one interactor and maps its answers to ProfileView
 * calls: token validation comes back as loyalty details, personal data as UserInfoResponse and the
 * wallet request as WalletTCCResponse. Only getGoogleWallet shows the loader; onInfo and
 * onWalletInfo hide it, and onSendInfoError receives failures, splitting a refused token from
 * other errors. validateCopyPoints48h is a plain calculation with no request behind it, turning an
 * account creation date into a visibility constant.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.profile.presenter;

import android.view.View;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.profile.ProfileInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WalletTCCResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ProfileModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.view.ProfileView;

/**
 * Club profile: validates the session token (which answers with the loyalty details), loads the
 * personal data and asks for the Google Wallet pass.
 */
public class ProfilePresenter extends SimpleDroidMVPPresenter<ProfileView, ProfileModel>
        implements ProfileInteractor.onProfileListener {

    /**
     * Points of a new account take this long to show up.
     */
    private static final long HOURS_POINTS_PENDING = 48;

    private final ProfileInteractor interactor;

    @Inject
    public ProfilePresenter(ProfileInteractor interactor) {
        this.interactor = interactor;
        this.interactor.setListener(this);
    }

    public void validaTokenClubCinepolis(TokenValidateRequest request) {
        // No loader here; the view is called back through onValidaToken or onSendInfoError.
        interactor.validaTokenClubCinepolis(request);
    }

    public void getPersonalData(String token, int idCadena) {
        interactor.getPersonalData(token, idCadena);
    }

    public void getGoogleWallet(String token, int level) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        interactor.getGoogleWallet(token, level);
    }

    /**
     * The "points take 48 hours" note is shown while the account is younger than 48 hours. A
     * missing or unreadable creation date hides it.
     */
    public int validateCopyPoints48h(String creationDate) {
        if (creationDate == null || creationDate.isEmpty()) {
            return View.GONE;
        }
        try {
            // Parsing uses the shared DateUtil.showtimeFormat, so the creation date must follow
            // its pattern; anything else lands in the ParseException branch and hides the note.
            Date created = DateUtil.showtimeFormat.parse(creationDate);
            long age = new Date().getTime() - created.getTime();
            // Created 10 hours ago gives an age of 36,000,000 ms, below 172,800,000 ms (48 hours),
            // so VISIBLE; 50 hours gives 180,000,000 ms and GONE. A date in the future gives a
            // negative age and also VISIBLE.
            return age < TimeUnit.HOURS.toMillis(HOURS_POINTS_PENDING) ? View.VISIBLE : View.GONE;
        } catch (ParseException e) {
            return View.GONE;
        }
    }

    @Override
    public void onValidaToken(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        if (getMvpView() != null) {
            getMvpView().onLoyaltyDetail(loyaltyDetailsResponse);
        }
    }

    @Override
    public void onInfo(UserInfoResponse info) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().onShowPersonalData(info);
        }
    }

    @Override
    public void onWalletInfo(WalletTCCResponse walletTCCResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().onWalletInfo(walletTCCResponse);
        }
    }

    /**
     * A refused token (HTTP 401) ends the session; other failures fall back to the cached profile
     * through showError.
     */
    @Override
    public void onSendInfoError(Exception exception) {
        if (getMvpView() == null) {
            return;
        }
        if (exception instanceof CinepolisHttpException
                && ((CinepolisHttpException) exception).getHttpCodeError() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            getMvpView().onRefreshTokenError();
        } else {
            getMvpView().showError(ResponseUtils.getErrorMessage(getMvpView().getContext(), exception));
        }
    }
}
