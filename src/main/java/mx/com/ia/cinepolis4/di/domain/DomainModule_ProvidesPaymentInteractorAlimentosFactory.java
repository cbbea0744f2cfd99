/*
 * Wraps DomainModule.providesPaymentInteractorAlimentos, which returns a PaymentInteractor built
 * from a PaymentEntity. A separate factory in this package serves PaymentInteractorApp from
 * PaymentEntityApp. Here create stores the module and provider, get fetches the entity, and the
 * static proxy calls the module and null-checks the result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;

/**
 * Supplies PaymentInteractor over the PaymentEntity the graph yields.
 */
public final class DomainModule_ProvidesPaymentInteractorAlimentosFactory implements Factory<PaymentInteractor> {
  private final DomainModule module;

  private final Provider<PaymentEntity> paymentEntityProvider;

  public DomainModule_ProvidesPaymentInteractorAlimentosFactory(DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    this.module = module;
    this.paymentEntityProvider = paymentEntityProvider;
  }

  /**
   * Requests a new PaymentEntity from the provider on every call; nothing is cached here.
   */
  @Override
  public PaymentInteractor get() {
    return proxyProvidesPaymentInteractorAlimentos(module, paymentEntityProvider.get());
  }

  public static DomainModule_ProvidesPaymentInteractorAlimentosFactory create(DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    return new DomainModule_ProvidesPaymentInteractorAlimentosFactory(module, paymentEntityProvider);
  }

  /**
   * A null from the module becomes NullPointerException with the fixed message.
   */
  public static PaymentInteractor proxyProvidesPaymentInteractorAlimentos(DomainModule instance, PaymentEntity paymentEntity) {
    return Preconditions.checkNotNull(instance.providesPaymentInteractorAlimentos(paymentEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
