/*
 * Sets the same three dependencies on a WebviewActivity as the splash screen's injector: the
 * presenter cache, the universe and the universe manager. Each is read from its Provider when
 * injectMembers runs, and create is a static factory equivalent to the constructor.
 */
package com.quavinia.android.internal.wit.activities;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public WebviewActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new WebviewActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    // The presenter cache goes through the base presenter activity's injector, then the universe
    // fields go through AbstractPresenterActivity's injector, in that order.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
