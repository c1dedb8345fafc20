/*
 * Fills the injected members of a MapsListActivity from four providers. injectMembers first sets
 * the three superclass values through their static setters: presenter cache, universe and universe
 * manager. It then sets the activity's own HTTP manager field through injectMHttpManager. create
 * and the constructor only store the providers, and no other state is kept between calls.
 */
package com.quavinia.android.internal.wit.activities.others.maps;

import com.solsafen.core.ws.managers.HttpManager;
import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsListActivity_MembersInjector implements MembersInjector<MapsListActivity> {

    private final Provider<PresenterCache> presenterCacheProvider;

    private final Provider<Universe> universeProvider;

    private final Provider<UniverseManager> universeManagerProvider;

    /**
     * Supplies the HTTP manager whose base URL the activity uses to build map URLs.
     */
    private final Provider<HttpManager> httpManagerProvider;

    public MapsListActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider, Provider<HttpManager> httpManagerProvider) {
        this.presenterCacheProvider = presenterCacheProvider;
        this.universeProvider = universeProvider;
        this.universeManagerProvider = universeManagerProvider;
        this.httpManagerProvider = httpManagerProvider;
    }

    /**
     * Static factory with the same four providers, in constructor order.
     */
    public static MembersInjector<MapsListActivity> create(
            Provider<PresenterCache> presenterCacheProvider , Provider<Universe> universeProvider , Provider<UniverseManager> universeManagerProvider , Provider<HttpManager> httpManagerProvider) {
            return new MapsListActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider, httpManagerProvider);
    }

    /**
     * Superclass members are injected before the activity's own field, following the class
     * hierarchy from base to subclass.
     */
    public void injectMembers(MapsListActivity instance) {
            BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
            AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
            // The HTTP manager is the one member declared on MapsListActivity itself, so it gets
            // its own setter in this class.
            injectMHttpManager(instance, httpManagerProvider.get());
    }

    /**
     * Writes the package-visible field directly, so the activity's field must not be private; it
     * can also be called on its own to set just this member.
     */
    public static void injectMHttpManager(MapsListActivity instance, HttpManager mHttpManager) {
        instance.httpManager = mHttpManager;
    }
}
