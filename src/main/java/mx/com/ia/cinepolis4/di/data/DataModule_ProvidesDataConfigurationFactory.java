/*
 * Supplies the DataConfiguration binding by calling DataModule.providesDataConfiguration on each
 * get() and refusing a null result. The factory caches nothing, so whether one configuration
 * instance is reused is decided by how the component wraps it.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis.core.data.DataConfiguration;

public final class DataModule_ProvidesDataConfigurationFactory
    implements Factory<DataConfiguration> {
  private final DataModule module;

  public DataModule_ProvidesDataConfigurationFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DataConfiguration get() {
    return proxyProvidesDataConfiguration(module);
  }

  public static DataModule_ProvidesDataConfigurationFactory create(DataModule module) {
    return new DataModule_ProvidesDataConfigurationFactory(module);
  }

  /**
   * Static so callers can reach the module method without a factory instance; a null from the
   * module throws NullPointerException with the message below.
   */
  public static DataConfiguration proxyProvidesDataConfiguration(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDataConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
