/*
 * Dagger members injector for ContactsListPresenter. injectMembers asks each of its two providers
 * for an HttpManager. It stores the first value in the field declared by MainPresenter and the
 * second in the presenter's httpManager field, in that order. The static injectMHttpManager lets
 * other injectors set just the subclass field.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsListPresenter_MembersInjector implements MembersInjector<ContactsListPresenter> {
  private final Provider<HttpManager> baseHttpManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public ContactsListPresenter_MembersInjector(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    this.baseHttpManagerProvider = baseHttpManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<ContactsListPresenter> create(
      Provider<HttpManager> baseHttpManagerProvider, Provider<HttpManager> httpManagerProvider) {
    return new ContactsListPresenter_MembersInjector(baseHttpManagerProvider, httpManagerProvider);
  }

  @Override
  public void injectMembers(ContactsListPresenter instance) {
    // Base class field first, so both fields are set by the time injectMembers returns.
    MainPresenter_MembersInjector.injectMHttpManager(instance, baseHttpManagerProvider.get());
    injectMHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectMHttpManager(ContactsListPresenter instance,
      HttpManager mHttpManager) {
    instance.httpManager = mHttpManager;
  }
}
