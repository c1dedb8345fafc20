/*
 * Adapts AppModule's getApplicationContext provider to Factory<Context>, holding the module and
 * calling it on demand.
 */
package com.quavinia.android.internal.wit.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetApplicationContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_GetApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_GetApplicationContextFactory create(AppModule module) {
        return new AppModule_GetApplicationContextFactory(module);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null, for example
     * when AppModule was built with a null Context.
     */
    public static Context getApplicationContext(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.getApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calls the module anew each time; no caching happens here.
     */
    @Override
    public Context get() {
        return getApplicationContext(module);
    }
}
