/*
 * Wraps one module method as a provider. get() resolves the six providers in constructor order and
 * hands their values, with the module, to the static provideDocumentPresenter. That method
 * forwards them to the module and rejects a null result. The static create and
 * provideDocumentPresenter let callers build the factory, or a presenter, without an existing
 * factory instance.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the document preview's presenter from QesFlowModule.provideDocumentPresenter.
 */
public final class SelfieIntroPresenterFactory implements Factory<SelfieIntroPresenter> {
    private final QesFlowModule module;
    /**
     * Providers are kept instead of values, so each get() asks every one of them again; whether
     * that yields new objects depends on how each binding is scoped.
     */
    private final Provider<TwoLineText> repositoryProvider;
    private final Provider<FileSaver> fileDownloaderProvider;
    private final Provider<PathCallback> fileSharerProvider;
    private final Provider<Storage> rendererProvider;
    private final Provider<PdfPreviewAnalytics> analyticsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public SelfieIntroPresenterFactory(QesFlowModule module, Provider<TwoLineText> repositoryProvider, Provider<FileSaver> fileDownloaderProvider, Provider<PathCallback> fileSharerProvider, Provider<Storage> rendererProvider, Provider<PdfPreviewAnalytics> analyticsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.fileDownloaderProvider = fileDownloaderProvider;
        this.fileSharerProvider = fileSharerProvider;
        this.rendererProvider = rendererProvider;
        this.analyticsProvider = analyticsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override // javax.inject.Provider
    public SelfieIntroPresenter get() {
        // A provider that throws ends the call before the module is reached.
        return provideDocumentPresenter(module, repositoryProvider.get(), fileDownloaderProvider.get(), fileSharerProvider.get(), rendererProvider.get(), analyticsProvider.get(), coroutineScopeProvider.get());
    }

    public static SelfieIntroPresenterFactory create(QesFlowModule module, Provider<TwoLineText> repositoryProvider, Provider<FileSaver> fileDownloaderProvider, Provider<PathCallback> fileSharerProvider, Provider<Storage> rendererProvider, Provider<PdfPreviewAnalytics> analyticsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new SelfieIntroPresenterFactory(module, repositoryProvider, fileDownloaderProvider, fileSharerProvider, rendererProvider, analyticsProvider, coroutineScopeProvider);
    }

    /**
     * No argument is checked for null here, only the module's return value.
     */
    public static SelfieIntroPresenter provideDocumentPresenter(QesFlowModule module, TwoLineText repository, FileSaver fileDownloader, PathCallback fileSharer, Storage renderer, PdfPreviewAnalytics analytics, CoroutineScope coroutineScope) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideDocumentPresenter(repository, fileDownloader, fileSharer, renderer, analytics, coroutineScope));
    }
}
