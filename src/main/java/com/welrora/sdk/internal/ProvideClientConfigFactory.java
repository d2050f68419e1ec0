/*
 * Returns the ClientConfig that QesFlowModule.provideNavigationAnalytics yields, with no input
 * besides the module held since construction.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideClientConfigFactory implements Factory<ClientConfig> {
    private final QesFlowModule module;

    public ProvideClientConfigFactory(QesFlowModule module) {
        this.module = module;
    }

    @Override
    public ClientConfig get() {
        return provideClientConfig(module);
    }

    public static ProvideClientConfigFactory create(QesFlowModule module) {
        return new ProvideClientConfigFactory(module);
    }

    /**
     * checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
     * passing it on.
     */
    public static ClientConfig provideClientConfig(QesFlowModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationAnalytics());
    }
}
