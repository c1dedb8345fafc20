/*
 * Dagger member injector for InitLastActivity. It stores three providers and, on each
 * injectMembers call, asks each for a value. Each value is passed to the base-class injector that
 * sets the matching field. Nothing is fetched in the constructor, so how long a value lives is
 * decided by its provider.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitLastActivity_MembersInjector implements MembersInjector<InitLastActivity> {
    private final Provider<PresenterCache> presenterCacheProvider;

    private final Provider<Universe> universeProvider;

    private final Provider<UniverseManager> universeManagerProvider;

    public InitLastActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor. It only wraps the three providers.
     */
    public static MembersInjector<InitLastActivity> create(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        return new InitLastActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
    }

    @Override
    public void injectMembers(InitLastActivity instance) {
        // The presenter cache goes through the BasePresenterActivity injector. The universe and
        // universe manager go through the AbstractPresenterActivity injector, which owns those
        // fields.
        BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
