/*
 * Fetches configuration settings and version data for a country from a SettingsEntity and hands
 * each result to one registered listener on the Android main thread. call and getVersion each
 * subscribe to an observable from the entity, move delivery to the main thread, and map failures
 * the same way: IOException becomes a CinepolisNetworkException, a CinepolisException is passed
 * through, and anything else is wrapped as an unknown CinepolisException. Results that arrive
 * while no listener is set are dropped. stop cancels the most recent request.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.connection.data.entities.SettingsEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetSettingsInteractor {

    /**
     * Source of every observable this class subscribes to, for both settings and versions.
     */
    private SettingsEntity settingsEntity;

    /**
     * Holds only the latest request, because call and getVersion overwrite it, so stop cancels
     * just that one.
     */
    private Subscription subscription;
    /**
     * May be null or replaced at any time; each callback reads it when the result arrives, not
     * when the request starts.
     */
    private OnGetSettings listener;

    public GetSettingsInteractor(SettingsEntity settingsEntity) {
        this.settingsEntity = settingsEntity;
    }

    public void setListener(OnGetSettings listener) {
        this.listener = listener;
    }

    public void call(String countryCode, String version){
        // observeOn changes only where results are delivered; the thread that runs the request is
        // set by the entity's observable.
        this.subscription = this.settingsEntity.getSettings(countryCode, version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response  -> {
                            if(listener != null)
                                listener.onGetSettings(response);
                        },
                        throwable -> {
                            if(listener != null){
                                // IOException is checked first so that transport failures reach
                                // the listener as network errors rather than generic ones.
                                if(throwable instanceof IOException)
                                    listener.onGetSettingsException(new CinepolisNetworkException("Network error", throwable));
                                else if(throwable instanceof CinepolisException)
                                    listener.onGetSettingsException((CinepolisException)throwable);
                                else
                                    listener.onGetSettingsException(new CinepolisException("Unknown exception", throwable));
                            }
                        }
                );
    }

    public void getVersion(String countryCode){
        // Follows the same flow as call, but results and errors go to the version callbacks.
        this.subscription = this.settingsEntity.getVersion(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response  -> {
                            if(listener != null)
                                listener.onGetVersion(response);
                        },
                        throwable -> {
                            if(listener != null){
                                if(throwable instanceof IOException)
                                    listener.onGetVersionException(new CinepolisNetworkException("Network error", throwable));
                                else if(throwable instanceof CinepolisException)
                                    listener.onGetVersionException((CinepolisException)throwable);
                                else
                                    listener.onGetVersionException(new CinepolisException("Unknown exception", throwable));
                            }
                        }
                );
    }

    /**
     * Does nothing if no request was ever started; otherwise it unsubscribes the last request so
     * no further callbacks fire for it.
     */
    public void stop(){
        if(subscription != null)
            subscription.unsubscribe();
    }

    /**
     * All four callbacks run on the main thread; the exception callbacks are declared with
     * Exception but always receive a CinepolisException or one of the wrapped network or unknown
     * variants.
     */
    public interface OnGetSettings {
        void onGetSettings(ConfigurationResponse configurationResponse);
        void onGetVersion(VersionsResponse versionsResponse);
        void onGetSettingsException(Exception exception);
        void onGetVersionException(Exception exception);
    }
}
