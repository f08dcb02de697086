/*
 * Injects a SelectCategoryDialogFragment by first running the base injector for
 * BaseDialogFragment's members and then setting navigator from its provider, so base members are
 * filled before the subclass field. The asserts check the collaborators only when assertions are
 * enabled, while a null instance throws NullPointerException in all cases.
 */
package com.valtenia.cashorganizer.dialogs;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCategoryDialogFragment_MembersInjector implements MembersInjector<SelectCategoryDialogFragment> {
  private final MembersInjector<BaseDialogFragment> baseMembersInjector;
  private final Provider<INavigator> navigatorProvider;

  public SelectCategoryDialogFragment_MembersInjector(
      MembersInjector<BaseDialogFragment> baseMembersInjector,
      Provider<INavigator> navigatorProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SelectCategoryDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Calls get() on each injection; whether the same navigator comes back depends on the
    // provider.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SelectCategoryDialogFragment> create(
      MembersInjector<BaseDialogFragment> baseMembersInjector,
      Provider<INavigator> navigatorProvider) {
    return new SelectCategoryDialogFragment_MembersInjector(baseMembersInjector, navigatorProvider);
  }
}
