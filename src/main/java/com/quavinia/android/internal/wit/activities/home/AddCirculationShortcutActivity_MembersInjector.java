/*
 * Fills the three injected members of an AddCirculationShortcutActivity for Dagger. It keeps
 * providers for the PresenterCache, the Universe and the UniverseManager, and delegates each
 * assignment to the base class helper that declares the member. The only state is the three final
 * providers set at construction.
 */
package com.quavinia.android.internal.wit.activities.home;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCirculationShortcutActivity_MembersInjector implements MembersInjector<AddCirculationShortcutActivity> {
    private final Provider<PresenterCache> presenterCacheProvider;
    private final Provider<Universe> universeProvider;
    private final Provider<UniverseManager> universeManagerProvider;

    public AddCirculationShortcutActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
            Provider<Universe> universeProvider,
            Provider<UniverseManager> universeManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
    }

    public static MembersInjector<AddCirculationShortcutActivity> create(Provider<PresenterCache> presenterCacheProvider,
            Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
        return new AddCirculationShortcutActivity_MembersInjector(presenterCacheProvider, universeProvider,
                universeManagerProvider);
    }

    /**
     * A value is taken from each provider per call. The activity sets its universe to HOME later
     * in onCreate, so the injected Universe is not what this screen finally uses.
     */
    @Override
    public void injectMembers(AddCirculationShortcutActivity instance) {
        BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
        AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    }
}
