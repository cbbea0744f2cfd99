/*
 * Connects PersonalDataEntity to PersonalDataInteractor in the Dagger graph. get() pulls the
 * entity from personalDataEntityProvider. proxyProviderPersonalDataInteractor passes it to
 * DomainModule.providerPersonalDataInteractor and returns the interactor only when it is non-null.
 * This factory never creates the entity itself; it uses whatever the supplied provider returns.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.PersonalData.PersonalDataEntity;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.personaldata.PersonalDataInteractor;

/**
 * Supplies PersonalDataInteractor over the PersonalDataEntity the graph yields.
 */
public final class DomainModule_ProviderPersonalDataInteractorFactory implements Factory<PersonalDataInteractor> {
  private final DomainModule module;

  /**
   * Queried once per get(), so a non-caching provider yields a fresh entity for each interactor.
   */
  private final Provider<PersonalDataEntity> personalDataEntityProvider;

  public DomainModule_ProviderPersonalDataInteractorFactory(DomainModule module, Provider<PersonalDataEntity> personalDataEntityProvider) {
    this.module = module;
    this.personalDataEntityProvider = personalDataEntityProvider;
  }

  @Override
  public PersonalDataInteractor get() {
    return proxyProviderPersonalDataInteractor(module, personalDataEntityProvider.get());
  }

  public static DomainModule_ProviderPersonalDataInteractorFactory create(DomainModule module, Provider<PersonalDataEntity> personalDataEntityProvider) {
    return new DomainModule_ProviderPersonalDataInteractorFactory(module, personalDataEntityProvider);
  }

  public static PersonalDataInteractor proxyProviderPersonalDataInteractor(DomainModule instance, PersonalDataEntity personalDataEntity) {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.providerPersonalDataInteractor(personalDataEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
