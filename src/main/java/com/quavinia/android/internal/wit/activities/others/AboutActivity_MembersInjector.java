/*
 * Sets the injected fields of an AboutActivity from four providers. injectMembers asks each
 * provider for a value at the moment it runs and writes it through static helpers, in this order:
 * presenter cache, universe and universe manager through the parent classes' injector helpers,
 * then httpManager through this class's own injectMHttpManager.
 */
package com.quavinia.android.internal.wit.activities.others;

import com.solsafen.core.ws.managers.HttpManager;
import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  /**
   * The providers are kept, not their values; each injectMembers call calls get() on them again.
   */
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public AboutActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  /**
   * Static factory equivalent to the public constructor, taking the providers in the same order.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new AboutActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
    // Set last. AboutActivity.showVersion reads this field, so injection has to finish before that
    // method runs.
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(AboutActivity instance, HttpManager httpManager) {
    // Direct assignment works because httpManager has package access and this class shares its
    // package. Making the field private would break this helper.
    instance.httpManager = httpManager;
  }
}
