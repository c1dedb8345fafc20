/*
 * Supplies a BasePresenterActivity with its PresenterCache through the activity's public setter,
 * taking a cache from the provider each time injectMembers is called.
 */
package com.obleren.android.mvp.basecompatviews;

import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.rx.RxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterActivity_MembersInjector<P extends RxPresenter>
    implements MembersInjector<BasePresenterActivity<P>> {
  private final Provider<PresenterCache> presenterCacheProvider;

  public BasePresenterActivity_MembersInjector(Provider<PresenterCache> presenterCacheProvider) {
    this.presenterCacheProvider = presenterCacheProvider;
  }

  public static <P extends RxPresenter> MembersInjector<BasePresenterActivity<P>> create(
      Provider<PresenterCache> presenterCacheProvider) {
    return new BasePresenterActivity_MembersInjector<P>(presenterCacheProvider);
  }

  @Override
  public void injectMembers(BasePresenterActivity<P> instance) {
    // The provider is asked on every injection, so whether activities share one cache depends on
    // how that provider is scoped.
    injectSetPresenterCache(instance, presenterCacheProvider.get());
  }

  public static <P extends RxPresenter> void injectSetPresenterCache(
      BasePresenterActivity<P> instance, PresenterCache presenterCache) {
    // This must run before BasePresenterActivity.onCreate reads the cache, which is why
    // injectActivity runs first there.
    instance.setPresenterCache(presenterCache);
  }
}
