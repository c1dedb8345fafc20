/*
 * Fills an AbstractSearchPresenter's injected members. The single HttpManager provider's value
 * goes to MainPresenter_MembersInjector.injectMHttpManager, because this class declares no
 * injected field of its own.
 */
package com.quavinia.android.internal.wit.presenters.search;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractSearchPresenter_MembersInjector
    implements MembersInjector<AbstractSearchPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  public AbstractSearchPresenter_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<AbstractSearchPresenter> create(
      Provider<HttpManager> httpManagerProvider) {
    return new AbstractSearchPresenter_MembersInjector(httpManagerProvider);
  }

  @Override
  public void injectMembers(AbstractSearchPresenter instance) {
    // The provider's get() is called again on every injectMembers call.
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
  }
}
