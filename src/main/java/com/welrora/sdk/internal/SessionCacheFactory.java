/*
 * Supplies SessionCache objects; the shared factory lives in a nested holder, and each get goes
 * through newInstance, which calls the no-argument constructor and returns a new cache.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class SessionCacheFactory implements Factory<SessionCache> {

    private static final class SingletonHolder {
        private static final SessionCacheFactory INSTANCE = new SessionCacheFactory();
    }

    public static SessionCacheFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public SessionCache get() {
        return newInstance();
    }

    public static SessionCache newInstance() {
        return new SessionCache();
    }
}
