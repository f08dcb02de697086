/*
 * Injects the budget view activity's members: it runs the parent activity's injector first, then
 * assigns a navigator taken from its provider.
 */
package com.valtenia.cashorganizer.activity.budget;

import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BudgetViewActivity_MembersInjector implements MembersInjector<BudgetViewActivity> {
  private final MembersInjector<SyncRefreshableMyPinActivity> parentInjector;
  private final Provider<INavigator> navigatorProvider;

  public BudgetViewActivity_MembersInjector(MembersInjector<SyncRefreshableMyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {  
    // These asserts only run when assertions are enabled, so null arguments are otherwise not
    // rejected here.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(BudgetViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
     // Parent fields are injected before the navigator, so the inherited members are set first.
     parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static factory that passes both arguments straight to the constructor.
   */
  public static MembersInjector<BudgetViewActivity> create(
    MembersInjector<SyncRefreshableMyPinActivity> parentInjector, 
      Provider<INavigator> navigatorProvider) {
    return new BudgetViewActivity_MembersInjector(parentInjector, navigatorProvider);
  }  

}
