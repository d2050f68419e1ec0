/*
 * Returns a new SelectionEvent on every get() through newInstance(), while create() always gives
 * back the same stateless factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class SelectionEventFactory implements Factory<SelectionEvent> {
    @Override
    public SelectionEvent get() {
        return newInstance();
    }

    public static SelectionEventFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectionEvent newInstance() {
        return new SelectionEvent();
    }

    /**
     * The JVM initializes this holder, and so INSTANCE, once, when create() first refers to it.
     */
    private static final class InstanceHolder {
        private static final SelectionEventFactory INSTANCE = new SelectionEventFactory();
    }
}
