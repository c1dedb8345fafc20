/*
 * Dagger module that builds a new PresenterCache in its @Singleton-scoped provider method.
 */
package com.obleren.android.mvp.di;

import com.obleren.android.mvp.PresenterCache;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CoreModule {

    @Provides
    @Singleton
    public PresenterCache getPresenterCache() {
        return new PresenterCache();
    }
}
