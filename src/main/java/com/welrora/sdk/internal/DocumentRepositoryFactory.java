/*
 * Builds a DocumentRepository by passing a ScannerComponent to
 * KycModule.provideDocumentFlowBinding.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentRepositoryFactory implements Factory<DocumentRepository> {
  private final KycModule module;

  private final Provider<ScannerComponent> scannerComponentProvider;

  public DocumentRepositoryFactory(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider) {
    this.module = module;
    this.scannerComponentProvider = scannerComponentProvider;
  }

  @Override
  public DocumentRepository get() {
    // The ScannerComponent is fetched from its provider before the module is called, so a failure
    // in that provider stops the call before the module is reached.
    return provide(module, scannerComponentProvider.get());
  }

  public static DocumentRepositoryFactory create(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider) {
    return new DocumentRepositoryFactory(module, scannerComponentProvider);
  }

  /**
   * A null from provideDocumentFlowBinding becomes a NullPointerException here.
   */
  public static DocumentRepository provide(KycModule module, ScannerComponent scannerComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideDocumentFlowBinding(scannerComponent));
  }
}
