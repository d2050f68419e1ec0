/*
 * Provides an ErrorHandler<NfcError2> from DocumentCaptureErrorModule.provideErrorHandler,
 * combining an NfcScannerErrorHandler, an ErrorPopupPresenter, an NfcErrorStateMapper, analytics
 * and a coroutine scope. All five are drawn from providers when get() runs, not at construction,
 * and the static proxy makes the module call and rejects null. The shape matches the capture error
 * handler factory, with NFC-specific handler and mapper types in place of the popup click handler
 * and the generic mapper.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideNfcErrorHandlerFactory implements Factory<ErrorHandler<NfcError2>> {
  private final DocumentCaptureErrorModule module;

  private final Provider<NfcScannerErrorHandler> nfcScannerErrorHandlerProvider;

  private final Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

  private final Provider<NfcErrorStateMapper> nfcErrorStateMapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ProvideNfcErrorHandlerFactory(DocumentCaptureErrorModule module,
      Provider<NfcScannerErrorHandler> nfcScannerErrorHandlerProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<NfcErrorStateMapper> nfcErrorStateMapperProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.nfcScannerErrorHandlerProvider = nfcScannerErrorHandlerProvider;
    this.errorPopupPresenterProvider = errorPopupPresenterProvider;
    this.nfcErrorStateMapperProvider = nfcErrorStateMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ErrorHandler<NfcError2> get() {
    // Providers are read left to right in the order the module expects: handler, presenter,
    // mapper, analytics, scope.
    return proxyProvideNfcErrorHandler(module, nfcScannerErrorHandlerProvider.get(), errorPopupPresenterProvider.get(), nfcErrorStateMapperProvider.get(), analyticsProvider.get(), coroutineScopeProvider.get());
  }

  public static ProvideNfcErrorHandlerFactory create(DocumentCaptureErrorModule module,
      Provider<NfcScannerErrorHandler> nfcScannerErrorHandlerProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<NfcErrorStateMapper> nfcErrorStateMapperProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProvideNfcErrorHandlerFactory(module, nfcScannerErrorHandlerProvider, errorPopupPresenterProvider, nfcErrorStateMapperProvider, analyticsProvider, coroutineScopeProvider);
  }

  public static ErrorHandler<NfcError2> proxyProvideNfcErrorHandler(DocumentCaptureErrorModule instance,
      NfcScannerErrorHandler handler, ErrorPopupPresenter presenter, NfcErrorStateMapper mapper,
      Analytics analytics, CoroutineScope coroutineScope) {
    // The proxy's short parameter names map one to one onto the module's arguments. Keep the same
    // order if either signature changes.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(handler, presenter, mapper, analytics, coroutineScope));
  }
}
