/*
 * Sets the station shortcut activity's injected base-class members from three providers: presenter
 * cache, universe and universe manager. The constructor stores the providers, and the static
 * create method builds an instance from the same three. Each injectMembers call takes a value from
 * each provider through get() and hands it to the static injectors of the base activity classes,
 * in the order presenter cache, universe, then universe manager.
 */
package com.quavinia.android.internal.wit.activities.home;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStationShortcutActivity_MembersInjector implements MembersInjector<AddStationShortcutActivity> {
  /**
   * Providers are held instead of values, so each injection asks them again.
   */
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public AddStationShortcutActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<AddStationShortcutActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new AddStationShortcutActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(AddStationShortcutActivity instance) {
    // Each get() happens at injection time, not at construction.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
