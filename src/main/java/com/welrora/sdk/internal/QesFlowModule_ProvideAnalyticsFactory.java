/*
 * Gives Dagger the SelfieIntroTracker from QesFlowModule's provideAnalytics method. get() caches
 * nothing. It calls the static provideAnalytics each time, which asks the module and rejects a
 * null result with a NullPointerException through checkNotNullFromProvides.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the selfie intro analytics from QesFlowModule.provideAnalytics, a new one per get().
 */
public final class QesFlowModule_ProvideAnalyticsFactory implements Factory<SelfieIntroTracker> {
    private final QesFlowModule module;

    public QesFlowModule_ProvideAnalyticsFactory(QesFlowModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public SelfieIntroTracker get() {
        return provideAnalytics(module);
    }

    public static QesFlowModule_ProvideAnalyticsFactory create(QesFlowModule module) {
        return new QesFlowModule_ProvideAnalyticsFactory(module);
    }

    /**
     * Static, so a tracker can be had from a module without this factory.
     */
    public static SelfieIntroTracker provideAnalytics(QesFlowModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalytics());
    }
}
