/*
 * Gives Dagger the SignatureStatusService from InitialStateModule's provideSignatureStatusService
 * method. Only the module is held. get() delegates to the static provide, which asks the module on
 * every call, and checkNotNullFromProvides turns a null from the module into a
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the mock SignatureStatusService from InitialStateModule; each get() asks the module
 * again.
 */
public final class SignatureStatusServiceFactory implements Factory<SignatureStatusService> {
  private final InitialStateModule module;

  public SignatureStatusServiceFactory(InitialStateModule module) {
    this.module = module;
  }

  @Override
  public SignatureStatusService get() {
    return provide(module);
  }

  public static SignatureStatusServiceFactory create(InitialStateModule module) {
    return new SignatureStatusServiceFactory(module);
  }

  public static SignatureStatusService provide(InitialStateModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSignatureStatusService());
  }
}
