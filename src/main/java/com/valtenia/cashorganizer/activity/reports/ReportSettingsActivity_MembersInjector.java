/*
 * Fills the injectable fields of a ReportSettingsActivity for Dagger. The MyPinActivity injector
 * first handles the inherited fields, then request is taken from its provider.
 */
package com.valtenia.cashorganizer.activity.reports;

import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportSettingsActivity_MembersInjector implements MembersInjector<ReportSettingsActivity> {
  private final MembersInjector<MyPinActivity> parentInjector;
  private final Provider<IRequest> requestProvider;

  public ReportSettingsActivity_MembersInjector(
      MembersInjector<MyPinActivity> parentInjector, Provider<IRequest> requestProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider fails only later,
    // at the first injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(ReportSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // get() is called once per injection. Whether it hands back the same IRequest each time is up
    // to the provider.
    instance.request = requestProvider.get();
  }

  public static MembersInjector<ReportSettingsActivity> create(
      MembersInjector<MyPinActivity> parentInjector, Provider<IRequest> requestProvider) {
    return new ReportSettingsActivity_MembersInjector(parentInjector, requestProvider);
  }
}
