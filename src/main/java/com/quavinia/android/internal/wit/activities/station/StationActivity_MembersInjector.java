/*
 * Injects StationActivity's dependencies for Dagger using three providers. create simply wraps the
 * constructor. injectMembers asks each provider for a value and passes it to the base-class
 * injectors: the presenter cache goes to BasePresenterActivity, and the universe and universe
 * manager go to AbstractPresenterActivity.
 */
package com.quavinia.android.internal.wit.activities.station;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationActivity_MembersInjector implements MembersInjector<StationActivity> {
  private final Provider<PresenterCache> pageCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public StationActivity_MembersInjector(Provider<PresenterCache> pageCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.pageCacheProvider = pageCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<StationActivity> create(
      Provider<PresenterCache> pageCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new StationActivity_MembersInjector(pageCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(StationActivity instance) {
    // Each call to get happens per injection, so injecting a second instance asks every provider
    // again.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, pageCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
