/*
 * Builds an NfcSummaryViewModel by resolving five dependencies and passing them, with the held
 * KycModule, to provideNfcSummaryPresenter. The constructor only stores providers; get() resolves
 * each one in parameter order and then calls the static provideNfcSummaryViewModel, which rejects
 * a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideNfcSummaryViewModelFactory implements Factory<NfcSummaryViewModel> {
    private final Provider<LocalizedDateFormatter> dateFormatterProvider;
    private final KycModule module;
    private final Provider<CoroutineScope> scopeProvider;
    /**
     * Yields the ScannerComponent that is passed first to provideNfcSummaryPresenter.
     */
    private final Provider<ScannerComponent> documentFlowRepositoryProvider;
    private final Provider<Timer> timerProvider;
    private final Provider<StringResolver> stringResolverProvider;

    /**
     * The parameter order here differs from the order the fields are declared in; create() and the
     * static method follow this constructor's order, so reorder all three together.
     */
    public ProvideNfcSummaryViewModelFactory(KycModule kycModule, Provider<ScannerComponent> documentFlowRepositoryProvider, Provider<StringResolver> stringResolverProvider, Provider<LocalizedDateFormatter> dateFormatterProvider, Provider<Timer> timerProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = kycModule;
        this.documentFlowRepositoryProvider = documentFlowRepositoryProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.timerProvider = timerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override // javax.inject.Provider
    public NfcSummaryViewModel get() {
        // Arguments are evaluated left to right, so the providers run in the order
        // ScannerComponent, StringResolver, LocalizedDateFormatter, Timer, CoroutineScope; if one
        // throws, the later ones are never asked and no view model is built.
        return provideNfcSummaryViewModel(this.module, this.documentFlowRepositoryProvider.get(), this.stringResolverProvider.get(), this.dateFormatterProvider.get(), this.timerProvider.get(), this.scopeProvider.get());
    }

    public static ProvideNfcSummaryViewModelFactory create(KycModule kycModule, Provider<ScannerComponent> documentFlowRepositoryProvider, Provider<StringResolver> stringResolverProvider, Provider<LocalizedDateFormatter> dateFormatterProvider, Provider<Timer> timerProvider, Provider<CoroutineScope> scopeProvider) {
        return new ProvideNfcSummaryViewModelFactory(kycModule, documentFlowRepositoryProvider, stringResolverProvider, dateFormatterProvider, timerProvider, scopeProvider);
    }

    public static NfcSummaryViewModel provideNfcSummaryViewModel(KycModule kycModule, ScannerComponent documentFlowRepository, StringResolver stringResolver, LocalizedDateFormatter localizedDateFormatter, Timer timer, CoroutineScope coroutineScope) {
        // The module supplies a new view model on every get(); a null return raises
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(kycModule.provideNfcSummaryPresenter(documentFlowRepository, stringResolver, localizedDateFormatter, timer, coroutineScope));
    }
}
