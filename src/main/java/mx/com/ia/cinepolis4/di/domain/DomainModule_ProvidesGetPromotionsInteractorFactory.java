/*
 * Exposes DomainModule.providesGetPromotionsInteractor to the component as a Factory. The module
 * and the PromotionsEntity provider are fixed at create, and get obtains the entity. The static
 * proxy then runs the module method and refuses a null result, so a GetPromotionsInteractor
 * produced here is never null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetPromotionsInteractor;

/**
 * Supplies GetPromotionsInteractor over the PromotionsEntity the graph yields.
 */
public final class DomainModule_ProvidesGetPromotionsInteractorFactory implements Factory<GetPromotionsInteractor> {
  private final DomainModule module;

  /**
   * Not dereferenced until get, so the entity is requested at first use rather than at
   * construction.
   */
  private final Provider<PromotionsEntity> promotionsEntityProvider;

  public DomainModule_ProvidesGetPromotionsInteractorFactory(DomainModule module, Provider<PromotionsEntity> promotionsEntityProvider) {
    this.module = module;
    this.promotionsEntityProvider = promotionsEntityProvider;
  }

  @Override
  public GetPromotionsInteractor get() {
    return proxyProvidesGetPromotionsInteractor(module, promotionsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetPromotionsInteractorFactory create(DomainModule module, Provider<PromotionsEntity> promotionsEntityProvider) {
    return new DomainModule_ProvidesGetPromotionsInteractorFactory(module, promotionsEntityProvider);
  }

  /**
   * Static entry point that throws NullPointerException on a null module result.
   */
  public static GetPromotionsInteractor proxyProvidesGetPromotionsInteractor(DomainModule instance, PromotionsEntity promotionsEntity) {
    return Preconditions.checkNotNull(instance.providesGetPromotionsInteractor(promotionsEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
