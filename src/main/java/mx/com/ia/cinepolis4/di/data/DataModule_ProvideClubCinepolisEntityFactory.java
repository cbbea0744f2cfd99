/*
 * Builds a ClubCinepolisEntity whenever asked: the module and a Retrofit provider are stored at
 * construction, and every get looks up a Retrofit and passes it to the module's
 * provideClubCinepolisEntity through the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;

import retrofit2.Retrofit;

/**
 * Supplies ClubCinepolisEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideClubCinepolisEntityFactory implements Factory<ClubCinepolisEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideClubCinepolisEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Holds no instance; reuse of an entity, if any, depends on the provider and module.
   */
  @Override
  public ClubCinepolisEntity get() {
    return proxyProvideClubCinepolisEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideClubCinepolisEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideClubCinepolisEntityFactory(module, retrofitProvider);
  }

  /**
   * When the module yields null, checkNotNull throws NullPointerException with the message below.
   */
  public static ClubCinepolisEntity proxyProvideClubCinepolisEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideClubCinepolisEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
