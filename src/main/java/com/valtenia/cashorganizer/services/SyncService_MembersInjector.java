/*
 * Dagger members injector for SyncService. After rejecting a null instance, it runs the injector
 * for the Service superclass and then assigns navigator from its provider on every call. It writes
 * the package-private field directly, which works only from within SyncService's package.
 */
package com.valtenia.cashorganizer.services;

import android.app.Service;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final MembersInjector<Service> serviceInjector;
  private final Provider<INavigator> navigatorProvider;

  public SyncService_MembersInjector(
      MembersInjector<Service> serviceInjector, Provider<INavigator> navigatorProvider) {
    assert serviceInjector != null;
    this.serviceInjector = serviceInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    serviceInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static entry point that builds the injector from both dependencies.
   */
  public static MembersInjector<SyncService> create(
      MembersInjector<Service> serviceInjector, Provider<INavigator> navigatorProvider) {
    return new SyncService_MembersInjector(serviceInjector, navigatorProvider);
  }
}
