/*
 * Supplies NfcSessionParams straight from NfcModule.provideNfcSession; the factory holds only the
 * module and keeps no instance between calls.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFileFactory implements Factory<NfcSessionParams> {

    private final NfcModule container;

    public CacheFileFactory(NfcModule container) {
        this.container = container;
    }

    public static NfcSessionParams provideNfcSession(NfcModule container) {
        // A null result from the module is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideNfcSession());
    }

    @Override
    public NfcSessionParams get() {
        return provideNfcSession(this.container);
    }

    public static CacheFileFactory create(NfcModule container) {
        return new CacheFileFactory(container);
    }
}
