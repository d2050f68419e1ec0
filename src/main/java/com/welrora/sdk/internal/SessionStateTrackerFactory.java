/*
 * Provides SessionStateTracker instances without dependencies; getInstance returns one shared
 * factory, and get or newInstance constructs a new tracker on every call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class SessionStateTrackerFactory implements Factory<SessionStateTracker> {

    private static final class SingletonHolder {
        private static final SessionStateTrackerFactory INSTANCE = new SessionStateTrackerFactory();
    }

    public static SessionStateTrackerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public SessionStateTracker get() {
        return newInstance();
    }

    public static SessionStateTracker newInstance() {
        return new SessionStateTracker();
    }
}
