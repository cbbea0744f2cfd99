/*
 * Builds ClubCinepolisPresenter instances for dependency injection from a ClubCinepolosInteractor
 * provider and a CompraInteractor provider.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;

public final class ClubCinepolisPresenter_Factory implements Factory<ClubCinepolisPresenter> {
  private final Provider<ClubCinepolosInteractor> interactorProvider;

  private final Provider<CompraInteractor> compraInteractorProvider;

  public ClubCinepolisPresenter_Factory(
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  /**
   * Pulls a value from each provider on every call, so each get returns a new presenter. Whether
   * the interactors are shared depends on how the providers are scoped.
   */
  @Override
  public ClubCinepolisPresenter get() {
    return new ClubCinepolisPresenter(interactorProvider.get(), compraInteractorProvider.get());
  }

  public static ClubCinepolisPresenter_Factory create(
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    return new ClubCinepolisPresenter_Factory(interactorProvider, compraInteractorProvider);
  }

  /**
   * Builds a presenter straight from ready interactors, without going through providers.
   */
  public static ClubCinepolisPresenter newClubCinepolisPresenter(
      ClubCinepolosInteractor interactor, CompraInteractor compraInteractor) {
    return new ClubCinepolisPresenter(interactor, compraInteractor);
  }
}
