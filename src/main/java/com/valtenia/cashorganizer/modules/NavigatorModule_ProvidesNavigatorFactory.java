/*
 * Dagger factory that supplies INavigator by calling NavigatorModule.getNavigator on each get. A
 * null result becomes a NullPointerException, so this non-nullable binding never yields null.
 */
package com.valtenia.cashorganizer.modules;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.internal.Factory;

public final class NavigatorModule_ProvidesNavigatorFactory implements Factory<INavigator> {
  private final NavigatorModule module;

  public NavigatorModule_ProvidesNavigatorFactory(NavigatorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public INavigator get() {
    INavigator provided = module.getNavigator();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static Factory<INavigator> create(NavigatorModule module) {
    return new NavigatorModule_ProvidesNavigatorFactory(module);
  }
}
