/*
 * Injects an AbstractViewPagerActivity, which adds no injected fields of its own. It sets the
 * presenter cache through the base presenter activity's injector, then the universe and universe
 * manager through AbstractPresenterActivity's static setters. The three providers are kept from
 * construction or create.
 */
package com.quavinia.android.internal.wit.activities;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractViewPagerActivity_MembersInjector<T extends MainPresenter> implements MembersInjector<AbstractViewPagerActivity<T>> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public AbstractViewPagerActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static <T extends MainPresenter> MembersInjector<AbstractViewPagerActivity<T>> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new AbstractViewPagerActivity_MembersInjector<T>(presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(AbstractViewPagerActivity<T> instance) {
    // Same order as the parent injector: the cache first, then the universe and its manager, which
    // injectActivity reads. Each provider is asked afresh on every call.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
