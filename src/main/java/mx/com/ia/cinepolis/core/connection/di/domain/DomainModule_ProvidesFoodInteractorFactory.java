/*
 * Provides FoodInteractor by handing the FoodEntity from its provider to
 * DomainModule.providesFoodInteractor. Every get() resolves the entity and calls the module anew,
 * with no caching in this factory. create() and the static proxy expose the same steps to other
 * code.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.FoodEntity;
import mx.com.ia.cinepolis.core.connection.domain.FoodInteractor;

public final class DomainModule_ProvidesFoodInteractorFactory implements Factory<FoodInteractor> {
  private final DomainModule module;

  private final Provider<FoodEntity> foodEntityProvider;

  public DomainModule_ProvidesFoodInteractorFactory(DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    this.module = module;
    this.foodEntityProvider = foodEntityProvider;
  }

  @Override
  public FoodInteractor get() {
    return proxyProvidesFoodInteractor(module, foodEntityProvider.get());
  }

  public static DomainModule_ProvidesFoodInteractorFactory create(DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    return new DomainModule_ProvidesFoodInteractorFactory(module, foodEntityProvider);
  }

  public static FoodInteractor proxyProvidesFoodInteractor(DomainModule instance, FoodEntity foodEntity) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesFoodInteractor(foodEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
