package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an InputHandler from CredentialModule, built on top of a ProductRequestService.
 */
public final class InputHandlerFactory implements Factory<InputHandler> {
  private final CredentialModule module;

  private final Provider<ProductRequestService> networkServiceProvider;

  public InputHandlerFactory(CredentialModule module,
      Provider<ProductRequestService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  /**
   * The ProductRequestService is resolved on each call, and no handler is reused.
   */
  @Override
  public InputHandler get() {
    return provideInputHandler(module, networkServiceProvider.get());
  }

  public static InputHandlerFactory create(CredentialModule module,
      Provider<ProductRequestService> networkServiceProvider) {
    return new InputHandlerFactory(module, networkServiceProvider);
  }

  public static InputHandler provideInputHandler(CredentialModule module,
      ProductRequestService networkService) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInputHandler(networkService));
  }
}
