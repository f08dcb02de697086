/*
 * Dagger factory that supplies IRequest from RequestModule.getRequest on every get. A null result
 * is rejected with a NullPointerException because the binding is not marked nullable.
 */
package com.valtenia.cashorganizer.modules;

import com.valtenia.cashorganizer.infrastructure.request.IRequest;

import dagger.internal.Factory;

public final class RequestModule_ProvidesRequestFactory implements Factory<IRequest> {
  private final RequestModule module;

  public RequestModule_ProvidesRequestFactory(RequestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRequest get() {
    IRequest provided = module.getRequest();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static Factory<IRequest> create(RequestModule module) {
    return new RequestModule_ProvidesRequestFactory(module);
  }
}
