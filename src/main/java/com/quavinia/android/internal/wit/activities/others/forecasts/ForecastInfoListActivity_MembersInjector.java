/*
 * Fills the injected members of a ForecastInfoListActivity from three providers. create wraps the
 * providers in an injector. injectMembers then asks each provider for a value and hands it to the
 * base classes' static setters, in order: presenter cache, then universe, then universe manager.
 * Apart from the providers, the injector holds no state, so one instance can serve many
 * activities.
 */
package com.quavinia.android.internal.wit.activities.others.forecasts;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForecastInfoListActivity_MembersInjector implements MembersInjector<ForecastInfoListActivity> {
    /**
     * Providers are held instead of values, so each injectMembers call gets whatever the provider
     * returns at that moment.
     */
    private final Provider<PresenterCache> presenterCacheProvider;

    private final Provider<Universe> universeProvider;

    private final Provider<UniverseManager> universeManagerProvider;

    public ForecastInfoListActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory that takes the three providers in the same order as the constructor.
     */
    public static MembersInjector<ForecastInfoListActivity> create(
            Provider<PresenterCache> presenterCacheProvider , Provider<Universe> universeProvider , Provider<UniverseManager> universeManagerProvider) {
            return new ForecastInfoListActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
    }

    /**
     * The presenter cache is set through the base presenter activity's injector and the two
     * universe fields through the abstract presenter activity's injector. ForecastInfoListActivity
     * declares no injected fields of its own.
     */
    public void injectMembers(ForecastInfoListActivity instance) {
            BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
