/*
 * Dagger members injector for ForecastPresenter. It keeps two HttpManager providers and, per
 * injectMembers call, sets the MainPresenter field from the first and then the presenter's
 * httpManager from the second. The static injectMHttpManager assigns only the subclass field.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForecastPresenter_MembersInjector implements MembersInjector<ForecastPresenter> {
  private final Provider<HttpManager> baseHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public ForecastPresenter_MembersInjector(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    this.baseHttpManagerProvider = baseHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<ForecastPresenter> create(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    return new ForecastPresenter_MembersInjector(baseHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(ForecastPresenter instance) {
    // Runs the base class injection before the subclass one.
    MainPresenter_MembersInjector.injectMHttpManager(instance, baseHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(ForecastPresenter instance, HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
