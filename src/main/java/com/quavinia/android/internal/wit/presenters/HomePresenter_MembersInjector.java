/*
 * Dagger members injector for HomePresenter, holding three providers. On injectMembers it writes
 * the inherited httpManager field through MainPresenter_MembersInjector, then HomePresenter's own
 * mHttpManager and shivaRepository. The two HttpManager fields are filled from separate providers,
 * and the static inject methods write the fields directly, so those fields must stay non-private
 * in this package.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * Source for the httpManager field declared in MainPresenter, which the inherited token renewal
   * uses.
   */
  private final Provider<HttpManager> mainHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<ShivaRepository> shivaRepositoryProvider;

  public HomePresenter_MembersInjector(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<ShivaRepository> shivaRepositoryProvider) {
    this.mainHttpManagerProvider = mainHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.shivaRepositoryProvider = shivaRepositoryProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<ShivaRepository> shivaRepositoryProvider) {
    return new HomePresenter_MembersInjector(
        mainHttpManagerProvider, httpManagerProvider, shivaRepositoryProvider);
  }

  public static void injectMHttpManager(HomePresenter instance, HttpManager mHttpManager) {
    instance.mHttpManager = mHttpManager;
  }

  public static void injectShivaRepository(HomePresenter instance, ShivaRepository shivaRepository) {
    instance.shivaRepository = shivaRepository;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Parent field first, then this class's fields; each call asks its provider for an instance.
    MainPresenter_MembersInjector.injectMHttpManager(instance, mainHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
    injectShivaRepository(instance, shivaRepositoryProvider.get());
  }
}
