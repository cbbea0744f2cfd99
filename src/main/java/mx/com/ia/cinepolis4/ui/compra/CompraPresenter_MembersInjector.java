/*
 * Sets CompraPresenter's paymentEntity field from a Provider once the presenter has been built.
 * injectMembers asks the provider for a value on each call and hands it to the static
 * injectPaymentEntity, which can also be called directly with a ready value.
 */
package mx.com.ia.cinepolis4.ui.compra;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;

/**
 * Sets the @Inject paymentEntity field of CompraPresenter after it has been constructed.
 */
public final class CompraPresenter_MembersInjector implements MembersInjector<CompraPresenter> {
  /**
   * Queried once per injectMembers call, so whether presenters share one PaymentEntityApp depends
   * on how the provider is scoped.
   */
  private final Provider<PaymentEntityApp> paymentEntityProvider;

  public CompraPresenter_MembersInjector(Provider<PaymentEntityApp> paymentEntityProvider) {
    this.paymentEntityProvider = paymentEntityProvider;
  }

  public static MembersInjector<CompraPresenter> create(
      Provider<PaymentEntityApp> paymentEntityProvider) {
    return new CompraPresenter_MembersInjector(paymentEntityProvider);
  }

  @Override
  public void injectMembers(CompraPresenter instance) {
    injectPaymentEntity(instance, paymentEntityProvider.get());
  }

  public static void injectPaymentEntity(CompraPresenter instance, PaymentEntityApp paymentEntity) {
    instance.paymentEntity = paymentEntity;
  }
}
