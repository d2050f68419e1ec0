/*
 * Supplies the ErrorMapper for CaptureFailure.PermissionsFailure from
 * NfcErrorModule.provideErrorMapper. That method takes no arguments, so the factory holds only the
 * module, and get() simply calls the static proxy.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideErrorMapperFactory implements Factory<ErrorMapper<CaptureFailure.PermissionsFailure>> {
  private final NfcErrorModule module;

  public ProvideErrorMapperFactory(NfcErrorModule module) {
    this.module = module;
  }

  @Override
  public ErrorMapper<CaptureFailure.PermissionsFailure> get() {
    return proxyProvideErrorMapper(module);
  }

  public static ProvideErrorMapperFactory create(NfcErrorModule module) {
    return new ProvideErrorMapperFactory(module);
  }

  public static ErrorMapper<CaptureFailure.PermissionsFailure> proxyProvideErrorMapper(NfcErrorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorMapper());
  }
}
