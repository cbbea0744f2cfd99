/*
 * Turns clicks on a view into LiveData that is set to true, passing only the first click in each
 * one-second window.
 */
package mx.com.ia.cinepolis.core.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class EventsManager {

    public static LiveData<Boolean> clickEvent(View view){

        final MutableLiveData<Boolean> listener = new MutableLiveData<>();

        // throttleFirst drops repeat taps within 1000 ms; stream errors are only printed.
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> listener.setValue(true),
                        error ->
                                error.printStackTrace()
                );

        return listener;
    }


}
