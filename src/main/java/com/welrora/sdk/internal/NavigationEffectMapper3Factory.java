/*
 * Returns a new NavigationEffectMapper3 from its no-argument constructor on every get(), while
 * create() gives out one shared factory with no fields.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationEffectMapper3Factory implements Factory<NavigationEffectMapper3> {
    @Override
    public NavigationEffectMapper3 get() {
        return newInstance();
    }

    public static NavigationEffectMapper3Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationEffectMapper3 newInstance() {
        return new NavigationEffectMapper3();
    }

    /**
     * Lazily created singleton: the JVM initializes this holder, and with it INSTANCE, once, at
     * the first create() call.
     */
    private static final class InstanceHolder {
        private static final NavigationEffectMapper3Factory INSTANCE = new NavigationEffectMapper3Factory();
    }
}
