/*
 * Dagger members injector for OtherApplicationsPresenter, which has two HttpManager fields: the
 * inherited httpManager and its own mHttpManager.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherApplicationsPresenter_MembersInjector implements MembersInjector<OtherApplicationsPresenter> {
  /**
   * Feeds the field declared in MainPresenter, which its token renewal uses; httpManagerProvider
   * feeds this class's mHttpManager, which the requests here use.
   */
  private final Provider<HttpManager> mainHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public OtherApplicationsPresenter_MembersInjector(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.mainHttpManagerProvider = mainHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<OtherApplicationsPresenter> create(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new OtherApplicationsPresenter_MembersInjector(mainHttpManagerProvider, httpManagerProvider);
  }

  public static void injectMHttpManager(OtherApplicationsPresenter instance, HttpManager mHttpManager) {
    instance.mHttpManager = mHttpManager;
  }

  @Override
  public void injectMembers(OtherApplicationsPresenter instance) {
    // Parent field first, then the subclass field, each from its own provider.
    MainPresenter_MembersInjector.injectMHttpManager(instance, mainHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }
}
