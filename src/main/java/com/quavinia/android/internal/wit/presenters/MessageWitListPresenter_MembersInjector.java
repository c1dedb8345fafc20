/*
 * Dagger members injector for MessageWitListPresenter, which declares no injected fields itself.
 * injectMembers therefore only sets the inherited httpManager through
 * MainPresenter_MembersInjector, taking one instance from the provider per call.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWitListPresenter_MembersInjector implements MembersInjector<MessageWitListPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  public MessageWitListPresenter_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<MessageWitListPresenter> create(
      Provider<HttpManager> httpManagerProvider) {
    return new MessageWitListPresenter_MembersInjector(httpManagerProvider);
  }

  @Override
  public void injectMembers(MessageWitListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
  }
}
