/*
 * Builds a PaymentEntity through the module's providePaymentEntityAlimentos: the module and a
 * Retrofit provider are kept, and each get resolves a Retrofit and hands it to that method via the
 * static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;

import retrofit2.Retrofit;

/**
 * Supplies PaymentEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidePaymentEntityAlimentosFactory implements Factory<PaymentEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidePaymentEntityAlimentosFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Stores nothing between calls; each one goes through the provider and module afresh.
   */
  @Override
  public PaymentEntity get() {
    return proxyProvidePaymentEntityAlimentos(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor, exposed as a static method for callers that wire factories
   * without new.
   */
  public static DataModule_ProvidePaymentEntityAlimentosFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidePaymentEntityAlimentosFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static PaymentEntity proxyProvidePaymentEntityAlimentos(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePaymentEntityAlimentos(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
