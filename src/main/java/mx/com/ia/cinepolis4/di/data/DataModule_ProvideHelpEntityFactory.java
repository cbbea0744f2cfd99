/*
 * Builds a HelpEntity on demand: create or the constructor keeps the module and a Retrofit
 * provider, and every get hands a looked-up Retrofit to the module's provideHelpEntity via the
 * static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Help.HelpEntity;

import retrofit2.Retrofit;

/**
 * Supplies HelpEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideHelpEntityFactory implements Factory<HelpEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideHelpEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Holds no entity of its own; each call asks the provider and module again.
   */
  @Override
  public HelpEntity get() {
    return proxyProvideHelpEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideHelpEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideHelpEntityFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static HelpEntity proxyProvideHelpEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHelpEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
