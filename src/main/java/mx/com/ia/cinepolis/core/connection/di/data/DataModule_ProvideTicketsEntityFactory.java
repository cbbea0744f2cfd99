/*
 * Dagger factory for the TicketsEntity. On each get(), it takes a Retrofit from the provider and
 * passes it to DataModule.provideTicketsEntity.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideTicketsEntityFactory implements Factory<TicketsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideTicketsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsEntity get() {
    // The Retrofit is fetched on every call, so the provider decides whether the same client is
    // reused.
    return proxyProvideTicketsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideTicketsEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideTicketsEntityFactory(module, retrofitProvider);
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException with the message shown.
   */
  public static TicketsEntity proxyProvideTicketsEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTicketsEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
