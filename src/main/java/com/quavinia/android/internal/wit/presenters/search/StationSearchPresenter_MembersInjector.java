/*
 * A Dagger members injector that fills the injectable fields of a StationSearchPresenter from two
 * separate HttpManager providers.
 */
package com.quavinia.android.internal.wit.presenters.search;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.presenters.MainPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the field that MainPresenter declares and this class's own httpManager, each from its
 * own provider.
 */
public final class StationSearchPresenter_MembersInjector implements MembersInjector<StationSearchPresenter> {
  /**
   * The provider for the field declared through MainPresenter.
   */
  private final Provider<HttpManager> mainHttpManagerProvider;

  /**
   * The provider for this class's own httpManager field.
   */
  private final Provider<HttpManager> httpManagerProvider;

  public StationSearchPresenter_MembersInjector(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.mainHttpManagerProvider = mainHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<StationSearchPresenter> create(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new StationSearchPresenter_MembersInjector(mainHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(StationSearchPresenter instance) {
    // The inherited field is assigned first, then the subclass field. Each call to get() may
    // return a different HttpManager, depending on the provider's scope.
    MainPresenter_MembersInjector.injectMHttpManager(instance, mainHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  /**
   * Plain field assignment, so httpManager must stay non-private.
   */
  public static void injectMHttpManager(StationSearchPresenter instance, HttpManager httpManager) {
    instance.httpManager = httpManager;
  }
}
