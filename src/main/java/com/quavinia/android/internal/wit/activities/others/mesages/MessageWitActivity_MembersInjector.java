/*
 * Dagger members injector for MessageWitActivity. It keeps three providers and, in injectMembers,
 * takes one value from each. It passes each value to a parent class's static inject helper, which
 * fills the presenter cache or one of the two Universe fields that class declares.
 */
package com.quavinia.android.internal.wit.activities.others.mesages;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWitActivity_MembersInjector
    implements MembersInjector<MessageWitActivity> {
  /**
   * Providers are read on each injectMembers call, so their scoping decides whether activities
   * share an instance or each get a new one.
   */
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  public MessageWitActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
  }

  /**
   * Static factory doing exactly what the constructor does.
   */
  public static MembersInjector<MessageWitActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider) {
    return new MessageWitActivity_MembersInjector(
        presenterCacheProvider, universeProvider, universeManagerProvider);
  }

  @Override
  public void injectMembers(MessageWitActivity instance) {
    // Values are fetched at injection time, one get() per field, in the order cache, Universe,
    // UniverseManager.
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
  }
}
