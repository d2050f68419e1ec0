/*
 * Dagger factory whose get() resolves four providers in declaration order and passes the results
 * positionally to the static provideReaderHolder, which delegates to the module and rejects a null
 * result. No instance is kept, so each get() asks the module again unless the binding is scoped.
 */
package com.welrora.sdk.internal;

import android.nfc.NfcAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds the ScannerComponent through FlowProvidersModule2.provideFlowState from the config,
 * an NFC reader, the country list and the NfcAdapter.
 */
public final class ReaderHolderFactory implements Factory<ScannerComponent> {

    private final FlowProvidersModule2 module;

    private final Provider<KycFlowConfig> configProvider;

    private final Provider<Reader> readerProvider;

    /**
     * The country list arrives as a whole List; this factory neither copies nor checks it.
     */
    private final Provider<List<CountryItem>> listProvider;

    /**
     * The NfcAdapter value goes to the module unchecked; only the module's return value is
     * null-checked.
     */
    private final Provider<NfcAdapter> adapterProvider;

    public ReaderHolderFactory(FlowProvidersModule2 module, Provider<KycFlowConfig> configProvider, Provider<Reader> readerProvider, Provider<List<CountryItem>> listProvider, Provider<NfcAdapter> adapterProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.readerProvider = readerProvider;
        this.listProvider = listProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public ScannerComponent get() {
        return provideReaderHolder(this.module, this.configProvider.get(), this.readerProvider.get(), this.listProvider.get(), this.adapterProvider.get());
    }

    public static ReaderHolderFactory create(FlowProvidersModule2 module, Provider<KycFlowConfig> configProvider, Provider<Reader> readerProvider, Provider<List<CountryItem>> listProvider, Provider<NfcAdapter> adapterProvider) {
        return new ReaderHolderFactory(module, configProvider, readerProvider, listProvider, adapterProvider);
    }

    public static ScannerComponent provideReaderHolder(FlowProvidersModule2 module, KycFlowConfig config, Reader reader, List<CountryItem> list, NfcAdapter adapter) {
        // checkNotNullFromProvides throws a NullPointerException if provideFlowState returns null.
        return Preconditions.checkNotNullFromProvides(module.provideFlowState(config, reader, list, adapter));
    }
}
