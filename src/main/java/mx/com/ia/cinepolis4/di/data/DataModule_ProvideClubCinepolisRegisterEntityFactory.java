/*
 * Dagger factory that produces a ClubCinepolisRegisterEntity on demand by asking the Retrofit
 * provider for its instance and passing it to DataModule.provideClubCinepolisRegisterEntity. The
 * binding is unscoped, so every get() builds a new entity, while whether Retrofit is shared is
 * decided by the provider handed in.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideClubCinepolisRegisterEntityFactory
        implements Factory<ClubCinepolisRegisterEntity> {
    private final DataModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DataModule_ProvideClubCinepolisRegisterEntityFactory(
            DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ClubCinepolisRegisterEntity get() {
        // Retrofit is fetched on each call rather than cached in a field, so the provider stays in
        // charge of its lifetime.
        return proxyProvideClubCinepolisRegisterEntity(module, retrofitProvider.get());
    }

    public static DataModule_ProvideClubCinepolisRegisterEntityFactory create(
            DataModule module, Provider<Retrofit> retrofitProvider) {
        return new DataModule_ProvideClubCinepolisRegisterEntityFactory(module, retrofitProvider);
    }

    public static ClubCinepolisRegisterEntity proxyProvideClubCinepolisRegisterEntity(
            DataModule instance, Retrofit retrofit) {
        // A null from the module method throws NullPointerException with this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(
                instance.provideClubCinepolisRegisterEntity(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
