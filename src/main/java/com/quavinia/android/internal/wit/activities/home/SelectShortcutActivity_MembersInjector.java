/*
 * Injects a SelectShortcutActivity with a presenter cache, a Universe and a UniverseManager. The
 * constructor and the static create factory only store one Provider per dependency. Values are
 * fetched when injectMembers runs, which calls get() on every provider again on each call and
 * passes each result to static setter helpers on the injectors of the activity's base classes.
 */
package com.quavinia.android.internal.wit.activities.home;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers themselves, not the values, so whatever the providers return is decided at
 * injection time.
 */
public final class SelectShortcutActivity_MembersInjector implements MembersInjector<SelectShortcutActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public SelectShortcutActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<SelectShortcutActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new SelectShortcutActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(SelectShortcutActivity instance) {
    // The setters belong to the BasePresenterActivity and AbstractPresenterActivity injectors, so
    // these fields are written through those helpers rather than directly here.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
