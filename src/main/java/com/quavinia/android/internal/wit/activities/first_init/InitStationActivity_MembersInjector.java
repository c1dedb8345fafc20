/*
 * Fills the three injected members of an InitStationActivity for Dagger. It works the same way as
 * the injector for the route activity: three providers are stored at construction, and on
 * injectMembers one value is taken from each. Each value is handed to the setter helper of the
 * base class that owns the member.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitStationActivity_MembersInjector implements MembersInjector<InitStationActivity> {
    private final Provider<PresenterCache> presenterCacheProvider;
    private final Provider<Universe> universeProvider;
    private final Provider<UniverseManager> universeManagerProvider;

    public InitStationActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
            Provider<Universe> universeProvider,
            Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    public static MembersInjector<InitStationActivity> create(Provider<PresenterCache> presenterCacheProvider,
            Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        return new InitStationActivity_MembersInjector(presenterCacheProvider, universeProvider,
                universeManagerProvider);
    }

    /**
     * The providers are read at injection time, not at construction. This activity goes through
     * this injector from injectActivity, before the base class injection step.
     */
    @Override
    public void injectMembers(InitStationActivity instance) {
        BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
