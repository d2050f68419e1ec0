/*
 * Makes a new TinAnalytics via its no-argument constructor on every get(), and shares one
 * stateless factory through create().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class TinAnalyticsFactory implements Factory<TinAnalytics> {

    /**
     * Initialised by the JVM on first access from create().
     */
    private static final class SingletonHolder {
        private static final TinAnalyticsFactory INSTANCE = new TinAnalyticsFactory();
    }

    public static TinAnalyticsFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static TinAnalytics newInstance() {
        return new TinAnalytics();
    }

    @Override
    public TinAnalytics get() {
        return newInstance();
    }
}
