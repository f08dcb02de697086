/*
 * Dagger injector for SyncErrorActivity, with the same shape as the bank screen's injector. The
 * MyPinActivity injector fills inherited fields first, then the navigator field gets a value from
 * its provider. The static create method only wraps the constructor.
 */
package com.valtenia.cashorganizer.activity.errors;

import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncErrorActivity_MembersInjector implements MembersInjector<SyncErrorActivity> {
  private final MembersInjector<MyPinActivity> supertypeInjector;
  private final Provider<INavigator> navigatorProvider;

  public SyncErrorActivity_MembersInjector(
      MembersInjector<MyPinActivity> supertypeInjector,
      Provider<INavigator> navigatorProvider) {
    // Enforced only when the runtime enables assertions; otherwise the arguments are kept
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SyncErrorActivity instance) {
    // A null activity is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A provider is asked each time members are injected, so each activity instance receives
    // whatever get returns at that moment.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SyncErrorActivity> create(
      MembersInjector<MyPinActivity> supertypeInjector,
      Provider<INavigator> navigatorProvider) {  
      return new SyncErrorActivity_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
