/*
 * Dagger members injector: injectMembers gets a Retrofit from the provider on each call and writes
 * it into the fragment's field. The static injectRetrofit does that write alone, so the field can
 * also be set without a provider.
 */
package mx.com.ia.cinepolis4.ui.qa;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Sets the @Inject retrofit field of InfoQAFragment, whose pinning status is read from it.
 */
public final class InfoQAFragment_MembersInjector implements MembersInjector<InfoQAFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public InfoQAFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<InfoQAFragment> create(Provider<Retrofit> retrofitProvider) {
    return new InfoQAFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(InfoQAFragment instance) {
    // A new get() for each injected instance; whether it is the same Retrofit depends on the
    // provider's scope.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(InfoQAFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
