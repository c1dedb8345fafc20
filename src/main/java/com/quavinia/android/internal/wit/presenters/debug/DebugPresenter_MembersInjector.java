/*
 * Fills a DebugPresenter's injected members from two HttpManager providers. The first provider's
 * value goes to MainPresenter_MembersInjector.injectMHttpManager, and the second goes to the
 * httpManager field that DebugPresenter declares itself.
 */
package com.quavinia.android.internal.wit.presenters.debug;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugPresenter_MembersInjector implements MembersInjector<DebugPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider2;

  public DebugPresenter_MembersInjector(
      Provider<HttpManager> httpManagerProvider,
      Provider<HttpManager> httpManagerProvider2) {
    this.httpManagerProvider = httpManagerProvider;
    this.httpManagerProvider2 = httpManagerProvider2;
  }

  public static MembersInjector<DebugPresenter> create(
      Provider<HttpManager> httpManagerProvider,
      Provider<HttpManager> httpManagerProvider2) {
    return new DebugPresenter_MembersInjector(httpManagerProvider, httpManagerProvider2);
  }

  /**
   * Static, so no injector instance is needed; it writes the package-private field directly.
   */
  public static void injectMHttpManager(DebugPresenter instance, HttpManager httpManager) {
    instance.httpManager = httpManager;
  }

  @Override
  public void injectMembers(DebugPresenter instance) {
    // The inherited member is set first, then the subclass field. Each get() is a separate call,
    // so both fields hold one object only when the providers return the same one.
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider2.get());
  }
}
