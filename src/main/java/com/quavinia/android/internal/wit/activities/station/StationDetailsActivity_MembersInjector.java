/*
 * Fills the dependency fields of a StationDetailsActivity from four providers given at
 * construction. Each injectMembers call asks every provider for a value once, hands the presenter
 * cache, mUniverse and the universe manager to the parent classes' static injectors, and then sets
 * this activity's own universe field. The two Universe providers are separate objects, so the
 * inherited mUniverse and the activity's universe can receive different instances, depending on
 * what those providers return.
 */
package com.quavinia.android.internal.wit.activities.station;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailsActivity_MembersInjector
    implements MembersInjector<StationDetailsActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> mUniverseProvider;

  private final Provider<UniverseManager> mUniverseManagerProvider;

  private final Provider<Universe> universeProvider;

  public StationDetailsActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> mUniverseProvider, Provider<UniverseManager> mUniverseManagerProvider, Provider<Universe> universeProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.mUniverseProvider = mUniverseProvider;
    this.mUniverseManagerProvider = mUniverseManagerProvider;
    this.universeProvider = universeProvider;
  }

  public static MembersInjector<StationDetailsActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> mUniverseProvider, Provider<UniverseManager> mUniverseManagerProvider, Provider<Universe> universeProvider) {
    return new StationDetailsActivity_MembersInjector(presenterCacheProvider, mUniverseProvider, mUniverseManagerProvider, universeProvider);
  }

  @Override
  public void injectMembers(StationDetailsActivity instance) {
    // Superclass fields are set before the activity's own field. Each get() runs at injection
    // time, so a provider that builds new objects gives a fresh one on every injection.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, mUniverseProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, mUniverseManagerProvider.get());
    injectMUniverse(instance, universeProvider.get());
  }

  /**
   * Static, like the parent injectors called above, so it can be used without an injector
   * instance. It assigns the field directly, which needs universe to be visible in this package.
   */
  public static void injectMUniverse(StationDetailsActivity instance, Universe universe) {
    instance.universe = universe;
  }
}
