/*
 * Supplies the application-wide objects handed in at construction (Context, HttpManager,
 * UniverseManager, DebugManager) to the graph, and builds the ShivaRepository from the
 * HttpManager. Most providers are scoped @Singleton, so the component keeps one result per
 * instance.
 */
package com.quavinia.android.internal.wit.di.modules;

import android.content.Context;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;
import com.quavinia.android.internal.wit.repositories.ShivaRepositoryImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule
{
    private final Context context;
    private final HttpManager httpManager;
    private final UniverseManager universeManager;
    private final DebugManager debugManager;


    public AppModule(Context context, HttpManager httpManager, UniverseManager universeManager, DebugManager debugManager)
    {
        this.context = context;
        this.httpManager = httpManager;
        this.universeManager = universeManager;
        this.debugManager = debugManager;
    }

    /**
     * The HttpManager argument is resolved from the graph, so the repository uses whatever
     * HttpManager the graph binds.
     */
    @Provides
    @Singleton
    ShivaRepository getShivaRepository(HttpManager httpManager)
    {
        return new ShivaRepositoryImpl(httpManager);
    }

    @Provides
    @Singleton
    DebugManager getDebugManager()
    {
        return debugManager;
    }

    @Provides
    @Singleton
    HttpManager getHttpManager()
    {
        return httpManager;
    }

    /**
     * Unscoped, so each request re-reads UniverseManager. After setUniverse, later injections get
     * the new value while earlier ones keep the old one.
     */
    @Provides
    Universe getUniverse()
    {
        return universeManager.getUniverse();
    }


    @Provides
    @Singleton
    UniverseManager getUniverseManager()
    {
        return universeManager;
    }

    @Provides
    @Singleton
    Context getApplicationContext()
    {
        return context;
    }
}
