/*
 * Dagger members injector that fills the activity's injected fields in a fixed order: first the
 * presenter cache, then the universe and universe manager of the base class, and last this class's
 * own universe field. It holds two separate Universe providers, one for the base-class field and
 * one for this field. Each is asked for its value on every injection, so whether both fields get
 * the same instance depends on the provider bindings.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculationDetailsActivity_MembersInjector implements MembersInjector<CirculationDetailsActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  private final Provider<Universe> universeProvider2;

  public CirculationDetailsActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider,
      Provider<Universe> universeProvider2) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
    this.universeProvider2 = universeProvider2;
  }

  public static MembersInjector<CirculationDetailsActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider, Provider<Universe> universeProvider2) {
    return new CirculationDetailsActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider, universeProvider2);
  }

  @Override
  public void injectMembers(CirculationDetailsActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    // Runs last, after the base-class fields are set, and fills the package-private universe
    // field.
    injectMUniverse(instance, universeProvider2.get());
  }

  /**
   * Public and static, so it can be called without an injector instance; it writes the field
   * directly.
   */
  public static void injectMUniverse(CirculationDetailsActivity instance, Universe universe) {
    instance.universe = universe;
  }
}
