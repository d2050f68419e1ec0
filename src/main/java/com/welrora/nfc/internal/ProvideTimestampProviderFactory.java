/*
 * Supplies the TimestampProvider from NfcModule.provideTimestampProvider. The NFC component calls
 * the static method once per createNfcScanner, and a null from the module throws
 * NullPointerException.
 */
package com.welrora.nfc.internal;

import com.welrora.core.internal.TimestampProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTimestampProviderFactory implements Factory<TimestampProvider> {
  private final NfcModule module;

  public ProvideTimestampProviderFactory(NfcModule module) {
    this.module = module;
  }

  public static TimestampProvider provideTimestampProvider(NfcModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimestampProvider());
  }

  @Override
  public TimestampProvider get() {
    return provideTimestampProvider(module);
  }
}
