/*
 * Fills the injected fields of a ReportByMonthsActivity. The superclass injector runs first for
 * inherited members, then navigator is taken from its provider. create is a factory around the
 * same constructor.
 */
package com.valtenia.cashorganizer.activity.reports;

import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportByMonthsActivity_MembersInjector
    implements MembersInjector<ReportByMonthsActivity> {
  private final MembersInjector<SyncRefreshableMyPinActivity> superInjector;

  private final Provider<INavigator> navigatorProvider;

  public ReportByMonthsActivity_MembersInjector(
      MembersInjector<SyncRefreshableMyPinActivity> superInjector,
      Provider<INavigator> navigatorProvider) {
    // The asserts run only when Java assertions are enabled. Otherwise a null injector or provider
    // is stored and fails later with a NullPointerException in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ReportByMonthsActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before navigator. The provider is asked on every injection, so
    // whether instances share a navigator depends on how it was bound.
    superInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<ReportByMonthsActivity> create(
      MembersInjector<SyncRefreshableMyPinActivity> superInjector,
      Provider<INavigator> navigatorProvider) {
    return new ReportByMonthsActivity_MembersInjector(superInjector, navigatorProvider);
  }
}
