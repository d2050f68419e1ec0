/*
 * Supplies a new DefaultNavigationCoordinator2 from its no-argument constructor on every get(); no
 * module or dependency is involved.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ProvideDefaultNavigationCoordinatorFactory implements Factory<DefaultNavigationCoordinator2> {
    /**
     * The factory is not created until create() first reads INSTANCE; JVM class initialization
     * runs only once, so every create() call returns the same factory.
     */
    private static final class InstanceHolder {
        private static final ProvideDefaultNavigationCoordinatorFactory INSTANCE = new ProvideDefaultNavigationCoordinatorFactory();
    }

    public static ProvideDefaultNavigationCoordinatorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultNavigationCoordinator2 newInstance() {
        return new DefaultNavigationCoordinator2();
    }

    @Override // javax.inject.Provider
    public DefaultNavigationCoordinator2 get() {
        return newInstance();
    }
}
