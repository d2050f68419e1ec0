/*
 * Combines five providers and a KycModule into an NfcScannerViewModel. get() pulls the Context,
 * the ScannerComponent, the NfcError2 error handler, the Policy and the CoroutineScope in that
 * argument order, then passes them to the static provideLifecycle. The constructor only stores the
 * providers, so no dependency is created until the first get().
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds NfcScannerViewModel via KycModule.provideNfcReaderPresenter from five dependencies, with no
 * instance kept between calls.
 */
public final class ProvideLifecycleFactory implements Factory<NfcScannerViewModel> {
    private final KycModule module;

    private final Provider<Context> contextProvider;

    /**
     * Holds a ScannerComponent provider; its value is passed as the flowRepository argument of
     * provideNfcReaderPresenter.
     */
    private final Provider<ScannerComponent> flowRepositoryProvider;

    /**
     * Typed to NfcError2, so only an error handler bound for that error type fits here.
     */
    private final Provider<ErrorHandler<NfcError2>> errorHandlerProvider;

    private final Provider<Policy> policyProvider;

    private final Provider<CoroutineScope> scopeProvider;

    public ProvideLifecycleFactory(KycModule module, Provider<Context> contextProvider, Provider<ScannerComponent> flowRepositoryProvider, Provider<ErrorHandler<NfcError2>> errorHandlerProvider, Provider<Policy> policyProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.flowRepositoryProvider = flowRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.policyProvider = policyProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public NfcScannerViewModel get() {
        // Java evaluates these provider calls left to right; if one throws, the later providers
        // are not asked and no view model is built.
        return provideLifecycle(module, contextProvider.get(), flowRepositoryProvider.get(), errorHandlerProvider.get(), policyProvider.get(), scopeProvider.get());
    }

    /**
     * Allocates a new factory on each call, because every factory holds its own module and
     * providers.
     */
    public static ProvideLifecycleFactory create(KycModule module, Provider<Context> contextProvider, Provider<ScannerComponent> flowRepositoryProvider, Provider<ErrorHandler<NfcError2>> errorHandlerProvider, Provider<Policy> policyProvider, Provider<CoroutineScope> scopeProvider) {
        return new ProvideLifecycleFactory(module, contextProvider, flowRepositoryProvider, errorHandlerProvider, policyProvider, scopeProvider);
    }

    /**
     * A null from provideNfcReaderPresenter throws NullPointerException, so consumers never see a
     * null NfcScannerViewModel.
     */
    public static NfcScannerViewModel provideLifecycle(KycModule instance, Context context, ScannerComponent flowRepository, ErrorHandler<NfcError2> errorHandler, Policy policy, CoroutineScope scope) {
        return Preconditions.checkNotNullFromProvides(instance.provideNfcReaderPresenter(context, flowRepository, errorHandler, policy, scope));
    }
}
