/*
 * Sets the injectable fields of any AbstractPresenterActivity: the presenter cache through the
 * base presenter activity's injector, then mUniverse and mUniverseManager directly. The injectors
 * for AbstractNoPresenterActivity, AbstractViewPagerActivity and PdfActivity call the two static
 * setters below, so this class's field writes live in one place.
 */
package com.quavinia.android.internal.wit.activities;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractPresenterActivity_MembersInjector<T extends MainPresenter> implements MembersInjector<AbstractPresenterActivity<T>> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public AbstractPresenterActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static <T extends MainPresenter> MembersInjector<AbstractPresenterActivity<T>> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new AbstractPresenterActivity_MembersInjector<T>(presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(AbstractPresenterActivity<T> instance) {
    // Each provider is asked again on every injectMembers call. injectActivity later reads both
    // universe fields, so injection must finish before it runs.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    injectMUniverse(instance, universeProvider.get());
    injectMUniverseManager(instance, universeManagerProvider.get());
  }

  /**
   * Stores whatever the provider gave, with no check. A null universe here would fail at
   * setTheme(mUniverse.getStyle()) in injectActivity.
   */
  public static <T extends MainPresenter> void injectMUniverse(AbstractPresenterActivity<T> instance,
      Universe mUniverse) {
    instance.mUniverse = mUniverse;
  }

  public static <T extends MainPresenter> void injectMUniverseManager(
      AbstractPresenterActivity<T> instance, UniverseManager mUniverseManager) {
    instance.mUniverseManager = mUniverseManager;
  }
}
