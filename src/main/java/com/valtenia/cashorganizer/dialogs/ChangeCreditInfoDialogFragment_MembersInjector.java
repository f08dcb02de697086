/*
 * Dagger members injector for ChangeCreditInfoDialogFragment: it runs the base-class injector
 * first, then sets the request field from its provider. create is the factory that builds it from
 * those two dependencies.
 */
package com.valtenia.cashorganizer.dialogs;

import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCreditInfoDialogFragment_MembersInjector implements MembersInjector<ChangeCreditInfoDialogFragment> {
    private final MembersInjector<BaseDialogFragment> baseMembersInjector;

    private final Provider<IRequest> requestProvider;

    public ChangeCreditInfoDialogFragment_MembersInjector (MembersInjector<BaseDialogFragment> baseMembersInjector, Provider<IRequest> requestProvider) {
        // The asserts check for null only when assertions are enabled, otherwise a null is stored
        // as given.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert requestProvider != null;
        this.requestProvider = requestProvider;
    }

    @Override
    public void injectMembers (ChangeCreditInfoDialogFragment instance) {
        if (instance == null) {
            // A null target fails at once, before either injection step.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own field.
        baseMembersInjector.injectMembers(instance);
        // A new get call is made on each injection, so whether instances are shared depends on the
        // provider.
        instance.request = requestProvider.get();
    }

    public static MembersInjector<ChangeCreditInfoDialogFragment> create (MembersInjector<BaseDialogFragment> baseMembersInjector, Provider<IRequest> requestProvider) {
        return new ChangeCreditInfoDialogFragment_MembersInjector(baseMembersInjector, requestProvider);
    }
}
