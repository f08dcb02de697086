/*
 * Fills an AdviceListActivity's injected members by first applying the MyPinActivity injector for
 * inherited members, then setting navigator from its provider. create is the factory that pairs
 * the two dependencies.
 */
package com.valtenia.cashorganizer.activity.advice;

import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviceListActivity_MembersInjector implements MembersInjector<AdviceListActivity> {
  private final MembersInjector<MyPinActivity> parentInjector;
  private final Provider<INavigator> navigatorProvider;

  public AdviceListActivity_MembersInjector(MembersInjector<MyPinActivity> parentInjector, Provider<INavigator> navigatorProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AdviceListActivity instance) {
    // A null instance is rejected with NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected first so the superclass is set up before this class's own field,
    // and the provider is queried again on every injection.
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<AdviceListActivity> create(MembersInjector<MyPinActivity> parentInjector, Provider<INavigator> navigatorProvider) {  
    return new AdviceListActivity_MembersInjector(parentInjector, navigatorProvider);
  }
}
