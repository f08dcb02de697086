/*
 * Fills the injectable fields of a TransactionListActivity: the base-class injector runs first,
 * then navigator and request are taken from their providers. create and the constructor only store
 * the three collaborators; nothing is injected until injectMembers is called.
 */
package com.valtenia.cashorganizer.activity.transaction;

import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionListActivity_MembersInjector implements MembersInjector<TransactionListActivity> {
  private final MembersInjector<SyncRefreshableMyPinActivity> superMembersInjector;
  private final Provider<INavigator> navigatorProvider;
  private final Provider<IRequest> requestProvider;

  public TransactionListActivity_MembersInjector(
      MembersInjector<SyncRefreshableMyPinActivity> superMembersInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // only surfaces on first use in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(TransactionListActivity instance) {
    // A null target is rejected with a clear message before any injector or provider runs, instead
    // of failing partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared by SyncRefreshableMyPinActivity are injected before this class's own, so the
    // parent's dependencies are in place first.
    superMembersInjector.injectMembers(instance);
    // get() is called on every injection; whether each activity receives a new or a shared
    // INavigator depends on how the provider is scoped.
    instance.navigator = navigatorProvider.get();
    instance.request = requestProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returning the injector as the MembersInjector
   * interface.
   */
  public static MembersInjector<TransactionListActivity> create(
      MembersInjector<SyncRefreshableMyPinActivity> superMembersInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    return new TransactionListActivity_MembersInjector(
        superMembersInjector, navigatorProvider, requestProvider);
  }
}
