/*
 * Drives the ticket and seat selection screen: on attach it registers itself as the listener of
 * four interactors, its public methods start requests, and the callbacks store results in the
 * presentation model and tell the view what to show. Ticket loading is chained: a tickets response
 * with no message sets a flag and then requests settings for the same showtime and cinema, and the
 * settings callback sets a second flag and shows alerts. Error callbacks map the exception type to
 * a message kept in the model and show a full-screen error. The ticket and seat callbacks check
 * for an attached view before using it.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.content.Context;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.AreaCategory;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatPosition;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

import rx.Observable;

public class TicketsSelectPresenter extends SimpleDroidMVPPresenter<TicketsSelectView, TicketsSelectModel> implements
        GetTicketsInteractor.OnGetTickets, GetSeatsInteractor.OnGetSeats,
        SelectSeatsInteractor.OnGetSeats,ClubCinepolosInteractor.ClubcinepolisListener {

    /**
     * Set true once a tickets response arrives without a message; nothing in this class sets it
     * back to false.
     */
    private boolean getTicketResponse = false;
    /**
     * Set true whenever the settings callback runs, even with no view attached; the settings-error
     * callback leaves it untouched.
     */
    private boolean getTicketSettings = false;
    /**
     * Starts true and changes only through updateHasBenefits.
     */
    private boolean haveBenefits = true;
    private final GetTicketsInteractor getTicketsInteractor;
    private final GetSeatsInteractor getSeatsInteractor;
    private final SelectSeatsInteractor selectSeatsInteractor;
    private final ClubCinepolosInteractor clubCinepolosInteractor;
    private final PreferencesHelper preferencesHelper;

    /**
     * Preferences come from the application singleton rather than injection, so that instance must
     * exist before this presenter is built.
     */
    @Inject
    public TicketsSelectPresenter(GetTicketsInteractor getTicketsInteractor,
                                  GetSeatsInteractor getSeatsInteractor,
                                  SelectSeatsInteractor selectSeatsInteractor,
                                  ClubCinepolosInteractor clubCinepolisInteractor) {
        this.getTicketsInteractor = getTicketsInteractor;
        this.getSeatsInteractor = getSeatsInteractor;
        this.selectSeatsInteractor = selectSeatsInteractor;
        this.clubCinepolosInteractor = clubCinepolisInteractor;
        preferencesHelper = CinepolisApplication.getInstance()
                .getPreferences();
    }

    /**
     * Each interactor reports back through the listener set here, so the request methods below
     * depend on attachView having run first.
     */
    @Override
    public void attachView(TicketsSelectView view, TicketsSelectModel presentationModel) {
        super.attachView(view, presentationModel);
        clubCinepolosInteractor.setListener(TicketsSelectPresenter.this);
        getTicketsInteractor.setListener(this);
        getSeatsInteractor.setListener(this);
        selectSeatsInteractor.setListener(this);
    }

    /**
     * Only the seat interactor is stopped here; the other interactors keep this presenter as their
     * listener.
     */
    @Override
    public void detachView() {
        if (getMvpView() != null) {
            getMvpView().hideLoadingSeats();
        }
        getSeatsInteractor.stop();
    }

    public boolean hasGotTicketsResponse() {
        return getTicketResponse;
    }

    public boolean hasGotTicketSettings() {
        return getTicketSettings;
    }

    public boolean hasBenefits() {
        return haveBenefits;
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void updateHasBenefits(Boolean haveBenefits) {
        this.haveBenefits = haveBenefits;
    }

    /**
     * Sends no request at all when no view is attached.
     */
    public void getTickets(TicketsRequest ticketsRequest) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
            // The annual-pass branch builds a separate request copying showtime, cinema and
            // country plus the model's pass; the folio is not copied and the folio flag is not
            // updated.
            if (getPresentationModel().isBuyWithAnnualPass()) {
                //Llenar TicketsPaseAnualRequest en sus campos
                TicketsPaseAnualRequest ticketsPaseAnualRequest = new TicketsPaseAnualRequest();
                ticketsPaseAnualRequest.setShowtimeId(ticketsRequest.getShowtimeId());
                ticketsPaseAnualRequest.setCinemaId(ticketsRequest.getCinemaId());
                ticketsPaseAnualRequest.setCountryCode(ticketsRequest.getCountryCode());
                ticketsPaseAnualRequest.setPass(getPresentationModel().getAnualPass());
                // The model keeps the request sent, which onGetTickets later reads for the
                // settings call and onGetTicketsException uses to clear the folio.
                getPresentationModel().setTicketsRequest(ticketsPaseAnualRequest);
                getTicketsInteractor.getTicketsPaseAnual(ticketsPaseAnualRequest);
            } else {

                // Records whether a folio was supplied, for example true for any non-null folio
                // string.
                getPresentationModel().setRequestFolio(ticketsRequest.getFolio() != null);
                getPresentationModel().setTicketsRequest(ticketsRequest);
                getTicketsInteractor.getTickets(ticketsRequest);
            }
        }
    }

    /**
     * The chosen tickets are stored in the model before the seat request starts.
     */
    public void getSeats(SeatsRequest seatsRequest) {
        getPresentationModel().setTicketsSelected(seatsRequest.getTickets());
        getSeatsInteractor.call(seatsRequest);
        if (getMvpView() != null) {
            getMvpView().showLoadingSeats();
        }
    }

    /**
     * Shows no loading indicator itself; the selection callback hides the general loading
     * indicator when it returns.
     */
    public void selectSeats(SeatsSelectRequest seatsSelectRequest) {
        selectSeatsInteractor.call(seatsSelectRequest);
    }

    /**
     * Unlike the ticket methods, this uses the view without checking that one is attached.
     */
    public void validaTokenClubCinepolis(TokenValidateRequest token){
        getMvpView().showLoading();
        clubCinepolosInteractor.validaTokenClubCinepolis(token);
    }

    @Override
    public void onGetTickets(TicketsResponse ticketsResponse) {

        // The response replaces the stored one only when it and its ticket areas are non-null;
        // otherwise the model keeps whatever was stored before.
        if(ticketsResponse != null && ticketsResponse.getTicketAreas() !=null) {
            getPresentationModel().setTicketsResponse(ticketsResponse);

            // While the preference flag is set, this response is also kept as the original and the
            // flag is cleared, so only the first response after the flag is set becomes the
            // original.
            if(preferencesHelper.getBoolean("ANNUAL_PASS_ENABLED", false)){
                getPresentationModel().setTicketsResponseOriginal(ticketsResponse);
                preferencesHelper.saveBoolean("ANNUAL_PASS_ENABLED", false);
            }

        }

        // A non-null message marks an error: status 1021 is shown directly with closeUp false, and
        // any other code goes through onGetTicketsException as an HTTP exception so its message is
        // shown.
        if (ticketsResponse.getMesssage() != null) {
            if (ticketsResponse.getStatusCode()== 1021 && getMvpView() != null){
                getMvpView().showFullScreenError(ticketsResponse.getMesssage(),false);
            }else {
                onGetTicketsException(new CinepolisHttpException(ticketsResponse.getMesssage()));
            }
        } else {

            getTicketResponse = true;

            if (getMvpView() != null) {
                // The view gets the model's response, which is the previous one if this response
                // had null ticket areas.
                getMvpView().onTickets(getPresentationModel().getTicketsResponse());
                TicketsRequest ticketsRequest = getPresentationModel().getTicketsRequest();
                // Settings are requested only while a view is attached, so without one
                // hasGotTicketSettings stays false.
                getTicketsInteractor.getSettings(ticketsRequest.getShowtimeId(), ticketsRequest.getCinemaId());
            }
        }
    }

    /**
     * Network errors and unrecognised exceptions both get the generic tickets message; only HTTP
     * exceptions show their own text.
     */
    @Override
    public void onGetTicketsException(Exception e) {
        if (getMvpView() != null) {
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.error_generico_tickets));
            } else if (e instanceof CinepolisHttpException || e instanceof CinepolisUnknownHttpException) {
                getPresentationModel().setErrorMessage(e.getMessage());
            } else {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.error_generico_tickets));
            }
            // Requires getTickets to have stored a request, and clears its folio.
            getPresentationModel().getTicketsRequest().setFolio(null);
            // closeUp is false only when the message contains "beneficio"; a null message gives
            // true.
            getMvpView().showFullScreenError(getPresentationModel().getErrorMessage(),
                    e.getMessage() == null || !e.getMessage().contains("beneficio"));
        }
    }

    /**
     * Settings are stored and the flag set even with no view attached.
     */
    @Override
    public void onGetTicketsSettings(TicketsSettingsResponse ticketsSettingsResponse) {
        getPresentationModel().setTicketsSettings(ticketsSettingsResponse);
        getTicketSettings = true;
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onViewBenefit();
            // Assumes getAlerts is non-null whenever the settings response is.
            if (ticketsSettingsResponse != null && !ticketsSettingsResponse.getAlerts().isEmpty()) {
                List<TicketAlert> ticketAlertList = new ArrayList<>();
                // With no scheduler given, this RxJava chain runs synchronously, so the list is
                // filled before its size is checked.
                Observable.from(ticketsSettingsResponse.getAlerts())
                        .filter(ticketAlert -> ticketAlert.getSection().equals("tickets"))
                        .subscribe(ticketAlertList::add);
                if (ticketAlertList.size() > 0) {
                    // Exactly two ticket alerts are both shown; otherwise only the first is, so
                    // with three ticket alerts the third is dropped.
                    if (ticketAlertList.size() == 2){
                        getMvpView().showTicketAlert(ticketAlertList.get(0),ticketAlertList.get(1));
                    } else {
                        getMvpView().showTicketAlert(ticketAlertList.get(0),null);
                    }
                }
                // The view receives every alert, not only the ticket ones.
                getMvpView().onShowTimeAlerts(ticketsSettingsResponse.getAlerts());
                // Each "menu" alert overwrites the stored title and message, so the last one wins.
                for (TicketAlert ticketAlertDataPickMenu : ticketsSettingsResponse.getAlerts()) {
                    if (ticketAlertDataPickMenu.getSection().equals("menu")){
                            getPresentationModel().setTitleMenuAlimentos(ticketAlertDataPickMenu.getTitle());
                            getPresentationModel().setMessageMenuAlimentos(ticketAlertDataPickMenu.getMessage());
                    }

                }
            }
        }
    }

    /**
     * A settings failure leaves hasGotTicketSettings false and reports a benefit error.
     */
    @Override
    public void onGetTicketsSettingsError(Exception e) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            getMvpView().onBenefitError();
        }
    }


    /**
     * The layout is stored even without a view, because the selection callback later passes it to
     * the view alongside the selection.
     */
    @Override
    public void onGetSeats(SeatsResponse seatsResponse) {
        getPresentationModel().setSeatsResponse(seatsResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoadingSeats();
            getMvpView().onSeats(seatsResponse);
        }
    }

    /**
     * This overload answers the seat-selection interactor; Java picks it by the parameter type,
     * and it hides the general loading indicator rather than the seat one.
     */
    @Override
    public void onGetSeats(SeatsSelectResponse seatsSelectResponse) {
        getPresentationModel().setSeatsSelectResponse(seatsSelectResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onSeatsSelect(seatsSelectResponse, getPresentationModel().getSeatsResponse());
        }
    }

    /**
     * Uses the network_error and unknown_error strings, unlike the tickets path; a
     * CinepolisUnknownHttpException gets unknown_error here.
     */
    @Override
    public void onGetSeatsException(Exception e) {
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            if (getMvpView() != null) {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
            }
        } else if (e instanceof CinepolisHttpException) {
            // The HTTP message is stored even with no view attached.
            getPresentationModel().setErrorMessage(e.getMessage());
        } else {
            if (getMvpView() != null) {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
        if (getMvpView() != null) {
            getMvpView().showFullScreenError(getPresentationModel().getErrorMessage(), true);
        }
    }

    /**
     * Flattens each area's preselected seats, in area order, into selections carrying the area
     * category code, area number, row and column.
     */
    private List<SeatSelected> selectDefaultSeats(SeatsResponse seatsResponse) {
        List<SeatSelected> seatSelectedList = new ArrayList<>();
        for (AreaCategory areaCategory : seatsResponse.getSeatsLayout().getAreasCategories()) {
            List<SeatPosition> selectedSeats = areaCategory.getSelectedSeats();
            if (selectedSeats.size() > 0) {
                for (SeatPosition seatPosition : selectedSeats) {
                    seatSelectedList.add(new SeatSelected(areaCategory.getAreaCategoryCode(), seatPosition.getAreaNumber(),
                            seatPosition.getRowIndex(), seatPosition.getColumnIndex()));
                }
            }
        }
        return seatSelectedList;
    }

    /**
     * Same mapping as onGetTicketsException but with network_error and unknown_error messages and
     * closeUp always true; it needs an attached view and a stored tickets request.
     */
    private void getTicketsExpection(Exception e) {
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException || e instanceof CinepolisUnknownHttpException) {
            getPresentationModel().setErrorMessage(e.getMessage());
        } else {
            getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
        }
        getPresentationModel().getTicketsRequest().setFolio(null);
        getMvpView().showFullScreenError(getPresentationModel().getErrorMessage(), true);
    }

    /**
     * Starts the browser login for the purchase process; the credentials are not used, only
     * success or failure reaches the view.
     */
    public void authUniversalLogin(Context context, UniversalLoginRCC.Methods method){

        UniversalLoginRCC.getInstance().loginWithBrowser(context,
                method,
                UniversalLoginRCC.Process.compra,
                new UniversalLoginRCC.UniversalLoginCallback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        getMvpView().onSuccessUniversalLogin();
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        getMvpView().onErrorUniversalLogin();
                    }
        });

    }


    /**
     * The auto flag is cleared before the view is updated.
     */
    @Override
    public void onValidaToken(LoyaltyDetailsResponse response) {
        getPresentationModel().setAutoTCC(false);
        getMvpView().hideLoading();
        getMvpView().onValidateTokenSuccess(response);
    }

    @Override
    public void onValidaTarjeta(Void param) {

    }

    /**
     * Every club error clears the auto flag and hides loading; an HTTP 401 goes to
     * onRefreshTokenError and returns, so the generic error is not shown as well.
     */
    @Override
    public void onClubCinepolisException(Exception e) {
        getPresentationModel().setAutoTCC(false);
        getMvpView().hideLoading();
        if (e instanceof CinepolisHttpException) {
            CinepolisHttpException cinepolisHttpException = (CinepolisHttpException) e;
            if (cinepolisHttpException.getHttpCodeError() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                getMvpView().onRefreshTokenError();
                return;
            }
        }

        getMvpView().onErrorValidaTokenClubCinepolis(e);
    }

    /**
     * Revocation is skipped when the stored refresh token is empty; its success and failure
     * callbacks both ignore the result.
     */
    public void revokeRefreshToken() {
        String refreshToken = AppUtils.getInstance().getRefreshTokenSesion(getMvpView().getContext());
        if ( clubCinepolosInteractor != null && !refreshToken.isEmpty()) {
            clubCinepolosInteractor.revokeRefreshToken(new RevokeRefreshTokenRequest(refreshToken));
        }
    }

    @Override
    public void onRevokeRefreshToken(RevokeRefreshTokenResponse response) {
        //Do nothing
    }

    @Override
    public void onRevokeRefreshTokenException(Exception e) {
        //Do nothing
    }
}
