/*
 * Supplies a RouteActivity with its injected dependencies by pulling one value from each of four
 * providers and writing it into the activity. injectMembers fills the superclass members first,
 * through the base-class injector helpers for the presenter cache, universe and universe manager.
 * It then sets the activity's own universeManager field last. The static create factory and the
 * constructor are interchangeable, and neither calls get(), so the providers are consulted only
 * when injectMembers runs.
 */
package com.quavinia.android.internal.wit.activities.route;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteActivity_MembersInjector implements MembersInjector<RouteActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  /**
   * Feeds RouteActivity's own universeManager field, while universeManagerProvider feeds the
   * superclass field; each is read with its own get() call, so whether both fields hold the same
   * object depends on how the providers are scoped.
   */
  private final Provider<UniverseManager> mUniverseManagerProvider;

  public RouteActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider,
      Provider<UniverseManager> mUniverseManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
    this.mUniverseManagerProvider = mUniverseManagerProvider;
  }

  public static MembersInjector<RouteActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider,
      Provider<UniverseManager> mUniverseManagerProvider) {
    return new RouteActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider, mUniverseManagerProvider);
  }

  @Override
  public void injectMembers(RouteActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    injectMUniverseManager(instance, mUniverseManagerProvider.get());
  }

  /**
   * Static and writing the field directly, so RouteActivity.universeManager must stay non-private
   * and reachable from this package.
   */
  public static void injectMUniverseManager(RouteActivity instance,
      UniverseManager mUniverseManager) {
    instance.universeManager = mUniverseManager;
  }
}
