/*
 * Fills the dependencies of the plan list screen. First the parent injector sets the inherited
 * fields, then the navigator field gets a value from its provider. create is a plain factory for
 * the same constructor. A null screen is rejected with an exception before anything is injected.
 */
package com.valtenia.cashorganizer.activity.plan;

import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanListActivity_MembersInjector implements MembersInjector<PlanListActivity> {
  private final MembersInjector<SyncRefreshableMyPinActivity> parentInjector;
  private final Provider<INavigator> navigatorProvider;

  public PlanListActivity_MembersInjector(
      MembersInjector<SyncRefreshableMyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(PlanListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's fields are injected before this class's own field.
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<PlanListActivity> create(
      MembersInjector<SyncRefreshableMyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
    return new PlanListActivity_MembersInjector(parentInjector, navigatorProvider);
  }
}
