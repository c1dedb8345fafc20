/*
 * Adapts AppModule's getHttpManager provider to Factory<HttpManager>, delegating each request to
 * the stored module.
 */
package com.quavinia.android.internal.wit.di.modules;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHttpManagerFactory implements Factory<HttpManager> {
    private final AppModule module;

    public AppModule_GetHttpManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_GetHttpManagerFactory create(AppModule module) {
        return new AppModule_GetHttpManagerFactory(module);
    }

    /**
     * Rejects a null result with a NullPointerException, so an HttpManager obtained this way is
     * never null.
     */
    public static HttpManager getHttpManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.getHttpManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call returns the module's stored instance; the factory itself keeps no copy.
     */
    @Override
    public HttpManager get() {
        return getHttpManager(module);
    }
}
