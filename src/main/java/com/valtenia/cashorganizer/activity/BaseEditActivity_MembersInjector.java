/*
 * Fills the injected fields of a BaseEditActivity from Dagger providers. The MyPinActivity
 * injector runs first, so superclass fields are set before navigator and request. Every
 * injectMembers call asks both providers again, and create only wraps the constructor.
 */
package com.valtenia.cashorganizer.activity;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEditActivity_MembersInjector implements MembersInjector<BaseEditActivity> {
  private final MembersInjector<MyPinActivity> parentInjector;
  private final Provider<INavigator> navigatorProvider;
  private final Provider<IRequest> requestProvider;

  public BaseEditActivity_MembersInjector(MembersInjector<MyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    // These asserts check nothing unless the JVM runs with assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(BaseEditActivity instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.request = requestProvider.get();
  }

  public static MembersInjector<BaseEditActivity> create(
      MembersInjector<MyPinActivity> parentInjector,
      Provider<INavigator> navigatorProvider,
      Provider<IRequest> requestProvider) {
    return new BaseEditActivity_MembersInjector(
        parentInjector, navigatorProvider, requestProvider);
  }
}
