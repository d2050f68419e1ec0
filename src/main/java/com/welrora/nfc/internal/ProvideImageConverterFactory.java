/*
 * Supplies the NfcImageConverter from the module. The NFC component passes it straight into
 * provideTagReader, so each tag reader is built with a converter fetched at that moment.
 */
package com.welrora.nfc.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageConverterFactory implements Factory<NfcImageConverter> {
  private final NfcModule module;

  public ProvideImageConverterFactory(NfcModule module) {
    this.module = module;
  }

  public static NfcImageConverter provideImageConverter(NfcModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageConverter());
  }

  @Override
  public NfcImageConverter get() {
    return provideImageConverter(module);
  }
}
