/*
 * Gives Dagger the SignatureService from InitialStateModule's provideSignatureService method. The
 * factory keeps only the module. Each get() goes through the static provide, which asks the module
 * again and throws a NullPointerException via checkNotNullFromProvides if it returns null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the mock SignatureService (SMS code resend) from InitialStateModule; each get() asks the
 * module again.
 */
public final class SignatureConfirmationServiceFactory implements Factory<SignatureService> {
  private final InitialStateModule module;

  public SignatureConfirmationServiceFactory(InitialStateModule module) {
    this.module = module;
  }

  @Override
  public SignatureService get() {
    return provide(module);
  }

  public static SignatureConfirmationServiceFactory create(InitialStateModule module) {
    return new SignatureConfirmationServiceFactory(module);
  }

  public static SignatureService provide(InitialStateModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSignatureService());
  }
}
