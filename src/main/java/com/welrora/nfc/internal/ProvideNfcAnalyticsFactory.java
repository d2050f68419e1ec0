/*
 * Supplies the NfcScannerCallback2 that the NFC component feeds into the callback proxy, and
 * create builds the factory that component uses. Because the proxy is cached there,
 * provideNfcAnalytics runs at most once per component.
 */
package com.welrora.nfc.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNfcAnalyticsFactory implements Factory<NfcScannerCallback2> {
  private final NfcModule module;

  public ProvideNfcAnalyticsFactory(NfcModule module) {
    this.module = module;
  }

  public static NfcScannerCallback2 provideNfcAnalytics(NfcModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNfcAnalytics());
  }

  @Override
  public NfcScannerCallback2 get() {
    return provideNfcAnalytics(module);
  }

  public static ProvideNfcAnalyticsFactory create(NfcModule module) {
    return new ProvideNfcAnalyticsFactory(module);
  }
}
