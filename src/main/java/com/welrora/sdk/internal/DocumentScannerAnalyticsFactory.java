/*
 * Adapts TinFlowModule.provideDocumentScannerAnalytics to the Provider interface. create(...)
 * wraps the module and one provider, and get() forwards through the static provide method. Only
 * that static method checks the result, so a null from the module raises NullPointerException
 * whichever path reaches it.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DocumentScannerAnalytics from TinFlowModule, built around a DocumentScannerConfigProvider.
 */
public final class DocumentScannerAnalyticsFactory implements Factory<DocumentScannerAnalytics> {
  private final TinFlowModule module;

  private final Provider<DocumentScannerConfigProvider> documentStoreProvider;

  public DocumentScannerAnalyticsFactory(TinFlowModule module,
      Provider<DocumentScannerConfigProvider> documentStoreProvider) {
    this.module = module;
    this.documentStoreProvider = documentStoreProvider;
  }

  /**
   * The DocumentScannerConfigProvider provider is resolved on each call, before the module runs.
   */
  @Override
  public DocumentScannerAnalytics get() {
    return provideDocumentScannerAnalytics(module, documentStoreProvider.get());
  }

  public static DocumentScannerAnalyticsFactory create(TinFlowModule module,
      Provider<DocumentScannerConfigProvider> documentStoreProvider) {
    return new DocumentScannerAnalyticsFactory(module, documentStoreProvider);
  }

  public static DocumentScannerAnalytics provideDocumentScannerAnalytics(TinFlowModule module,
      DocumentScannerConfigProvider documentStore) {
    // Nothing is cached here; each call asks the module again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDocumentScannerAnalytics(documentStore));
  }
}
