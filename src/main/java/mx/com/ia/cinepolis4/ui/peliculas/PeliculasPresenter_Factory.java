/*
 * Supplies PeliculasPresenter instances to Dagger from three providers, one per interactor. Each
 * get() call asks every provider for an interactor and passes the three to the presenter's
 * injected constructor, so whether interactors are shared or new depends on the providers.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;

public final class PeliculasPresenter_Factory implements Factory<PeliculasPresenter> {
  /**
   * Held as providers so that interactors are resolved at each get() call, not when the factory is
   * built.
   */
  private final Provider<GetPromotionsInteractor> promotionsInteractorProvider;

  private final Provider<GetMoviesIneractor> moviesInteractorProvider;

  private final Provider<GetScheduleInteractor> scheduleInteractorProvider;

  public PeliculasPresenter_Factory(
      Provider<GetPromotionsInteractor> promotionsInteractorProvider,
      Provider<GetMoviesIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.moviesInteractorProvider = moviesInteractorProvider;
    this.scheduleInteractorProvider = scheduleInteractorProvider;
  }

  /**
   * Builds a new presenter on every call; the presenter registers itself as listener on the
   * interactors it receives.
   */
  @Override
  public PeliculasPresenter get() {
    return new PeliculasPresenter(
        promotionsInteractorProvider.get(),
        moviesInteractorProvider.get(),
        scheduleInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static PeliculasPresenter_Factory create(
      Provider<GetPromotionsInteractor> promotionsInteractorProvider,
      Provider<GetMoviesIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    return new PeliculasPresenter_Factory(
        promotionsInteractorProvider, moviesInteractorProvider, scheduleInteractorProvider);
  }

  /** Proxies {@link PeliculasPresenter#PeliculasPresenter(GetPromotionsInteractor, GetMoviesIneractor, GetScheduleInteractor)}. */
  public static PeliculasPresenter newPeliculasPresenter(
      GetPromotionsInteractor promotionsInteractor,
      GetMoviesIneractor moviesInteractor,
      GetScheduleInteractor scheduleInteractor) {
    // Builds a presenter directly from the given interactors, without using any provider.
    return new PeliculasPresenter(promotionsInteractor, moviesInteractor, scheduleInteractor);
  }
}
