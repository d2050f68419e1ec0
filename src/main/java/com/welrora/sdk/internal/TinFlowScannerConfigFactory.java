/*
 * Supplies a DocumentScannerConfigProvider from TinFlowModule.provideDocumentScannerRepository,
 * asking the module on every get() with no caching here; a null result throws
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TinFlowScannerConfigFactory implements Factory<DocumentScannerConfigProvider> {
  private final TinFlowModule module;

  public TinFlowScannerConfigFactory(TinFlowModule module) {
    this.module = module;
  }

  public static DocumentScannerConfigProvider provide(TinFlowModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDocumentScannerRepository());
  }

  @Override
  public DocumentScannerConfigProvider get() {
    return provide(module);
  }

  public static TinFlowScannerConfigFactory create(TinFlowModule module) {
    return new TinFlowScannerConfigFactory(module);
  }
}
