/*
 * Dagger factory for the RefoundDataEntity. It needs no provider, because
 * DataModule.provideRefoundEntityy takes no arguments.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;

public final class DataModule_ProvideRefoundEntityyFactory implements Factory<RefoundDataEntity> {
  private final DataModule module;

  public DataModule_ProvideRefoundEntityyFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RefoundDataEntity get() {
    // Each get() calls the module method again; the factory holds no result.
    return proxyProvideRefoundEntityy(module);
  }

  public static DataModule_ProvideRefoundEntityyFactory create(DataModule module) {
    return new DataModule_ProvideRefoundEntityyFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with the message below.
   */
  public static RefoundDataEntity proxyProvideRefoundEntityy(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRefoundEntityy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
