/*
 * Fetches ticket options, ticket settings, annual-pass validation and annual-pass tickets from the
 * data layer, and reports each result on the Android main thread through listener callbacks.
 * getTickets decides whether folio benefits must be loaded first, through getBenefitsAndTickets,
 * or whether tickets are requested directly, through call. Ticket, benefit and pass requests keep
 * their handle in one shared subscription field, while settings keep theirs in a separate field;
 * stop cancels whichever handles are stored. Each error path maps an IOException to a network
 * exception, passes Cinepolis exceptions through, and wraps anything else. If no listener is set,
 * results and errors are dropped.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @see OnGetTickets
 */
public class GetTicketsInteractor {

    /**
     * Instance of the data layer {@link TicketsEntity}
     */
    private TicketsEntity ticketsEntity;

    /**
     * {@link Subscription} variable to keep the subscription currently active
     */
    private Subscription subscription;

    /**
     * {@link Subscription} variable to keep the settings request currently active
     */
    private Subscription settingsSubscription;

    /**
     * A {@link OnGetTickets} listener to make a callback from this interactor
     */
    private OnGetTickets listener;
    /**
     * Read for the "current.country" key, whose default is "MX" in getTickets and an empty string
     * in every other lookup.
     */
    private PreferencesHelper preferencesHelper;

