/*
 * Fills the addition settings fragment's injected field. injectMembers first runs the parent
 * injector for the members PreferenceFragment declares, then assigns navigator from its provider,
 * asking the provider again on every call. create is a static factory that wraps the same two
 * arguments in a new injector.
 */
package com.valtenia.cashorganizer.activity;

import android.preference.PreferenceFragment;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity$SettingsAdditionFragment_MembersInjector implements MembersInjector<SettingsActivity.SettingsAdditionFragment> {
  private final MembersInjector<PreferenceFragment> parentInjector;
  private final Provider<INavigator> navigatorProvider;

  public SettingsActivity$SettingsAdditionFragment_MembersInjector(MembersInjector<PreferenceFragment> parentInjector, Provider<INavigator> navigatorProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // here and fails the first time injectMembers uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SettingsActivity.SettingsAdditionFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SettingsActivity.SettingsAdditionFragment> create(MembersInjector<PreferenceFragment> parentInjector, Provider<INavigator> navigatorProvider) {  
      return new SettingsActivity$SettingsAdditionFragment_MembersInjector(parentInjector, navigatorProvider);
  }
}
