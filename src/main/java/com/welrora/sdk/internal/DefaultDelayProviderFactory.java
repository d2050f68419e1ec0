/*
 * Creates a new DefaultDelayProvider through its no-argument constructor on every get(); the
 * factory itself holds no state.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class DefaultDelayProviderFactory implements Factory<DefaultDelayProvider> {

    /**
     * The holder class lets the JVM build INSTANCE once, on first use of create(), so every caller
     * shares it.
     */
    private static final class SingletonHolder {
        private static final DefaultDelayProviderFactory INSTANCE = new DefaultDelayProviderFactory();
    }

    public static DefaultDelayProviderFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static DefaultDelayProvider newInstance() {
        return new DefaultDelayProvider();
    }

    @Override
    public DefaultDelayProvider get() {
        return newInstance();
    }
}
