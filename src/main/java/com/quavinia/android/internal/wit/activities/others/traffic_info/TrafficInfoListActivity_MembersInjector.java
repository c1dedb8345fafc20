/*
 * Fills a TrafficInfoListActivity's inherited fields for Dagger from three providers. The
 * constructor and create only keep the providers. Each injectMembers call fetches one value from
 * each provider and passes it to the static setters of BasePresenterActivity and
 * AbstractPresenterActivity. The order is presenter cache, then universe, then universe manager.
 */
package com.quavinia.android.internal.wit.activities.others.traffic_info;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficInfoListActivity_MembersInjector implements MembersInjector<TrafficInfoListActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public TrafficInfoListActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TrafficInfoListActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    return new TrafficInfoListActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);}

  @Override
  public void injectMembers(TrafficInfoListActivity instance) {
    // Values are taken from the providers on every call, so each activity instance gets what its
    // provider returns at injection time.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }


}
