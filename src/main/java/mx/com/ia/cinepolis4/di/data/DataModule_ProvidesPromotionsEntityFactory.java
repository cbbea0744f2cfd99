/*
 * Creates PromotionsEntity values for Dagger by combining the stored DataModule with a Retrofit
 * fetched on each call. Control passes from get() through the static proxyProvidesPromotionsEntity
 * to providesPromotionsEntity. The proxy's Preconditions check stops a null entity from being
 * injected.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PromotionsEntity;

import retrofit2.Retrofit;

/**
 * Supplies PromotionsEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidesPromotionsEntityFactory implements Factory<PromotionsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesPromotionsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call reaches the module again; this factory keeps no instance between calls.
   */
  @Override
  public PromotionsEntity get() {
    return proxyProvidesPromotionsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesPromotionsEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesPromotionsEntityFactory(module, retrofitProvider);
  }

  public static PromotionsEntity proxyProvidesPromotionsEntity(DataModule instance, Retrofit retrofit) {
    // NullPointerException with this message when providesPromotionsEntity yields null.
    return Preconditions.checkNotNull(instance.providesPromotionsEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
