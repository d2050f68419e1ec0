/*
 * Hands Dagger a DocumentScanController built by DocumentScannerModule. The constructor and
 * create() only store the module and the nine dependency providers. get() reads each provider once
 * per call and passes the values, in parameter order, to the static provideDocumentScanController.
 * That method forwards them to the module's provideDocumentScanner and rejects a null result. The
 * static method also lets code that already holds the values build a controller without providers,
 * and the factory keeps nothing but its final fields between calls.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a DocumentScanController from DocumentScannerModule plus nine dependencies. It holds
 * providers rather than values, so nothing is resolved until get() runs.
 */
public final class DocumentScannerModule_ProvideDocumentScanControllerFactory implements Factory<DocumentScanController> {
    private final DocumentScannerModule module;

    /**
     * The providers line up with provideDocumentScanController's parameters by position, not by
     * name: documentStoreProvider supplies documentStore, storageProvider the Validatable2,
     * eventSinkProvider the scannerState, flowProvider the errorHandler, dispatcherProvider the
     * navigationListener, loggerProvider the analytics and repositoryProvider the timeProvider.
     */
    private final Provider<DocumentScannerConfigProvider> documentStoreProvider;

    private final Provider<DocumentScannerResultConsumer> resultConsumerProvider;

    private final Provider<Validatable2> storageProvider;

    private final Provider<PaperIdScannerState> eventSinkProvider;

    private final Provider<ErrorHandler<CaptureFailure>> flowProvider;

    private final Provider<NavigationListener> dispatcherProvider;

    private final Provider<DocumentScannerAnalytics> loggerProvider;

    private final Provider<CoroutineScope> scopeProvider;

    private final Provider<TimeProvider> repositoryProvider;

    /**
     * Stores its arguments without checking them, so a null provider first shows up as a
     * NullPointerException when get() calls it.
     */
    public DocumentScannerModule_ProvideDocumentScanControllerFactory(DocumentScannerModule module, Provider<DocumentScannerConfigProvider> documentStoreProvider, Provider<DocumentScannerResultConsumer> resultConsumerProvider, Provider<Validatable2> storageProvider, Provider<PaperIdScannerState> eventSinkProvider, Provider<ErrorHandler<CaptureFailure>> flowProvider, Provider<NavigationListener> dispatcherProvider, Provider<DocumentScannerAnalytics> loggerProvider, Provider<CoroutineScope> scopeProvider, Provider<TimeProvider> repositoryProvider) {
        this.module = module;
        this.documentStoreProvider = documentStoreProvider;
        this.resultConsumerProvider = resultConsumerProvider;
        this.storageProvider = storageProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.flowProvider = flowProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.loggerProvider = loggerProvider;
        this.scopeProvider = scopeProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DocumentScanController get() {
        // Each call resolves all nine providers again. Java evaluates arguments left to right, so
        // side effects in the providers always happen in the listed order. The result is not
        // cached here.
        return provideDocumentScanController(module, documentStoreProvider.get(), resultConsumerProvider.get(), storageProvider.get(), eventSinkProvider.get(), flowProvider.get(), dispatcherProvider.get(), loggerProvider.get(), scopeProvider.get(), repositoryProvider.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor and adds nothing to it.
     */
    public static DocumentScannerModule_ProvideDocumentScanControllerFactory create(DocumentScannerModule module, Provider<DocumentScannerConfigProvider> documentStoreProvider, Provider<DocumentScannerResultConsumer> resultConsumerProvider, Provider<Validatable2> storageProvider, Provider<PaperIdScannerState> eventSinkProvider, Provider<ErrorHandler<CaptureFailure>> flowProvider, Provider<NavigationListener> dispatcherProvider, Provider<DocumentScannerAnalytics> loggerProvider, Provider<CoroutineScope> scopeProvider, Provider<TimeProvider> repositoryProvider) {
        return new DocumentScannerModule_ProvideDocumentScanControllerFactory(module, documentStoreProvider, resultConsumerProvider, storageProvider, eventSinkProvider, flowProvider, dispatcherProvider, loggerProvider, scopeProvider, repositoryProvider);
    }

    /**
     * Static so callers holding ready values can skip the providers. checkNotNullFromProvides
     * throws NullPointerException if provideDocumentScanner returns null, so a null is never
     * handed to an injection site.
     */
    public static DocumentScanController provideDocumentScanController(DocumentScannerModule instance, DocumentScannerConfigProvider documentStore, DocumentScannerResultConsumer resultConsumer, Validatable2 validatable, PaperIdScannerState scannerState, ErrorHandler<CaptureFailure> errorHandler, NavigationListener navigationListener, DocumentScannerAnalytics analytics, CoroutineScope scope, TimeProvider timeProvider) {
        // Only the returned controller is checked; the nine arguments reach provideDocumentScanner
        // as given, so a null value from a provider is not caught here.
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentScanner(documentStore, resultConsumer, validatable, scannerState, errorHandler, navigationListener, analytics, scope, timeProvider));
    }
}
