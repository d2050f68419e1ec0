/*
 * Supplies a DocumentScanController by passing nine dependencies from providers to
 * TinFlowModule.provideDocumentScannerPresenter. create() only stores the module and the
 * providers. Each get() resolves every provider afresh and runs the module method, whose result is
 * checked for null before it is returned.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideDocumentScanControllerFactory implements Factory<DocumentScanController> {
  private final TinFlowModule appModule;

  /**
   * Holds a DocumentScannerConfigProvider despite the field's name; it is passed first to the
   * module method.
   */
  private final Provider<DocumentScannerConfigProvider> documentStoreProvider;

  private final Provider<DocumentScannerResultConsumer> resultConsumerProvider;

  private final Provider<Validatable2> validatableProvider;

  /**
   * Typed for CaptureFailure errors, so only an ErrorHandler specialised to that type can be
   * supplied.
   */
  private final Provider<ErrorHandler<CaptureFailure>> errorHandlerProvider;

  private final Provider<PaperIdScannerState> paperIdScannerStateProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<DocumentScannerAnalytics> analyticsProvider;

  /**
   * Supplies the coroutine scope the controller receives. With a cached scope provider, every
   * controller from this factory shares it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public ProvideDocumentScanControllerFactory(TinFlowModule appModule,
      Provider<DocumentScannerConfigProvider> documentStoreProvider,
      Provider<DocumentScannerResultConsumer> resultConsumerProvider,
      Provider<Validatable2> validatableProvider,
      Provider<ErrorHandler<CaptureFailure>> errorHandlerProvider,
      Provider<PaperIdScannerState> paperIdScannerStateProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<DocumentScannerAnalytics> analyticsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.appModule = appModule;
    this.documentStoreProvider = documentStoreProvider;
    this.resultConsumerProvider = resultConsumerProvider;
    this.validatableProvider = validatableProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.paperIdScannerStateProvider = paperIdScannerStateProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public DocumentScanController get() {
    // Calls all nine providers in field order on every call. A lazily built dependency is created
    // here, and a provider that throws stops the module call from happening.
    return provideDocumentScanController(appModule, documentStoreProvider.get(), resultConsumerProvider.get(), validatableProvider.get(), errorHandlerProvider.get(), paperIdScannerStateProvider.get(), navigationListenerProvider.get(), analyticsProvider.get(), scopeProvider.get(), timeProviderProvider.get());
  }

  /**
   * Building the factory resolves nothing, so the providers may still be unready when this runs.
   */
  public static ProvideDocumentScanControllerFactory create(TinFlowModule appModule,
      Provider<DocumentScannerConfigProvider> documentStoreProvider,
      Provider<DocumentScannerResultConsumer> resultConsumerProvider,
      Provider<Validatable2> validatableProvider,
      Provider<ErrorHandler<CaptureFailure>> errorHandlerProvider,
      Provider<PaperIdScannerState> paperIdScannerStateProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<DocumentScannerAnalytics> analyticsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new ProvideDocumentScanControllerFactory(appModule, documentStoreProvider, resultConsumerProvider, validatableProvider, errorHandlerProvider, paperIdScannerStateProvider, navigationListenerProvider, analyticsProvider, scopeProvider, timeProviderProvider);
  }

  public static DocumentScanController provideDocumentScanController(TinFlowModule appModule,
      DocumentScannerConfigProvider documentStore, DocumentScannerResultConsumer documentScannerResultConsumer,
      Validatable2 validatable, ErrorHandler<CaptureFailure> errorHandler,
      PaperIdScannerState paperIdScannerState, NavigationListener navigationListener,
      DocumentScannerAnalytics documentScannerAnalytics, CoroutineScope scope,
      TimeProvider timeProvider) {
    // The module method is named provideDocumentScannerPresenter, and its result is returned as
    // the controller. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(appModule.provideDocumentScannerPresenter(documentStore, documentScannerResultConsumer, validatable, errorHandler, paperIdScannerState, navigationListener, documentScannerAnalytics, scope, timeProvider));
  }
}
