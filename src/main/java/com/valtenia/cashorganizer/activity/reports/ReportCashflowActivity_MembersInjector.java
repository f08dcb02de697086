/*
 * Injects a ReportCashflowActivity: inherited members through the superclass injector, then
 * navigator and request from their providers, in that order. The constructor keeps the three
 * collaborators, and create only wraps it.
 */
package com.valtenia.cashorganizer.activity.reports;

import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCashflowActivity_MembersInjector
    implements MembersInjector<ReportCashflowActivity> {
  private final MembersInjector<SyncRefreshableMyPinActivity> superInjector;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<IRequest> requestProvider;

  public ReportCashflowActivity_MembersInjector(
      MembersInjector<SyncRefreshableMyPinActivity> superInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    // Null checks apply only when Java assertions are enabled. Without them, a null argument is
    // stored and surfaces as a NullPointerException at injection time.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(ReportCashflowActivity instance) {
    // A null activity fails immediately, so no provider is asked for a value that would be thrown
    // away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, so by the time navigator and request are set, the inherited
    // fields already hold their values.
    superInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    // Each injection asks the providers again. Whether two activities share a navigator or request
    // object depends on the providers' scope.
    instance.request = requestProvider.get();
  }

  public static MembersInjector<ReportCashflowActivity> create(
      MembersInjector<SyncRefreshableMyPinActivity> superInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    return new ReportCashflowActivity_MembersInjector(superInjector, navigatorProvider, requestProvider);
  }
}
