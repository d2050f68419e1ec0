/*
 * Supplies a DocumentTypeRepository by passing the current ScannerComponent to
 * KycModule.provideSummaryFlowBinding. That method's return value, after a null check, is what
 * gets injected as the repository.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDocumentTypeRepositoryFactory implements Factory<DocumentTypeRepository> {
  private final KycModule module;

  private final Provider<ScannerComponent> scannerComponentProvider;

  public ProvideDocumentTypeRepositoryFactory(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider) {
    this.module = module;
    this.scannerComponentProvider = scannerComponentProvider;
  }

  @Override
  public DocumentTypeRepository get() {
    return proxyProvideDocumentTypeRepository(module, scannerComponentProvider.get());
  }

  public static ProvideDocumentTypeRepositoryFactory create(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider) {
    return new ProvideDocumentTypeRepositoryFactory(module, scannerComponentProvider);
  }

  public static DocumentTypeRepository proxyProvideDocumentTypeRepository(KycModule instance,
      ScannerComponent scannerComponent) {
    // The repository comes from provideSummaryFlowBinding, so any change to that module method
    // changes what is injected wherever DocumentTypeRepository is requested.
    return Preconditions.checkNotNullFromProvides(instance.provideSummaryFlowBinding(scannerComponent));
  }
}
