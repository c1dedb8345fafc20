/*
 * Dagger member injector for InitActivity. It keeps three providers from construction. On each
 * injectMembers call, it takes one value from each provider and passes it to the base-class
 * injector that sets the matching field. Values are fetched per call rather than in the
 * constructor, so how long a value lives is up to its provider.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitActivity_MembersInjector implements MembersInjector<InitActivity> {
    private final Provider<PresenterCache> presenterCacheProvider;

    private final Provider<Universe> universeProvider;

    private final Provider<UniverseManager> universeManagerProvider;

    public InitActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor. It only wraps the three providers.
     */
    public static MembersInjector<InitActivity> create(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        return new InitActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
    }

    @Override
    public void injectMembers(InitActivity instance) {
        // The presenter cache goes through the BasePresenterActivity injector. The universe and
        // universe manager go through the AbstractPresenterActivity injector, which owns those
        // fields.
        BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
