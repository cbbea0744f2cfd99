/*
 * Builds a FoliosBenefitsEntity on request: the constructor or create stores the module and a
 * Retrofit provider, and every get looks up a Retrofit and hands it to the module's
 * provideFoliosBenefitsEntity via the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.FoliosBenefitsEntity;

import retrofit2.Retrofit;

/**
 * Supplies FoliosBenefitsEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideFoliosBenefitsEntityFactory implements Factory<FoliosBenefitsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideFoliosBenefitsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Stores no instance; each call resolves the Retrofit and the entity again through the provider
   * and module.
   */
  @Override
  public FoliosBenefitsEntity get() {
    return proxyProvideFoliosBenefitsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideFoliosBenefitsEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideFoliosBenefitsEntityFactory(module, retrofitProvider);
  }

  /**
   * If the module returns null, NullPointerException is thrown with the message below.
   */
  public static FoliosBenefitsEntity proxyProvideFoliosBenefitsEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFoliosBenefitsEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
