/*
 * A Dagger factory for ResultCallback that forwards every request to
 * NfcModule.provideNfcRepository and rejects a null result with NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on NfcModule. Each get() calls provideNfcRepository again, and this class keeps no
 * instance.
 */
public final class NfcModule_ProvideResultRepositoryFactory implements Factory<ResultCallback> {
    private final NfcModule module;

    public NfcModule_ProvideResultRepositoryFactory(NfcModule module) {
        this.module = module;
    }

    @Override
    public ResultCallback get() {
        return provideResultRepository(module);
    }

    public static NfcModule_ProvideResultRepositoryFactory create(NfcModule module) {
        return new NfcModule_ProvideResultRepositoryFactory(module);
    }

    public static ResultCallback provideResultRepository(NfcModule instance) {
        // checkNotNullFromProvides returns a non-null value unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideNfcRepository());
    }
}
