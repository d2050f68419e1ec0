/*
 * Combines three failure-specific ErrorPopupClickHandler instances, for permissions,
 * post-processing and scanner failures, into one handler for CaptureFailure through
 * DocumentScannerModule.provideErrorPopupClicksHandler. The three handlers come from providers
 * that are only stored at construction and are queried on every get. Each get therefore asks all
 * three providers and the module again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObservableCombinedFactory implements Factory<ErrorPopupClickHandler<CaptureFailure>> {
  private final DocumentScannerModule module;

  /**
   * Each provider's type argument pins it to one CaptureFailure subtype, so swapping two of them
   * is a type error.
   */
  private final Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsProvider;

  private final Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingProvider;

  private final Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerProvider;

  public ObservableCombinedFactory(DocumentScannerModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerProvider) {
    this.module = module;
    this.permissionsProvider = permissionsProvider;
    this.postProcessingProvider = postProcessingProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public ErrorPopupClickHandler<CaptureFailure> get() {
    // Providers are queried in permissions, post-processing, scanner order; if one throws, the
    // later ones and the module are skipped.
    return provideCaptureClickHandler(module, permissionsProvider.get(), postProcessingProvider.get(), scannerProvider.get());
  }

  public static ObservableCombinedFactory create(DocumentScannerModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerProvider) {
    return new ObservableCombinedFactory(module, permissionsProvider, postProcessingProvider, scannerProvider);
  }

  public static ErrorPopupClickHandler<CaptureFailure> provideCaptureClickHandler(DocumentScannerModule instance,
      ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> permissions,
      ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> postProcessing,
      ErrorPopupClickHandler<CaptureFailure.ScannerFailure> scanner) {
    // A null combined handler causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupClicksHandler(permissions, postProcessing, scanner));
  }
}
