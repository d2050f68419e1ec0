/*
 * Produces the NfcScannerCallbackProxy by passing an NfcScannerCallback2 to the module's
 * provideCallbackProxy. get resolves the callback provider each time it runs. Any caching
 * therefore comes from whatever wraps this factory, as the NFC component does with DoubleCheck.
 */
package com.welrora.nfc.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCallbackProxyFactory implements Factory<NfcScannerCallbackProxy> {
  private final NfcModule module;

  private final Provider<NfcScannerCallback2> nfcAnalyticsProvider;

  public ProvideCallbackProxyFactory(NfcModule module, Provider<NfcScannerCallback2> nfcAnalyticsProvider) {
    this.module = module;
    this.nfcAnalyticsProvider = nfcAnalyticsProvider;
  }

  @Override
  public NfcScannerCallbackProxy get() {
    return provideCallbackProxy(module, nfcAnalyticsProvider.get());
  }

  public static ProvideCallbackProxyFactory create(NfcModule module,
      Provider<NfcScannerCallback2> nfcAnalyticsProvider) {
    return new ProvideCallbackProxyFactory(module, nfcAnalyticsProvider);
  }

  public static NfcScannerCallbackProxy provideCallbackProxy(NfcModule instance,
      NfcScannerCallback2 nfcAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallbackProxy(nfcAnalytics));
  }
}
