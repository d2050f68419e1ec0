/*
 * Builds a DocumentTypeSelectionHandler by collecting a scanner component, navigation listener,
 * document type step, Validatable2 and DocumentTypeMetrics from providers, then passing them to
 * KycModule.provideDetailsPresenter. Nothing is fetched until get(), and each get() fetches all
 * five again. The static proxy is the only place the module is called, and it rejects a null
 * result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDocumentTypeSelectionHandlerFactory implements Factory<DocumentTypeSelectionHandler> {
  private final KycModule module;

  private final Provider<ScannerComponent> scannerComponentProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<DocumentTypeStep> documentTypeStepProvider;

  private final Provider<Validatable2> validatableProvider;

  /**
   * Typed as DocumentTypeMetrics and passed as the last module argument, where the proxy names it
   * typeSelectionValidator.
   */
  private final Provider<DocumentTypeMetrics> typeSelectionValidatorProvider;

  public ProvideDocumentTypeSelectionHandlerFactory(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<DocumentTypeStep> documentTypeStepProvider,
      Provider<Validatable2> validatableProvider,
      Provider<DocumentTypeMetrics> typeSelectionValidatorProvider) {
    this.module = module;
    this.scannerComponentProvider = scannerComponentProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.documentTypeStepProvider = documentTypeStepProvider;
    this.validatableProvider = validatableProvider;
    this.typeSelectionValidatorProvider = typeSelectionValidatorProvider;
  }

  @Override
  public DocumentTypeSelectionHandler get() {
    // Five provider reads happen per call, in the order listed. A throwing provider aborts the
    // call before the module runs.
    return proxyProvideDocumentTypeSelectionHandler(module, scannerComponentProvider.get(), navigationListenerProvider.get(), documentTypeStepProvider.get(), validatableProvider.get(), typeSelectionValidatorProvider.get());
  }

  public static ProvideDocumentTypeSelectionHandlerFactory create(KycModule module,
      Provider<ScannerComponent> scannerComponentProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<DocumentTypeStep> documentTypeStepProvider,
      Provider<Validatable2> validatableProvider,
      Provider<DocumentTypeMetrics> typeSelectionValidatorProvider) {
    return new ProvideDocumentTypeSelectionHandlerFactory(module, scannerComponentProvider, navigationListenerProvider, documentTypeStepProvider, validatableProvider, typeSelectionValidatorProvider);
  }

  public static DocumentTypeSelectionHandler proxyProvideDocumentTypeSelectionHandler(KycModule instance,
      ScannerComponent scannerComponent, NavigationListener navigationListener,
      DocumentTypeStep documentTypeStep, Validatable2 validatable2,
      DocumentTypeMetrics typeSelectionValidator) {
    // The handler is whatever provideDetailsPresenter returns. Its parameter order must match the
    // five values passed here.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsPresenter(scannerComponent, navigationListener, documentTypeStep, validatable2, typeSelectionValidator));
  }
}
