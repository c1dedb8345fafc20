/*
 * Dagger injector that sets DatabaseMigration's context field from a Provider; injectMembers asks
 * the provider for a value on each call and hands it to the static setter.
 */
package com.quavinia.android.internal.wit.helpers.database;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseMigration_MembersInjector
    implements MembersInjector<DatabaseMigration> {

  private final Provider<Context> contextProvider;

  public DatabaseMigration_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DatabaseMigration> create(Provider<Context> contextProvider) {
    return new DatabaseMigration_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DatabaseMigration instance) {
    injectMApplicationContext(instance, contextProvider.get());
  }

  /**
   * Assigns the package-private field directly, so that field cannot be made private.
   */
  public static void injectMApplicationContext(DatabaseMigration instance, Context mApplicationContext) {
    instance.context = mApplicationContext;
  }
}
