/*
 * Fills the dependency fields of a RailworkInfoDetailActivity from three providers. The
 * constructor, or create, stores the providers. Each injectMembers call then asks every provider
 * for a value and hands it to the base-class injector helpers, which set the presenter cache and
 * the Universe and UniverseManager fields.
 */
package com.quavinia.android.internal.wit.activities.others.railwork_info;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RailworkInfoDetailActivity_MembersInjector implements MembersInjector<RailworkInfoDetailActivity> {

    public RailworkInfoDetailActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
                                                      Provider<Universe> universeProvider,
                                                      Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<RailworkInfoDetailActivity> create(
            Provider<PresenterCache> presenterCacheProvider,
            Provider<Universe> universeProvider,
            Provider<UniverseManager> universeManagerProvider) {
        return
                new RailworkInfoDetailActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
    }

    @Override
    public void injectMembers(RailworkInfoDetailActivity instance) {
        // The providers are queried on every call, so whether instances are shared between
        // activities depends on how the providers are bound. The presenter cache is set first,
        // then the two universe fields.
        BasePresenterActivity_MembersInjector.injectSetPresenterCache(
                instance, presenterCacheProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    private final Provider<PresenterCache> presenterCacheProvider;
    private final Provider<Universe> universeProvider;
    private final Provider<UniverseManager> universeManagerProvider;
}
