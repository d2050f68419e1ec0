/*
 * Supplies ActionListener objects to the dependency graph; getInstance returns one shared factory,
 * and both get and newInstance call the no-argument constructor, so each call yields a new
 * listener.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ActionListenerFactory implements Factory<ActionListener> {

    private static final class SingletonHolder {
        private static final ActionListenerFactory INSTANCE = new ActionListenerFactory();
    }

    public static ActionListenerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public ActionListener get() {
        return newInstance();
    }

    public static ActionListener newInstance() {
        return new ActionListener();
    }
}
