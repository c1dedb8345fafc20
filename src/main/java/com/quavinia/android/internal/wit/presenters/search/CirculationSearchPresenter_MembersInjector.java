/*
 * Fills a CirculationSearchPresenter's injected members from a single HttpManager provider. Its
 * value goes to MainPresenter_MembersInjector.injectMHttpManager, because the presenter declares
 * no injected field of its own.
 */
package com.quavinia.android.internal.wit.presenters.search;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculationSearchPresenter_MembersInjector
    implements MembersInjector<CirculationSearchPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  public CirculationSearchPresenter_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<CirculationSearchPresenter> create(
      Provider<HttpManager> httpManagerProvider) {
    return new CirculationSearchPresenter_MembersInjector(httpManagerProvider);
  }

  @Override
  public void injectMembers(CirculationSearchPresenter instance) {
    // The provider is queried once for each instance injected.
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
  }
}
