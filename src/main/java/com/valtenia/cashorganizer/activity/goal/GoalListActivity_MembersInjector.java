/*
 * Performs field injection for GoalListActivity. injectMembers runs the base activity's injector
 * first, then sets navigator from its provider on every call. create is a static factory
 * equivalent to the constructor.
 */
package com.valtenia.cashorganizer.activity.goal;

import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalListActivity_MembersInjector implements MembersInjector<GoalListActivity> {
  private final MembersInjector<SyncRefreshableMyPinActivity> parentInjector;
  private final Provider<INavigator> navigatorProvider;

  public GoalListActivity_MembersInjector(
      MembersInjector<SyncRefreshableMyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, at first use.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(GoalListActivity instance) {
    // A null target is rejected explicitly, whatever the assertion setting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so the base activity's fields are set before navigator.
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<GoalListActivity> create(
      MembersInjector<SyncRefreshableMyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
    return new GoalListActivity_MembersInjector(parentInjector, navigatorProvider);
  }
}
