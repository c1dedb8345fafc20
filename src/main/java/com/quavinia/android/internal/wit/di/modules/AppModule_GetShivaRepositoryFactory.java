/*
 * Adapts AppModule's getShivaRepository provider to Factory<ShivaRepository>, pulling the
 * HttpManager it needs from a Provider at call time rather than at construction.
 */
package com.quavinia.android.internal.wit.di.modules;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetShivaRepositoryFactory implements Factory<ShivaRepository> {
    private final AppModule module;
    private final Provider<HttpManager> httpManagerProvider;

    public AppModule_GetShivaRepositoryFactory(AppModule module, Provider<HttpManager> httpManagerProvider) {
        this.module = module;
        this.httpManagerProvider = httpManagerProvider;
    }

    public static AppModule_GetShivaRepositoryFactory create(AppModule module, Provider<HttpManager> httpManagerProvider) {
        return new AppModule_GetShivaRepositoryFactory(module, httpManagerProvider);
    }

    /**
     * Takes an already-resolved HttpManager. A null repository from the module triggers a
     * NullPointerException.
     */
    public static ShivaRepository getShivaRepository(AppModule instance, HttpManager httpManager) {
        return Preconditions.checkNotNull(
                instance.getShivaRepository(httpManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call asks the provider for an HttpManager, and the module builds a new
     * ShivaRepositoryImpl, so a single shared repository depends on caching done outside this
     * factory.
     */
    @Override
    public ShivaRepository get() {
        return getShivaRepository(module, httpManagerProvider.get());
    }
}
