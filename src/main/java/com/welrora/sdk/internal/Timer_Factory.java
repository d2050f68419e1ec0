/*
 * Creates a new Timer on each get() with its no-argument constructor, while create() shares one
 * factory with no fields.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class Timer_Factory implements Factory<Timer> {
    @Override
    public Timer get() {
        return newInstance();
    }

    public static Timer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Timer newInstance() {
        return new Timer();
    }

    /**
     * INSTANCE is built lazily, once, when create() first loads this holder class.
     */
    private static final class InstanceHolder {
        private static final Timer_Factory INSTANCE = new Timer_Factory();
    }
}
