/*
 * Builds a ComboLunesEntity for the graph: create or the constructor keeps the module and a
 * Retrofit provider, and each get resolves a Retrofit and hands it to provideComboLunesEntity via
 * the static helper.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.ComboLunesEntity;

import retrofit2.Retrofit;

/**
 * Supplies ComboLunesEntity, a network entity over a service proxy that the shared Retrofit creates.
 */
public final class DataModule_ProvideComboLunesEntityFactory implements Factory<ComboLunesEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideComboLunesEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here; every call goes through the provider and module again.
   */
  @Override
  public ComboLunesEntity get() {
    return proxyProvideComboLunesEntity(module, retrofitProvider.get());
  }

  /**
   * Same result as the constructor, offered as a static method so callers need not use new.
   */
  public static DataModule_ProvideComboLunesEntityFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideComboLunesEntityFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static ComboLunesEntity proxyProvideComboLunesEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideComboLunesEntity(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
