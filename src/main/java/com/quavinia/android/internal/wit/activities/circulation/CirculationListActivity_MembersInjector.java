/*
 * Fills the fields a CirculationListActivity needs after construction: the presenter cache for the
 * presenter base class, and the universe and universe manager for AbstractPresenterActivity.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculationListActivity_MembersInjector
    implements MembersInjector<CirculationListActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public CirculationListActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored and only queried when
   * injectMembers runs.
   */
  public static MembersInjector<CirculationListActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new CirculationListActivity_MembersInjector(
        presenterCacheProvider,
        universeProvider,
        universeManagerProvider);
  }

  /**
   * Each provider's get() is called on every injection, so whether instances are shared depends on
   * how the providers are bound. Base-class fields are set before the AbstractPresenterActivity
   * ones; the activity itself declares no injected fields.
   */
  @Override
  public void injectMembers(CirculationListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
