/*
 * Supplies a DocumentDetailsContentProvider by passing a ScannerComponent to
 * KycModule.provideContentProvider. get() resolves the ScannerComponent on every call and goes
 * through the static provideDocumentDetailsContentProvider. Callers that already hold an instance
 * may use that method directly. A null from the module becomes a NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDetailsContentProviderFactory implements Factory<DocumentDetailsContentProvider> {
  private final KycModule module;

  private final Provider<ScannerComponent> scannerComponentProvider;

  public DocumentDetailsContentProviderFactory(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider) {
    this.module = module;
    this.scannerComponentProvider = scannerComponentProvider;
  }

  @Override
  public DocumentDetailsContentProvider get() {
    // No caching: a second get() resolves the scanner again and calls the module again.
    return provideDocumentDetailsContentProvider(module, scannerComponentProvider.get());
  }

  public static DocumentDetailsContentProviderFactory create(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider) {
    return new DocumentDetailsContentProviderFactory(module, scannerComponentProvider);
  }

  public static DocumentDetailsContentProvider provideDocumentDetailsContentProvider(
      KycModule module, ScannerComponent scannerComponent) {
    return Preconditions.checkNotNullFromProvides(module.provideContentProvider(scannerComponent));
  }
}
