/*
 * Returns a new Uploader on every get() through newInstance(), while create() hands out one shared
 * factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class UploaderFactory implements Factory<Uploader> {
    @Override
    public Uploader get() {
        return newInstance();
    }

    public static UploaderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Uploader newInstance() {
        return new Uploader();
    }

    /**
     * The holder class delays creating INSTANCE until the first create() call, and the JVM
     * initializes it only once.
     */
    private static final class InstanceHolder {
        private static final UploaderFactory INSTANCE = new UploaderFactory();
    }
}
