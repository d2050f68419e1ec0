/*
 * Supplies a new SessionStore from its no-argument constructor on every get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ProvideSessionStoreFactory implements Factory<SessionStore> {
    /**
     * The single factory is created lazily: the holder class is initialized on the first create()
     * call, and every later call returns that same instance.
     */
    private static final class InstanceHolder {
        private static final ProvideSessionStoreFactory INSTANCE = new ProvideSessionStoreFactory();
    }

    public static ProvideSessionStoreFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SessionStore newInstance() {
        return new SessionStore();
    }

    @Override // javax.inject.Provider
    public SessionStore get() {
        return newInstance();
    }
}
