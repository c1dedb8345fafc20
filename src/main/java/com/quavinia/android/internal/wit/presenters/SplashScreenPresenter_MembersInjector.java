/*
 * Implements Dagger's MembersInjector for SplashScreenPresenter. Each injectMembers call takes a
 * fresh value from each provider, sets the HTTP manager through MainPresenter's injector, and
 * assigns the universe manager directly to its field.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenPresenter_MembersInjector implements MembersInjector<SplashScreenPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public SplashScreenPresenter_MembersInjector(
      Provider<HttpManager> httpManagerProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<SplashScreenPresenter> create(
      Provider<HttpManager> httpManagerProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new SplashScreenPresenter_MembersInjector(httpManagerProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenPresenter instance) {
    // The HTTP manager field belongs to MainPresenter, so that class's injector helper sets it;
    // this runs before the universe manager is assigned.
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
    injectMUniverseManager(instance, universeManagerProvider.get());
  }

  public static void injectMUniverseManager(
      SplashScreenPresenter instance, UniverseManager mUniverseManager) {
    // A direct field write, which works because the field is protected and this class is in the
    // same package.
    instance.mUniverseManager = mUniverseManager;
  }
}
