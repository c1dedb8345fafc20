/*
 * Sets the three fields that AbstractInformationListActivity inherits: the presenter cache, the
 * universe and the universe manager. Each injectMembers call takes a value from each provider and
 * writes it through the static helpers of the parent classes' injectors. The type parameter T only
 * carries through and plays no part in what is set.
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

public final class AbstractInformationListActivity_MembersInjector<T extends MainPresenter>
    implements MembersInjector<AbstractInformationListActivity<T>> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public AbstractInformationListActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory. T is inferred at the call site and changes nothing about the providers used.
   */
  public static <T extends MainPresenter>
      MembersInjector<AbstractInformationListActivity<T>> create(
          Provider<PresenterCache> presenterCacheProvider,
          Provider<Universe> universeProvider,
          Provider<UniverseManager> universeManagerProvider) {
    return new AbstractInformationListActivity_MembersInjector<T>(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(AbstractInformationListActivity<T> instance) {
    // The order is presenter cache, then universe, then universe manager. Each get() runs at this
    // point, not when the injector is constructed.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
