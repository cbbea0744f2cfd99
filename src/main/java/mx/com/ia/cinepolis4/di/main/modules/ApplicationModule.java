/*
 * Binds the single CinepolisApplication passed at construction both as itself and as Context, and
 * builds one PreferencesHelper on that Context. All three bindings are @Singleton.
 */
package mx.com.ia.cinepolis4.di.main.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;

/**
 * Dagger module for the application object, its Context and the preferences built on it.
 */
@dagger.Module
public class ApplicationModule {

    private final CinepolisApplication application;

    public ApplicationModule(CinepolisApplication application) {
        this.application = application;
    }

    /**
     * Hands out the application, not an Activity, so the Context outlives any screen that holds
     * it.
     */
    @Provides
    @Singleton
    Context providesContext() {
        return application;
    }

    @Provides
    @Singleton
    CinepolisApplication providesApplication() {
        return application;
    }

    /**
     * The Context here is the one from providesContext, that is, the application.
     */
    @Provides
    @Singleton
    PreferencesHelper providesPreferencesHelper(Context context) {
        return new PreferencesHelper(context);
    }
}
