/*
 * Hands out the CcrFlowDataBundle produced by FlowModule.provideFlowDataBundle; get delegates to
 * the static method, which calls the module and checks the result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFlowDataBundleFactory implements Factory<CcrFlowDataBundle> {
    private final FlowModule module;

    public ProvideFlowDataBundleFactory(FlowModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public CcrFlowDataBundle get() {
        return provideFlowDataBundle(this.module);
    }

    public static ProvideFlowDataBundleFactory create(FlowModule module) {
        return new ProvideFlowDataBundleFactory(module);
    }

    public static CcrFlowDataBundle provideFlowDataBundle(FlowModule instance) {
        // Throws a NullPointerException if the module returns null, so injection sites never see a
        // null bundle.
        return Preconditions.checkNotNullFromProvides(instance.provideFlowDataBundle());
    }
}
