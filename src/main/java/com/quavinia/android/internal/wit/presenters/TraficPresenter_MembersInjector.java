/*
 * Fills the injected HttpManager fields of a TraficPresenter from two providers. The base
 * MainPresenter field is set first from the first provider, then this class's httpManager from the
 * second. Each get() is called once per injection, so whether the two fields hold one instance
 * depends on the providers.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraficPresenter_MembersInjector implements MembersInjector<TraficPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<HttpManager> secondHttpManagerProvider;

  public TraficPresenter_MembersInjector(Provider<HttpManager> httpManagerProvider, Provider<HttpManager> secondHttpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
    this.secondHttpManagerProvider = secondHttpManagerProvider;
  }

  public static MembersInjector<TraficPresenter> create(Provider<HttpManager> httpManagerProvider, Provider<HttpManager> secondHttpManagerProvider) {
    return new TraficPresenter_MembersInjector(httpManagerProvider, secondHttpManagerProvider);
  }

  @Override
  public void injectMembers(TraficPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
    injectMHttpManager(instance, secondHttpManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly; this needs this class to stay in the presenter's
   * package.
   */
  public static void injectMHttpManager(TraficPresenter instance, HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
