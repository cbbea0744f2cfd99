/*
 * Supplies a CityEntity obtained from DataModule.providesUserEntity, using a Retrofit that
 * retrofitProvider fetches on each get(). The static proxy performs the module call and the
 * non-null check, so get() only gathers the arguments.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.CityEntity;

import retrofit2.Retrofit;

/**
 * Supplies CityEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidesUserEntityFactory implements Factory<CityEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesUserEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityEntity get() {
    // The value returned is typed CityEntity, the type this factory supplies, even though the
    // module method it reaches is providesUserEntity.
    return proxyProvidesUserEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesUserEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesUserEntityFactory(module, retrofitProvider);
  }

  public static CityEntity proxyProvidesUserEntity(DataModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if providesUserEntity returns null.
    return Preconditions.checkNotNull(instance.providesUserEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
