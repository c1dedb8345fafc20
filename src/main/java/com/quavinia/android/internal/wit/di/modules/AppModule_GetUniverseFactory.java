/*
 * Adapts AppModule's getUniverse provider to Factory<Universe>, so the Universe comes from
 * UniverseManager's current value at each request.
 */
package com.quavinia.android.internal.wit.di.modules;

import com.quavinia.android.internal.wit.Universe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetUniverseFactory implements Factory<Universe> {
    private final AppModule module;

    public AppModule_GetUniverseFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_GetUniverseFactory create(AppModule module) {
        return new AppModule_GetUniverseFactory(module);
    }

    public static Universe getUniverse(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.getUniverse(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Not cached: after setUniverse(X), the next get() returns X. If setUniverse(null) was called,
     * it throws NullPointerException from the check.
     */
    @Override
    public Universe get() {
        return getUniverse(module);
    }
}
