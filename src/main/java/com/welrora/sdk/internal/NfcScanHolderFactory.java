/*
 * Creates an NfcScanHolder around an NfcScanSession taken from the injected provider; get fetches
 * the session and newInstance calls the holder's constructor with it.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcScanHolderFactory implements Factory<NfcScanHolder> {
    private final Provider<NfcScanSession> sessionProvider;

    public NfcScanHolderFactory(Provider<NfcScanSession> provider) {
        this.sessionProvider = provider;
    }

    @Override // javax.inject.Provider
    public NfcScanHolder get() {
        // A session is requested from the provider on every call, not once when the factory is
        // built.
        return newInstance(this.sessionProvider.get());
    }

    public static NfcScanHolderFactory create(Provider<NfcScanSession> provider) {
        return new NfcScanHolderFactory(provider);
    }

    public static NfcScanHolder newInstance(NfcScanSession nfcScanSession) {
        return new NfcScanHolder(nfcScanSession);
    }
}
