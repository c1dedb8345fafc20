/*
 * Dagger members injector for CirculationListPresenter. It fills two HTTP manager fields in order:
 * first the one on MainPresenter, through MainPresenter_MembersInjector, then the presenter's own
 * httpManager. Each value is fetched from its own provider at injection time, one get per field
 * per call.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirculationListPresenter_MembersInjector implements MembersInjector<CirculationListPresenter> {
  private final Provider<HttpManager> baseHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public CirculationListPresenter_MembersInjector(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    this.baseHttpManagerProvider = baseHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<CirculationListPresenter> create(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    return new CirculationListPresenter_MembersInjector(baseHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(CirculationListPresenter instance) {
    // Base field first, then the subclass field; each get call may or may not return a shared
    // instance, depending on how the providers are bound.
    MainPresenter_MembersInjector.injectMHttpManager(instance, baseHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(CirculationListPresenter instance,
      HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
