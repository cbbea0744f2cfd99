/*
 * Supplies VinculacionEntity by routing a Retrofit from its provider into
 * DataModule.provideVinculacionEntity. The constructor needs both the module and the provider up
 * front, while the Retrofit itself is fetched anew inside each get(). The static proxy wraps the
 * module call with Dagger's non-null check.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Vinculacion.VinculacionEntity;

import retrofit2.Retrofit;

/**
 * Supplies VinculacionEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideVinculacionEntityFactory implements Factory<VinculacionEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideVinculacionEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VinculacionEntity get() {
    // retrofitProvider.get() must succeed before the module is invoked; a failure there propagates
    // out of get() and the module is never called.
    return proxyProvideVinculacionEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideVinculacionEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideVinculacionEntityFactory(module, retrofitProvider);
  }

  public static VinculacionEntity proxyProvideVinculacionEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideVinculacionEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
