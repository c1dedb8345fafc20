/*
 * Sets the route shortcut activity's injected base-class members from three providers: presenter
 * cache, universe and universe manager. The providers are stored at construction, and create is a
 * static factory that does the same thing. Each injectMembers call takes a value from each
 * provider through get() and passes it to the static injectors of the base activity classes, which
 * set the fields.
 */
package com.quavinia.android.internal.wit.activities.home;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRouteShortcutActivity_MembersInjector implements MembersInjector<AddRouteShortcutActivity> {
  /**
   * The providers are kept rather than their values, so every injection asks them again.
   */
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public AddRouteShortcutActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<AddRouteShortcutActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new AddRouteShortcutActivity_MembersInjector(presenterCacheProvider, universeProvider,
        universeManagerProvider);
  }

  @Override
  public void injectMembers(AddRouteShortcutActivity instance) {
    // The presenter cache is set first, then the universe, then the universe manager.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
