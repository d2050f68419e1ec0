/*
 * Produces a DocumentScannerResultConsumer by passing the KycFlowConfig to
 * TinFlowModule.provideDocumentScanResultRepository.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TinFlowScannerListenerFactory implements Factory<DocumentScannerResultConsumer> {
  private final TinFlowModule module;

  private final Provider<KycFlowConfig> kycFlowConfigProvider;

  public TinFlowScannerListenerFactory(TinFlowModule module,
      Provider<KycFlowConfig> kycFlowConfigProvider) {
    this.module = module;
    this.kycFlowConfigProvider = kycFlowConfigProvider;
  }

  @Override
  public DocumentScannerResultConsumer get() {
    // The config is fetched on each call, so the consumer is built from whatever KycFlowConfig the
    // provider returns at that moment; nothing is cached here, and a null result throws
    // NullPointerException.
    return provide(module, kycFlowConfigProvider.get());
  }

  public static TinFlowScannerListenerFactory create(TinFlowModule module,
      Provider<KycFlowConfig> kycFlowConfigProvider) {
    return new TinFlowScannerListenerFactory(module, kycFlowConfigProvider);
  }

  public static DocumentScannerResultConsumer provide(TinFlowModule module, KycFlowConfig kycFlowConfig) {
    return Preconditions.checkNotNullFromProvides(
        module.provideDocumentScanResultRepository(kycFlowConfig));
  }
}
