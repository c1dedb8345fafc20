/*
 * Dagger members injector for the circulation activity. It holds three providers and, on each
 * injectMembers call, takes one value from each and passes it to the static injectors of the two
 * base classes. The base classes then set the presenter cache, the universe and the universe
 * manager on the activity. create is a static factory that builds the same injector as the
 * constructor.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculationActivity_MembersInjector
    implements MembersInjector<CirculationActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public CirculationActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<CirculationActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new CirculationActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  /**
   * get() is called on every injection, so whether activities share these instances depends on
   * each provider's scope. The presenter cache is set first, then the universe fields.
   */
  @Override
  public void injectMembers(CirculationActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
