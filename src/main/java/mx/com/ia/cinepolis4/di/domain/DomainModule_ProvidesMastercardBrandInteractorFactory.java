/*
 * Supplies a MastercardBrandInteractor to Dagger by giving DomainModule's
 * providesMastercardBrandInteractor a MastercardBrandEntity taken from a provider. The factory
 * keeps just the module and that provider. get() runs the static proxy, which enforces the rule
 * that the result is non-null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.domain.MastercardBrandInteractor;

public final class DomainModule_ProvidesMastercardBrandInteractorFactory implements Factory<MastercardBrandInteractor> {
  private final DomainModule module;

  private final Provider<MastercardBrandEntity> mastercardBrandEntityProvider;

  public DomainModule_ProvidesMastercardBrandInteractorFactory(DomainModule module,
      Provider<MastercardBrandEntity> mastercardBrandEntityProvider) {
    this.module = module;
    this.mastercardBrandEntityProvider = mastercardBrandEntityProvider;
  }

  @Override
  public MastercardBrandInteractor get() {
    // Each call asks the provider for an entity and runs the module method again; no result is
    // kept between calls.
    return proxyProvidesMastercardBrandInteractor(module, mastercardBrandEntityProvider.get());
  }

  public static DomainModule_ProvidesMastercardBrandInteractorFactory create(DomainModule module,
      Provider<MastercardBrandEntity> mastercardBrandEntityProvider) {
    return new DomainModule_ProvidesMastercardBrandInteractorFactory(module, mastercardBrandEntityProvider);
  }

  public static MastercardBrandInteractor proxyProvidesMastercardBrandInteractor(DomainModule instance, MastercardBrandEntity mastercardBrandEntity) {
    // A null return is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesMastercardBrandInteractor(mastercardBrandEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
