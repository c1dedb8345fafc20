/*
 * Fills the injected HttpManager fields of PdfDownloadPresenter. injectMembers sets the base-class
 * field through MainPresenter_MembersInjector first, then this class's httpManager. Each field
 * comes from its own provider's get(). The static setter assigns the package-private field
 * directly.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfDownloadPresenter_MembersInjector
    implements MembersInjector<PdfDownloadPresenter> {
  /**
   * Provider for the base-class field, kept separate from httpManagerProvider.
   */
  private final Provider<HttpManager> mainHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public PdfDownloadPresenter_MembersInjector(Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.mainHttpManagerProvider = mainHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<PdfDownloadPresenter> create(
      Provider<HttpManager> mainHttpManagerProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new PdfDownloadPresenter_MembersInjector(mainHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(PdfDownloadPresenter instance) {
    // The base class is handled before the subclass field.
    MainPresenter_MembersInjector.injectMHttpManager(instance, mainHttpManagerProvider.get());

    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(
      PdfDownloadPresenter instance, HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
