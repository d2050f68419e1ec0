/*
 * Creates a fresh SelfieIntroCoordinator with its no-argument constructor each time get() or
 * newInstance() runs; the factory has no state.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class SelfieIntroCoordinatorFactory implements Factory<SelfieIntroCoordinator> {

    /**
     * The holder defers building the single factory until create() is first called.
     */
    private static final class SingletonHolder {
        private static final SelfieIntroCoordinatorFactory INSTANCE = new SelfieIntroCoordinatorFactory();
    }

    public static SelfieIntroCoordinatorFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static SelfieIntroCoordinator newInstance() {
        return new SelfieIntroCoordinator();
    }

    @Override
    public SelfieIntroCoordinator get() {
        return newInstance();
    }
}
