package com.ia.alimentoscinepolis.connection.di.modules;

import android.app.Application;
import android.content.Context;

import com.ia.alimentoscinepolis.App;

import dagger.Provides;

import javax.inject.Singleton;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Application-wide objects of the food module's component: the application itself (also as a
 * Context, which the HTTP stack of DataModule needs) and the shared preferences.
 */
@dagger.Module
public class ApplicationModule {

    private final App application;

    public ApplicationModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    PreferencesHelper providesPreferencesHelper(Context context) {
        return new PreferencesHelper(context);
    }
}
