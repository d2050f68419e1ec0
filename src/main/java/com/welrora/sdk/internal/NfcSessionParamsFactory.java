/*
 * A Dagger factory hands out the NFC session parameters. get() and the static provideNfcSession
 * take the same path, so both refuse a null from the module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NfcSessionParams from NfcModule.provideNfcSession; the module is called on every
 * get().
 */
public final class NfcSessionParamsFactory implements Factory<NfcSessionParams> {
  private final NfcModule module;

  public NfcSessionParamsFactory(NfcModule module) {
    this.module = module;
  }

  @Override
  public NfcSessionParams get() {
    return provideNfcSession(module);
  }

  public static NfcSessionParamsFactory create(NfcModule module) {
    return new NfcSessionParamsFactory(module);
  }

  public static NfcSessionParams provideNfcSession(NfcModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcSession());
  }
}
