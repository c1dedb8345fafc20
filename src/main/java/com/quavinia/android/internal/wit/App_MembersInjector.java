/*
 * Dagger member injector that sets App's httpManager field from a provider. It reads the provider
 * once per injectMembers call, so each injected App gets whatever instance the provider returns at
 * that moment.
 */
package com.quavinia.android.internal.wit;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<HttpManager> httpManagerProvider;

  public App_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<App> create(Provider<HttpManager> httpManagerProvider) {
    return new App_MembersInjector(httpManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(App instance, HttpManager mHttpManager) {
    // Writes the field directly, which is why App declares httpManager without the private
    // modifier.
    instance.httpManager = mHttpManager;
  }
}
