/*
 * Supplies MetricsCollector instances with no dependencies: getInstance returns one shared factory
 * held in a nested holder class, and each get goes through newInstance to construct a new
 * collector.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class MetricsCollectorFactory implements Factory<MetricsCollector> {

    private static final class SingletonHolder {
        private static final MetricsCollectorFactory INSTANCE = new MetricsCollectorFactory();
    }

    public static MetricsCollectorFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public MetricsCollector get() {
        return newInstance();
    }

    public static MetricsCollector newInstance() {
        return new MetricsCollector();
    }
}
