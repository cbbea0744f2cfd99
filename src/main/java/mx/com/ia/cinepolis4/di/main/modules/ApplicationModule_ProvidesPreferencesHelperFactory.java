/*
 * Wraps ApplicationModule.providesPreferencesHelper as a Factory that needs a Context. get fetches
 * one from the context provider and passes it, with the module, to the static proxy, which calls
 * the module and null-checks the result.
 */
package mx.com.ia.cinepolis4.di.main.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Supplies a PreferencesHelper built on the Context the graph yields.
 */
public final class ApplicationModule_ProvidesPreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPreferencesHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return proxyProvidesPreferencesHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPreferencesHelperFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPreferencesHelperFactory(module, contextProvider);
  }

  /**
   * The module method returns a newly constructed object, and a constructor result is never null,
   * so with the shown module body this check always passes.
   */
  public static PreferencesHelper proxyProvidesPreferencesHelper(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesPreferencesHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
