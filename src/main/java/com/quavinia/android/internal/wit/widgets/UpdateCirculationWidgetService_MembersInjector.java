/*
 * Member injector for UpdateCirculationWidgetService. It holds a provider for HttpManager, and
 * injectMembers takes one instance from it and writes it straight into the service's
 * package-visible httpManager field. The static injectHttpManager assigns the field without a
 * provider, and create wraps a provider in a new injector.
 */
package com.quavinia.android.internal.wit.widgets;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCirculationWidgetService_MembersInjector
    implements MembersInjector<UpdateCirculationWidgetService> {
  private final Provider<HttpManager> httpManagerProvider;

  public UpdateCirculationWidgetService_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<UpdateCirculationWidgetService> create(
      Provider<HttpManager> httpManagerProvider) {
    return new UpdateCirculationWidgetService_MembersInjector(httpManagerProvider);
  }

  @Override
  public void injectMembers(UpdateCirculationWidgetService instance) {
    // Provider.get runs on each injection, so the provider's scoping decides whether instances are
    // shared.
    injectHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectHttpManager(
      UpdateCirculationWidgetService instance, HttpManager httpManager) {
    instance.httpManager = httpManager;
  }
}
