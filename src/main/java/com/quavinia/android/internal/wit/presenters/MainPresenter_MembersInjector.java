/*
 * Dagger members injector for MainPresenter's single httpManager field, generic over the view type
 * so the injectors of its subclasses can reuse it.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.interfaces.views.MainView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector<T extends MainView>
    implements MembersInjector<MainPresenter<T>> {
  private final Provider<HttpManager> httpManagerProvider;

  public MainPresenter_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static <T extends MainView> MembersInjector<MainPresenter<T>> create(
      Provider<HttpManager> httpManagerProvider) {
    return new MainPresenter_MembersInjector<T>(httpManagerProvider);
  }

  /**
   * Writes the httpManager field despite the method name; the injectors of HomePresenter,
   * MessageWitListPresenter, MessageWitTypeListPresenter and OtherApplicationsPresenter call it
   * for that inherited field.
   */
  public static <T extends MainView> void injectMHttpManager(
      MainPresenter<T> instance, HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }

  @Override
  public void injectMembers(MainPresenter<T> instance) {
    injectMHttpManager(instance, httpManagerProvider.get());
  }
}
