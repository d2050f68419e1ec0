/*
 * Supplies NavigationCoordinator4 by invoking its no-argument constructor on every get(), so no
 * two calls share an instance unless the component scopes the binding.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationCoordinator4_Factory implements Factory<NavigationCoordinator4> {

    /**
     * Lazily holds the single stateless factory that create() returns.
     */
    private static final class SingletonHolder {
        private static final NavigationCoordinator4_Factory INSTANCE = new NavigationCoordinator4_Factory();
    }

    public static NavigationCoordinator4_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static NavigationCoordinator4 newInstance() {
        return new NavigationCoordinator4();
    }

    @Override
    public NavigationCoordinator4 get() {
        return newInstance();
    }
}
