/*
 * Fills the injected fields of the settings screen. injectMembers first lets the parent's injector
 * set the fields MyPinActivity declares. It then takes one value from each provider for navigator
 * and request.
 */
package com.valtenia.cashorganizer.activity.sharedUser;

import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedSettingsActivity_MembersInjector
    implements MembersInjector<SharedSettingsActivity> {
  private final MembersInjector<MyPinActivity> superInjector;
  private final Provider<INavigator> navigatorProvider;
  private final Provider<IRequest> requestProvider;

  public SharedSettingsActivity_MembersInjector(
      MembersInjector<MyPinActivity> superInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    // These checks run only when Java assertions are enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(SharedSettingsActivity instance) {
    // A null instance is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.request = requestProvider.get();
  }

  /**
   * Static factory, equivalent to calling the constructor with the same three arguments.
   */
  public static MembersInjector<SharedSettingsActivity> create(
      MembersInjector<MyPinActivity> superInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    return new SharedSettingsActivity_MembersInjector(
        superInjector, navigatorProvider, requestProvider);
  }
}
