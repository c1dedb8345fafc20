/*
 * Fills the injected fields of OthersHomePresenter. injectMembers first sets the base-class
 * HttpManager through MainPresenter_MembersInjector, then sets this class's httpManager and
 * shivaRepository. Each value comes from a get() call on its own provider. The static inject
 * methods assign the package-private fields directly, so they must stay in the same package as the
 * presenter.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OthersHomePresenter_MembersInjector
    implements MembersInjector<OthersHomePresenter> {
  /**
   * Supplies the base-class field. It is kept separate from httpManagerProvider even though both
   * have the same type.
   */
  private final Provider<HttpManager> mainHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<ShivaRepository> shivaRepositoryProvider;

  public OthersHomePresenter_MembersInjector(Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<ShivaRepository> shivaRepositoryProvider) {
    this.mainHttpManagerProvider = mainHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.shivaRepositoryProvider = shivaRepositoryProvider;
  }

  /**
   * Factory that wraps the constructor and takes the same three providers.
   */
  public static MembersInjector<OthersHomePresenter> create(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<ShivaRepository> shivaRepositoryProvider) {
    return new OthersHomePresenter_MembersInjector(
        mainHttpManagerProvider, httpManagerProvider, shivaRepositoryProvider);
  }

  @Override
  public void injectMembers(OthersHomePresenter instance) {
    // The base-class field is set first, and the subclass fields follow.
    MainPresenter_MembersInjector.injectMHttpManager(instance, mainHttpManagerProvider.get());

    injectMHttpManager(instance, httpManagerProvider.get());

    injectShivaRepository(instance, shivaRepositoryProvider.get());
  }

  public static void injectMHttpManager(
      OthersHomePresenter instance, HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }

  public static void injectShivaRepository(
      OthersHomePresenter instance, ShivaRepository shivaRepository) {
    instance.shivaRepository = shivaRepository;
  }
}
