/*
 * Supplies NfcErrorStateMapper through its no-argument constructor; the factory itself is one
 * shared object made lazily by the holder class, while each get() returns a new mapper.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class DefaultHelperFactory implements Factory<NfcErrorStateMapper> {
    private static final class InstanceHolder {
        private static final DefaultHelperFactory INSTANCE = new DefaultHelperFactory();

        private InstanceHolder() {
        }
    }

    public static DefaultHelperFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NfcErrorStateMapper newInstance() {
        return new NfcErrorStateMapper();
    }

    @Override // javax.inject.Provider
    public NfcErrorStateMapper get() {
        return newInstance();
    }
}
