/*
 * Supplies ScanResultMapper instances with no dependencies; getInstance returns the single factory
 * held in a lazily loaded holder class, and get calls newInstance, which constructs a new mapper
 * each time.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ScanResultMapperFactory implements Factory<ScanResultMapper> {

    private static final class SingletonHolder {
        private static final ScanResultMapperFactory INSTANCE = new ScanResultMapperFactory();
    }

    public static ScanResultMapperFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public ScanResultMapper get() {
        return newInstance();
    }

    public static ScanResultMapper newInstance() {
        return new ScanResultMapper();
    }
}
