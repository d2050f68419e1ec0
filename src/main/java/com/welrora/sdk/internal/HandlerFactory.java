/*
 * Supplies a new IntroEventHandler on every get(), while create() returns one shared factory from
 * a lazily loaded holder class. The feature component caches the result through DoubleCheck.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class HandlerFactory implements Factory<IntroEventHandler> {
    private static final class InstanceHolder {
        private static final HandlerFactory INSTANCE = new HandlerFactory();

        private InstanceHolder() {
        }
    }

    public static HandlerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static IntroEventHandler newInstance() {
        return new IntroEventHandler();
    }

    @Override // javax.inject.Provider
    public IntroEventHandler get() {
        return newInstance();
    }
}
