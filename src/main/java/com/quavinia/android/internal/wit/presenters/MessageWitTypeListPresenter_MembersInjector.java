/*
 * Dagger members injector for MessageWitTypeListPresenter. injectMembers sets the inherited
 * httpManager through MainPresenter_MembersInjector, then this class's shivaRepository, each from
 * its own provider.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWitTypeListPresenter_MembersInjector implements MembersInjector<MessageWitTypeListPresenter> {
  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<ShivaRepository> shivaRepositoryProvider;

  public MessageWitTypeListPresenter_MembersInjector(
      Provider<HttpManager> httpManagerProvider,
      Provider<ShivaRepository> shivaRepositoryProvider) {
    this.httpManagerProvider = httpManagerProvider;
    this.shivaRepositoryProvider = shivaRepositoryProvider;
  }

  public static MembersInjector<MessageWitTypeListPresenter> create(
      Provider<HttpManager> httpManagerProvider,
      Provider<ShivaRepository> shivaRepositoryProvider) {
    return new MessageWitTypeListPresenter_MembersInjector(
        httpManagerProvider, shivaRepositoryProvider);
  }

  /**
   * Writes the field directly, so shivaRepository must stay non-private in this package; create
   * and the constructor only store the providers, so nothing is fetched before injectMembers runs.
   */
  public static void injectShivaRepository(
      MessageWitTypeListPresenter instance, ShivaRepository shivaRepository) {
    instance.shivaRepository = shivaRepository;
  }

  @Override
  public void injectMembers(MessageWitTypeListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, httpManagerProvider.get());
    injectShivaRepository(instance, shivaRepositoryProvider.get());
  }
}
