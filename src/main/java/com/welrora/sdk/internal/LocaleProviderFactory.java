/*
 * Supplies LocaleProvider instances through a lazily created shared factory; get delegates to
 * newInstance, which calls the no-argument constructor, so every call returns a new
 * LocaleProvider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class LocaleProviderFactory implements Factory<LocaleProvider> {

    private static final class SingletonHolder {
        private static final LocaleProviderFactory INSTANCE = new LocaleProviderFactory();
    }

    public static LocaleProviderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public LocaleProvider get() {
        return newInstance();
    }

    public static LocaleProvider newInstance() {
        return new LocaleProvider();
    }
}
