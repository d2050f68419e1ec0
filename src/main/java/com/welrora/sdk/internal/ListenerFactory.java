/*
 * Supplies StandaloneCoordinator through its no-argument constructor. create() hands out the same
 * factory, loaded on first use by the holder class, but each get() makes a new coordinator.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ListenerFactory implements Factory<StandaloneCoordinator> {
    private static final class InstanceHolder {
        private static final ListenerFactory INSTANCE = new ListenerFactory();

        private InstanceHolder() {
        }
    }

    public static ListenerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StandaloneCoordinator newInstance() {
        return new StandaloneCoordinator();
    }

    @Override // javax.inject.Provider
    public StandaloneCoordinator get() {
        return newInstance();
    }
}
