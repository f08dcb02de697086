/*
 * Injects SelectContactDialogFragment. injectMembers first runs the injector for
 * BaseDialogFragment, then sets the request field from its provider. The static create method
 * builds the injector from these two dependencies.
 */
package com.valtenia.cashorganizer.dialogs;

import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactDialogFragment_MembersInjector implements MembersInjector<SelectContactDialogFragment> {
  private final MembersInjector<BaseDialogFragment> baseInjector;
  private final Provider<IRequest> requestProvider;

  public SelectContactDialogFragment_MembersInjector(
      MembersInjector<BaseDialogFragment> baseInjector, Provider<IRequest> requestProvider) {  
    // These checks run only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(SelectContactDialogFragment instance) {  
    // A null instance is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own field.
    baseInjector.injectMembers(instance);
    instance.request = requestProvider.get();
  }

  public static MembersInjector<SelectContactDialogFragment> create(
      MembersInjector<BaseDialogFragment> baseInjector, Provider<IRequest> requestProvider) {  
      return new SelectContactDialogFragment_MembersInjector(baseInjector, requestProvider);
  }
}
