/*
 * Injects the end-date dialog's members for Dagger: injectMembers first runs the injector for
 * DialogFragment, then sets the request field from its provider, asking the provider again on each
 * injection.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v4.app.DialogFragment;

import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDateEndDialogFragment_MembersInjector implements MembersInjector<SelectDateEndDialogFragment> {
  private final MembersInjector<DialogFragment> parentInjector;
  private final Provider<IRequest> requestProvider;

  public SelectDateEndDialogFragment_MembersInjector(MembersInjector<DialogFragment> parentInjector, Provider<IRequest> requestProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(SelectDateEndDialogFragment instance) {  
    // A null instance fails at once, before the parent injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.request = requestProvider.get();
  }

  public static MembersInjector<SelectDateEndDialogFragment> create(MembersInjector<DialogFragment> parentInjector, Provider<IRequest> requestProvider) {  
      return new SelectDateEndDialogFragment_MembersInjector(parentInjector, requestProvider);
  }
}
