/*
 * Builds a PaymentEntityApp through the module's providePaymentEntity: the module and a Retrofit
 * provider are stored, and every get looks up a Retrofit and passes it to that method via the
 * static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;

import retrofit2.Retrofit;

/**
 * Supplies PaymentEntityApp, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvidePaymentEntityFactory implements Factory<PaymentEntityApp> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidePaymentEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Holds no instance; each call resolves a Retrofit and asks the module again.
   */
  @Override
  public PaymentEntityApp get() {
    return proxyProvidePaymentEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidePaymentEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidePaymentEntityFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException carrying the message below.
   */
  public static PaymentEntityApp proxyProvidePaymentEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePaymentEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
