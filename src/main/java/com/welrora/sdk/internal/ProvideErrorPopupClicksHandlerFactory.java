/*
 * Turns three failure-specific popup click handlers into one ErrorPopupClickHandler for any
 * CaptureFailure by passing them to TinFlowModule.provideErrorPopupClicksHandler. The three
 * handlers cover permissions, post-processing and scanner failures. They arrive as Providers, so
 * each get() resolves all three again before the module is called. The static method lets a caller
 * pass handlers it already holds.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideErrorPopupClicksHandlerFactory implements Factory<ErrorPopupClickHandler<CaptureFailure>> {
  private final TinFlowModule module;

  /**
   * Each of the three Providers is typed to one CaptureFailure subtype, so a handler for one
   * failure kind cannot be placed in another's slot.
   */
  private final Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsHandlerProvider;

  private final Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingHandlerProvider;

  private final Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerHandlerProvider;

  public ProvideErrorPopupClicksHandlerFactory(TinFlowModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsHandlerProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingHandlerProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerHandlerProvider) {
    this.module = module;
    this.permissionsHandlerProvider = permissionsHandlerProvider;
    this.postProcessingHandlerProvider = postProcessingHandlerProvider;
    this.scannerHandlerProvider = scannerHandlerProvider;
  }

  @Override
  public ErrorPopupClickHandler<CaptureFailure> get() {
    // Providers are resolved in the order permissions, post-processing, scanner, which is also the
    // order the module expects. Swapping two would not compile, because each handler has a
    // distinct type argument.
    return provideErrorPopupClicksHandler(module, permissionsHandlerProvider.get(), postProcessingHandlerProvider.get(), scannerHandlerProvider.get());
  }

  public static ProvideErrorPopupClicksHandlerFactory create(TinFlowModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsHandlerProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingHandlerProvider,
      Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerHandlerProvider) {
    return new ProvideErrorPopupClicksHandlerFactory(module, permissionsHandlerProvider, postProcessingHandlerProvider, scannerHandlerProvider);
  }

  public static ErrorPopupClickHandler<CaptureFailure> provideErrorPopupClicksHandler(TinFlowModule instance,
      ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> permissionsErrorHandler,
      ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> postProcessingErrorHandler,
      ErrorPopupClickHandler<CaptureFailure.ScannerFailure> scannerErrorHandler) {
    // The single handler the module returns is passed through unchanged unless it is null, in
    // which case NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupClicksHandler(permissionsErrorHandler, postProcessingErrorHandler, scannerErrorHandler));
  }
}
