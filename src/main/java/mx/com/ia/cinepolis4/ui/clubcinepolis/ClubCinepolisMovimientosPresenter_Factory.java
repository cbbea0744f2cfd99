/*
 * Dagger factory that builds the presenter in this package from two providers. get() asks each
 * provider for a value and calls the package-private constructor, so every call returns a new
 * presenter that has already registered itself as its interactor's loyalty listener.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;

public final class ClubCinepolisMovimientosPresenter_Factory implements Factory<ClubCinepolisMovimientosPresenter> {
  private final Provider<ClubCinepolosInteractor> interactorProvider;

  private final Provider<CompraInteractor> compraInteractorProvider;

  public ClubCinepolisMovimientosPresenter_Factory(Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public ClubCinepolisMovimientosPresenter get() {
    return newClubCinepolisMovimientosPresenter(interactorProvider.get(), compraInteractorProvider.get());
  }

  public static ClubCinepolisMovimientosPresenter_Factory create(Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    return new ClubCinepolisMovimientosPresenter_Factory(interactorProvider, compraInteractorProvider);
  }

  /**
   * Lets callers build the presenter from ready instances without providers; it lives in the same
   * package because the constructor has no public modifier.
   */
  public static ClubCinepolisMovimientosPresenter newClubCinepolisMovimientosPresenter(ClubCinepolosInteractor interactor, CompraInteractor compraInteractor) {
    return new ClubCinepolisMovimientosPresenter(interactor, compraInteractor);
  }
}
