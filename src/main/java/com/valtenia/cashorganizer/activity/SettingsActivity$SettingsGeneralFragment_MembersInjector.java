/*
 * Fills the general settings fragment's two injected fields. injectMembers runs the parent
 * injector for PreferenceFragment first, then assigns navigator and request, each fetched from its
 * provider on every call. A null instance is rejected with NullPointerException before anything is
 * injected. create is a static factory taking the same three arguments.
 */
package com.valtenia.cashorganizer.activity;

import android.preference.PreferenceFragment;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity$SettingsGeneralFragment_MembersInjector implements MembersInjector<SettingsActivity.SettingsGeneralFragment> {
  private final MembersInjector<PreferenceFragment> parentInjector;
  private final Provider<INavigator> navigatorProvider;
  private final Provider<IRequest> requestProvider;

  public SettingsActivity$SettingsGeneralFragment_MembersInjector(MembersInjector<PreferenceFragment> parentInjector, Provider<INavigator> navigatorProvider, Provider<IRequest> requestProvider) {  
    // These asserts check the arguments only when JVM assertions are enabled; without them a null
    // provider is stored and fails when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(SettingsActivity.SettingsGeneralFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.request = requestProvider.get();
  }

  public static MembersInjector<SettingsActivity.SettingsGeneralFragment> create(MembersInjector<PreferenceFragment> parentInjector, Provider<INavigator> navigatorProvider, Provider<IRequest> requestProvider) {  
      return new SettingsActivity$SettingsGeneralFragment_MembersInjector(parentInjector, navigatorProvider, requestProvider);
  }
}
