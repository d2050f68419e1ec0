/*
 * Supplies a SignatureSubmitter from InitialStateModule.provideSignatureSubmitter, which takes no
 * arguments, so the factory needs no providers; each get() calls the module again, and a null
 * result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitialStateSignatureSubmitterFactory implements Factory<SignatureSubmitter> {
  private final InitialStateModule module;

  public InitialStateSignatureSubmitterFactory(InitialStateModule module) {
    this.module = module;
  }

  public static SignatureSubmitter provide(InitialStateModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSignatureSubmitter());
  }

  @Override
  public SignatureSubmitter get() {
    return provide(module);
  }

  public static InitialStateSignatureSubmitterFactory create(InitialStateModule module) {
    return new InitialStateSignatureSubmitterFactory(module);
  }
}
