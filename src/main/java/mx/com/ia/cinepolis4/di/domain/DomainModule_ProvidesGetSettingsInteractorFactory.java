/*
 * Lets the component obtain a GetSettingsInteractor from
 * DomainModule.providesGetSettingsInteractor. The SettingsEntity comes from a provider captured at
 * create and is fetched inside get, which then delegates to the static proxy. The proxy calls the
 * module and throws if the module returned null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.SettingsEntity;
import mx.com.ia.cinepolis.core.connection.domain.GetSettingsInteractor;

/**
 * Supplies GetSettingsInteractor over the SettingsEntity the graph yields.
 */
public final class DomainModule_ProvidesGetSettingsInteractorFactory implements Factory<GetSettingsInteractor> {
  private final DomainModule module;

  /**
   * Fetched only inside get, once per call, so settings entities are not created before an
   * interactor is requested.
   */
  private final Provider<SettingsEntity> settingsEntityProvider;

  public DomainModule_ProvidesGetSettingsInteractorFactory(DomainModule module, Provider<SettingsEntity> settingsEntityProvider) {
    this.module = module;
    this.settingsEntityProvider = settingsEntityProvider;
  }

  @Override
  public GetSettingsInteractor get() {
    return proxyProvidesGetSettingsInteractor(module, settingsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetSettingsInteractorFactory create(DomainModule module, Provider<SettingsEntity> settingsEntityProvider) {
    return new DomainModule_ProvidesGetSettingsInteractorFactory(module, settingsEntityProvider);
  }

  /**
   * Usable directly with a module and an entity already in hand; fails with NullPointerException
   * on null.
   */
  public static GetSettingsInteractor proxyProvidesGetSettingsInteractor(DomainModule instance, SettingsEntity settingsEntity) {
    return Preconditions.checkNotNull(instance.providesGetSettingsInteractor(settingsEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
