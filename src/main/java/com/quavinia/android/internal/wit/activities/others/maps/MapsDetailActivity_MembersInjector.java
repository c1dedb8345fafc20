/*
 * Fills the injected members of a MapsDetailActivity from three providers. create and the
 * constructor only store the providers. injectMembers reads one value from each provider and
 * passes it to the superclass setters in a fixed order: presenter cache, universe, then universe
 * manager.
 */
package com.quavinia.android.internal.wit.activities.others.maps;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsDetailActivity_MembersInjector implements MembersInjector<MapsDetailActivity> {

    /**
     * Providers are stored so values are resolved at injection time, not when the injector is
     * built.
     */
    private final Provider<PresenterCache> presenterCacheProvider;

    private final Provider<Universe> universeProvider;

    private final Provider<UniverseManager> universeManagerProvider;

    public MapsDetailActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory with the same three providers as the constructor.
     */
    public static MembersInjector<MapsDetailActivity> create(
            Provider<PresenterCache> presenterCacheProvider , Provider<Universe> universeProvider , Provider<UniverseManager> universeManagerProvider) {
            return new MapsDetailActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
    }

    /**
     * The activity has no injected fields of its own; its views are filled separately by the view
     * binding class.
     */
    public void injectMembers(MapsDetailActivity instance) {
            BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
