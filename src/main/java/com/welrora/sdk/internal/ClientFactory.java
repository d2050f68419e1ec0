/*
 * Provides ClientConfig from FlowModule.provideIntroAnalytics, which takes no arguments, so get()
 * needs nothing but the stored module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<ClientConfig> {

    private final FlowModule module;

    public ClientFactory(FlowModule module) {
        this.module = module;
    }

    @Override
    public ClientConfig get() {
        return provideClient(this.module);
    }

    public static ClientFactory create(FlowModule module) {
        return new ClientFactory(module);
    }

    public static ClientConfig provideClient(FlowModule module) {
        // Throws a NullPointerException if the module method returns null, so no null ClientConfig
        // is injected.
        return Preconditions.checkNotNullFromProvides(module.provideIntroAnalytics());
    }
}
