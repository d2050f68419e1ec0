package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NfcSessionHandle from CcrModule, calling the module on every get().
 */
public final class ProvideNfcSessionFactory implements Factory<NfcSessionHandle> {
  private final CcrModule module;

  public ProvideNfcSessionFactory(CcrModule module) {
    this.module = module;
  }

  @Override
  public NfcSessionHandle get() {
    return provideNfcSession(module);
  }

  public static ProvideNfcSessionFactory create(CcrModule module) {
    return new ProvideNfcSessionFactory(module);
  }

  public static NfcSessionHandle provideNfcSession(CcrModule instance) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcSession());
  }
}