    /**
     * Constructor of the class, taking one parameter
     *
     * @param ticketsEntity The {@link TicketsEntity} object
     */
    public GetTicketsInteractor(TicketsEntity ticketsEntity) {
        this.ticketsEntity = ticketsEntity;
        // Taken once from the application singleton, so the application instance must already
        // exist when the interactor is constructed.
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    /**
     * A listener to set the interface to use it in response events
     *
     * @param listener The {@link OnGetTickets} object
     */
    public void setListener(OnGetTickets listener) {
        this.listener = listener;
    }

    /**
     * The main method to connect to the {@link TicketsEntity} and then get the request response
     *
     * @param ticketsRequest The {@link TicketsRequest} object
     */
    public void getTickets(@NonNull TicketsRequest ticketsRequest) {
        CinepolisApplication application = CinepolisApplication.getInstance();
        // Three cases reach two paths. If benefits are not needed, or are needed and already
        // saved, tickets are requested directly. Only when benefits are needed but not yet saved
        // are they loaded first.
        if (application.shouldCallBenefits()) {
            if (application.benefitsAreSaved()) {
                call(ticketsRequest);
            } else {
                // With no stored country preference, the benefits lookup uses "MX".
                getBenefitsAndTickets(preferencesHelper.getString("current.country", "MX"), ticketsRequest);
            }
        } else {
            call(ticketsRequest);
        }
    }

    public void getBenefitsAndTickets(String countryCode, @NonNull TicketsRequest ticketsRequest) {
        // flatMap stores the benefits list on the application before it starts the tickets
        // request, so tickets are never fetched before the benefits arrive. An error in either
        // step falls back to call with the same request, and call reports its own outcome. A
        // failing tickets request can therefore be sent twice.
        subscription = ticketsEntity.getFoliosBenefits(countryCode).flatMap(foliosRedemptionResponses -> {
            CinepolisApplication.getInstance().setFoliosRedemptionResponseList(foliosRedemptionResponses);
            return ticketsEntity.getTickets(ticketsRequest);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ticketsResponse -> {
                    // Results that arrive after the listener was cleared, or before one was ever
                    // set, are discarded.
                    if (listener != null) {
                        listener.onGetTickets(ticketsResponse);
                    }
                },
                throwable -> call(ticketsRequest));
    }

    /**
     * Unlike getBenefitsAndTickets, this chain sets no subscribeOn, so the request runs on
     * whatever scheduler the entity's observable uses. Only the callbacks are moved to the main
     * thread.
     */
    public void call(@NonNull TicketsRequest ticketsRequest) {
        subscription = ticketsEntity.getTickets(ticketsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ticketsResponse -> {
                            if (listener != null) {
                                listener.onGetTickets(ticketsResponse);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                // Errors are checked in order: I/O failures first, then exceptions
                                // already raised by the backend layer, and finally a generic
                                // wrapper that keeps the original cause.
                                if (throwable instanceof IOException) {
                                    listener.onGetTicketsException(new CinepolisNetworkException("Network error", throwable));
                                }//Check this to send errors from be
                                else if (throwable instanceof CinepolisException || throwable instanceof CinepolisUnknownHttpException) {
                                    // Only this error path also accepts
                                    // CinepolisUnknownHttpException. It passes it on as a
                                    // CinepolisException through the cast.
                                    listener.onGetTicketsException((CinepolisException) throwable);
                                } else {
                                    listener.onGetTicketsException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    public void getSettings(String showtimeVistaId, String cinemaVistaId) {
        // The handle goes into settingsSubscription, so a settings request does not replace the
        // handle of a running ticket request. With no stored country, an empty country code is
        // sent.
        settingsSubscription = ticketsEntity.getTicketsSettings(preferencesHelper.getString("current.country", ""), showtimeVistaId, cinemaVistaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        settingsResponse -> {
                            if (listener != null) {
                                listener.onGetTicketsSettings(settingsResponse);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                if (throwable instanceof IOException) {
                                    listener.onGetTicketsSettingsError(new CinepolisNetworkException("Network error", throwable));
                                }//Check this to send errors from be
                                else if (throwable instanceof CinepolisException) {
                                    listener.onGetTicketsSettingsError((CinepolisException) throwable);
                                } else {
                                    listener.onGetTicketsSettingsError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    // A interface with callback methods
    public interface OnGetTickets {

        void onGetTickets(TicketsResponse ticketsResponse);

        void onGetTicketsException(Exception exception);

        void onGetTicketsSettings(TicketsSettingsResponse settingsResponse);

        void onGetTicketsSettingsError(Exception exception);

    }
    /**
     * Kept separate from listener, so pass-validation results go to their own callbacks rather
     * than to OnGetTickets.
     */
    private ValidaPaseAnualListener validaPaseAnualListener;
    public interface ValidaPaseAnualListener {

        void onPaseValido();
        void onValidaPaseError(Exception exception);
    }

    public void setValidaPaseAnualListener(ValidaPaseAnualListener validaPaseAnualListener) {
        this.validaPaseAnualListener = validaPaseAnualListener;
    }

    /**
     * Wraps the pass number and PIN in a PaseAnual inside the request, together with the stored
     * country code. A successful response is not inspected, and success is reported only as
     * onPaseValido. The handle replaces whatever the shared subscription field held, so stop no
     * longer cancels a ticket request that was started earlier.
     */
    public void validaPaseAnual (String numeroPase, String pin) {
        ValidaPaseAnualRequest request = new ValidaPaseAnualRequest();

        PaseAnual paseAnual = new PaseAnual();
        paseAnual.setNumber(numeroPase);
        paseAnual.setPin(pin);
        request.setPass(paseAnual);
        request.setCountryCode(preferencesHelper.getString("current.country", ""));
        subscription = ticketsEntity.validaPaseAnual(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        settingsResponse -> {
                            if (validaPaseAnualListener != null) {
                                validaPaseAnualListener.onPaseValido();
                            }
                        },
                        throwable -> {
                            if (validaPaseAnualListener != null) {
                                if (throwable instanceof IOException) {
                                    validaPaseAnualListener.onValidaPaseError(new CinepolisNetworkException("Network error", throwable));
                                }//Check this to send errors from be
                                else if (throwable instanceof CinepolisException) {
                                    validaPaseAnualListener.onValidaPaseError((CinepolisException) throwable);
                                } else {
                                    validaPaseAnualListener.onValidaPaseError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Uses the same success and error callbacks as ordinary ticket requests, so the listener
     * cannot tell from the callback alone which request produced a response.
     */
    public void getTicketsPaseAnual(@NonNull TicketsPaseAnualRequest ticketsRequest) {
        subscription = ticketsEntity.getTicketsPaseAnual(ticketsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ticketsResponse -> {
                            if (listener != null) {
                                listener.onGetTickets(ticketsResponse);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                if (throwable instanceof IOException) {
                                    listener.onGetTicketsException(new CinepolisNetworkException("Network error", throwable));
                                }//Check this to send errors from be
                                else if (throwable instanceof CinepolisException) {
                                    listener.onGetTicketsException((CinepolisException) throwable);
                                } else {
                                    listener.onGetTicketsException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    // Method to unsubscribe our subscription
    public void stop() {
        // Each handle is cancelled independently, because settings may be running while another
        // request is not. Listeners stay set, and the fields keep the cancelled handles.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (settingsSubscription != null) {
            settingsSubscription.unsubscribe();
        }
    }

}
