/*
 * Dagger members injector for OthersActivity. It holds three providers and, on each injectMembers
 * call, takes one instance from each and passes it to the base activities' static injectors. The
 * presenter cache goes to the MVP base activity, and the universe and universe manager go to
 * AbstractPresenterActivity.
 */
package com.quavinia.android.internal.wit.activities.others;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OthersActivity_MembersInjector implements MembersInjector<OthersActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public OthersActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OthersActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new OthersActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  /**
   * Calls get() on each provider for every injection. Whether that yields a new or a shared
   * instance depends on the provider's binding scope.
   */
  @Override
  public void injectMembers(OthersActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
