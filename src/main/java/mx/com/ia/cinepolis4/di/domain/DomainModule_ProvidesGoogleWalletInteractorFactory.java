/*
 * Produces a GoogleWalletInteractor for Dagger from DomainModule and a GoogleWalletEntity obtained
 * through a provider. get() fetches the entity and hands both to the static proxy, which calls
 * providesGoogleWalletInteractor and refuses a null return.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;

public final class DomainModule_ProvidesGoogleWalletInteractorFactory implements Factory<GoogleWalletInteractor> {
  private final DomainModule module;

  /**
   * Read lazily: nothing is fetched until get() runs, and then once per call.
   */
  private final Provider<GoogleWalletEntity> walletEntityProvider;

  public DomainModule_ProvidesGoogleWalletInteractorFactory(DomainModule module,
      Provider<GoogleWalletEntity> walletEntityProvider) {
    this.module = module;
    this.walletEntityProvider = walletEntityProvider;
  }

  @Override
  public GoogleWalletInteractor get() {
    return proxyProvidesGoogleWalletInteractor(module, walletEntityProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these two arguments.
   */
  public static DomainModule_ProvidesGoogleWalletInteractorFactory create(DomainModule module,
      Provider<GoogleWalletEntity> walletEntityProvider) {
    return new DomainModule_ProvidesGoogleWalletInteractorFactory(module, walletEntityProvider);
  }

  public static GoogleWalletInteractor proxyProvidesGoogleWalletInteractor(DomainModule instance, GoogleWalletEntity googleWalletEntity) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.providesGoogleWalletInteractor(googleWalletEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
