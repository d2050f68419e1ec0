/*
 * Resolves the DocumentSession binding from three providers and the stored KycModule: get reads
 * the config, string resolver and scanner component, then the static method passes them to
 * KycModule.provideDocumentPersonRepository and checks the result for null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds DocumentSession through KycModule.providePersonRepository, so code injecting
 * DocumentSession receives whatever that method builds.
 */
public final class ProvidePersonRepositoryFactory implements Factory<DocumentSession> {
    private final KycModule module;
    private final Provider<KycFlowConfig> configProvider;
    private final Provider<StringResolver> stringResolverProvider;
    private final Provider<ScannerComponent> scannerComponentProvider;

    public ProvidePersonRepositoryFactory(KycModule kycModule, Provider<KycFlowConfig> provider, Provider<StringResolver> provider2, Provider<ScannerComponent> provider3) {
        this.module = kycModule;
        this.configProvider = provider;
        this.stringResolverProvider = provider2;
        this.scannerComponentProvider = provider3;
    }

    @Override // javax.inject.Provider
    public DocumentSession get() {
        // Providers are read in the order config, string resolver, scanner component, each time
        // get runs.
        return providePersonRepository(this.module, this.configProvider.get(), this.stringResolverProvider.get(), this.scannerComponentProvider.get());
    }

    public static ProvidePersonRepositoryFactory create(KycModule kycModule, Provider<KycFlowConfig> provider, Provider<StringResolver> provider2, Provider<ScannerComponent> provider3) {
        return new ProvidePersonRepositoryFactory(kycModule, provider, provider2, provider3);
    }

    public static DocumentSession providePersonRepository(KycModule kycModule, KycFlowConfig kycFlowConfig, StringResolver stringResolver, ScannerComponent scannerComponent) {
        // The module takes the scanner component before the string resolver, the reverse of this
        // method's parameter order; the types differ, so a mismatched order fails to compile. A
        // null return throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(kycModule.provideDocumentPersonRepository(kycFlowConfig, scannerComponent, stringResolver));
    }
}
