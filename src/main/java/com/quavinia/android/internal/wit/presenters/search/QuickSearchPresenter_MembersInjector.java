/*
 * Fills a QuickSearchPresenter's injected members from two HttpManager providers. The first
 * provider's value goes to MainPresenter_MembersInjector.injectMHttpManager, and the second goes
 * to the httpManager field that QuickSearchPresenter declares, which its nearby request uses.
 */
package com.quavinia.android.internal.wit.presenters.search;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSearchPresenter_MembersInjector
    implements MembersInjector<QuickSearchPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider2;

  public QuickSearchPresenter_MembersInjector(
      Provider<HttpManager> httpManagerProvider,
      Provider<HttpManager> httpManagerProvider2) {
    this.httpManagerProvider = httpManagerProvider;
    this.httpManagerProvider2 = httpManagerProvider2;
  }

  public static MembersInjector<QuickSearchPresenter> create(
      Provider<HttpManager> httpManagerProvider,
      Provider<HttpManager> httpManagerProvider2) {
    return new QuickSearchPresenter_MembersInjector(httpManagerProvider, httpManagerProvider2);
  }

  /**
   * Static, so no injector instance is needed; it writes the package-private field directly.
   */
  public static void injectMHttpManager(QuickSearchPresenter instance, HttpManager httpManager) {
    instance.httpManager = httpManager;
  }

  @Override
  public void injectMembers(QuickSearchPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
    // The inherited member is set first, then the subclass field; the two hold one object only
    // when both providers return the same one.
    injectMHttpManager(instance, httpManagerProvider2.get());
  }
}
