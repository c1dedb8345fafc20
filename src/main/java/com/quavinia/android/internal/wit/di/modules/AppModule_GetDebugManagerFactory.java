/*
 * Adapts AppModule's getDebugManager provider to Factory<DebugManager>, keeping the module and
 * delegating to it on every request.
 */
package com.quavinia.android.internal.wit.di.modules;

import com.quavinia.android.internal.wit.helpers.DebugManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetDebugManagerFactory implements Factory<DebugManager> {
    private final AppModule module;

    public AppModule_GetDebugManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_GetDebugManagerFactory create(AppModule module) {
        return new AppModule_GetDebugManagerFactory(module);
    }

    /**
     * A null DebugManager from the module, as when null was passed to its constructor, raises a
     * NullPointerException instead of being injected.
     */
    public static DebugManager getDebugManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.getDebugManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DebugManager get() {
        return getDebugManager(module);
    }
}
