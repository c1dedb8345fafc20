/*
 * Adapts AppModule's getUniverseManager provider to Factory<UniverseManager>, handing out the
 * manager object the module was built with.
 */
package com.quavinia.android.internal.wit.di.modules;

import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetUniverseManagerFactory implements Factory<UniverseManager> {
    private final AppModule module;

    public AppModule_GetUniverseManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_GetUniverseManagerFactory create(AppModule module) {
        return new AppModule_GetUniverseManagerFactory(module);
    }

    /**
     * The returned manager is the mutable holder itself, so callers that keep it see later
     * setUniverse changes, unlike a Universe value injected once. A null manager throws
     * NullPointerException.
     */
    public static UniverseManager getUniverseManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.getUniverseManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UniverseManager get() {
        return getUniverseManager(module);
    }
}
