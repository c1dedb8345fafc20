/*
 * Supplies EditHomeActivity's injected members through Dagger's MembersInjector. The constructor
 * or the static create factory stores three providers: presenter cache, Universe and
 * UniverseManager. Nothing is resolved at that point. On each injectMembers call, every provider
 * is asked for a value, which the base-class injector helpers set on the activity in a fixed
 * order: first the presenter cache, then the Universe, then its manager. Sharing of instances
 * across activities is decided by how the providers are scoped.
 */
package com.quavinia.android.internal.wit.activities.home;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomeActivity_MembersInjector implements MembersInjector<EditHomeActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public EditHomeActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider, Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<EditHomeActivity> create(
      Provider<PresenterCache> presenterCacheProvider, Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new EditHomeActivity_MembersInjector(presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(EditHomeActivity instance) {
    // Runs from EditHomeActivity.injectActivity through the app component, before the presenter
    // base class needs its cache.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
  }
}
