/*
 * Returns the FlowHandler that NfcModule.provideNfcHandler creates, calling the module anew on
 * each get() with no caching of its own.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheDirFactory implements Factory<FlowHandler> {

    private final NfcModule container;

    public CacheDirFactory(NfcModule container) {
        this.container = container;
    }

    public static FlowHandler provideNfcHandler(NfcModule container) {
        // Fails with a NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(container.provideNfcHandler());
    }

    @Override
    public FlowHandler get() {
        return provideNfcHandler(this.container);
    }

    public static CacheDirFactory create(NfcModule container) {
        return new CacheDirFactory(container);
    }
}
