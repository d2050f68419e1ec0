/*
 * Dagger factory with one dependency: get() pulls a ScannerComponent from its provider and passes
 * it with the module to the static provideChannel.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the NfcScanner through KycModule.provideNfcFlowBinding from a ScannerComponent.
 */
public final class ChannelFactory implements Factory<NfcScanner> {

    private final KycModule module;

    private final Provider<ScannerComponent> nfcProvider;

    public ChannelFactory(KycModule module, Provider<ScannerComponent> nfcProvider) {
        this.module = module;
        this.nfcProvider = nfcProvider;
    }

    @Override
    public NfcScanner get() {
        // The ScannerComponent is fetched per call; whether it is shared across NfcScanner
        // instances depends on how that binding is scoped.
        return provideChannel(this.module, this.nfcProvider.get());
    }

    public static ChannelFactory create(KycModule module, Provider<ScannerComponent> nfcProvider) {
        return new ChannelFactory(module, nfcProvider);
    }

    public static NfcScanner provideChannel(KycModule module, ScannerComponent nfc) {
        // Null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideNfcFlowBinding(nfc));
    }
}
