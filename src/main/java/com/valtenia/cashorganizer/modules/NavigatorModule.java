/*
 * Dagger module that creates one Navigator when the module is built and hands that same instance
 * out as the singleton INavigator binding.
 */
package com.valtenia.cashorganizer.modules;

import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.navigation.Navigator;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigatorModule {
    private INavigator navigator = new Navigator();

    @Provides
    @Singleton
    INavigator getNavigator() {
        return navigator;
    }
}
