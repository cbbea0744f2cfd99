/*
 * Provides GoogleWalletInteractor to the Dagger graph by giving
 * DomainModule.providesGoogleWalletInteractor the GoogleWalletEntity taken from its provider. Each
 * get() resolves the entity and calls the module again; nothing is cached here. create() and the
 * static proxy let other code build the factory or call the module without it.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;

public final class DomainModule_ProvidesGoogleWalletInteractorFactory implements Factory<GoogleWalletInteractor> {
  private final DomainModule module;

  private final Provider<GoogleWalletEntity> googleWalletEntityProvider;

  public DomainModule_ProvidesGoogleWalletInteractorFactory(DomainModule module, Provider<GoogleWalletEntity> googleWalletEntityProvider) {
    this.module = module;
    this.googleWalletEntityProvider = googleWalletEntityProvider;
  }

  @Override
  public GoogleWalletInteractor get() {
    return proxyProvidesGoogleWalletInteractor(module, googleWalletEntityProvider.get());
  }

  public static DomainModule_ProvidesGoogleWalletInteractorFactory create(DomainModule module, Provider<GoogleWalletEntity> googleWalletEntityProvider) {
    return new DomainModule_ProvidesGoogleWalletInteractorFactory(module, googleWalletEntityProvider);
  }

  public static GoogleWalletInteractor proxyProvidesGoogleWalletInteractor(DomainModule instance, GoogleWalletEntity googleWalletEntity) {
    // When the module returns null, this throws a NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        instance.providesGoogleWalletInteractor(googleWalletEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
