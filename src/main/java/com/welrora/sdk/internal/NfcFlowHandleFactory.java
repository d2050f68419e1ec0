package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NFC flow's handle from NfcModule.provideNfcHandler; the module is called on every
 * get().
 */
public final class NfcFlowHandleFactory implements Factory<FlavorProvider> {
  private final NfcModule module;

  public NfcFlowHandleFactory(NfcModule module) {
    this.module = module;
  }

  @Override
  public FlavorProvider get() {
    return provideNfcHandler(module);
  }

  public static NfcFlowHandleFactory create(NfcModule module) {
    return new NfcFlowHandleFactory(module);
  }

  public static FlavorProvider provideNfcHandler(NfcModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNfcHandler());
  }
}
