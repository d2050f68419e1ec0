/*
 * Provides QesActivePdfBundle from QesFlowModule.provideQesState; the module held since
 * construction is the sole input.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQesActivePdfBundleFactory implements Factory<QesActivePdfBundle> {
    private final QesFlowModule module;

    public ProvideQesActivePdfBundleFactory(QesFlowModule module) {
        this.module = module;
    }

    @Override
    public QesActivePdfBundle get() {
        return provideQesActivePdfBundle(module);
    }

    public static ProvideQesActivePdfBundleFactory create(QesFlowModule module) {
        return new ProvideQesActivePdfBundleFactory(module);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when provideQesState returns null.
     */
    public static QesActivePdfBundle provideQesActivePdfBundle(QesFlowModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideQesState());
    }
}
