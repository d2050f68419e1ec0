/*
 * Merges three ErrorMapper instances, for permissions, post-processing and scanner capture
 * failures, into one ErrorMapper for CaptureFailure through
 * DocumentScannerModule.provideErrorPopupStateBuilder. The providers are stored at construction,
 * each is queried on every get, and the module is then called again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdCombinedFactory implements Factory<ErrorMapper<CaptureFailure>> {
  private final DocumentScannerModule module;

  private final Provider<ErrorMapper<CaptureFailure.PermissionsFailure>> permissionsProvider;

  /**
   * Type arguments keep each provider bound to a single CaptureFailure subtype.
   */
  private final Provider<ErrorMapper<CaptureFailure.PostProcessingFailure>> postProcessingProvider;

  private final Provider<ErrorMapper<CaptureFailure.ScannerFailure>> scannerProvider;

  public SdCombinedFactory(DocumentScannerModule module,
      Provider<ErrorMapper<CaptureFailure.PermissionsFailure>> permissionsProvider,
      Provider<ErrorMapper<CaptureFailure.PostProcessingFailure>> postProcessingProvider,
      Provider<ErrorMapper<CaptureFailure.ScannerFailure>> scannerProvider) {
    this.module = module;
    this.permissionsProvider = permissionsProvider;
    this.postProcessingProvider = postProcessingProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public ErrorMapper<CaptureFailure> get() {
    // Providers are queried in permissions, post-processing, scanner order; a provider that throws
    // skips the rest and the module call.
    return provideCaptureErrorMapper(module, permissionsProvider.get(), postProcessingProvider.get(), scannerProvider.get());
  }

  public static SdCombinedFactory create(DocumentScannerModule module,
      Provider<ErrorMapper<CaptureFailure.PermissionsFailure>> permissionsProvider,
      Provider<ErrorMapper<CaptureFailure.PostProcessingFailure>> postProcessingProvider,
      Provider<ErrorMapper<CaptureFailure.ScannerFailure>> scannerProvider) {
    return new SdCombinedFactory(module, permissionsProvider, postProcessingProvider, scannerProvider);
  }

  public static ErrorMapper<CaptureFailure> provideCaptureErrorMapper(DocumentScannerModule instance,
      ErrorMapper<CaptureFailure.PermissionsFailure> permissions,
      ErrorMapper<CaptureFailure.PostProcessingFailure> postProcessing,
      ErrorMapper<CaptureFailure.ScannerFailure> scanner) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // combined mapper from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupStateBuilder(permissions, postProcessing, scanner));
  }
}
