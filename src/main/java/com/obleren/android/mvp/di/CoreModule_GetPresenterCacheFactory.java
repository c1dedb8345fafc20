/*
 * Exposes CoreModule's PresenterCache through Dagger's Factory interface and checks each result
 * for null. The static proxy makes the same checked call on a module instance without building a
 * factory.
 */
package com.obleren.android.mvp.di;

import com.obleren.android.mvp.PresenterCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_GetPresenterCacheFactory implements Factory<PresenterCache> {
  private final CoreModule module;

  public CoreModule_GetPresenterCacheFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public final PresenterCache get() {
    // Throws NullPointerException with this message if the provider method returns null.
    return Preconditions.checkNotNull(
        module.getPresenterCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModule_GetPresenterCacheFactory create(CoreModule module) {
    return new CoreModule_GetPresenterCacheFactory(module);
  }

  public static PresenterCache proxyGetPresenterCache(CoreModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
