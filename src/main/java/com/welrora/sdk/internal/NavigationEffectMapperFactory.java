/*
 * Produces new NavigationEffectMapper objects. The stateless factory can be obtained through
 * either of two lazily initialized holders.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationEffectMapperFactory implements Factory<NavigationEffectMapper> {

    private static final class SingletonHolder {
        private static final NavigationEffectMapperFactory instance = new NavigationEffectMapperFactory();
    }

    /**
     * getInstance() and instance() use separate holder classes, so they return two different
     * factory objects. The factory has no fields, so either one behaves the same.
     */
    public static NavigationEffectMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static NavigationEffectMapper create() {
        return new NavigationEffectMapper();
    }

    @Override // javax.inject.Provider
    public NavigationEffectMapper get() {
        return create();
    }

    public static NavigationEffectMapperFactory instance() {
        return Holder.INSTANCE;
    }

    /**
     * Works the same as create() and returns a new mapper on every call.
     */
    public static NavigationEffectMapper newInstance() {
        return new NavigationEffectMapper();
    }

    private static final class Holder {
        private static final NavigationEffectMapperFactory INSTANCE = new NavigationEffectMapperFactory();
    }
}
