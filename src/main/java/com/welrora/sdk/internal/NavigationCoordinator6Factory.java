/*
 * Builds a new NavigationCoordinator6 with its no-argument constructor each time get() runs;
 * create() always returns the same factory object, since it stores nothing.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationCoordinator6Factory implements Factory<NavigationCoordinator6> {
    @Override
    public NavigationCoordinator6 get() {
        return newInstance();
    }

    public static NavigationCoordinator6Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationCoordinator6 newInstance() {
        return new NavigationCoordinator6();
    }

    /**
     * INSTANCE is created when create() first touches this holder class, and the JVM runs that
     * initialization only once.
     */
    private static final class InstanceHolder {
        private static final NavigationCoordinator6Factory INSTANCE = new NavigationCoordinator6Factory();
    }
}
