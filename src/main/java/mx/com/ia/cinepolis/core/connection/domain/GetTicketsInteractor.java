/*
 * Runs the ticket-purchase requests through TicketsEntity: ticket types for a showing, per-ticket
 * settings, annual pass validation and annual-pass ticket lists, each delivered on the main
 * thread. getTickets decides whether folio benefits must be fetched first; if so, it chains the
 * benefits request into the tickets request and stores the benefits in AppUtils before tickets
 * load. Results go to an OnGetTickets listener, except pass validation, which has its own
 * ValidaPaseAnualListener. All requests share one Subscription field, so stop cancels only the one
 * started most recently, and the country code comes from the "current.country" preference.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTicketsInteractor {

    private TicketsEntity ticketsEntity;
    private OnGetTickets listener;
    private ValidaPaseAnualListener validaPaseAnualListener;
    private Subscription subscription;
    /**
     * Taken once in the constructor; supplies the "current.country" value that several requests
     * use as country code.
     */
    private PreferencesHelper preferencesHelper;

    public GetTicketsInteractor(TicketsEntity ticketsEntity) {
        this.ticketsEntity = ticketsEntity;
        preferencesHelper = AppUtils.getInstance().getPreferences();
    }

    public interface OnGetTickets {
        void onGetTickets(TicketsResponse ticketsResponse);
        void onGetTicketsSettings(TicketsSettingsResponse ticketsSettingsResponse);
        void onGetTicketsException(Exception e);
        void onGetTicketsSettingsError(Exception e);
    }

    public interface ValidaPaseAnualListener {
        void onPaseValido();
        void onValidaPaseError(Exception error);
    }

    public void setListener(OnGetTickets listener) {
        this.listener = listener;
    }

    public void setValidaPaseAnualListener(ValidaPaseAnualListener validaPaseAnualListener) {
        this.validaPaseAnualListener = validaPaseAnualListener;
    }

    /**
     * Three outcomes: when benefits are not needed, or are already saved, it goes straight to
     * call; otherwise benefits are fetched with the stored country, defaulting to "MX", before
     * tickets. For example, shouldCallBenefits true with benefitsAreSaved false takes the chained
     * path.
     */
    public void getTickets(TicketsRequest ticketsRequest) {
        AppUtils appUtils = AppUtils.getInstance();
        if (appUtils.shouldCallBenefits()) {
            if (appUtils.benefitsAreSaved()) {
                call(ticketsRequest);
            } else {
                getBenefitsAndTickets(preferencesHelper.getString("current.country", "MX"), ticketsRequest);
            }
        } else {
            call(ticketsRequest);
        }
    }

    public void getBenefitsAndTickets(String countryCode, TicketsRequest ticketsRequest) {
        // Benefits are stored in AppUtils inside flatMap, so they are saved before the tickets
        // request is made; the whole chain is subscribed on the io scheduler.
        subscription = ticketsEntity.getFoliosBenefits(countryCode)
                .flatMap(foliosRedemptionResponse -> {
                    AppUtils.getInstance().setFoliosRedemptionResponseList(foliosRedemptionResponse);
                    return ticketsEntity.getTickets(ticketsRequest);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticketsResponse -> {
                    // A null tickets response is reported as a network error with no cause instead
                    // of being passed on.
                    if (listener != null && ticketsResponse != null) {
                        listener.onGetTickets(ticketsResponse);
                    } else if (listener != null) {
                        listener.onGetTicketsException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), null));
                    }
                }, error -> {
                    // Benefits could not be loaded; fall back to a plain tickets request
                    call(ticketsRequest);
                });
    }

    /**
     * Plain tickets request with no benefits step. It is also the fallback for
     * getBenefitsAndTickets, so a failure in either part of that chain leads to one more attempt
     * here.
     */
    public void call(TicketsRequest ticketsRequest) {
        subscription = ticketsEntity.getTickets(ticketsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (listener != null && response != null) {
                        listener.onGetTickets(response);
                    } else if (listener != null) {
                        listener.onGetTicketsException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), null));
                    }
                }, (error) -> {
                    if (listener != null) {
                        // The error maps to one of three cases: I/O failures become a
                        // CinepolisNetworkException with the localized message, Cinepolis
                        // exceptions pass through, and anything else is wrapped with its cause.
                        if (error instanceof IOException) {
                            listener.onGetTicketsException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException || error instanceof CinepolisUnknownHttpException) {
                            listener.onGetTicketsException((CinepolisException) error);
                        } else {
                            listener.onGetTicketsException(new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }


    /**
     * Uses the stored country with a different default from getTickets; results go to the settings
     * callbacks, not to onGetTickets.
     */
    public void getSettings(String idTicket, String idSchedule) {
        subscription = ticketsEntity.getTicketsSettings(preferencesHelper.getString("current.country", ""), idTicket, idSchedule)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (listener != null) {
                        listener.onGetTicketsSettings(response);
                    }
                }, (error) -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onGetTicketsSettingsError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            listener.onGetTicketsSettingsError((CinepolisException) error);
                        } else {
                            listener.onGetTicketsSettingsError(new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }

    /**
     * Builds a request holding the pass number, PIN and current country; success carries no data
     * to the listener, only onPaseValido, so the response content is not read.
     */
    public void validaPaseAnual(String clave, String pin) {
        ValidaPaseAnualRequest request = new ValidaPaseAnualRequest();
        PaseAnual pass = new PaseAnual();
        pass.setNumber(clave);
        pass.setPin(pin);
        request.setPass(pass);

        request.setCountryCode(preferencesHelper.getString("current.country", ""));

        // Replaces the shared subscription, so a later stop cancels this validation rather than
        // any earlier tickets request.
        subscription = ticketsEntity.validaPaseAnual(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (validaPaseAnualListener != null) {
                        validaPaseAnualListener.onPaseValido();
                    }
                }, (error) -> {
                    if (validaPaseAnualListener != null) {
                        if (error instanceof IOException) {
                            validaPaseAnualListener.onValidaPaseError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            validaPaseAnualListener.onValidaPaseError((CinepolisException) error);
                        } else {
                            validaPaseAnualListener.onValidaPaseError(new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }

    /**
     * Reports through onGetTickets, so the listener cannot tell this result from a regular tickets
     * load; unlike call, a null response is passed through unchanged.
     */
    public void getTicketsPaseAnual(TicketsPaseAnualRequest ticketsRequest) {
        subscription = ticketsEntity.getTicketsPaseAnual(ticketsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (listener != null) {
                        listener.onGetTickets(response);
                    }
                }, (error) -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onGetTicketsException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            listener.onGetTicketsException((CinepolisException) error);
                        } else {
                            listener.onGetTicketsException(new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }

    /**
     * Only the latest request is cancelled; earlier ones keep running and may still reach the
     * listeners.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
