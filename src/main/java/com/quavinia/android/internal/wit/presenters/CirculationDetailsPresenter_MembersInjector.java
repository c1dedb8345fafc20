/*
 * Dagger members injector for CirculationDetailsPresenter. injectMembers first sets the HTTP
 * manager field held by MainPresenter through that class's own injector, then sets the presenter's
 * httpManager field. Each field comes from its own provider, and each provider is asked once per
 * injection.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculationDetailsPresenter_MembersInjector implements MembersInjector<CirculationDetailsPresenter> {
  private final Provider<HttpManager> baseHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public CirculationDetailsPresenter_MembersInjector(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    this.baseHttpManagerProvider = baseHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<CirculationDetailsPresenter> create(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    return new CirculationDetailsPresenter_MembersInjector(baseHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(CirculationDetailsPresenter instance) {
    // The base class field is filled before the subclass field, and both are set before the
    // presenter's constructor goes on.
    MainPresenter_MembersInjector.injectMHttpManager(instance, baseHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(CirculationDetailsPresenter instance,
      HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
