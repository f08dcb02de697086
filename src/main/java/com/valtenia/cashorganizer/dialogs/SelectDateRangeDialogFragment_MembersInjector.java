/*
 * Fills the fragment's injected request field. injectMembers first runs the injector for
 * DialogFragment and then stores a fresh get() from the IRequest provider. create is a static
 * factory that calls the same constructor.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v4.app.DialogFragment;

import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDateRangeDialogFragment_MembersInjector implements MembersInjector<SelectDateRangeDialogFragment> {
  private final MembersInjector<DialogFragment> superInjector;
  private final Provider<IRequest> requestProvider;

  public SelectDateRangeDialogFragment_MembersInjector(
    MembersInjector<DialogFragment> superInjector, Provider<IRequest> requestProvider) {  
    // These asserts only check for null when the JVM runs with assertions enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(SelectDateRangeDialogFragment instance) {  
    // A null instance fails at once instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.request = requestProvider.get();
  }

  public static MembersInjector<SelectDateRangeDialogFragment> create(
      MembersInjector<DialogFragment> superInjector, Provider<IRequest> requestProvider) {  
    return new SelectDateRangeDialogFragment_MembersInjector(superInjector, requestProvider);  
  }
}
