/*
 * Builds a QesLoadingViewModel through QesFlowModule.provideAccessCodeCoordinator from seven
 * dependencies: text, remote config listener, access code validator, signature status service, QES
 * error handler, loading tracker and coroutine scope. get() resolves every provider in that fixed
 * order and hands the values to provideCoordinator, which does the null check. The feature
 * component in DaggerComponents wraps this factory in DoubleCheck, so there the view model is made
 * once per feature component even though this class caches nothing.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoordinatorFactory implements Factory<QesLoadingViewModel> {
    private final QesFlowModule module;
    private final Provider<TextProvider> textProviderProvider;
    private final Provider<RemoteConfigListener> remoteConfigListenerProvider;
    /**
     * Supplies the AccessCodeValidator, which is passed on in the slot named remoteConfig.
     */
    private final Provider<AccessCodeValidator> remoteConfigProvider;
    private final Provider<SignatureStatusService> signatureStatusServiceProvider;
    private final Provider<ErrorHandler<QesError2>> errorHandlerProvider;
    private final Provider<LoadingScreenTracker> loadingScreenTrackerProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public CoordinatorFactory(QesFlowModule qesFlowModule, Provider<TextProvider> provider, Provider<RemoteConfigListener> provider2, Provider<AccessCodeValidator> provider3, Provider<SignatureStatusService> provider4, Provider<ErrorHandler<QesError2>> provider5, Provider<LoadingScreenTracker> provider6, Provider<CoroutineScope> provider7) {
        this.module = qesFlowModule;
        this.textProviderProvider = provider;
        this.remoteConfigListenerProvider = provider2;
        this.remoteConfigProvider = provider3;
        this.signatureStatusServiceProvider = provider4;
        this.errorHandlerProvider = provider5;
        this.loadingScreenTrackerProvider = provider6;
        this.coroutineScopeProvider = provider7;
    }

    @Override // javax.inject.Provider
    public QesLoadingViewModel get() {
        // Every provider is asked on each call, so a dependency that is not cached upstream is
        // created anew for each view model.
        return provideCoordinator(this.module, this.textProviderProvider.get(), this.remoteConfigListenerProvider.get(), this.remoteConfigProvider.get(), this.signatureStatusServiceProvider.get(), this.errorHandlerProvider.get(), this.loadingScreenTrackerProvider.get(), this.coroutineScopeProvider.get());
    }

    public static CoordinatorFactory create(QesFlowModule qesFlowModule, Provider<TextProvider> provider, Provider<RemoteConfigListener> provider2, Provider<AccessCodeValidator> provider3, Provider<SignatureStatusService> provider4, Provider<ErrorHandler<QesError2>> provider5, Provider<LoadingScreenTracker> provider6, Provider<CoroutineScope> provider7) {
        return new CoordinatorFactory(qesFlowModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Arguments must stay in the parameter order of provideAccessCodeCoordinator; a null return
     * becomes a NullPointerException.
     */
    public static QesLoadingViewModel provideCoordinator(QesFlowModule qesFlowModule, TextProvider textProvider, RemoteConfigListener remoteConfigListener, AccessCodeValidator remoteConfig, SignatureStatusService signatureStatusService, ErrorHandler<QesError2> errorHandler, LoadingScreenTracker loadingScreenTracker, CoroutineScope coroutineScope) {
        return Preconditions.checkNotNullFromProvides(qesFlowModule.provideAccessCodeCoordinator(textProvider, remoteConfigListener, remoteConfig, signatureStatusService, errorHandler, loadingScreenTracker, coroutineScope));
    }
}
