/*
 * Produces a new Metrics on each get() through newInstance(), while create() hands back one shared
 * factory, which holds no state.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class MetricsFactory implements Factory<Metrics> {
    @Override
    public Metrics get() {
        return newInstance();
    }

    public static MetricsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Metrics newInstance() {
        return new Metrics();
    }

    /**
     * Holds the single factory; the JVM initializes it once, on the first use of create().
     */
    private static final class InstanceHolder {
        private static final MetricsFactory INSTANCE = new MetricsFactory();
    }
}
