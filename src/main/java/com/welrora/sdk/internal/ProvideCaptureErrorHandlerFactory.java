/*
 * Supplies an ErrorHandler<CaptureFailure> to the Dagger graph. On each get() it resolves five
 * dependencies from their providers and hands them, with the stored DocumentScannerModule, to the
 * module's provideErrorPopupController. The static create and proxy methods let generated
 * component code build the factory or call the module without one. The provider fields are read
 * only at get() time, so constructing the factory touches no dependency.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideCaptureErrorHandlerFactory implements Factory<ErrorHandler<CaptureFailure>> {
  private final DocumentScannerModule module;

  private final Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandlerProvider;

  private final Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

  private final Provider<ErrorMapper<CaptureFailure>> errorMapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ProvideCaptureErrorHandlerFactory(DocumentScannerModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandlerProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<ErrorMapper<CaptureFailure>> errorMapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.clickHandlerProvider = clickHandlerProvider;
    this.errorPopupPresenterProvider = errorPopupPresenterProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ErrorHandler<CaptureFailure> get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: click
    // handler, presenter, mapper, analytics, scope. A provider that throws stops the chain before
    // the module is called.
    return proxyProvideCaptureErrorHandler(module, clickHandlerProvider.get(), errorPopupPresenterProvider.get(), errorMapperProvider.get(), analyticsProvider.get(), coroutineScopeProvider.get());
  }

  public static ProvideCaptureErrorHandlerFactory create(DocumentScannerModule module,
      Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandlerProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<ErrorMapper<CaptureFailure>> errorMapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProvideCaptureErrorHandlerFactory(module, clickHandlerProvider, errorPopupPresenterProvider, errorMapperProvider, analyticsProvider, coroutineScopeProvider);
  }

  public static ErrorHandler<CaptureFailure> proxyProvideCaptureErrorHandler(DocumentScannerModule instance,
      ErrorPopupClickHandler<CaptureFailure> clickHandler, ErrorPopupPresenter errorPopupPresenter,
      ErrorMapper<CaptureFailure> errorMapper, Analytics analytics,
      CoroutineScope coroutineScope) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupController(clickHandler, errorPopupPresenter, errorMapper, analytics, coroutineScope));
  }
}
