/*
 * Turns DomainModule.providesGetMoviesInteractor into a Factory. It takes the same MoviesEntity
 * type as the GetMovieIneractor factory but asks the module for a GetMoviesIneractor. Control runs
 * from create to get, which fetches the entity, then to the static proxy and the module.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetMoviesIneractor;

/**
 * Supplies GetMoviesIneractor over the MoviesEntity the graph yields.
 */
public final class DomainModule_ProvidesGetMoviesInteractorFactory implements Factory<GetMoviesIneractor> {
  private final DomainModule module;

  private final Provider<MoviesEntity> moviesEntityProvider;

  public DomainModule_ProvidesGetMoviesInteractorFactory(DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    this.module = module;
    this.moviesEntityProvider = moviesEntityProvider;
  }

  /**
   * Each call requests a MoviesEntity anew and invokes the module again; the factory keeps no
   * result.
   */
  @Override
  public GetMoviesIneractor get() {
    return proxyProvidesGetMoviesInteractor(module, moviesEntityProvider.get());
  }

  public static DomainModule_ProvidesGetMoviesInteractorFactory create(DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    return new DomainModule_ProvidesGetMoviesInteractorFactory(module, moviesEntityProvider);
  }

  /**
   * Throws NullPointerException if providesGetMoviesInteractor returns null.
   */
  public static GetMoviesIneractor proxyProvidesGetMoviesInteractor(DomainModule instance, MoviesEntity moviesEntity) {
    return Preconditions.checkNotNull(instance.providesGetMoviesInteractor(moviesEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
