/*
 * Sets the three dependencies that the base activity classes need on a SplashScreenActivity,
 * reading each from its Provider at the moment of injection. The static create method does the
 * same as the constructor, and injectMembers is the only method that touches the activity.
 */
package com.quavinia.android.internal.wit.activities;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new SplashScreenActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The presenter cache is set first through the base presenter activity's injector. The
    // universe and universe manager follow through AbstractPresenterActivity's injector, each
    // taken from its Provider on every injection call.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
