/*
 * Dagger's member injector for SharedUserEditActivity. injectMembers first lets the parent
 * injector fill MyPinActivity's members, then sets navigator and request from their providers'
 * get(). A null activity raises NullPointerException, and create builds the injector from the same
 * three dependencies.
 */
package com.valtenia.cashorganizer.activity.sharedUser;

import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedUserEditActivity_MembersInjector implements MembersInjector<SharedUserEditActivity> {
    private final MembersInjector<MyPinActivity> parentInjector;

    private final Provider<INavigator> navigatorProvider;

    private final Provider<IRequest> requestProvider;

    public SharedUserEditActivity_MembersInjector(
            MembersInjector<MyPinActivity> parentInjector,
            Provider<INavigator> navigatorProvider,
            Provider<IRequest> requestProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null dependencies are
        // stored as given.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert requestProvider != null;
        this.requestProvider = requestProvider;
    }

    @Override
    public void injectMembers(SharedUserEditActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before this class's own fields.
        parentInjector.injectMembers(instance);
        instance.navigator = navigatorProvider.get();
        instance.request = requestProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<SharedUserEditActivity> create(
            MembersInjector<MyPinActivity> parentInjector,
            Provider<INavigator> navigatorProvider,
            Provider<IRequest> requestProvider) {
        return
                new SharedUserEditActivity_MembersInjector(parentInjector, navigatorProvider, requestProvider);
    }
}
