/*
 * Fills the injected fields of an AbstractNoPresenterActivity from three providers. The presenter
 * cache goes through the base presenter activity's injector, then the universe and universe
 * manager go through AbstractPresenterActivity's static setters. create only wraps the
 * constructor, and each injectMembers call asks every provider again, so the provider decides
 * whether a shared or a fresh object comes back.
 */
package com.quavinia.android.internal.wit.activities;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractNoPresenterActivity_MembersInjector implements MembersInjector<AbstractNoPresenterActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public AbstractNoPresenterActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<AbstractNoPresenterActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new AbstractNoPresenterActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(AbstractNoPresenterActivity instance) {
    // The presenter cache is set first and the two universe fields follow. injectActivity reads
    // mUniverseManager and mUniverse, so this injection has to finish before it is called.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
