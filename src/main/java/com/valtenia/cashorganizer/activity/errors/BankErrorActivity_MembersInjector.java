/*
 * Dagger injector for BankErrorActivity. It first runs the MyPinActivity injector for inherited
 * fields, then stores a navigator obtained from its provider. create is a static factory that
 * simply calls the constructor.
 */
package com.valtenia.cashorganizer.activity.errors;

import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankErrorActivity_MembersInjector implements MembersInjector<BankErrorActivity> {
  private final MembersInjector<MyPinActivity> supertypeInjector;
  private final Provider<INavigator> navigatorProvider;

  public BankErrorActivity_MembersInjector(
      MembersInjector<MyPinActivity> supertypeInjector,
      Provider<INavigator> navigatorProvider) {
    // These checks run only when assertions are enabled. With them off, the arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(BankErrorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before this class's own field, following the order from base
    // class to subclass.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<BankErrorActivity> create(
      MembersInjector<MyPinActivity> supertypeInjector,
      Provider<INavigator> navigatorProvider) {  
      return new BankErrorActivity_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
