/*
 * Dagger factory that resolves a Context and passes it with the SdkModule to the static
 * provideNfcReader, which the component can also call directly with values it already holds.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Reader through SdkModule.provideAssetReader for a Context.
 */
public final class NfcReaderFactory implements Factory<Reader> {

    private final SdkModule container;

    private final Provider<Context> contextProvider;

    public NfcReaderFactory(SdkModule container, Provider<Context> contextProvider) {
        this.container = container;
        this.contextProvider = contextProvider;
    }

    @Override
    public Reader get() {
        // The Context is fetched on each call, and no Reader is kept between calls.
        return provideNfcReader(this.container, this.contextProvider.get());
    }

    public static NfcReaderFactory create(SdkModule container, Provider<Context> contextProvider) {
        return new NfcReaderFactory(container, contextProvider);
    }

    public static Reader provideNfcReader(SdkModule container, Context context) {
        // A null Reader from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideAssetReader(context));
    }
}
