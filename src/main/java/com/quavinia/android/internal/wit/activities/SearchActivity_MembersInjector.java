/*
 * Fills the injected fields of a SearchActivity from three providers. The presenter cache goes
 * through the base presenter activity's injector, and the universe and universe manager go through
 * AbstractPresenterActivity's injector. Each injectMembers call asks every provider for its value
 * at that moment, so the providers decide whether instances are shared.
 * SearchActivity.injectActivity starts this step through the app component.
 */
package com.quavinia.android.internal.wit.activities;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public SearchActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new SearchActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The presenter cache is set first, then the universe and the universe manager;
    // instantiatePresenter later reads the universe when choosing a presenter.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
