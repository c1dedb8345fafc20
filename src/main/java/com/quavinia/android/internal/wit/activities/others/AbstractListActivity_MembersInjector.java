/*
 * Sets the presenter cache, universe and universe manager fields on any AbstractListActivity,
 * whatever its presenter type. injectMembers pulls a value from each of the three providers and
 * assigns it through the static helpers of the parent classes' injectors.
 */
package com.quavinia.android.internal.wit.activities.others;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractListActivity_MembersInjector<T extends MainPresenter>
    implements MembersInjector<AbstractListActivity<T>> {
  /**
   * Each of the three providers is held for the injector's lifetime and queried once per
   * injectMembers call.
   */
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public AbstractListActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor, in the same order.
   */
  public static <T extends MainPresenter> MembersInjector<AbstractListActivity<T>> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new AbstractListActivity_MembersInjector<T>(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(AbstractListActivity<T> instance) {
    // The presenter cache is set before the two universe fields. Nothing here depends on T.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
