/*
 * Dagger factory for the FoodEntity. Each get() passes a Retrofit from its provider to
 * DataModule.providesFoodEntity.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.FoodEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesFoodEntityFactory implements Factory<FoodEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesFoodEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FoodEntity get() {
    // The Retrofit is requested on every call, so whether it is shared depends on its provider,
    // not on this class.
    return proxyProvidesFoodEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesFoodEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesFoodEntityFactory(module, retrofitProvider);
  }

  /**
   * A null from providesFoodEntity is turned into a NullPointerException with the message shown.
   */
  public static FoodEntity proxyProvidesFoodEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesFoodEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
