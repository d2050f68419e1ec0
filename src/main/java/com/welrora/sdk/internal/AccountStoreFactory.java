/*
 * Builds AccountStore values for Dagger by handing a SelfieRepository, fetched from a provider on
 * each request, to SelfieFlowModule.provideSelfieRepository and rejecting a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStoreFactory implements Factory<AccountStore> {
    private final SelfieFlowModule module;
    private final Provider<SelfieRepository> selfieRepositoryProvider;

    public AccountStoreFactory(SelfieFlowModule selfieFlowModule, Provider<SelfieRepository> provider) {
        this.module = selfieFlowModule;
        this.selfieRepositoryProvider = provider;
    }

    @Override
    public AccountStore get() {
        // Nothing is cached here. Every get() fetches the SelfieRepository from the provider again
        // and asks the module again, so only a caching wrapper such as DoubleCheck makes the
        // result single.
        return provideAccountStore(this.module, this.selfieRepositoryProvider.get());
    }

    public static AccountStoreFactory create(SelfieFlowModule selfieFlowModule, Provider<SelfieRepository> provider) {
        return new AccountStoreFactory(selfieFlowModule, provider);
    }

    public static AccountStore provideAccountStore(SelfieFlowModule module, SelfieRepository selfieRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideSelfieRepository(selfieRepository));
    }
}
