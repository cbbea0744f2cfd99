/*
 * Builds CompraPresenter instances for Dagger injection: the seven providers are kept at
 * construction, and each get() call pulls one instance from each, passes six of them to the
 * presenter constructor and then sets the payment entity through CompraPresenter_MembersInjector
 * before returning. Scoping and reuse of the dependencies depend on the providers, since get()
 * calls provider.get() afresh each time. create() only wraps the providers. newCompraPresenter()
 * builds a presenter from ready-made dependencies and skips the member-injection step.
 */
package mx.com.ia.cinepolis4.ui.compra;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractorApp;
import mx.com.ia.cinepolis.core.connection.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;

public final class CompraPresenter_Factory implements Factory<CompraPresenter> {
  private final Provider<SelectSeatsInteractor> selectSeatsInteractorProvider;

  private final Provider<PaymentInteractorApp> paymentInteractorAppProvider;

  private final Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider;

  private final Provider<GetCineCashInteractor> cineCashInteractorProvider;

  /**
   * Supplies the CompraInteractor passed as the presenter's fifth constructor argument.
   */
  private final Provider<CompraInteractor> userAttributesListenerProvider;

  private final Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider;

  /**
   * Not passed to the constructor; used only after construction, for member injection in get().
   */
  private final Provider<PaymentEntityApp> paymentEntityProvider;

  public CompraPresenter_Factory(
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<PaymentInteractorApp> paymentInteractorAppProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<GetCineCashInteractor> cineCashInteractorProvider,
      Provider<CompraInteractor> userAttributesListenerProvider,
      Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider,
      Provider<PaymentEntityApp> paymentEntityProvider) {
    this.selectSeatsInteractorProvider = selectSeatsInteractorProvider;
    this.paymentInteractorAppProvider = paymentInteractorAppProvider;
    this.clubCinepolosInteractorProvider = clubCinepolosInteractorProvider;
    this.cineCashInteractorProvider = cineCashInteractorProvider;
    this.userAttributesListenerProvider = userAttributesListenerProvider;
    this.refoundKueskiInteractorProvider = refoundKueskiInteractorProvider;
    this.paymentEntityProvider = paymentEntityProvider;
  }

  /**
   * Calls each provider once per get(), in constructor-argument order, so each call builds a new
   * presenter whose dependencies are shared only if the providers return shared instances.
   */
  @Override
  public CompraPresenter get() {
    CompraPresenter instance =
        new CompraPresenter(
            selectSeatsInteractorProvider.get(),
            paymentInteractorAppProvider.get(),
            clubCinepolosInteractorProvider.get(),
            cineCashInteractorProvider.get(),
            userAttributesListenerProvider.get(),
            refoundKueskiInteractorProvider.get());
    // Runs after the constructor, so the payment entity is not yet set while the constructor runs;
    // without this call the presenter would have no payment entity.
    CompraPresenter_MembersInjector.injectPaymentEntity(instance, paymentEntityProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public static CompraPresenter_Factory create(
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<PaymentInteractorApp> paymentInteractorAppProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<GetCineCashInteractor> cineCashInteractorProvider,
      Provider<CompraInteractor> userAttributesListenerProvider,
      Provider<RefoundKueskiInteractor> refoundKueskiInteractorProvider,
      Provider<PaymentEntityApp> paymentEntityProvider) {
    return new CompraPresenter_Factory(
        selectSeatsInteractorProvider,
        paymentInteractorAppProvider,
        clubCinepolosInteractorProvider,
        cineCashInteractorProvider,
        userAttributesListenerProvider,
        refoundKueskiInteractorProvider,
        paymentEntityProvider);
  }

  /**
   * Takes the six constructor dependencies directly and performs no member injection, so the
   * returned presenter has no payment entity set.
   */
  public static CompraPresenter newCompraPresenter(
      SelectSeatsInteractor selectSeatsInteractor,
      PaymentInteractorApp paymentInteractorApp,
      ClubCinepolosInteractor clubCinepolosInteractor,
      GetCineCashInteractor cineCashInteractor,
      CompraInteractor compraInteractor,
      RefoundKueskiInteractor refoundKueskiInteractor) {
    return new CompraPresenter(
        selectSeatsInteractor,
        paymentInteractorApp,
        clubCinepolosInteractor,
        cineCashInteractor,
        compraInteractor,
        refoundKueskiInteractor);
  }
}
