/*
 * Fills the injected HttpManager fields of RouteListPresenter. injectMembers sets the base-class
 * field through MainPresenter_MembersInjector first, then this class's httpManager. Each field
 * comes from its own provider's get(). The static setter assigns the package-private field
 * directly.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteListPresenter_MembersInjector implements MembersInjector<RouteListPresenter> {
  /**
   * Provider for the base-class field, separate from httpManagerProvider.
   */
  private final Provider<HttpManager> mainHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public RouteListPresenter_MembersInjector(Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.mainHttpManagerProvider = mainHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<RouteListPresenter> create(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new RouteListPresenter_MembersInjector(mainHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(RouteListPresenter instance) {
    // The base class is injected before the subclass field.
    MainPresenter_MembersInjector.injectMHttpManager(instance, mainHttpManagerProvider.get());

    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(
      RouteListPresenter instance, HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
