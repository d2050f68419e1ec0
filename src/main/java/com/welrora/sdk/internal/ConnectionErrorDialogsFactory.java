/*
 * Hands out new ConnectionErrorDialogs objects from one lazily created, stateless factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ConnectionErrorDialogsFactory implements Factory<ConnectionErrorDialogs> {

    /**
     * The factory is created during class initialization on the first create() call, so every
     * caller shares it.
     */
    private static final class SingletonHolder {
        private static final ConnectionErrorDialogsFactory instance = new ConnectionErrorDialogsFactory();
    }

    public static ConnectionErrorDialogsFactory create() {
        return SingletonHolder.instance;
    }

    public static ConnectionErrorDialogs newInstance() {
        return new ConnectionErrorDialogs();
    }

    @Override // javax.inject.Provider
    public ConnectionErrorDialogs get() {
        // Returns a new ConnectionErrorDialogs on each call. A single shared instance can only
        // come from a caching wrapper such as DoubleCheck.
        return newInstance();
    }
}
