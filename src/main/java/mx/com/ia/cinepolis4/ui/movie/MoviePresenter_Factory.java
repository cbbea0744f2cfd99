/*
 * Builds MoviePresenter instances for Dagger. The three providers captured at construction are
 * each asked for a value on every get() call, and those values go into the presenter constructor
 * in a fixed order: preferences, movie interactor, schedule interactor. create wraps a set of
 * providers in a factory, while newMoviePresenter skips providers and builds a presenter from
 * dependencies that are already resolved.
 */
package mx.com.ia.cinepolis4.ui.movie;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.domain.GetMovieIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public final class MoviePresenter_Factory implements Factory<MoviePresenter> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GetMovieIneractor> moviesInteractorProvider;

  private final Provider<GetScheduleInteractor> scheduleInteractorProvider;

  public MoviePresenter_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GetMovieIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.moviesInteractorProvider = moviesInteractorProvider;
    this.scheduleInteractorProvider = scheduleInteractorProvider;
  }

  @Override
  public MoviePresenter get() {
    return new MoviePresenter(
        preferencesHelperProvider.get(),
        moviesInteractorProvider.get(),
        scheduleInteractorProvider.get());
  }

  public static MoviePresenter_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GetMovieIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    return new MoviePresenter_Factory(
        preferencesHelperProvider, moviesInteractorProvider, scheduleInteractorProvider);
  }

  /**
   * Builds a presenter from ready dependencies without going through any provider.
   */
  public static MoviePresenter newMoviePresenter(
      PreferencesHelper preferencesHelper,
      GetMovieIneractor moviesInteractor,
      GetScheduleInteractor scheduleInteractor) {
    return new MoviePresenter(preferencesHelper, moviesInteractor, scheduleInteractor);
  }
}
