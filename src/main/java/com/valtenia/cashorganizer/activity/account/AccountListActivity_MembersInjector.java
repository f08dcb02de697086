/*
 * Fills an AccountListActivity's dependencies. The injector for SyncRefreshableMyPinActivity
 * handles the inherited members first, and then navigator is assigned from the provider. The
 * injector holds no state beyond these two references.
 */
package com.valtenia.cashorganizer.activity.account;

import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListActivity_MembersInjector implements MembersInjector<AccountListActivity> {
  private final MembersInjector<SyncRefreshableMyPinActivity> parentInjector;
  private final Provider<INavigator> navigatorProvider;

  public AccountListActivity_MembersInjector(MembersInjector<SyncRefreshableMyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
    // The asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and raises NullPointerException later, in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AccountListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<AccountListActivity> create(MembersInjector<SyncRefreshableMyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
      return new AccountListActivity_MembersInjector(parentInjector, navigatorProvider);
  }
}
