/*
 * Sets the injected fields of DebugActivity from five providers. The first three fill fields
 * declared in the presenter base classes. The last two fill the activity's own debugManager and
 * universeManager through the static setters at the end.
 */
package com.quavinia.android.internal.wit.activities.debug;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.helpers.DebugManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<PresenterCache> presenterCacheProvider;

  private final Provider<Universe> universeProvider;

  private final Provider<UniverseManager> universeManagerProvider;

  private final Provider<DebugManager> debugManagerProvider;

  /**
   * Separate provider for the activity's own UniverseManager field, apart from
   * universeManagerProvider, which serves the AbstractPresenterActivity field of the same type.
   */
  private final Provider<UniverseManager> universeManagerProvider2;

  public DebugActivity_MembersInjector(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider,
      Provider<DebugManager> debugManagerProvider,
      Provider<UniverseManager> universeManagerProvider2) {
    this.presenterCacheProvider = presenterCacheProvider;
    this.universeProvider = universeProvider;
    this.universeManagerProvider = universeManagerProvider;
    this.debugManagerProvider = debugManagerProvider;
    this.universeManagerProvider2 = universeManagerProvider2;
  }

  public static MembersInjector<DebugActivity> create(
      Provider<PresenterCache> presenterCacheProvider,
      Provider<Universe> universeProvider,
      Provider<UniverseManager> universeManagerProvider,
      Provider<DebugManager> debugManagerProvider,
      Provider<UniverseManager> universeManagerProvider2) {
    return new DebugActivity_MembersInjector(
        presenterCacheProvider,
        universeProvider,
        universeManagerProvider,
        debugManagerProvider,
        universeManagerProvider2);
  }

  /**
   * Base-class fields are set first and the activity's own after. get() is called once per field
   * on every injection, so the two UniverseManager fields hold the same instance only if the
   * bindings return one.
   */
  @Override
  public void injectMembers(DebugActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, presenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, universeProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, universeManagerProvider.get());
    injectDebugManager(instance, debugManagerProvider.get());
    injectUniverseManager(instance, universeManagerProvider2.get());
  }

  public static void injectDebugManager(DebugActivity instance, DebugManager debugManager) {
    instance.debugManager = debugManager;
  }

  public static void injectUniverseManager(
      DebugActivity instance, UniverseManager universeManager) {
    instance.universeManager = universeManager;
  }
}
