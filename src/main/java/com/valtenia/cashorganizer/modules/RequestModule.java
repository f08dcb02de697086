/*
 * Dagger module that builds one Request with the module and provides it as the singleton IRequest
 * binding.
 */
package com.valtenia.cashorganizer.modules;

import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.request.Request;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class RequestModule {
    private IRequest request = new Request();

    @Provides
    @Singleton
    IRequest getRequest() {
        return request;
    }
}
