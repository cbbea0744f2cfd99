/*
 * Presenter that sits between the personal-data view and two interactors. It registers itself as
 * listener on both in the constructor, starts requests to load, save and look up postal-code data,
 * and passes each result or error back to the view. Each callback that has a body checks that a
 * view is still attached before touching it, so a result that arrives after detaching is dropped.
 * The club callbacks are empty, and revokeRefreshToken is the only method here that starts a club
 * request.
 */
package mx.com.ia.cinepolis4.ui.personaldata.presenter;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.personaldata.PersonalDataInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.personaldata.PersonalDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.PersonalDataModel;
import mx.com.ia.cinepolis4.ui.personaldata.view.PersonalDataView;

public class PersonalDataPresenter extends SimpleDroidMVPPresenter<PersonalDataView, PersonalDataModel> implements
    PersonalDataInteractor.onPersonalDataListener, ClubCinepolosInteractor.ClubcinepolisListener {

  private final PersonalDataInteractor mPersonalDataInteracto;
  private final ClubCinepolosInteractor clubCinepolosInteractor;

  @Inject
  public PersonalDataPresenter(PersonalDataInteractor mPersonalDataInteracto,
      ClubCinepolosInteractor clubCinepolosInteractor) {
    this.mPersonalDataInteracto = mPersonalDataInteracto;
    // Registering here routes onInfo, onStateSave, onSendInfoError, onInfoCP and
    // onVinculaciónCPError to this presenter.
    this.mPersonalDataInteracto.setListener(this);
    this.clubCinepolosInteractor = clubCinepolosInteractor;
    this.clubCinepolosInteractor.setListener(this);
  }

  public void setPersonalData(String token, UserInfoResponse request) {

    // The spinner is shown only when a view is attached, but the request is sent either way.
    // hideLoading is called by whichever result or error callback follows.
    if (getMvpView() != null) {
      getMvpView().showLoading();
    }
    mPersonalDataInteracto.setPersonalData(token, request);
  }

  @Override
  public void onInfo(UserInfoResponse response) {

    if (getMvpView() != null) {
      getMvpView().hideLoading();
      getMvpView().onShowPersonalData(response);
    }
  }

  @Override
  public void onStateSave(PersonalDataResponse response) {

    if (getMvpView() != null) {
      getMvpView().hideLoading();
      getMvpView().onStateSave(response);
    }
  }

  @Override
  public void onSendInfoError(Exception error) {

    if (getMvpView() != null) {

      getMvpView().hideLoading();
      // A 401 goes to onRefreshTokenError and skips the message display. Any other HTTP code, for
      // example 500, and any non-HTTP error fall through to onShowError with the exception's
      // message.
      if(error instanceof CinepolisHttpException){
        if (((CinepolisHttpException) error).getHttpCodeError() == 401) {
          getMvpView().onRefreshTokenError();
          return;
        }
      }
      getMvpView().onShowError(error.getMessage());
    }
  }

  /**
   * No loading indicator is shown here, yet onInfoCP and the postal-code error callback still call
   * hideLoading.
   */
  public void getInfoCP(String cp, String email) {
    mPersonalDataInteracto.searchCp(cp, email);
  }

  @Override
  public void onInfoCP(SearchCpResponse response) {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      getMvpView().onInfoCP(response);
    }
  }

  @Override
  public void onVinculaciónCPError(Throwable error) {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      getMvpView().onShowErrorCP(error.getMessage());
    }
  }

  public void getPersonalData(String token, int numeroTarjetaEstatus) {

    if (getMvpView() != null) {
      getMvpView().showLoading();
    }
    mPersonalDataInteracto.getPersonalData(token, numeroTarjetaEstatus);
  }

  public void revokeRefreshToken() {
    String refreshToken = AppUtils.getInstance().getRefreshTokenSesion(getMvpView().getContext());

    // Returns without a request when the stored refresh token is empty. The revoke response and
    // error callbacks below do nothing, so the outcome is not used.
    if (clubCinepolosInteractor == null || refreshToken.isEmpty()){
       return;
    }
    RevokeRefreshTokenRequest request = new RevokeRefreshTokenRequest(refreshToken);
    clubCinepolosInteractor.revokeRefreshToken(request);
  }

  @Override
  public void onRevokeRefreshToken(RevokeRefreshTokenResponse response) {

  }

  @Override
  public void onRevokeRefreshTokenException(Exception e) {

  }

  @Override
  public void onValidaTarjeta(Void response) {

  }

  @Override
  public void onValidaToken(LoyaltyDetailsResponse response) {

  }

  @Override
  public void onClubCinepolisException(Exception exception) {

  }
}
