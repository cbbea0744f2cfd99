/*
 * Dagger factory for the DataConfiguration. It has no dependencies because
 * DataModule.providesDataConfiguration takes no arguments.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis.core.data.DataConfiguration;

public final class DataModule_ProvidesDataConfigurationFactory implements Factory<DataConfiguration> {
  private final DataModule module;

  public DataModule_ProvidesDataConfigurationFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DataConfiguration get() {
    // The factory caches nothing, so each get() returns whatever the module method produces on
    // that call.
    return proxyProvidesDataConfiguration(module);
  }

  public static DataModule_ProvidesDataConfigurationFactory create(DataModule module) {
    return new DataModule_ProvidesDataConfigurationFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below.
   */
  public static DataConfiguration proxyProvidesDataConfiguration(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDataConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
