/*
 * Supplies the document scanner's DocumentStepInteractor, typed on DocumentScannerStep, from
 * DocumentModule. get() resolves a DocumentStepProvider and a DocumentValidationPostProcessor, in
 * that order. It passes both to the static provideCompositeStepInteractor, which calls the module
 * and throws if the module returns null.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.DocumentScannerStep;
import com.welrora.vision.document.internal.domain.step.DocumentStepInteractor;
import com.welrora.vision.document.internal.domain.step.DocumentStepProvider;
import com.welrora.vision.document.internal.domain.validation.DocumentValidationPostProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CompositeStepInteractorFactory implements Factory<DocumentStepInteractor<DocumentScannerStep>> {
  private final DocumentModule module;

  /**
   * Source of document steps that is passed to the interactor.
   */
  private final Provider<DocumentStepProvider> documentStepProvider;

  /**
   * Validation post-processor, passed alongside the step provider.
   */
  private final Provider<DocumentValidationPostProcessor> documentValidationPostProcessorProvider;

  public CompositeStepInteractorFactory(DocumentModule module,
      Provider<DocumentStepProvider> documentStepProvider,
      Provider<DocumentValidationPostProcessor> documentValidationPostProcessorProvider) {
    this.module = module;
    this.documentStepProvider = documentStepProvider;
    this.documentValidationPostProcessorProvider = documentValidationPostProcessorProvider;
  }

  @Override
  public DocumentStepInteractor<DocumentScannerStep> get() {
    // Both dependencies are resolved anew on each call; nothing is cached.
    return provideCompositeStepInteractor(module, documentStepProvider.get(), documentValidationPostProcessorProvider.get());
  }

  public static DocumentStepInteractor<DocumentScannerStep> provideCompositeStepInteractor(
      DocumentModule instance, DocumentStepProvider documentStepProvider,
      DocumentValidationPostProcessor documentValidationPostProcessor) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeStepInteractor$fourthline_vision_release(documentStepProvider, documentValidationPostProcessor));
  }
}
