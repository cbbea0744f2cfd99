/*
 * Creates MetodoPagoPresenter instances for dependency injection. The provider given to create or
 * to the constructor is asked for a PaymentInteractor on each get call. That interactor goes to
 * the presenter's constructor, which registers the new presenter as the interactor's listener, so
 * each get returns a separate presenter.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
public final class MetodoPagoPresenter_Factory implements Factory<MetodoPagoPresenter> {
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  public MetodoPagoPresenter_Factory(Provider<PaymentInteractor> paymentInteractorProvider) {
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  @Override
  public MetodoPagoPresenter get() {
    return newMetodoPagoPresenter(paymentInteractorProvider.get());
  }

  public static MetodoPagoPresenter_Factory create(
      Provider<PaymentInteractor> paymentInteractorProvider) {
    return new MetodoPagoPresenter_Factory(paymentInteractorProvider);
  }

  // Builds a presenter straight from an interactor, without a provider.
  public static MetodoPagoPresenter newMetodoPagoPresenter(PaymentInteractor paymentInteractor) {
    return new MetodoPagoPresenter(paymentInteractor);
  }
}
