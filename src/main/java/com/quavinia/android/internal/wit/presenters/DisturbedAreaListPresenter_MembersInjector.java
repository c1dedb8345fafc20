/*
 * Dagger members injector for DisturbedAreaListPresenter. On each injectMembers call it takes one
 * HttpManager from each provider. It sets the MainPresenter field through that class's injector,
 * then the presenter's own httpManager field. create and the constructor only store the two
 * providers; no value is fetched until injection.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisturbedAreaListPresenter_MembersInjector implements MembersInjector<DisturbedAreaListPresenter> {
  private final Provider<HttpManager> baseHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public DisturbedAreaListPresenter_MembersInjector(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    this.baseHttpManagerProvider = baseHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<DisturbedAreaListPresenter> create(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    return new DisturbedAreaListPresenter_MembersInjector(baseHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(DisturbedAreaListPresenter instance) {
    // The order matters only in that the base field is written before the subclass field.
    MainPresenter_MembersInjector.injectMHttpManager(instance, baseHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(DisturbedAreaListPresenter instance,
      HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
