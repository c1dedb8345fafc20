/*
 * Dagger members injector for TrafficAreaListActivity, with the same shape as the one for
 * OthersActivity. On each injectMembers call it takes a presenter cache, a universe and a universe
 * manager from its three providers and passes them to the static injectors of
 * BasePresenterActivity and AbstractPresenterActivity.
 */
package com.quavinia.android.internal.wit.activities.others;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficAreaListActivity_MembersInjector implements MembersInjector<TrafficAreaListActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public TrafficAreaListActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TrafficAreaListActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new TrafficAreaListActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  /**
   * Injects the presenter cache first, then the universe, then the universe manager, calling get()
   * on each provider every time.
   */
  @Override
  public void injectMembers(TrafficAreaListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
