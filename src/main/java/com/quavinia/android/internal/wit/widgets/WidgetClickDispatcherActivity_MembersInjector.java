/*
 * Member injector for WidgetClickDispatcherActivity. It holds a provider for UniverseManager, and
 * injectMembers takes one instance from it and writes it into the activity's protected
 * mUniverseManager field, which is reachable from this package. The static injectMUniverseManager
 * assigns the field without a provider, and create wraps a provider in a new injector.
 */
package com.quavinia.android.internal.wit.widgets;

import com.quavinia.android.internal.wit.di.UniverseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetClickDispatcherActivity_MembersInjector
    implements MembersInjector<WidgetClickDispatcherActivity> {
  private final Provider<UniverseManager> universeManagerProvider;

  public WidgetClickDispatcherActivity_MembersInjector(
      Provider<UniverseManager> universeManagerProvider) {
    this.universeManagerProvider = universeManagerProvider;
  }

  public static MembersInjector<WidgetClickDispatcherActivity> create(
      Provider<UniverseManager> universeManagerProvider) {
    return new WidgetClickDispatcherActivity_MembersInjector(universeManagerProvider);
  }

  @Override
  public void injectMembers(WidgetClickDispatcherActivity instance) {
    // Provider.get runs on each injection, so the provider's scoping decides whether instances are
    // shared.
    injectMUniverseManager(instance, universeManagerProvider.get());
  }

  public static void injectMUniverseManager(
      WidgetClickDispatcherActivity instance, UniverseManager mUniverseManager) {
    instance.mUniverseManager = mUniverseManager;
  }
}
