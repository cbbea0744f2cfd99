/*
 * Supplies ApplicationModule's Application through dagger's Factory interface. Each get call goes
 * through the static proxy, so code that holds only the module uses the same null check.
 */
package com.ia.alimentoscinepolis.connection.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvidesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  public static Application proxyProvidesApplication(ApplicationModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // providesApplication returns null, because the method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
