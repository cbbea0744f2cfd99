/*
 * Builds the PaymentEntity from the Retrofit instance through DataModule.providesPaymentEntity.
 * Every get() reads the provider again and calls the module again, and nothing is stored between
 * calls. create() and the static proxy give direct access to the same steps.
 */
package mx.com.ia.cinepolis.core.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesPaymentEntityFactory implements Factory<PaymentEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesPaymentEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentEntity get() {
    return proxyProvidesPaymentEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesPaymentEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesPaymentEntityFactory(module, retrofitProvider);
  }

  public static PaymentEntity proxyProvidesPaymentEntity(DataModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesPaymentEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
