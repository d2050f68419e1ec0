/*
 * Builds a PaperIdScannerState from a DocumentScannerConfigProvider that is pulled from the
 * injected provider. get() defers to the static newInstance, which callers holding a config
 * provider can use directly.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaperIdScannerStateFactory implements Factory<PaperIdScannerState> {
  private final Provider<DocumentScannerConfigProvider> scannerConfigProvider;

  public PaperIdScannerStateFactory(Provider<DocumentScannerConfigProvider> scannerConfigProvider) {
    this.scannerConfigProvider = scannerConfigProvider;
  }

  @Override
  public PaperIdScannerState get() {
    // Each call asks the provider again and constructs a new state object, because nothing is
    // cached in this factory.
    return newInstance(scannerConfigProvider.get());
  }

  public static PaperIdScannerStateFactory create(Provider<DocumentScannerConfigProvider> scannerConfigProvider) {
    return new PaperIdScannerStateFactory(scannerConfigProvider);
  }

  public static PaperIdScannerState newInstance(
      DocumentScannerConfigProvider documentScannerConfigProvider) {
    return new PaperIdScannerState(documentScannerConfigProvider);
  }
}
