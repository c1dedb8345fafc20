/*
 * Fills the injected HttpManager fields of a TraficRegionListPresenter from two providers.
 * injectMembers sets the base MainPresenter field from the first provider through that class's
 * injector, then this class's own httpManager from the second. Each provider's get() is called
 * once per injection, so whether both fields hold one instance depends on the providers. create
 * only wraps the constructor.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraficRegionListPresenter_MembersInjector implements MembersInjector<TraficRegionListPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<HttpManager> secondHttpManagerProvider;

  public TraficRegionListPresenter_MembersInjector(Provider<HttpManager> httpManagerProvider, Provider<HttpManager> secondHttpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
    this.secondHttpManagerProvider = secondHttpManagerProvider;
  }

  public static MembersInjector<TraficRegionListPresenter> create(Provider<HttpManager> httpManagerProvider, Provider<HttpManager> secondHttpManagerProvider) {
    return new TraficRegionListPresenter_MembersInjector(httpManagerProvider, secondHttpManagerProvider);
  }

  @Override
  public void injectMembers(TraficRegionListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
    injectMHttpManager(instance, secondHttpManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the presenter's package.
   */
  public static void injectMHttpManager(TraficRegionListPresenter instance, HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
