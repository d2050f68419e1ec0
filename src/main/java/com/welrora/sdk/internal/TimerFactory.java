/*
 * Supplies a new SimpleNavigationCoordinator on each get() from its no-argument constructor, and
 * create() returns one lazily held factory. DaggerComponents wraps it in DoubleCheck so each
 * feature component keeps one coordinator.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class TimerFactory implements Factory<SimpleNavigationCoordinator> {
    private static final class InstanceHolder {
        private static final TimerFactory INSTANCE = new TimerFactory();

        private InstanceHolder() {
        }
    }

    public static TimerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SimpleNavigationCoordinator newInstance() {
        return new SimpleNavigationCoordinator();
    }

    @Override // javax.inject.Provider
    public SimpleNavigationCoordinator get() {
        return newInstance();
    }
}
