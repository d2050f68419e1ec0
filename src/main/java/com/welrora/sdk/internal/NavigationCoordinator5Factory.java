/*
 * Creates a new NavigationCoordinator5 with its no-argument constructor on every get(), while
 * create() returns one shared factory because the factory keeps no state.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationCoordinator5Factory implements Factory<NavigationCoordinator5> {
    @Override
    public NavigationCoordinator5 get() {
        return newInstance();
    }

    public static NavigationCoordinator5Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationCoordinator5 newInstance() {
        return new NavigationCoordinator5();
    }

    /**
     * This nested holder delays building INSTANCE until create() first reaches it; class
     * initialization runs only once per class loader.
     */
    private static final class InstanceHolder {
        private static final NavigationCoordinator5Factory INSTANCE = new NavigationCoordinator5Factory();
    }
}
