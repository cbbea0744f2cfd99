/*
 * Wraps DomainModule.providesGetMovieInteractor as a Factory. create stores the module and a
 * MoviesEntity provider, and get fetches the entity and delegates to the static proxy. The proxy
 * checks the module's result for null before returning it.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetMovieIneractor;

/**
 * Supplies GetMovieIneractor over the MoviesEntity the graph yields.
 */
public final class DomainModule_ProvidesGetMovieInteractorFactory implements Factory<GetMovieIneractor> {
  private final DomainModule module;

  private final Provider<MoviesEntity> moviesEntityProvider;

  public DomainModule_ProvidesGetMovieInteractorFactory(DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    this.module = module;
    this.moviesEntityProvider = moviesEntityProvider;
  }

  /**
   * No caching here: two calls produce two module calls, each with a freshly requested
   * MoviesEntity.
   */
  @Override
  public GetMovieIneractor get() {
    return proxyProvidesGetMovieInteractor(module, moviesEntityProvider.get());
  }

  public static DomainModule_ProvidesGetMovieInteractorFactory create(DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    return new DomainModule_ProvidesGetMovieInteractorFactory(module, moviesEntityProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException with the fixed message when
   * the module yields null.
   */
  public static GetMovieIneractor proxyProvidesGetMovieInteractor(DomainModule instance, MoviesEntity moviesEntity) {
    return Preconditions.checkNotNull(instance.providesGetMovieInteractor(moviesEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
