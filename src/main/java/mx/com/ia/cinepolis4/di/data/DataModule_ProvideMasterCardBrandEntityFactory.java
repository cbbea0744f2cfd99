/*
 * Dagger factory for MastercardBrandEntity: get() pulls Retrofit from its provider and hands it to
 * DataModule.provideMasterCardBrandEntity through the static proxy. The module method is unscoped,
 * so each get() returns a new NetMastercardBrandEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideMasterCardBrandEntityFactory
        implements Factory<MastercardBrandEntity> {
    private final DataModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DataModule_ProvideMasterCardBrandEntityFactory(
            DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MastercardBrandEntity get() {
        return proxyProvideMasterCardBrandEntity(module, retrofitProvider.get());
    }

    /**
     * Static constructor used by the component; it only stores the module and provider and builds
     * nothing until get() runs.
     */
    public static DataModule_ProvideMasterCardBrandEntityFactory create(
            DataModule module, Provider<Retrofit> retrofitProvider) {
        return new DataModule_ProvideMasterCardBrandEntityFactory(module, retrofitProvider);
    }

    public static MastercardBrandEntity proxyProvideMasterCardBrandEntity(
            DataModule instance, Retrofit retrofit) {
        // Rejects a null result with a NullPointerException, so the non-@Nullable contract holds
        // at every injection site.
        return Preconditions.checkNotNull(
                instance.provideMasterCardBrandEntity(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
