/*
 * Provides PaymentInteractor by calling DomainModule.providesPaymenInteractor with the
 * PaymentEntity from its provider. Each get() resolves the entity and calls the module again, with
 * no caching in this factory. The static create() and proxy let other code build the factory or
 * call the module directly.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;

public final class DomainModule_ProvidesPaymenInteractorFactory implements Factory<PaymentInteractor> {
  private final DomainModule module;

  private final Provider<PaymentEntity> paymentEntityProvider;

  public DomainModule_ProvidesPaymenInteractorFactory(DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    this.module = module;
    this.paymentEntityProvider = paymentEntityProvider;
  }

  @Override
  public PaymentInteractor get() {
    return proxyProvidesPaymenInteractor(module, paymentEntityProvider.get());
  }

  public static DomainModule_ProvidesPaymenInteractorFactory create(DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    return new DomainModule_ProvidesPaymenInteractorFactory(module, paymentEntityProvider);
  }

  public static PaymentInteractor proxyProvidesPaymenInteractor(DomainModule instance, PaymentEntity paymentEntity) {
    // The module must not return null; a null here becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.providesPaymenInteractor(paymentEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
