/*
 * Supplies ContactDetailsTracker objects with no dependencies; get forwards to newInstance, which
 * constructs a new tracker on every call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ContactDetailsTrackerFactory implements Factory<ContactDetailsTracker> {

    /**
     * The holder class loads on the first getInstance call, so the JVM creates INSTANCE lazily and
     * only once.
     */
    private static final class SingletonHolder {
        private static final ContactDetailsTrackerFactory INSTANCE = new ContactDetailsTrackerFactory();
    }

    public static ContactDetailsTrackerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public ContactDetailsTracker get() {
        return newInstance();
    }

    public static ContactDetailsTracker newInstance() {
        return new ContactDetailsTracker();
    }
}
