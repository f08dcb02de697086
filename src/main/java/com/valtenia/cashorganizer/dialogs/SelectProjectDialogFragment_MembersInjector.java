/*
 * Fills the dialog's injected dependencies. injectMembers rejects a null instance, runs the base
 * class injector first so the inherited fields are set, then assigns navigator from its provider.
 * create is a static factory that takes the same two collaborators as the constructor.
 */
package com.valtenia.cashorganizer.dialogs;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProjectDialogFragment_MembersInjector implements MembersInjector<SelectProjectDialogFragment> {
  private final MembersInjector<BaseDialogFragment> baseInjector;
  private final Provider<INavigator> navigatorProvider;

  public SelectProjectDialogFragment_MembersInjector(MembersInjector<BaseDialogFragment> baseInjector, Provider<INavigator> navigatorProvider) {  
    // These checks run only when assertions are enabled; otherwise null collaborators are stored
    // without complaint.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SelectProjectDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked for a navigator each time an instance is injected.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SelectProjectDialogFragment> create(MembersInjector<BaseDialogFragment> baseInjector, Provider<INavigator> navigatorProvider) {  
      return new SelectProjectDialogFragment_MembersInjector(baseInjector, navigatorProvider);
  }
}
