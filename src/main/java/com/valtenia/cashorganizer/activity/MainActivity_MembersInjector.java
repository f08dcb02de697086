/*
 * Injects a MainActivity in two steps: the MyPinActivity injector fills the inherited members
 * first, then the navigator field is taken from its provider. Whether each MainActivity gets a new
 * or a shared INavigator therefore depends on how that provider is bound. create() is the factory
 * that wires both dependencies.
 */
package com.valtenia.cashorganizer.activity;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<MyPinActivity> membersInjector;
  private final Provider<INavigator> navigatorProvider;

  public MainActivity_MembersInjector(MembersInjector<MyPinActivity> membersInjector,
      Provider<INavigator> navigatorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails with NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<MyPinActivity> membersInjector,
      Provider<INavigator> navigatorProvider) {
    return new MainActivity_MembersInjector(membersInjector, navigatorProvider);
  }
}
