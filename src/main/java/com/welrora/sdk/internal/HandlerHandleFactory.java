/*
 * Dagger factory for HandlerHandle. create wraps a QesFlowModule, and get passes it to the static
 * provideSelfieAnalytics, which can also be called directly with any module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the selfie scanner analytics from QesFlowModule.provideSelfieAnalytics, a new one per get().
 */
public final class HandlerHandleFactory implements Factory<HandlerHandle> {
    private final QesFlowModule module;

    public HandlerHandleFactory(QesFlowModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public HandlerHandle get() {
        return provideSelfieAnalytics(module);
    }

    public static HandlerHandleFactory create(QesFlowModule module) {
        return new HandlerHandleFactory(module);
    }

    /**
     * A null result from provideSelfieAnalytics throws here rather than reaching the caller.
     */
    public static HandlerHandle provideSelfieAnalytics(QesFlowModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSelfieAnalytics());
    }
}
