/*
 * Supplies new ActionMapper objects through one shared, stateless factory instance.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ActionMapperFactory implements Factory<ActionMapper> {

    /**
     * Holder idiom: the JVM creates the instance during class initialization on the first
     * getInstance() call, so there is one per class loader.
     */
    private static final class SingletonHolder {
        private static final ActionMapperFactory instance = new ActionMapperFactory();
    }

    public static ActionMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ActionMapper create() {
        return new ActionMapper();
    }

    @Override // javax.inject.Provider
    public ActionMapper get() {
        // Each call builds a new ActionMapper. The screen component wraps this factory in
        // DoubleCheck, so it keeps one mapper per component.
        return create();
    }
}
