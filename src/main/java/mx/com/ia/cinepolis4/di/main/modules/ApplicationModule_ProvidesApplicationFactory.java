/*
 * Adapts ApplicationModule.providesApplication to Dagger's Factory. get forwards to the static
 * proxy, which asks the module and throws NullPointerException if the module was built with a null
 * application.
 */
package mx.com.ia.cinepolis4.di.main.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis4.CinepolisApplication;

/**
 * Supplies the application object held by the module; it takes no dependencies.
 */
public final class ApplicationModule_ProvidesApplicationFactory implements Factory<CinepolisApplication> {
  /**
   * The only state this factory needs; no provider is required, because the module already owns
   * the application.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CinepolisApplication get() {
    return proxyProvidesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  /**
   * Static, so callers with a module in hand can use it without building a factory.
   */
  public static CinepolisApplication proxyProvidesApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
