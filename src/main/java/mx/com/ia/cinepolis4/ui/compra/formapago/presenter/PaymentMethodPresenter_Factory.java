/*
 * Creates PaymentMethodPresenter instances for dependency injection. Each get call asks the stored
 * provider for a PaymentInteractor and passes it to the presenter's constructor, which registers
 * the new presenter as that interactor's payment and Spreedly listener. The create method wraps a
 * provider in a new factory.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
public final class PaymentMethodPresenter_Factory implements Factory<PaymentMethodPresenter> {
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  public PaymentMethodPresenter_Factory(Provider<PaymentInteractor> paymentInteractorProvider) {
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  @Override
  public PaymentMethodPresenter get() {
    return newPaymentMethodPresenter(paymentInteractorProvider.get());
  }

  public static PaymentMethodPresenter_Factory create(
      Provider<PaymentInteractor> paymentInteractorProvider) {
    return new PaymentMethodPresenter_Factory(paymentInteractorProvider);
  }

  // Builds a presenter straight from an interactor, without a provider.
  public static PaymentMethodPresenter newPaymentMethodPresenter(
      PaymentInteractor paymentInteractor) {
    return new PaymentMethodPresenter(paymentInteractor);
  }
}
