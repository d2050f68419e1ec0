package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationCoordinatorFactory implements Factory<NavigationCoordinator4> {

    /**
     * The holder creates the single factory on the first create() call, thread-safely through
     * class initialisation.
     */
    private static final class SingletonHolder {
        private static final NavigationCoordinatorFactory INSTANCE = new NavigationCoordinatorFactory();
    }

    public static NavigationCoordinatorFactory create() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a new coordinator.
     */
    public static NavigationCoordinator4 newInstance() {
        return new NavigationCoordinator4();
    }

    @Override
    public NavigationCoordinator4 get() {
        return newInstance();
    }
}
