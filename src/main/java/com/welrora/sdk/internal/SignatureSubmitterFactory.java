/*
 * Produces a SignatureSubmitter from an InputHandler and a Cache through
 * CredentialModule.provideSignatureSubmitter; InitialStateSignatureSubmitterFactory yields the
 * same type from InitialStateModule without arguments.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignatureSubmitterFactory implements Factory<SignatureSubmitter> {
  private final CredentialModule module;

  private final Provider<InputHandler> inputHandlerProvider;

  private final Provider<Cache> cacheProvider;

  public SignatureSubmitterFactory(CredentialModule module,
      Provider<InputHandler> inputHandlerProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.inputHandlerProvider = inputHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SignatureSubmitter get() {
    // Both dependencies are re-read on each call, the input handler before the cache, and the
    // module's result is returned uncached after a null check that throws NullPointerException.
    return provide(module, inputHandlerProvider.get(), cacheProvider.get());
  }

  public static SignatureSubmitterFactory create(CredentialModule module,
      Provider<InputHandler> inputHandlerProvider, Provider<Cache> cacheProvider) {
    return new SignatureSubmitterFactory(module, inputHandlerProvider, cacheProvider);
  }

  public static SignatureSubmitter provide(CredentialModule module, InputHandler inputHandler,
      Cache cache) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSignatureSubmitter(inputHandler, cache));
  }
}
