/*
 * Dagger factory for RefoundDataEntity with no dependency besides the module; get() calls
 * DataModule.provideRefoundEntityy through the static proxy, so every call yields a new
 * RefoundPreferencesDataEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;

public final class DataModule_ProvideRefoundEntityyFactory implements Factory<RefoundDataEntity> {
    private final DataModule module;

    public DataModule_ProvideRefoundEntityyFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public RefoundDataEntity get() {
        return proxyProvideRefoundEntityy(module);
    }

    public static DataModule_ProvideRefoundEntityyFactory create(DataModule module) {
        return new DataModule_ProvideRefoundEntityyFactory(module);
    }

    public static RefoundDataEntity proxyProvideRefoundEntityy(DataModule instance) {
        // The null check enforces the non-@Nullable contract; a null return throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideRefoundEntityy(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
