/*
 * Fills WitBottomNavigationView's universe field from a Dagger Provider. Each injectMembers call
 * asks the provider for a Universe and passes it to injectMUniverse, which assigns the field
 * directly. Whether the same instance comes back each time depends on how the provider is bound.
 */
package com.quavinia.android.internal.wit.views;

import com.quavinia.android.internal.wit.Universe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WitBottomNavigationView_MembersInjector implements MembersInjector<WitBottomNavigationView> {
  private final Provider<Universe> universeProvider;

  public WitBottomNavigationView_MembersInjector(Provider<Universe> universeProvider) {
    this.universeProvider = universeProvider;
  }

  public static MembersInjector<WitBottomNavigationView> create(
      Provider<Universe> universeProvider) {
    return new WitBottomNavigationView_MembersInjector(universeProvider);
  }

  @Override
  public void injectMembers(WitBottomNavigationView instance) {
    injectMUniverse(instance, universeProvider.get());
  }

  public static void injectMUniverse(WitBottomNavigationView instance, Universe mUniverse) {
    instance.universe = mUniverse;
  }
}
