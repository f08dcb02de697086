/*
 * Fills the dialog's injected fields for Dagger. The base class's members are injected first, then
 * navigator is taken from its provider. Both collaborators come in through the constructor or
 * create.
 */
package com.valtenia.cashorganizer.dialogs;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTagDialogFragment_MembersInjector implements
    MembersInjector<SelectTagDialogFragment> {
  private final MembersInjector<BaseDialogFragment> baseInjector;
  private final Provider<INavigator> navigatorProvider;

  public SelectTagDialogFragment_MembersInjector(
      MembersInjector<BaseDialogFragment> baseInjector,
      Provider<INavigator> navigatorProvider) {  
    // These asserts only run when Java assertions are enabled, so a null provider would otherwise
    // fail later, in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SelectTagDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injection runs first, so inherited fields are set before the subclass field.
    baseInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SelectTagDialogFragment> create(
      MembersInjector<BaseDialogFragment> baseInjector,
      Provider<INavigator> navigatorProvider) {  
    return new SelectTagDialogFragment_MembersInjector(baseInjector, navigatorProvider);
  }
}
