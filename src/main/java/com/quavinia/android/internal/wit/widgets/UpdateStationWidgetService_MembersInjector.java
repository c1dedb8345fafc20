/*
 * Member injector for UpdateStationWidgetService. It holds a provider for HttpManager, and
 * injectMembers takes one instance from it and writes it into the service's package-visible
 * httpManager field. The static injectHttpManager assigns the field directly, and create wraps a
 * provider in a new injector.
 */
package com.quavinia.android.internal.wit.widgets;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateStationWidgetService_MembersInjector
    implements MembersInjector<UpdateStationWidgetService> {
  private final Provider<HttpManager> httpManagerProvider;

  public UpdateStationWidgetService_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<UpdateStationWidgetService> create(
      Provider<HttpManager> httpManagerProvider) {
    return new UpdateStationWidgetService_MembersInjector(httpManagerProvider);
  }

  @Override
  public void injectMembers(UpdateStationWidgetService instance) {
    // Provider.get runs on each injection, so the provider's scoping decides whether instances are
    // shared.
    injectHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectHttpManager(
      UpdateStationWidgetService instance, HttpManager httpManager) {
    instance.httpManager = httpManager;
  }
}
