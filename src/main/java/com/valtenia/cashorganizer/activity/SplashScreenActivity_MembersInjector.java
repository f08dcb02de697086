/*
 * Injects dependencies into a SplashScreenActivity in two steps. The parent injector first fills
 * the members declared for AppCompatActivity, and then the navigator field is set from its
 * provider.
 */
package com.valtenia.cashorganizer.activity;

import android.support.v7.app.AppCompatActivity;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final MembersInjector<AppCompatActivity> parentInjector;
  private final Provider<INavigator> navigatorProvider;

  public SplashScreenActivity_MembersInjector(MembersInjector<AppCompatActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SplashScreenActivity> create(MembersInjector<AppCompatActivity> parentInjector,
      Provider<INavigator> navigatorProvider) {
      return new SplashScreenActivity_MembersInjector(parentInjector, navigatorProvider);
  }
}
