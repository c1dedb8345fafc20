/*
 * Fills HomeActivity's injected fields through Dagger's MembersInjector, using four providers. The
 * presenter cache, the universe and the universe manager are set through the parent classes'
 * injectors, and httpManager is set directly. Each injectMembers call takes a value from every
 * provider.
 */
package com.quavinia.android.internal.wit.activities.home;

import com.solsafen.core.ws.managers.HttpManager;
import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PresenterCache> pageCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<PresenterCache> pageCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.pageCacheProvider = pageCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PresenterCache> pageCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new HomeActivity_MembersInjector(pageCacheProvider, universeProvider, universeManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields of the parent classes are injected first, then HomeActivity's own field.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(instance, pageCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(instance, universeManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(HomeActivity instance, HttpManager mHttpManager) {
    // Writes the package-private field directly, so this class must stay in HomeActivity's
    // package.
    instance.httpManager = mHttpManager;
  }
}
