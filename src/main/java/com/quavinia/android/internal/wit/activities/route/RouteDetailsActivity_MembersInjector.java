/*
 * Supplies a RouteDetailsActivity with its injected dependencies by pulling one value from each of
 * four providers. injectMembers sets the superclass members first (the presenter cache, universe
 * and universe manager) through the base-class helpers. It then sets the activity's own universe
 * field. Providers are consulted only inside injectMembers, not at construction.
 */
package com.quavinia.android.internal.wit.activities.route;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteDetailsActivity_MembersInjector implements MembersInjector<RouteDetailsActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  /**
   * A second Universe provider, feeding RouteDetailsActivity's own universe field while
   * universeProvider feeds the superclass one; whether both receive the same object depends on how
   * the providers are scoped.
   */
  private final Provider<Universe> mUniverseProvider;

  public RouteDetailsActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider,
      Provider<Universe> mUniverseProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
    this.mUniverseProvider = mUniverseProvider;
  }

  public static MembersInjector<RouteDetailsActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider, Provider<Universe> mUniverseProvider) {
    return new RouteDetailsActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider, mUniverseProvider);
  }

  @Override
  public void injectMembers(RouteDetailsActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    injectMUniverse(instance, mUniverseProvider.get());
  }

  /**
   * Writes the field directly, so universe in the activity must remain non-private and visible
   * from this package.
   */
  public static void injectMUniverse(RouteDetailsActivity instance, Universe mUniverse) {
    instance.universe = mUniverse;
  }
}
