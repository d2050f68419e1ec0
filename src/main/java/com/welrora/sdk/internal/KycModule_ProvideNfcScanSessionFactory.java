/*
 * Supplies NfcScanSession by passing a DocumentFlowRepository, fetched from its provider on each
 * get(), to KycModule.provideScanFlowBinding. The static create() builds the factory and the
 * static provideNfcScanSession makes the module call, so callers can use either path.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KycModule_ProvideNfcScanSessionFactory implements Factory<NfcScanSession> {
    private final KycModule module;

    private final Provider<DocumentFlowRepository> flowRepositoryProvider;

    public KycModule_ProvideNfcScanSessionFactory(KycModule module, Provider<DocumentFlowRepository> flowRepositoryProvider) {
        this.module = module;
        this.flowRepositoryProvider = flowRepositoryProvider;
    }

    @Override
    public NfcScanSession get() {
        return provideNfcScanSession(module, flowRepositoryProvider.get());
    }

    public static KycModule_ProvideNfcScanSessionFactory create(KycModule module, Provider<DocumentFlowRepository> flowRepositoryProvider) {
        return new KycModule_ProvideNfcScanSessionFactory(module, flowRepositoryProvider);
    }

    /**
     * Rejects a null result with NullPointerException, so a null from provideScanFlowBinding fails
     * here rather than in a consumer.
     */
    public static NfcScanSession provideNfcScanSession(KycModule instance, DocumentFlowRepository flowRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideScanFlowBinding(flowRepository));
    }
}
