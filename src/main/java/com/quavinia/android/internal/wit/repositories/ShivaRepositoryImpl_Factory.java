/*
 * A Dagger factory that builds a new ShivaRepositoryImpl on each get(), passing in whatever
 * HttpManager the provider supplies.
 */
package com.quavinia.android.internal.wit.repositories;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShivaRepositoryImpl_Factory implements Factory<ShivaRepositoryImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public ShivaRepositoryImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public ShivaRepositoryImpl get() {
    // The provider is consulted on every call, so no instance is cached here.
    return newInstance(httpManagerProvider.get());
  }

  public static ShivaRepositoryImpl_Factory create(Provider<HttpManager> httpManagerProvider) {
    return new ShivaRepositoryImpl_Factory(httpManagerProvider);
  }

  public static ShivaRepositoryImpl newInstance(HttpManager httpManager) {
    return new ShivaRepositoryImpl(httpManager);
  }
}
