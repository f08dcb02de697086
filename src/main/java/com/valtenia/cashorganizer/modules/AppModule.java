/*
 * Dagger module that keeps the Context handed to its constructor.
 */
package com.valtenia.cashorganizer.modules;

import android.content.Context;

import dagger.Module;

@Module
public class AppModule {
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
