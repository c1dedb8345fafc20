/*
 * Fills the three injected members of an InitRouteActivity for Dagger. It holds one provider each
 * for the PresenterCache, the Universe and the UniverseManager, and it keeps no other state, so
 * one injector can serve any number of activities. When injectMembers runs, it takes a value from
 * each provider and passes it to the setter helper of the base activity class that declares the
 * member.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitRouteActivity_MembersInjector implements MembersInjector<InitRouteActivity> {
    private final Provider<PresenterCache> presenterCacheProvider;
    private final Provider<Universe> universeProvider;
    private final Provider<UniverseManager> universeManagerProvider;

    public InitRouteActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
            Provider<Universe> universeProvider,
            Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory that only wraps the constructor, so the providers keep the same order and
     * meaning.
     */
    public static MembersInjector<InitRouteActivity> create(
            Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
            Provider<UniverseManager> universeManagerProvider) {
        return new InitRouteActivity_MembersInjector(presenterCacheProvider, universeProvider,
                universeManagerProvider);
    }

    @Override
    public void injectMembers(InitRouteActivity instance) {
        BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
