/*
 * Fills the injected members of a ForecastsZoneListActivity. The static create method or the
 * constructor stores three providers. Each injectMembers call then pulls one value from each
 * provider and passes it to the superclasses' static setters: the presenter cache first, then the
 * universe, then the universe manager.
 */
package com.quavinia.android.internal.wit.activities.others.forecasts;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForecastsZoneListActivity_MembersInjector implements MembersInjector<ForecastsZoneListActivity> {

    /**
     * Each provider is queried afresh on every injectMembers call rather than once at
     * construction.
     */
    private final Provider<PresenterCache> presenterCacheProvider;

    private final Provider<Universe> universeProvider;

    private final Provider<UniverseManager> universeManagerProvider;

    public ForecastsZoneListActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor, with the same parameter order.
     */
    public static MembersInjector<ForecastsZoneListActivity> create(
            Provider<PresenterCache> presenterCacheProvider , Provider<Universe> universeProvider , Provider<UniverseManager> universeManagerProvider) {
            return new ForecastsZoneListActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
    }

    /**
     * The activity declares no injected fields itself, so only superclass setters are called here,
     * each with the value just taken from its provider.
     */
    public void injectMembers(ForecastsZoneListActivity instance) {
            BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
