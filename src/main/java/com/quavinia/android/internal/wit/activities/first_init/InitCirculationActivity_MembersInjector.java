/*
 * Dagger member injector for InitCirculationActivity. It holds three providers and, on each
 * injectMembers call, pulls one value from each. Each value is passed to the base-class injector
 * that sets the matching field. A fresh get() happens per injection, so whether a value is shared
 * depends on the provider.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitCirculationActivity_MembersInjector implements MembersInjector<InitCirculationActivity> {
    private final Provider<PresenterCache> presenterCacheProvider;

    private final Provider<Universe> universeProvider;

    private final Provider<UniverseManager> universeManagerProvider;

    public InitCirculationActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor. It only wraps the three providers.
     */
    public static MembersInjector<InitCirculationActivity> create(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        return new InitCirculationActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
    }

    @Override
    public void injectMembers(InitCirculationActivity instance) {
        // The presenter cache goes through the BasePresenterActivity injector. The universe and
        // universe manager go through the AbstractPresenterActivity injector, which holds those
        // fields.
        BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
