/*
 * Serves PaymentInteractorApp from DomainModule.providesPaymentInteractor, using a
 * PaymentEntityApp taken from the graph. The class name ends in PaymentInteractorFactory, but the
 * type produced is the App variant, not PaymentInteractor. create stores module and provider, get
 * fetches the entity, and the static proxy calls the module and checks for null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractorApp;

/**
 * Supplies PaymentInteractorApp over the PaymentEntityApp the graph yields.
 */
public final class DomainModule_ProvidesPaymentInteractorFactory implements Factory<PaymentInteractorApp> {
  private final DomainModule module;

  private final Provider<PaymentEntityApp> paymentEntityAppProvider;

  public DomainModule_ProvidesPaymentInteractorFactory(DomainModule module, Provider<PaymentEntityApp> paymentEntityAppProvider) {
    this.module = module;
    this.paymentEntityAppProvider = paymentEntityAppProvider;
  }

  /**
   * Each call fetches a PaymentEntityApp and calls the module again; no instance is kept.
   */
  @Override
  public PaymentInteractorApp get() {
    return proxyProvidesPaymentInteractor(module, paymentEntityAppProvider.get());
  }

  public static DomainModule_ProvidesPaymentInteractorFactory create(DomainModule module, Provider<PaymentEntityApp> paymentEntityAppProvider) {
    return new DomainModule_ProvidesPaymentInteractorFactory(module, paymentEntityAppProvider);
  }

  /**
   * Throws NullPointerException when providesPaymentInteractor returns null.
   */
  public static PaymentInteractorApp proxyProvidesPaymentInteractor(DomainModule instance, PaymentEntityApp paymentEntityApp) {
    return Preconditions.checkNotNull(instance.providesPaymentInteractor(paymentEntityApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
