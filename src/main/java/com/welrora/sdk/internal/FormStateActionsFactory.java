package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * On each get(), the three dependencies are fetched in argument order: ScannerComponent, content
 * provider, then LocalizedDateFormatter2. An exception from an earlier provider stops the later ones from
 * being asked.
 */
public final class FormStateActionsFactory implements Factory<FormStateActions> {
  private final KycModule module;

  private final Provider<ScannerComponent> scannerComponentProvider;

  private final Provider<DocumentDetailsContentProvider> contentProvider;

  private final Provider<LocalizedDateFormatter2> formStateSourceProvider;

  public FormStateActionsFactory(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider,
      Provider<DocumentDetailsContentProvider> contentProvider,
      Provider<LocalizedDateFormatter2> formStateSourceProvider) {
    this.module = module;
    this.scannerComponentProvider = scannerComponentProvider;
    this.contentProvider = contentProvider;
    this.formStateSourceProvider = formStateSourceProvider;
  }

  @Override
  public FormStateActions get() {
    return provide(module, scannerComponentProvider.get(), contentProvider.get(),
        formStateSourceProvider.get());
  }

  public static FormStateActionsFactory create(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider,
      Provider<DocumentDetailsContentProvider> contentProvider,
      Provider<LocalizedDateFormatter2> formStateSourceProvider) {
    return new FormStateActionsFactory(module, scannerComponentProvider, contentProvider,
        formStateSourceProvider);
  }

  /**
   * Delegates to provideDocumentDetailsStateProvider. A null result throws NullPointerException rather than being
   * handed on.
   */
  public static FormStateActions provide(KycModule module, ScannerComponent scannerComponent,
      DocumentDetailsContentProvider content, LocalizedDateFormatter2 formStateSource) {
    return Preconditions.checkNotNullFromProvides(
        module.provideDocumentDetailsStateProvider(scannerComponent, content, formStateSource));
  }
}
