/*
 * Provides new FlowCoordinator objects through one stateless, lazily created factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class FlowCoordinatorFactory implements Factory<FlowCoordinator> {

    /**
     * The holder class is initialized on the first create() call, so all callers get the same
     * factory.
     */
    private static final class SingletonHolder {
        private static final FlowCoordinatorFactory instance = new FlowCoordinatorFactory();
    }

    public static FlowCoordinatorFactory create() {
        return SingletonHolder.instance;
    }

    public static FlowCoordinator newInstance() {
        return new FlowCoordinator();
    }

    @Override // javax.inject.Provider
    public FlowCoordinator get() {
        // Builds a new FlowCoordinator on each call.
        return newInstance();
    }
}
