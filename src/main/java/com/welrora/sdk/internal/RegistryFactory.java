/*
 * Makes a new Registry on each get() with its no-argument constructor, while create() returns one
 * shared factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class RegistryFactory implements Factory<Registry> {
    @Override
    public Registry get() {
        return newInstance();
    }

    public static RegistryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Registry newInstance() {
        return new Registry();
    }

    /**
     * Built on the first create() call by JVM class initialization, which runs only once.
     */
    private static final class InstanceHolder {
        private static final RegistryFactory INSTANCE = new RegistryFactory();
    }
}
