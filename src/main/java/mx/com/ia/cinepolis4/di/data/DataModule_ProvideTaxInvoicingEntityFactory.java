/*
 * Feeds TaxInvoicingEntity into the dependency graph. get() obtains Retrofit from
 * retrofitProvider, then proxyProvideTaxInvoicingEntity invokes
 * DataModule.provideTaxInvoicingEntity and checks that the value is non-null.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.TaxInvoicingEntity;

import retrofit2.Retrofit;

/**
 * Supplies TaxInvoicingEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideTaxInvoicingEntityFactory implements Factory<TaxInvoicingEntity> {
  /**
   * The module instance whose provideTaxInvoicingEntity does the actual construction; this factory
   * adds only the Retrofit lookup and the null check.
   */
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideTaxInvoicingEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaxInvoicingEntity get() {
    return proxyProvideTaxInvoicingEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideTaxInvoicingEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideTaxInvoicingEntityFactory(module, retrofitProvider);
  }

  /**
   * Public and static, so the entity can be built from an explicit module and Retrofit without a
   * Provider. It throws a NullPointerException on a null result.
   */
  public static TaxInvoicingEntity proxyProvideTaxInvoicingEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTaxInvoicingEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
